/*
 * One object serves as both the paged request and its reply: the caller fills pageno, pagesize and
 * the yyyyMM start and end months, and the reply adds total and the rows of that page in data.
 */
package com.neusoft.simobile.ggfw.activities.shbx.ylbx.dto;

import java.util.List;

/**
 * 分页查询的请求与应答：请求带页码、每页条数及起止年月（经办日期），应答带总记录数和本页报销信息。
 */
public class K_BXXXCX_SJZDTOParam {
	/**
	 * Counts every matching record, so total 45 at pagesize 20 gives 3 pages.
	 */
	private int total;//总记录数
	private int pagesize;//每页记录条数
	private int pageno;//页码
	private String starttime;//开始年月（yyyyMM）
	private String endtime;//截止年月（yyyyMM）
	/**
	 * Null until a reply fills it; it holds at most one page of rows.
	 */
	private List<K_BXXXCX_SJZDTO> data;//数据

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

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public List<K_BXXXCX_SJZDTO> getData() {
		return data;
	}

	public void setData(List<K_BXXXCX_SJZDTO> data) {
		this.data = data;
	}
}
