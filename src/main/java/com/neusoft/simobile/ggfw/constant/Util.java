/*
 * Bitmap loader for large local images.
 */
package com.neusoft.simobile.ggfw.constant;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * 界面用的公共工具
 */
public class Util {

	/**
	 * 以最省内存的方式读取本地资源的图片（RGB_565，不带透明度），用于大背景和广告图
	 * 
	 * @param context
	 * @param resId 图片资源ID
	 * @return 解码后的图片，资源不是图片时为 null
	 */
	public static Bitmap readBitMap(Context context, int resId) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// RGB_565 takes 2 bytes per pixel instead of 4, so a 1080×1920 image needs about 4 MB
		// rather than 8 MB.
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		InputStream is = context.getResources().openRawResource(resId);
		try {
			return BitmapFactory.decodeStream(is, null, opt);
		} finally {
			try {
				is.close();
			} catch (IOException e) {
			}
		}
	}
}
