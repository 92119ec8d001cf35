/*
 * Carries the single phone number sent when changing a phone number; the no-argument constructor
 * leaves it null.
 */
package com.neusoft.simobile.ggfw.card.data;

/**
 * 修改手机号参数
 * 
 */
public class NMModifyPhoneParam {


	private String phone;


	public NMModifyPhoneParam(String phone) {
		super();
		this.phone = phone;
	}

	


	public NMModifyPhoneParam() {
		super();
	}




	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
	
	

}
