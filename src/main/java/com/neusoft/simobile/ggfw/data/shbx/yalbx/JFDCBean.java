/*
 * A code and its description, both defaulting to empty strings; toString yields only the
 * description, so a list of these displays the descriptions.
 */
package com.neusoft.simobile.ggfw.data.shbx.yalbx;

/**
 * 缴费档次：代码 code 与描述 value
 */
public class JFDCBean {
	
	private String code ;
	private String value ;
		
	public JFDCBean(){
		this.code = "";
		this.value = "";
	}
	
	public JFDCBean(String _code, String _value){
		this.code = _code;
		this.value = _value;
	}	
	/**
	 * 界面显示的值为 描述 value
	 */
	@Override
		public String toString() {
		return this.value;
	}

	/**
	 * 返回代码
	 */
	public String GetCode(){
		return code;
	}
	/**
	 * 返回描述
	 */
	public String GetValue(){
		return value;
	}
}
