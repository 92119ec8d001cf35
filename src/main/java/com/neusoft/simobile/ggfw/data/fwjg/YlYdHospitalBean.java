/*
 * Holds one hospital record as five text fields with plain accessors. The name and address sit in
 * akb023 and aae035 here, not in aab034 and aae006 as in the institution beans, so code mapping
 * between them must switch field names.
 */
package com.neusoft.simobile.ggfw.data.fwjg;

public class YlYdHospitalBean {
	
	private String baz001;
	private String akb021;//医院编号
	private String akb023;//医院的名称
	private String aae035;//医院的地址
	private String aab301;//统筹区编码

	public String getBaz001() {
		return baz001;
	}

	public void setBaz001(String baz001) {
		this.baz001 = baz001;
	}

	public String getAab301() {
		return aab301;
	}

	public void setAab301(String aab301) {
		this.aab301 = aab301;
	}

	public String getAkb021() {
		return akb021;
	}

	public void setAkb021(String akb021) {
		this.akb021 = akb021;
	}

	public String getAkb023() {
		return akb023;
	}

	public void setAkb023(String akb023) {
		this.akb023 = akb023;
	}

	public String getAae035() {
		return aae035;
	}

	public void setAae035(String aae035) {
		this.aae035 = aae035;
	}

}
