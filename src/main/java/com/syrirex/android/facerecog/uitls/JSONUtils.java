/*
 * Copies each entry of a String map into a fastjson JSONObject. A null map gives null; if a put
 * throws, the trace is printed and the entries added so far are returned.
 */
package com.syrirex.android.facerecog.uitls;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class JSONUtils {
	public static JSONObject jsonObj(HashMap<String, String> map) {
		JSONObject jObject = new JSONObject();
		try {
			if (map == null)
				return null;
			Iterator<Map.Entry<String, String>> iter = map.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry<String, String> info = iter.next();
				String key = info.getKey();
				String value = info.getValue();
				jObject.put(key, value);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jObject;
	}

}
