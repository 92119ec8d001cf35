/*
 * Keeps the HTTP session cookie list in the private shared preferences file "system.http.cookie"
 * under the key "runtime.http.cookie", stored as a JSON array of strings. It also moves cookies
 * between Apache HttpClient responses and requests. store encodes a list, and
 * fetchCookieFromContext decodes it back, giving an empty list when the key is absent, empty or
 * undecodable. fetchCookiesFromResponse collects the Set-Cookie values that addCookies can later
 * attach to a request, and urlhelper resolves a relative path against a server root.
 */
package ivy.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import ivy.basic.ViException;
import ivy.core.tool.Str;
import ivy.json.Json;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.codehaus.jackson.type.TypeReference;

public class HttpUtil {
	

	public static final String CookieName = "Cookie";
	public static final String COOKIEPATH = "Path";
	public static final String JSESSIONID = "JSESSIONID";

	public HttpUtil() {
		super();
	}
	
	public static void clearAll(Context context){
		
		clearSession(context);
		
	}

	/**
	 * Removes only the cookie key; any other entries in the same preferences file stay.
	 */
	public static void clearSession(Context context) {
		try {
			SharedPreferences spf = context.getSharedPreferences(
					"system.http.cookie", Context.MODE_PRIVATE);

			fetchCookieFromContext(context);
			
			SharedPreferences.Editor editor = spf.edit();
			editor.remove("runtime.http.cookie");
			editor.commit();
		} catch (ViException e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * A null context writes nothing and raises nothing; an encode failure is logged and rethrown
	 * as a new ViException before anything is stored.
	 */
	public static void store(List<String> cookie, Context context)
			throws ViException {

		if (context != null) {
			String value = null;
			try {
				value = Json.encode(cookie);
			} catch (ViException e) {
				Log.e("Http Error", e.getMessage());
				throw new ViException("格式错误");
			}


			SharedPreferences spf = context.getSharedPreferences(
					"system.http.cookie", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = spf.edit();
			editor.putString("runtime.http.cookie", value);
			editor.commit();
			
		}
	}

	public static List<String> fetchCookieFromContext(Context context)
			throws ViException {

		if (context != null) {

			SharedPreferences spf = context.getSharedPreferences(
					"system.http.cookie", Context.MODE_PRIVATE);
			String value = spf.getString("runtime.http.cookie", "");
			try {
				if (Str.isNotEmpty(value))
					return Json.decode(value,
							new TypeReference<List<String>>() {
							});
			} catch (ViException e) {
				Log.e("Http Error", e.getMessage());
				
			}

		}

		return new ArrayList<String>();

	}

	public static String fetchCookie(HttpResponse re) {
		String newval = "";
		// When several Set-Cookie headers are present, each one overwrites newval, so only the
		// last is returned; with none the result is the empty string.
		for (Header inh : re.getAllHeaders()) {
			if (inh.getName().equalsIgnoreCase("Set-Cookie")) {
				String h = inh.getValue();
				newval = h;
			}

		}

		return newval;
	}
	
	public static List<String> fetchCookiesFromResponse(final HttpResponse re) {
		
		List<String> cookies = new ArrayList<String>();
		for (Header inh : re.getAllHeaders()) {
			if (inh.getName().equalsIgnoreCase("Set-Cookie")) {
				cookies.add(inh.getValue());
			}

		}
		return cookies;
	}
	
	/**
	 * 传入cookie 列表
	 * @param cookies
	 * @param req
	 */
	public static void addCookies(List<String> cookies,HttpUriRequest req){
		
		// Adds one separate Cookie header per list entry, so a three-entry list yields three
		// Cookie headers; a null list leaves the request unchanged.
		if(cookies != null){
			for(final String cookie : cookies){
				req.addHeader(CookieName, cookie);
				StringBuilder buf = new StringBuilder();
				for (Header inh : req.getHeaders(CookieName)) {
					buf.append("n|[" + inh.getName());
					buf.append("]v|[" + inh.getValue());
				}
				
				buf.setLength(0); buf = new StringBuilder();
				for (Header inh : req.getHeaders(CookieName)) {
					buf.append("n|[" + inh.getName());
					buf.append("]v|[" + inh.getValue());
				}
				
			}
		}
	}
	
	/**
	 * 传入单个cookie，可能存在多个，使用;分隔 取出JSESSIONID的cookie
	 * @param cookie
	 * @param req
	 */
	public static void addCookie(final String cookie,HttpUriRequest req){
		
		// Only a value containing ';' is handled, so a single cookie without a separator adds
		// nothing. From "a=1; JSESSIONID=ab" the segment " JSESSIONID=ab" is added as is, leading
		// space included.
		if(cookie != null && cookie.contains(";")){
			String[] cookies = cookie.split(";");
			for(String ck :cookies)
				if(ck.indexOf(JSESSIONID)>=0)
					req.addHeader(CookieName, ck);
		}
	}

	public static String urlhelper(String url, String httpserver) {
		
		String tmp = url;
		
		if(tmp != null){
			if(tmp.contains("://")) return tmp;
		}
		if(httpserver != null) {
			if(url != null) {
				while( url.startsWith("/")) {
					url = url.substring(1);
				}
				tmp = httpserver+ ((!httpserver.endsWith("/"))? "/" :"") +url;
			}else{
				tmp = httpserver;
			}
		}
		
		return tmp;
		
	}

}
