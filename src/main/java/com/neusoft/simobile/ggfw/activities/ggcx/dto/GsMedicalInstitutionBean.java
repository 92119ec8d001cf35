/*
 * Plain holder for one institution row, with eleven String fields, each with a getter and setter.
 * With Gson's default settings, fields bind to JSON keys by exact name. That means the uppercase
 * field names are also the expected key names, and renaming one stops it from being filled. Each
 * setter takes a parameter whose first letter is lowered, so the unqualified assignment still
 * writes to the field.
 */
package com.neusoft.simobile.ggfw.activities.ggcx.dto;

public class GsMedicalInstitutionBean {
	private String AAE005 ;
	private String AAE006 ;
	private String AAE053  ;
	private String AKA101 ;
	private String AKB020 ;
	private String AKB021 ;
	private String AKB022 ;
	private String BAZ001 ;
	private String BAZ002 ;
	private String BKB010 ;
	private String RN ;
	public String getAAE005() {
		return AAE005;
	}
	public void setAAE005(String aAE005) {
		AAE005 = aAE005;
	}
	public String getAAE006() {
		return AAE006;
	}
	public void setAAE006(String aAE006) {
		AAE006 = aAE006;
	}
	public String getAAE053() {
		return AAE053;
	}
	public void setAAE053(String aAE053) {
		AAE053 = aAE053;
	}
	public String getAKA101() {
		return AKA101;
	}
	public void setAKA101(String aKA101) {
		AKA101 = aKA101;
	}
	public String getAKB020() {
		return AKB020;
	}
	public void setAKB020(String aKB020) {
		AKB020 = aKB020;
	}
	public String getAKB021() {
		return AKB021;
	}
	public void setAKB021(String aKB021) {
		AKB021 = aKB021;
	}
	public String getAKB022() {
		return AKB022;
	}
	public void setAKB022(String aKB022) {
		AKB022 = aKB022;
	}
	public String getBAZ001() {
		return BAZ001;
	}
	public void setBAZ001(String bAZ001) {
		BAZ001 = bAZ001;
	}
	public String getBAZ002() {
		return BAZ002;
	}
	public void setBAZ002(String bAZ002) {
		BAZ002 = bAZ002;
	}
	public String getBKB010() {
		return BKB010;
	}
	public void setBKB010(String bKB010) {
		BKB010 = bKB010;
	}
	public String getRN() {
		return RN;
	}
	public void setRN(String rN) {
		RN = rN;
	}
	
}
