/*
 * Builds a square crop around a detected face box and maps coordinates into it. resize widens the
 * box by FACE_ZOOM_NUM about its centre, slides or shrinks it to stay inside the image, then makes
 * it square. getFaceRect expresses the original face box relative to that crop, scaled so the
 * crop's longer side becomes IMAGE_WIDTH (160) pixels. GetEyePosition rescales eye and cheek
 * points from one face box to another. The methods share only the two constants and keep no state.
 */
package com.syrirex.android.facerecog.uitls;

import android.graphics.Rect;

public class ImageProcess {
	
	public static final double IMAGE_WIDTH = 160;//卡图的宽度（输入扣图算法图片的尺寸）
	/**
	 * 卡图扣图算法所扣人脸的 宽度为人脸框宽度的倍数
	 */
	public static final double FACE_ZOOM_NUM =1.8 ;
	
	public static Rect resize(Rect src, int imgWidth, int imgHeight)
	{
		Rect dst = new Rect();
		
		// Example: a face box from 100 to 200 across and 100 to 220 down, in a 640x480 image,
		// gives centre (150,160) and an enlarged 180x216 region. That region fits, so the bounds
		// become 60..240 by 52..268.
		int cx = (src.right + src.left) / 2;
		int cy = (src.bottom + src.top) / 2;
		int width = (int)((src.right - src.left) * FACE_ZOOM_NUM);
		int height = (int)((src.bottom - src.top) * FACE_ZOOM_NUM);
		//判断是否合理
		if(cx - width/2<0&&width/2+cx>imgWidth)
		{
			cx = imgWidth / 2;
			width = imgWidth;
			
		}else if(cx - width/2<0)
			cx = width/2;
		else if(width/2+cx>imgWidth)
			cx = imgWidth - width/2;
		if(cy - height/2<0&&height/2+cy>imgHeight)
		{
			cy = imgHeight / 2;
			height = imgHeight;	
		}
		else if(cy - height/2<0)
			cy=height/2;
		else if(height/2+cy>imgHeight)
			cy = imgHeight-height/2;
		
		if (width>imgWidth)
			width = imgWidth;
		if(height>imgHeight)
			height = imgHeight;
		
		dst.left = (cx - width / 2>0)?(cx - width / 2):0;
		dst.right = (width / 2 + cx<imgWidth)?(width / 2 + cx):(imgWidth-1);
		dst.top = (cy - height / 2>0)?(cy - height / 2):0;
		dst.bottom = (height / 2 + cy<imgHeight)?(height / 2 + cy):(imgHeight-1);		
		
		//确保两个值一致性
		width  = (dst.right - dst.left)/4*4;
		height = dst.bottom - dst.top;
		
		// The width was rounded down to a multiple of 4, and the square side is the smaller of the
		// two sizes. In the example, 180 stays and height 216 is cut to 180, giving a 180x180 crop
		// starting at (60,52).
		if(width>height)		
			height = width = (height/4)*4;
		else
			height = width;
		
		dst.right = dst.left + width;
		dst.bottom = dst.top + height;
		
		return dst;
	}
	
	public static Rect getFaceRect(Rect src, Rect srcResize)
	{
		Rect dst = new Rect();
		
		int width = srcResize.right - srcResize.left;
		int height = srcResize.bottom - srcResize.top;
		int maxlength;
		
		if(width>height)
			maxlength = width;
		else
			maxlength = height;
		
		// A 180-pixel crop gives scale 160/180. A face left edge 40 pixels into the crop then maps
		// to (int)(40*0.889+0.5) = 36; adding 0.5 rounds non-negative values to the nearest
		// integer.
		float scale =(float) (IMAGE_WIDTH/(float)maxlength);
		
		dst.left = src.left - srcResize.left;
		dst.right = src.right - srcResize.left;
		dst.top = src.top - srcResize.top;
		dst.bottom = src.bottom - srcResize.top;
		
		dst.left = (int)(dst.left*scale+0.5);
		dst.right = (int)(dst.right*scale+0.5);
		dst.top = (int)(dst.top*scale+0.5);
		dst.bottom = (int)(dst.bottom*scale+0.5);
		
		return dst;
	}
	
	//r_eye_x,r_eye_y,l_eye_x,l_eye_y,r_cheek_x,r_cheek_y,l_cheek_x,l_cheek_y
	public static final int[] GetEyePosition(
			Rect faceSrcInfo,		//原始人脸信息，left,right, top,bottom--
			Rect faceDstInfo,		//人脸扣图后信息	left,right, top,bottom
			float[] eyeSrcInfo	//眼睛人脸信息，		r_eye_x,r_eye_y,l_eye_x,l_eye_y,r_cheek_x,r_cheek_y,l_cheek_x,l_cheek_y
	){
		int[] eyeDstInfo = {0,0,0,0,0,0,0,0};
		int faceWd = faceSrcInfo.right - faceSrcInfo.left;
		int faceHt = faceSrcInfo.bottom - faceSrcInfo.top;
		int faceWdNew = faceDstInfo.right - faceDstInfo.left;
		int faceHtNew = faceDstInfo.bottom - faceDstInfo.top;
		
		// Cheek values in slots 4 to 7 are scaled by the size ratio alone, with no origin shift,
		// unlike the eye slots below.
		float ratio = eyeSrcInfo[4] / faceWd;
		eyeDstInfo[4] = (int)( faceWdNew * ratio );
		ratio = eyeSrcInfo[5] / faceHt;
		eyeDstInfo[5] = (int)( faceHtNew * ratio );
		
		ratio = eyeSrcInfo[6] / faceWd;
		eyeDstInfo[6] = (int)( faceWdNew * ratio );
		ratio = eyeSrcInfo[7] / faceHt;
		eyeDstInfo[7] = (int)( faceHtNew * ratio );
		
		//r_eye_x,r_eye_y
		ratio = (eyeSrcInfo[0] - faceSrcInfo.left) / faceWd;
		eyeDstInfo[0] = (int)( faceWdNew * ratio ) + faceDstInfo.left;
		ratio = (eyeSrcInfo[1] - faceSrcInfo.top) / faceHt;
		eyeDstInfo[1] = (int)( faceHtNew * ratio ) + faceDstInfo.top;
		

		//l_eye_x,l_eye_y
		ratio = (eyeSrcInfo[2] - faceSrcInfo.left) / faceWd;
		eyeDstInfo[2] = (int)( faceWdNew * ratio ) + faceDstInfo.left;
		ratio = (eyeSrcInfo[3] - faceSrcInfo.top) / faceHt;
		eyeDstInfo[3] = (int)( faceHtNew * ratio ) + faceDstInfo.top;
		return eyeDstInfo;
	}

}
