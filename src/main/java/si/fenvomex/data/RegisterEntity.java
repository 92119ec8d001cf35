/*
 * Serializable form bean with account, name, ID card, social security card number and card
 * password, set through plain accessors.
 */
package si.fenvomex.data;

import java.io.Serializable;

/**
 * 用户注册提交的数据（/user/register.action）
 */
public class RegisterEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	// 账号
	private String account;
	// 姓名
	private String name;
	// 身份证号
	private String idcard;
	// 社保卡号
	private String sbkh;
	// 社保卡密码
	private String sbkpwd;

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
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

	public String getSbkpwd() {
		return sbkpwd;
	}

	public void setSbkpwd(String sbkpwd) {
		this.sbkpwd = sbkpwd;
	}
}
