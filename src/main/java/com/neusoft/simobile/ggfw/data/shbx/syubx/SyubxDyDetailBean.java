/*
 * Plain holder for four benefit-detail String values, with no equality override and no validation.
 */
package com.neusoft.simobile.ggfw.data.shbx.syubx;

public class SyubxDyDetailBean {

    private String   Dyje;  //待遇金额
    private String   Ffzt;
    private String   Jsq; //待遇计算期
    private String   Xztype; //险种类型

    public String getXztype() {
		return Xztype;
	}

	/**
	 * No "this." is needed here because the lower-case parameter name differs from the capitalised
	 * field name, and Java names are case-sensitive.
	 */
	public void setXztype(String xztype) {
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
