/*
 * Generic paging holder whose fields go out as the query and come back filled as the answer, with
 * T as the row type.
 */
package com.neusoft.simobile.ggfw.data.ygba;

import java.util.List;

/**
 * 一页查询结果：既是请求条件（页码、每页条数），也是服务器的应答（总记录数和本页数据）。
 * 用工备案列表，子类指定每行的类型；新建时从第1页起，每页10条。
 */
public class YgbaListDTO<T> {

	private int total;//总记录数

	/**
	 * These defaults apply only to a new instance; a reply that sets pagesize or pageno overwrites
	 * them.
	 */
	private int pagesize = 10;//每页记录条数

	private int pageno = 1;//页码

	private List<T> data;//数据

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

	public List<T> getData() {
		return data;
	}

	public void setData(List<T> data) {
		this.data = data;
	}

}
