/*
 * Java binding to the native face detector, loaded from the FaceDetection library when the class
 * loads. getInstance lazily creates one shared object. AEYEFaceUtil calls RecogInit before
 * DetectFaces, and RecogDestroy to release it.
 */
package com.syrirex.android.util.recog;

import android.graphics.Rect;

/**
 * 图像处理
 * 
 *
 */
public class GraphicsUtil {

	static {
		//加载相关的图像处理lib
		System.loadLibrary("FaceDetection");
	}
	
	//图像处理对象
	static protected GraphicsUtil m_Instance = null;

	// 获得共享实例
	public static GraphicsUtil getInstance()
	{
		if (m_Instance == null)
		{
			m_Instance = new GraphicsUtil();
		}
		
		return m_Instance;
	}
	
	/**
	 * 人脸检测部分
	 * 
	 *
	 */	
	//int image_width, int image_height, RECT *face_detect_result
	public native android.graphics.Rect[] DetectFaces(byte[] buffer, int image_width, int image_height, int[] face_count);
	public native boolean RecogInit();
	public native void RecogDestroy();

	

}
