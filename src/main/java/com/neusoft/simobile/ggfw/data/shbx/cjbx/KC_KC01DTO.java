/*
 * Serializable value object that carries 25 String fields, each behind a plain getter and setter.
 * equals and hashCode are value-based over all 25 fields, so two instances are equal only when
 * every field matches or is null on both sides. Because the hash depends on mutable fields, an
 * instance used as a HashMap key or HashSet member must not be changed through a setter while it
 * is stored, or it can no longer be found. toString prints every field for logging.
 */
package com.neusoft.simobile.ggfw.data.shbx.cjbx;

import java.io.Serializable;

/**
 * 个人基本信息
 */
public class KC_KC01DTO implements Serializable {
	/**
	 * Fixed stream version for Java serialization. Changing it makes instances serialized under
	 * the old value fail to deserialize with InvalidClassException, so leave it unless the
	 * serialized form is meant to break.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Every field is a String, so all comparisons in equals are exact text comparisons. For
	 * example, "1" and "01" differ, and letter case matters.
	 */
	private String aac001;// 个人编号
	private String aab001;// 单位编号
	private String aae140;// 险种类型
	private String aae002;// 缴费年月
	private String aae003;// 缴费类型
	private String aae180;// 员工状态
	private String aaa046;// 缴费基数
	private String aaa048;// 月缴费额
	private String aaa068;// 单位月缴费额
	private String aaa081;//收入
	private String aae020;//缴费年限
	private String aae021;//缴费月数
	private String bae152;//缴费时间
	
	
	private String aae202; // 待遇领取类型
	private String baz001;// 待遇领取人员类别
	

	private String aaa115;// 正常缴费时间
	
	private String aae001;
	private String aae082;
	private String aae080;
	private String aae084;
	
	private String aae277;//待遇领取大类
	private String aae238;//领取养老保险金的类型
	private String aaa095;//个人账户金额
	private String asc204;//所在省份
	private String aab301;//参保时地
	
	
	public String getAac001() {
		return aac001;
	}

