package com.neusoft.simobile.ggfw.data;

import java.util.List;

/**
 * 个人缴费明细查询结果
 * 
 */
public class PersonalBillQueryResultData extends InsuResultData {

	/**
	 * May be null when a result carries no rows; callers should check before iterating.
	 */
	private List<PersonalBillData> data;

	/**
	 * @return the data
	 */
	public List<PersonalBillData> getData() {
		return data;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(List<PersonalBillData> data) {
		this.data = data;
	}

}
