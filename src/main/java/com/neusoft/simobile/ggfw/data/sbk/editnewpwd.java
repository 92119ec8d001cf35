/*
 * Holds the old password, the new password and the confirmation as plain Strings, plus the message
 * string returned afterwards. Nothing here checks that the new and confirmation values match; any
 * field may be null.
 */
package com.neusoft.simobile.ggfw.data.sbk;

/**
 * 社保卡密码修改参数与结果（/Sbk/eidtnewpwd.do）：原密码、新密码、确认密码，retString 为返回提示。
 */
public class editnewpwd {

	private String old;//原密码

	private String password;//新密码

	private String twpwd;//确认密码

	private String retString;//返回提示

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

	public String getTwpwd() {
		return twpwd;
	}

	public void setTwpwd(String twpwd) {
		this.twpwd = twpwd;
	}

	public String getRetString() {
		return retString;
	}

	public void setRetString(String retString) {
		this.retString = retString;
	}
}
