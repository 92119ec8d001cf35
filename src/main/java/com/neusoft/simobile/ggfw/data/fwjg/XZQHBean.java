/*
 * Holds a region code and its display name, both set only in the constructor; toString returns the
 * name and GetCode returns the code.
 */
package com.neusoft.simobile.ggfw.data.fwjg;

/**
 * 行政区划：下拉框中显示名称，取值时用编码。
 */
public class XZQHBean {

	private String code;//行政区划编码

	private String name;//行政区划名称

	public XZQHBean(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public String GetCode() {
		return code;
	}

	@Override
	public String toString() {
		return name;
	}
}
