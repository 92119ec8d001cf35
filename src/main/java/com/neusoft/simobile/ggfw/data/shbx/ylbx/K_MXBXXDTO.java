/*
 * Serializable value object carrying sixteen String fields, labelled by its comments as a medical
 * visit record, with a plain getter and setter per field. equals and hashCode both cover all
 * sixteen fields in the same sorted order and accept null as a legal value, so two instances are
 * equal exactly when every field matches or both sides are null. toString prints every field in
 * declaration order for logging. No method depends on another being called first.
 */
package com.neusoft.simobile.ggfw.data.shbx.ylbx;

import java.io.Serializable;

/**
 * 
 * 就医信息数据对象。
 * 
 */
public class K_MXBXXDTO implements Serializable {

	/**
	 * Pinned so Java serialization uses this value instead of computing one from the class shape;
	 * streams written before a compatible field change still deserialize, so the value should
	 * change only when old streams must be rejected.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 就诊流水
	 */
	private String baz001;

	/**
	 * 个人编号
	 */
	private String aac001;

	/**
	 * 个人身份类别
	 */
	private String aac003;

	/**
	 * Unlike its neighbours this field has no description, but it takes part in equals, hashCode
	 * and toString like the rest.
	 */
	private String aac002;

	/**
	 * 单位编号
	 */
	private String aab001;

	/**
	 * 单位名称
	 */
	private String aab004;
	/**
	 * 险种类型
	 */
	private String aka120;

	/**
	 * 备注
	 */
	private String zka102;

	/**
	 * 备注2
	 */
	private String zka103;

	/**
	 * 备注3
	 */
	private String zka104;

	/**
	 * 备注4
	 */
	private String zka105;

	/**
	 * 对应所属统筹区
	 */
	private String akb020;

	/**
	 * 数据提交中心
	 */
	private String zkb102;

	/**
	 * 中心
	 */
	private String zkb103;

	/**
	 * 提交日期
	 */
	private String zkb104;

	/**
	 * 提交状态
	 */
	private String zkb105;

	/**
	 * Each accessor stores and returns the String reference as passed, with no trimming or checks,
	 * so null and empty values reach equals, hashCode and toString unchanged. Since every setter
	 * alters the hash, an instance must not be changed while it is a key in a hash-based
	 * collection.
	 */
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

	public String getAac003() {
		return aac003;
	}

	public void setAac003(String aac003) {
		this.aac003 = aac003;
	}

	public String getAac002() {
		return aac002;
	}

