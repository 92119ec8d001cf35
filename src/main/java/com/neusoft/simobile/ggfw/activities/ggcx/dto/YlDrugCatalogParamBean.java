/*
 * Top-level Gson target for the drug catalog reply. count is the server's total number of matching
 * rows, and resultArray holds only the requested page.
 */
package com.neusoft.simobile.ggfw.activities.ggcx.dto;

import java.util.List;

public class YlDrugCatalogParamBean  {

	private int count ;
	private List<YlDrugCatalogBean> resultArray;
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public List<YlDrugCatalogBean> getResultArray() {
		return resultArray;
	}
	public void setResultArray(List<YlDrugCatalogBean> resultArray) {
		this.resultArray = resultArray;
	}
	
	
}
