/*
 * Carries a contribution summary as seven String fields: aac001, aae180_unit, aae180_person,
 * month_count, aae180_sum, month_qf and aae180_qf. It is Serializable, its equals and hashCode use
 * all seven fields in the same order, and toString prints them. Nothing here computes or
 * cross-checks the totals; they are supplied as text through the setters.
 */
package com.neusoft.simobile.ggfw.data.shbx.sybx;

import java.io.Serializable;

public class Sy_jfmxSumBean implements Serializable{

	/**
	 * Kept fixed so that serialized summaries stay readable after compatible edits to the class.
	 */
	private static final long serialVersionUID = 1L;

	public String getAac001() {
		return aac001;
	}

	public void setAac001(String aac001) {
		this.aac001 = aac001;
	}

	public String getAae180_unit() {
		return aae180_unit;
	}

	public void setAae180_unit(String aae180_unit) {
		this.aae180_unit = aae180_unit;
	}

	public String getAae180_person() {
		return aae180_person;
	}

	public void setAae180_person(String aae180_person) {
		this.aae180_person = aae180_person;
	}

	/**
	 * Fields are declared between the accessors, and that placement has no effect. hashCode and
	 * equals visit the fields in alphabetical order, not in declaration order.
	 */
	private String aac001;
	public String getMonth_count() {
		return month_count;
	}
	public void setMonth_count(String month_count) {
		this.month_count = month_count;
	}
	public String getAae180_sum() {
		return aae180_sum;
	}
	public void setAae180_sum(String aae180_sum) {
		this.aae180_sum = aae180_sum;
	}

	public String getMonth_qf() {
		return month_qf;
	}
	public void setMonth_qf(String month_qf) {
		this.month_qf = month_qf;
	}
	public String getAae180_qf() {
		return aae180_qf;
	}
	public void setAae180_qf(String aae180_qf) {
		this.aae180_qf = aae180_qf;
	}
	private  String  aae180_unit;
	private String  aae180_person;
	/**
	 * Counts are Strings too, so "12" and "012" are unequal and no numeric range is enforced.
	 */
	private String   month_count;
	private String  aae180_sum;
	private String  month_qf;
	private String  aae180_qf;

	@Override
	public int hashCode() {
		// Every field feeds the hash, and a null contributes 0. For example, with all seven fields
		// null the result is 31^7 wrapped to int, so every empty summary lands in the same hash
		// bucket.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((aac001 == null) ? 0 : aac001.hashCode());
		result = prime * result
				+ ((aae180_person == null) ? 0 : aae180_person.hashCode());
		result = prime * result
				+ ((aae180_qf == null) ? 0 : aae180_qf.hashCode());
		result = prime * result
				+ ((aae180_sum == null) ? 0 : aae180_sum.hashCode());
		result = prime * result
				+ ((aae180_unit == null) ? 0 : aae180_unit.hashCode());
		result = prime * result
				+ ((month_count == null) ? 0 : month_count.hashCode());
		result = prime * result
				+ ((month_qf == null) ? 0 : month_qf.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		// Checks for the same class via getClass, then compares field by field in a null-safe way.
		// Any differing field, including a null against a non-null, makes the result false.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Sy_jfmxSumBean other = (Sy_jfmxSumBean) obj;
		if (aac001 == null) {
			if (other.aac001 != null)
				return false;
		} else if (!aac001.equals(other.aac001))
			return false;
		if (aae180_person == null) {
			if (other.aae180_person != null)
				return false;
		} else if (!aae180_person.equals(other.aae180_person))
			return false;
		if (aae180_qf == null) {
			if (other.aae180_qf != null)
				return false;
		} else if (!aae180_qf.equals(other.aae180_qf))
			return false;
		if (aae180_sum == null) {
			if (other.aae180_sum != null)
				return false;
		} else if (!aae180_sum.equals(other.aae180_sum))
			return false;
		if (aae180_unit == null) {
			if (other.aae180_unit != null)
				return false;
		} else if (!aae180_unit.equals(other.aae180_unit))
			return false;
		if (month_count == null) {
			if (other.month_count != null)
				return false;
		} else if (!month_count.equals(other.month_count))
			return false;
		if (month_qf == null) {
			if (other.month_qf != null)
				return false;
		} else if (!month_qf.equals(other.month_qf))
			return false;
		return true;
	}
	@Override
	public String toString() {
		return "Gs_jfmxSumBean [aac001=" + aac001 + ", aae180_unit="
				+ aae180_unit + ", aae180_person=" + aae180_person
				+ ", month_count=" + month_count + ", aae180_sum=" + aae180_sum
				+ ", month_qf=" + month_qf + ", aae180_qf=" + aae180_qf + "]";
	}


}
