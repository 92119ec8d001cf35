/*
 * Represents one basic pension adjustment record: person and insurance identifiers, the adjustment
 * and pre-adjustment amounts, the date of each approval step, operator codes and status flags. All
 * twenty fields are Strings with plain accessors that store or return the given value, so dates,
 * amounts and flags are neither parsed nor checked, and each starts null.
 */
package com.neusoft.simobile.ggfw.data.shbx.yalbx;

/**
 * Uses identity equality and is not Serializable, so records match only by reference.
 */
public class YalTreatmentAdjustBean {
	//    <baz001>业务标识号</baz001>
	private String baz001;
	//    <aac001>个人编号</aac001>
	private String aac001;
	//    <aac003>姓名</aac003>
	private String aac003;
	//    <aae140>险种类型</aae140>
	private String aae140;
	/*  <aae001>收集年度</aae001>*/
	private String aae001;
	/*  <bic830>待遇调整批次</bic830>  */
	private String bic830;
	/*  <aic002>基本养老金调整</aic002>*/
	private String aic002;
	/*  <aic191>调整日期</aic191> */
	private String aic191;
	/*  <aic192>执行日期</aic192>  */
	private String aic192;
	/*  <aic193>审核日期</aic193>*/
	private String aic193;
	/* <aic194>通知打印日期</aic194>*/
	private String aic194;
	/* <aic195>领导审批日期</aic195>*/
	private String aic195;
	/* <aic196>局长审批日期</aic196>*/
	private String aic196;
	/* <aic197>录入人员代码</aic197>*/
	private String aic197;
	/* <aic198>审核人员代码</aic198>*/
	private String aic198;
	/* <aic186>是否执行</aic186>*/
	private String aic186;
	/* <aic187>是否审核</aic187>*/
	private String aic187;
	/* <aic188>是否局长审批</aic188>*/
	private String aic188;
	/* <aic189>是否写通知</aic189>*/
	private String aic189;
	/* <aic142>调整前基本养老金</aic142>*/
	private String aic142;


	public String getBaz001() {
		return baz001;
	}

	public void setBaz001(String baz001) {
		this.baz001 = baz001;
	}

	public String getAac001() {
		return aac001;
	}

	public void setAac001(String aac001) {
		this.aac001 = aac001;
	}

	/**
	 * Holds the person's name as given; no trimming or length limit is applied.
	 */
	public String getAac003() {
		return aac003;
	}

	public void setAac003(String aac003) {
		this.aac003 = aac003;
	}

	public String getAae140() {
		return aae140;
	}

	public void setAae140(String aae140) {
		this.aae140 = aae140;
	}

	public String getAae001() {
		return aae001;
	}

	public void setAae001(String aae001) {
		this.aae001 = aae001;
	}

	public String getBic830() {
		return bic830;
	}

	public void setBic830(String bic830) {
		this.bic830 = bic830;
	}

	/**
	 * The adjustment is not combined with aic142 here, so any new amount must be worked out by the
	 * caller from the two strings.
	 */
	public String getAic002() {
		return aic002;
	}

	public void setAic002(String aic002) {
		this.aic002 = aic002;
	}

	/**
	 * Date fields are plain text in whatever format the setter received; no order between them,
	 * such as adjustment before execution, is enforced.
	 */
	public String getAic191() {
		return aic191;
	}

	public void setAic191(String aic191) {
		this.aic191 = aic191;
	}

	public String getAic192() {
		return aic192;
	}

	public void setAic192(String aic192) {
		this.aic192 = aic192;
	}

	public String getAic193() {
		return aic193;
	}

	public void setAic193(String aic193) {
		this.aic193 = aic193;
	}

	public String getAic194() {
		return aic194;
	}

	public void setAic194(String aic194) {
		this.aic194 = aic194;
	}

	public String getAic195() {
		return aic195;
	}

	public void setAic195(String aic195) {
		this.aic195 = aic195;
	}

	public String getAic196() {
		return aic196;
	}

	public void setAic196(String aic196) {
		this.aic196 = aic196;
	}

	public String getAic197() {
		return aic197;
	}

	public void setAic197(String aic197) {
		this.aic197 = aic197;
	}

	public String getAic198() {
		return aic198;
	}

	public void setAic198(String aic198) {
		this.aic198 = aic198;
	}

	/**
	 * Flag fields are raw strings rather than booleans, so a caller must compare them against the
	 * values its data source uses; null means the flag was never set.
	 */
	public String getAic186() {
		return aic186;
	}

	public void setAic186(String aic186) {
		this.aic186 = aic186;
	}

	public String getAic187() {
		return aic187;
	}

	public void setAic187(String aic187) {
		this.aic187 = aic187;
	}

	public String getAic188() {
		return aic188;
	}

	public void setAic188(String aic188) {
		this.aic188 = aic188;
	}

	public String getAic189() {
		return aic189;
	}

	public void setAic189(String aic189) {
		this.aic189 = aic189;
	}

	/**
	 * Returns the pre-adjustment amount exactly as set, or null if absent.
	 */
	public String getAic142() {
		return aic142;
	}

	public void setAic142(String aic142) {
		this.aic142 = aic142;
	}



}
