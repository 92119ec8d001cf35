/*
 * Holds one job-hunting record as 28 String fields, each with a plain getter and setter, and adds
 * no logic beyond value semantics. A caller creates an empty instance, fills it through setters
 * and may serialize it whole, since the class implements Serializable. equals and hashCode read
 * the same 28 fields with the same null handling, so equal instances always hash alike, and
 * toString prints every field. All state is mutable, so an instance stored in a hash-based set, or
 * used as a map key, must not have a field changed while it is stored, or its hash will move.
 */
package com.neusoft.simobile.ggfw.data.ldjy.qzzp;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until a
 * setter assigns it; any caller reading a getter must expect null for a value that was never set.
 */
public class R_CC21DTO implements Serializable {

	/**
	 * Java serialization compares this value between the writer and the reader of a stream;
	 * keeping it at 1 means adding or removing fields does not fail the version check, and fields
	 * absent from an older stream read back as null.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * acc210 -- 招聘网站岗位主键ID
	 */
	private String acc210;
	/**
	 * acc200 -- 求职ID
	 */
	private String acc200;
	/**
	 * aac001 -- 个人编号
	 */
	private String aac001;
	/**
	 * aca111 -- 行业类别代码 
	 */
	private String aca111;
	/**
	 * aca112 -- 行业类别名称
	 */
	private String aca112;
	/**
	 * acb216 -- 单位名称
	 */
	private String acb216;
	/**
	 * acc217 -- 从事工作
	 */
	private String acc217;
	/**
	 * aac047 -- 工作地点(地区)
	 */
	private String aac047;
	/**
	 * acc034 -- 所学专业
	 */
	private String acc034;
	/**
	 * acc213 -- 岗位(职位)代码
	 */
	private String acc213;
	/**
	 * acc215 -- 岗位(职位)名称
	 */
	private String acc215;
	/**
	 * acc218 -- 主要工作描述
	 */
	private String acc218;
	/**
	 * acb208 -- 单位所在地区编码
	 */
	private String acb208;
	/**
	 * ace014 -- 从业（用工）形式
	 */
	private String ace014;
	/**
	 * acb21x -- 企业类型
	 */
	private String acb21x;
	/**
	 * acc219 -- 最高学历
	 */
	private String acc219;
	/**
	 * aac029 -- 参加工作年月
	 */
	private String aac029;
	/**
	 * aac037 -- 毕业年月
	 */
	private String aac037;
	/**
	 * aac026 -- 毕业院校
	 */
	private String aac026;
	/**
	 * aac038 --  学历性质
	 */
	private String aac038;
	/**
	 * aac039 -- 学位
	 */
	private String aac039;
	/**
	 * acc20e -- 最近工作单位
	 */
	private String acc20e;
	/**
	 * aac043 -- 从事工作形式
	 */
	private String aac043;
	/**
	 * aac045 -- 就业要求
	 */
	private String aac045;
	/**
	 * aac046 -- 期望薪金
	 */
	private String aac046;
	/**
	 * acc01g -- 性别
	 */
	private String acc01g;
	/**
	 * acc20h -- 求职者类型
	 */
	private String acc20h;
	/**
	 *SFYCSWEB -- 用户是否已存在
	 */
	private String SFYCSWEB;
	/**
	 * Each field has one get/set pair named after it with the first letter capitalized, so
	 * bean-style property access sees one property per field, for example acc210 through getAcc210
	 * and setAcc210.
	 */
	public String getAcc210() {
		return acc210;
	}
	public void setAcc210(String acc210) {
		this.acc210 = acc210;
	}
	public String getAcc200() {
		return acc200;
	}
	public void setAcc200(String acc200) {
		this.acc200 = acc200;
	}
	public String getAac001() {
		return aac001;
	}
	public void setAac001(String aac001) {
		this.aac001 = aac001;
	}
	public String getAca111() {
		return aca111;
	}
	public void setAca111(String aca111) {
		this.aca111 = aca111;
	}
	public String getAca112() {
		return aca112;
	}
	public void setAca112(String aca112) {
		this.aca112 = aca112;
	}
	public String getAcb216() {
		return acb216;
	}
	public void setAcb216(String acb216) {
		this.acb216 = acb216;
	}
	public String getAcc217() {
		return acc217;
	}
	public void setAcc217(String acc217) {
		this.acc217 = acc217;
	}
	public String getAac047() {
		return aac047;
	}
	public void setAac047(String aac047) {
		this.aac047 = aac047;
	}
	public String getAcc034() {
		return acc034;
	}
	public void setAcc034(String acc034) {
		this.acc034 = acc034;
	}
	public String getAcc213() {
		return acc213;
	}
	public void setAcc213(String acc213) {
		this.acc213 = acc213;
	}
	public String getAcc215() {
		return acc215;
	}
	public void setAcc215(String acc215) {
		this.acc215 = acc215;
	}
	public String getAcc218() {
		return acc218;
	}
	public void setAcc218(String acc218) {
		this.acc218 = acc218;
	}
	public String getAcb208() {
		return acb208;
	}
	public void setAcb208(String acb208) {
		this.acb208 = acb208;
	}
	public String getAce014() {
		return ace014;
	}
	public void setAce014(String ace014) {
		this.ace014 = ace014;
	}
	public String getAcb21x() {
		return acb21x;
	}
	public void setAcb21x(String acb21x) {
		this.acb21x = acb21x;
	}
	public String getAcc219() {
		return acc219;
	}
	public void setAcc219(String acc219) {
		this.acc219 = acc219;
	}
	public String getAac029() {
		return aac029;
	}
	public void setAac029(String aac029) {
		this.aac029 = aac029;
	}
	public String getAac037() {
		return aac037;
	}
	public void setAac037(String aac037) {
		this.aac037 = aac037;
	}
	public String getAac026() {
		return aac026;
	}
	public void setAac026(String aac026) {
		this.aac026 = aac026;
	}
	public String getAac038() {
		return aac038;
	}
	public void setAac038(String aac038) {
		this.aac038 = aac038;
	}
	public String getAac039() {
		return aac039;
	}
	public void setAac039(String aac039) {
		this.aac039 = aac039;
	}
	public String getAcc20e() {
		return acc20e;
	}
	public void setAcc20e(String acc20e) {
		this.acc20e = acc20e;
	}
	public String getAac043() {
		return aac043;
	}
	public void setAac043(String aac043) {
		this.aac043 = aac043;
	}
	public String getAac045() {
		return aac045;
	}
	public void setAac045(String aac045) {
		this.aac045 = aac045;
	}
	public String getAac046() {
		return aac046;
	}
	public void setAac046(String aac046) {
		this.aac046 = aac046;
	}
	public String getAcc01g() {
		return acc01g;
	}
	public void setAcc01g(String acc01g) {
		this.acc01g = acc01g;
	}
	public String getAcc20h() {
		return acc20h;
	}
	public void setAcc20h(String acc20h) {
		this.acc20h = acc20h;
	}
	/**
	 * Under the JavaBeans naming rule, a name whose first two letters are both capitals keeps its
	 * case, so this pair exposes a property called SFYCSWEB rather than a lowercased form.
	 */
	public String getSFYCSWEB() {
		return SFYCSWEB;
	}
	public void setSFYCSWEB(String sFYCSWEB) {
		// The parameter name differs from the field only in letter case, so plain assignment
		// reaches the field without needing this.
		SFYCSWEB = sFYCSWEB;
	}
	/**
	 * Combines the 28 field hashes with the usual multiply-by-31 scheme and reads exactly the
	 * fields that equals compares, which keeps the contract that equal objects return equal hash
	 * codes. The field order here differs from declaration order; reordering these lines would
	 * change the numbers produced but not their agreement with equals.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		// Starting at 1 rather than 0 makes position count: if SFYCSWEB is null the first step
		// gives 31*1+0 = 31, and if aac001 is also null the next gives 31*31+0 = 961, so even a
		// null field shifts the result.
		int result = 1;
		// A null field adds 0 instead of calling hashCode on it, so unset fields never throw here.
		result = prime * result + ((SFYCSWEB == null) ? 0 : SFYCSWEB.hashCode());
		result = prime * result + ((aac001 == null) ? 0 : aac001.hashCode());
		result = prime * result + ((aac026 == null) ? 0 : aac026.hashCode());
		result = prime * result + ((aac029 == null) ? 0 : aac029.hashCode());
		result = prime * result + ((aac037 == null) ? 0 : aac037.hashCode());
		result = prime * result + ((aac038 == null) ? 0 : aac038.hashCode());
		result = prime * result + ((aac039 == null) ? 0 : aac039.hashCode());
		result = prime * result + ((aac043 == null) ? 0 : aac043.hashCode());
		result = prime * result + ((aac045 == null) ? 0 : aac045.hashCode());
		result = prime * result + ((aac046 == null) ? 0 : aac046.hashCode());
		result = prime * result + ((aac047 == null) ? 0 : aac047.hashCode());
		result = prime * result + ((aca111 == null) ? 0 : aca111.hashCode());
		result = prime * result + ((aca112 == null) ? 0 : aca112.hashCode());
		result = prime * result + ((acb208 == null) ? 0 : acb208.hashCode());
		result = prime * result + ((acb216 == null) ? 0 : acb216.hashCode());
		result = prime * result + ((acb21x == null) ? 0 : acb21x.hashCode());
		result = prime * result + ((acc01g == null) ? 0 : acc01g.hashCode());
		result = prime * result + ((acc034 == null) ? 0 : acc034.hashCode());
		result = prime * result + ((acc200 == null) ? 0 : acc200.hashCode());
		result = prime * result + ((acc20e == null) ? 0 : acc20e.hashCode());
		result = prime * result + ((acc20h == null) ? 0 : acc20h.hashCode());
		result = prime * result + ((acc210 == null) ? 0 : acc210.hashCode());
		result = prime * result + ((acc213 == null) ? 0 : acc213.hashCode());
		result = prime * result + ((acc215 == null) ? 0 : acc215.hashCode());
		result = prime * result + ((acc217 == null) ? 0 : acc217.hashCode());
		result = prime * result + ((acc218 == null) ? 0 : acc218.hashCode());
		result = prime * result + ((acc219 == null) ? 0 : acc219.hashCode());
		result = prime * result + ((ace014 == null) ? 0 : ace014.hashCode());
		// Multiplying by 31 twenty-eight times overflows int long before the end; Java wraps the
		// value silently, so negative results are normal.
		return result;
	}
	/**
	 * Compares field by field and returns false at the first mismatch, so the cost depends on how
	 * early two records differ.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing runtime classes rather than using instanceof means an instance of any subclass
		// is never equal to a plain R_CC21DTO, which keeps equals symmetric.
		if (getClass() != obj.getClass())
			return false;
		// The cast cannot fail because the class check above passed; other's private fields are
		// then read directly, since private access applies per class.
		R_CC21DTO other = (R_CC21DTO) obj;
		// Each block treats two nulls as equal and a null against a value as different, otherwise
		// it falls back to String.equals, which compares text case-sensitively.
		if (SFYCSWEB == null) {
			if (other.SFYCSWEB != null)
				return false;
		} else if (!SFYCSWEB.equals(other.SFYCSWEB))
			return false;
		if (aac001 == null) {
			if (other.aac001 != null)
				return false;
		} else if (!aac001.equals(other.aac001))
			return false;
		if (aac026 == null) {
			if (other.aac026 != null)
				return false;
		} else if (!aac026.equals(other.aac026))
			return false;
		if (aac029 == null) {
			if (other.aac029 != null)
				return false;
		} else if (!aac029.equals(other.aac029))
			return false;
		if (aac037 == null) {
			if (other.aac037 != null)
				return false;
		} else if (!aac037.equals(other.aac037))
			return false;
		if (aac038 == null) {
			if (other.aac038 != null)
				return false;
		} else if (!aac038.equals(other.aac038))
			return false;
		if (aac039 == null) {
			if (other.aac039 != null)
				return false;
		} else if (!aac039.equals(other.aac039))
			return false;
		if (aac043 == null) {
			if (other.aac043 != null)
				return false;
		} else if (!aac043.equals(other.aac043))
			return false;
		if (aac045 == null) {
			if (other.aac045 != null)
				return false;
		} else if (!aac045.equals(other.aac045))
			return false;
		if (aac046 == null) {
			if (other.aac046 != null)
				return false;
		} else if (!aac046.equals(other.aac046))
			return false;
		if (aac047 == null) {
			if (other.aac047 != null)
				return false;
		} else if (!aac047.equals(other.aac047))
			return false;
		if (aca111 == null) {
			if (other.aca111 != null)
				return false;
		} else if (!aca111.equals(other.aca111))
			return false;
		if (aca112 == null) {
			if (other.aca112 != null)
				return false;
		} else if (!aca112.equals(other.aca112))
			return false;
		if (acb208 == null) {
			if (other.acb208 != null)
				return false;
		} else if (!acb208.equals(other.acb208))
			return false;
		if (acb216 == null) {
			if (other.acb216 != null)
				return false;
		} else if (!acb216.equals(other.acb216))
			return false;
		if (acb21x == null) {
			if (other.acb21x != null)
				return false;
		} else if (!acb21x.equals(other.acb21x))
			return false;
		if (acc01g == null) {
			if (other.acc01g != null)
				return false;
		} else if (!acc01g.equals(other.acc01g))
			return false;
		if (acc034 == null) {
			if (other.acc034 != null)
				return false;
		} else if (!acc034.equals(other.acc034))
			return false;
		if (acc200 == null) {
			if (other.acc200 != null)
				return false;
		} else if (!acc200.equals(other.acc200))
			return false;
		if (acc20e == null) {
			if (other.acc20e != null)
				return false;
		} else if (!acc20e.equals(other.acc20e))
			return false;
		if (acc20h == null) {
			if (other.acc20h != null)
				return false;
		} else if (!acc20h.equals(other.acc20h))
			return false;
		if (acc210 == null) {
			if (other.acc210 != null)
				return false;
		} else if (!acc210.equals(other.acc210))
			return false;
		if (acc213 == null) {
			if (other.acc213 != null)
				return false;
		} else if (!acc213.equals(other.acc213))
			return false;
		if (acc215 == null) {
			if (other.acc215 != null)
				return false;
		} else if (!acc215.equals(other.acc215))
			return false;
		if (acc217 == null) {
			if (other.acc217 != null)
				return false;
		} else if (!acc217.equals(other.acc217))
			return false;
		if (acc218 == null) {
			if (other.acc218 != null)
				return false;
		} else if (!acc218.equals(other.acc218))
			return false;
		if (acc219 == null) {
			if (other.acc219 != null)
				return false;
		} else if (!acc219.equals(other.acc219))
			return false;
		if (ace014 == null) {
			if (other.ace014 != null)
				return false;
		} else if (!ace014.equals(other.ace014))
			return false;
		// Reached only when all 28 fields matched, each pair either both null or equal strings.
		return true;
	}
	/**
	 * Lists fields in declaration order, not the order used by equals and hashCode; a null field
	 * prints as the text null, and every value appears untruncated.
	 */
	@Override
	public String toString() {
		return "R_CC21DTO [acc210=" + acc210 + ", acc200=" + acc200 + ", aac001=" + aac001 + ", aca111=" + aca111 + ", aca112=" + aca112 + ", acb216="
				+ acb216 + ", acc217=" + acc217 + ", aac047=" + aac047 + ", acc034=" + acc034 + ", acc213=" + acc213 + ", acc215=" + acc215 + ", acc218="
				+ acc218 + ", acb208=" + acb208 + ", ace014=" + ace014 + ", acb21x=" + acb21x + ", acc219=" + acc219 + ", aac029=" + aac029 + ", aac037="
				+ aac037 + ", aac026=" + aac026 + ", aac038=" + aac038 + ", aac039=" + aac039 + ", acc20e=" + acc20e + ", aac043=" + aac043 + ", aac045="
				+ aac045 + ", aac046=" + aac046 + ", acc01g=" + acc01g + ", acc20h=" + acc20h + ", SFYCSWEB=" + SFYCSWEB + "]";
	}
	
}
