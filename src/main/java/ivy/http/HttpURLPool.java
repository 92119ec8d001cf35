/*
 * Keeps the application's HTTP root URL in the "system.http.rooturl" preferences, from which
 * CHttpClient reads it through fetchStore. initContext loads domain and context from the raw
 * "http" properties resource, joins them with HttpUtil.urlhelper and stores the result. That
 * automatic store is skipped once update has stamped a manual version, so a manual URL wins until
 * resetDefault clears the stamp and reloads. The instance methods use the context field, so
 * initContext must run before buildURL, update or store.
 */
package ivy.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import ivy.core.tool.Str;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.Properties;

public class HttpURLPool {
	
	public static final String TAG_ERR="HTTPURLPOOL";
	
	public static final int AUTO=0;
	public static final int MANUALLY=1;
	public static final String KEY_URL="context";
	public static final String KEY_DOMAIN="domain";
	protected String fullURL;
	
	public static final HttpURLPool instance=new HttpURLPool();
	protected Context context;
	
	
	public String fetchURI(){
		return fullURL;
	}
	
	public void buildURL(Properties p){
		if(p!=null){
			
			
			String url_root=p.getProperty(KEY_DOMAIN, "");
			String url_context=p.getProperty(KEY_URL, "");
			
			this.fullURL=HttpUtil.urlhelper(url_context, url_root);
			
			store(AUTO);
			// Reread from storage so that fullURL holds the manual URL whenever the automatic
			// write above was skipped.
			this.fullURL=fetchStore(context);
		}
	}
	
	public void update(String url){
		if(url!=null){
			fullURL=url;
			store(MANUALLY);
		}
	}
	
	public void resetDefault(Context context){
		SharedPreferences spf=context.getSharedPreferences(HttpConstants.HTTP_ROOT_URL_STORE, Context.MODE_APPEND);
		spf.edit().putString(HttpConstants.HTTP_ROOT_URL_STORE_VERSION, "").commit();
		
		initContext(context);
	}
	
	/**
	 * AUTO writes only while the version stamp is empty; MANUALLY always writes and sets the stamp
	 * to the current time in milliseconds, which blocks later AUTO writes.
	 */
	protected void store(int t){
		SharedPreferences spf=context.getSharedPreferences(HttpConstants.HTTP_ROOT_URL_STORE, Context.MODE_APPEND);
		String v=spf.getString(HttpConstants.HTTP_ROOT_URL_STORE_VERSION, "");
		
		if(!Str.isNotEmpty(v) || t!=AUTO){
			
			SharedPreferences.Editor editor=spf.edit();
			editor.putString(HttpConstants.HTTP_ROOT_URL_STORE, fullURL);
	
			if(t==MANUALLY){
				//设置版本和最后的修改时间
				editor.putString(HttpConstants.HTTP_ROOT_URL_STORE_VERSION,new Date().getTime()+"");
			}
			editor.commit();
		}
	}
	
	public static String fetchStore(Context context){
		if(context!=null
				){
			SharedPreferences spf=context.getSharedPreferences(HttpConstants.HTTP_ROOT_URL_STORE, Context.MODE_APPEND);
			return spf.getString(HttpConstants.HTTP_ROOT_URL_STORE, "");
		}
		return "";
	}
	
	public String initContext(Context context){
		
		this.context=context;
		
		if(context!=null){
	       // If no "http" raw resource exists, getIdentifier returns 0 and openRawResource throws
	       // Resources.NotFoundException, which is not an IOException and so is not caught by the
	       // handler below.
	       int id = context.getResources().getIdentifier("http", "raw", context.getPackageName());
	       InputStream res = null;
	       Properties p=new Properties();
	       try{
		         res = context.getResources().openRawResource(id);
		         p.load(res);         
		         this.buildURL(p);
	        }        
	        catch(IOException e){
	        	Log.e(TAG_ERR, e.getMessage());
	        }
	       finally {
		           if (res != null) {
		                try {
		                    res.close();
		                } catch (IOException e) {
		                }
		            }
	       }
        }
		
		
		return fullURL;
	}
	
}
