/*
 * Carries one labor inspection query record: acceptance category and time, remarks, a row number,
 * and the person, unit and bank details tied to it. All values are Strings, including times and
 * money amounts, so sorting or comparing them follows text order unless they are parsed first.
 * Each field has a plain getter and setter with no validation, so null simply passes through.
 */
package com.neusoft.simobile.ggfw.activities.ywbl.dto;

/**
 * 劳动监察查询的结果bean
 *
 */
public class LdjcResultBean {

			private String ABA071;//受理类别
			/**
			 * Times are kept in whatever text form arrives; no date parsing happens here.
			 */
			private String AAE036;//受理时间
			private String AAE011;//备注
			/**
			 * The row number is held as text, so "10" sorts before "9" when compared as strings.
			 */
			private String RN;	//序号;
			private String BBA066;//单位编号 
			private String AAB004;//单位名称
			private String AAB013;//联系电话
			private String AAE006;//地址
			private String AAE005;//联系人
			private String BBA065;//单位详址
			private String BBA07A;//单位负责人
			/**
			 * Amount fields such as this one and BBA07AF stay text; parse them before doing sums.
			 */
			private String BBB603;//核定缴费基数
			private String BBD01D;//人员属性
			private String BBA05F;//单位性质
			private String BBA07AB;//开户行
			private String BBA070;	//经办时间;
			private String BBA07AF;//月工资
			private String BBA07AD;//银行账号
			private String BBA07AC;//账户名称
			private String BBA07AE;	//开户地;
			private String BBA068;//经办人
			private String AAC002;//身份证号
			private String AAC003;//姓名
			private String AAC004;//性别
			/**
			 * Accessors are listed in a different order than the fields; each pair reads and
			 * writes only its same-named field.
			 */
			public String getBBA070() {
				return BBA070;
			}
			public void setBBA070(String bBA070) {
				BBA070 = bBA070;
			}
			public String getABA071() {
				return ABA071;
			}
			public void setABA071(String aBA071) {
				ABA071 = aBA071;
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
			public String getBBA07A() {
				return BBA07A;
			}
			public void setBBA07A(String bBA07A) {
				BBA07A = bBA07A;
			}
			public String getBBA066() {
				return BBA066;
			}
			public void setBBA066(String bBA066) {
				BBA066 = bBA066;
			}
			public String getBBA05F() {
				return BBA05F;
			}
			public void setBBA05F(String bBA05F) {
				BBA05F = bBA05F;
			}
			public String getBBA065() {
				return BBA065;
			}
			public void setBBA065(String bBA065) {
				BBA065 = bBA065;
			}
			public String getAAC002() {
				return AAC002;
			}
			public void setAAC002(String aAC002) {
				AAC002 = aAC002;
			}
			public String getBBA068() {
				return BBA068;
			}
			public void setBBA068(String bBA068) {
				BBA068 = bBA068;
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
			public String getAAE006() {
				return AAE006;
			}
			public void setAAE006(String aAE006) {
				AAE006 = aAE006;
			}
			public String getAAE005() {
				return AAE005;
			}
			public void setAAE005(String aAE005) {
				AAE005 = aAE005;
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
			public String getBBA07AC() {
				return BBA07AC;
			}
			public void setBBA07AC(String bBA07AC) {
				BBA07AC = bBA07AC;
			}
			public String getBBA07AD() {
				return BBA07AD;
			}
			public void setBBA07AD(String bBA07AD) {
				BBA07AD = bBA07AD;
			}
			public String getBBA07AE() {
				return BBA07AE;
			}
			public void setBBA07AE(String bBA07AE) {
				BBA07AE = bBA07AE;
			}
			public String getBBA07AF() {
				return BBA07AF;
			}
			public void setBBA07AF(String bBA07AF) {
				BBA07AF = bBA07AF;
			}
			public String getAAE011() {
				return AAE011;
			}
			public void setAAE011(String aAE011) {
				AAE011 = aAE011;
			}
			public String getAAE036() {
				return AAE036;
			}
			public void setAAE036(String aAE036) {
				AAE036 = aAE036;
			}
			public String getRN() {
				return RN;
			}
			public void setRN(String rN) {
				RN = rN;
			}
			

}
