/*
 * Holds one pension payment detail record: identifiers, the payment amount and remaining balance,
 * the monthly standard, age and month counters for several benefit parts, and a document number,
 * all as Strings. Each accessor touches only its own field, with no parsing, checks or defaults,
 * so values start null and nothing is derived from another field.
 */
package com.neusoft.simobile.ggfw.data.shbx.yalbx;

/**
 * Relies on Object's equals and hashCode and is not Serializable.
 */
public class YalTreatmentDetailBean {
	//<!--业务标识号  --> 
	private String baz001;
	//<!--个人编号 --> 
	private String aac001;
	//<!--待遇标识号 --> 
	private String aae140;
	//<!--待遇类型 --> 
	private String aae002;
	//<!--待遇类型名称 --> 
	private String aae117;
	//<!--养老金发放单次金额 --> 
	private String aic142;
	//<!--基本养老金发放后余额 --> 
	private String aaa036;
	//<!--所属行政区划 --> 
	private String aab301;
	//<!--养老金月发放标准 --> 
	private String bae419;
	//<!--基础养老金待遇发放本月年龄 --> 
	private String bac417;
	//<!--基础养老金待遇发放调整年龄 --> 
	private String bac456;
	//<!--基础养老金待遇发放调整时间 --> 
	private String bac457;
	//<!--个人账户养老金待遇发放本月年龄 --> 
	private String bac431;
	//<!--个人账户养老金待遇发放本月月份计数 --> 
	private String bac432;
	//<!--个人账户养老金待遇发放计发月数 --> 
	private String bac442;
	//<!--个人账户养老金待遇发放补发月份计数 --> 
	private String bac439;
	//<!--过渡性养老金待遇发放本月年龄 --> 
	private String bac434;
	//<!--单据编号--> 
	private String aae010;
	public String getBaz001() {
		return baz001;
	}
	public void setBaz001(String baz001) {
		this.baz001 = baz001;
	}
	public String getAac001() {
		return aac001;
	}
	public void setAac001(String aac001) {
		this.aac001 = aac001;
	}
	public String getAae140() {
		return aae140;
	}
	public void setAae140(String aae140) {
		this.aae140 = aae140;
	}
	public String getAae002() {
		return aae002;
	}
	public void setAae002(String aae002) {
		this.aae002 = aae002;
	}
	public String getAae117() {
		return aae117;
	}
	public void setAae117(String aae117) {
		this.aae117 = aae117;
	}
	/**
	 * The single-payment amount and the balance in aaa036 are stored independently; the bean does
	 * not subtract one from the other.
	 */
	public String getAic142() {
		return aic142;
	}
	public void setAic142(String aic142) {
		this.aic142 = aic142;
	}
	public String getAaa036() {
		return aaa036;
	}
	public void setAaa036(String aaa036) {
		this.aaa036 = aaa036;
	}
	public String getAab301() {
		return aab301;
	}
	public void setAab301(String aab301) {
		this.aab301 = aab301;
	}
	public String getBae419() {
		return bae419;
	}
	public void setBae419(String bae419) {
		this.bae419 = bae419;
	}
	/**
	 * Ages are text, so a caller must parse them before comparing them or doing arithmetic.
	 */
	public String getBac417() {
		return bac417;
	}
	public void setBac417(String bac417) {
		this.bac417 = bac417;
	}
	public String getBac456() {
		return bac456;
	}
	public void setBac456(String bac456) {
		this.bac456 = bac456;
	}
	/**
	 * The adjustment time is kept as text alongside the adjustment age in bac456, with no check
	 * that the two agree.
	 */
	public String getBac457() {
		return bac457;
	}
	public void setBac457(String bac457) {
		this.bac457 = bac457;
	}
	public String getBac431() {
		return bac431;
	}
	public void setBac431(String bac431) {
		this.bac431 = bac431;
	}
	public String getBac432() {
		return bac432;
	}
	public void setBac432(String bac432) {
		this.bac432 = bac432;
	}
	/**
	 * The month counters here and in bac432 and bac439 are separate strings; no relation between
	 * them is checked.
	 */
	public String getBac442() {
		return bac442;
	}
	public void setBac442(String bac442) {
		this.bac442 = bac442;
	}
	public String getBac439() {
		return bac439;
	}
	public void setBac439(String bac439) {
		this.bac439 = bac439;
	}
	public String getBac434() {
		return bac434;
	}
	public void setBac434(String bac434) {
		this.bac434 = bac434;
	}
	/**
	 * Returns the document number as set, or null.
	 */
	public String getAae010() {
		return aae010;
	}
	public void setAae010(String aae010) {
		this.aae010 = aae010;
	}

}
