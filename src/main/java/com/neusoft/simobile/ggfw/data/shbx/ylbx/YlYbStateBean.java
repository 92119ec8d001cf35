/*
 * Holds two strings, Xztype and YbCurentState, with a getter and setter each; the setters assign
 * the capitalised fields directly because the parameter names differ in case.
 */
package com.neusoft.simobile.ggfw.data.shbx.ylbx;

public class YlYbStateBean {
	private String Xztype;
	private String YbCurentState;

	public String getXztype() {
		return Xztype;
	}

	public void setXztype(String xztype) {
		Xztype = xztype;
	}

	public String getYbCurentState() {
		return YbCurentState;
	}

	public void setYbCurentState(String ybCurentState) {
		YbCurentState = ybCurentState;
	}

}
