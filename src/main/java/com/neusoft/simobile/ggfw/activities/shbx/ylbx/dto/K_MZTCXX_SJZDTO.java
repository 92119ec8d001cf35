/*
 * Carries one identifier field plus eight further text fields as a serializable bean with getters
 * and setters only; no value is parsed, checked or derived, and an unset field reads back as null.
 */
package com.neusoft.simobile.ggfw.activities.shbx.ylbx.dto;

import java.io.Serializable;

public class K_MZTCXX_SJZDTO implements Serializable {

	/**
	 * Changing this constant breaks deserialization of copies written earlier.
	 */
	private static final long serialVersionUID = -4640350469326078192L;
	/**
	 * Same field name as in the package's other two DTOs; comparing such values needs equals, not
	 * ==, since they are Strings.
	 */
	private String aac001;
	private String akb071;
	private String akb072;
	private String akb073;
	private String akb074;
	private String akb075;
	private String akb076;
	private String akb077;
	private String akb078;

	public String getAac001() {
		return this.aac001;
	}

	public void setAac001(String aac001) {
		this.aac001 = aac001;
	}

	public String getAkb071() {
		return this.akb071;
	}

	public void setAkb071(String akb071) {
		this.akb071 = akb071;
	}

	public String getAkb072() {
		return this.akb072;
	}

	public void setAkb072(String akb072) {
		this.akb072 = akb072;
	}

	public String getAkb073() {
		return this.akb073;
	}

	public void setAkb073(String akb073) {
		this.akb073 = akb073;
	}

	public String getAkb074() {
		return this.akb074;
	}

	public void setAkb074(String akb074) {
		this.akb074 = akb074;
	}

	public String getAkb075() {
		return this.akb075;
	}

	public void setAkb075(String akb075) {
		this.akb075 = akb075;
	}

	public String getAkb076() {
		return this.akb076;
	}

	public void setAkb076(String akb076) {
		this.akb076 = akb076;
	}

	public String getAkb077() {
		return this.akb077;
	}

	public void setAkb077(String akb077) {
		this.akb077 = akb077;
	}

	public String getAkb078() {
		return this.akb078;
	}

	public void setAkb078(String akb078) {
		this.akb078 = akb078;
	}

}
