package com.neusoft.simobile.ggfw.data;

import java.util.Date;

/**
 * 养老账户信息
 * 
 */
public class AgeAccountData {

	private String userkey; // 人员key
	/**
	 * Stored as a Date; per the field note, records usually fall on the 10th of the following
	 * month.
	 */
	private Date time;// 信息产生时间，一般为次月10日为准
	private Date settper;// 账户计息截止年月
	private String unit;// 单位编码
	/**
	 * Amounts are kept as strings, so any arithmetic needs parsing first and must handle null or
	 * non-numeric values.
	 */
	private String wage;// 工资总额
	private String unitcon;// 单位缴费
	private String indcon;// 个人缴费
	/**
	 * Despite the getter name balance, the field note describes a pooled settlement figure.
	 */
	private String balance;// 统筹结算

	/**
	 * @return the userkey
	 */
	public String getUserkey() {
		return userkey;
	}

	/**
	 * @param userkey
	 *            the userkey to set
	 */
	public void setUserkey(String userkey) {
		this.userkey = userkey;
	}

	/**
	 * @return the time
	 */
	public Date getTime() {
		return time;
	}

	/**
	 * @param time
	 *            the time to set
	 */
	public void setTime(Date time) {
		this.time = time;
	}

	/**
	 * @return the settper
	 */
	public Date getSettper() {
		return settper;
	}

	/**
	 * @param settper
	 *            the settper to set
	 */
	public void setSettper(Date settper) {
		this.settper = settper;
	}

	/**
	 * @return the unit
	 */
	public String getUnit() {
		return unit;
	}

	/**
	 * @param unit
	 *            the unit to set
	 */
	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * @return the wage
	 */
	public String getWage() {
		return wage;
	}

	/**
	 * @param wage
	 *            the wage to set
	 */
	public void setWage(String wage) {
		this.wage = wage;
	}

	/**
	 * @return the unitcon
	 */
	public String getUnitcon() {
		return unitcon;
	}

	/**
	 * @param unitcon
	 *            the unitcon to set
	 */
	public void setUnitcon(String unitcon) {
		this.unitcon = unitcon;
	}

	/**
	 * @return the indcon
	 */
	public String getIndcon() {
		return indcon;
	}

	/**
	 * @param indcon
	 *            the indcon to set
	 */
	public void setIndcon(String indcon) {
		this.indcon = indcon;
	}

	/**
	 * @return the balance
	 */
	public String getBalance() {
		return balance;
	}

	/**
	 * @param balance
	 *            the balance to set
	 */
	public void setBalance(String balance) {
		this.balance = balance;
	}

}
