/*
 * Groups one AC01DTO and one AE06DTO for a person's basic information; both start null and are
 * stored by plain setters.
 */
package com.neusoft.simobile.ggfw.data.shbx.yalbx;

/**
 * 人员基本信息
 * AC01DTO 人员基本信息
 * AE06DTO
 */
public class YalJbxxBean {	
		 
	private AC01DTO ac01DTO;		//基本信息
	private AE06DTO ae06DTO;
	
	/** 获取基本信息AC01  **/
	public AC01DTO getAc01DTO() {
		return ac01DTO;
	}
	/** 设置基本信息AC01 **/
	public void setAc01DTO(AC01DTO ac01dto) {
		ac01DTO = ac01dto;
	}
	public AE06DTO getAe06DTO() {
		return ae06DTO;
	}
	public void setAe06DTO(AE06DTO ae06dto) {
		ae06DTO = ae06dto;
	}
	
	
}
