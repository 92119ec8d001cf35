/*
 * Generic holder for a JSON reply made of a total count and one page of rows in resultArray.
 * Subclasses fix the row type.
 */
package com.neusoft.simobile.ggfw.activities.ggcx.dto;

import java.util.List;

public class BaseWrap<T> {

	private int count;
	private List<T> resultArray;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public List<T> getResultArray() {
		return resultArray;
	}

	public void setResultArray(List<T> resultArray) {
		this.resultArray = resultArray;
	}

	@Override
	public String toString() {
		return "SbkwdBeanWrap [count=" + count + ", resultArray=" + resultArray + "]";
	}

}
