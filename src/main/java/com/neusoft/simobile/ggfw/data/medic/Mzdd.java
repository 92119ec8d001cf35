/*
 * Groups four string values for one person with plain accessors. Nothing is computed or checked,
 * so the two running totals are whatever the producer supplied, possibly null.
 */
package com.neusoft.simobile.ggfw.data.medic;

public class Mzdd {
	
	private String aac001;//人员编号
	private String mzdd;//门诊度
	private String qfbzlj;//起付标准累计
	private String mztclj;//门诊统筹累计
	public String getAac001() {
		return aac001;
	}
	public void setAac001(String aac001) {
		this.aac001 = aac001;
	}
	public String getMzdd() {
		return mzdd;
	}
	public void setMzdd(String mzdd) {
		this.mzdd = mzdd;
	}
	public String getQfbzlj() {
		return qfbzlj;
	}
	public void setQfbzlj(String qfbzlj) {
		this.qfbzlj = qfbzlj;
	}
	public String getMztclj() {
		return mztclj;
	}
	public void setMztclj(String mztclj) {
		this.mztclj = mztclj;
	}

}
