/*
 * Carries one page of employment registration records in both directions. The caller sets the page
 * number and page size, and the reply fills in the total count and the LdjyJyxxBean rows. The
 * accessors only store and return values, and the int fields start at 0.
 */
package com.neusoft.simobile.ggfw.data.ldjy;

import java.util.List;

/**
 * 一页查询结果：既是请求条件（页码、每页条数），也是服务器的应答（总记录数和本页数据）。
 * 就业登记信息，每行一个 LdjyJyxxBean。
 */
public class LdjyJyxxParamBean {

	private int total;//总记录数

	private int pagesize;//每页记录条数

	private int pageno;//页码

	/**
	 * Stays null, not an empty list, until setData is called.
	 */
	private List<LdjyJyxxBean> data;//数据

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

	public List<LdjyJyxxBean> getData() {
		return data;
	}

	public void setData(List<LdjyJyxxBean> data) {
		this.data = data;
	}

}
