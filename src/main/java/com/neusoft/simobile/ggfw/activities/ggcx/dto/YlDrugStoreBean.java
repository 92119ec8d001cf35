/*
 * Plain holder for four String fields with getters and setters. When bound by name, as Gson does,
 * the order of the accessors has no effect.
 */
package com.neusoft.simobile.ggfw.activities.ggcx.dto;

public class YlDrugStoreBean {

	private String AKA001;
	private String AKA002;
	private String AKA003;
	private String AKA004;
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
	public String getAKA001() {
		return AKA001;
	}
	public void setAKA001(String aKA001) {
		this.AKA001 = aKA001;
	}
	public String getAKA002() {
		return AKA002;
	}
	public void setAKA002(String aKA002) {
		this.AKA002 = aKA002;
	}
	
	
	
}
