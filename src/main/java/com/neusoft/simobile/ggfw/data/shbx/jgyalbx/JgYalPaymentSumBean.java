/*
 * Carries one person's contribution totals as seven String fields and gives the bean value
 * semantics: equals, hashCode and toString each cover all seven fields. Because every field is
 * text, equality is by exact string content, so "100" and "100.00" count as different even if they
 * denote the same amount. Nothing here computes or checks the totals against one another; the
 * combined figure is stored as given, not derived from the unit and person figures.
 */
package com.neusoft.simobile.ggfw.data.shbx.jgyalbx;

import java.io.Serializable;

/**
 * 已参保缴费汇总信息
 * 
 */
public class JgYalPaymentSumBean implements Serializable {

	/**
	 * Fixed stream version for Java serialization; changing it makes instances serialized under
	 * the old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String aac001; // 个人编号
	private String aae180_unit; // 单位-缴费总金额
	private String aae180_person; // 个人-缴费总金额
	private String month_count; // 缴费月数
	private String aae180_sum; // 合计-缴费总金额
	private String month_qf; // 缺费月数
	private String aae180_qf; // 缺费总金额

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

	@Override
	public int hashCode() {
		// Folds the same seven fields that equals compares using a multiplier of 31, with null
		// contributing 0, so equal beans always get equal hashes. Int overflow wraps silently:
		// with all fields null the result is 31^7 = 27512614111, which wraps to 1742810335.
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
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing getClass rather than using instanceof means an instance of a subclass never
		// equals a plain instance, which keeps equals symmetric.
		if (getClass() != obj.getClass())
			return false;
		JgYalPaymentSumBean other = (JgYalPaymentSumBean) obj;
		// Each field is compared null-safely: two nulls match, a null against a non-null does not,
		// and otherwise String.equals decides; the first mismatch returns false at once.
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
		// The text starts with the fixed label SUM_AC43DTO rather than the class name, and null
		// fields print as the word null.
		return "SUM_AC43DTO [aac001=" + aac001 + ", aae180_unit=" + aae180_unit
				+ ", aae180_person=" + aae180_person + ", month_count="
				+ month_count + ", aae180_sum=" + aae180_sum + ", month_qf="
				+ month_qf + ", aae180_qf=" + aae180_qf + "]";
	}

}
