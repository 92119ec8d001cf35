/*
 * Holds one payout row as four Strings. Keeping the account number as text preserves leading zeros
 * that a numeric type would drop.
 */
package com.neusoft.simobile.ggfw.data.shbx.sybx;

/**
 * 失业保险待遇发放明细（一行）
 */
public class Sy_dymx {
	private String aae002;//结算期
	private String aic142;//发放金额
	private String bae419;//发放机构
	private String aae010;//银行账号

	public String getAae002() {
		return aae002;
	}

	public void setAae002(String aae002) {
		this.aae002 = aae002;
	}

	public String getAic142() {
		return aic142;
	}

	public void setAic142(String aic142) {
		this.aic142 = aic142;
	}

	public String getBae419() {
		return bae419;
	}

	public void setBae419(String bae419) {
		this.bae419 = bae419;
	}

	public String getAae010() {
		return aae010;
	}

	public void setAae010(String aae010) {
		this.aae010 = aae010;
	}
}
