package com.neusoft.simobile.ggfw.constant;

public class ConstantParam {
	public static final String SERVERADDRESS = "http://203.0.113.10:8001";
	// WS服务器Host
		public static final String WS_HOST = "127.0.0.1";
		
		// WS服务器prifix前缀
		public static final String WS_PRIFX = "/sqjh/ws";
		/**
		 * WS_HOST, WS_PRIFX and httpport describe the web service endpoint separately from
		 * SERVERADDRESS.
		 */
		public static final int httpport = 8080;
		
	/**
	 * Number of records requested per page for paged queries.
	 */
	public static final int pagesize = 10;
	
	public static final String UPDATE_VERSION = "update_version";
}
