package com.neusoft.simobile.ggfw.data;

/**
 * 个人缴费明细
 * 
 */
public class PersonalBillData {

	/**
	 * The field notes do not match the names: time holds the sequence and insu holds the year and
	 * month.
	 */
	private String time; // 序列
	private String insu;// 年月
	private String state;// 缴费状态
	/**
	 * All amounts are strings and are not parsed or checked here.
	 */
	private String wage;// 缴费基数
	private String fee;// 缴费工资总额
	private String unitfee;// 单位缴费
	private String personalfee;// 个人缴费

	/**
	 * Links each bill row to its person; it is not part of any equality check because this class
	 * has no equals.
	 */
	private String userkey;// 用户key

	/**
	 * @return the time
	 */
	public String getTime() {
		return time;
	}

	/**
	 * @param time
	 *            the time to set
	 */
	public void setTime(String time) {
		this.time = time;
	}

	/**
	 * @return the insu
	 */
	public String getInsu() {
		return insu;
	}

	/**
	 * @param insu
	 *            the insu to set
	 */
	public void setInsu(String insu) {
		this.insu = insu;
	}

	/**
	 * @return the state
	 */
	public String getState() {
		return state;
	}

	/**
	 * @param state
	 *            the state to set
	 */
	public void setState(String state) {
		this.state = state;
	}

	/**
	 * @return the wage
	 */
	public String getWage() {
		return wage;
	}

	/**
	 * @param wage
	 *            the wage to set
	 */
	public void setWage(String wage) {
		this.wage = wage;
	}

	/**
	 * @return the fee
	 */
	public String getFee() {
		return fee;
	}

	/**
	 * @param fee
	 *            the fee to set
	 */
	public void setFee(String fee) {
		this.fee = fee;
	}

	/**
	 * @return the unitfee
	 */
	public String getUnitfee() {
		return unitfee;
	}

	/**
	 * @param unitfee
	 *            the unitfee to set
	 */
	public void setUnitfee(String unitfee) {
		this.unitfee = unitfee;
	}

	/**
	 * @return the personalfee
	 */
	public String getPersonalfee() {
		return personalfee;
	}

	/**
	 * @param personalfee
	 *            the personalfee to set
	 */
	public void setPersonalfee(String personalfee) {
		this.personalfee = personalfee;
	}

	/**
	 * @return the userkey
	 */
	public String getUserkey() {
		return userkey;
	}

	/**
	 * @param userkey
	 *            the userkey to set
	 */
	public void setUserkey(String userkey) {
		this.userkey = userkey;
	}

}
