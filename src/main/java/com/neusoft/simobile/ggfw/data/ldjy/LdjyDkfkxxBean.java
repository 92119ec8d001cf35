/*
 * Holds one loan record as seven text fields with plain accessors. aac001 and acc1b0 also appear
 * in the other loan beans of this package, so records from these classes can be matched on that
 * pair.
 */
package com.neusoft.simobile.ggfw.data.ldjy;

public class LdjyDkfkxxBean {
	
	private String aac001;//人员标识
	private String acc1b0;//贷款申请编号
	private String acc1c0;//贷款说明
	/**
	 * Both interest amounts are strings, so summing or comparing them needs parsing and null
	 * handling by the caller.
	 */
	private String acc1c6;//已归还利息
	private String acc1c7;//应归还利息（剩余利息）
	/**
	 * The count is text too, so a caller must parse it before incrementing it or comparing it as a
	 * number.
	 */
	private String acc1ch;//催缴次数
	private String acc1ci;//时间段（所属时间）
	
	
	public String getAcc1c0() {
		return acc1c0;
	}
	public void setAcc1c0(String acc1c0) {
		this.acc1c0 = acc1c0;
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
	public String getAcc1c6() {
		return acc1c6;
	}
	public void setAcc1c6(String acc1c6) {
		this.acc1c6 = acc1c6;
	}
	public String getAcc1c7() {
		return acc1c7;
	}
	public void setAcc1c7(String acc1c7) {
		this.acc1c7 = acc1c7;
	}
	public String getAcc1ch() {
		return acc1ch;
	}
	public void setAcc1ch(String acc1ch) {
		this.acc1ch = acc1ch;
	}
	public String getAcc1ci() {
		return acc1ci;
	}
	public void setAcc1ci(String acc1ci) {
		this.acc1ci = acc1ci;
	}

}
