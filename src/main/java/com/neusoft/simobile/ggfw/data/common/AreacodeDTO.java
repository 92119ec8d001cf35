/*
 * Serializable row of an administrative-area code table: code, level, name, sort order and parent
 * code, all kept as strings.
 */
package com.neusoft.simobile.ggfw.data.common;

import java.io.Serializable;

/**
 * 行政区划代码数据传输对象(AA26)
 * 
 */
public class AreacodeDTO implements Serializable{

	/**
	 * A fixed serialVersionUID keeps serialized copies readable across builds while the fields
	 * stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	
	private String areacode;
	private String levelno;
	private String name;
	/**
	 * A string, so sorting on it compares text: "10" sorts before "9".
	 */
	private String orderno;
	private String parentcode;
	
	public String getAreacode() {
		return areacode;
	}
	public void setAreacode(String areacode) {
		this.areacode = areacode;
	}
	public String getLevelno() {
		return levelno;
	}
	public void setLevelno(String levelno) {
		this.levelno = levelno;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getOrderno() {
		return orderno;
	}
	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}
	public String getParentcode() {
		return parentcode;
	}
	public void setParentcode(String parentcode) {
		this.parentcode = parentcode;
	}
	
}
