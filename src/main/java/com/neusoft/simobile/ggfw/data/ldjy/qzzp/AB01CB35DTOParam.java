/*
 * Carries one page of employers attending a job fair, in both directions. The caller sets the page
 * number, page size and acb300, and the reply fills in the total count and the AB01CB35DTO rows
 * for that page. The accessors only store and return values.
 */
package com.neusoft.simobile.ggfw.data.ldjy.qzzp;

import java.util.List;

/**
 * 一页查询结果：既是请求条件（页码、每页条数、招聘会编号），也是服务器的应答（总记录数和本页数据）。
 * 招聘会的入场单位，每行一个 AB01CB35DTO。
 */
public class AB01CB35DTOParam {

	private int total;//总记录数

	private int pagesize;//每页记录条数

	private int pageno;//页码

	/**
	 * Selects which fair's employers are listed. It is null until set, and the class never checks
	 * it.
	 */
	private String acb300;//招聘会编号

	private List<AB01CB35DTO> data;//数据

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

	public String getAcb300() {
		return acb300;
	}

	public void setAcb300(String acb300) {
		this.acb300 = acb300;
	}

	public List<AB01CB35DTO> getData() {
		return data;
	}

	public void setData(List<AB01CB35DTO> data) {
		this.data = data;
	}

}
