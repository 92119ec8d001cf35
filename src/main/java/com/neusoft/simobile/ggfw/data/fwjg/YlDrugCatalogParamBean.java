/*
 * Carries the drug catalogue query in both directions. The caller fills in the page number, page
 * size and name keyword, and the reply fills in the total record count and the rows of that page.
 * Each field is read and written only through its own getter and setter, and none of them is
 * validated.
 */
package com.neusoft.simobile.ggfw.data.fwjg;

import java.util.List;

/**
 * 药品目录分页查询参数与结果（/g/ypml.action）。
 */
public class YlDrugCatalogParamBean {

	/**
	 * Until a setter is called, the int fields are 0 and data is null.
	 */
	private int total;//总记录数

	private int pagesize;//每页记录条数

	private int pageno;//页码

	private String name;//药品名称关键字

	private List<YlDrugCatalogBean> data;//数据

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

	public List<YlDrugCatalogBean> getData() {
		return data;
	}

	public void setData(List<YlDrugCatalogBean> data) {
		this.data = data;
	}
}
