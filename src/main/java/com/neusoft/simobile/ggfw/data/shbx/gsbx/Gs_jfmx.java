/*
 * Holds one row of contribution detail as eight String fields, each reached only through its own
 * getter and setter. Period, base and amount values are kept as text exactly as set, including
 * null, so any sorting, arithmetic or date handling must parse them first.
 */
package com.neusoft.simobile.ggfw.data.shbx.gsbx;

/**
 * 工伤保险缴费明细（一行）
 */
public class Gs_jfmx {
	private String aae003;//费款所属期
	private String aaa115;//缴费类型
	/**
	 * Amounts stay strings here; comparing "900" and "1000" as text puts "900" last, so parse to a
	 * number before ordering or summing.
	 */
	private String aae180;//缴费基数
	private String aae020;//应缴金额
	private String aae080;//单位缴费金额
	private String aae082;//个人缴费金额
	private String bae152;//缴费标志
	private String aae202;//缴费月数

	public String getAae003() {
		return aae003;
	}

	public void setAae003(String aae003) {
		this.aae003 = aae003;
	}

	public String getAaa115() {
		return aaa115;
	}

	public void setAaa115(String aaa115) {
		this.aaa115 = aaa115;
	}

	public String getAae180() {
		return aae180;
	}

	public void setAae180(String aae180) {
		this.aae180 = aae180;
	}

	public String getAae020() {
		return aae020;
	}

	public void setAae020(String aae020) {
		this.aae020 = aae020;
	}

	public String getAae080() {
		return aae080;
	}

	public void setAae080(String aae080) {
		this.aae080 = aae080;
	}

	public String getAae082() {
		return aae082;
	}

	public void setAae082(String aae082) {
		this.aae082 = aae082;
	}

	public String getBae152() {
		return bae152;
	}

	public void setBae152(String bae152) {
		this.bae152 = bae152;
	}

	public String getAae202() {
		return aae202;
	}

	public void setAae202(String aae202) {
		this.aae202 = aae202;
	}
}
