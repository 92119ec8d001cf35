package com.neusoft.si.mobile.busi.data;

public class MedicResultData {

	public String time;// 费用归属期
	public String money;// 个人账户支出
	public String balance;// 个人账户余额
	/**
	 * In or Out tells which set of fields below is meaningful for this row.
	 */
	public MedicResultType type;// 类型
	/** 参保信息 */
	public String injectType;// 险种类型
	public String wages;// 缴费基数
	public String commits;// 缴费月数

	public enum MedicResultType {
		In, Out
	}

}
