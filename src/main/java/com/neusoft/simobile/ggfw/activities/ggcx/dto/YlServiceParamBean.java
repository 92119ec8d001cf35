/*
 * Wraps a query reply as a total count plus the YlServiceBean rows. The two are set independently,
 * so the count need not equal the list size.
 */
package com.neusoft.simobile.ggfw.activities.ggcx.dto;

import java.util.List;

public class YlServiceParamBean {
	private int count;
	private List<YlServiceBean> resultArray;
	
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public List<YlServiceBean> getResultArray() {
		return resultArray;
	}
	public void setResultArray(List<YlServiceBean> resultArray) {
		this.resultArray = resultArray;
	}
}
