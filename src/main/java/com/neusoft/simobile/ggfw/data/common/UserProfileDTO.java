/*
 * One card bound to an account. The two flags are stored as "1" or "0" strings and read back as
 * booleans.
 */
package com.neusoft.simobile.ggfw.data.common;

import java.io.Serializable;

/**
 * 账号绑定的社保卡
 * 
 */
public class UserProfileDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	// 社保卡绑定人姓名
	private String name;
	// 社保卡绑定人身份证号
	private String idcard;
	// 社保卡号
	private String sbkh;
	// 是否当前使用的社保卡："1"是，"0"否
	private String isDefaultSbk;
	// 是否注册时的本人社保卡："1"是，"0"否
	private String isRegSbk;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIdcard() {
		return idcard;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	public String getSbkh() {
		return sbkh;
	}

	public void setSbkh(String sbkh) {
		this.sbkh = sbkh;
	}

	public boolean isDefaultSbk() {
		// Only the exact string "1" gives true; null, "0" or "true" all give false.
		return "1".equals(isDefaultSbk);
	}

	public void setIsDefaultSbk(String isDefaultSbk) {
		// Takes the raw string, so setIsDefaultSbk("1") makes isDefaultSbk() return true.
		this.isDefaultSbk = isDefaultSbk;
	}

	public boolean isRegSbk() {
		// Same rule as isDefaultSbk: only "1" counts.
		return "1".equals(isRegSbk);
	}

	public void setIsRegSbk(String isRegSbk) {
		this.isRegSbk = isRegSbk;
	}

}
