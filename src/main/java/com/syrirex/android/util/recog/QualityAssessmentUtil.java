/*
 * Java binding to native image-quality routines, loaded from the QualityAssessment library when
 * the class loads and reached through one lazily created shared instance. The native methods cover
 * parameter setup, teardown, and two processing stages: one before face detection and one after.
 */
package com.syrirex.android.util.recog;

import android.graphics.Bitmap;

/**
 * 图像质量评估
 * 
 *
 */
public class QualityAssessmentUtil {

	static {
		//加载相关的图像处理lib
		System.loadLibrary("QualityAssessment");
	}
	
	//图像处理对象
	static protected QualityAssessmentUtil m_Instance = null;

	// 获得共享实例
	public static QualityAssessmentUtil getInstance()
	{
		if (m_Instance == null)
		{
			m_Instance = new QualityAssessmentUtil();
		}
		
		return m_Instance;
	}
	
	public native long _InitImageQAParams(boolean bEnableLighting,boolean bEnableSpecularRefections);
	public native long _DestroyImageQAParams();

	public native long _ImageQAProcessBeforeDet(Bitmap img_src, int[] faceRects,int faceCount);
	public native long _ImageQAProcessBeforeDet( byte[] pBuf,int nWidth, int nHeight,int[] faceRects,int faceCount);
	public native long _ImageQAProcessAfterDet( byte[] pBuf, int nWidth, int nHeight,int[] face_result_rects,int[] eyePositions,float[] Scores,boolean bQuality_highlight,boolean bQuality_shadow,boolean bQuality_statu);
}
