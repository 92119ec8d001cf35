/*
 * Carries one identifier field and five more text fields as a serializable bean; all six are
 * Strings with no logic, so each getter returns exactly what its setter last stored, or null if
 * never set.
 */
package com.neusoft.simobile.ggfw.activities.shbx.ylbx.dto;

import java.io.Serializable;

public class K_MXBBA_SJZDTO implements Serializable {

	/**
	 * Fixed version number so serialized copies stay readable while the field list stays
	 * compatible.
	 */
	private static final long serialVersionUID = -6877242442915877869L;
	private String aac001;
	private String akb081;
	private String akb082;
	private String akb083;
	private String akb084;
	private String akb085;

	public String getAac001() {
		return this.aac001;
	}

	public void setAac001(String aac001) {
		this.aac001 = aac001;
	}

	public String getAkb081() {
		return this.akb081;
	}

	public void setAkb081(String akb081) {
		this.akb081 = akb081;
	}

	public String getAkb082() {
		return this.akb082;
	}

	public void setAkb082(String akb082) {
		this.akb082 = akb082;
	}

	public String getAkb083() {
		return this.akb083;
	}

	public void setAkb083(String akb083) {
		this.akb083 = akb083;
	}

	public String getAkb084() {
		return this.akb084;
	}

	public void setAkb084(String akb084) {
		this.akb084 = akb084;
	}

	public String getAkb085() {
		return this.akb085;
	}

	public void setAkb085(String akb085) {
		this.akb085 = akb085;
	}

}
