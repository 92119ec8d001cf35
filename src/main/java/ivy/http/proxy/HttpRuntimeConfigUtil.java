/*
 * Maps a proxy mode from HttpRuntimeConfig to a fixed proxy address.
 */
package ivy.http.proxy;

import android.content.Context;

public class HttpRuntimeConfigUtil {
	
	public static final HttpProxyInfo PROXY_186_INFO = new HttpProxyInfo("192.168.129.186", 8087);
	
	public static final HttpProxyInfo PROXY_130_INFO = null;
	
	
	
	
	public static HttpProxyInfo getProxy(int proxyMode, Context context) {
		
		HttpProxyInfo proxy = null;
		// PROXY_COMPANY yields PROXY_130_INFO, which is null, so only PROXY_186 returns an
		// address; PROXY_CUSTOM and every other mode also give null.
		switch (proxyMode) {
			case HttpRuntimeConfig.PROXY_COMPANY:
				proxy = PROXY_130_INFO;
				break;
			case HttpRuntimeConfig.PROXY_186:
				proxy = PROXY_186_INFO;
				break;
			default:
				//no proxy config
				break;
		}
		
		return proxy;
	}

}
