/*
 * Carries the query for hospitals treating out-of-area patients in both directions. The caller
 * sets the page number, page size and a region code, and the reply fills in the total count and
 * that page's YlYdHospitalBean rows. The accessors do nothing beyond storing values.
 */
package com.neusoft.simobile.ggfw.data.fwjg;

import java.util.List;

/**
 * 异地就医医院分页查询参数与结果（/g/ydjy.action）。
 */
public class YlYdHospitalParamBean {

	private int total;//总记录数

	private int pagesize;//每页记录条数

	private int pageno;//页码

	/**
	 * Holds the region code text rather than the display name, and it stays null until set.
	 */
	private String xzqh;//行政区划编码

	private List<YlYdHospitalBean> data;//数据

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getPagesize() {
		return pagesize;
	}

	public void setPagesize(int pagesize) {
		this.pagesize = pagesize;
	}

	public int getPageno() {
		return pageno;
	}

	public void setPageno(int pageno) {
		this.pageno = pageno;
	}

	public String getXzqh() {
		return xzqh;
	}

	public void setXzqh(String xzqh) {
		this.xzqh = xzqh;
	}

	public List<YlYdHospitalBean> getData() {
		return data;
	}

	public void setData(List<YlYdHospitalBean> data) {
		this.data = data;
	}
}
