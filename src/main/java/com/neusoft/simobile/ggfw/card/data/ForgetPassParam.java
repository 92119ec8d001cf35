/*
 * Holds the inputs of a password recovery or reset request: phone, username, an SMS code, a
 * recovery type and a nested UserRegInfo with the registration details. It is a plain bean with no
 * checks, so each field is null until set and each getter returns exactly what its setter stored.
 */
package com.neusoft.simobile.ggfw.card.data;

/**
 * 找回/重置密码参数
 * 
 */
public class ForgetPassParam {

	private String phone;
	private String username;
	// 短信验证码
	private String code;
	// 找回方式：email 邮箱，question 密保问题
	private String type;
	// 用户注册信息(/common/getUserRegInfo.action 返回；重置时带所填的邮箱或答案)
	private UserRegInfo userInfo;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public UserRegInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserRegInfo userInfo) {
		this.userInfo = userInfo;
	}

}
