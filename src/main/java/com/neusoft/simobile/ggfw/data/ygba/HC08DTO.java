/*
 * Holds ten text values as a Serializable record, with a getter and setter for each, plus
 * equality, hashing and text output built from the fields. Fields start null, and the setters
 * store whatever they are given without checks. equals and hashCode read the same set of fields,
 * so instances that compare equal also hash alike. They can therefore serve as keys in hash maps
 * and sets while left unchanged.
 */
package com.neusoft.simobile.ggfw.data.ygba;

import java.io.Serializable;

public class HC08DTO implements Serializable{

	/**
	 * Fixed at 1, so adding or removing fields keeps older serialized instances readable, with any
	 * field a stream lacks read back as null.
	 */
	private static final long serialVersionUID = 1L;
	private String ahc080;
	private String aab001;
	private String aab003;
	private String aab004;
	private String aab007;
	private String ahc901;
	private String ahc902;
	private String ahc903;
	private String ahc210;
	private String ahc904;
	
	
	/**
	 * Each accessor below returns or stores the reference as given; a null passed to a setter is
	 * kept as null.
	 */
	public String getAhc080() {
		return ahc080;
	}
	public void setAhc080(String ahc080) {
		this.ahc080 = ahc080;
	}
	public String getAab001() {
		return aab001;
	}
	public void setAab001(String aab001) {
		this.aab001 = aab001;
	}
	public String getAab003() {
		return aab003;
	}
	public void setAab003(String aab003) {
		this.aab003 = aab003;
	}
	public String getAab004() {
		return aab004;
	}
	public void setAab004(String aab004) {
		this.aab004 = aab004;
	}
	public String getAab007() {
		return aab007;
	}
	public void setAab007(String aab007) {
		this.aab007 = aab007;
	}
	public String getAhc901() {
		return ahc901;
	}
	public void setAhc901(String ahc901) {
		this.ahc901 = ahc901;
	}
	public String getAhc902() {
		return ahc902;
	}
	public void setAhc902(String ahc902) {
		this.ahc902 = ahc902;
	}
	public String getAhc903() {
		return ahc903;
	}
	public void setAhc903(String ahc903) {
		this.ahc903 = ahc903;
	}
	public String getAhc210() {
		return ahc210;
	}
	public void setAhc210(String ahc210) {
		this.ahc210 = ahc210;
	}
	public String getAhc904() {
		return ahc904;
	}
	public void setAhc904(String ahc904) {
		this.ahc904 = ahc904;
	}
	
	/**
	 * Starts at 1 and, for each field, multiplies by 31 and adds the field's hash, or 0 for null.
	 * With aab001 set to "A" (hash 65), the first step gives 31 + 65 = 96; later fields keep
	 * folding in, and overflow wraps as Java int arithmetic does.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((aab001 == null) ? 0 : aab001.hashCode());
		result = prime * result
				+ ((aab003 == null) ? 0 : aab003.hashCode());
		result = prime * result
				+ ((aab004 == null) ? 0 : aab004.hashCode());
		result = prime * result
				+ ((aab007 == null) ? 0 : aab007.hashCode());
		result = prime * result
				+ ((ahc080 == null) ? 0 : ahc080.hashCode());
		result = prime * result
				+ ((ahc210 == null) ? 0 : ahc210.hashCode());
		result = prime * result
				+ ((ahc902 == null) ? 0 : ahc902.hashCode());
		result = prime * result
				+ ((ahc903 == null) ? 0 : ahc903.hashCode());
		result = prime * result + ((ahc904 == null) ? 0 : ahc904.hashCode());
		return result;
	}
	/**
	 * Compares the hashed fields one by one, with null equal only to null, and returns false at
	 * the first difference. The class check uses getClass, so a subclass instance never compares
	 * equal to this type.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		HC08DTO other = (HC08DTO) obj;
		if (aab001 == null) {
			if (other.aab001 != null)
				return false;
		} else if (!aab001.equals(other.aab001))
			return false;
		if (aab003 == null) {
			if (other.aab003 != null)
				return false;
		} else if (!aab003.equals(other.aab003))
			return false;
		if (aab004 == null) {
			if (other.aab004 != null)
				return false;
		} else if (!aab004.equals(other.aab004))
			return false;
		if (aab007 == null) {
			if (other.aab007 != null)
				return false;
		} else if (!aab007.equals(other.aab007))
			return false;
		if (ahc080 == null) {
			if (other.ahc080 != null)
				return false;
		} else if (!ahc080.equals(other.ahc080))
			return false;
		if (ahc210 == null) {
			if (other.ahc210 != null)
				return false;
		} else if (!ahc210.equals(other.ahc210))
			return false;
		if (ahc902 == null) {
			if (other.ahc902 != null)
				return false;
		} else if (!ahc902.equals(other.ahc902))
			return false;
		if (ahc903 == null) {
			if (other.ahc903 != null)
				return false;
		} else if (!ahc903.equals(other.ahc903))
			return false;
		if (ahc904 == null) {
			if (other.ahc904 != null)
				return false;
		} else if (!ahc904.equals(other.ahc904))
			return false;
		return true;
	}
	/**
	 * Prints the fields in a fixed order for logging, and a null value appears as the word null.
	 */
	@Override
	public String toString() {
		return "HC08DTO [ahc080=" + ahc080 + ", aab001=" + aab001
				+ ", aab003=" + aab003 + ", aab004=" + aab004 + ", aab007="
				+ aab007 + ", ahc902=" + ahc902 + ", ahc903=" + ahc903
				+ ", ahc210=" + ahc210 + ", ahc904=" + ahc904 + "]";
	}
	
	
}
