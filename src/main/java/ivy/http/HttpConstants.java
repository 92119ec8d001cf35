/*
 * Shared names used across the HTTP package: preference store and key names for cookies and the
 * root URL, the GET and POST method strings, and log tags.
 */
package ivy.http;

public class HttpConstants {

	public static final String HTTP_COOKIE_STORE="system.http.cookie";
	public static final String HTTP_COOKIE_KEY="runtime.http.cookie";
	public static final String HTTP_ROOT_URL_STORE="system.http.rooturl";
	
	public static final String HTTP_ROOT_URL_STORE_VERSION="system.http.rooturl.v";
	
	public static final String GET="GET";	
	public static final String POST="POST";	
	public static final String LOG_TAG="Lib Http";
	
	public static final String ErrorTag="Http Error";
		
	
}
