/*
 * Holds the two strings func and aae135, set through the constructor or setters, and prints both
 * in toString as "YgbaBaseInfoBean [func=..., aae135=...]".
 */
package com.neusoft.simobile.ggfw.activities.ygba.dto;

public class YgbaBaseInfoBean {
	String func;
	String aae135;
	public String getFunc() {
		return func;
	}
	public void setFunc(String func) {
		this.func = func;
	}
	public String getAae135() {
		return aae135;
	}
	public void setAae135(String aae135) {
		this.aae135 = aae135;
	}
	

	public YgbaBaseInfoBean(String func, String aae135) {
		super();
		this.func = func;
		this.aae135 = aae135;
	}
	@Override
	public String toString() {
		return "YgbaBaseInfoBean [func=" + func + ", aae135=" + aae135 + "]";
	}
	
	

}
