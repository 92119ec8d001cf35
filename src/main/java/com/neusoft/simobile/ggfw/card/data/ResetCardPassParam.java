/*
 * Request body for changing a card password: SMS code, current password and new password, all
 * plain strings with no checks in this class.
 */
package com.neusoft.simobile.ggfw.card.data;

/**
 * 修改密码参数
 * 
 */
public class ResetCardPassParam {

	// 短信验证码
	private String code;
	// 原密码
	private String old;
	// 新密码
	private String password;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getOld() {
		return old;
	}

	public void setOld(String old) {
		this.old = old;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
