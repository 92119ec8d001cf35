/*
 * Carries one drug catalog entry as fourteen text fields with plain accessors. No method reads
 * another field or converts a value, so ratios, amounts, units and flags all come in and go out as
 * strings, and each is null by default.
 */
package com.neusoft.simobile.ggfw.data.fwjg;

public class YlDrugCatalogBean {
	
	private String baz001;
	private String asa100;//坡度
	private String aka030;//通用名称
	
	
	private String aka060;//药品注册名称
	private String aka061;//药品学名/商品名/转换商品名
	/**
	 * This ratio and the ratios and amounts below are strings, so any arithmetic or comparison
	 * needs the caller to parse them and to deal first with null or non-numeric text.
	 */
	private String aka032;//一次单位支付比例
	
	/**
	 * The first-level and second-level ratios are separate fields, and nothing here relates them
	 * or checks that they fall in any range.
	 */
	private String aka063;//一级自负比例
	private String aka064;//一级自负金额
	private String aka065;//二级自负比例
	/**
	 * The flag is text, not a boolean, so callers must test it by string comparison.
	 */
	private String aka067;//一次性标记
	private String aka070;//剂量单位
	
	private String aka109;//一个支付段内一次限制金额
	private String asa101;//拦点
	private String aab301;//统筹区
	
	
	
	/**
	 * Accessors are declared in a different order from the fields, and each one only reads or
	 * writes its own field.
	 */
	public String getAka064() {
		return aka064;
	}
	public void setAka064(String aka064) {
		this.aka064 = aka064;
	}
	public String getAka070() {
		return aka070;
	}
	public void setAka070(String aka070) {
		this.aka070 = aka070;
	}
	public String getBaz001() {
		return baz001;
	}
	public void setBaz001(String baz001) {
		this.baz001 = baz001;
	}
	public String getAsa100() {
		return asa100;
	}
	public void setAsa100(String asa100) {
		this.asa100 = asa100;
	}
	public String getAka032() {
		return aka032;
	}
	public void setAka032(String aka032) {
		this.aka032 = aka032;
	}
	public String getAka060() {
		return aka060;
	}
	public void setAka060(String aka060) {
		this.aka060 = aka060;
	}
	public String getAka030() {
		return aka030;
	}
	public void setAka030(String aka030) {
		this.aka030 = aka030;
	}
	public String getAka061() {
		return aka061;
	}
	public void setAka061(String aka061) {
		this.aka061 = aka061;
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
	public String getAka067() {
		return aka067;
	}
	public void setAka067(String aka067) {
		this.aka067 = aka067;
	}
	public String getAka109() {
		return aka109;
	}
	public void setAka109(String aka109) {
		this.aka109 = aka109;
	}
	public String getAsa101() {
		return asa101;
	}
	public void setAsa101(String asa101) {
		this.asa101 = asa101;
	}
	public String getAab301() {
		return aab301;
	}
	public void setAab301(String aab301) {
		this.aab301 = aab301;
	}

}
