/*
 * Plain holder for one card-binding record: phone number, card number, card password and a result
 * code. It does no validation of its own.
 */
package com.neusoft.simobile.ggfw.data.common;

/**
 * 社保卡绑定信息
 * @param phoneno 手机号
 * @param sbkh 社保卡号
 * @param sbkmm 密码
 * @param code 是否原平台返回：0：不在线未有旧平台信息。1：在线信息已修改成功
 */
public class Bdxx {
	private String phoneno;
	private String sbkh;
	private String sbkmm;
	/**
	 * Kept as a String, so the 0 and 1 outcomes described above must be compared as strings, not
	 * as ints.
	 */
	private String code;
	public String getPhoneno() {
		return phoneno;
	}
	public void setPhoneno(String phoneno) {
		this.phoneno = phoneno;
	}
	public String getSbkh() {
		return sbkh;
	}
	public void setSbkh(String sbkh) {
		this.sbkh = sbkh;
	}
	public String getSbkmm() {
		return sbkmm;
	}
	public void setSbkmm(String sbkmm) {
		this.sbkmm = sbkmm;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	
}
