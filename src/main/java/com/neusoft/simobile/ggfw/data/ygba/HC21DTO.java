/*
 * Holds one record of twenty-eight String values as a mutable, serializable value object. Each
 * value has a plain getter and setter with no checks, so any field may be null or empty. Equality,
 * hashing and the text form all read every one of the twenty-eight fields, so two instances match
 * only when each field matches. Adding or removing a field means updating hashCode, equals and
 * toString together to keep them consistent.
 */
package com.neusoft.simobile.ggfw.data.ygba;

import java.io.Serializable;

/**
 * Marked Serializable so instances can be written to a byte stream; every field is a String, which
 * is itself serializable, so the default mechanism needs no custom hooks.
 */
public class HC21DTO implements Serializable {
	/**
	 * Fixed at 1L; changing it makes instances serialized before the change fail to deserialize
	 * with InvalidClassException, while keeping it lets added or removed fields deserialize with
	 * defaults.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Every field starts as null until its setter runs, and none is final, so an instance's
	 * equality and hash can change after construction.
	 */
	private String ahc210;
	private String aab001;
	private String aab004;
	private String aab013;
	private String ahc211;
	private String ahc212;
	private String ahc213;
	private String ahc214;
	private String ahc215;
	private String ahc216;
	private String ahc217;
	private String ahc218;
	private String ahc219;
	private String ahc21a;
	private String ahc21b;
	private String ahc21c;
	private String ahc21d;
	private String ahc21e;
	private String ahc21f;
	private String ahc301;
	private String ahc302;
	private String ahc304;
	private String ahc305;
	private String aab523;
	private String aab620;
	private String ahc401;
	private String ahc402;
	private String ahc403;

	/**
	 * Getters return the stored reference unchanged and setters store whatever they receive,
	 * including null, without trimming or validation; the same pattern holds for each pair below.
	 */
	public String getAhc210() {
		return ahc210;
	}

	public void setAhc210(String ahc210) {
		this.ahc210 = ahc210;
	}

	public String getAab001() {
		return aab001;
	}

	public void setAab001(String aab001) {
		this.aab001 = aab001;
	}

	public String getAab004() {
		return aab004;
	}

	public void setAab004(String aab004) {
		this.aab004 = aab004;
	}

	public String getAab013() {
		return aab013;
	}

	public void setAab013(String aab013) {
		this.aab013 = aab013;
	}

	public String getAhc211() {
		return ahc211;
	}

	public void setAhc211(String ahc211) {
		this.ahc211 = ahc211;
	}

	public String getAhc212() {
		return ahc212;
	}

	public void setAhc212(String ahc212) {
		this.ahc212 = ahc212;
	}

	public String getAhc213() {
		return ahc213;
	}

	public void setAhc213(String ahc213) {
		this.ahc213 = ahc213;
	}

	public String getAhc214() {
		return ahc214;
	}

	public void setAhc214(String ahc214) {
		this.ahc214 = ahc214;
	}

	public String getAhc215() {
		return ahc215;
	}

	public void setAhc215(String ahc215) {
		this.ahc215 = ahc215;
	}

	public String getAhc216() {
		return ahc216;
	}

	public void setAhc216(String ahc216) {
		this.ahc216 = ahc216;
	}

	public String getAhc217() {
		return ahc217;
	}

	public void setAhc217(String ahc217) {
		this.ahc217 = ahc217;
	}

	public String getAhc218() {
		return ahc218;
	}

	public void setAhc218(String ahc218) {
		this.ahc218 = ahc218;
	}

	public String getAhc219() {
		return ahc219;
	}

	public void setAhc219(String ahc219) {
		this.ahc219 = ahc219;
	}

	public String getAhc21a() {
		return ahc21a;
	}

	public void setAhc21a(String ahc21a) {
		this.ahc21a = ahc21a;
	}

	public String getAhc21b() {
		return ahc21b;
	}

