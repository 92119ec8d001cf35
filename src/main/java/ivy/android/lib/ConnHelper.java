/*
 * Persists the connection list as JSON in the private preferences file "conn", stamping each write
 * with the current time. It reads the list back and can optionally publish it to
 * ConnectionContext. The editor is created once in init and reused for every write.
 */
package ivy.android.lib;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import ivy.basic.ViException;
import ivy.json.Json;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class ConnHelper implements Serializable {
	private static final long serialVersionUID = -2091224545217921780L;
	private Context context;
	private SharedPreferences pref;
	private SharedPreferences.Editor editor;
	public static final String filename = "conn";
	public static final String key = "json";
	public static final String time = "time";

	public ConnHelper(Context context) {
		this.context = context;
		init();
	}

	protected void init() {
		pref = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
		editor = pref.edit();
	}

	public List<ConnBean> readConnections(boolean auto) {
		// The "[]" default makes a missing key decode to an empty list; null is returned only for
		// a stored empty string or a decode failure.
		String value = pref.getString(key, "[]");
		String t = pref.getString(time, "");
		Log.i(StringTag.infoTag, t);
		if (value.length() != 0) {
			try {
				@SuppressWarnings("rawtypes")
				List list = Json.decode(value,
						new TypeReference<List<ConnBean>>() {
						});
				if (auto) {
					ConnectionContext.pushList(list);
				}
				return list;
			} catch (ViException e) {
				Log.e(StringTag.errorTag, e.getMessage());
			}
		}
		return null;
	}

	public boolean writeConnections(List<ConnBean> list) {
		try {
			String v = Json.encode(list);
			editor.putString(key, v);
			editor.putString(time, new Date().toString()); // 刷新更新时间
			// False means the list could not be encoded to JSON.
			editor.commit();
			return true;
		} catch (ViException e) {
			Log.e(StringTag.errorTag, e.getMessage());
		}
		return false;
	}
}
