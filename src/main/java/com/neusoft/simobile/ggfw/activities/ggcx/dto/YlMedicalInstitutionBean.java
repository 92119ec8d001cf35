/*
 * Plain holder for one institution row: fourteen coded String fields plus RN, each with a getter
 * and setter. Values are kept exactly as received. The validity start and end in AKA005 and AKA006
 * stay text, so any comparison on them is a string comparison unless a caller parses them first.
 * Each setter's parameter lowers the first letter, which keeps the unqualified assignment pointing
 * at the field. When bound by Gson's defaults, the uppercase names must match the reply's keys.
 */
package com.neusoft.simobile.ggfw.activities.ggcx.dto;

public class YlMedicalInstitutionBean {

	private String AAE113; //所属医疗机构
	private String AAE136; //定点级别
	private String AKA001; //名称
	private String AKA002; //地址
	private String AKA003; //电话
	private String AKA004; //子项
	private String AKA005; //有效起始时间
	private String AKA006; //有效终止时间
	/**
	 * AKA007 to AKA012 are carried through unchanged like the others.
	 */
	private String AKA007;
	private String AKA008;
	private String AKA009;
	private String AKA010;
	private String AKA011;
	private String AKA012;
	private String RN; //序列
	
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
	public String getAKA001() {
		return AKA001;
	}
	public void setAKA001(String aKA001) {
		AKA001 = aKA001;
	}
	public String getAKA002() {
		return AKA002;
	}
	public void setAKA002(String aKA002) {
		AKA002 = aKA002;
	}
	public String getAKA003() {
		return AKA003;
	}
	public void setAKA003(String aKA003) {
		AKA003 = aKA003;
	}
	public String getAKA004() {
		return AKA004;
	}
	public void setAKA004(String aKA004) {
		AKA004 = aKA004;
	}
	public String getAKA005() {
		return AKA005;
	}
	public void setAKA005(String aKA005) {
		AKA005 = aKA005;
	}
	public String getAKA006() {
		return AKA006;
	}
	public void setAKA006(String aKA006) {
		AKA006 = aKA006;
	}
	public String getAKA007() {
		return AKA007;
	}
	public void setAKA007(String aKA007) {
		AKA007 = aKA007;
	}
	public String getAKA008() {
		return AKA008;
	}
	public void setAKA008(String aKA008) {
		AKA008 = aKA008;
	}
	public String getAKA009() {
		return AKA009;
	}
	public void setAKA009(String aKA009) {
		AKA009 = aKA009;
	}
	public String getAKA010() {
		return AKA010;
	}
	public void setAKA010(String aKA010) {
		AKA010 = aKA010;
	}
	public String getAKA011() {
		return AKA011;
	}
	public void setAKA011(String aKA011) {
		AKA011 = aKA011;
	}
	public String getAKA012() {
		return AKA012;
	}
	public void setAKA012(String aKA012) {
		AKA012 = aKA012;
	}
	public String getRN() {
		return RN;
	}
	public void setRN(String rN) {
		RN = rN;
	}
	
	
	
}
