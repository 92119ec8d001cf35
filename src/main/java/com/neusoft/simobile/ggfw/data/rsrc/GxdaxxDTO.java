/*
 * Carries one record of ten string fields and treats it as a value. equals and hashCode both cover
 * all ten fields, so two instances with the same text in every field compare equal and hash alike.
 * The class-level annotation lets JAXB marshal an instance as a root element named gxdaxxquery,
 * with the getter and setter pairs bound as child elements. Because the hash is built from mutable
 * fields, changing any of them after the object is stored in a hash-based collection leaves it
 * under its old hash.
 */
package com.neusoft.simobile.ggfw.data.rsrc;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "gxdaxxquery")
public class GxdaxxDTO {
	
    private static final long serialVersionUID = 1L;
	
	
	private String bid;//id
	
	private String xm;//姓名
	
	private String byyx;//毕业院校
	
	private String bysj;//毕业时间
	
	private String sdsj;//收到时间
	
	private String zdfs;//转递方式
	
	private String sfqd;//是否签到
	
	private String qdr;//签到人
	
	private String qdrdw;//签到人单位
	
	private String qdsj;//签到时间

	public String getBid() {
		return bid;
	}

	public void setBid(String bid) {
		this.bid = bid;
	}

	public String getXm() {
		return xm;
	}

	public void setXm(String xm) {
		this.xm = xm;
	}

	public String getByyx() {
		return byyx;
	}

	public void setByyx(String byyx) {
		this.byyx = byyx;
	}

	public String getBysj() {
		return bysj;
	}

	public void setBysj(String bysj) {
		this.bysj = bysj;
	}

	public String getSdsj() {
		return sdsj;
	}

	public void setSdsj(String sdsj) {
		this.sdsj = sdsj;
	}

	public String getZdfs() {
		return zdfs;
	}

	public void setZdfs(String zdfs) {
		this.zdfs = zdfs;
	}

	public String getSfqd() {
		return sfqd;
	}

	public void setSfqd(String sfqd) {
		this.sfqd = sfqd;
	}

	public String getQdr() {
		return qdr;
	}

	public void setQdr(String qdr) {
		this.qdr = qdr;
	}

	public String getQdrdw() {
		return qdrdw;
	}

	public void setQdrdw(String qdrdw) {
		this.qdrdw = qdrdw;
	}

	public String getQdsj() {
		return qdsj;
	}

	public void setQdsj(String qdsj) {
		this.qdsj = qdsj;
	}

	/**
	 * Being static, this accessor is not treated as a JAXB property, so the constant never appears
	 * in marshalled output.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Folds the fields in alphabetical order, not declaration order. Each step multiplies by 31
	 * and adds the field's hash, or 0 for null. For example, a bid of "a", whose hash is 97, makes
	 * the first step 31 * 1 + 97 = 128. Int overflow simply wraps.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((bid == null) ? 0 : bid.hashCode());
		result = prime * result + ((bysj == null) ? 0 : bysj.hashCode());
		result = prime * result + ((byyx == null) ? 0 : byyx.hashCode());
		result = prime * result + ((qdr == null) ? 0 : qdr.hashCode());
		result = prime * result + ((qdrdw == null) ? 0 : qdrdw.hashCode());
		result = prime * result + ((qdsj == null) ? 0 : qdsj.hashCode());
		result = prime * result + ((sdsj == null) ? 0 : sdsj.hashCode());
		result = prime * result + ((sfqd == null) ? 0 : sfqd.hashCode());
		result = prime * result + ((xm == null) ? 0 : xm.hashCode());
		result = prime * result + ((zdfs == null) ? 0 : zdfs.hashCode());
		return result;
	}

	/**
	 * Uses getClass rather than instanceof, so a subclass instance never equals a GxdaxxDTO. Each
	 * field is compared null-safely, with two nulls counting as equal, and the checks stop at the
	 * first difference.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		GxdaxxDTO other = (GxdaxxDTO) obj;
		if (bid == null) {
			if (other.bid != null)
				return false;
		} else if (!bid.equals(other.bid))
			return false;
		if (bysj == null) {
			if (other.bysj != null)
				return false;
		} else if (!bysj.equals(other.bysj))
			return false;
		if (byyx == null) {
			if (other.byyx != null)
				return false;
		} else if (!byyx.equals(other.byyx))
			return false;
		if (qdr == null) {
			if (other.qdr != null)
				return false;
		} else if (!qdr.equals(other.qdr))
			return false;
		if (qdrdw == null) {
			if (other.qdrdw != null)
				return false;
		} else if (!qdrdw.equals(other.qdrdw))
			return false;
		if (qdsj == null) {
			if (other.qdsj != null)
				return false;
		} else if (!qdsj.equals(other.qdsj))
			return false;
		if (sdsj == null) {
			if (other.sdsj != null)
				return false;
		} else if (!sdsj.equals(other.sdsj))
			return false;
		if (sfqd == null) {
			if (other.sfqd != null)
				return false;
		} else if (!sfqd.equals(other.sfqd))
			return false;
		if (xm == null) {
			if (other.xm != null)
				return false;
		} else if (!xm.equals(other.xm))
			return false;
		if (zdfs == null) {
			if (other.zdfs != null)
				return false;
		} else if (!zdfs.equals(other.zdfs))
			return false;
		return true;
	}

	/**
	 * Null fields appear as the word null, and the fields print in declaration order rather than
	 * the order used by equals and hashCode.
	 */
	@Override
	public String toString() {
		return "gxdaxxDTO [bid=" + bid + ", xm=" + xm + ", byyx=" + byyx
				+ ", bysj=" + bysj + ", sdsj=" + sdsj + ", zdfs=" + zdfs
				+ ", sfqd=" + sfqd + ", qdr=" + qdr + ", qdrdw=" + qdrdw
				+ ", qdsj=" + qdsj + "]";
	}	
	
}
