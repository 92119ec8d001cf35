/*
 * Proxy settings. The constructor takes only host and port. useAuth reports true only when a user
 * name is present, and the password is not checked.
 */
package ivy.http.proxy;

/**
 * 代理服务器:地址、端口,有用户名时需验证
 */
public class HttpProxyInfo {

	private String host;

	private int port;

	private String username;

	private String password;

	public HttpProxyInfo(String host, int port) {
		this.host = host;
		this.port = port;
	}

	public boolean useAuth() {
		return username != null;
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}

}
