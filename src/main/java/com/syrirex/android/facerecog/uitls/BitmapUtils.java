/*
 * Turns a Base64 string (DEFAULT flags, so line breaks are accepted) into a Bitmap. Any exception,
 * or image bytes BitmapFactory cannot decode, yields null.
 */
package com.syrirex.android.facerecog.uitls;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class BitmapUtils {

	/**
	 * Base64 字符串转图片；解码失败或不是图片时返回 null
	 */
	public static Bitmap convertStringToBitmap(String string) {
		Bitmap bitmap = null;
		try {
			byte[] bitmapArray = Base64.decode(string, Base64.DEFAULT);
			bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}
}
