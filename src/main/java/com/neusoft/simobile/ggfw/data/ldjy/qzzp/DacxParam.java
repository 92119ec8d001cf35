/*
 * Carries an archive query with no paging. The caller sets the start and end times as text, and
 * the reply fills in the whole Dacx list in one go.
 */
package com.neusoft.simobile.ggfw.data.ldjy.qzzp;

import java.util.List;

/**
 * 档案查询的请求条件（起止时间）与应答数据，不分页。
 */
public class DacxParam {

	/**
	 * Both times are stored as given, with no parsing, format check or ordering check.
	 */
	private String starttime;//开始时间

	private String endtime;//结束时间

	private List<Dacx> data;//数据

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

	public List<Dacx> getData() {
		return data;
	}

	public void setData(List<Dacx> data) {
		this.data = data;
	}

}
