/*
 * Carries one person's payment totals: unit and personal shares, month count, overall sum, and the
 * arrears months and amount, all as Strings. It is Serializable and overrides equals, hashCode and
 * toString over the same seven fields, so two beans are equal exactly when each field holds equal
 * text or both are null. Setters change fields used in hashCode, so a bean must not be mutated
 * while it sits in a hash-based set or map.
 */
package com.neusoft.simobile.ggfw.data.shbx.yalbx;

import java.io.Serializable;

/**
 * 缴费汇总： 包括汇总的补欠内容
 *
 */
public class YalPaymentSumBean implements Serializable{
	/**
	 * Fixed stream id; changing it makes previously serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	//<!--个人信息  -->
	private String aac001;
	////<!-- 交费合计 -->

	private String aae180_unit;//单位交纳部分;
	private String aae180_person;//个人交纳部分;
	private String month_count;//合计月数;
	private String aae180_sum;//缴费合计" />
	//<!-- 欠费合计-->
	private String month_qf;//欠费月数;
	private String aae180_qf;//欠费部分;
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
		final int prime = 31;
		// Starts at 1 and folds in each field as 31*result plus its hash, with null giving 0; with
		// every field null the result is 31^7 = 27512614111, which wraps in int arithmetic to
		// 1742810335.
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
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Uses an exact class match rather than instanceof, so a subclass instance never equals a
		// base instance even with the same values, which keeps equals symmetric.
		if (getClass() != obj.getClass()) {
			return false;
		}
		YalPaymentSumBean other = (YalPaymentSumBean) obj;
		// Each field matches when both sides are null or equal by String.equals; the comparison is
		// textual, so "100" and "100.00" differ.
		if (aac001 == null) {
			if (other.aac001 != null) {
				return false;
			}
		} else if (!aac001.equals(other.aac001)) {
			return false;
		}
		if (aae180_person == null) {
			if (other.aae180_person != null) {
				return false;
			}
		} else if (!aae180_person.equals(other.aae180_person)) {
			return false;
		}
		if (aae180_qf == null) {
			if (other.aae180_qf != null) {
				return false;
			}
		} else if (!aae180_qf.equals(other.aae180_qf)) {
			return false;
		}
		if (aae180_sum == null) {
			if (other.aae180_sum != null) {
				return false;
			}
		} else if (!aae180_sum.equals(other.aae180_sum)) {
			return false;
		}
		if (aae180_unit == null) {
			if (other.aae180_unit != null) {
				return false;
			}
		} else if (!aae180_unit.equals(other.aae180_unit)) {
			return false;
		}
		if (month_count == null) {
			if (other.month_count != null) {
				return false;
			}
		} else if (!month_count.equals(other.month_count)) {
			return false;
		}
		if (month_qf == null) {
			if (other.month_qf != null) {
				return false;
			}
		} else if (!month_qf.equals(other.month_qf)) {
			return false;
		}
		return true;
	}
	@Override
	public String toString() {
		// Lists all seven fields under the label SUM_AC43DTO and prints unset fields as null.
		return "SUM_AC43DTO [aac001=" + aac001 + ", aae180_unit="
				+ aae180_unit + ", aae180_person=" + aae180_person
				+ ", month_count=" + month_count + ", aae180_sum="
				+ aae180_sum + ", month_qf=" + month_qf + ", aae180_qf="
				+ aae180_qf + "]";
	}

}
