/*
 * Carries one record of twenty-two text values between layers, with a getter and setter per field
 * and with equality, hashing and text output built from those same fields. Callers fill an
 * instance through the setters in any order, and nothing is checked, so any field may stay null or
 * hold an empty string. hashCode and equals both read every field, so two instances with the same
 * values compare equal and hash alike. That lets them serve as keys in hash maps and sets, as long
 * as no setter is called while they are stored there.
 */
package com.neusoft.simobile.ggfw.data.ygba;

import java.io.Serializable;

public class HC07DTO implements Serializable {

	/**
	 * Fixed at 1, so the stream identifier stays the same when fields are added or removed; an
	 * older stream still reads, and any field it lacks, including a renamed one, comes back as
	 * null.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Every field is a plain String with no default, so a new instance holds null in each until
	 * its setter runs.
	 */
	private String ahc070;
	private String aab001;
	private String aab003;
	private String aab004;
	private String aab007;
	private String ahc071;
	private String ahc210;
	private String ahcf01;
	private String ahcf03;
	private String ahcf04;
	private String ahcf05;
	private String ahcf06;
	private String ahcf07;
	private String ahcf08;
	private String ahcf09;
	private String ahcf10;
	private String ahcf11;
	private String ahcf12;
	private String ahcf13;
	private String ahcf14;
	private String ahcf15;
	private String ahcf16;

	/**
	 * The getters and setters below pass the reference straight through, with no trimming,
	 * validation or copying; because String is immutable, a caller cannot change the stored value
	 * through the returned reference.
	 */
	public String getAhc070() {
		return ahc070;
	}

