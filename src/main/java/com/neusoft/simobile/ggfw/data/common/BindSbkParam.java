/*
 * Input for binding a card: the card number and the holder's ID number, checked by valid() before
 * use.
 */
package com.neusoft.simobile.ggfw.data.common;

import android.text.TextUtils;

import com.neusoft.simobile.ggfw.comm.DataInspector;

public class BindSbkParam {
	// 社保卡号
	private String sbk;
	// 社保卡绑定人身份证号
	private String idcard;

	public String getSbk() {
		return sbk;
	}

	public void setSbk(String sbk) {
		this.sbk = sbk;
	}

	public String getIdcard() {
		return idcard;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	/**
	 * 参数正确
	 */
	public static final int CODE_VALID = 0;
	/**
	 * 社保卡号为空
	 */
	public static final int CODE_EMPTY_SBK = -1;
	/**
	 * 身份证号有误
	 */
	public static final int CODE_ERROR_IDCARD = -2;

	/**
	 * Checks run in order and stop at the first failure. For an empty sbk and a bad idcard, only
	 * CODE_EMPTY_SBK is returned. TextUtils.isEmpty treats null as empty.
	 */
	public int valid() {
		if (TextUtils.isEmpty(sbk))
			return CODE_EMPTY_SBK;
		if (!DataInspector.idcard(idcard))
			return CODE_ERROR_IDCARD;
		return CODE_VALID;
	}

	@Override
	public String toString() {
		// Begins with Object's default class-and-hash text, followed by the two field values.
		return super.toString() + "sbk:" + sbk + ";idcard:" + idcard;
	}

}
