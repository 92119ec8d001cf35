/*
 * Holds one monthly record for a person at a unit as six text fields with plain accessors, using
 * the same aab001 and aac001 pair as LdjyJyxxBean. The two classes share no type, so values move
 * between them field by field.
 */
package com.neusoft.simobile.ggfw.data.ldjy;

public class LdjySyxxBean {
	
	private String aab001;//单位标识
	private String aac001;//人员标识
	private String acc020;//当月税费
	private String acc02p;//当月录入人
	private String acc02q;//当月备注
	private String acc02r;//当月缴费年限
	
	
	public String getAcc020() {
		return acc020;
	}
	public void setAcc020(String acc020) {
		this.acc020 = acc020;
	}
	public String getAac001() {
		return aac001;
	}
	public void setAac001(String aac001) {
		this.aac001 = aac001;
	}
	public String getAab001() {
		return aab001;
	}
	public void setAab001(String aab001) {
		this.aab001 = aab001;
	}
	public String getAcc02p() {
		return acc02p;
	}
	public void setAcc02p(String acc02p) {
		this.acc02p = acc02p;
	}
	public String getAcc02q() {
		return acc02q;
	}
	public void setAcc02q(String acc02q) {
		this.acc02q = acc02q;
	}
	public String getAcc02r() {
		return acc02r;
	}
	public void setAcc02r(String acc02r) {
		this.acc02r = acc02r;
	}

}
