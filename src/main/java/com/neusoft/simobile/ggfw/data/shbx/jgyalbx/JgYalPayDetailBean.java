/*
 * Holds one payment-detail record as twenty-three String fields, each reached through a plain
 * getter and setter pair with no checks, conversion or derived values. Every field starts as null
 * and stays null until its setter runs, so any reader of a getter must handle null. The class
 * defines no equals, hashCode or toString of its own, so two instances holding the same values
 * still compare unequal. It does not implement Serializable, so ObjectOutputStream rejects it with
 * NotSerializableException.
 */
package com.neusoft.simobile.ggfw.data.shbx.jgyalbx;

/**
 * 缴费明细bean，字段名沿用社保数据项编码
 * 
 */
public class JgYalPayDetailBean {

	/**
	 * Fields are declared in alphabetical order while the accessors below follow a different
	 * order; nothing in this class depends on either order, so a new field and its accessors can
	 * go anywhere.
	 */
	private String aaa115;
	private String aab001;
	private String aab301;
	private String aac001;
	/**
	 * Values are kept as text exactly as supplied; nothing here parses or validates them, so any
	 * numeric or other interpretation is left to the code that reads the getters.
	 */
	private String aae002;
	private String aae003;
	private String aae020;
	private String aae021;
	private String aae057;
	private String aae080;
	private String aae081;
	private String aae082;
	private String aae083;
	private String aae140;
	private String aae180;
	private String aae202;
	private String asc203;
	private String ase080;
	private String ase081;
	private String ase082;
	private String ase083;
	private String bae152;
	private String baz001;

	public String getAaa115() {
		return aaa115;
	}

	/**
	 * Setters store the given reference directly, including null or an empty string; since String
	 * is immutable, sharing the reference cannot let the caller alter the stored value afterwards.
	 */
	public void setAaa115(String aaa115) {
		this.aaa115 = aaa115;
	}

	public String getAae080() {
		return aae080;
	}

	public void setAae080(String aae080) {
		this.aae080 = aae080;
	}

	public String getAae081() {
		return aae081;
	}

	public void setAae081(String aae081) {
		this.aae081 = aae081;
	}

	public String getAae082() {
		return aae082;
	}

	public void setAae082(String aae082) {
		this.aae082 = aae082;
	}

	public String getAae083() {
		return aae083;
	}

	public void setAae083(String aae083) {
		this.aae083 = aae083;
	}

	public String getAse080() {
		return ase080;
	}

	public void setAse080(String ase080) {
		this.ase080 = ase080;
	}

	public String getAse081() {
		return ase081;
	}

	public void setAse081(String ase081) {
		this.ase081 = ase081;
	}

	public String getAse082() {
		return ase082;
	}

	public void setAse082(String ase082) {
		this.ase082 = ase082;
	}

	public String getAse083() {
		return ase083;
	}

	public void setAse083(String ase083) {
		this.ase083 = ase083;
	}

	public String getAae057() {
		return aae057;
	}

	public void setAae057(String aae057) {
		this.aae057 = aae057;
	}

	public String getAsc203() {
		return asc203;
	}

	public void setAsc203(String asc203) {
		this.asc203 = asc203;
	}

	public String getAab301() {
		return aab301;
	}

	public void setAab301(String aab301) {
		this.aab301 = aab301;
	}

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

	public String getAab001() {
		return aab001;
	}

	public void setAab001(String aab001) {
		this.aab001 = aab001;
	}

	public String getAae140() {
		return aae140;
	}

	public void setAae140(String aae140) {
		this.aae140 = aae140;
	}

	public String getAae002() {
		return aae002;
	}

	public void setAae002(String aae002) {
		this.aae002 = aae002;
	}

	public String getAae003() {
		return aae003;
	}

	public void setAae003(String aae003) {
		this.aae003 = aae003;
	}

	public String getAae180() {
		return aae180;
	}

	public void setAae180(String aae180) {
		this.aae180 = aae180;
	}

	public String getAae020() {
		return aae020;
	}

	public void setAae020(String aae020) {
		this.aae020 = aae020;
	}

	public String getAae021() {
		return aae021;
	}

	public void setAae021(String aae021) {
		this.aae021 = aae021;
	}

	public String getBae152() {
		return bae152;
	}

	public void setBae152(String bae152) {
		this.bae152 = bae152;
	}

	public String getAae202() {
		return aae202;
	}

	/**
	 * Like every setter here, this one overwrites unconditionally: a second call replaces the
	 * first value, and no earlier value is kept.
	 */
	public void setAae202(String aae202) {
		this.aae202 = aae202;
	}
}
