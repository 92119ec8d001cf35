/*
 * Persists the logged-in user in a private SharedPreferences file and reads it back.
 * saveUserContext writes the username, password, encoded user and remember flag; fetchUser decodes
 * only the encoded user into the requested class.
 */
package ivy.android.core.context;

import android.content.Context;
import android.content.SharedPreferences;

import ivy.android.core.context.data.AppUser;
import ivy.basic.ViException;
import ivy.json.Json;

public class ContextHelper {

	public static final String ERR_USER_NOT_FOUND = "发生了错误,程序找不到当前用户的信息.";
	public static void saveUserContext(Context context, AppUser user) {
		SharedPreferences userInfo = getPreferences(context);
		SharedPreferences.Editor editor = userInfo.edit();
		editor.putString(UserContextConstants.USERNAME, user.getUn());
		editor.putString(UserContextConstants.PASSWORD, user.getUp());
		editor.putString(UserContextConstants.USERINFO, user.encode());
		editor.putBoolean(UserContextConstants.REMEMBER, user.isRem());
		// commit writes synchronously before returning.
		editor.commit();
	}
	public static SharedPreferences getPreferences(Context context) {
		SharedPreferences userInfo = context.getSharedPreferences(
				UserContextConstants.UserContext, Context.MODE_PRIVATE);
		return userInfo;
	}
	public static <T> T fetchUser(Context context, Class<T> clazz) {
		if (context != null) {
			SharedPreferences pref = getPreferences(context);
			// When nothing is saved, "{}" is decoded instead; a null context or a decode failure
			// returns null.
			final String value = pref.getString(UserContextConstants.USERINFO, "{}");
			try {
				return Json.decode(value, clazz);
			} catch (ViException e) {
			}
		}
		return null;
	}
}
