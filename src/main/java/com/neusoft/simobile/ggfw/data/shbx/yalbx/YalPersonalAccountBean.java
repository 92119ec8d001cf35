/*
 * Holds one personal account record: identifiers, per-year transfer, principal and
 * principal-plus-interest figures, and the basic pension interest period, every value as a String.
 * Each getter and setter reads or writes only its own field with no checks, so fields start null
 * and no figure is derived from another.
 */
package com.neusoft.simobile.ggfw.data.shbx.yalbx;

/**
 * Keeps Object's identity equals and hashCode and is not Serializable, so beans that look equal
 * are still distinct objects.
 */
public class YalPersonalAccountBean {
	//<!--业务标识号-->
	private String baz001;
	//<!--个人编号 -->
	private String aac001;
	//<!--个人养老保险账户号-->
	private String aae001;
	//<!--2007年-2014年比较-->
	private String aic040;
	//<!--2015年度-->
	private String aic041;
	//<!--2015年度个人应划转-->
	private String aic042;
	//<!--2015年度个人实际划转-->
	private String bic400;
	//<!--2015年度个人退休前转出-->
	private String aic043;
	//<!--2015年度个人计息本金-->
	private String aic044;
	//<!--2015年度个人本息合计-->
	private String aic045;
	//<!--2015年度个人退休前转入-->
	private String bic401;
	//<!--2016年度-->
	private String aic058;
	//<!--2016年度个人应划转-->
	private String aic059;
	//<!--2016年度个人退休前转出-->
	private String aic072;
	//<!--2016年度个人计息本金-->
	private String aic073;
	//<!--2016年度个人本息合计-->
	private String aic074;
	//<!--基础养老金2016年12月利息-->
	private String aic075;
	//<!--基础养老金计算起始月度-->
	private String aic076;
	//<!--基础养老金计算利息到达年度-->
	private String aic077;
	//<!--基础养老金计算利息到达月度-->
	private String aic079;
	//<!--基础养老本金-->
	private String aic080;
	/**
	 * Returns the stored reference unchanged; null when the setter was never called.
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
	/**
	 * This principal and the total in aic045 are independent fields; the bean never computes
	 * interest, so a caller must keep them consistent.
	 */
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
	/**
	 * Transfer-out, principal and total for the later year mirror the earlier year's fields but
	 * are held separately, so updating one year leaves the other untouched.
	 */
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
	/**
	 * The year and month of the interest end point sit in aic077 and aic079; a caller wanting a
	 * single period must read and combine both.
	 */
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
	/**
	 * The principal text is returned as supplied; parse it before any arithmetic.
	 */
	public String getAic080() {
		return aic080;
	}
	public void setAic080(String aic080) {
		this.aic080 = aic080;
	}

}
