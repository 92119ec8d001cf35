/*
 * Holds one fee rule record as seven text fields with plain getters and setters that store and
 * return values without checks.
 */
package com.neusoft.simobile.ggfw.data.fwjg;

public class YlServiceBean {
	
	private String baz001;
	private String aka034;//费用大类
	private String aka035;//费用细类
	private String aka075;//费用细类名称
	/**
	 * The date is kept as a string with no format enforced here, so ordering or comparing dates
	 * needs parsing by the caller.
	 */
	private String aka091;//规则启用日期
	/**
	 * The ratio is text as well, and null means its setter was never called.
	 */
	private String aka032;//费用细类支付比例
	private String zka068;//三检生育标志
	
	public String getBaz001() {
		return baz001;
	}
	public void setBaz001(String baz001) {
		this.baz001 = baz001;
	}
	public String getAka091() {
		return aka091;
	}
	public void setAka091(String aka091) {
		this.aka091 = aka091;
	}
	public String getAka032() {
		return aka032;
	}
	public void setAka032(String aka032) {
		this.aka032 = aka032;
	}
	public String getAka034() {
		return aka034;
	}
	public void setAka034(String aka034) {
		this.aka034 = aka034;
	}
	public String getAka035() {
		return aka035;
	}
	public void setAka035(String aka035) {
		this.aka035 = aka035;
	}
	public String getAka075() {
		return aka075;
	}
	public void setAka075(String aka075) {
		this.aka075 = aka075;
	}
	public String getZka068() {
		return zka068;
	}
	public void setZka068(String zka068) {
		this.zka068 = zka068;
	}

}
