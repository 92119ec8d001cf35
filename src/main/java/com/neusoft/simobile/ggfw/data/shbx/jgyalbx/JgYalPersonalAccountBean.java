/*
 * Holds one personal-account record as twenty-one String fields, each with a plain getter and
 * setter that store and return the value unchanged. Fields default to null, no value is validated
 * or derived, and the class defines no equals, hashCode or toString, so instances compare by
 * identity. It does not implement Serializable.
 */
package com.neusoft.simobile.ggfw.data.shbx.jgyalbx;

/**
 * 个人账户信息bean，字段名沿用社保数据项编码
 * 
 */
public class JgYalPersonalAccountBean {

	/**
	 * The name aac001 also appears in each of the other four beans in this package, and baz001 in
	 * three of them.
	 */
	private String aac001;
	private String aae001;
	private String aic040;
	private String aic041;
	private String aic042;
	private String bic400;
	private String aic043;
	private String aic044;
	private String aic045;
	private String bic401;
	private String aic058;
	private String aic059;
	private String aic072;
	private String aic073;
	private String aic074;
	private String aic075;
	private String aic076;
	private String aic077;
	private String aic079;
	private String aic080;
	private String baz001;

	/**
	 * The accessors start with baz001 although that field is declared last; accessor order carries
	 * no meaning for the class.
	 */
	public String getBaz001() {
		return baz001;
	}

	public void setBaz001(String baz001) {
		this.baz001 = baz001;
	}

	public String getAac001() {
		return aac001;
	}

	/**
	 * No check is made on the argument: null, empty or ill-formed text is stored as is and
	 * returned unchanged by the matching getter.
	 */
	public void setAac001(String aac001) {
		this.aac001 = aac001;
	}

	public String getAae001() {
		return aae001;
	}

	public void setAae001(String aae001) {
		this.aae001 = aae001;
	}

	public String getAic040() {
		return aic040;
	}

	public void setAic040(String aic040) {
		this.aic040 = aic040;
	}

	public String getAic041() {
		return aic041;
	}

	public void setAic041(String aic041) {
		this.aic041 = aic041;
	}

	public String getAic042() {
		return aic042;
	}

	public void setAic042(String aic042) {
		this.aic042 = aic042;
	}

	public String getBic400() {
		return bic400;
	}

	public void setBic400(String bic400) {
		this.bic400 = bic400;
	}

	public String getAic043() {
		return aic043;
	}

	public void setAic043(String aic043) {
		this.aic043 = aic043;
	}

	public String getAic044() {
		return aic044;
	}

	public void setAic044(String aic044) {
		this.aic044 = aic044;
	}

	public String getAic045() {
		return aic045;
	}

	public void setAic045(String aic045) {
		this.aic045 = aic045;
	}

	public String getBic401() {
		return bic401;
	}

	public void setBic401(String bic401) {
		this.bic401 = bic401;
	}

	public String getAic058() {
		return aic058;
	}

	public void setAic058(String aic058) {
		this.aic058 = aic058;
	}

	public String getAic059() {
		return aic059;
	}

	public void setAic059(String aic059) {
		this.aic059 = aic059;
	}

	public String getAic072() {
		return aic072;
	}

	public void setAic072(String aic072) {
		this.aic072 = aic072;
	}

	public String getAic073() {
		return aic073;
	}

	public void setAic073(String aic073) {
		this.aic073 = aic073;
	}

	public String getAic074() {
		return aic074;
	}

	public void setAic074(String aic074) {
		this.aic074 = aic074;
	}

	public String getAic075() {
		return aic075;
	}

	public void setAic075(String aic075) {
		this.aic075 = aic075;
	}

	public String getAic076() {
		return aic076;
	}

	public void setAic076(String aic076) {
		this.aic076 = aic076;
	}

	public String getAic077() {
		return aic077;
	}

	public void setAic077(String aic077) {
		this.aic077 = aic077;
	}

	public String getAic079() {
		return aic079;
	}

	public void setAic079(String aic079) {
		this.aic079 = aic079;
	}

	public String getAic080() {
		return aic080;
	}

	/**
	 * Like the rest, the last setter replaces any earlier value outright. Partly filled beans are
	 * possible because no constructor or method requires every field to be set.
	 */
	public void setAic080(String aic080) {
		this.aic080 = aic080;
	}

}
