/*
 * Holds a year for the request and the list of rows returned for that year. Both fields start null
 * and are stored exactly as passed.
 */
package com.neusoft.simobile.ggfw.data.shbx.jgyalbx;

import java.util.List;

/**
 * 按年度查询的请求与应答：请求带年度，应答带该年度的机关养老待遇调整情况。
 */
public class JgYalTreatmentAdjustParamBean {
	private String year;//年度
	private List<JgYalTreatmentAdjustBean> data;//数据

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public List<JgYalTreatmentAdjustBean> getData() {
		return data;
	}

	public void setData(List<JgYalTreatmentAdjustBean> data) {
		this.data = data;
	}
}
