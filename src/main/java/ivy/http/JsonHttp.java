/*
 * Adds to CJsonHttp one call that posts a JSON body and returns the response as text.
 */
package ivy.http;

import android.content.Context;

/**
 * 支持post appliction/json请求
 */
public class JsonHttp extends CJsonHttp {

	public JsonHttp(Context context, boolean inner) {
		super(context, inner);
	}

	public JsonHttp(Context context) {
		super(context);
	}

	public JsonHttp(String root) {
		super(root);
	}

	public String postRequst(String abs, Object json) throws Exception {
		String cres = "";
		// A null body is sent as the empty string; if postJson reports failure, the result is the
		// empty string rather than null.
		if (postJson(abs, (json == null ? "" : json))) {
			cres = fetchResAsString();
		}
		
		return cres;
	}

}
