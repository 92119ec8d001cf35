/*
 * Holds one JC02 contribution record as thirteen String fields with plain getters and setters, and
 * is Serializable so an instance can be written out whole. equals and hashCode are built from the
 * same ten fields in the same order, which keeps them consistent with each other. The three fields
 * aae080, aae082 and aaa115 take part in neither method, and toString leaves them out as well.
 */
package com.neusoft.simobile.ggfw.data.shbx.sybx;

import java.io.Serializable;

/**
 * JC02 缴费登记
 */
public class J_JC02DTO implements Serializable {
    /**
     * Kept fixed so that serialized instances still deserialize after compatible edits; changing
     * it makes older serialized data fail to load against this class.
     */
    private static final long serialVersionUID = 1L;

    private String baz001;		 // 业务标志
    private String aac001;       // 个人编码
    private String aab001;      // 单位编码
    private String aae140;     // 险种
    private String aae002;    	// 缴费期号
    private String aae003;    	// 应缴年月
    /**
     * Amounts are stored as text, so equals compares them character by character: "100" and
     * "100.00" count as different values.
     */
    private String aae180;    	// 实缴金额
    private String aae020;  	// 欠缴金额
    private String bae152;  	// 是否主录数据
    private String aae202;    	// 缴费属性

	public String getAae080() {
		return aae080;
	}

	public void setAae080(String aae080) {
		this.aae080 = aae080;
	}

	public String getAae082() {
		return aae082;
	}

	public void setAae082(String aae082) {
		this.aae082 = aae082;
	}

	/**
	 * These fields are declared after their accessors, which Java permits. These two and aaa115
	 * below are stored and serialized, but equals, hashCode and toString ignore them, so two
	 * records that differ only here compare equal.
	 */
	private String aae080;
	private String aae082;

	public String getAaa115() {
		return aaa115;
	}

	public void setAaa115(String aaa115) {
		this.aaa115 = aaa115;
	}

	private String aaa115;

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



	public String getAab001() {
		return aab001;
	}



	public void setAab001(String aab001) {
		this.aab001 = aab001;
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



	public String getAae003() {
		return aae003;
	}



	public void setAae003(String aae003) {
		this.aae003 = aae003;
	}



	public String getAae180() {
		return aae180;
	}



	public void setAae180(String aae180) {
		this.aae180 = aae180;
	}



	public String getAae020() {
		return aae020;
	}



	public void setAae020(String aae020) {
		this.aae020 = aae020;
	}



	public String getBae152() {
		return bae152;
	}



	public void setBae152(String bae152) {
		this.bae152 = bae152;
	}



	public String getAae202() {
		return aae202;
	}



	public void setAae202(String aae202) {
		this.aae202 = aae202;
	}



	@Override
	public int hashCode() {
		// Each step multiplies the running result by 31 and adds the next field's hash, and a null
		// field adds 0. For example, starting from 1 with only aab001 set to a string whose hash
		// is h, the result becomes (31 + h) times 31^9, wrapping silently on int overflow.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((aab001 == null) ? 0 : aab001.hashCode());
		result = prime * result + ((aac001 == null) ? 0 : aac001.hashCode());
		result = prime * result + ((aae002 == null) ? 0 : aae002.hashCode());
		result = prime * result + ((aae003 == null) ? 0 : aae003.hashCode());
		result = prime * result + ((aae020 == null) ? 0 : aae020.hashCode());
		result = prime * result + ((aae140 == null) ? 0 : aae140.hashCode());
		result = prime * result + ((aae180 == null) ? 0 : aae180.hashCode());
		result = prime * result + ((aae202 == null) ? 0 : aae202.hashCode());
		result = prime * result + ((bae152 == null) ? 0 : bae152.hashCode());
		result = prime * result + ((baz001 == null) ? 0 : baz001.hashCode());
		return result;
	}



	@Override
	public boolean equals(Object obj) {
		// The checks run cheapest first: identity, then null, then exact runtime class. Because
		// the class must match exactly, a subclass instance never equals a J_JC02DTO, and the
		// comparison stays symmetric.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		J_JC02DTO other = (J_JC02DTO) obj;
		// Each block treats two nulls as equal and otherwise delegates to String.equals. The first
		// field that differs returns false without checking the rest.
		if (aab001 == null) {
			if (other.aab001 != null)
				return false;
		} else if (!aab001.equals(other.aab001))
			return false;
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
		if (aae003 == null) {
			if (other.aae003 != null)
				return false;
		} else if (!aae003.equals(other.aae003))
			return false;
		if (aae020 == null) {
			if (other.aae020 != null)
				return false;
		} else if (!aae020.equals(other.aae020))
			return false;
		if (aae140 == null) {
			if (other.aae140 != null)
				return false;
		} else if (!aae140.equals(other.aae140))
			return false;
		if (aae180 == null) {
			if (other.aae180 != null)
				return false;
		} else if (!aae180.equals(other.aae180))
			return false;
		if (aae202 == null) {
			if (other.aae202 != null)
				return false;
		} else if (!aae202.equals(other.aae202))
			return false;
		if (bae152 == null) {
			if (other.bae152 != null)
				return false;
		} else if (!bae152.equals(other.bae152))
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
		// Omits aae080, aae082 and aaa115, so printed output cannot tell apart records that differ
		// only in those fields.
		return "J_JC02DTO [baz001=" + baz001 + ", aac001=" + aac001
				+ ", aab001=" + aab001 + ", aae140=" + aae140 + ", aae002="
				+ aae002 + ", aae003=" + aae003 + ", aae180=" + aae180
				+ ", aae020=" + aae020 + ", bae152=" + bae152 + ", aae202="
				+ aae202 + "]";
	}



}
