/*
 * Holds a yearly account summary as eleven strings: the year, a balance, and three cumulative
 * groups (deposited, transferred, pooled-fund spending), each split three ways. It has only
 * getters and setters, with no equals, hashCode or checks.
 */
package com.neusoft.simobile.ggfw.data.shbx.ylbx;

public class YlPersonCountBean {
	private String nd;  //年度
	/**
	 * Amounts are kept as text, so nothing here checks that the balance agrees with the cumulative
	 * figures; callers must parse before doing any sums.
	 */
	private String zhye;  //账户余额
	/**
	 * The suffixes jb, bc and bz recur in all three groups for the same three-way split.
	 */
	private String jzjb;  //累计交存-基本
	private String jzbc;  //累计交存-补充
	private String jzbz;  //累计交存-保障
	private String ljhrjb;   //累计划转-基本
	private String ljhrbc;   //累计划转-补充
	private String ljhrbz;   //累计划转-保障
	private String ljzcjb;   //累计统筹基金支出-基本
	private String ljzcbc;   //累计统筹基金支出-补充
	private String ljzcbz;   //累计统筹基金支出-保障

	public String getNd() {
		return nd;
	}

	public void setNd(String nd) {
		this.nd = nd;
	}

	public String getZhye() {
		return zhye;
	}

	public void setZhye(String zhye) {
		this.zhye = zhye;
	}

	public String getJzjb() {
		return jzjb;
	}

	public void setJzjb(String jzjb) {
		this.jzjb = jzjb;
	}

	public String getJzbc() {
		return jzbc;
	}

	public void setJzbc(String jzbc) {
		this.jzbc = jzbc;
	}

	public String getJzbz() {
		return jzbz;
	}

	public void setJzbz(String jzbz) {
		this.jzbz = jzbz;
	}

	public String getLjhrjb() {
		return ljhrjb;
	}

	public void setLjhrjb(String ljhrjb) {
		this.ljhrjb = ljhrjb;
	}

	public String getLjhrbc() {
		return ljhrbc;
	}

	public void setLjhrbc(String ljhrbc) {
		this.ljhrbc = ljhrbc;
	}

	public String getLjhrbz() {
		return ljhrbz;
	}

	public void setLjhrbz(String ljhrbz) {
		this.ljhrbz = ljhrbz;
	}

	public String getLjzcjb() {
		return ljzcjb;
	}

	public void setLjzcjb(String ljzcjb) {
		this.ljzcjb = ljzcjb;
	}

	public String getLjzcbc() {
		return ljzcbc;
	}

	public void setLjzcbc(String ljzcbc) {
		this.ljzcbc = ljzcbc;
	}

	public String getLjzcbz() {
		return ljzcbz;
	}

	public void setLjzcbz(String ljzcbz) {
		this.ljzcbz = ljzcbz;
	}

}
