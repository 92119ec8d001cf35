/*
 * Static format check that delegates ID-number validation entirely to Tools.isIDNum, adding no
 * null or length test of its own.
 */
package com.neusoft.simobile.ggfw.comm;

import si.fenvomex.util.Tools;

/**
 * 参数数据的格式检查
 */
public class DataInspector {

	/**
	 * 身份证号格式是否正确（15位或18位，含出生日期和校验位检查）
	 */
	public static boolean idcard(String idcard) {
		return Tools.isIDNum(idcard);
	}
}
