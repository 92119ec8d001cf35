/*
 * Holds one person's basic record as twelve String fields, each reached only through its own
 * getter and setter, with no validation or conversion. Dates, codes and flags are stored as text
 * exactly as set, so callers must parse dates or map codes themselves. Since the class is
 * Serializable, every field is written when an instance is serialized, and any field may be null.
 */
package com.neusoft.simobile.ggfw.data.shbx.yalbx;

import java.io.Serializable;

/**
 * AC01 人员基本信息
 */
public class AC01DTO implements Serializable {
	/**
	 * Fixing the version id means the JVM does not derive one from the class shape, so adding a
	 * field does not by itself break reading data serialized earlier.
	 */
	private static final long serialVersionUID = 1L;

	private String aac001;//个人编号
	private String aae135;//身份证号
	private String aac003;//姓名
	private String aac004;//性别
	private String aac005;//民族
	private String bac136;//灵活就业标志
	/**
	 * Kept as a string, so its format is whatever the source sent; parse it before comparing dates
	 * or computing an age.
	 */
	private String aac006;//出生日期
	private String aac084;//人员类别
	private String aac007;//参加工作日期
	private String aac013;//用工形式
	private String bkc010;//定点门诊编码
	private String akb021;//定点门诊名称

	public String getAac001() {
		return aac001;
	}

	public void setAac001(String aac001) {
		this.aac001 = aac001;
	}

	public String getAae135() {
		return aae135;
	}

	public void setAae135(String aae135) {
		this.aae135 = aae135;
	}

	public String getAac003() {
		return aac003;
	}

	public void setAac003(String aac003) {
		this.aac003 = aac003;
	}

	public String getAac004() {
		return aac004;
	}

	public void setAac004(String aac004) {
		this.aac004 = aac004;
	}

	public String getAac005() {
		return aac005;
	}

	public void setAac005(String aac005) {
		this.aac005 = aac005;
	}

	public String getBac136() {
		return bac136;
	}

	public void setBac136(String bac136) {
		this.bac136 = bac136;
	}

	public String getAac006() {
		return aac006;
	}

	public void setAac006(String aac006) {
		this.aac006 = aac006;
	}

	public String getAac084() {
		return aac084;
	}

	public void setAac084(String aac084) {
		this.aac084 = aac084;
	}

	public String getAac007() {
		return aac007;
	}

	public void setAac007(String aac007) {
		this.aac007 = aac007;
	}

	public String getAac013() {
		return aac013;
	}

	public void setAac013(String aac013) {
		this.aac013 = aac013;
	}

	public String getBkc010() {
		return bkc010;
	}

	public void setBkc010(String bkc010) {
		this.bkc010 = bkc010;
	}

	public String getAkb021() {
		return akb021;
	}

	public void setAkb021(String akb021) {
		this.akb021 = akb021;
	}
}
