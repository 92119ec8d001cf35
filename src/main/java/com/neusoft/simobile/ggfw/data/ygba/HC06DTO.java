/*
 * Holds one collective-contract record as plain strings, with a getter and setter per field and no
 * parsing or validation. It implements Serializable with a fixed serialVersionUID, so a serialized
 * copy reads back while the field set stays the same. Counts and dates arrive and stay as text, so
 * any arithmetic or date comparison belongs to the caller.
 */
package com.neusoft.simobile.ggfw.data.ygba;

import java.io.Serializable;

/**
 * 集体合同(HC06)DTO，全部为字符串，代码项(ahc06p、ahc303)经 CodeList 翻译后显示。
 */
public class HC06DTO implements Serializable {

	/**
	 * Kept explicit so the stream version does not change when the class is edited in ways that
	 * keep its fields.
	 */
	private static final long serialVersionUID = 1L;

	private String aab004;//单位名称
	private String ahc062;//甲方
	private String aab013;//企业法人代表
	private String ahc063;//甲方协商首席代表
	/**
	 * This and the other counts (ahc068, ahc06e) are text, so an empty or non-numeric value must
	 * be handled wherever they are parsed.
	 */
	private String ahc066;//甲方代表人数
	private String ahc067;//乙方
	private String ahc068;//职工人数
	private String ahc069;//组织名称
	private String ahc06b;//乙方协商首席代表
	private String ahc06e;//乙方代表人数
	/**
	 * Stored in whatever format the server sends; nothing here checks that the start comes before
	 * the end date.
	 */
	private String ahc06k;//合同起始日期
	private String ahc06l;//合同终止日期
	private String ahc06p;//集体合同类型
	private String ahc303;//集体合同是否经劳动行政部门审查

	public String getAab004() {
		return aab004;
	}

	public void setAab004(String aab004) {
		this.aab004 = aab004;
	}

	public String getAhc062() {
		return ahc062;
	}

	public void setAhc062(String ahc062) {
		this.ahc062 = ahc062;
	}

	public String getAab013() {
		return aab013;
	}

	public void setAab013(String aab013) {
		this.aab013 = aab013;
	}

	public String getAhc063() {
		return ahc063;
	}

	public void setAhc063(String ahc063) {
		this.ahc063 = ahc063;
	}

	public String getAhc066() {
		return ahc066;
	}

	public void setAhc066(String ahc066) {
		this.ahc066 = ahc066;
	}

	public String getAhc067() {
		return ahc067;
	}

	public void setAhc067(String ahc067) {
		this.ahc067 = ahc067;
	}

	public String getAhc068() {
		return ahc068;
	}

	public void setAhc068(String ahc068) {
		this.ahc068 = ahc068;
	}

	public String getAhc069() {
		return ahc069;
	}

	public void setAhc069(String ahc069) {
		this.ahc069 = ahc069;
	}

	public String getAhc06b() {
		return ahc06b;
	}

	public void setAhc06b(String ahc06b) {
		this.ahc06b = ahc06b;
	}

	public String getAhc06e() {
		return ahc06e;
	}

	public void setAhc06e(String ahc06e) {
		this.ahc06e = ahc06e;
	}

	public String getAhc06k() {
		return ahc06k;
	}

	public void setAhc06k(String ahc06k) {
		this.ahc06k = ahc06k;
	}

	public String getAhc06l() {
		return ahc06l;
	}

	public void setAhc06l(String ahc06l) {
		this.ahc06l = ahc06l;
	}

	public String getAhc06p() {
		return ahc06p;
	}

	public void setAhc06p(String ahc06p) {
		this.ahc06p = ahc06p;
	}

	public String getAhc303() {
		return ahc303;
	}

	public void setAhc303(String ahc303) {
		this.ahc303 = ahc303;
	}

}
