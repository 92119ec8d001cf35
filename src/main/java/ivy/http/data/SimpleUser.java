/*
 * Serializable login request with a user name and password.
 */
package ivy.http.data;

import java.io.Serializable;

/**
 * 登录请求:用户名与密码
 */
public class SimpleUser implements Serializable {

	private static final long serialVersionUID = 1L;

	private String username;

	private String password;

	/**
	 * A no-argument constructor is needed for JSON mappers that build the object and then call
	 * setters.
	 */
	public SimpleUser() {
	}

	public SimpleUser(String username, String password) {
		this.username = username;
		this.password = password;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