	public void setAac001(String aac001) {
		// Setters store the given reference as is, with no trimming or null check; a null here
		// makes this field match only another null in equals.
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

	public String getAaa046() {
		return aaa046;
	}

	public void setAaa046(String aaa046) {
		this.aaa046 = aaa046;
	}

	public String getAaa048() {
		return aaa048;
	}

	public void setAaa048(String aaa048) {
		this.aaa048 = aaa048;
	}

	public String getAaa068() {
		return aaa068;
	}

	public void setAaa068(String aaa068) {
		this.aaa068 = aaa068;
	}

	public String getAaa081() {
		return aaa081;
	}

	public void setAaa081(String aaa081) {
		this.aaa081 = aaa081;
	}

	public String getAae020() {
		return aae020;
	}

	public void setAae020(String aae020) {
		this.aae020 = aae020;
	}

	public String getAae021() {
		return aae021;
	}

	public void setAae021(String aae021) {
		this.aae021 = aae021;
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

	public String getBaz001() {
		return baz001;
	}

	public void setBaz001(String baz001) {
		this.baz001 = baz001;
	}

	public String getAaa115() {
		return aaa115;
	}

	public void setAaa115(String aaa115) {
		this.aaa115 = aaa115;
	}

	public String getAae001() {
		return aae001;
	}

	public void setAae001(String aae001) {
		this.aae001 = aae001;
	}

	public String getAae082() {
		return aae082;
	}

	public void setAae082(String aae082) {
		this.aae082 = aae082;
	}

	public String getAae080() {
		return aae080;
	}

	public void setAae080(String aae080) {
		this.aae080 = aae080;
	}

	public String getAae084() {
		return aae084;
	}

	public void setAae084(String aae084) {
		this.aae084 = aae084;
	}

	public String getAae277() {
		return aae277;
	}

	public void setAae277(String aae277) {
		this.aae277 = aae277;
	}

	public String getAae238() {
		return aae238;
	}

	public void setAae238(String aae238) {
		this.aae238 = aae238;
	}

	public String getAaa095() {
		return aaa095;
	}

	public void setAaa095(String aaa095) {
		this.aaa095 = aaa095;
	}

	public String getAsc204() {
		return asc204;
	}

	public void setAsc204(String asc204) {
		this.asc204 = asc204;
	}

	public String getAab301() {
		return aab301;
	}

	public void setAab301(String aab301) {
		this.aab301 = aab301;
	}
	
	/**
	 * Builds one line of name=value pairs for all 25 fields in declaration order. String
	 * concatenation turns a null field into the text null, so an unset field and the literal word
	 * cannot be told apart in this output.
	 */
	@Override
	public String toString() {
		return "KC_KC01DTO [aac001=" + aac001 + ", aab001=" + aab001
				+ ", aae140=" + aae140 + ", aae002=" + aae002 + ", aae003="
				+ aae003 + ", aae180=" + aae180 + ", aaa046=" + aaa046
				+ ", aaa048=" + aaa048 + ", aaa068=" +  aaa068 + ", aaa081=" + aaa081
				+ ", aae020=" + aae020 + ", aae021=" + aae021 + ", bae152=" + bae152
				+ ", aae202=" +  aae202 + ", baz001=" + baz001 + ", aaa115=" + aaa115
				+ ", aae001=" + aae001 + ", aae082=" + aae082 + ", aae080=" + aae080
				+ ", aae084=" + aae084 +", aae277=" + aae277 + ", aae238=" + aae238
				+ ", aaa095=" + aaa095 + ", asc204=" + asc204 +", aab301=" + aab301
				+"]";
	}

	@Override
	public int hashCode() {
		// Uses the usual 31-multiplier fold: result starts at 1, and each field updates it to
		// 31*result plus that field's hash, with a null field adding 0. Fields are taken in
		// alphabetical name order rather than declaration order. For example, if only aaa046 is
		// "A" (hash 65), the first step gives 31*1+65=96, and each of the 24 remaining null fields
		// multiplies by 31. The int arithmetic wraps on overflow, as Java defines. The fields
		// folded in here must all be compared in equals, or two equal objects could hash
		// differently.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((aaa046 == null) ? 0 : aaa046.hashCode());
		result = prime * result + ((aaa048 == null) ? 0 : aaa048.hashCode());
		result = prime * result + ((aaa068 == null) ? 0 : aaa068.hashCode());
		result = prime * result + ((aaa081 == null) ? 0 : aaa081.hashCode());
		result = prime * result + ((aaa095 == null) ? 0 : aaa095.hashCode());
		result = prime * result + ((aaa115 == null) ? 0 : aaa115.hashCode());
		result = prime * result + ((aab001 == null) ? 0 : aab001.hashCode());
		result = prime * result + ((aab301 == null) ? 0 : aab301.hashCode());
		result = prime * result + ((aac001 == null) ? 0 : aac001.hashCode());
		result = prime * result + ((aae001 == null) ? 0 : aae001.hashCode());
		result = prime * result + ((aae002 == null) ? 0 : aae002.hashCode());
		result = prime * result + ((aae003 == null) ? 0 : aae003.hashCode());
		result = prime * result + ((aae020 == null) ? 0 : aae020.hashCode());
		result = prime * result + ((aae021 == null) ? 0 : aae021.hashCode());
		result = prime * result + ((aae080 == null) ? 0 : aae080.hashCode());
		result = prime * result + ((aae082 == null) ? 0 : aae082.hashCode());
		result = prime * result + ((aae084 == null) ? 0 : aae084.hashCode());
		result = prime * result + ((aae140 == null) ? 0 : aae140.hashCode());
		result = prime * result + ((aae180 == null) ? 0 : aae180.hashCode());
		result = prime * result + ((aae202 == null) ? 0 : aae202.hashCode());
		result = prime * result + ((aae238 == null) ? 0 : aae238.hashCode());
		result = prime * result + ((aae277 == null) ? 0 : aae277.hashCode());
		result = prime * result + ((asc204 == null) ? 0 : asc204.hashCode());
		result = prime * result + ((bae152 == null) ? 0 : bae152.hashCode());
		result = prime * result + ((baz001 == null) ? 0 : baz001.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// Checks identity first, then null, then the exact runtime class through getClass. Because
		// of that class check, a subclass instance is never equal to a KC_KC01DTO, even with
		// identical fields, and the relation stays symmetric.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		// The cast cannot fail, because the getClass comparison above already matched.
		KC_KC01DTO other = (KC_KC01DTO) obj;
		// Each of the 25 blocks from here on follows one null-safe pattern: a null field matches
		// only a null field, and otherwise String.equals decides. The first mismatch returns false
		// at once, so the order of the blocks only affects speed. A field added to hashCode needs
		// a matching block here.
		if (aaa046 == null) {
			if (other.aaa046 != null)
				return false;
		} else if (!aaa046.equals(other.aaa046))
			return false;
		if (aaa048 == null) {
			if (other.aaa048 != null)
				return false;
		} else if (!aaa048.equals(other.aaa048))
			return false;
		if (aaa068 == null) {
			if (other.aaa068 != null)
				return false;
		} else if (!aaa068.equals(other.aaa068))
			return false;
		if (aaa081 == null) {
			if (other.aaa081 != null)
				return false;
		} else if (!aaa081.equals(other.aaa081))
			return false;
		if (aaa095 == null) {
			if (other.aaa095 != null)
				return false;
		} else if (!aaa095.equals(other.aaa095))
			return false;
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
		if (aab301 == null) {
			if (other.aab301 != null)
				return false;
		} else if (!aab301.equals(other.aab301))
			return false;
		if (aac001 == null) {
			if (other.aac001 != null)
				return false;
		} else if (!aac001.equals(other.aac001))
			return false;
		if (aae001 == null) {
			if (other.aae001 != null)
				return false;
		} else if (!aae001.equals(other.aae001))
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
		if (aae021 == null) {
			if (other.aae021 != null)
				return false;
		} else if (!aae021.equals(other.aae021))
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
		if (aae084 == null) {
			if (other.aae084 != null)
				return false;
		} else if (!aae084.equals(other.aae084))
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
		if (aae238 == null) {
			if (other.aae238 != null)
				return false;
		} else if (!aae238.equals(other.aae238))
			return false;
		if (aae277 == null) {
			if (other.aae277 != null)
				return false;
		} else if (!aae277.equals(other.aae277))
			return false;
		if (asc204 == null) {
			if (other.asc204 != null)
				return false;
		} else if (!asc204.equals(other.asc204))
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
		// Reached only after every one of the 25 fields has matched.
		return true;
	}
}