	public void setAhc21b(String ahc21b) {
		this.ahc21b = ahc21b;
	}

	public String getAhc21c() {
		return ahc21c;
	}

	public void setAhc21c(String ahc21c) {
		this.ahc21c = ahc21c;
	}

	public String getAhc21d() {
		return ahc21d;
	}

	public void setAhc21d(String ahc21d) {
		this.ahc21d = ahc21d;
	}

	public String getAhc21e() {
		return ahc21e;
	}

	public void setAhc21e(String ahc21e) {
		this.ahc21e = ahc21e;
	}

	public String getAhc21f() {
		return ahc21f;
	}

	public void setAhc21f(String ahc21f) {
		this.ahc21f = ahc21f;
	}

	public String getAhc301() {
		return ahc301;
	}

	public void setAhc301(String ahc301) {
		this.ahc301 = ahc301;
	}

	public String getAhc302() {
		return ahc302;
	}

	public void setAhc302(String ahc302) {
		this.ahc302 = ahc302;
	}

	public String getAhc304() {
		return ahc304;
	}

	public void setAhc304(String ahc304) {
		this.ahc304 = ahc304;
	}

	public String getAhc305() {
		return ahc305;
	}

	public void setAhc305(String ahc305) {
		this.ahc305 = ahc305;
	}

	public String getAab523() {
		return aab523;
	}

	public void setAab523(String aab523) {
		this.aab523 = aab523;
	}

	public String getAab620() {
		return aab620;
	}

	public void setAab620(String aab620) {
		this.aab620 = aab620;
	}

	public String getAhc401() {
		return ahc401;
	}

	public void setAhc401(String ahc401) {
		this.ahc401 = ahc401;
	}

	public String getAhc402() {
		return ahc402;
	}

	public void setAhc402(String ahc402) {
		this.ahc402 = ahc402;
	}

	public String getAhc403() {
		return ahc403;
	}

	public void setAhc403(String ahc403) {
		this.ahc403 = ahc403;
	}

