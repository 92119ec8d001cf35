/*
 * Holds one record of 44 text fields as a plain bean that other code fills through setters and
 * reads through getters; no method computes, checks or converts anything. Every field is a String,
 * so amounts, counts, ages and dates travel as text and any parsing is left to the caller. Several
 * values come as a code field plus a matching name field, which are set separately and never kept
 * in step by the class. Implementing Serializable lets a whole instance be written and restored by
 * Java serialization.
 */
package com.neusoft.simobile.ggfw.activities.shbx.ylbx.dto;

import java.io.Serializable;

public class K_BXXXCX_SJZDTO implements Serializable {

	/**
	 * Fixed serialization version: while it stays the same, copies serialized earlier still load
	 * after compatible field changes; changing it makes them fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 5336608412872888586L;

	/**
	 * There is no constructor and no initializer, so each getter returns null until its setter
	 * runs; callers must allow for null in any field the source left out.
	 */
	private String centercode;
	private String approvalregisterno;
	private String unitssn;
	private String personnalssn;
	private String cardno;
	private String idcardno;
	private String personnalname;
	private String sex;
	private String age;
	/**
	 * Code half of a code/name pair with personnalclassname; the class stores both independently,
	 * so setting one never updates the other, and the same holds for sicktypecode, anteuptypecode,
	 * approvalschedule and hosgradecode with their name fields.
	 */
	private String personnalclasscode;
	private String wantjoinofficial;
	private String specitemcode;
	private String specregisterno;
	private String agencycode;
	private String hosgradecode;
	private String sicktypecode;
	/**
	 * A count held as text: using it as a number needs Integer.parseInt, which throws
	 * NumberFormatException on null, empty or non-numeric values.
	 */
	private String invoicecount;
	private String anteuptypecode;
	/**
	 * Money as text with no scale or rounding applied here, so "12.50" is stored exactly as given;
	 * parsing with BigDecimal keeps such values exact, whereas double cannot hold 0.1 exactly.
	 */
	private String amount;
	private String auditoptcode;
	/**
	 * Dates are unchecked strings; comparing them as strings orders them correctly only if every
	 * value uses the same fixed-width layout, such as year first with zero-padded parts.
	 */
	private String auditdate;
	private String optcode;
	private String occurdate;
	private String checkdate;
	private String mediyear;
	private String agencyname;
	private String unitname;
	private String canceldate;
	private String canceloptcode;
	/**
	 * Fields with coded names like this one are ordinary text slots, handled exactly like the rest
	 * through their matching accessor pair.
	 */
	private String aaz198;
	private String apprclass;
	private String apc001;
	private String approvalschedule;
	private String leadauditdate;
	private String accountdate;
	private String apprdate;
	/**
	 * aac001 is the only field name that this class, K_MXBBA_SJZDTO and K_MZTCXX_SJZDTO all share.
	 */
	private String aac001;
	private String personnalclassname;
	private String sicktypename;
	private String anteuptypename;
	/**
	 * Kept apart from amount; nothing here relates or totals the two, so any sum or check between
	 * them is done by the caller.
	 */
	private String anteupamount;
	private String approvalschedulename;
	private String hosgradename;
	private String orgname;

	/**
	 * Getters hand back the stored reference itself; since String is immutable, callers cannot
	 * change the bean through it.
	 */
	public String getCentercode() {
		return this.centercode;
	}

	/**
	 * Setters take any value, including null or empty text, without trimming or validation, and a
	 * later call simply overwrites the earlier value.
	 */
	public void setCentercode(String centercode) {
		this.centercode = centercode;
	}

	public String getApprovalregisterno() {
		return this.approvalregisterno;
	}

	public void setApprovalregisterno(String approvalregisterno) {
		this.approvalregisterno = approvalregisterno;
	}

	public String getUnitssn() {
		return this.unitssn;
	}

	public void setUnitssn(String unitssn) {
		this.unitssn = unitssn;
	}

	public String getPersonnalssn() {
		return this.personnalssn;
	}

	public void setPersonnalssn(String personnalssn) {
		this.personnalssn = personnalssn;
	}

	public String getCardno() {
		return this.cardno;
	}

	public void setCardno(String cardno) {
		this.cardno = cardno;
	}

	public String getIdcardno() {
		return this.idcardno;
	}

	public void setIdcardno(String idcardno) {
		this.idcardno = idcardno;
	}

	public String getPersonnalname() {
		return this.personnalname;
	}

	public void setPersonnalname(String personnalname) {
		this.personnalname = personnalname;
	}

