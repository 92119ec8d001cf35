/*
 * Holds one person's basic details: ID number, name, sex, ethnicity, phone, address and postal
 * code. Each detail has its own getter and setter, which store and return the value unchanged.
 */
package com.neusoft.simobile.ggfw.data.medic;

/**
 * 人员基本信息
 */
public class KC01 {
	/**
	 * Every field is a String with no checks. Keeping the ID number, phone and postal code as text
	 * preserves leading zeros and any non-digit characters that a numeric type would lose.
	 */
	private String aac002;//身份证号
	private String aac003;//姓名
	private String aac004;//性别
	private String aac005;//民族
	private String aae005;//电话号码
	private String aae006;//地址
	private String aae007;//邮政编码

	public String getAac002() {
		return aac002;
	}

	public void setAac002(String aac002) {
		this.aac002 = aac002;
	}

	public String getAac003() {
		return aac003;
	}

	public void setAac003(String aac003) {
		this.aac003 = aac003;
	}

	public String getAac004() {
		return aac004;
	}

	public void setAac004(String aac004) {
		this.aac004 = aac004;
	}

	public String getAac005() {
		return aac005;
	}

	public void setAac005(String aac005) {
		this.aac005 = aac005;
	}

	public String getAae005() {
		return aae005;
	}

	public void setAae005(String aae005) {
		this.aae005 = aae005;
	}

	public String getAae006() {
		return aae006;
	}

	public void setAae006(String aae006) {
		this.aae006 = aae006;
	}

	public String getAae007() {
		return aae007;
	}

	public void setAae007(String aae007) {
		this.aae007 = aae007;
	}
}
