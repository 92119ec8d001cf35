/*
 * One row of the drug catalog reply, filled by Gson inside YldrugCatalogParamBean in
 * YlbxypmlActivity. That activity's adapter shows AKA032, AKA030, AKA031, AKA033, AKA034 and
 * AKA035, and shows the text "null" in AKA033 as empty. AAE113, AKA036 and RN are parsed but not
 * displayed there.
 */
package com.neusoft.simobile.ggfw.activities.ggcx.dto;

public class YlDrugCatalogBean {
	private String AAE113 ;
	private String AKA030 ;
	/**
	 * The key YlbxypmlActivity sends as name1 in its search URL, paired with the user's first
	 * filter as value1.
	 */
	private String AKA031  ;
	private String AKA032 ;
	private String AKA033 ;
	private String AKA034 ;
	private String AKA035 ;
	private String AKA036 ;
	private String RN ;
	public String getAAE113() {
		return AAE113;
	}
	public void setAAE113(String aAE113) {
		AAE113 = aAE113;
	}
	public String getAKA030() {
		return AKA030;
	}
	public void setAKA030(String aKA030) {
		AKA030 = aKA030;
	}
	public String getAKA031() {
		return AKA031;
	}
	public void setAKA031(String aKA031) {
		AKA031 = aKA031;
	}
	public String getAKA032() {
		return AKA032;
	}
	public void setAKA032(String aKA032) {
		AKA032 = aKA032;
	}
	public String getAKA033() {
		return AKA033;
	}
	public void setAKA033(String aKA033) {
		AKA033 = aKA033;
	}
	public String getAKA034() {
		return AKA034;
	}
	public void setAKA034(String aKA034) {
		AKA034 = aKA034;
	}
	public String getAKA035() {
		return AKA035;
	}
	public void setAKA035(String aKA035) {
		AKA035 = aKA035;
	}
	public String getAKA036() {
		return AKA036;
	}
	public void setAKA036(String aKA036) {
		AKA036 = aKA036;
	}
	public String getRN() {
		return RN;
	}
	public void setRN(String rN) {
		RN = rN;
	}
	

	
}
