/*
 * Singleton that collects up to picNum face photos for one recognition pass and then packs them as
 * JSON. resetPictureManager must run before a new pass, or photos from the last pass count toward
 * the limit. All methods synchronize on the one instance.
 */
package com.syrirex.android.facerecog.uitls;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.alibaba.fastjson.JSONObject;
import com.syrirex.face.detection.AEYEFaceUtil;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 一次识别中抓拍的人脸照片（最多 picNum 张），识别结束后以 JSON 交给调用方：
 * {"num":"N","image":{"0":"JPEG的Base64",...}}
 */
public class PictureManagerUtils {

	private static PictureManagerUtils instance;

	/**
	 * Defaults to one photo. With zero or a negative value, addPicture saves nothing.
	 */
	private int picNum = 1;
	private List<String> images = new ArrayList<String>();
	private Rect faceRect = null;

	private PictureManagerUtils() {
	}

	public static synchronized PictureManagerUtils getPictureManager() {
		if (instance == null) {
			instance = new PictureManagerUtils();
		}
		return instance;
	}

	/**
	 * Lowering the limit does not drop photos that are already saved.
	 */
	public synchronized void setPicNum(int picNum) {
		this.picNum = picNum;
	}

	/**
	 * 清空上一次识别的照片
	 */
	public synchronized void resetPictureManager() {
		images.clear();
		faceRect = null;
	}

	/**
	 * 保存一张人脸照片，已满 picNum 张时不再保存；faceRect 为照片中的人脸位置，取第一张的
	 * @return 是否已保存
	 */
	public synchronized boolean addPicture(Bitmap bitmap, Rect rect) {
		// Returns false for a null bitmap or once the list is full, so extra frames are ignored
		// rather than replacing earlier ones.
		if (bitmap == null || images.size() >= picNum) {
			return false;
		}
		images.add(AEYEFaceUtil.getBase64FromBitmap(bitmap, new ByteArrayOutputStream()));
		// The first non-null rect wins. If the first saved photo had a null rect, a later photo's
		// rect fills it in.
		if (faceRect == null) {
			faceRect = rect;
		}
		return true;
	}

	/**
	 * 照片包（JSON）
	 */
	public synchronized String getXMLString() {
		// Keys run "0" to "N-1" in save order. With no photos the result is
		// {"num":"0","image":{}}.
		JSONObject image = new JSONObject();
		for (int i = 0; i < images.size(); i++) {
			image.put(String.valueOf(i), images.get(i));
		}
		JSONObject json = new JSONObject();
		json.put("num", String.valueOf(images.size()));
		json.put("image", image);
		return json.toJSONString();
	}

	public synchronized Rect getFaceRect() {
		return faceRect;
	}
}