	public void setAhc070(String ahc070) {
		this.ahc070 = ahc070;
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

	public String getAhc071() {
		return ahc071;
	}

	public void setAhc071(String ahc071) {
		this.ahc071 = ahc071;
	}

	public String getAhc210() {
		return ahc210;
	}

	public void setAhc210(String ahc210) {
		this.ahc210 = ahc210;
	}

	public String getAhcf01() {
		return ahcf01;
	}

	public void setAhcf01(String ahcf01) {
		this.ahcf01 = ahcf01;
	}

	public String getAhcf03() {
		return ahcf03;
	}

	public void setAhcf03(String ahcf03) {
		this.ahcf03 = ahcf03;
	}

	public String getAhcf04() {
		return ahcf04;
	}

	public void setAhcf04(String ahcf04) {
		this.ahcf04 = ahcf04;
	}

	public String getAhcf05() {
		return ahcf05;
	}

	public void setAhcf05(String ahcf05) {
		this.ahcf05 = ahcf05;
	}

	public String getAhcf06() {
		return ahcf06;
	}

	public void setAhcf06(String ahcf06) {
		this.ahcf06 = ahcf06;
	}

	public String getAhcf07() {
		return ahcf07;
	}

	public void setAhcf07(String ahcf07) {
		this.ahcf07 = ahcf07;
	}

	public String getAhcf08() {
		return ahcf08;
	}

	public void setAhcf08(String ahcf08) {
		this.ahcf08 = ahcf08;
	}

	public String getAhcf09() {
		return ahcf09;
	}

	public void setAhcf09(String ahcf09) {
		this.ahcf09 = ahcf09;
	}

	public String getAhcf10() {
		return ahcf10;
	}

	public void setAhcf10(String ahcf10) {
		this.ahcf10 = ahcf10;
	}

	public String getAhcf11() {
		return ahcf11;
	}

	public void setAhcf11(String ahcf11) {
		this.ahcf11 = ahcf11;
	}

	public String getAhcf12() {
		return ahcf12;
	}

	public void setAhcf12(String ahcf12) {
		this.ahcf12 = ahcf12;
	}

	public String getAhcf13() {
		return ahcf13;
	}

	public void setAhcf13(String ahcf13) {
		this.ahcf13 = ahcf13;
	}

	public String getAhcf14() {
		return ahcf14;
	}

	public void setAhcf14(String ahcf14) {
		this.ahcf14 = ahcf14;
	}

	public String getAhcf15() {
		return ahcf15;
	}

	public void setAhcf15(String ahcf15) {
		this.ahcf15 = ahcf15;
	}

	public String getAhcf16() {
		return ahcf16;
	}

	public void setAhcf16(String ahcf16) {
		this.ahcf16 = ahcf16;
	}
	

	/**
	 * Starts at 1 and, for each field, multiplies by 31 and adds that field's hash, with a null
	 * field adding 0. For example, with aab001 and aab003 both null the running result goes 1,
	 * then 31, then 961. Overflow wraps around, as Java int arithmetic does.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Field order matters here: swapping the values of two fields generally changes the hash,
		// even though the same strings take part.
		result = prime * result
				+ ((aab001 == null) ? 0 : aab001.hashCode());
		result = prime * result
				+ ((aab003 == null) ? 0 : aab003.hashCode());
		result = prime * result
				+ ((aab004 == null) ? 0 : aab004.hashCode());
		result = prime * result
				+ ((aab007 == null) ? 0 : aab007.hashCode());
		result = prime * result
				+ ((ahc070 == null) ? 0 : ahc070.hashCode());
		result = prime * result
				+ ((ahc071 == null) ? 0 : ahc071.hashCode());
		result = prime * result
				+ ((ahc210 == null) ? 0 : ahc210.hashCode());
		result = prime * result
				+ ((ahcf01 == null) ? 0 : ahcf01.hashCode());
		result = prime * result
				+ ((ahcf03 == null) ? 0 : ahcf03.hashCode());
		result = prime * result
				+ ((ahcf04 == null) ? 0 : ahcf04.hashCode());
		result = prime * result
				+ ((ahcf05 == null) ? 0 : ahcf05.hashCode());
		result = prime * result
				+ ((ahcf06 == null) ? 0 : ahcf06.hashCode());
		result = prime * result
				+ ((ahcf07 == null) ? 0 : ahcf07.hashCode());
		result = prime * result
				+ ((ahcf08 == null) ? 0 : ahcf08.hashCode());
		result = prime * result
				+ ((ahcf09 == null) ? 0 : ahcf09.hashCode());
		result = prime * result
				+ ((ahcf10 == null) ? 0 : ahcf10.hashCode());
		result = prime * result
				+ ((ahcf11 == null) ? 0 : ahcf11.hashCode());
		result = prime * result
				+ ((ahcf12 == null) ? 0 : ahcf12.hashCode());
		result = prime * result
				+ ((ahcf13 == null) ? 0 : ahcf13.hashCode());
		result = prime * result
				+ ((ahcf14 == null) ? 0 : ahcf14.hashCode());
		result = prime * result
				+ ((ahcf15 == null) ? 0 : ahcf15.hashCode());
		result = prime * result
				+ ((ahcf16 == null) ? 0 : ahcf16.hashCode());
		// A field compared in equals but left out of this sum still keeps the contract. A field
		// hashed here but not compared in equals would let equal instances hash differently.
		return result;
	}

	/**
	 * Two instances are equal only when each field matches by String.equals, with null matching
	 * only null. The first mismatch returns false without checking the rest.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Uses getClass rather than instanceof, so an instance of a subclass never equals an
		// HC07DTO even with identical fields; this keeps equals symmetric.
		if (getClass() != obj.getClass())
			return false;
		// The cast cannot fail here, because the class check above has already passed.
		HC07DTO other = (HC07DTO) obj;
		// Each block follows the same null-aware pattern: a null on this side requires a null on
		// the other, and otherwise this side's equals decides, so a null on either side never
		// throws.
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
		if (ahc070 == null) {
			if (other.ahc070 != null)
				return false;
		} else if (!ahc070.equals(other.ahc070))
			return false;
		if (ahc071 == null) {
			if (other.ahc071 != null)
				return false;
		} else if (!ahc071.equals(other.ahc071))
			return false;
		if (ahc210 == null) {
			if (other.ahc210 != null)
				return false;
		} else if (!ahc210.equals(other.ahc210))
			return false;
		if (ahcf01 == null) {
			if (other.ahcf01 != null)
				return false;
		} else if (!ahcf01.equals(other.ahcf01))
			return false;
		if (ahcf03 == null) {
			if (other.ahcf03 != null)
				return false;
		} else if (!ahcf03.equals(other.ahcf03))
			return false;
		if (ahcf04 == null) {
			if (other.ahcf04 != null)
				return false;
		} else if (!ahcf04.equals(other.ahcf04))
			return false;
		if (ahcf05 == null) {
			if (other.ahcf05 != null)
				return false;
		} else if (!ahcf05.equals(other.ahcf05))
			return false;
		if (ahcf06 == null) {
			if (other.ahcf06 != null)
				return false;
		} else if (!ahcf06.equals(other.ahcf06))
			return false;
		if (ahcf07 == null) {
			if (other.ahcf07 != null)
				return false;
		} else if (!ahcf07.equals(other.ahcf07))
			return false;
		if (ahcf08 == null) {
			if (other.ahcf08 != null)
				return false;
		} else if (!ahcf08.equals(other.ahcf08))
			return false;
		if (ahcf09 == null) {
			if (other.ahcf09 != null)
				return false;
		} else if (!ahcf09.equals(other.ahcf09))
			return false;
		if (ahcf10 == null) {
			if (other.ahcf10 != null)
				return false;
		} else if (!ahcf10.equals(other.ahcf10))
			return false;
		if (ahcf11 == null) {
			if (other.ahcf11 != null)
				return false;
		} else if (!ahcf11.equals(other.ahcf11))
			return false;
		if (ahcf12 == null) {
			if (other.ahcf12 != null)
				return false;
		} else if (!ahcf12.equals(other.ahcf12))
			return false;
		if (ahcf13 == null) {
			if (other.ahcf13 != null)
				return false;
		} else if (!ahcf13.equals(other.ahcf13))
			return false;
		if (ahcf14 == null) {
			if (other.ahcf14 != null)
				return false;
		} else if (!ahcf14.equals(other.ahcf14))
			return false;
		if (ahcf15 == null) {
			if (other.ahcf15 != null)
				return false;
		} else if (!ahcf15.equals(other.ahcf15))
			return false;
		if (ahcf16 == null) {
			if (other.ahcf16 != null)
				return false;
		} else if (!ahcf16.equals(other.ahcf16))
			return false;
		return true;
	}

	/**
	 * Lists every field as name=value in declaration order, and string concatenation prints null
	 * values as the word null.
	 */
	@Override
	public String toString() {
		return "HC07DTO [ahc070=" + ahc070 + ", aab001=" + aab001
				+ ", aab003=" + aab003 + ", aab004=" + aab004 + ", aab007="
				+ aab007 + ", ahc071=" + ahc071 + ", ahc210=" + ahc210
				+ ", ahcf01=" + ahcf01 + ", ahcf03=" + ahcf03 + ", ahcf04="
				+ ahcf04 + ", ahcf05=" + ahcf05 + ", ahcf06=" + ahcf06
				+ ", ahcf07=" + ahcf07 + ", ahcf08=" + ahcf08 + ", ahcf09="
				+ ahcf09 + ", ahcf10=" + ahcf10 + ", ahcf11=" + ahcf11
				+ ", ahcf12=" + ahcf12 + ", ahcf13=" + ahcf13 + ", ahcf14="
				+ ahcf14 + ", ahcf15=" + ahcf15 + ", ahcf16=" + ahcf16 + "]";
	}
	
}
