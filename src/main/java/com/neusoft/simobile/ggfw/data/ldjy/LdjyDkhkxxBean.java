/*
 * Holds one loan repayment record as seven text fields with plain accessors, keyed like the other
 * loan beans by aac001 and acc1b0.
 */
package com.neusoft.simobile.ggfw.data.ldjy;

public class LdjyDkhkxxBean {
	
	private String aac001;//人员标识
	private String acc1b0;//贷款申请编号
	private String acc1d0;//当前年份应缴的金额
	private String acc1d2;//剩余未还金额
	/**
	 * The class keeps whatever text it is given, so test the status with "1".equals(...) rather
	 * than by comparing an int. Null and any other code pass through unchecked.
	 */
	private String acc1d3;//本月是否已缴 1已缴 2未缴
	private String acc1d4;//已缴次数
	private String acc1d5;//剩余缴费月份
	
	
	public String getAcc1d0() {
		return acc1d0;
	}
	public void setAcc1d0(String acc1d0) {
		this.acc1d0 = acc1d0;
	}
	public String getAcc1b0() {
		return acc1b0;
	}
	public void setAcc1b0(String acc1b0) {
		this.acc1b0 = acc1b0;
	}
	public String getAac001() {
		return aac001;
	}
	public void setAac001(String aac001) {
		this.aac001 = aac001;
	}
	public String getAcc1d2() {
		return acc1d2;
	}
	public void setAcc1d2(String acc1d2) {
		this.acc1d2 = acc1d2;
	}
	public String getAcc1d3() {
		return acc1d3;
	}
	public void setAcc1d3(String acc1d3) {
		this.acc1d3 = acc1d3;
	}
	public String getAcc1d4() {
		return acc1d4;
	}
	public void setAcc1d4(String acc1d4) {
		this.acc1d4 = acc1d4;
	}
	public String getAcc1d5() {
		return acc1d5;
	}
	public void setAcc1d5(String acc1d5) {
		this.acc1d5 = acc1d5;
	}

}
