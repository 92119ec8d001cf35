/*
 * Plain mutable holder of five string values, each with a getter and setter and no validation; it
 * defines no equals or hashCode, so instances compare by identity, and unlike K_MXBXXDTO it is not
 * Serializable.
 */
package com.neusoft.simobile.ggfw.data.shbx.ylbx;

public class YlPayDetailBean {
	private String skssq;
	private String jfjs;
	private String yjje;
	private String hzhje;
	private String jfbz;

	public String getSkssq() {
		return skssq;
	}

	public void setSkssq(String skssq) {
		this.skssq = skssq;
	}

	public String getJfjs() {
		return jfjs;
	}

	public void setJfjs(String jfjs) {
		this.jfjs = jfjs;
	}

	public String getYjje() {
		return yjje;
	}

	public void setYjje(String yjje) {
		this.yjje = yjje;
	}

	public String getHzhje() {
		return hzhje;
	}

	public void setHzhje(String hzhje) {
		this.hzhje = hzhje;
	}

	public String getJfbz() {
		return jfbz;
	}

	public void setJfbz(String jfbz) {
		this.jfbz = jfbz;
	}

}
