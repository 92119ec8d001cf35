/*
 * Holds one yearly account record for a person as seventeen text fields with plain accessors.
 * Balances, interest, deductions and totals are all strings, so no relation among them, such as a
 * total equalling its parts, is computed or checked here.
 */
package com.neusoft.simobile.ggfw.data.ldjy;

public class LdjyJykndxBean {
	
	private String aac001;//人员标识
	private String acca10;//年度
	private String acca11;//累计缴费年限
	private String acca12;//在账余额
	private String acca13;//账户利息总额状况
	private String acca15;//申报情况
	private String acca16;//津贴享受情况
	/**
	 * Both the entry time here and the time in acca23 are plain strings with no format enforced.
	 */
	private String acca17;//录入时间
	/**
	 * The amount fields from here to acca26 need parsing before arithmetic. The class does no
	 * rounding, and parsing into a decimal type keeps cents exact where double would not.
	 */
	private String acca18;//个人账户信息金额
	private String acca19;//个人账户扣除金额
	private String acca20;//银行利息
	private String acca21;//分段利息
	private String acca22;//实际应发金额
	private String acca23;//增发时间
	private String acca24;//个人账户est(总额)
	private String acca25;//最新年度其他不计息金额
	private String acca26;//最新年度累计计息金额
	
	
	
	/**
	 * Each accessor touches only its own field. Setting acca24 does not update the amounts it may
	 * be built from, so callers that change the parts must also set the total themselves.
	 */
	public String getAcca10() {
		return acca10;
	}
	public void setAcca10(String acca10) {
		this.acca10 = acca10;
	}
	public String getAac001() {
		return aac001;
	}
	public void setAac001(String aac001) {
		this.aac001 = aac001;
	}
	public String getAcca11() {
		return acca11;
	}
	public void setAcca11(String acca11) {
		this.acca11 = acca11;
	}
	public String getAcca12() {
		return acca12;
	}
	public void setAcca12(String acca12) {
		this.acca12 = acca12;
	}
	public String getAcca13() {
		return acca13;
	}
	public void setAcca13(String acca13) {
		this.acca13 = acca13;
	}
	public String getAcca15() {
		return acca15;
	}
	public void setAcca15(String acca15) {
		this.acca15 = acca15;
	}
	public String getAcca16() {
		return acca16;
	}
	public void setAcca16(String acca16) {
		this.acca16 = acca16;
	}
	public String getAcca17() {
		return acca17;
	}
	public void setAcca17(String acca17) {
		this.acca17 = acca17;
	}
	public String getAcca18() {
		return acca18;
	}
	public void setAcca18(String acca18) {
		this.acca18 = acca18;
	}
	public String getAcca19() {
		return acca19;
	}
	public void setAcca19(String acca19) {
		this.acca19 = acca19;
	}
	public String getAcca20() {
		return acca20;
	}
	public void setAcca20(String acca20) {
		this.acca20 = acca20;
	}
	public String getAcca21() {
		return acca21;
	}
	public void setAcca21(String acca21) {
		this.acca21 = acca21;
	}
	public String getAcca22() {
		return acca22;
	}
	public void setAcca22(String acca22) {
		this.acca22 = acca22;
	}
	public String getAcca23() {
		return acca23;
	}
	public void setAcca23(String acca23) {
		this.acca23 = acca23;
	}
	public String getAcca24() {
		return acca24;
	}
	public void setAcca24(String acca24) {
		this.acca24 = acca24;
	}
	public String getAcca25() {
		return acca25;
	}
	public void setAcca25(String acca25) {
		this.acca25 = acca25;
	}
	public String getAcca26() {
		return acca26;
	}
	public void setAcca26(String acca26) {
		this.acca26 = acca26;
	}

}
