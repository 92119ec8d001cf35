/*
 * Holds a social security cardholder's basic record: card number, validity, identity details,
 * area, contact numbers, address and employer. Every field is a String that is stored and returned
 * unchanged through its accessors.
 */
package com.neusoft.simobile.ggfw.data.sbk;

/**
 * 社保卡持卡人基本信息（/Sbk/jbxx.do）。
 */
public class SbkInfoDTO {

	private String sbkh;//社会保障卡号

	/**
	 * The validity period and birthday are unparsed text, so their format is whatever the sender
	 * supplied.
	 */
	private String validityday;//有效期限

	private String name;//姓名

	private String idcard;//身份证号

	private String sex;//性别

	private String birthday;//出生日期

	/**
	 * Holds the social security district as given, without any lookup or check.
	 */
	private String areaCode;//所在社保区县

	/**
	 * The tel and mobile fields are separate, so code that needs one phone number has to pick
	 * between them.
	 */
	private String tel;//联系电话

	private String address;//地址

	private String companyname;//单位名称

	private String mobile;//手机号码

	public String getSbkh() {
		return sbkh;
	}

	public void setSbkh(String sbkh) {
		this.sbkh = sbkh;
	}

	public String getValidityday() {
		return validityday;
	}

	public void setValidityday(String validityday) {
		this.validityday = validityday;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIdcard() {
		return idcard;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCompanyname() {
		return companyname;
	}

	public void setCompanyname(String companyname) {
		this.companyname = companyname;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
