/*
 * Count-plus-rows reply wrapper with YlMedicalInstitutionBean as the row type. count is the total,
 * and resultArray is one page.
 */
package com.neusoft.simobile.ggfw.activities.ggcx.dto;

import java.util.List;

public class YlMedicalInstitutionParamBean {

	private int count ;
	private List<YlMedicalInstitutionBean> resultArray;
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public List<YlMedicalInstitutionBean> getResultArray() {
		return resultArray;
	}
	public void setResultArray(List<YlMedicalInstitutionBean> resultArray) {
		this.resultArray = resultArray;
	}
	
	
	
}
