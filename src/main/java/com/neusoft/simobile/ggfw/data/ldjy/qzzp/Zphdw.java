/*
 * Plain mutable pair of String values, dwmc and twhm, each with a getter and setter; not
 * Serializable.
 */
package com.neusoft.simobile.ggfw.data.ldjy.qzzp;

public class Zphdw {

	private String dwmc;
	
	private String twhm;

	public String getDwmc() {
		return dwmc;
	}

	public void setDwmc(String dwmc) {
		this.dwmc = dwmc;
	}

	public String getTwhm() {
		return twhm;
	}

	public void setTwhm(String twhm) {
		this.twhm = twhm;
	}
	
}
