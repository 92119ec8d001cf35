/*
 * Carries one page of job postings in both directions. The caller sets the page number, page size
 * and four text conditions (aab001, aab004, acb210 and ace201), and the reply fills in the total
 * count and that page's R_CB21DTO rows. Every accessor only stores or returns its field, with no
 * validation.
 */
package com.neusoft.simobile.ggfw.data.ldjy.qzzp;

import java.util.List;

/**
 * 一页查询结果：既是请求条件（页码、每页条数、单位和岗位条件），也是服务器的应答（总记录数和本页数据）。
 * 岗位列表，每行一个 R_CB21DTO。
 */
public class R_CB21DTOParam {

	private int total;//总记录数

	private int pagesize;//每页记录条数

	private int pageno;//页码

	/**
	 * Each of the four conditions is a separate String that stays null until its setter is called.
	 * The class never checks whether the employer number and employer name refer to the same
	 * employer.
	 */
	private String aab001;//单位编号

	private String aab004;//单位名称

	private String acb210;//引荐序号

	private String ace201;//展位号

	private List<R_CB21DTO> data;//数据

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

	public String getAab001() {
		return aab001;
	}

	public void setAab001(String aab001) {
		this.aab001 = aab001;
	}

	public String getAab004() {
		return aab004;
	}

	public void setAab004(String aab004) {
		this.aab004 = aab004;
	}

	public String getAcb210() {
		return acb210;
	}

	public void setAcb210(String acb210) {
		this.acb210 = acb210;
	}

	public String getAce201() {
		return ace201;
	}

	public void setAce201(String ace201) {
		this.ace201 = ace201;
	}

	public List<R_CB21DTO> getData() {
		return data;
	}

	public void setData(List<R_CB21DTO> data) {
		this.data = data;
	}

}
