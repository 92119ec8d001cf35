/*
 * Query types whose toString yields the short code, "A" or "P", instead of the constant name.
 */
package com.neusoft.simobile.ggfw.data;

//对应于应用平台的查询类型
public enum InsuQueryType {
	ALL("A"), 
	PAGER("P"),;
	
	private InsuQueryType(String value){
		this.value = value;
	}
	
	String value = null;
	
	/**
	 * String concatenation and String.valueOf use this, so ALL becomes "A" in built requests;
	 * name() still returns "ALL".
	 */
	@Override
	public String toString(){
		return value;
	}
}
