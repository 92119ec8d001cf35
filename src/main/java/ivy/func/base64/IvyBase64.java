/*
 * Base64 helpers. Decoding accepts line breaks, and encoding returns a single line with no
 * wrapping.
 */
package ivy.func.base64;

import android.util.Base64;

/**
 * Base64 编解码
 */
public class IvyBase64 {

	public static byte[] decode(String s) {
		return Base64.decode(s, Base64.DEFAULT);
	}

	public static String encode(byte[] b) {
		return Base64.encodeToString(b, Base64.NO_WRAP);
	}

}
