/*
 * Holds one spending record from a medical account. It contains the person number, a sequence
 * number, the date, the category, the hospital name, the total cost, and seven payment parts for
 * each account, fund and out-of-pocket source. Every accessor only stores or returns its field.
 */
package com.neusoft.simobile.ggfw.data.medic;

/**
 * 医疗账户消费明细（一行）
 */
public class KC95 {
	private String aac001;//个人编号
	/**
	 * The sequence number is text, so sorting it as a String puts "10" before "9" unless the
	 * values have equal length.
	 */
	private String bkc001;//顺序号
	/**
	 * The date is kept as unparsed text.
	 */
	private String bkc041;//发生日期
	private String bkc042;//类别
	private String bkc006;//医院名称
	/**
	 * The total and the parts from bkc051 to bkc057 are all Strings, so they must be parsed before
	 * any sum is taken. The class never checks that the parts add up to the total.
	 */
	private String bkc050;//总费用
	private String bkc051;//基本账户支付
	private String bkc052;//补充账户支付
	private String bkc053;//补助账户支付
	private String bkc054;//基本统筹支付
	private String bkc055;//补助基金支付
	private String bkc056;//自费
	private String bkc057;//其它自付

	public String getAac001() {
		return aac001;
	}

	public void setAac001(String aac001) {
		this.aac001 = aac001;
	}

	public String getBkc001() {
		return bkc001;
	}

	public void setBkc001(String bkc001) {
		this.bkc001 = bkc001;
	}

	public String getBkc041() {
		return bkc041;
	}

	public void setBkc041(String bkc041) {
		this.bkc041 = bkc041;
	}

	public String getBkc042() {
		return bkc042;
	}

	public void setBkc042(String bkc042) {
		this.bkc042 = bkc042;
	}

	public String getBkc006() {
		return bkc006;
	}

	public void setBkc006(String bkc006) {
		this.bkc006 = bkc006;
	}

	public String getBkc050() {
		return bkc050;
	}

	public void setBkc050(String bkc050) {
		this.bkc050 = bkc050;
	}

	public String getBkc051() {
		return bkc051;
	}

	public void setBkc051(String bkc051) {
		this.bkc051 = bkc051;
	}

	public String getBkc052() {
		return bkc052;
	}

	public void setBkc052(String bkc052) {
		this.bkc052 = bkc052;
	}

	public String getBkc053() {
		return bkc053;
	}

	public void setBkc053(String bkc053) {
		this.bkc053 = bkc053;
	}

	public String getBkc054() {
		return bkc054;
	}

	public void setBkc054(String bkc054) {
		this.bkc054 = bkc054;
	}

	public String getBkc055() {
		return bkc055;
	}

	public void setBkc055(String bkc055) {
		this.bkc055 = bkc055;
	}

	public String getBkc056() {
		return bkc056;
	}

	public void setBkc056(String bkc056) {
		this.bkc056 = bkc056;
	}

	public String getBkc057() {
		return bkc057;
	}

	public void setBkc057(String bkc057) {
		this.bkc057 = bkc057;
	}
}
