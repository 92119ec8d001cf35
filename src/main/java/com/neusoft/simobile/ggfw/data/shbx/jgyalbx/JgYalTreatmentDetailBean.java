/*
 * Holds one received-treatment record as seventeen String fields, each with a getter and setter
 * that pass the value through unchanged. Nothing is validated, parsed or computed, every field
 * starts as null, and equality is by identity because no equals or hashCode is defined.
 */
package com.neusoft.simobile.ggfw.data.shbx.jgyalbx;

/**
 * 已享受待遇明细bean，字段名沿用社保数据项编码
 * 
 */
public class JgYalTreatmentDetailBean {

	/**
	 * The fields baz001 and aac001 come first both here and in the accessors; aac001, aae140,
	 * aae002, aab301 and aic142 share their names with fields of other beans in this package.
	 */
	private String baz001;
	private String aac001;
	private String aae140;
	private String aae002;
	private String aae117;
	private String aic142;
	private String aaa036;
	private String aab301;
	private String bae419;
	private String bac417;
	private String bac456;
	private String bac457;
	/**
	 * The bac fields are declared out of numeric order; nothing depends on that order, so it can
	 * be changed freely.
	 */
	private String bac431;
	private String bac432;
	private String bac442;
	private String bac439;
	private String bac434;
	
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

	/**
	 * Like the others, the final setter accepts null and replaces any earlier value; code that
	 * needs every field filled must check the getters itself.
	 */
	public void setBac434(String bac434) {
		this.bac434 = bac434;
	}
	
}
