/*
 * Plain holder for one payment-detail row of five String values, read and written through getters
 * and setters with no validation. Amounts and month counts therefore stay as unparsed text.
 */
package com.neusoft.simobile.ggfw.data.shbx.syubx;

public class SyubxPayDetailBean {

	private String skssq;//税款所属期
	private String jfjs;//缴费基数
	private String yjje;//应缴金额
	private String jfbz;//缴费标识
	private String jfys;//缴费月数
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
	public String getJfbz() {
		return jfbz;
	}
	public void setJfbz(String jfbz) {
		this.jfbz = jfbz;
	}
	public String getJfys() {
		return jfys;
	}
	public void setJfys(String jfys) {
		this.jfys = jfys;
	}

}
