/*
 * Bundles a sign-up record and its score record with a what flag for display as one Serializable
 * object. The setters store the references they are given, so later changes to those objects show
 * through this wrapper.
 */
package com.neusoft.simobile.ggfw.data.ldjy.ks;

import java.io.Serializable;

public class T__SHOWGRADE implements Serializable {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;
	
	public T__SHOWGRADE(){
		super();
	}
	 
	/**
	 * The Javadoc below, which describes codes 1 and 2, refers to this field even though it sits
	 * above the getter.
	 */
	private String what;
	/**
	 * Both nested types are Serializable, so serializing this wrapper also writes the whole
	 * sign-up and result objects when they are not null.
	 */
	private T_SIGNUPDTO  signup;
	private T_SIGNUPRESULTDTO signipresult;
	/**
	 * 成绩   1表示已发布   2表已出招办成绩已发布，但因某种原因成绩被屏蔽
	 */
	
	public String getWhat() {
		return what;
	}
	public void setWhat(String what) {
		this.what = what;
	}	
	public T_SIGNUPDTO getSignup() {
		return signup;
	}
	/**
	 * Stores the caller's object itself, not a copy.
	 */
	public void setSignup(T_SIGNUPDTO signup) {
		this.signup = signup;
	}
	public T_SIGNUPRESULTDTO getSignipresult() {
		return signipresult;
	}
	public void setSignipresult(T_SIGNUPRESULTDTO signipresult) {
		this.signipresult = signipresult;
	}
	
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	@Override
	public String toString() {
		// The nested toString output is included, and a missing signup or signipresult prints as
		// null.
		return "T__SHOWGRADE [what=" + what + ", signup=" + signup + ", signipresult=" + signipresult + "]";
	}
	
}
