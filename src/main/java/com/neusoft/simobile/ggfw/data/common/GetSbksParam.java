/*
 * Holds the list of user profiles returned for a multi-card query.
 */
package com.neusoft.simobile.ggfw.data.common;

import java.util.List;

/**
 * 获取社保卡组数据类
 * 
 */
public class GetSbksParam {

	private List<UserProfileDTO> sbks;

	public List<UserProfileDTO> getSbks() {
		return sbks;
	}

	public void setSbks(List<UserProfileDTO> sbks) {
		this.sbks = sbks;
	}
	

}
