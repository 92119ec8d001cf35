/*
 * Holds an MC02 enrolment record of six String fields with getters and setters, and is
 * Serializable so it can be transferred whole. equals, hashCode and toString all use every field.
 * Any change to a field, including setting it to null, therefore changes the record's identity in
 * hash-based collections.
 */
package com.neusoft.simobile.ggfw.data.shbx.syubx;

import java.io.Serializable;

/**
 * MC02 参保登记
 */
public class M_MC02DTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String baz001;		 // 业务标志
    private String aac001;       // 个人编码
    private String aae140;      // 险种
    private String aae002;     // 缴费期号
    private String aae117;    	// 人员分类
    private String aic142;    	// 缴费状态
    
	public String getBaz001() {
		return baz001;
	}
	public void setBaz001(String baz001) {
		this.baz001 = baz001;
	}
	public String getAac001() {
		return aac001;
	}
	public void setAac001(String aac001) {
		this.aac001 = aac001;
	}
	public String getAae140() {
		return aae140;
	}
	public void setAae140(String aae140) {
		this.aae140 = aae140;
	}
	public String getAae002() {
		return aae002;
	}
	public void setAae002(String aae002) {
		this.aae002 = aae002;
	}
	public String getAae117() {
		return aae117;
	}
	public void setAae117(String aae117) {
		this.aae117 = aae117;
	}
	public String getAic142() {
		return aic142;
	}
	public void setAic142(String aic142) {
		this.aic142 = aic142;
	}
	@Override
	public int hashCode() {
		// Fields are hashed in alphabetical order rather than declaration order. If a field is set
		// after the object is stored in a HashSet or used as a HashMap key, its hash changes and
		// the entry can no longer be found.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((aac001 == null) ? 0 : aac001.hashCode());
		result = prime * result + ((aae002 == null) ? 0 : aae002.hashCode());
		result = prime * result + ((aae117 == null) ? 0 : aae117.hashCode());
		result = prime * result + ((aae140 == null) ? 0 : aae140.hashCode());
		result = prime * result + ((aic142 == null) ? 0 : aic142.hashCode());
		result = prime * result + ((baz001 == null) ? 0 : baz001.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		// Uses getClass rather than instanceof, so only exact M_MC02DTO instances can be equal.
		// Each pair of fields matches when both are null or when String.equals holds.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		M_MC02DTO other = (M_MC02DTO) obj;
		if (aac001 == null) {
			if (other.aac001 != null)
				return false;
		} else if (!aac001.equals(other.aac001))
			return false;
		if (aae002 == null) {
			if (other.aae002 != null)
				return false;
		} else if (!aae002.equals(other.aae002))
			return false;
		if (aae117 == null) {
			if (other.aae117 != null)
				return false;
		} else if (!aae117.equals(other.aae117))
			return false;
		if (aae140 == null) {
			if (other.aae140 != null)
				return false;
		} else if (!aae140.equals(other.aae140))
			return false;
		if (aic142 == null) {
			if (other.aic142 != null)
				return false;
		} else if (!aic142.equals(other.aic142))
			return false;
		if (baz001 == null) {
			if (other.baz001 != null)
				return false;
		} else if (!baz001.equals(other.baz001))
			return false;
		return true;
	}
	@Override
	public String toString() {
		// Prints the fields in declaration order, and unset fields appear as the text null.
		return "M_MC02DTO [baz001=" + baz001 + ", aac001=" + aac001
				+ ", aae140=" + aae140 + ", aae002=" + aae002 + ", aae117="
				+ aae117 + ", aic142=" + aic142 + "]";
	}


    
}
