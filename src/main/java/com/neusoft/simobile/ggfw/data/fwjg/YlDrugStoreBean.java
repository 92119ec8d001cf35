/*
 * Holds one drug store record as four text fields with plain getters and setters, reusing the
 * field names akb021, aae006 and aab034 from the institution beans in this package without sharing
 * a base type.
 */
package com.neusoft.simobile.ggfw.data.fwjg;

public class YlDrugStoreBean {
	private String baz001;
	private String akb021;//定点药房编号
	private String aae006;//定点药房地址
	private String aab034;//定点药房名称

	public String getBaz001() {
		return baz001;
	}

	public void setBaz001(String baz001) {
		this.baz001 = baz001;
	}

	public String getAkb021() {
		return akb021;
	}

	public void setAkb021(String akb021) {
		this.akb021 = akb021;
	}

	public String getAae006() {
		return aae006;
	}

	public void setAae006(String aae006) {
		this.aae006 = aae006;
	}

	public String getAab034() {
		return aab034;
	}

	public void setAab034(String aab034) {
		this.aab034 = aab034;
	}

}
