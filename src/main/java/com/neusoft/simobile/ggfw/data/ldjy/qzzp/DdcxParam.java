/*
 * Carries a query on archive arrivals with no paging. The caller sets the start and end times as
 * text, and the reply fills in the whole Ddcx list in one go.
 */
package com.neusoft.simobile.ggfw.data.ldjy.qzzp;

import java.util.List;

/**
 * 到档查询的请求条件（起止时间）与应答数据，不分页。
 */
public class DdcxParam {

	/**
	 * Both times are stored as given, with no parsing, format check or ordering check.
	 */
	private String starttime;//开始时间

	private String endtime;//结束时间

	private List<Ddcx> data;//数据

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

	public List<Ddcx> getData() {
		return data;
	}

	public void setData(List<Ddcx> data) {
		this.data = data;
	}

}
