/*
 * Carries one page of job fairs in both directions. The caller sets the page number, page size,
 * the fair name acb301, and a date range in acb30b and acb30c, and the reply fills in the total
 * count and the R_CB30DTO rows. The accessors only store and return values.
 */
package com.neusoft.simobile.ggfw.data.ldjy.qzzp;

import java.util.List;

/**
 * 一页查询结果：既是请求条件（页码、每页条数、招聘会名称和举办日期区间），也是服务器的应答（总记录数和本页数据）。
 * 招聘会，每行一个 R_CB30DTO。
 */
public class R_CB30DTOParam {

	private int total;//总记录数

	private int pagesize;//每页记录条数

	private int pageno;//页码

	private String acb301;//招聘会名称

	/**
	 * The start and end dates are plain text, stored without parsing, so the class checks neither
	 * their format nor that the start comes before the end.
	 */
	private String acb30b;//开始日期

	private String acb30c;//结束日期

	private List<R_CB30DTO> data;//数据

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

	public String getAcb301() {
		return acb301;
	}

	public void setAcb301(String acb301) {
		this.acb301 = acb301;
	}

	public String getAcb30b() {
		return acb30b;
	}

	public void setAcb30b(String acb30b) {
		this.acb30b = acb30b;
	}

	public String getAcb30c() {
		return acb30c;
	}

	public void setAcb30c(String acb30c) {
		this.acb30c = acb30c;
	}

	public List<R_CB30DTO> getData() {
		return data;
	}

	public void setData(List<R_CB30DTO> data) {
		this.data = data;
	}

}
