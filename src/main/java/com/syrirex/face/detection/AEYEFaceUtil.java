/*
 * Wraps the native face detector as a lazily created singleton and turns a photo into a Base64
 * JPEG of the first detected face. AEYE_Init_Face must run first: the result field stays 1 until
 * RecogInit succeeds, and until then both search methods log an error and return null.
 * AEYE_FaceImage halves the bitmap, converts it to 8-bit grey, detects faces, and crops the first
 * one with UtilImageProcess.resize. It then stretches the crop to 240x240 and encodes it; a null
 * detection gives the string "-1".
 */
package com.syrirex.face.detection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Base64;
import android.util.Log;

import com.syrirex.android.util.recog.GraphicsUtil;

import java.io.ByteArrayOutputStream;

/**
 * 人脸检测算法工具类（使用单例）
 * 
 *
 */
public class AEYEFaceUtil {

	private static AEYEFaceUtil mAeyeFaceUtil;
	private String TAG = "AEYEFaceUtil";
	/**
	 * 0 means the native library initialised; any other value blocks detection.
	 */
	int result = 1;

	public static AEYEFaceUtil getFaceInstance() {
		if (mAeyeFaceUtil == null) {
			mAeyeFaceUtil = new AEYEFaceUtil();
		}
		return mAeyeFaceUtil;
	}

	/**
	 * 初始化人脸检测算法库
	 * 
	 * @param mContext
	 * @return 返回0：初始化成功；返回1：初始化失败
	 */
	public int AEYE_Init_Face(Context mContext) {
		boolean foundSuccess = GraphicsUtil.getInstance().RecogInit();
		result = (foundSuccess == true) ? 0 : 1;
		Log.e(TAG, "人脸初始化结果" + result);
		return result;
	}

	/**
	 * 识别人脸位置
	 * @param mBitmap--灰度图像数据
	 * @param width--图像的宽
	 * @param height--图像的高
	 * @return 返回人脸的位置 
	 */
	public Rect[] AEYE_Search_Face(byte[] mBitmap, int width, int height) {
		Rect[] mRects = null;
		if (result != 0) {
			Log.e(TAG, "调用人脸检测之前，请先初始化人脸算法库");
		} else {
			int[] faceCount = new int[1];
			mRects = GraphicsUtil.getInstance().DetectFaces(mBitmap, width, height, faceCount);
			Log.e(TAG, "人脸位置" + mRects);
		}
		return mRects;
	}

	/**
	 * Produces one grey byte per pixel in row-major order, the layout passed to DetectFaces
	 * together with the bitmap's width and height.
	 */
	public byte[] get_gray(Bitmap ori_image)
	{
	              int width = ori_image.getWidth(), height = ori_image.getHeight();

	              int[] ori_pixels = new int[width * height ];

	              ori_image.getPixels(ori_pixels, 0, width, 0, 0, width, height);
	              byte[] pixels = new byte[width*height];

	              for(int i = 0; i < height; i++)
	              {
	                        for(int j = 0; j < width; j++)
	                        {
	                                  int grey = ori_pixels[width * i + j];

	                                  int red = ((grey  & 0x00FF0000 ) >> 16);
	                                  int green = ((grey & 0x0000FF00) >> 8);
	                                  int blue = (grey & 0x000000FF);
	                            
	                                  // Luma weights are 0.299, 0.587 and 0.114, and alpha is
	                                  // dropped by the masks. Example: red 200, green 100, blue 50
	                                  // gives 124.2, stored as 124. Values above 127 read back
	                                  // negative as a Java byte but keep their 0-255 bit pattern.
	                                  pixels[width * i + j] = (byte) (0.299 * red + 0.587 * green + 0.114 * blue);
	                         }
	 
	              }
	                        return pixels;
	}
	public Rect[] AEYE_Search_Face(Bitmap mBitmap) {
		Rect[] mRects = null;
		if (!mBitmap.getConfig().equals("RGB_565")) {
			mBitmap = mBitmap.copy(Bitmap.Config.RGB_565, true);
		}
		if (result != 0) {
			Log.e(TAG, "调用人脸检测之前，请先初始化人脸算法库");
			mRects = null;
		} else {
			int[] faceCount = new int[1];
			mRects = GraphicsUtil.getInstance().DetectFaces( get_gray( mBitmap), mBitmap.getWidth(), mBitmap.getHeight(), faceCount);
			Log.e(TAG, "人脸位置" + mRects);
		}
		return mRects;
	}

	/**
	 * 
	 * @param mBitmap
	 *            传入的图片
	 * @return 返回图片的base64
	 */
	public String AEYE_FaceImage(Bitmap mBitmap) {
		String image = null;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		if (!mBitmap.getConfig().equals("RGB_565")) {
			mBitmap = mBitmap.copy(Bitmap.Config.RGB_565, true);
		}
		Bitmap mBitmap2 = scaleBitmap1(mBitmap);
		Rect[] mRect = AEYE_Search_Face(mBitmap2);
		if (mRect == null) {
			image = "-1";
		} else {
			Bitmap tt = CutoutImage(mBitmap2, mRect);
			image = getBase64FromBitmap(tt, bos);
		}

		return image;
	}

	private Bitmap scaleBitmap1(Bitmap bitMap) {
		// Integer halving means a 641x481 bitmap becomes 320x240, so the scale factors are
		// slightly under 0.5.
		int width = bitMap.getWidth();
		int height = bitMap.getHeight();
		// 设置想要的大小
		int newWidth = width / 2;
		int newHeight = height / 2;
		// 计算缩放比例
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		// 取得想要缩放的matrix参数
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		// 得到新的图片
		Bitmap newbm = Bitmap.createBitmap(bitMap, 0, 0, width, height, matrix, true);
		return newbm;
	}

	// 扣图
	private Bitmap CutoutImage(Bitmap bitmap, Rect[] rect) {
		boolean[] dst = new boolean[1];
		// Only the first detected box is used, and the fit flag in dst is not consulted.
		Rect faceRect = UtilImageProcess.resize(rect[0], bitmap.getWidth(), bitmap.getHeight(), dst);
		// 扣图
		Bitmap cutBitmap = Bitmap.createBitmap(bitmap, faceRect.left, faceRect.top, faceRect.width(), faceRect.height());
		Bitmap mBitmap = UtilImageProcess.enlarge(cutBitmap);
		return mBitmap;
	}

	// bitmap转换成base64
	public static String getBase64FromBitmap(Bitmap bitmap,ByteArrayOutputStream bos) {
		String result = null;
		// The JPEG bytes are appended to bos, so each call needs a fresh stream or earlier output
		// ends up in the string.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 85, bos);
		byte[] buffer = bos.toByteArray();
		result = Base64.encodeToString(buffer, Base64.NO_WRAP);
		return result;
	}

	/**
	 * 销毁人脸检测算法库
	 */
	public void AEYE_Release_Face() {
		GraphicsUtil.getInstance().RecogDestroy();
	}

}
