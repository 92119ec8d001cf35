/*
 * Stores the names of a detail class and a settings class in a shared preferences file and loads
 * them back with Class.forName. The context field must be assigned before any instance method
 * runs, and the preferences object is opened on first use and then cached in spf.
 */
package ivy.func.pn;

import android.content.Context;
import android.content.SharedPreferences;

public class NoticeBasic {
	public static String ActivityInfo = "ActivityInfo";
	public static String DetailClassInfo = "DetailClassInfo";
	public static String SettingClassInfo = "SettingClassInfo";
	protected SharedPreferences spf;
	protected Context context;

	protected void saveInfo(Class<?> detail, Class<?> setting) {
		// Mode 0 is private; commit writes synchronously, so later reads see both names.
		spf = context.getSharedPreferences(ActivityInfo, 0);
		SharedPreferences.Editor editor = spf.edit();
		editor.putString(DetailClassInfo, detail.getName());
		editor.putString(SettingClassInfo, setting.getName());
		editor.commit();
	}

	public Class<?> fetchDetailClass() throws ClassNotFoundException {
		return fetchClass(DetailClassInfo);
	}

	public Class<?> fetchSettinsClass() throws ClassNotFoundException {
		return fetchClass(SettingClassInfo);
	}

	/**
	 * Works without an instance by opening the preferences from the given context on every call.
	 */
	public static Class<?> staticFetchSettinsClass(Context context)
			throws ClassNotFoundException {
		SharedPreferences spf = null;
		if (null == spf) {
			spf = context.getSharedPreferences(ActivityInfo, 0);
		}
		String className = spf.getString(SettingClassInfo, "");
		return Class.forName(className);
	}

	/**
	 * Shares the cached preferences with saveInfo, so both use the same file.
	 */
	public Class<?> fetchClass(String key) throws ClassNotFoundException {
		if (null == spf) {
			spf = context.getSharedPreferences(ActivityInfo, 0);
		}
		String className = spf.getString(key, "");
		return Class.forName(className);
	}
}
