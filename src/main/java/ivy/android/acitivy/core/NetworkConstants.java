/*
 * Names the raw properties resource and the key holding the login URL.
 */
package ivy.android.acitivy.core;

public class NetworkConstants {
	
	public static final String HTTP_PROPERTIES_RAW="http";
	
	public static final String HTTP_LOGIN_URL="login.url";
}
