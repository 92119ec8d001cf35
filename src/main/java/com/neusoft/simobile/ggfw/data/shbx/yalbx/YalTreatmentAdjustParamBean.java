/*
 * Holds the year sent in the request and the list returned for that year. Both start null and are
 * stored unchanged.
 */
package com.neusoft.simobile.ggfw.data.shbx.yalbx;

import java.util.List;

/**
 * 按年度查询的请求与应答：请求带年度，应答带该年度的养老待遇调整情况。
 */
public class YalTreatmentAdjustParamBean {
	private String year;//年度
	private List<YalTreatmentAdjustBean> data;//数据

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public List<YalTreatmentAdjustBean> getData() {
		return data;
	}

	public void setData(List<YalTreatmentAdjustBean> data) {
		this.data = data;
	}
}
