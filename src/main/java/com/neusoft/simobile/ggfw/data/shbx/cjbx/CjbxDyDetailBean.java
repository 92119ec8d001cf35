/*
 * Mutable holder of four String values with plain getters and setters; nothing is checked or
 * converted, and each value starts as null.
 */
package com.neusoft.simobile.ggfw.data.shbx.cjbx;

/**
 * 待遇发放信息详细数据bena
 */
public class CjbxDyDetailBean {
	private String Xztype;
	private String Jsq;
	private String Ffzt;
	private String Dyje;

	public String getXztype() {
		return Xztype;
	}

	public void setXztype(String xztype) {
		// The field is capitalised and the parameter is not, so this bare name is the field.
		Xztype = xztype;
	}

	public String getJsq() {
		return Jsq;
	}

	public void setJsq(String jsq) {
		Jsq = jsq;
	}

	public String getFfzt() {
		return Ffzt;
	}

	public void setFfzt(String ffzt) {
		Ffzt = ffzt;
	}

	public String getDyje() {
		return Dyje;
	}

	public void setDyje(String dyje) {
		Dyje = dyje;
	}

}
