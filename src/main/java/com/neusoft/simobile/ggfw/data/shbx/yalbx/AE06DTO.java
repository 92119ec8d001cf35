/*
 * Holds eight String values for one record as a serializable bean with plain getter and setter
 * pairs and no validation. equals and hashCode cover all eight fields, so two instances match only
 * when every field matches or is null on both sides. Three field names also occur in AB01DTO, but
 * the class check in equals keeps instances of the two classes from ever being equal.
 */
package com.neusoft.simobile.ggfw.data.shbx.yalbx;

import java.io.Serializable;

public class AE06DTO implements Serializable {
	/**
	 * Fixed at 1; changing it stops earlier serialized instances from deserializing.
	 */
	private static final long serialVersionUID = 1L;
	private String aaz010;    		// 地址id
	private String aae004;    		// 地址名称
	private String aae005;    		// 联系人
	private String aae159;    		// 联系人手机
	private String bae017;    		// 关联id
	private String aae006;    		// 联系地址
	private String aae007;    		// 联系电话
	private String bae012;    		// 关联方式
	
	public String getAaz010() {
		return aaz010;
	}
	public void setAaz010(String aaz010) {
		this.aaz010 = aaz010;
	}

	public String getAae004() {
		return aae004;
	}
	public void setAae004(String aae004) {
		this.aae004 = aae004;
	}
	public String getAae005() {
		return aae005;
	}
	public void setAae005(String aae005) {
		this.aae005 = aae005;
	}
	public String getAae159() {
		return aae159;
	}
	/**
	 * Stores any text, including empty or null, without checking its format or length.
	 */
	public void setAae159(String aae159) {
		this.aae159 = aae159;
	}
	public String getBae017() {
		return bae017;
	}
	public void setBae017(String bae017) {
		this.bae017 = bae017;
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
	@Override
	public int hashCode() {
		// Combines field hashes with multiplier 31 from a start of 1, null counting as 0; if only
		// aae004 is set to "a" (hash 97), the first step gives 31 + 97 = 128, which is then
		// multiplied by 31 seven more times with int wrapping.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((aae004 == null) ? 0 : aae004.hashCode());
		result = prime * result + ((aae005 == null) ? 0 : aae005.hashCode());
		result = prime * result + ((aae006 == null) ? 0 : aae006.hashCode());
		result = prime * result + ((aae007 == null) ? 0 : aae007.hashCode());
		result = prime * result + ((aae159 == null) ? 0 : aae159.hashCode());
		result = prime * result + ((aaz010 == null) ? 0 : aaz010.hashCode());
		result = prime * result + ((bae012 == null) ? 0 : bae012.hashCode());
		result = prime * result + ((bae017 == null) ? 0 : bae017.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires the exact same class, so subclass instances are never equal to this one.
		if (getClass() != obj.getClass())
			return false;
		AE06DTO other = (AE06DTO) obj;
		// Two nulls match; otherwise case-sensitive String.equals decides, and the first differing
		// field returns false.
		if (aae004 == null) {
			if (other.aae004 != null)
				return false;
		} else if (!aae004.equals(other.aae004))
			return false;
		if (aae005 == null) {
			if (other.aae005 != null)
				return false;
		} else if (!aae005.equals(other.aae005))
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
		if (aae159 == null) {
			if (other.aae159 != null)
				return false;
		} else if (!aae159.equals(other.aae159))
			return false;
		if (aaz010 == null) {
			if (other.aaz010 != null)
				return false;
		} else if (!aaz010.equals(other.aaz010))
			return false;
		if (bae012 == null) {
			if (other.bae012 != null)
				return false;
		} else if (!bae012.equals(other.bae012))
			return false;
		if (bae017 == null) {
			if (other.bae017 != null)
				return false;
		} else if (!bae017.equals(other.bae017))
			return false;
		return true;
	}
	@Override
	public String toString() {
		// A null field prints as the text null.
		return "AE06DTO [aaz010=" + aaz010 + ", aae004=" + aae004
				+ ", aae005=" + aae005 + ", aae159=" + aae159 + ", bae017="
				+ bae017 + ", aae006=" + aae006 + ", aae007=" + aae007
				+ ", bae012=" + bae012 + "]";
	}

}
