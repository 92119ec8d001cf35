/*
 * Holds one exam's descriptive record as plain strings: a name, a type, a publish time, overall
 * start and end times, several further start/end pairs, and an address. Nothing is parsed,
 * validated or derived. Values go in through the setters and come back unchanged through the
 * getters. Every field starts as null until its setter runs, so callers must handle null for any
 * value that was never filled.
 */
package com.neusoft.simobile.ggfw.data.ldjy.ks;

public class KsInfoDetailBean {
	
		/**
		 * Field names begin with a capital letter, while each setter parameter begins with a
		 * lower-case one, so a bare assignment such as KsName = ksName reaches the field only
		 * because the two names differ by case; renaming a parameter to match its field would turn
		 * that line into a self-assignment.
		 */
		private String KsName;
	    private String KsType;
	    private String KsFbTime;
	    private String KsStartTime;
	    private String KsEndTime;
	    /**
	     * The ST/ET fields are kept as independent strings, and no code checks that a start comes
	     * before its end or that both are set, so a pair may hold one value and one null.
	     */
	    private String KsBmST;
	    private String KsBmET;
	    private String KsShST;
	    private String KsShET;
	    private String KsTjshET;
	    private String KsJfST;
	    private String KsJfET;
	    private String KsDyzkzST;
	    private String KsDyzkzET;
	    private String KsBsST;
	    private String KsBsET;
	    private String KsDymstzdST;
	    private String KsDymstzdET;
	    private String KsJfadress;
		/**
		 * Bean introspection names this property ksName from the getter, while reflection on the
		 * field sees KsName, so any tool that maps by field name and any tool that maps by
		 * accessor will use different keys.
		 */
		public String getKsName() {
			return KsName;
		}
		public void setKsName(String ksName) {
			KsName = ksName;
		}
		public String getKsType() {
			return KsType;
		}
		public void setKsType(String ksType) {
			KsType = ksType;
		}
		public String getKsFbTime() {
			return KsFbTime;
		}
		public void setKsFbTime(String ksFbTime) {
			KsFbTime = ksFbTime;
		}
		public String getKsStartTime() {
			return KsStartTime;
		}
		public void setKsStartTime(String ksStartTime) {
			KsStartTime = ksStartTime;
		}
		public String getKsEndTime() {
			return KsEndTime;
		}
		public void setKsEndTime(String ksEndTime) {
			KsEndTime = ksEndTime;
		}
		public String getKsBmST() {
			return KsBmST;
		}
		public void setKsBmST(String ksBmST) {
			KsBmST = ksBmST;
		}
		public String getKsBmET() {
			return KsBmET;
		}
		public void setKsBmET(String ksBmET) {
			KsBmET = ksBmET;
		}
		public String getKsShST() {
			return KsShST;
		}
		public void setKsShST(String ksShST) {
			KsShST = ksShST;
		}
		public String getKsShET() {
			return KsShET;
		}
		public void setKsShET(String ksShET) {
			KsShET = ksShET;
		}
		public String getKsTjshET() {
			return KsTjshET;
		}
		public void setKsTjshET(String ksTjshET) {
			KsTjshET = ksTjshET;
		}
		public String getKsJfST() {
			return KsJfST;
		}
		public void setKsJfST(String ksJfST) {
			KsJfST = ksJfST;
		}
		public String getKsJfET() {
			return KsJfET;
		}
		public void setKsJfET(String ksJfET) {
			KsJfET = ksJfET;
		}
		public String getKsDyzkzST() {
			return KsDyzkzST;
		}
		public void setKsDyzkzST(String ksDyzkzST) {
			KsDyzkzST = ksDyzkzST;
		}
		public String getKsDyzkzET() {
			return KsDyzkzET;
		}
		public void setKsDyzkzET(String ksDyzkzET) {
			KsDyzkzET = ksDyzkzET;
		}
		public String getKsBsST() {
			return KsBsST;
		}
		public void setKsBsST(String ksBsST) {
			KsBsST = ksBsST;
		}
		public String getKsBsET() {
			return KsBsET;
		}
		public void setKsBsET(String ksBsET) {
			KsBsET = ksBsET;
		}
		public String getKsDymstzdST() {
			return KsDymstzdST;
		}
		public void setKsDymstzdST(String ksDymstzdST) {
			KsDymstzdST = ksDymstzdST;
		}
		public String getKsDymstzdET() {
			return KsDymstzdET;
		}
		public void setKsDymstzdET(String ksDymstzdET) {
			KsDymstzdET = ksDymstzdET;
		}
		/**
		 * The address is free text with no length or format limit.
		 */
		public String getKsJfadress() {
			return KsJfadress;
		}
		public void setKsJfadress(String ksJfadress) {
			KsJfadress = ksJfadress;
		}

	
		
}
