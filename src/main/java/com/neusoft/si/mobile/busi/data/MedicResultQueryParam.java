/*
 * Query result holder that adds a list of MedicResultData rows to the fields it inherits.
 */
package com.neusoft.si.mobile.busi.data;

import com.neusoft.simobile.ggfw.data.InsuResultData;

import java.util.List;

public class MedicResultQueryParam extends InsuResultData{

	List<MedicResultData> data;

	public List<MedicResultData> getData() {
		return data;
	}

	public void setData(List<MedicResultData> data) {
		this.data = data;
	}
}
