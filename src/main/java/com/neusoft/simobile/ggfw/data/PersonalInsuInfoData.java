/*
 * One insurance record for the person: insurance type, employer, status, start date, region and
 * handling agency. Each is a plain string with a getter and setter and no conversion or
 * validation.
 */
package com.neusoft.simobile.ggfw.data;

/**
 * 个人参保信息
 * 
 */
public class PersonalInsuInfoData {

	private String insu;// 参保险种
	private String company;// 参保单位
	private String status;// 参保状态
	/**
	 * Kept as text in whatever form it arrives, not parsed into a date type.
	 */
	private String date;// 参保日期
	private String district;// 参保地区
	private String institution;// 经办机构

	public String getInsu() {
		return insu;
	}

	public void setInsu(String insu) {
		this.insu = insu;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getInstitution() {
		return institution;
	}

	public void setInstitution(String institution) {
		this.institution = institution;
	}

}
