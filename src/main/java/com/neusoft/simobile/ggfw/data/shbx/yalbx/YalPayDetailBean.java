/*
 * Holds one payment-detail record as twenty-three String fields, each with a getter and setter
 * that store or return the reference as given. Nothing is validated, parsed or defaulted, so every
 * field stays null until its setter runs, and dates, amounts and codes stay as text. Each accessor
 * touches only its own field, so they can be called in any order.
 */
package com.neusoft.simobile.ggfw.data.shbx.yalbx;

/**
 * Does not override equals or hashCode, so two beans holding identical values compare unequal and
 * cannot stand in for each other as map keys or set members; it is also not Serializable.
 */
public class YalPayDetailBean {
	private String aaa115;//城镇职工的缴费明细和农村居民的缴费明细名称不同
	private String  aae080;//	参保初次缴费时间
	private  String aae081;//	累计中断时间
	private  String aae082;//	累计缴费起始时间
	private  String aae083;//	累计欠费时间
	private  String ase080;//	实际缴费起始时间
	private  String ase081;//	实际欠费时间
	private  String ase082;//	实际中断时间
	private  String ase083;//	实际缴费止时间
	private   String aae057;//	缴费类型
	private   String  asc203;//	收文类型
	private   String aab301;//	所属行政区划
	private   String baz001;//	扩展信息
	private   String aac001;//	个人编号
	private   String aab001;//	单位编号
	private   String aae140;//	险种类型
	private   String aae002;//	征收期号
	private   String aae003;//	征收年月
	/**
	 * The base is kept as text, so callers must parse it before any arithmetic and handle null or
	 * non-numeric input themselves.
	 */
	private   String aae180;//	缴费基数
	private   String aae020;//	截止日期
	private   String aae021;//	实际缴费日期
	private   String bae152;//	操作类型
	private   String aae202;//	到账状态
	/**
	 * Each getter returns exactly what the matching setter last stored, including null or an empty
	 * string; no copy or trimming takes place.
	 */
	public String getAaa115() {
		return aaa115;
	}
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
	/**
	 * Kept separate from aae002 and never reconciled with it here, so setting one does not change
	 * the other.
	 */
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
	public void setAae202(String aae202) {
		this.aae202 = aae202;
	}

	
}
