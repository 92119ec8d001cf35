package com.neusoft.simobile.ggfw.card.data;

/**
 * 注册信息校验参数(账号、社保卡号)
 * 
 */
public class UserRegInfo {

	private String account;
	private String sbkh;

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getSbkh() {
		return sbkh;
	}

	public void setSbkh(String sbkh) {
		this.sbkh = sbkh;
	}

}
