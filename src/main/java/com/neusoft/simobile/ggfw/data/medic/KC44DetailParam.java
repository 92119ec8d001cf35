/*
 * Carries a query for medical account details with no paging. The caller sets the start and end
 * months, and the reply fills in the whole KC44 list.
 */
package com.neusoft.simobile.ggfw.data.medic;

import java.util.List;

/**
 * 医疗账户明细查询的请求与应答：请求带所选条件的起止年月，应答带明细列表。
 */
public class KC44DetailParam {
	/**
	 * Both months are stored exactly as given, with no parsing, range check or ordering check.
	 */
	private String starttime;//开始年月（yyyyMM）
	private String endtime;//截止年月（yyyyMM）
	private List<KC44> data;//数据

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public List<KC44> getData() {
		return data;
	}

	public void setData(List<KC44> data) {
		this.data = data;
	}
}
