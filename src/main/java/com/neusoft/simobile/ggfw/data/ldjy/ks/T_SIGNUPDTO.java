/*
 * Carries one sign-up record as strings, linking an exam serial number to a person's identity
 * number and name together with an approval state code. It is Serializable with a fixed version
 * number and prints all six fields in toString.
 */
package com.neusoft.simobile.ggfw.data.ldjy.ks;

import java.io.Serializable;

/**
 * 功能说明：报名实体对象
 */
public class T_SIGNUPDTO implements Serializable {

	/**serialVersionUID*/
	private static final long serialVersionUID = 1L;
	/**baoming**/
	private String bmlsh;
	/**
	 * Shares its name with the kslsh fields of T_EXAMDTO and T_SIGNUPRESULTDTO, but no class holds
	 * a reference to another, so any match between them depends on the code that fills them.
	 */
	private String kslsh;
	private String bmh;
	/**是否报考 0------未报考   1批准  2不批准**/
	private String bkzt;
	/**身份证号**/
	private String sfzh;
	/**姓名**/
	private String xm;
	public T_SIGNUPDTO() {
		super();
	}
	public String getBmlsh() {
		return bmlsh;
	}
	public void setBmlsh(String bmlsh) {
		this.bmlsh = bmlsh;
	}
	public String getKslsh() {
		return kslsh;
	}
	public void setKslsh(String kslsh) {
		this.kslsh = kslsh;
	}
	public String getBmh() {
		return bmh;
	}
	public void setBmh(String bmh) {
		this.bmh = bmh;
	}
	public String getBkzt() {
		return bkzt;
	}
	/**
	 * The setter accepts any string, including values outside the documented 0/1/2 codes, and
	 * null.
	 */
	public void setBkzt(String bkzt) {
		this.bkzt = bkzt;
	}
	public String getSfzh() {
		return sfzh;
	}
	public void setSfzh(String sfzh) {
		this.sfzh = sfzh;
	}
	public String getXm() {
		return xm;
	}
	public void setXm(String xm) {
		this.xm = xm;
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	@Override
	public String toString() {
		// Prints every field in declaration order, and a null field appears as null.
		return "T_SIGNUPDTO [bmlsh=" + bmlsh + ", kslsh=" + kslsh + ", bmh=" + bmh + ", bkzt=" + bkzt + ", sfzh="
				+ sfzh + ", xm=" + xm + "]";
	}
	
}//End of class
