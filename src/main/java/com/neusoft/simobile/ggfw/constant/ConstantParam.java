/*
 * Central constants: server base addresses, a WS host, port and path prefix, a page size and a
 * preference key. Each address constant is resolved once, when the class initializes, from a
 * system property with a built-in default.
 */
package com.neusoft.simobile.ggfw.constant;

public class ConstantParam {
	// 各服务器地址:可由同名的系统属性改指,默认为原地址
	public static final String SERVERADDRESS = address("server", "http://203.0.113.10:8001");
	public static final String INFOSERVER = address("infoserver", "http://203.0.113.1:8001");
	public static final String SJZ12333 = address("sjz12333", "http://www.sjz12333.gov.cn");
	public static final String SIPORTAL = address("siportal", "http://si-portal.example");
	public static final String SIPORTAL_WWW = address("siportal.www", "http://www.si-portal.example");
	public static final String SIPORTAL_WWW_HTTPS = address("siportal.www.https", "https://www.si-portal.example");
	public static final String LABORSERVICE = address("laborservice", "https://www.labor-service.example");
	public static final String HRSSPORTAL = address("hrssportal", "http://www.hrss-portal.example");
	public static final String PORTAL = address("portal", "https://portal.example");
	public static final String PAYMENT = address("payment", "http://payment.example:7002");
	// WS服务器Host
		public static final String WS_HOST = "127.0.0.1";
		
		// WS服务器prifix前缀
		public static final String WS_PRIFX = "/sqjh/ws";
		/**
		 * Like the literal strings above, this is a compile-time constant that Java inlines into
		 * callers, so changing it means recompiling them; the address() constants are not inlined.
		 */
		public static final int httpport = 8080;
		
	public static final int pagesize = 10;
	
	public static final String UPDATE_VERSION = "update_version";

	/**
	 * Reads the property named ggfw.address plus the suffix, e.g. siportal.www reads
	 * ggfw.address.siportal.www, and falls back to the default when it is absent. A property set
	 * after the class has loaded has no effect.
	 */
	private static String address(String name, String defaultAddress) {
		return System.getProperty("ggfw.address." + name, defaultAddress);
	}
}