	public void setAac002(String aac002) {
		this.aac002 = aac002;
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

	public String getAka120() {
		return aka120;
	}

	public void setAka120(String aka120) {
		this.aka120 = aka120;
	}

	public String getZka102() {
		return zka102;
	}

	public void setZka102(String zka102) {
		this.zka102 = zka102;
	}

	public String getZka103() {
		return zka103;
	}

	public void setZka103(String zka103) {
		this.zka103 = zka103;
	}

	public String getZka104() {
		return zka104;
	}

	public void setZka104(String zka104) {
		this.zka104 = zka104;
	}

	public String getZka105() {
		return zka105;
	}

	public void setZka105(String zka105) {
		this.zka105 = zka105;
	}

	public String getAkb020() {
		return akb020;
	}

	public void setAkb020(String akb020) {
		this.akb020 = akb020;
	}

	public String getZkb102() {
		return zkb102;
	}

	public void setZkb102(String zkb102) {
		this.zkb102 = zkb102;
	}

	public String getZkb103() {
		return zkb103;
	}

	public void setZkb103(String zkb103) {
		this.zkb103 = zkb103;
	}

	public String getZkb104() {
		return zkb104;
	}

	public void setZkb104(String zkb104) {
		this.zkb104 = zkb104;
	}

	public String getZkb105() {
		return zkb105;
	}

	public void setZkb105(String zkb105) {
		this.zkb105 = zkb105;
	}

	@Override
	public int hashCode() {
		// Folds each field into a running int as result = 31 * result + fieldHash, using 0 for a
		// null field. With every field null, the sixteen steps yield 31 to the sixteenth power,
		// which wraps silently in int arithmetic; that overflow is expected and does no harm.
		final int prime = 31;
		int result = 1;
		// Field order here matches equals; any field added to the class must go into both methods,
		// or equal objects could hash differently.
		result = prime * result + ((aab001 == null) ? 0 : aab001.hashCode());
		result = prime * result + ((aab004 == null) ? 0 : aab004.hashCode());
		result = prime * result + ((aac001 == null) ? 0 : aac001.hashCode());
		result = prime * result + ((aac002 == null) ? 0 : aac002.hashCode());
		result = prime * result + ((aac003 == null) ? 0 : aac003.hashCode());
		result = prime * result + ((aka120 == null) ? 0 : aka120.hashCode());
		result = prime * result + ((akb020 == null) ? 0 : akb020.hashCode());
		result = prime * result + ((baz001 == null) ? 0 : baz001.hashCode());
		result = prime * result + ((zka102 == null) ? 0 : zka102.hashCode());
		result = prime * result + ((zka103 == null) ? 0 : zka103.hashCode());
		result = prime * result + ((zka104 == null) ? 0 : zka104.hashCode());
		result = prime * result + ((zka105 == null) ? 0 : zka105.hashCode());
		result = prime * result + ((zkb102 == null) ? 0 : zkb102.hashCode());
		result = prime * result + ((zkb103 == null) ? 0 : zkb103.hashCode());
		result = prime * result + ((zkb104 == null) ? 0 : zkb104.hashCode());
		result = prime * result + ((zkb105 == null) ? 0 : zkb105.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing runtime classes rather than using instanceof makes any subclass instance
		// unequal to a plain K_MXBXXDTO and keeps equals symmetric.
		if (getClass() != obj.getClass())
			return false;
		K_MXBXXDTO other = (K_MXBXXDTO) obj;
		// Each block treats two nulls as equal and a null against a value as unequal, and
		// otherwise defers to String.equals; the method returns at the first field that differs.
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
		if (aac001 == null) {
			if (other.aac001 != null)
				return false;
		} else if (!aac001.equals(other.aac001))
			return false;
		if (aac002 == null) {
			if (other.aac002 != null)
				return false;
		} else if (!aac002.equals(other.aac002))
			return false;
		if (aac003 == null) {
			if (other.aac003 != null)
				return false;
		} else if (!aac003.equals(other.aac003))
			return false;
		if (aka120 == null) {
			if (other.aka120 != null)
				return false;
		} else if (!aka120.equals(other.aka120))
			return false;
		if (akb020 == null) {
			if (other.akb020 != null)
				return false;
		} else if (!akb020.equals(other.akb020))
			return false;
		if (baz001 == null) {
			if (other.baz001 != null)
				return false;
		} else if (!baz001.equals(other.baz001))
			return false;
		if (zka102 == null) {
			if (other.zka102 != null)
				return false;
		} else if (!zka102.equals(other.zka102))
			return false;
		if (zka103 == null) {
			if (other.zka103 != null)
				return false;
		} else if (!zka103.equals(other.zka103))
			return false;
		if (zka104 == null) {
			if (other.zka104 != null)
				return false;
		} else if (!zka104.equals(other.zka104))
			return false;
		if (zka105 == null) {
			if (other.zka105 != null)
				return false;
		} else if (!zka105.equals(other.zka105))
			return false;
		if (zkb102 == null) {
			if (other.zkb102 != null)
				return false;
		} else if (!zkb102.equals(other.zkb102))
			return false;
		if (zkb103 == null) {
			if (other.zkb103 != null)
				return false;
		} else if (!zkb103.equals(other.zkb103))
			return false;
		if (zkb104 == null) {
			if (other.zkb104 != null)
				return false;
		} else if (!zkb104.equals(other.zkb104))
			return false;
		if (zkb105 == null) {
			if (other.zkb105 != null)
				return false;
		} else if (!zkb105.equals(other.zkb105))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Null fields print as the text null through string concatenation; fields appear in
		// declaration order, not the sorted order used by equals and hashCode.
		return "K_MXBXXDTO [baz001=" + baz001 + ", aac001=" + aac001 + ", aac003=" + aac003 + ", aac002=" + aac002
				+ ", aab001=" + aab001 + ", aab004=" + aab004 + ", aka120=" + aka120 + ", zka102=" + zka102 + ", zka103=" + zka103
				+ ", zka104=" + zka104 + ", zka105=" + zka105 + ", akb020=" + akb020 + ", zkb102=" + zkb102 + ", zkb103=" + zkb103
				+ ", zkb104=" + zkb104 + ", zkb105=" + zkb105 + "]";
	}

}
