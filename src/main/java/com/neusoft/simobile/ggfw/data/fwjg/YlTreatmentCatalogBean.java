/*
 * Holds one treatment item catalog entry as eight text fields with plain accessors. Unlike most
 * other beans in this package it has no baz001 field.
 */
package com.neusoft.simobile.ggfw.data.fwjg;

public class YlTreatmentCatalogBean {
	
	private String aaz231;//诊疗项目固定编码
	private String aka065;//诊疗项目等级
	private String aka063;//一级自负比例
	private String bka611;//特检、特管标志
	private String aka068;//限制使用标记
	
	private String aab301;//社保统筹区
	/**
	 * The start and end dates are separate strings, and nothing here checks that either is set or
	 * that the start comes first. A caller testing whether a date falls in the range must parse
	 * both and decide what a null end means.
	 */
	private String aka091;//起始支付日期
	private String aka090;//终止支付日期
	
	
	
	public String getAaz231() {
		return aaz231;
	}
	public void setAaz231(String aaz231) {
		this.aaz231 = aaz231;
	}
	public String getAka090() {
		return aka090;
	}
	public void setAka090(String aka090) {
		this.aka090 = aka090;
	}
	public String getAka091() {
		return aka091;
	}
	public void setAka091(String aka091) {
		this.aka091 = aka091;
	}
	public String getAka063() {
		return aka063;
	}
	public void setAka063(String aka063) {
		this.aka063 = aka063;
	}
	public String getAka065() {
		return aka065;
	}
	public void setAka065(String aka065) {
		this.aka065 = aka065;
	}
	public String getAka068() {
		return aka068;
	}
	public void setAka068(String aka068) {
		this.aka068 = aka068;
	}
	public String getBka611() {
		return bka611;
	}
	public void setBka611(String bka611) {
		this.bka611 = bka611;
	}
	public String getAab301() {
		return aab301;
	}
	public void setAab301(String aab301) {
		this.aab301 = aab301;
	}

}
