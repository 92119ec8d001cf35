/*
 * Pairs an exam name with a check value, both plain strings that stay null until they are set.
 */
package com.neusoft.simobile.ggfw.data.ldjy.ks;

public class KsMyStateDetailBean {
	
	private String StateKsName;
	private String  StateCheck ;
	public String getStateKsName() {
		return StateKsName;
	}
	public void setStateKsName(String stateKsName) {
		StateKsName = stateKsName;
	}
	public String getStateCheck() {
		return StateCheck;
	}
	public void setStateCheck(String stateCheck) {
		StateCheck = stateCheck;
	}
	
	
}
