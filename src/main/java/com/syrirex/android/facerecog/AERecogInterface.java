package com.syrirex.android.facerecog;

import android.graphics.Rect;

/**
 * Callbacks delivered to the caller of AERecogManager after recognition or snapshot.
 */
public interface AERecogInterface {

	/**
	 * 人脸识别结束接口
	 * 
	 * @param recResult 识别结果
	 * @param myRequestKey 上层请求字符串
	 */
	public abstract 	void onRecogFinish(int recResult, String myRequestKey);
	
	/**
	 * 拍照完成接口
	 * 
	 * @param snapResult 拍照结果
	 * @param PicturePath 照片存储路径
	 * @param rect 人脸矩形
	 */
	public abstract void onSnapFinish(int snapResult, String PicturePath, Rect rect);
}
