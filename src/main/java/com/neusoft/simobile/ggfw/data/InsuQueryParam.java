/*
 * Insurance query filter holding a yyyyMM range or a count of recent months.
 */
package com.neusoft.simobile.ggfw.data;

/**
 * 保险查询参数：起止年月(yyyyMM)或最近月数，均为空时查询全部
 * 
 */
public class InsuQueryParam {

	private String st;// 开始年月
	private String et;// 截止年月
	/**
	 * An int, so it is 0 when never set, while st and et stay null.
	 */
	private int month;// 最近月数

	public String getSt() {
		return st;
	}

	public void setSt(String st) {
		this.st = st;
	}

	public String getEt() {
		return et;
	}

	public void setEt(String et) {
		this.et = et;
	}

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

}
