/*
 * Holds one monthly record for a person at a unit as six text fields with plain accessors. acc03h,
 * acc03i and acc03j carry no comment and are stored and returned unchanged like the rest.
 */
package com.neusoft.simobile.ggfw.data.ldjy;

public class LdjyJyxxBean {
	
	private String aab001;//单位标识
	private String aac001;//人员标识
	private String acc030;//本月缴费年限
	private String acc03h;
	private String acc03i;
	private String acc03j;
	
	
	public String getAcc030() {
		return acc030;
	}
	public void setAcc030(String acc030) {
		this.acc030 = acc030;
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
	public String getAcc03i() {
		return acc03i;
	}
	public void setAcc03i(String acc03i) {
		this.acc03i = acc03i;
	}
	public String getAcc03h() {
		return acc03h;
	}
	public void setAcc03h(String acc03h) {
		this.acc03h = acc03h;
	}
	public String getAcc03j() {
		return acc03j;
	}
	public void setAcc03j(String acc03j) {
		this.acc03j = acc03j;
	}

}
