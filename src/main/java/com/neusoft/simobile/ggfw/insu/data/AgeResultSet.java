/*
 * Response type that adds a list of account detail rows to the result fields shared through
 * InsuResultData.
 */
package com.neusoft.simobile.ggfw.insu.data;

import com.neusoft.simobile.ggfw.data.InsuResultData;

import java.util.List;

/**
 * 企业个人账户查询返回数据实体
 * 
 */

public class AgeResultSet extends InsuResultData {
	/**
	 * 个人账户明细List
	 */
    private List<AgeResultData> data;

	public List<AgeResultData> getData() {
		return data;
	}

	public void setData(List<AgeResultData> data) {
		this.data = data;
	}

	
}
