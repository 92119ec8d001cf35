/*
 * Serves as request and reply of a paged query. Page number, page size and the yyyyMM month range
 * are caller inputs, and total and data come from the reply. No field is validated, ints default
 * to 0 and data defaults to null.
 */
package com.neusoft.simobile.ggfw.data.shbx.ylbx;

import java.util.List;

/**
 * 分页查询的请求与应答：请求带页码、每页条数及起止年月，应答带总记录数和本页公务员医疗补助缴费明细。
 */
public class K_GWYJFMXDTOParam {
	private int total;//总记录数
	private int pagesize;//每页记录条数
	private int pageno;//页码
	private String starttime;//开始年月（yyyyMM）
	private String endtime;//截止年月（yyyyMM）
	private List<K_GWYJFMXDTO> data;//数据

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

	public List<K_GWYJFMXDTO> getData() {
		return data;
	}

	/**
	 * Assigns the list by reference, so this bean and the caller share one list object.
	 */
	public void setData(List<K_GWYJFMXDTO> data) {
		this.data = data;
	}
}
