package com.neusoft.simobile.ggfw.data.common;

import java.io.Serializable;

/**
 * Serializable record of one user business item: serial number, business id, personal number, ID
 * number, sid and status. Equality and hashing cover all six fields, null-safe, so items can be
 * compared or held in sets and maps.
 */
public class UserBuss implements Serializable {

	private String lsh;;

	private String bussbh;

	private String grbh;

	private String idcard;

	private String sid;

	private String bstatus;

	/**
	 * 交易顺序号
	 * 
	 * @return
	 */
	public String getLsh() {
		return lsh;
	}

	public void setLsh(String lsh) {
		this.lsh = lsh;
	}

	/**
	 * 业务标识
	 * 
	 * @return
	 */
	public String getBussbh() {
		return bussbh;
	}

	public void setBussbh(String bussbh) {
		this.bussbh = bussbh;
	}

	/**
	 * 个人编号
	 * 
	 * @return
	 */
	public String getGrbh() {
		return grbh;
	}

	public void setGrbh(String grbh) {
		this.grbh = grbh;
	}

	/**
	 * 身份证号
	 * 
	 * @return
	 */
	public String getIdcard() {
		return idcard;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	/**
	 * 业务认证sid
	 * 
	 * @return
	 */
	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	/**
	 * 业务状态
	 * 
	 * @return
	 */
	public String getBstatus() {
		return bstatus;
	}

	public void setBstatus(String bstatus) {
		this.bstatus = bstatus;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Fields are hashed in the order bstatus, bussbh, grbh, idcard, lsh, sid, with null adding
		// 0. With all fields null the result is 31 to the sixth power, 887503681. With only lsh
		// set to "A" (hash 65), the result is 31 times (923521 times 31 plus 65), which is
		// 887505696.
		result = prime * result + ((bstatus == null) ? 0 : bstatus.hashCode());
		result = prime * result + ((bussbh == null) ? 0 : bussbh.hashCode());
		result = prime * result + ((grbh == null) ? 0 : grbh.hashCode());
		result = prime * result + ((idcard == null) ? 0 : idcard.hashCode());
		result = prime * result + ((lsh == null) ? 0 : lsh.hashCode());
		result = prime * result + ((sid == null) ? 0 : sid.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match is required, so subclasses never compare equal to a UserBuss.
		if (getClass() != obj.getClass())
			return false;
		UserBuss other = (UserBuss) obj;
		if (bstatus == null) {
			if (other.bstatus != null)
				return false;
		} else if (!bstatus.equals(other.bstatus))
			return false;
		if (bussbh == null) {
			if (other.bussbh != null)
				return false;
		} else if (!bussbh.equals(other.bussbh))
			return false;
		if (grbh == null) {
			if (other.grbh != null)
				return false;
		} else if (!grbh.equals(other.grbh))
			return false;
		if (idcard == null) {
			if (other.idcard != null)
				return false;
		} else if (!idcard.equals(other.idcard))
			return false;
		if (lsh == null) {
			if (other.lsh != null)
				return false;
		} else if (!lsh.equals(other.lsh))
			return false;
		if (sid == null) {
			if (other.sid != null)
				return false;
		} else if (!sid.equals(other.sid))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Field order here differs from the hash order and includes all six fields; changing one
		// method does not change the other.
		return "UserBuss [lsh=" + lsh + ", bussbh=" + bussbh + ", idcard="
				+ idcard + ", grbh=" + grbh + ", sid=" + sid + ", bstatus="
				+ bstatus + "]";
	}

	

}
