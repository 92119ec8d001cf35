/*
 * Carries one page of personnel archive records in both directions. The caller sets the page
 * number, page size, the name aac003 and the ID number aac002, and the reply fills in the total
 * count and that page's RsrcDTO rows. The accessors only store and return values.
 */
package com.neusoft.simobile.ggfw.data.rsrc;

import java.util.List;

/**
 * 一页查询结果：既是请求条件（页码、每页条数、姓名、身份证号），也是服务器的应答（总记录数和本页数据）。
 * 人事人才档案，每行一个 RsrcDTO。
 */
public class Rsrcbean {

	private int total;//总记录数

	private int pagesize;//每页记录条数

	private int pageno;//页码

	/**
	 * Both search fields are Strings that stay null until set, and the class never checks that the
	 * name matches the ID number.
	 */
	private String aac003;//姓名

	private String aac002;//身份证号

	private List<RsrcDTO> data;//数据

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

	public String getAac003() {
		return aac003;
	}

	public void setAac003(String aac003) {
		this.aac003 = aac003;
	}

	public String getAac002() {
		return aac002;
	}

	public void setAac002(String aac002) {
		this.aac002 = aac002;
	}

	public List<RsrcDTO> getData() {
		return data;
	}

	public void setData(List<RsrcDTO> data) {
		this.data = data;
	}

}
