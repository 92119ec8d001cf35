/*
 * Paged query holder without dates. pageno and pagesize go in; total and data come back. Ints
 * default to 0 and the list to null until filled.
 */
package com.neusoft.simobile.ggfw.data.shbx.ylbx;

import java.util.List;

/**
 * 分页查询的请求与应答：请求带页码、每页条数，应答带总记录数和本页医保状态。
 */
public class K_KC08DTOParam {
	private int total;//总记录数
	private int pagesize;//每页记录条数
	private int pageno;//页码
	private List<K_KC08DTO> data;//数据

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

	public List<K_KC08DTO> getData() {
		return data;
	}

	/**
	 * Stores the caller's list itself, so later edits to it appear through getData.
	 */
	public void setData(List<K_KC08DTO> data) {
		this.data = data;
	}
}
