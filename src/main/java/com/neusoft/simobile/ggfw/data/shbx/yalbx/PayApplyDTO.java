/*
 * Holds one payment-application record as a mutable string bean that JAXB can map to and from a
 * payapplydto XML element and that Java serialization can write out. Sixteen of its seventeen
 * instance fields drive equals, hashCode and toString; digest is left out of all three. The class
 * does no checking or conversion: every setter stores its argument as given, including null.
 */
package com.neusoft.simobile.ggfw.data.shbx.yalbx;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * With JAXB's default access, the public getter and setter pairs become child elements of
 * payapplydto; static constants such as SALT are not bound.
 */
@XmlRootElement(name = "payapplydto")
public class PayApplyDTO implements Serializable{

	/**
	 * Fixed serialization id, so the serialized form stays readable across builds while this value
	 * is unchanged.
	 */
	private static final long serialVersionUID = 8453293037361720852L;
	
	/**
	 * Static, so it is neither written by Java serialization nor bound by JAXB; this class never
	 * reads it.
	 */
	public static final String SALT="YOUR_SALT_HERE";
	
	

	private String id;

	private String ywbm;
	

	private String customkey;
	
	private String sqywlx;

	private String bid;
	
	private String jyje;
	
	private String sqr;
	
	private String sqsj;

	private String possbh;


	private String poskey;

	private String zt;
	
	private String updatetime;
	
	private String clientip;
	
	private String proinfo;

	private String remark1;
	
	/**
	 * Has a getter and setter like the other fields, but it is absent from hashCode, equals and
	 * toString, so two records that differ only here compare equal and print the same.
	 */
	private String digest;
	
	
	private String remark2;

	public String getDigest() {
		return digest;
	}

	public void setDigest(String digest) {
		this.digest = digest;
	}

	public String getClientip() {
		return clientip;
	}

	public void setClientip(String clientip) {
		this.clientip = clientip;
	}
	
	
	public String getProinfo() {
		return proinfo;
	}

	public void setProinfo(String proinfo) {
		this.proinfo = proinfo;
	}

	public String getRemark1() {
		return remark1;
	}

	public void setRemark1(String remark1) {
		this.remark1 = remark1;
	}

	public String getRemark2() {
		return remark2;
	}

	public void setRemark2(String remark2) {
		this.remark2 = remark2;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getYwbm() {
		return ywbm;
	}

	public void setYwbm(String ywbm) {
		this.ywbm = ywbm;
	}

	public String getCustomkey() {
		return customkey;
	}

	public void setCustomkey(String customkey) {
		this.customkey = customkey;
	}

	public String getSqywlx() {
		return sqywlx;
	}

	public void setSqywlx(String sqywlx) {
		this.sqywlx = sqywlx;
	}

	public String getBid() {
		return bid;
	}

	public void setBid(String bid) {
		this.bid = bid;
	}

	public String getJyje() {
		return jyje;
	}

	public void setJyje(String jyje) {
		this.jyje = jyje;
	}

	public String getSqr() {
		return sqr;
	}

	public void setSqr(String sqr) {
		this.sqr = sqr;
	}

	public String getSqsj() {
		return sqsj;
	}

	public void setSqsj(String sqsj) {
		this.sqsj = sqsj;
	}

	public String getPossbh() {
		return possbh;
	}

	public void setPossbh(String possbh) {
		this.possbh = possbh;
	}

	public String getPoskey() {
		return poskey;
	}

	public void setPoskey(String poskey) {
		this.poskey = poskey;
	}

	public String getZt() {
		return zt;
	}

	public void setZt(String zt) {
		this.zt = zt;
	}

	public String getUpdatetime() {
		return updatetime;
	}

	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}

