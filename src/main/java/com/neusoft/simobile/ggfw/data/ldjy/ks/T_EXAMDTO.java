/*
 * Carries one exam's full record between layers as strings, mostly paired start and end times for
 * each stage, plus identifiers, state codes and a place. It is Serializable with a fixed
 * serialVersionUID, and toString prints every field for logging.
 */
package com.neusoft.simobile.ggfw.data.ldjy.ks;

import java.io.Serializable;

/**
 *功能说明：考试添加关联对象信息实体
 */
public class T_EXAMDTO implements Serializable {
	/**   * serialVersionUID*/
	
	
	
	private static final long serialVersionUID = 1L;
	/**考试流水号**/
	private String kslsh;
	/**考试状态**/
	private String kszt;
	/**审批结果**/
	private String sqjg;
	/**考试名称**/
	private String ksmc;
	/***考试类别**/
	private String kslb;
	/**是否就日 免试**/
	private String sfjrms;
	/**考试开始时间**/
	private String kskssj;
	/****考试结束时间**/
	private String kszzsj;
	/**报名开始日期**/
	private String bmkssj;
	/***报名结束时间**/
	private String bmzzsj;
	/**审核开始时间**/
	private String shkssj;
	/**审核结束时间**/
	private String shzzsj;
	/***缴费开始时间**/
	private String jfkssj;
	/**缴费结束时间**/
	private String jfzzsj;
	/**待遇资格证开始时间**/
	private String dyzkzkssj;
	/***待遇资格证结束时间**/
	private String dyzkzzzsj;
	/***开始时间**/
	private String dymstzdkssj;
	/**待遇免试通知单结束时间**/
	private String dymstzdzzsj;
	/**考试发布日期**/
	private String ksfbrq;
	/**办理开始时间**/
	private String bskssj;
	/***办理结束时间**/
	private String bszzsj;
	/***缴费地点**/
	private String jfdd;
	/**办理就停时间**/
	private String bsjtsj;
	/**通讯审核结束时间**/
	private String tjshzzsj;
	/**
	 * The explicit no-argument constructor only calls Object's constructor, so all 24 fields start
	 * null.
	 */
	public T_EXAMDTO() {
		super();
	}
	public String getKslsh() {
		return kslsh;
	}
	public void setKslsh(String kslsh) {
		this.kslsh = kslsh;
	}
	public String getKszt() {
		return kszt;
	}
	public void setKszt(String kszt) {
		this.kszt = kszt;
	}
	public String getSqjg() {
		return sqjg;
	}
	public void setSqjg(String sqjg) {
		this.sqjg = sqjg;
	}
	public String getKsmc() {
		return ksmc;
	}
	public void setKsmc(String ksmc) {
		this.ksmc = ksmc;
	}
	public String getKslb() {
		return kslb;
	}
	public void setKslb(String kslb) {
		this.kslb = kslb;
	}
	public String getSfjrms() {
		return sfjrms;
	}
	public void setSfjrms(String sfjrms) {
		this.sfjrms = sfjrms;
	}
	/**
	 * All times here are Strings, so ordering or range checks between a start and its end must be
	 * done by the caller after parsing in whatever format the data uses.
	 */
	public String getKskssj() {
		return kskssj;
	}
	public void setKskssj(String kskssj) {
		this.kskssj = kskssj;
	}
	public String getKszzsj() {
		return kszzsj;
	}
	public void setKszzsj(String kszzsj) {
		this.kszzsj = kszzsj;
	}
	public String getBmkssj() {
		return bmkssj;
	}
	public void setBmkssj(String bmkssj) {
		this.bmkssj = bmkssj;
	}
	public String getBmzzsj() {
		return bmzzsj;
	}
	public void setBmzzsj(String bmzzsj) {
		this.bmzzsj = bmzzsj;
	}
	public String getShkssj() {
		return shkssj;
	}
	public void setShkssj(String shkssj) {
		this.shkssj = shkssj;
	}
	public String getShzzsj() {
		return shzzsj;
	}
	public void setShzzsj(String shzzsj) {
		this.shzzsj = shzzsj;
	}
	public String getJfkssj() {
		return jfkssj;
	}
	public void setJfkssj(String jfkssj) {
		this.jfkssj = jfkssj;
	}
	public String getJfzzsj() {
		return jfzzsj;
	}
	public void setJfzzsj(String jfzzsj) {
		this.jfzzsj = jfzzsj;
	}
	public String getDyzkzkssj() {
		return dyzkzkssj;
	}
	public void setDyzkzkssj(String dyzkzkssj) {
		this.dyzkzkssj = dyzkzkssj;
	}
	public String getDyzkzzzsj() {
		return dyzkzzzsj;
	}
	public void setDyzkzzzsj(String dyzkzzzsj) {
		this.dyzkzzzsj = dyzkzzzsj;
	}
	public String getDymstzdkssj() {
		return dymstzdkssj;
	}
	public void setDymstzdkssj(String dymstzdkssj) {
		this.dymstzdkssj = dymstzdkssj;
	}
	public String getDymstzdzzsj() {
		return dymstzdzzsj;
	}
	public void setDymstzdzzsj(String dymstzdzzsj) {
		this.dymstzdzzsj = dymstzdzzsj;
	}
	public String getKsfbrq() {
		return ksfbrq;
	}
	public void setKsfbrq(String ksfbrq) {
		this.ksfbrq = ksfbrq;
	}
	public String getBskssj() {
		return bskssj;
	}
	public void setBskssj(String bskssj) {
		this.bskssj = bskssj;
	}
	public String getBszzsj() {
		return bszzsj;
	}
	public void setBszzsj(String bszzsj) {
		this.bszzsj = bszzsj;
	}
	public String getJfdd() {
		return jfdd;
	}
	public void setJfdd(String jfdd) {
		this.jfdd = jfdd;
	}
	public String getBsjtsj() {
		return bsjtsj;
	}
	public void setBsjtsj(String bsjtsj) {
		this.bsjtsj = bsjtsj;
	}
	public String getTjshzzsj() {
		return tjshzzsj;
	}
	public void setTjshzzsj(String tjshzzsj) {
		this.tjshzzsj = tjshzzsj;
	}
	/**
	 * Returns the fixed version number of 1L. Because the number is declared, Java serialization
	 * keeps accepting older streams after fields are added or removed: a missing field becomes
	 * null and an extra one is ignored.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	/**
	 * toString is written out by hand, so a field added to the class will not appear in it until
	 * it is added here too.
	 */
	@Override
	public String toString() {
		// Null fields print as the text null. For example, an object with only kslsh set to A1
		// prints T_EXAMDTO [kslsh=A1, kszt=null, and so on through tjshzzsj=null].
		return "T_EXAMDTO [kslsh=" + kslsh + ", kszt=" + kszt + ", sqjg=" + sqjg + ", ksmc=" + ksmc + ", kslb=" + kslb
				+ ", sfjrms=" + sfjrms + ", kskssj=" + kskssj + ", kszzsj=" + kszzsj + ", bmkssj=" + bmkssj
				+ ", bmzzsj=" + bmzzsj + ", shkssj=" + shkssj + ", shzzsj=" + shzzsj + ", jfkssj=" + jfkssj
				+ ", jfzzsj=" + jfzzsj + ", dyzkzkssj=" + dyzkzkssj + ", dyzkzzzsj=" + dyzkzzzsj + ", dymstzdkssj="
				+ dymstzdkssj + ", dymstzdzzsj=" + dymstzdzzsj + ", ksfbrq=" + ksfbrq + ", bskssj=" + bskssj
				+ ", bszzsj=" + bszzsj + ", jfdd=" + jfdd + ", bsjtsj=" + bsjtsj + ", tjshzzsj=" + tjshzzsj + "]";
	}
	
}//End of class
