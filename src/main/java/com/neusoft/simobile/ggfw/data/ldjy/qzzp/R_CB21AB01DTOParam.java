/*
 * Carries one page of job search results in both directions. The caller sets the page number, page
 * size and two text filters (aab004 and aca112), and the reply fills in the total count and the
 * R_CB21AB01DTO rows for that page. The accessors only store and return values.
 */
package com.neusoft.simobile.ggfw.data.ldjy.qzzp;

import java.util.List;

/**
 * 一页查询结果：既是请求条件（页码、每页条数、单位名称和岗位名称），也是服务器的应答（总记录数和本页数据）。
 * 岗位搜索结果，每行一个 R_CB21AB01DTO。
 */
public class R_CB21AB01DTOParam {

	private int total;//总记录数

	private int pagesize;//每页记录条数

	private int pageno;//页码

	/**
	 * The two filters are independent Strings that are null until set, and this class neither
	 * trims nor combines them.
	 */
	private String aab004;//单位名称

	private String aca112;//岗位名称

	private List<R_CB21AB01DTO> data;//数据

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

	public String getAab004() {
		return aab004;
	}

	public void setAab004(String aab004) {
		this.aab004 = aab004;
	}

	public String getAca112() {
		return aca112;
	}

	public void setAca112(String aca112) {
		this.aca112 = aca112;
	}

	public List<R_CB21AB01DTO> getData() {
		return data;
	}

	public void setData(List<R_CB21AB01DTO> data) {
		this.data = data;
	}

}
