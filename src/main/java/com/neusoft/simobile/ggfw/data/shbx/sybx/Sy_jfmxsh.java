/*
 * Holds one row of monthly contribution detail as fourteen String fields, with getters and setters
 * and no other logic. Unlike the summary beans, it is not Serializable and does not override
 * equals or hashCode. Two instances holding identical values are therefore distinct keys in a hash
 * set or map.
 */
package com.neusoft.simobile.ggfw.data.shbx.sybx;

public class Sy_jfmxsh {


	/**
	 * Every field stays null until it is set, and its getter then returns null rather than a
	 * default.
	 */
	private String aac001;//参保人编码
	private String bjc050;//缴费信息月份
	private String bjc907;//缴费单位编码
	private String ajc090;//单位名称
	private String ajc142;//缴费类型
	/**
	 * Monetary and date fields are unparsed text. No relation among the amounts, such as owed
	 * equalling paid plus arrears, is checked here.
	 */
	private String ajc097;//应缴金额
	private String ajc098;//实缴金额
	private String ajc099;//欠缴金额
	private String aae041;//开始时间
	private String ajc101;//终止时间
	private String aae010;//基本金额
	private String aae037;//税费金额
	private String aae036;//滞纳金金额
	private String aae042;//工资

	public String getAac001() {
		return aac001;
	}
	public void setAac001(String aac001) {
		this.aac001 = aac001;
	}
	public String getBjc050() {
		return bjc050;
	}
	public void setBjc050(String bjc050) {
		this.bjc050 = bjc050;
	}
	public String getBjc907() {
		return bjc907;
	}
	public void setBjc907(String bjc907) {
		this.bjc907 = bjc907;
	}
	public String getAjc090() {
		return ajc090;
	}
	public void setAjc090(String ajc090) {
		this.ajc090 = ajc090;
	}
	public String getAjc142() {
		return ajc142;
	}
	public void setAjc142(String ajc142) {
		this.ajc142 = ajc142;
	}
	public String getAjc097() {
		return ajc097;
	}
	public void setAjc097(String ajc097) {
		this.ajc097 = ajc097;
	}
	public String getAjc098() {
		return ajc098;
	}
	public void setAjc098(String ajc098) {
		this.ajc098 = ajc098;
	}
	public String getAjc099() {
		return ajc099;
	}
	public void setAjc099(String ajc099) {
		this.ajc099 = ajc099;
	}
	public String getAae041() {
		return aae041;
	}
	public void setAae041(String aae041) {
		this.aae041 = aae041;
	}
	public String getAjc101() {
		return ajc101;
	}
	public void setAjc101(String ajc101) {
		this.ajc101 = ajc101;
	}
	public String getAae010() {
		return aae010;
	}
	public void setAae010(String aae010) {
		this.aae010 = aae010;
	}
	public String getAae037() {
		return aae037;
	}
	public void setAae037(String aae037) {
		this.aae037 = aae037;
	}
	public String getAae036() {
		return aae036;
	}
	public void setAae036(String aae036) {
		this.aae036 = aae036;
	}
	public String getAae042() {
		return aae042;
	}
	public void setAae042(String aae042) {
		this.aae042 = aae042;
	}


}
