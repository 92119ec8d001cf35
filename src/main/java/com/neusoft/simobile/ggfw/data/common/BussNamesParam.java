/*
 * Wrapper for a list of business names; the list is null until setList is called.
 */
package com.neusoft.simobile.ggfw.data.common;

import java.util.List;

/**
 * 15位身份证号码对应数据的业务名称列表
 * 
 */
public class BussNamesParam {

	private List<String> list;

	public List<String> getList() {
		return list;
	}

	public void setList(List<String> list) {
		this.list = list;
	}

}
