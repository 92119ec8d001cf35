/*
 * Carries the designated medical institution query in both directions. The caller sets the page
 * number, page size and the name, address and jbjg filters, and the reply fills in the total count
 * and the YlMedicalInstitutionBean rows for the requested page. Every accessor only stores or
 * returns its field.
 */
package com.neusoft.simobile.ggfw.data.fwjg;

import java.util.List;

/**
 * 医保定点医疗机构分页查询参数与结果（/g/jgxx.action）。
 */
public class YlMedicalInstitutionParamBean {

	private int total;//总记录数

	private int pagesize;//每页记录条数

	private int pageno;//页码

	/**
	 * All three filters are plain Strings that are null until set, and the class never checks or
	 * combines them.
	 */
	private String name;//机构名称

	private String address;//地址

	private String jbjg;//经办机构

	private List<YlMedicalInstitutionBean> data;//数据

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

	public List<YlMedicalInstitutionBean> getData() {
		return data;
	}

	public void setData(List<YlMedicalInstitutionBean> data) {
		this.data = data;
	}
}
