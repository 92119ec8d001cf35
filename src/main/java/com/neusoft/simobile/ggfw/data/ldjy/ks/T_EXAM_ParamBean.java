/*
 * Carries one page of exam records in both directions. The caller sets the page number, page size
 * and the name field, and the reply fills in the total count and the T_EXAMDTO rows. The accessors
 * only store and return values, and nothing is validated.
 */
package com.neusoft.simobile.ggfw.data.ldjy.ks;

import java.util.List;

/**
 * 一页查询结果：既是请求条件（页码、每页条数、身份证号），也是服务器的应答（总记录数和本页数据）。
 * 考试信息，每行一个 T_EXAMDTO。
 */
public class T_EXAM_ParamBean {

	private int total;//总记录数

	private int pagesize;//每页记录条数

	private int pageno;//页码

	/**
	 * Whatever text the caller sets is passed through getName and setName unchanged, and it is
	 * null until set.
	 */
	private String name;//身份证号（我参与的考试）

	private List<T_EXAMDTO> data;//数据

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

	public List<T_EXAMDTO> getData() {
		return data;
	}

	public void setData(List<T_EXAMDTO> data) {
		this.data = data;
	}

}
