/*
 * Holds one medical institution record as six text fields with plain accessors. It has the same
 * five fields as GsMedicalInstitutionBean plus aab301, yet the two classes share no type, so a
 * value must be copied field by field to move from one to the other.
 */
package com.neusoft.simobile.ggfw.data.fwjg;

public class YlMedicalInstitutionBean {
	
	private String baz001;
	private String akb021;//定点医疗机构编号
	private String aae006;//定点医疗机构地址
	private String aab034;//定点医疗机构名称
	private String aka101;//医疗机构等级
	private String aab301;//统筹区（地区）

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

	public String getAka101() {
		return aka101;
	}

	public void setAka101(String aka101) {
		this.aka101 = aka101;
	}

	public String getAab301() {
		return aab301;
	}

	public void setAab301(String aab301) {
		this.aab301 = aab301;
	}

}
