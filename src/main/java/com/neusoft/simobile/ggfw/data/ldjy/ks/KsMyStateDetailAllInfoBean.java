/*
 * Carries the same nine string fields, with the same accessors, as KsInfoPersonStateBean. The two
 * classes share no supertype and neither converts to the other, so moving data between them means
 * calling each getter and setter pair in turn.
 */
package com.neusoft.simobile.ggfw.data.ldjy.ks;

public class KsMyStateDetailAllInfoBean {
		
		private String KsName;
		private String KsPersonId;
	    private String KsZkzCode;
	    private String KsKm1;
	    private String KsKm2;
	    private String KsKm3;
	    /**
	     * The total is stored as given and is not derived from the three subject values, so a
	     * caller that changes a subject value must also set the total.
	     */
	    private String KsTotal;
	    private String KsCjpm;
	    private String KsBkstate;
	    
		public String getKsName() {
			return KsName;
		}
		public void setKsName(String ksName) {
			KsName = ksName;
		}
		public String getKsPersonId() {
			return KsPersonId;
		}
		public void setKsPersonId(String ksPersonId) {
			KsPersonId = ksPersonId;
		}
		public String getKsZkzCode() {
			return KsZkzCode;
		}
		public void setKsZkzCode(String ksZkzCode) {
			KsZkzCode = ksZkzCode;
		}
		public String getKsKm1() {
			return KsKm1;
		}
		public void setKsKm1(String ksKm1) {
			KsKm1 = ksKm1;
		}
		public String getKsKm2() {
			return KsKm2;
		}
		public void setKsKm2(String ksKm2) {
			KsKm2 = ksKm2;
		}
		public String getKsKm3() {
			return KsKm3;
		}
		public void setKsKm3(String ksKm3) {
			KsKm3 = ksKm3;
		}
		public String getKsTotal() {
			return KsTotal;
		}
		public void setKsTotal(String ksTotal) {
			KsTotal = ksTotal;
		}
		public String getKsCjpm() {
			return KsCjpm;
		}
		public void setKsCjpm(String ksCjpm) {
			KsCjpm = ksCjpm;
		}
		/**
		 * The state is held as text with no check of its value.
		 */
		public String getKsBkstate() {
			return KsBkstate;
		}
		public void setKsBkstate(String ksBkstate) {
			KsBkstate = ksBkstate;
		}

	   

		
}
