/*
 * Count-plus-rows reply wrapper with YlDrugStoreBean as the row type, the same shape as BaseWrap.
 */
package com.neusoft.simobile.ggfw.activities.ggcx.dto;

import java.util.List;

public class YlDrugStoreParamBean {

	private int count;
	private List<YlDrugStoreBean> resultArray;
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public List<YlDrugStoreBean> getResultArray() {
		return resultArray;
	}
	public void setResultArray(List<YlDrugStoreBean> resultArray) {
		this.resultArray = resultArray;
	}
	
}
