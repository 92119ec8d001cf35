/*
 * Carries one score record as strings: its own serial number, the sign-up and exam serial numbers,
 * up to five subject scores, a total, a publish flag, a state, a name and an admission number.
 * Nothing is computed, and the publish flag and state are stored exactly as they are set.
 */
package com.neusoft.simobile.ggfw.data.ldjy.ks;

import java.io.Serializable;

/**
 * 说明：成绩信息
 */
public class T_SIGNUPRESULTDTO implements Serializable {

	

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;
	private String cjlsh;//成绩流水号
	private String bmlsh;//报名流水号
	private String kslsh;//考试流水号
	/**
	 * The five km fields are independent strings, and unused subjects stay null; zfs is never
	 * summed from them.
	 */
	private String km1;//科目一成绩
	private String km2;//科目二成绩
	private String km3;//科目三成绩
	private String km4;//科目四成绩
	private String km5;//科目五成绩
	private String zfs;//总分
	/**
	 * The field comments document the codes, but the setters do not enforce them.
	 */
	private String fbzt_cj;//发布状态   0---未发布   1-----已发布
	/**
	 * The bkzt codes documented here differ from those documented on T_SIGNUPDTO.bkzt, so copying
	 * a bkzt value from one class to the other needs a mapping step.
	 */
	private String bkzt;//报考状态 0----未参考  1---已参考   
	private String cjmc;//成绩名称
	private String zkzh;//准考证号
	
	
	
	public String getCjlsh() {
		return cjlsh;
	}


	public void setCjlsh(String cjlsh) {
		this.cjlsh = cjlsh;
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


	public String getKm1() {
		return km1;
	}


	public void setKm1(String km1) {
		this.km1 = km1;
	}


	public String getKm2() {
		return km2;
	}


	public void setKm2(String km2) {
		this.km2 = km2;
	}


	public String getKm3() {
		return km3;
	}


	public void setKm3(String km3) {
		this.km3 = km3;
	}


	public String getKm4() {
		return km4;
	}


	public void setKm4(String km4) {
		this.km4 = km4;
	}


	public String getKm5() {
		return km5;
	}


	public void setKm5(String km5) {
		this.km5 = km5;
	}


	public String getZfs() {
		return zfs;
	}


	public void setZfs(String zfs) {
		this.zfs = zfs;
	}


	public String getFbzt_cj() {
		return fbzt_cj;
	}


	public void setFbzt_cj(String fbzt_cj) {
		this.fbzt_cj = fbzt_cj;
	}


	public String getBkzt() {
		return bkzt;
	}


	public void setBkzt(String bkzt) {
		this.bkzt = bkzt;
	}


	public String getCjmc() {
		return cjmc;
	}


	public void setCjmc(String cjmc) {
		this.cjmc = cjmc;
	}


	public String getZkzh() {
		return zkzh;
	}


	public void setZkzh(String zkzh) {
		this.zkzh = zkzh;
	}


	public static long getSerialversionuid() {
		return serialVersionUID;
	}


	/**
	 * Every one of the 13 instance fields is printed, with null shown as null.
	 */
	@Override
	public String toString() {
		return "T_SIGNUPRESULTDTO [cjlsh=" + cjlsh + ", bmlsh=" + bmlsh + ", kslsh=" + kslsh + ", km1=" + km1
				+ ", km2=" + km2 + ", km3=" + km3 + ", km4=" + km4 + ", km5=" + km5 + ", zfs=" + zfs + ", fbzt_cj="
				+ fbzt_cj + ", bkzt=" + bkzt + ", cjmc=" + cjmc + ", zkzh=" + zkzh + "]";
	}



	
	
}
