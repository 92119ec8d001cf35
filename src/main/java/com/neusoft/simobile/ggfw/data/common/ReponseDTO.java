/*
 * Serializable response envelope made of an app code, a text payload and an object payload. The
 * app code defaults to "0000". The text payload is held as any Object and is turned into a String
 * only when read.
 */
package com.neusoft.simobile.ggfw.data.common;

import java.io.Serializable;

/**
 *  接口传输对象
 * 
 */
public class ReponseDTO implements Serializable{
	
	private String appcode;
	private Object retString;
	private Object retobj;
	
	public ReponseDTO() {
		// Every new instance starts with this code until setAppcode replaces it.
		appcode = "0000";
	}
	
	public String getAppcode() {
		return appcode;
	}
	public void setAppcode(String appcode) {
		this.appcode = appcode;
	}
	
	public String getRetString() {
		// Returns the payload's toString, or null when none was set. For example, setRetString(42)
		// later reads back as "42".
		return retString == null ? null : retString.toString();
	}

	public void setRetString(Object retString) {
		this.retString = retString;
	}
	public Object getRetobj() {
		return retobj;
	}
	public void setRetobj(Object retobj) {
		this.retobj = retobj;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((appcode == null) ? 0 : appcode.hashCode());
		result = prime * result
				+ ((retString == null) ? 0 : retString.hashCode());
		result = prime * result + ((retobj == null) ? 0 : retobj.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ReponseDTO other = (ReponseDTO) obj;
		if (appcode == null) {
			if (other.appcode != null)
				return false;
		} else if (!appcode.equals(other.appcode))
			return false;
		// Compares the raw stored objects, not their strings: a String "1" and an Integer 1 read
		// back the same through getRetString but make two DTOs unequal.
		if (retString == null) {
			if (other.retString != null)
				return false;
		} else if (!retString.equals(other.retString))
			return false;
		if (retobj == null) {
			if (other.retobj != null)
				return false;
		} else if (!retobj.equals(other.retobj))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "ReponseDTO [appcode=" + appcode + ", retString=" + retString
				+ ", retobj=" + retobj + "]";
	}
	
}
