/*
 * Holds one consumption detail line as eleven strings: date, type, hospital, total amount and the
 * split across payment sources. Each field has a getter and setter with no validation, and
 * equality is by identity.
 */
package com.neusoft.simobile.ggfw.data.shbx.ylbx;

public class YlXfMxDetailBean {
	private String Fsrq;// 发生日期
	private String Type;// 类型
	private String Yymc;// 医院名称
	/**
	 * Nothing in the class relates this total to the payment-source fields below, so any sum check
	 * is left to callers.
	 */
	private String TotalCount;// 消费金额
	private String Jbzhzf;// 个人账户支付
	private String Bczhzf;// 补充账户支付
	private String Bzzhzf;// 保障账户支付
	private String Jbtczf;// 基本统筹支付
	private String Bzjjzf;// 保障基金支付
	private String Zf;// 自付金额
	private String Qtzf;// 其他支付

	public String getFsrq() {
		return Fsrq;
	}

	public void setFsrq(String fsrq) {
		// The parameter differs from the field only in letter case, so the bare assignment targets
		// the field; giving the parameter the field's exact name would turn this into a
		// self-assignment.
		Fsrq = fsrq;
	}

	public String getType() {
		return Type;
	}

	public void setType(String type) {
		Type = type;
	}

	public String getYymc() {
		return Yymc;
	}

	public void setYymc(String yymc) {
		Yymc = yymc;
	}

	public String getTotalCount() {
		return TotalCount;
	}

	public void setTotalCount(String totalCount) {
		TotalCount = totalCount;
	}

	public String getJbzhzf() {
		return Jbzhzf;
	}

	public void setJbzhzf(String jbzhzf) {
		Jbzhzf = jbzhzf;
	}

	public String getBczhzf() {
		return Bczhzf;
	}

	public void setBczhzf(String bczhzf) {
		Bczhzf = bczhzf;
	}

	public String getBzzhzf() {
		return Bzzhzf;
	}

	public void setBzzhzf(String bzzhzf) {
		Bzzhzf = bzzhzf;
	}

	public String getJbtczf() {
		return Jbtczf;
	}

	public void setJbtczf(String jbtczf) {
		Jbtczf = jbtczf;
	}

	public String getBzjjzf() {
		return Bzjjzf;
	}

	public void setBzjjzf(String bzjjzf) {
		Bzjjzf = bzjjzf;
	}

	public String getZf() {
		return Zf;
	}

	public void setZf(String zf) {
		Zf = zf;
	}

	public String getQtzf() {
		return Qtzf;
	}

	public void setQtzf(String qtzf) {
		Qtzf = qtzf;
	}

}
