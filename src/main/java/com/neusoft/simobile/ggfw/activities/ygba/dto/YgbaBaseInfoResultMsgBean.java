/*
 * Contract part of an employment-filing query reply: employer, filing status, work type and three
 * dates. Every field is a String and the getters return the raw values without any conversion.
 */
package com.neusoft.simobile.ggfw.activities.ygba.dto;

/**
 * 用工备案查询应答中 message.contractinfo 的内容；日期为毫秒数字符串。
 */
public class YgbaBaseInfoResultMsgBean {

	private String orgname;//雇主名称
	private String contract_status;//备案状态
	private String contract_type;//用工类型
	/**
	 * Epoch milliseconds as text, so the caller must parse them to a long with Long.parseLong
	 * before building a Date; a null or empty value would throw there.
	 */
	private String contract_startdate;//开始时间
	private String contract_enddate;//结束时间
	/**
	 * Kept as a separate field from the end date, so both can be present in one reply.
	 */
	private String contract_stopdate;//中断时间

	public String getOrgname() {
		return orgname;
	}

	public void setOrgname(String orgname) {
		this.orgname = orgname;
	}

	public String getContract_status() {
		return contract_status;
	}

	public void setContract_status(String contract_status) {
		this.contract_status = contract_status;
	}

	public String getContract_type() {
		return contract_type;
	}

	public void setContract_type(String contract_type) {
		this.contract_type = contract_type;
	}

	public String getContract_startdate() {
		return contract_startdate;
	}

	public void setContract_startdate(String contract_startdate) {
		this.contract_startdate = contract_startdate;
	}

	public String getContract_enddate() {
		return contract_enddate;
	}

	public void setContract_enddate(String contract_enddate) {
		this.contract_enddate = contract_enddate;
	}

	public String getContract_stopdate() {
		return contract_stopdate;
	}

	public void setContract_stopdate(String contract_stopdate) {
		this.contract_stopdate = contract_stopdate;
	}

}
