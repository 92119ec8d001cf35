/*
 * Serializable value object for one code-table row with five string columns. Equality and hashing
 * both cover all five fields and treat nulls as equal to nulls, so instances can serve as set
 * members or map keys.
 */
package com.neusoft.simobile.ggfw.data.common;

import java.io.Serializable;

/**
 * 代码表数据传输对象
 * 
 */
public class CodeListDTO implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private String aaa100;
	private String aaa101;
	private String aaa102;
	private String aaa103;
	private String aaa10a;
	
	public String getAaa100() {
		return aaa100;
	}
	public void setAaa100(String aaa100) {
		this.aaa100 = aaa100;
	}
	public String getAaa101() {
		return aaa101;
	}
	public void setAaa101(String aaa101) {
		this.aaa101 = aaa101;
	}
	public String getAaa102() {
		return aaa102;
	}
	public void setAaa102(String aaa102) {
		this.aaa102 = aaa102;
	}
	public String getAaa103() {
		return aaa103;
	}
	public void setAaa103(String aaa103) {
		this.aaa103 = aaa103;
	}
	public String getAaa10a() {
		return aaa10a;
	}
	public void setAaa10a(String aaa10a) {
		this.aaa10a = aaa10a;
	}
	/**
	 * Standard 31-multiplier hash over the five fields, where null contributes 0. With every field
	 * null, the result is 1 multiplied by 31 five times, which is 28629151. Any field that
	 * equals() compares must also feed this hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((aaa100 == null) ? 0 : aaa100.hashCode());
		result = prime * result + ((aaa101 == null) ? 0 : aaa101.hashCode());
		result = prime * result + ((aaa102 == null) ? 0 : aaa102.hashCode());
		result = prime * result + ((aaa103 == null) ? 0 : aaa103.hashCode());
		result = prime * result + ((aaa10a == null) ? 0 : aaa10a.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Demands the exact same runtime class, so a subclass instance never equals a CodeListDTO
		// even when all five fields match.
		if (getClass() != obj.getClass())
			return false;
		CodeListDTO other = (CodeListDTO) obj;
		if (aaa100 == null) {
			if (other.aaa100 != null)
				return false;
		} else if (!aaa100.equals(other.aaa100))
			return false;
		if (aaa101 == null) {
			if (other.aaa101 != null)
				return false;
		} else if (!aaa101.equals(other.aaa101))
			return false;
		if (aaa102 == null) {
			if (other.aaa102 != null)
				return false;
		} else if (!aaa102.equals(other.aaa102))
			return false;
		if (aaa103 == null) {
			if (other.aaa103 != null)
				return false;
		} else if (!aaa103.equals(other.aaa103))
			return false;
		if (aaa10a == null) {
			if (other.aaa10a != null)
				return false;
		} else if (!aaa10a.equals(other.aaa10a))
			return false;
		return true;
	}
	@Override
	public String toString() {
		// The text is labelled AA10DTO rather than with the class name, so searches of logged
		// output must use that label.
		return "AA10DTO [aaa100=" + aaa100 + ", aaa101=" + aaa101 + ", aaa102="
				+ aaa102 + ", aaa103=" + aaa103 + ", aaa10a=" + aaa10a + "]";
	}	
	
}
