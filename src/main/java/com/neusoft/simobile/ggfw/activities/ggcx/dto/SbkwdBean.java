/*
 * Plain holder for one row with five coded String fields and RN, each with a getter and setter.
 * SbkwdBeanWrap uses it as its row type through BaseWrap. Setter parameters lower the first
 * letter, so assignments reach the fields without this. The toString override prints all six
 * values under their field names, for logging.
 */
package com.neusoft.simobile.ggfw.activities.ggcx.dto;

public class SbkwdBean {

	private String AAD961;
	private String AAD962;
	private String AAD963;
	private String AAD964;
	private String AAD965;
	private String RN;
	
	public String getAAD961() {
		return AAD961;
	}
	public void setAAD961(String aAD961) {
		AAD961 = aAD961;
	}
	public String getAAD962() {
		return AAD962;
	}
	public void setAAD962(String aAD962) {
		AAD962 = aAD962;
	}
	public String getAAD963() {
		return AAD963;
	}
	public void setAAD963(String aAD963) {
		AAD963 = aAD963;
	}
	public String getAAD964() {
		return AAD964;
	}
	public void setAAD964(String aAD964) {
		AAD964 = aAD964;
	}
	public String getAAD965() {
		return AAD965;
	}
	public void setAAD965(String aAD965) {
		AAD965 = aAD965;
	}
	public String getRN() {
		return RN;
	}
	public void setRN(String rN) {
		RN = rN;
	}
	@Override
	public String toString() {
		return "SbkwdBean [AAD961=" + AAD961 + ", AAD962=" + AAD962 + ", AAD963=" + AAD963 + ", AAD964=" + AAD964
				+ ", AAD965=" + AAD965 + ", RN=" + RN + "]";
	}
	
	
	
}
