/*
 * Serializable user profile returned by registration and profile edits: account, name, ID number,
 * card number and an error text.
 */
package com.neusoft.simobile.ggfw.data.common;

import java.io.Serializable;

/**
 * 用户个人信息(注册、修改个人信息的返回结果)
 * 
 */
public class UserInfo implements Serializable {

	/**
	 * A fixed serialVersionUID keeps stored copies readable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 错误信息，为空表示成功
	 */
	private String errorinfo;
	private String account;
	private String name;
	private String idcard;
	/**
	 * The card number is kept as a string, so leading zeros survive.
	 */
	private String sbkh;

	public String getErrorinfo() {
		return errorinfo;
	}

	public void setErrorinfo(String errorinfo) {
		this.errorinfo = errorinfo;
	}

	/**
	 * 账号
	 * 
	 * @return
	 */
	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	/**
	 * 姓名
	 * 
	 * @return
	 */
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 身份证
	 * 
	 * @return
	 */
	public String getIdcard() {
		return idcard;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	/**
	 * 社保卡
	 * 
	 * @return
	 */
	public String getSbkh() {
		return sbkh;
	}

	public void setSbkh(String sbkh) {
		this.sbkh = sbkh;
	}

	@Override
	public String toString() {
		// Lists every field with errorinfo last; a null field prints as the word null.
		return "UserInfo [account=" + account + ", name=" + name + ", idcard="
				+ idcard + ", sbkh=" + sbkh + ", errorinfo=" + errorinfo + "]";
	}

}
