/*
 * Pairs the requested year with the list of yearly rows returned. Both fields stay null until set.
 */
package com.neusoft.simobile.ggfw.data.shbx.ylbx;

import java.util.List;

/**
 * 按年度查询的请求与应答：请求带年度，应答带该年度的医疗账户。
 */
public class K_KC02DTOParam {
	private String year;//年度
	private List<K_KC02DTO> data;//数据

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public List<K_KC02DTO> getData() {
		return data;
	}

	public void setData(List<K_KC02DTO> data) {
		this.data = data;
	}
}
