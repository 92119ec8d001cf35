/*
 * Carries thirteen String values for one record as a serializable bean, with a getter and a setter
 * per field and no logic between them. The setters accept any value, null included, and no call
 * order is required; a fresh instance has every field null. hashCode, equals and toString each
 * read the same thirteen fields, so two instances are equal exactly when every field holds
 * matching text or both hold null, and equal instances always hash alike.
 */
package com.neusoft.simobile.ggfw.data.shbx.yalbx;

import java.io.Serializable;

public class AB01DTO implements Serializable {
	/**
	 * Fixed at 1 so serialized instances stay readable after compatible edits such as adding a
	 * field; changing it makes older serialized data fail to load with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private String aab001;    		// 单位编号
	private String aab002;    		// 单位登记注册类型
	private String aab004;    		// 单位名称
	private String aae006;    		// 单位地址
	private String aae007;    		// 单位联系电话
	private String bae012;    		// 单位联系人
	private String aab019;    		// 单位隶属关系
	private String aab020;    		// 单位经济类型
	private String aab021;    		// 单位行业代码
	private String aab022;    		// 单位管理建立类型
	private String aae045;    		// 险种名称
	private String aae046;    		// 险种代码
	private String bab015;    		// 单位险种状态

	
	/**
	 * Getters return the stored reference as is, so an unset field comes back as null and callers
	 * must check for it.
	 */
	public String getAab001() {
		return aab001;
	}
	public void setAab001(String aab001) {
		this.aab001 = aab001;
	}
	public String getAab002() {
		return aab002;
	}
	public void setAab002(String aab002) {
		this.aab002 = aab002;
	}
	public String getAab004() {
		return aab004;
	}
	public void setAab004(String aab004) {
		this.aab004 = aab004;
	}
	public String getAae006() {
		return aae006;
	}
	public void setAae006(String aae006) {
		this.aae006 = aae006;
	}
	public String getAae007() {
		return aae007;
	}
	public void setAae007(String aae007) {
		this.aae007 = aae007;
	}
	public String getBae012() {
		return bae012;
	}
	public void setBae012(String bae012) {
		this.bae012 = bae012;
	}
	public String getAab019() {
		return aab019;
	}
	public void setAab019(String aab019) {
		this.aab019 = aab019;
	}
	public String getAab020() {
		return aab020;
	}
	public void setAab020(String aab020) {
		this.aab020 = aab020;
	}
	public String getAab021() {
		return aab021;
	}
	public void setAab021(String aab021) {
		this.aab021 = aab021;
	}
	public String getAab022() {
		return aab022;
	}
	public void setAab022(String aab022) {
		this.aab022 = aab022;
	}
	public String getAae045() {
		return aae045;
	}
	public void setAae045(String aae045) {
		this.aae045 = aae045;
	}
	public String getAae046() {
		return aae046;
	}
	public void setAae046(String aae046) {
		this.aae046 = aae046;
	}
	public String getBab015() {
		return bab015;
	}
	public void setBab015(String bab015) {
		this.bab015 = bab015;
	}
	@Override
	public int hashCode() {
		// Folds the fields into one int as result = 31 * result + fieldHash, with a null field
		// counting as 0; with every field null the result is 1 multiplied by 31 thirteen times,
		// wrapping on int overflow. A field added here must also be added to equals, or two equal
		// objects could hash differently.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((aab001 == null) ? 0 : aab001.hashCode());
		result = prime * result + ((aab002 == null) ? 0 : aab002.hashCode());
		result = prime * result + ((aab004 == null) ? 0 : aab004.hashCode());
		result = prime * result + ((aab019 == null) ? 0 : aab019.hashCode());
		result = prime * result + ((aab020 == null) ? 0 : aab020.hashCode());
		result = prime * result + ((aab021 == null) ? 0 : aab021.hashCode());
		result = prime * result + ((aab022 == null) ? 0 : aab022.hashCode());
		result = prime * result + ((aae006 == null) ? 0 : aae006.hashCode());
		result = prime * result + ((aae007 == null) ? 0 : aae007.hashCode());
		result = prime * result + ((aae045 == null) ? 0 : aae045.hashCode());
		result = prime * result + ((aae046 == null) ? 0 : aae046.hashCode());
		result = prime * result + ((bab015 == null) ? 0 : bab015.hashCode());
		result = prime * result + ((bae012 == null) ? 0 : bae012.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		// The same reference is equal without comparing any field.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Uses getClass instead of instanceof, so a subclass instance never equals an AB01DTO and
		// the relation stays symmetric.
		if (getClass() != obj.getClass())
			return false;
		AB01DTO other = (AB01DTO) obj;
		// Each block counts two nulls as a match and otherwise uses String.equals, which is
		// case-sensitive; the first differing field returns false.
		if (aab001 == null) {
			if (other.aab001 != null)
				return false;
		} else if (!aab001.equals(other.aab001))
			return false;
		if (aab002 == null) {
			if (other.aab002 != null)
				return false;
		} else if (!aab002.equals(other.aab002))
			return false;
		if (aab004 == null) {
			if (other.aab004 != null)
				return false;
		} else if (!aab004.equals(other.aab004))
			return false;
		if (aab019 == null) {
			if (other.aab019 != null)
				return false;
		} else if (!aab019.equals(other.aab019))
			return false;
		if (aab020 == null) {
			if (other.aab020 != null)
				return false;
		} else if (!aab020.equals(other.aab020))
			return false;
		if (aab021 == null) {
			if (other.aab021 != null)
				return false;
		} else if (!aab021.equals(other.aab021))
			return false;
		if (aab022 == null) {
			if (other.aab022 != null)
				return false;
		} else if (!aab022.equals(other.aab022))
			return false;
		if (aae006 == null) {
			if (other.aae006 != null)
				return false;
		} else if (!aae006.equals(other.aae006))
			return false;
		if (aae007 == null) {
			if (other.aae007 != null)
				return false;
		} else if (!aae007.equals(other.aae007))
			return false;
		if (aae045 == null) {
			if (other.aae045 != null)
				return false;
		} else if (!aae045.equals(other.aae045))
			return false;
		if (aae046 == null) {
			if (other.aae046 != null)
				return false;
		} else if (!aae046.equals(other.aae046))
			return false;
		if (bab015 == null) {
			if (other.bab015 != null)
				return false;
		} else if (!bab015.equals(other.bab015))
			return false;
		if (bae012 == null) {
			if (other.bae012 != null)
				return false;
		} else if (!bae012.equals(other.bae012))
			return false;
		return true;
	}
	@Override
	public String toString() {
		// Fields appear in declaration order, unlike in hashCode and equals, and a null field
		// prints as the text null.
		return "AB01DTO [aab001=" + aab001 + ", aab002=" + aab002
				+ ", aab004=" + aab004 + ", aae006=" + aae006 + ", aae007="
				+ aae007 + ", bae012=" + bae012 + ", aab019=" + aab019
				+ ", aab020=" + aab020 + ", aab021=" + aab021 + ", aab022="
				+ aab022 + ", aae045=" + aae045 + ", aae046=" + aae046
				+ ", bab015=" + bab015 + "]";
	}


}
