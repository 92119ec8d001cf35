/*
 * Query result that adds a list of pension-account rows to the fields inherited from
 * InsuResultData.
 */
package com.neusoft.simobile.ggfw.data;

import java.util.List;

/**
 * 养老账户查询结果
 * 
 */
public class AgeAccDateQueryParam extends InsuResultData {

	List<AgeAccountData> data;

	public List<AgeAccountData> getData() {
		return data;
	}

	public void setData(List<AgeAccountData> data) {
		this.data = data;
	}

}
