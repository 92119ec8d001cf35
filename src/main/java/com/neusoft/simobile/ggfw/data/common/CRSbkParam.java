/*
 * Parameter for switching or removing a bound card; the fields can only be filled through its two
 * setters.
 */
package com.neusoft.simobile.ggfw.data.common;

/**
 * 切换/删除社保卡参数
 * 
 */
public class CRSbkParam {

	// 绑定社保卡记录编号
	private String id;
	// 切换后的使用人姓名
	private String name;
	// 切换后的使用人身份证号
	private String idcard;

	/**
	 * 删除社保卡：只需记录编号
	 */
	public void setRemoveParam(String id) {
		this.id = id;
		// Clearing name and idcard makes a reused object carry only the id for removal.
		this.name = null;
		this.idcard = null;
	}

	/**
	 * 切换社保卡
	 */
	public void setChangeParam(String id, String name, String idcard) {
		this.id = id;
		this.name = name;
		this.idcard = idcard;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getIdcard() {
		return idcard;
	}

}
