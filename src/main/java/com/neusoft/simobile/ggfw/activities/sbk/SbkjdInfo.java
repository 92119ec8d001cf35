/*
 * Holds one parsed card-progress result; SbkjdActivity shows dataResult and time in its two
 * TextViews, and bankname is carried alongside without use in the shown code.
 */
package com.neusoft.simobile.ggfw.activities.sbk;

/**
 * 社保卡制卡进度：进度说明、各环节时间、发卡银行。
 */
public class SbkjdInfo {

	private String time;//各环节时间

	private String bankname;//发卡银行

	private String dataResult;//进度说明

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getBankname() {
		return bankname;
	}

	public void setBankname(String bankname) {
		this.bankname = bankname;
	}

	public String getDataResult() {
		return dataResult;
	}

	public void setDataResult(String dataResult) {
		this.dataResult = dataResult;
	}
}
