/*
 * Login-side ID check that requires a non-null, exactly 18-character value that Tools.isIDNum also
 * accepts.
 */
package com.neusoft.simobile.ggfw;

import si.fenvomex.util.Tools;

/**
 * 身份证号校验（登录用）
 */
public class IdcardValidator {

	/**
	 * 是否为有效的18位身份证号：地区码、出生日期和校验位都正确
	 */
	public boolean isValidate18Idcard(String idcard) {
		return idcard != null && idcard.length() == 18 && Tools.isIDNum(idcard);
	}
}