	public String getSex() {
		return this.sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getAge() {
		return this.age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getPersonnalclasscode() {
		return this.personnalclasscode;
	}

	public void setPersonnalclasscode(String personnalclasscode) {
		this.personnalclasscode = personnalclasscode;
	}

	public String getWantjoinofficial() {
		return this.wantjoinofficial;
	}

	public void setWantjoinofficial(String wantjoinofficial) {
		this.wantjoinofficial = wantjoinofficial;
	}

	public String getSpecitemcode() {
		return this.specitemcode;
	}

	public void setSpecitemcode(String specitemcode) {
		this.specitemcode = specitemcode;
	}

	public String getSpecregisterno() {
		return this.specregisterno;
	}

	public void setSpecregisterno(String specregisterno) {
		this.specregisterno = specregisterno;
	}

	public String getAgencycode() {
		return this.agencycode;
	}

	public void setAgencycode(String agencycode) {
		this.agencycode = agencycode;
	}

	public String getHosgradecode() {
		return this.hosgradecode;
	}

	public void setHosgradecode(String hosgradecode) {
		this.hosgradecode = hosgradecode;
	}

	public String getSicktypecode() {
		return this.sicktypecode;
	}

	public void setSicktypecode(String sicktypecode) {
		this.sicktypecode = sicktypecode;
	}

	public String getInvoicecount() {
		return this.invoicecount;
	}

	public void setInvoicecount(String invoicecount) {
		this.invoicecount = invoicecount;
	}

	public String getAnteuptypecode() {
		return this.anteuptypecode;
	}

	public void setAnteuptypecode(String anteuptypecode) {
		this.anteuptypecode = anteuptypecode;
	}

	public String getAmount() {
		return this.amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getAuditoptcode() {
		return this.auditoptcode;
	}

	public void setAuditoptcode(String auditoptcode) {
		this.auditoptcode = auditoptcode;
	}

	public String getAuditdate() {
		return this.auditdate;
	}

	public void setAuditdate(String auditdate) {
		this.auditdate = auditdate;
	}

	public String getOptcode() {
		return this.optcode;
	}

	public void setOptcode(String optcode) {
		this.optcode = optcode;
	}

	public String getOccurdate() {
		return this.occurdate;
	}

	public void setOccurdate(String occurdate) {
		this.occurdate = occurdate;
	}

	public String getCheckdate() {
		return this.checkdate;
	}

	public void setCheckdate(String checkdate) {
		this.checkdate = checkdate;
	}

	public String getMediyear() {
		return this.mediyear;
	}

	public void setMediyear(String mediyear) {
		this.mediyear = mediyear;
	}

	public String getAgencyname() {
		return this.agencyname;
	}

	public void setAgencyname(String agencyname) {
		this.agencyname = agencyname;
	}

	public String getUnitname() {
		return this.unitname;
	}

	public void setUnitname(String unitname) {
		this.unitname = unitname;
	}

	public String getCanceldate() {
		return this.canceldate;
	}

	public void setCanceldate(String canceldate) {
		this.canceldate = canceldate;
	}

	public String getCanceloptcode() {
		return this.canceloptcode;
	}

	public void setCanceloptcode(String canceloptcode) {
		this.canceloptcode = canceloptcode;
	}

	public String getAaz198() {
		return this.aaz198;
	}

	public void setAaz198(String aaz198) {
		this.aaz198 = aaz198;
	}

	public String getApprclass() {
		return this.apprclass;
	}

	public void setApprclass(String apprclass) {
		this.apprclass = apprclass;
	}

	public String getApc001() {
		return this.apc001;
	}

	public void setApc001(String apc001) {
		this.apc001 = apc001;
	}

	public String getApprovalschedule() {
		return this.approvalschedule;
	}

	public void setApprovalschedule(String approvalschedule) {
		this.approvalschedule = approvalschedule;
	}

	public String getLeadauditdate() {
		return this.leadauditdate;
	}

	public void setLeadauditdate(String leadauditdate) {
		this.leadauditdate = leadauditdate;
	}

	public String getAccountdate() {
		return this.accountdate;
	}

	public void setAccountdate(String accountdate) {
		this.accountdate = accountdate;
	}

	public String getApprdate() {
		return this.apprdate;
	}

	public void setApprdate(String apprdate) {
		this.apprdate = apprdate;
	}

	public String getAac001() {
		return this.aac001;
	}

	public void setAac001(String aac001) {
		this.aac001 = aac001;
	}

	public String getPersonnalclassname() {
		return this.personnalclassname;
	}

	public void setPersonnalclassname(String personnalclassname) {
		this.personnalclassname = personnalclassname;
	}

	public String getSicktypename() {
		return this.sicktypename;
	}

	public void setSicktypename(String sicktypename) {
		this.sicktypename = sicktypename;
	}

	public String getAnteuptypename() {
		return this.anteuptypename;
	}

	public void setAnteuptypename(String anteuptypename) {
		this.anteuptypename = anteuptypename;
	}

	public String getAnteupamount() {
		return this.anteupamount;
	}

	public void setAnteupamount(String anteupamount) {
		this.anteupamount = anteupamount;
	}

	public String getApprovalschedulename() {
		return this.approvalschedulename;
	}

	public void setApprovalschedulename(String approvalschedulename) {
		this.approvalschedulename = approvalschedulename;
	}

	public String getHosgradename() {
		return this.hosgradename;
	}

	public void setHosgradename(String hosgradename) {
		this.hosgradename = hosgradename;
	}

	public String getOrgname() {
		return this.orgname;
	}

	/**
	 * As with every setter, no other field changes when this one is set.
	 */
	public void setOrgname(String orgname) {
		this.orgname = orgname;
	}

}