	/**
	 * Combines all twenty-eight fields with the multiply-by-31-and-add scheme, counting a null
	 * field as 0 and using String.hashCode otherwise, and int arithmetic wraps silently on
	 * overflow. Fields are mixed in a different order from their declaration, aab fields first,
	 * but the set matches equals, so equal objects always hash alike. Because fields are mutable,
	 * changing one while the object is a HashMap key or HashSet member leaves it filed under its
	 * old hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		// Worked example: if aab001 is "A" (hash 65) and every other field is null, the first step
		// gives 31*1+65 = 96, and each of the remaining 27 steps multiplies by 31 and adds 0.
		int result = 1;
		result = prime * result + ((aab001 == null) ? 0 : aab001.hashCode());
		result = prime * result + ((aab004 == null) ? 0 : aab004.hashCode());
		result = prime * result + ((aab013 == null) ? 0 : aab013.hashCode());
		result = prime * result + ((aab523 == null) ? 0 : aab523.hashCode());
		result = prime * result + ((aab620 == null) ? 0 : aab620.hashCode());
		result = prime * result + ((ahc210 == null) ? 0 : ahc210.hashCode());
		result = prime * result + ((ahc211 == null) ? 0 : ahc211.hashCode());
		result = prime * result + ((ahc212 == null) ? 0 : ahc212.hashCode());
		result = prime * result + ((ahc213 == null) ? 0 : ahc213.hashCode());
		result = prime * result + ((ahc214 == null) ? 0 : ahc214.hashCode());
		result = prime * result + ((ahc215 == null) ? 0 : ahc215.hashCode());
		result = prime * result + ((ahc216 == null) ? 0 : ahc216.hashCode());
		result = prime * result + ((ahc217 == null) ? 0 : ahc217.hashCode());
		result = prime * result + ((ahc218 == null) ? 0 : ahc218.hashCode());
		result = prime * result + ((ahc219 == null) ? 0 : ahc219.hashCode());
		result = prime * result + ((ahc21a == null) ? 0 : ahc21a.hashCode());
		result = prime * result + ((ahc21b == null) ? 0 : ahc21b.hashCode());
		result = prime * result + ((ahc21c == null) ? 0 : ahc21c.hashCode());
		result = prime * result + ((ahc21d == null) ? 0 : ahc21d.hashCode());
		result = prime * result + ((ahc21e == null) ? 0 : ahc21e.hashCode());
		result = prime * result + ((ahc21f == null) ? 0 : ahc21f.hashCode());
		result = prime * result + ((ahc301 == null) ? 0 : ahc301.hashCode());
		result = prime * result + ((ahc302 == null) ? 0 : ahc302.hashCode());
		result = prime * result + ((ahc304 == null) ? 0 : ahc304.hashCode());
		result = prime * result + ((ahc305 == null) ? 0 : ahc305.hashCode());
		result = prime * result + ((ahc401 == null) ? 0 : ahc401.hashCode());
		result = prime * result + ((ahc402 == null) ? 0 : ahc402.hashCode());
		result = prime * result + ((ahc403 == null) ? 0 : ahc403.hashCode());
		return result;
	}

	/**
	 * Compares field by field, returning false at the first mismatch and true only after all
	 * twenty-eight pairs agree.
	 */
	@Override
	public boolean equals(Object obj) {
		// The identity check returns early, so comparing an object with itself skips every field
		// comparison.
		if (this == obj)
			return true;
		// A null argument yields false rather than throwing, as the equals contract requires.
		if (obj == null)
			return false;
		// Comparing exact runtime classes rather than using instanceof means an instance of any
		// subclass never equals a plain HC21DTO even with identical fields, which keeps equals
		// symmetric.
		if (getClass() != obj.getClass())
			return false;
		// The cast cannot fail here because the class check above guarantees obj is exactly
		// HC21DTO.
		HC21DTO other = (HC21DTO) obj;
		// Each block treats two nulls as equal and a null against a non-null as unequal; calling
		// equals only on the non-null side avoids a NullPointerException.
		if (aab001 == null) {
			if (other.aab001 != null)
				return false;
		} else if (!aab001.equals(other.aab001))
			return false;
		if (aab004 == null) {
			if (other.aab004 != null)
				return false;
		} else if (!aab004.equals(other.aab004))
			return false;
		if (aab013 == null) {
			if (other.aab013 != null)
				return false;
		} else if (!aab013.equals(other.aab013))
			return false;
		if (aab523 == null) {
			if (other.aab523 != null)
				return false;
		} else if (!aab523.equals(other.aab523))
			return false;
		if (aab620 == null) {
			if (other.aab620 != null)
				return false;
		} else if (!aab620.equals(other.aab620))
			return false;
		if (ahc210 == null) {
			if (other.ahc210 != null)
				return false;
		} else if (!ahc210.equals(other.ahc210))
			return false;
		if (ahc211 == null) {
			if (other.ahc211 != null)
				return false;
		} else if (!ahc211.equals(other.ahc211))
			return false;
		if (ahc212 == null) {
			if (other.ahc212 != null)
				return false;
		} else if (!ahc212.equals(other.ahc212))
			return false;
		if (ahc213 == null) {
			if (other.ahc213 != null)
				return false;
		} else if (!ahc213.equals(other.ahc213))
			return false;
		if (ahc214 == null) {
			if (other.ahc214 != null)
				return false;
		} else if (!ahc214.equals(other.ahc214))
			return false;
		if (ahc215 == null) {
			if (other.ahc215 != null)
				return false;
		} else if (!ahc215.equals(other.ahc215))
			return false;
		if (ahc216 == null) {
			if (other.ahc216 != null)
				return false;
		} else if (!ahc216.equals(other.ahc216))
			return false;
		if (ahc217 == null) {
			if (other.ahc217 != null)
				return false;
		} else if (!ahc217.equals(other.ahc217))
			return false;
		if (ahc218 == null) {
			if (other.ahc218 != null)
				return false;
		} else if (!ahc218.equals(other.ahc218))
			return false;
		if (ahc219 == null) {
			if (other.ahc219 != null)
				return false;
		} else if (!ahc219.equals(other.ahc219))
			return false;
		if (ahc21a == null) {
			if (other.ahc21a != null)
				return false;
		} else if (!ahc21a.equals(other.ahc21a))
			return false;
		if (ahc21b == null) {
			if (other.ahc21b != null)
				return false;
		} else if (!ahc21b.equals(other.ahc21b))
			return false;
		if (ahc21c == null) {
			if (other.ahc21c != null)
				return false;
		} else if (!ahc21c.equals(other.ahc21c))
			return false;
		if (ahc21d == null) {
			if (other.ahc21d != null)
				return false;
		} else if (!ahc21d.equals(other.ahc21d))
			return false;
		if (ahc21e == null) {
			if (other.ahc21e != null)
				return false;
		} else if (!ahc21e.equals(other.ahc21e))
			return false;
		if (ahc21f == null) {
			if (other.ahc21f != null)
				return false;
		} else if (!ahc21f.equals(other.ahc21f))
			return false;
		if (ahc301 == null) {
			if (other.ahc301 != null)
				return false;
		} else if (!ahc301.equals(other.ahc301))
			return false;
		if (ahc302 == null) {
			if (other.ahc302 != null)
				return false;
		} else if (!ahc302.equals(other.ahc302))
			return false;
		if (ahc304 == null) {
			if (other.ahc304 != null)
				return false;
		} else if (!ahc304.equals(other.ahc304))
			return false;
		if (ahc305 == null) {
			if (other.ahc305 != null)
				return false;
		} else if (!ahc305.equals(other.ahc305))
			return false;
		if (ahc401 == null) {
			if (other.ahc401 != null)
				return false;
		} else if (!ahc401.equals(other.ahc401))
			return false;
		if (ahc402 == null) {
			if (other.ahc402 != null)
				return false;
		} else if (!ahc402.equals(other.ahc402))
			return false;
		if (ahc403 == null) {
			if (other.ahc403 != null)
				return false;
		} else if (!ahc403.equals(other.ahc403))
			return false;
		// Reached only when every field pair matched, so objects judged equal here also produce
		// the same hashCode.
		return true;
	}

