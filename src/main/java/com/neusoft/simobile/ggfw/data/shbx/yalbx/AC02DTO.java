/*
 * Holds nine String values for one record as a serializable bean; getters and setters store and
 * return values without checks, so any field may be null. equals and hashCode read all nine
 * fields, in an order different from the declaration order, while toString prints them in
 * declaration order. Values that look like dates or states are kept as plain text, so they are
 * also compared as text.
 */
package com.neusoft.simobile.ggfw.data.shbx.yalbx;

import java.io.Serializable;

public class AC02DTO implements Serializable {
	/**
	 * Fixed at 1; changing it breaks reading of instances serialized earlier.
	 */
	private static final long serialVersionUID = 1L;
	private String baz001;    		// 单位与人员关系id
	private String aab001;    		// 单位编号
	private String aac001;    		// 个人编号
	private String aae140;    		// 险种类型
	/**
	 * Stored as a String with no parsing, so no format is enforced and "2020-1-1" and "2020-01-01"
	 * count as different values in equals.
	 */
	private String aac030;    		// 参加险种日期
	private String aac008;    		// 人员状态
	private String aac049;    		// 终止险种日期
	private String aae200;    		// 险种状态
	private String aab034;    		// 单位管理机构编码
	

	public String getBaz001() {
		return baz001;
	}

	public void setBaz001(String baz001) {
		this.baz001 = baz001;
	}

	public String getAab001() {
		return aab001;
	}

	public void setAab001(String aab001) {
		this.aab001 = aab001;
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

	public String getAac030() {
		return aac030;
	}

	public void setAac030(String aac030) {
		this.aac030 = aac030;
	}

	public String getAac008() {
		return aac008;
	}

	public void setAac008(String aac008) {
		this.aac008 = aac008;
	}

	public String getAac049() {
		return aac049;
	}

	public void setAac049(String aac049) {
		this.aac049 = aac049;
	}
	

	

	public String getAae200() {
		return aae200;
	}

	public void setAae200(String aae200) {
		this.aae200 = aae200;
	}

	

	public String getAab034() {
		return aab034;
	}

	public void setAab034(String aab034) {
		this.aab034 = aab034;
	}

	

	/**
	 * Starts at 1 and for each field computes 31 * result plus the field's hash, with null
	 * counting as 0; the int may overflow and wrap, which does not harm hashing. Keep the field
	 * set in step with equals.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((aab001 == null) ? 0 : aab001.hashCode());
		result = prime * result + ((aab034 == null) ? 0 : aab034.hashCode());
		result = prime * result + ((aac001 == null) ? 0 : aac001.hashCode());
		result = prime * result + ((aac008 == null) ? 0 : aac008.hashCode());
		result = prime * result + ((aac030 == null) ? 0 : aac030.hashCode());
		result = prime * result + ((aac049 == null) ? 0 : aac049.hashCode());
		result = prime * result + ((aae140 == null) ? 0 : aae140.hashCode());
		result = prime * result + ((aae200 == null) ? 0 : aae200.hashCode());
		result = prime * result + ((baz001 == null) ? 0 : baz001.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// An exact class match is required, so a subclass instance never compares equal to an
		// AC02DTO.
		if (getClass() != obj.getClass())
			return false;
		AC02DTO other = (AC02DTO) obj;
		// Null matches only null; non-null values use case-sensitive String.equals, and the first
		// mismatch ends the check with false.
		if (aab001 == null) {
			if (other.aab001 != null)
				return false;
		} else if (!aab001.equals(other.aab001))
			return false;
		if (aab034 == null) {
			if (other.aab034 != null)
				return false;
		} else if (!aab034.equals(other.aab034))
			return false;
		if (aac001 == null) {
			if (other.aac001 != null)
				return false;
		} else if (!aac001.equals(other.aac001))
			return false;
		if (aac008 == null) {
			if (other.aac008 != null)
				return false;
		} else if (!aac008.equals(other.aac008))
			return false;
		if (aac030 == null) {
			if (other.aac030 != null)
				return false;
		} else if (!aac030.equals(other.aac030))
			return false;
		if (aac049 == null) {
			if (other.aac049 != null)
				return false;
		} else if (!aac049.equals(other.aac049))
			return false;
		if (aae140 == null) {
			if (other.aae140 != null)
				return false;
		} else if (!aae140.equals(other.aae140))
			return false;
		if (aae200 == null) {
			if (other.aae200 != null)
				return false;
		} else if (!aae200.equals(other.aae200))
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
		// A null field prints as the text null.
		return "AC02DTO [baz001=" + baz001 + ", aab001=" + aab001
				+ ", aac001=" + aac001 + ", aae140=" + aae140 + ", aac030="
				+ aac030 + ", aac008=" + aac008 + ", aac049=" + aac049
				+ ", aae200=" + aae200 + ", aab034=" + aab034 + "]";
	}


}
