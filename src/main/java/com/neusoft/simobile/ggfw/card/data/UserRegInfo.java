/*
 * Plain bean with no validation that carries an account, sbkh, an email and the four fields mmwt1,
 * wtda1, mmwt2 and wtda2, which form two numbered pairs. The same object serves both for checking
 * registration details and for a password reset, so a caller fills only the fields its step needs
 * and leaves the rest null.
 */
package com.neusoft.simobile.ggfw.card.data;

/**
 * 注册信息校验参数(账号、社保卡号)，也是找回密码时取回的安全问题，以及重置时所填的邮箱或答案
 * 
 */
public class UserRegInfo {

	private String account;
	private String sbkh;
	private String email;
	// 安全问题及答案
	private String mmwt1;
	private String wtda1;
	private String mmwt2;
	private String wtda2;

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

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getMmwt1() {
		return mmwt1;
	}

	public void setMmwt1(String mmwt1) {
		this.mmwt1 = mmwt1;
	}

	public String getWtda1() {
		return wtda1;
	}

	public void setWtda1(String wtda1) {
		this.wtda1 = wtda1;
	}

	public String getMmwt2() {
		return mmwt2;
	}

	public void setMmwt2(String mmwt2) {
		this.mmwt2 = mmwt2;
	}

	public String getWtda2() {
		return wtda2;
	}

	public void setWtda2(String wtda2) {
		this.wtda2 = wtda2;
	}

}
