package com.neusoft.simobile.ggfw.data;

import java.util.List;

/**
 * 缴费基准信息
 * 
 * 
 */
public class PersonalInsuInfoQueryResultData {

	/**
	 * Unlike the other result classes, this one does not extend InsuResultData.
	 */
	private List<PersonalInsuInfoData> data;

	/**
	 * @return the data
	 */
	public List<PersonalInsuInfoData> getData() {
		return data;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(List<PersonalInsuInfoData> data) {
		this.data = data;
	}

}
