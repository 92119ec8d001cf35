/*
 * Holds a process-wide dev flag and proxy mode in the shared config instance;
 * HttpRuntimeConfigUtil maps the mode constants to proxy addresses.
 */
package ivy.http.proxy;

public class HttpRuntimeConfig {
	
	public static final int PROXY_COMPANY = 1;
	public static final int PROXY_186 = 2;
	public static final int PROXY_CUSTOM = 3;

	public static final HttpRuntimeConfig config = new HttpRuntimeConfig();
	
	private boolean dev;
	private int proxyMode;
	
	
	/**
	 * @return the dev
	 */
	public boolean isDev() {
		return dev;
	}
	/**
	 * @param dev the dev to set
	 */
	public void setDev(boolean dev) {
		this.dev = dev;
	}
	/**
	 * 是否设置了代理服务器
	 */
	public boolean useProxy() {
		
		// Any positive mode counts, including PROXY_CUSTOM and values outside the three constants;
		// zero, the default, and negatives mean no proxy.
		return proxyMode > 0;
	}
	
	public int getProxyMode() {
		return proxyMode;
	}
	
	public void setProxyMode(int proxyMode) {
		this.proxyMode = proxyMode;
	}
	
	
	
}
