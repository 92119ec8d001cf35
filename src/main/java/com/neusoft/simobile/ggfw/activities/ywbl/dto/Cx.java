/*
 * Holds a query reply as a total count plus a list of nested records, each describing a person and
 * their employing unit. Every record value, including the contribution base and the monthly wage,
 * is kept as a String, so any arithmetic needs parsing by the caller. The accessors only read and
 * write fields, with no checks or conversion.
 */
package com.neusoft.simobile.ggfw.activities.ywbl.dto;

import java.util.List;

/**
 * 查询的结果bean，由于有嵌套，所以在其内建立了另一个类
 *
 */
public class Cx {
	/**
	 * Count as set from outside, not derived from the list size, so the two can differ.
	 */
	private int count;
	/**
	 * Null until set; callers that iterate must check.
	 */
	private List<resultArray> resultbean;
	
	
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public List<resultArray> getResultbean() {
		return resultbean;
	}
	public void setResultbean(List<resultArray> resultbean) {
		this.resultbean = resultbean;
	}


	/**
	 * One record per list entry. The accessors keep the upper-case field codes as they stand, with
	 * get and set prefixes.
	 */
	public static class resultArray{
		private String AAC003;//姓名
		private String AAC004;//性别
		private String AAC002;//身份证号
		private String AAE006;//地址
		private String BBA066;//单位编号
		private String AAB004;//单位名称
		private String AAB013;//联系电话
		/**
		 * AAB013 and AAE005 are both labeled as a contact phone but are separate fields, so
		 * setting one leaves the other unchanged.
		 */
		private String AAE005;//联系电话
		private String BBA065;//单位详址
		private String BBA07A;//单位负责人
		private String BBB603;//核定缴费基数
		private String BBD01D;//人员属性
		private String BBA05F;//单位性质
		private String BBA07AB;//开户行
		private String BBA07AF;//月工资
		private String BBA07AD;//银行账号
		private String BBA07AC;//账户名称
		
		public String getBBA05F() {
			return BBA05F;
		}
		public void setBBA05F(String bBA05F) {
			BBA05F = bBA05F;
		}
		public String getBBD01D() {
			return BBD01D;
		}
		public void setBBD01D(String bBD01D) {
			BBD01D = bBD01D;
		}
		public String getAAC003() {
			return AAC003;
		}
		public void setAAC003(String aAC003) {
			AAC003 = aAC003;
		}
		public String getAAC004() {
			return AAC004;
		}
		public void setAAC004(String aAC004) {
			AAC004 = aAC004;
		}
		public String getAAC002() {
			return AAC002;
		}
		public void setAAC002(String aAC002) {
			AAC002 = aAC002;
		}
		public String getAAE006() {
			return AAE006;
		}
		public void setAAE006(String aAE006) {
			AAE006 = aAE006;
		}
		public String getBBA066() {
			return BBA066;
		}
		public void setBBA066(String bBA066) {
			BBA066 = bBA066;
		}
		public String getAAB004() {
			return AAB004;
		}
		public void setAAB004(String aAB004) {
			AAB004 = aAB004;
		}
		public String getAAB013() {
			return AAB013;
		}
		public void setAAB013(String aAB013) {
			AAB013 = aAB013;
		}
		public String getAAE005() {
			return AAE005;
		}
		public void setAAE005(String aAE005) {
			AAE005 = aAE005;
		}
		public String getBBA065() {
			return BBA065;
		}
		public void setBBA065(String bBA065) {
			BBA065 = bBA065;
		}
		public String getBBA07A() {
			return BBA07A;
		}
		public void setBBA07A(String bBA07A) {
			BBA07A = bBA07A;
		}
		public String getBBB603() {
			return BBB603;
		}
		public void setBBB603(String bBB603) {
			BBB603 = bBB603;
		}
		public String getBBA07AB() {
			return BBA07AB;
		}
		public void setBBA07AB(String bBA07AB) {
			BBA07AB = bBA07AB;
		}
		public String getBBA07AF() {
			return BBA07AF;
		}
		public void setBBA07AF(String bBA07AF) {
			BBA07AF = bBA07AF;
		}
		public String getBBA07AD() {
			return BBA07AD;
		}
		public void setBBA07AD(String bBA07AD) {
			BBA07AD = bBA07AD;
		}
		public String getBBA07AC() {
			return BBA07AC;
		}
		public void setBBA07AC(String bBA07AC) {
			BBA07AC = bBA07AC;
		}
		
	}
}
