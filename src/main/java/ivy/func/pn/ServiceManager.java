/*
 * Prepares the settings that a push-notification service reads, then starts or stops that service.
 * The constructor stores the context, passes the detail and settings classes to the inherited
 * saveInfo, and records the calling Activity's package and class when the context is an Activity.
 * It then runs loadXmppAddr in AUTO mode, which writes credentials, callback names, apiKey,
 * version and possibly host and port into the "client_preferences" store. The static modify and
 * reset2Default methods edit that same store without needing an instance. startService and
 * stopService both address NotificationService's intent restricted to this app's package.
 */
package ivy.func.pn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import ivy.core.tool.Str;

import java.util.Properties;

public final class ServiceManager extends NoticeBasic{

	private static final String LOGTAG = PnLogUtil
			.makeLogTag(ServiceManager.class);

	private String apiKey;
	
	private String xmppHost;

	private String xmppPort;

	private String username;

	private String password;

	private SharedPreferences sharedPrefs;

	private Properties props;

	/**
	 * Written into client_preferences under VERSION each time loadXmppAddr runs.
	 */
	private String version = "0.5.0";

	private String callbackActivityPackageName;

	private String callbackActivityClassName;

	/**
	 * AUTO keeps a host and port already saved by modify; MANUALLY always reloads them from the
	 * properties resource.
	 */
	public final static int AUTO = 0;
	
	public final static int MANUALLY = 1;
	
	// -------------------------------------------------------------------------------------------------------------
	
	public ServiceManager(Context context,Class<?> detail,Class<?> setting) {

		this.context=context;		
		
		saveInfo(detail,setting);
		
		// With a non-Activity context both callback fields stay null, and loadXmppAddr still
		// writes those nulls into the preferences.
		if (context instanceof Activity){
			Log.i(LOGTAG, "Callback Activity...");
			Activity callbackActivity = (Activity) context;
			callbackActivityPackageName = callbackActivity.getPackageName();
			callbackActivityClassName = callbackActivity.getClass().getName();
		}

		loadXmppAddr(AUTO);
	}
	
	/**
	 * Also assigns sharedPrefs, which setNotificationIcon depends on; the constructor runs this,
	 * so every instance has it set.
	 */
	public void loadXmppAddr(int type){
		sharedPrefs = context.getSharedPreferences("client_preferences",
				Context.MODE_PRIVATE);
		String tag=sharedPrefs.getString("NOTIFICATION_ID_ADDR_MODIFY", "");		
		
		SharedPreferences spf=context.getSharedPreferences("core.context.UserContext", Context.MODE_PRIVATE);
		
		username=spf.getString("core.context.USERNAME", "");
		password=spf.getString("core.context.PASSWORD", "");
		
		SharedPreferences.Editor editor = sharedPrefs.edit();
		editor.putString("XMPP_USERNAME", username);
		editor.putString("XMPP_PASSWORD", password);
		editor.putString("CALLBACK_ACTIVITY_PACKAGE_NAME", callbackActivityPackageName);
		editor.putString("CALLBACK_ACTIVITY_CLASS_NAME", callbackActivityClassName);
		
		props = loadProperties();
		apiKey = props.getProperty("apiKey", "");
		Log.i(LOGTAG, "apiKey loaded");
		editor.putString("API_KEY", apiKey);
		editor.putString("VERSION", version);
		
		// A non-empty NOTIFICATION_ID_ADDR_MODIFY means modify was called earlier; in AUTO mode
		// the commit leaves that stored XMPP_HOST and XMPP_PORT untouched.
		if(Str.isNotEmpty(tag) && type==AUTO){
			editor.commit();
		}else{
			xmppHost = props.getProperty("xmppHost", "127.0.0.1");
			xmppPort = props.getProperty("xmppPort", "5222");

			Log.i(LOGTAG, "xmppHost="+xmppHost);
			Log.i(LOGTAG, "xmppPort="+xmppPort);
			
			
			// With an empty username nothing is committed, so the credentials, apiKey and version
			// staged above are also discarded.
			if( Str.isEmpty(username) ){
				Log.e(LOGTAG, "No User Found");
			}else{
				editor.putString("XMPP_HOST", xmppHost);
				// A non-numeric xmppPort property makes parseInt throw NumberFormatException out
				// of this method and out of the constructor.
				editor.putInt("XMPP_PORT", Integer.parseInt(xmppPort));
				editor.commit();
			}
		}
	}
	
	/**
	 * Sets the modify flag along with the address, so later loadXmppAddr(AUTO) calls keep, for
	 * example, port 5223 rather than reloading 5222 from properties.
	 */
	public static void modify(Context context,String host, int port){
		SharedPreferences sharedPrefs = context.getSharedPreferences("client_preferences",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPrefs.edit();
		editor.putString("XMPP_HOST", host);
		editor.putInt("XMPP_PORT", port);
		editor.putString("NOTIFICATION_ID_ADDR_MODIFY", "MODIFY");
		editor.commit();
	}
	
	/**
	 * Removes every key in client_preferences, including the modify flag, so the next AUTO load
	 * reads host and port from properties again.
	 */
	public static void reset2Default(Context context){
		SharedPreferences sharedPrefs = context.getSharedPreferences("client_preferences",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPrefs.edit();
		editor.clear().commit();
	}
	
	// -------------------------------------------------------------------------------------------------------------
	
	public void startService() {
		// Each call first stops the service, then starts it.
		stopService();
		// The start request is issued from a new thread, so this method returns before
		// context.startService runs.
		Thread serviceThread = new Thread(new Runnable() {
			@Override
			public void run() {
				Intent intent = NotificationService.getIntent().setPackage(context.getPackageName());
				context.startService(intent);
			}
		});
		serviceThread.start();
	}

	public void stopService() {
		Intent intent = NotificationService.getIntent().setPackage(context.getPackageName());
		context.stopService(intent);
	}

	/**
	 * Load the properties from the androidpn raw resource.
	 */
	private Properties loadProperties() {
		// When no "androidpn" raw resource exists, getIdentifier returns 0 and openRawResource
		// throws; the catch then returns an empty Properties, and callers use their default
		// values.
		Properties props = new Properties();
		try {
			int id = context.getResources().getIdentifier("androidpn", "raw",
					context.getPackageName());
			props.load(context.getResources().openRawResource(id));
		} catch (Exception e) {
			Log.e(LOGTAG, "Could not find the properties file.", e);
		}
		return props;
	}

	public void setNotificationIcon(int iconId) {
		SharedPreferences.Editor editor = sharedPrefs.edit();
		editor.putInt("NOTIFICATION_ICON", iconId);
		editor.commit();
	}
	
	public static void viewNotificationSettings(Context context) {
		Intent intent = null;
		try {
			// The settings class comes from the inherited staticFetchSettinsClass lookup.
			intent = new Intent().setClass(context, staticFetchSettinsClass(context));
		} catch (ClassNotFoundException e) {
			Log.e(LOGTAG, e.getMessage());
			return;
		}
		// If the settings class is not found, the method returns before startActivity.
		context.startActivity(intent);
	}
	
}
