/*
 * Plain holder for one row of account detail: a period, the individual and employer contribution
 * rates, the wage base, each side's contribution amount and the account balance. All of these are
 * kept as strings, each with a matching getter and setter.
 */
package com.neusoft.simobile.ggfw.insu.data;

/**
 * 社保账户详细数据实体
 */
public class AgeResultData {
	/**
	 * 时间
	 */
	private String time;
	/**
	 * 个人缴费比例
	 */
    private String settper;
	/**
	 * 单位缴费比例
	 */
    private String unit;
	/**
	 * 工资基数
	 */
    private String wage;
	/**
	 * 单位缴费
	 */
    private String unitcon;
	/**
	 * 个人缴费
	 */
    private String indcon;
	/**
	 * 账户金额
	 */
    private String balance;
	/**
	 * Each value is stored and returned exactly as given, with no parsing, formatting or null
	 * check, so callers must convert amounts to numbers themselves.
	 */
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getSettper() {
		return settper;
	}
	public void setSettper(String settper) {
		this.settper = settper;
	}
	public String getUnit() {
		return unit;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public String getWage() {
		return wage;
	}
	public void setWage(String wage) {
		this.wage = wage;
	}
	public String getUnitcon() {
		return unitcon;
	}
	public void setUnitcon(String unitcon) {
		this.unitcon = unitcon;
	}
	public String getIndcon() {
		return indcon;
	}
	public void setIndcon(String indcon) {
		this.indcon = indcon;
	}
	public String getBalance() {
		return balance;
	}
	public void setBalance(String balance) {
		this.balance = balance;
	}

}