	/**
	 * Multiplies by 31 and adds each field's hash in alphabetical order, using 0 for null. For
	 * example, with only bid set to "a" (hash 97), the first step gives 31 * 1 + 97 = 128, and the
	 * fifteen following null fields each multiply by 31 again, wrapping on int overflow.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((bid == null) ? 0 : bid.hashCode());
		result = prime * result + ((clientip == null) ? 0 : clientip.hashCode());
		result = prime * result + ((customkey == null) ? 0 : customkey.hashCode());
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((jyje == null) ? 0 : jyje.hashCode());
		result = prime * result + ((poskey == null) ? 0 : poskey.hashCode());
		result = prime * result + ((possbh == null) ? 0 : possbh.hashCode());
		result = prime * result + ((proinfo == null) ? 0 : proinfo.hashCode());
		result = prime * result + ((remark1 == null) ? 0 : remark1.hashCode());
		result = prime * result + ((remark2 == null) ? 0 : remark2.hashCode());
		result = prime * result + ((sqr == null) ? 0 : sqr.hashCode());
		result = prime * result + ((sqsj == null) ? 0 : sqsj.hashCode());
		result = prime * result + ((sqywlx == null) ? 0 : sqywlx.hashCode());
		result = prime * result + ((updatetime == null) ? 0 : updatetime.hashCode());
		result = prime * result + ((ywbm == null) ? 0 : ywbm.hashCode());
		result = prime * result + ((zt == null) ? 0 : zt.hashCode());
		return result;
	}
	/**
	 * Checks the same sixteen fields as hashCode, so equal records share a hash; getClass makes a
	 * subclass instance never equal to this class.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		PayApplyDTO other = (PayApplyDTO) obj;
		if (bid == null) {
			if (other.bid != null)
				return false;
		} else if (!bid.equals(other.bid))
			return false;
		if (clientip == null) {
			if (other.clientip != null)
				return false;
		} else if (!clientip.equals(other.clientip))
			return false;
		if (customkey == null) {
			if (other.customkey != null)
				return false;
		} else if (!customkey.equals(other.customkey))
			return false;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (jyje == null) {
			if (other.jyje != null)
				return false;
		} else if (!jyje.equals(other.jyje))
			return false;
		if (poskey == null) {
			if (other.poskey != null)
				return false;
		} else if (!poskey.equals(other.poskey))
			return false;
		if (possbh == null) {
			if (other.possbh != null)
				return false;
		} else if (!possbh.equals(other.possbh))
			return false;
		if (proinfo == null) {
			if (other.proinfo != null)
				return false;
		} else if (!proinfo.equals(other.proinfo))
			return false;
		if (remark1 == null) {
			if (other.remark1 != null)
				return false;
		} else if (!remark1.equals(other.remark1))
			return false;
		if (remark2 == null) {
			if (other.remark2 != null)
				return false;
		} else if (!remark2.equals(other.remark2))
			return false;
		if (sqr == null) {
			if (other.sqr != null)
				return false;
		} else if (!sqr.equals(other.sqr))
			return false;
		if (sqsj == null) {
			if (other.sqsj != null)
				return false;
		} else if (!sqsj.equals(other.sqsj))
			return false;
		if (sqywlx == null) {
			if (other.sqywlx != null)
				return false;
		} else if (!sqywlx.equals(other.sqywlx))
			return false;
		if (updatetime == null) {
			if (other.updatetime != null)
				return false;
		} else if (!updatetime.equals(other.updatetime))
			return false;
		if (ywbm == null) {
			if (other.ywbm != null)
				return false;
		} else if (!ywbm.equals(other.ywbm))
			return false;
		if (zt == null) {
			if (other.zt != null)
				return false;
		} else if (!zt.equals(other.zt))
			return false;
		return true;
	}
	/**
	 * Prints every field except digest, in declaration order; null fields appear as the text null.
	 */
	@Override
	public String toString() {
		return "PayApplyDTO [id=" + id + ", ywbm=" + ywbm + ", customkey=" + customkey + ", sqywlx=" + sqywlx + ", bid="
				+ bid + ", jyje=" + jyje + ", sqr=" + sqr + ", sqsj=" + sqsj + ", possbh=" + possbh + ", poskey="
				+ poskey + ", zt=" + zt + ", updatetime=" + updatetime + ", clientip=" + clientip + ", proinfo="
				+ proinfo + ", remark1=" + remark1 + ", remark2=" + remark2 + "]";
	}


}
