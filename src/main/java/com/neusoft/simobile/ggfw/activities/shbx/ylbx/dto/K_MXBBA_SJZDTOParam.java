/*
 * Used as both request and reply of a paged search: pageno, pagesize and the name, address and
 * agency filters go out, and total plus the page's rows come back in data.
 */
package com.neusoft.simobile.ggfw.activities.shbx.ylbx.dto;

import java.util.List;

/**
 * 分页查询的请求与应答：请求带页码、每页条数及查询条件（医疗机构名称、地址、经办机构），应答带总记录数和本页慢性病备案信息。
 */
public class K_MXBBA_SJZDTOParam {
	private int total;//总记录数
	private int pagesize;//每页记录条数
	private int pageno;//页码
	/**
	 * Matches institutions whose name contains this text, so a part of a name is enough.
	 */
	private String name;//医疗机构名称（含有）
	private String address;//医疗机构地址（含有）
	/**
	 * Holds an administrative area code, not a display name.
	 */
	private String jbjg;//经办机构（行政区划代码）
	/**
	 * Null until the reply sets it.
	 */
	private List<K_MXBBA_SJZDTO> data;//数据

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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getJbjg() {
		return jbjg;
	}

	public void setJbjg(String jbjg) {
		this.jbjg = jbjg;
	}

	public List<K_MXBBA_SJZDTO> getData() {
		return data;
	}

	public void setData(List<K_MXBBA_SJZDTO> data) {
		this.data = data;
	}
}
