/*
 * Holds one year's snapshot of a medical personal account: the update time, the year, the balance,
 * and nine running totals. The totals are split into basic, supplementary and guarantee parts
 * across deposits, transfers and pooled fund spending. The accessors only store and return values.
 */
package com.neusoft.simobile.ggfw.data.medic;

/**
 * 医疗个人账户
 */
public class KC02 {
	/**
	 * Stored as text, not parsed into a date.
	 */
	private String gxsj;//更新时间
	private String aae001;//年度
	/**
	 * All money amounts are Strings, so callers must parse them before doing arithmetic or
	 * comparisons. The class never derives the balance from the totals below it.
	 */
	private String bkc010;//账户余额
	/**
	 * The bkc020, bkc021 and bkc022 fields follow the same basic, supplementary and guarantee
	 * order as bkc030 to bkc032 and bkc033 to bkc035, so the last digit lines up the parts across
	 * all three groups.
	 */
	private String bkc020;//累计交存-基本
	private String bkc021;//累计交存-补充
	private String bkc022;//累计交存-保障
	private String bkc030;//累计划转-基本
	private String bkc031;//累计划转-补充
	private String bkc032;//累计划转-保障
	private String bkc033;//累计统筹基金支出-基本
	private String bkc034;//累计统筹基金支出-补充
	private String bkc035;//累计统筹基金支出-保障

	public String getGxsj() {
		return gxsj;
	}

	public void setGxsj(String gxsj) {
		this.gxsj = gxsj;
	}

	public String getAae001() {
		return aae001;
	}

	public void setAae001(String aae001) {
		this.aae001 = aae001;
	}

	public String getBkc010() {
		return bkc010;
	}

	public void setBkc010(String bkc010) {
		this.bkc010 = bkc010;
	}

	public String getBkc020() {
		return bkc020;
	}

	public void setBkc020(String bkc020) {
		this.bkc020 = bkc020;
	}

	public String getBkc021() {
		return bkc021;
	}

	public void setBkc021(String bkc021) {
		this.bkc021 = bkc021;
	}

	public String getBkc022() {
		return bkc022;
	}

	public void setBkc022(String bkc022) {
		this.bkc022 = bkc022;
	}

	public String getBkc030() {
		return bkc030;
	}

	public void setBkc030(String bkc030) {
		this.bkc030 = bkc030;
	}

	public String getBkc031() {
		return bkc031;
	}

	public void setBkc031(String bkc031) {
		this.bkc031 = bkc031;
	}

	public String getBkc032() {
		return bkc032;
	}

	public void setBkc032(String bkc032) {
		this.bkc032 = bkc032;
	}

	public String getBkc033() {
		return bkc033;
	}

	public void setBkc033(String bkc033) {
		this.bkc033 = bkc033;
	}

	public String getBkc034() {
		return bkc034;
	}

	public void setBkc034(String bkc034) {
		this.bkc034 = bkc034;
	}

	public String getBkc035() {
		return bkc035;
	}

	public void setBkc035(String bkc035) {
		this.bkc035 = bkc035;
	}
}
