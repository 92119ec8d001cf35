/*
 * Mutable holder of eleven String values, each with a getter and setter that store and return it
 * unchanged. Nothing is parsed, formatted or validated, so every value stays text and an unset one
 * reads back as null.
 */
package com.neusoft.simobile.ggfw.data.shbx.cjbx;

/**
 * 缴费信息详细数据bean
 */
public class CjbxPayDetailBean {
	private String Xztype;
	private String Fkssq;
	private String Jfjs;
	private String CountryCzbz;
	private String ProvinceCzbz;
	private String CityCzbz;
	private String XjCzbz;
	private String Yjje;
	private String Hzhye;
	private String Jfbz;
	private String Jfys;
	
	public String getXztype() {
		return Xztype;
	}
	public void setXztype(String xztype) {
		// Like every setter in this class, the assignment is unqualified: it reaches the
		// capitalised field only because the parameter name starts in lowercase. Renaming the
		// parameter to match the field would make it assign to itself.
		Xztype = xztype;
	}
	public String getFkssq() {
		return Fkssq;
	}
	public void setFkssq(String fkssq) {
		Fkssq = fkssq;
	}
	public String getJfjs() {
		return Jfjs;
	}
	public void setJfjs(String jfjs) {
		Jfjs = jfjs;
	}
	public String getCountryCzbz() {
		return CountryCzbz;
	}
	public void setCountryCzbz(String countryCzbz) {
		CountryCzbz = countryCzbz;
	}
	public String getProvinceCzbz() {
		return ProvinceCzbz;
	}
	public void setProvinceCzbz(String provinceCzbz) {
		ProvinceCzbz = provinceCzbz;
	}
	public String getCityCzbz() {
		return CityCzbz;
	}
	public void setCityCzbz(String cityCzbz) {
		CityCzbz = cityCzbz;
	}
	public String getXjCzbz() {
		return XjCzbz;
	}
	public void setXjCzbz(String xjCzbz) {
		XjCzbz = xjCzbz;
	}
	public String getYjje() {
		return Yjje;
	}
	public void setYjje(String yjje) {
		Yjje = yjje;
	}
	public String getHzhye() {
		return Hzhye;
	}
	public void setHzhye(String hzhye) {
		Hzhye = hzhye;
	}
	public String getJfbz() {
		return Jfbz;
	}
	public void setJfbz(String jfbz) {
		Jfbz = jfbz;
	}
	public String getJfys() {
		return Jfys;
	}
	public void setJfys(String jfys) {
		Jfys = jfys;
	}
}
