/*
 * Holds one loan application record as five text fields with plain accessors. It shares aac001 and
 * acc1b0 with the repayment and interest beans of this package, and its submit time is a string
 * with no format enforced.
 */
package com.neusoft.simobile.ggfw.data.ldjy;

public class LdjyDksqxxBean {
	
	private String aac001;//人员标识
	private String acc1b0;//贷款申请编号
	private String acc1b5;//贷款当前状态说明
	private String acc1b7;//银行贷款批准/驳回说明
	private String acc1bi;//申请提交时间
	
	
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
	public String getAcc1b5() {
		return acc1b5;
	}
	public void setAcc1b5(String acc1b5) {
		this.acc1b5 = acc1b5;
	}
	public String getAcc1b7() {
		return acc1b7;
	}
	public void setAcc1b7(String acc1b7) {
		this.acc1b7 = acc1b7;
	}
	public String getAcc1bi() {
		return acc1bi;
	}
	public void setAcc1bi(String acc1bi) {
		this.acc1bi = acc1bi;
	}

}