	/**
	 * Lists all fields in declaration order as name=value pairs inside brackets; a null field
	 * appears as the text null, and values are inserted as-is, so a comma or bracket inside one is
	 * not escaped.
	 */
	@Override
	public String toString() {
		return "HC21DTO [ahc210=" + ahc210 + ", aab001=" + aab001 + ", aab004="
				+ aab004 + ", aab013=" + aab013 + ", ahc211=" + ahc211
				+ ", ahc212=" + ahc212 + ", ahc213=" + ahc213 + ", ahc214="
				+ ahc214 + ", ahc215=" + ahc215 + ", ahc216=" + ahc216
				+ ", ahc217=" + ahc217 + ", ahc218=" + ahc218 + ", ahc219="
				+ ahc219 + ", ahc21a=" + ahc21a + ", ahc21b=" + ahc21b
				+ ", ahc21c=" + ahc21c + ", ahc21d=" + ahc21d + ", ahc21e="
				+ ahc21e + ", ahc21f=" + ahc21f + ", ahc301=" + ahc301
				+ ", ahc302=" + ahc302 + ", ahc304=" + ahc304 + ", ahc305="
				+ ahc305 + ", aab523=" + aab523 + ", aab620=" + aab620
				+ ", ahc401=" + ahc401 + ", ahc402=" + ahc402 + ", ahc403="
				+ ahc403 + "]";
	}
}
