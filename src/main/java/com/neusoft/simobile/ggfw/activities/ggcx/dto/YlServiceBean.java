/*
 * Holds one row of a medical-institution query result as thirteen text fields plus a row number.
 * Each field has only a plain getter and setter, with no validation or conversion.
 * YlServiceParamBean carries a list of these rows.
 */
package com.neusoft.simobile.ggfw.activities.ggcx.dto;

public class YlServiceBean {

	/**
	 * Each accessor name repeats its field's upper-case code exactly. Renaming a field therefore
	 * means renaming its getter and setter together.
	 */
	private String AAE113; // 区县
	private String AAE136; // 联系电话
	private String AKA040; // 医疗保健机构、名称
	private String AKA041; // 法人单位
	private String AKA042; // 保健种类
	private String AKA043; // 保健级别
	private String AKA044; // 管理机构
	private String AKA045; // 位置
	private String AKA046; // 经营范围
	private String AKA047; // 所占面积
	private String AKA048; // 批准人
	/**
	 * The approval and validity values are kept as raw strings. No date format is imposed or
	 * checked here.
	 */
	private String AKA049; // 批准时间
	private String AKA050; // 有效日期
	
	/**
	 * The row number is also a String rather than an int, so any ordering by it would be textual
	 * unless parsed elsewhere.
	 */
	private String RN; // 序号

	/**
	 * Every getter returns null until its setter has been called.
	 */
	public String getAAE113() {
		return AAE113;
	}

	public void setAAE113(String aAE113) {
		AAE113 = aAE113;
	}

	public String getAAE136() {
		return AAE136;
	}

	public void setAAE136(String aAE136) {
		AAE136 = aAE136;
	}

	public String getAKA040() {
		return AKA040;
	}

	public void setAKA040(String aKA040) {
		AKA040 = aKA040;
	}

	public String getAKA041() {
		return AKA041;
	}

	public void setAKA041(String aKA041) {
		AKA041 = aKA041;
	}

	public String getAKA042() {
		return AKA042;
	}

	public void setAKA042(String aKA042) {
		AKA042 = aKA042;
	}

	public String getAKA043() {
		return AKA043;
	}

	public void setAKA043(String aKA043) {
		AKA043 = aKA043;
	}

	public String getAKA044() {
		return AKA044;
	}

	public void setAKA044(String aKA044) {
		AKA044 = aKA044;
	}

	public String getAKA045() {
		return AKA045;
	}

	public void setAKA045(String aKA045) {
		AKA045 = aKA045;
	}

	public String getAKA046() {
		return AKA046;
	}

	public void setAKA046(String aKA046) {
		AKA046 = aKA046;
	}

	public String getAKA047() {
		return AKA047;
	}

	public void setAKA047(String aKA047) {
		AKA047 = aKA047;
	}

	public String getAKA048() {
		return AKA048;
	}

	public void setAKA048(String aKA048) {
		AKA048 = aKA048;
	}

	public String getAKA049() {
		return AKA049;
	}

	public void setAKA049(String aKA049) {
		AKA049 = aKA049;
	}

	public String getAKA050() {
		return AKA050;
	}

	public void setAKA050(String aKA050) {
		AKA050 = aKA050;
	}

	public String getRN() {
		return RN;
	}

	public void setRN(String rN) {
		RN = rN;
	}


}
