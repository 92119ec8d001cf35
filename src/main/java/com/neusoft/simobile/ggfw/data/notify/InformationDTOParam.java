/*
 * Carries one page of notices in both directions. The caller sets the page number, page size and
 * itype, and the reply fills in the total count and that page's InformationDTO rows. The accessors
 * only store and return values.
 */
package com.neusoft.simobile.ggfw.data.notify;

import java.util.List;

/**
 * 通知信息分页查询参数与结果（/info/notice.action）。
 */
public class InformationDTOParam {

	private int total;//总记录数

	private int pagesize;//每页记录条数

	private int pageno;//页码

	/**
	 * Selects which kind of notice is listed. It is null until set, and its text is passed on
	 * unchanged.
	 */
	private String itype;//信息类别

	private List<InformationDTO> data;//数据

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

	public String getItype() {
		return itype;
	}

	public void setItype(String itype) {
		this.itype = itype;
	}

	public List<InformationDTO> getData() {
		return data;
	}

	public void setData(List<InformationDTO> data) {
		this.data = data;
	}
}
