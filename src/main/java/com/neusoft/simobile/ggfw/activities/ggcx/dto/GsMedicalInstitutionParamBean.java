/*
 * Same count-plus-rows shape as BaseWrap, declared on its own with GsMedicalInstitutionBean as the
 * fixed row type.
 */
package com.neusoft.simobile.ggfw.activities.ggcx.dto;

import java.util.List;

public class GsMedicalInstitutionParamBean  {

	private int count ;
	private List<GsMedicalInstitutionBean> resultArray;
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public List<GsMedicalInstitutionBean> getResultArray() {
		return resultArray;
	}
	public void setResultArray(List<GsMedicalInstitutionBean> resultArray) {
		this.resultArray = resultArray;
	}
	
	
	
}
