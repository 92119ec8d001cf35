/*
 * Holds one page of GxdaxxDTO results together with paging counters and three query values that
 * share field names with GxdaxxDTO. equals, hashCode and toString cover all seven fields. For the
 * list they delegate to the list's own methods, which call GxdaxxDTO's in turn. So two beans match
 * only when their lists hold equal records in the same order.
 */
package com.neusoft.simobile.ggfw.data.rsrc;

import java.util.List;

public class Gxdaxxbean {
	
	/**
	 * The three int counters stay 0 until set. Nothing here checks that pageno or pagesize is
	 * positive, or that data holds at most pagesize entries.
	 */
	private int total;//总记录数
	
	private int pagesize;//每页记录条数
	
	private int pageno;//页码
	
	private String xm; //姓名
	
	private String bysj;//毕业时间
	
	private String byyx;//毕业院校
	
	private List<GxdaxxDTO> data;//数据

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

	public String getXm() {
		return xm;
	}

	public void setXm(String xm) {
		this.xm = xm;
	}

	public String getBysj() {
		return bysj;
	}

	public void setBysj(String bysj) {
		this.bysj = bysj;
	}

	public String getByyx() {
		return byyx;
	}

	public void setByyx(String byyx) {
		this.byyx = byyx;
	}

	public List<GxdaxxDTO> getData() {
		return data;
	}

	public void setData(List<GxdaxxDTO> data) {
		this.data = data;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((bysj == null) ? 0 : bysj.hashCode());
		result = prime * result + ((byyx == null) ? 0 : byyx.hashCode());
		result = prime * result + ((data == null) ? 0 : data.hashCode());
		// Int fields enter the hash directly, so a pageno of 1 adds 1 at this step, and the later
		// multiplications by 31 carry it into the result.
		result = prime * result + pageno;
		result = prime * result + pagesize;
		result = prime * result + total;
		result = prime * result + ((xm == null) ? 0 : xm.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Gxdaxxbean other = (Gxdaxxbean) obj;
		if (bysj == null) {
			if (other.bysj != null)
				return false;
		} else if (!bysj.equals(other.bysj))
			return false;
		if (byyx == null) {
			if (other.byyx != null)
				return false;
		} else if (!byyx.equals(other.byyx))
			return false;
		if (data == null) {
			if (other.data != null)
				return false;
		} else if (!data.equals(other.data))
			return false;
		if (pageno != other.pageno)
			return false;
		if (pagesize != other.pagesize)
			return false;
		if (total != other.total)
			return false;
		if (xm == null) {
			if (other.xm != null)
				return false;
		} else if (!xm.equals(other.xm))
			return false;
		return true;
	}

	/**
	 * Printing data calls toString on each GxdaxxDTO in the list, so the output grows with the
	 * page size.
	 */
	@Override
	public String toString() {
		return "Gxdaxxbean [total=" + total + ", pagesize=" + pagesize
				+ ", pageno=" + pageno + ", xm=" + xm + ", bysj=" + bysj
				+ ", byyx=" + byyx + ", data=" + data + "]";
	}	
	
}
