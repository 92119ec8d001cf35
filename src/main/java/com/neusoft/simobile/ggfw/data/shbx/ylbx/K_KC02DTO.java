/*
 * Holds one year's account figures as five String fields with plain accessors. Balances and totals
 * are text, so they must be parsed before any arithmetic. Every field is included when an instance
 * is serialized.
 */
package com.neusoft.simobile.ggfw.data.shbx.ylbx;

import java.io.Serializable;

/**
 * KC02 医疗个人账户（一个年度）
 */
public class K_KC02DTO implements Serializable {
	/**
	 * An explicit version id keeps serialized forms readable after fields are added, because the
	 * JVM does not compute a new one.
	 */
	private static final long serialVersionUID = 1L;

	private String aae001;//年度
	private String bkc010;//账户余额
	private String bkc020;//累计交存-基本
	private String bkc030;//累计划转-基本
	private String bkc033;//累计统筹基金支出-基本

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

	public String getBkc030() {
		return bkc030;
	}

	public void setBkc030(String bkc030) {
		this.bkc030 = bkc030;
	}

	public String getBkc033() {
		return bkc033;
	}

	public void setBkc033(String bkc033) {
		this.bkc033 = bkc033;
	}
}
