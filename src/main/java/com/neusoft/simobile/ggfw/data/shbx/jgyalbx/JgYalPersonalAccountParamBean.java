/*
 * Pairs the year string sent with the request with the list returned for that year. year is kept
 * as text, and data is null until it is set.
 */
package com.neusoft.simobile.ggfw.data.shbx.jgyalbx;

import java.util.List;

/**
 * 按年度查询的请求与应答：请求带年度，应答带该年度的机关养老保险个人账户。
 */
public class JgYalPersonalAccountParamBean {
	private String year;//年度
	private List<JgYalPersonalAccountBean> data;//数据

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public List<JgYalPersonalAccountBean> getData() {
		return data;
	}

	public void setData(List<JgYalPersonalAccountBean> data) {
		this.data = data;
	}
}
