/*
 * Caches JSON strings in private preference files, one per user, key and query condition, named by
 * joining userID, key and condition. saveCacheData writes content, condition and save time, and
 * isOverDue and getCacheData read the same file, so they must get the condition used when saving.
 * getJsonStr and getObj convert through Json, giving an empty string or null on failure.
 */
package si.fenvomex.util;

import android.content.Context;
import android.content.SharedPreferences;

import ivy.basic.ViException;
import ivy.core.tool.Str;
import ivy.json.Json;

import java.util.Date;

public class CacheUtil<T> {
	private int expiration;
	private Context context;
	private String key;
	private String userID;
	private Class<T> valueType;

	public CacheUtil(Class<T> valueType, String userID, String key, Context context) {
		this.expiration = NMConstants.CACHE_EXPIRATION;
		this.valueType = valueType;
		this.userID = userID;
		this.key = key;
		this.context = context;
	}

	public String getJsonStr(Object t) {
		String oRet = "";
		if (t != null) {
			try {
				oRet = Json.encode(t);
			} catch (ViException e) {
				e.printStackTrace();
			}
		}
		return oRet;
	}

	public Object getObj(String jsonstr) {
		Object oRetObj = null;
		try {
			oRetObj = Json.decode(jsonstr, this.valueType);
		} catch (ViException e) {
			e.printStackTrace();
		}
		return oRetObj;
	}

	/**
	 * Returns false if anything throws, such as a null date; each value is committed on its own,
	 * so a failure can leave some written.
	 */
	public boolean saveCacheData(String json_str, String condition, Date date) {
		boolean oRet = false;
		try {
			SharedPreferences cacheSP = this.context
					.getSharedPreferences(this.userID + this.key + condition, Context.MODE_PRIVATE);
			cacheSP.edit().putString(NMConstants.CACHE_CONTENT_KEY, json_str).commit();
			cacheSP.edit().putString(NMConstants.CACHE_CONDITION_KEY, condition).commit();
			String dateTime = String.valueOf(date.getTime());
			cacheSP.edit().putString(NMConstants.CACHE_DATE_KEY, dateTime).commit();
			oRet = true;
		} catch (Exception e) {
		}
		return oRet;
	}

	/**
	 * Adds expiration minutes to the saved time: saved at 10:00 with 3 minutes gives 10:03, so
	 * 10:04 is overdue and 10:02 is not; no saved time or an unparsable one gives false.
	 */
	public boolean isOverDue(String condition, Date curDate) {
		boolean oRet = false;
		try {
			SharedPreferences cacheSP = this.context
					.getSharedPreferences(this.userID + this.key + condition, Context.MODE_PRIVATE);
			String strDateTime = cacheSP.getString(NMConstants.CACHE_DATE_KEY, "");
			if (Str.isNotEmpty(strDateTime)) {
				Date old = new Date();
				old.setTime(Long.parseLong(strDateTime));
				old.setMinutes(old.getMinutes() + this.expiration);
				oRet = old.before(curDate);
			}
		} catch (Exception e) {
		}
		return oRet;
	}

	public String getCacheData(String condition) {
		String oRet = null;
		try {
			SharedPreferences cacheSP = this.context
					.getSharedPreferences(this.userID + this.key + condition, Context.MODE_PRIVATE);
			oRet = cacheSP.getString(NMConstants.CACHE_CONTENT_KEY, "");
		} catch (Exception e) {
		}
		return oRet;
	}

}
