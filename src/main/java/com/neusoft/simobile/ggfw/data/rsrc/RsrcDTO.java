/*
 * Carries eight string fields, under names used as they stand, as one record that JAXB can marshal
 * as a root element named daxxquery through its getter and setter pairs. Equality is by value:
 * equals and hashCode both cover every field and handle nulls. Two instances therefore agree
 * exactly when every field holds equal text or both hold null. toString lists all eight fields.
 */
package com.neusoft.simobile.ggfw.data.rsrc;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "daxxquery")
public class RsrcDTO {
	
	
	private String atc700;
	
	private String aac003;
	
	private String aac002;
	
	private String atc70h;
	
	private String atc70q;
	
	private String atc70w;
	
	private String atc70x;
	
	private String szjg;

	public String getAtc700() {
		return atc700;
	}

	public void setAtc700(String atc700) {
		this.atc700 = atc700;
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

	public String getAtc70h() {
		return atc70h;
	}

	public void setAtc70h(String atc70h) {
		this.atc70h = atc70h;
	}

	public String getAtc70q() {
		return atc70q;
	}

	public void setAtc70q(String atc70q) {
		this.atc70q = atc70q;
	}

	public String getAtc70w() {
		return atc70w;
	}

	public void setAtc70w(String atc70w) {
		this.atc70w = atc70w;
	}

	public String getAtc70x() {
		return atc70x;
	}

	public void setAtc70x(String atc70x) {
		this.atc70x = atc70x;
	}

	public String getSzjg() {
		return szjg;
	}

	public void setSzjg(String szjg) {
		this.szjg = szjg;
	}

	/**
	 * Walks the fields in alphabetical order, aac002 first. It starts from 1 and multiplies by 31
	 * before adding each field's hash, with null adding 0. So if every field is null the loop only
	 * multiplies, and a record whose aac002 is "a" starts with 31 * 1 + 97 = 128.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((aac002 == null) ? 0 : aac002.hashCode());
		result = prime * result + ((aac003 == null) ? 0 : aac003.hashCode());
		result = prime * result + ((atc700 == null) ? 0 : atc700.hashCode());
		result = prime * result + ((atc70h == null) ? 0 : atc70h.hashCode());
		result = prime * result + ((atc70q == null) ? 0 : atc70q.hashCode());
		result = prime * result + ((atc70w == null) ? 0 : atc70w.hashCode());
		result = prime * result + ((atc70x == null) ? 0 : atc70x.hashCode());
		result = prime * result + ((szjg == null) ? 0 : szjg.hashCode());
		return result;
	}

	/**
	 * getClass makes a subclass instance unequal even when every field matches. The null-safe
	 * checks stop at the first field that differs.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		RsrcDTO other = (RsrcDTO) obj;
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
		if (atc700 == null) {
			if (other.atc700 != null)
				return false;
		} else if (!atc700.equals(other.atc700))
			return false;
		if (atc70h == null) {
			if (other.atc70h != null)
				return false;
		} else if (!atc70h.equals(other.atc70h))
			return false;
		if (atc70q == null) {
			if (other.atc70q != null)
				return false;
		} else if (!atc70q.equals(other.atc70q))
			return false;
		if (atc70w == null) {
			if (other.atc70w != null)
				return false;
		} else if (!atc70w.equals(other.atc70w))
			return false;
		if (atc70x == null) {
			if (other.atc70x != null)
				return false;
		} else if (!atc70x.equals(other.atc70x))
			return false;
		if (szjg == null) {
			if (other.szjg != null)
				return false;
		} else if (!szjg.equals(other.szjg))
			return false;
		return true;
	}

	/**
	 * Follows declaration order, unlike hashCode and equals, and prints null fields as the word
	 * null.
	 */
	@Override
	public String toString() {
		return "RsrcDTO [atc700=" + atc700 + ", aac003=" + aac003 + ", aac002="
				+ aac002 + ", atc70h=" + atc70h + ", atc70q=" + atc70q
				+ ", atc70w=" + atc70w + ", atc70x=" + atc70x + ", szjg="
				+ szjg + "]";
	}
	
	
	
	

}
