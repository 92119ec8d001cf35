/*
 * Holds an MC43 record of thirteen String fields with getters and setters, and is Serializable. It
 * has the same field names as J_JC02DTO, but here aae080, aae082 and aaa115 join the other ten in
 * equals, hashCode and toString. Two records that differ only in those three fields are unequal
 * here, while the matching J_JC02DTO objects would compare equal. equals and hashCode visit the
 * fields in the same alphabetical order, which keeps them consistent.
 */
package com.neusoft.simobile.ggfw.data.shbx.syubx;

import java.io.Serializable;

/**
 * MC43 非普通参保登记
 */
public class M_MC43DTO implements Serializable {
    /**
     * Kept fixed so that serialized records from compatible builds still deserialize; changing it
     * rejects older streams.
     */
    private static final long serialVersionUID = 1L;

    private String aac001;       // 个人编码
    private String aab001;      // 单位编码
    private String aae140;     // 险种
    private String aae002;    	// 缴费期号
    private String aae003;    	// 应缴年月
    private String aae180;    	// 实缴金额
    /**
     * Stored as text like every amount here, so equality depends on the exact string, not the
     * numeric value.
     */
    private String aae020;  	// 欠缴累计
    private String bae152;  	// 是否主录数据
    private String aae202;    	// 缴费属性
    private String baz001;		 // 业务标志

    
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



	public String getAaa115() {
		return aaa115;
	}



	public void setAaa115(String aaa115) {
		this.aaa115 = aaa115;
	}



	/**
	 * Field declarations can sit after the methods that use them, and moving them changes nothing.
	 * Renaming or adding a field, however, requires editing equals, hashCode and toString by hand.
	 */
	private String aae080;    	// 审核时间
    private String aae082;   // 终审人 
    private String aaa115;  // 新增标准
    
    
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
	public String toString() {
		// Lists all thirteen fields, with the three late-declared ones at the end; unset fields
		// print as null.
		return "M_MC43DTO [aac001=" + aac001 + ", aab001=" + aab001
				+ ", aae140=" + aae140 + ", aae002=" + aae002 + ", aae003="
				+ aae003 + ", aae180=" + aae180 + ", aae020=" + aae020
				+ ", bae152=" + bae152 + ", aae202=" + aae202 + ", baz001="
				+ baz001 + ", aae080=" + aae080 + ", aae082=" + aae082
				+ ", aaa115=" + aaa115 + "]";
	}



	@Override
	public int hashCode() {
		// Runs thirteen multiply-by-31-and-add steps. For example, with only aaa115 set to a value
		// whose hash is h and every other field null, the result is (31 + h) times 31^12,
		// truncated to int.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((aaa115 == null) ? 0 : aaa115.hashCode());
		result = prime * result + ((aab001 == null) ? 0 : aab001.hashCode());
		result = prime * result + ((aac001 == null) ? 0 : aac001.hashCode());
		result = prime * result + ((aae002 == null) ? 0 : aae002.hashCode());
		result = prime * result + ((aae003 == null) ? 0 : aae003.hashCode());
		result = prime * result + ((aae020 == null) ? 0 : aae020.hashCode());
		result = prime * result + ((aae080 == null) ? 0 : aae080.hashCode());
		result = prime * result + ((aae082 == null) ? 0 : aae082.hashCode());
		result = prime * result + ((aae140 == null) ? 0 : aae140.hashCode());
		result = prime * result + ((aae180 == null) ? 0 : aae180.hashCode());
		result = prime * result + ((aae202 == null) ? 0 : aae202.hashCode());
		result = prime * result + ((bae152 == null) ? 0 : bae152.hashCode());
		result = prime * result + ((baz001 == null) ? 0 : baz001.hashCode());
		return result;
	}



	@Override
	public boolean equals(Object obj) {
		// Checks identity first, then null and exact class. A subclass instance or an object of
		// any other type returns false before any field is read.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		M_MC43DTO other = (M_MC43DTO) obj;
		// Compares each field in a null-safe way, in the same order hashCode uses, and returns
		// false at the first difference. Equal objects therefore always produce equal hashes.
		if (aaa115 == null) {
			if (other.aaa115 != null)
				return false;
		} else if (!aaa115.equals(other.aaa115))
			return false;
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
		if (aae080 == null) {
			if (other.aae080 != null)
				return false;
		} else if (!aae080.equals(other.aae080))
			return false;
		if (aae082 == null) {
			if (other.aae082 != null)
				return false;
		} else if (!aae082.equals(other.aae082))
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


    


}
