/*
 * Computes a square crop around a face box and scales images to IMAGE_WIDTH (240). resize enlarges
 * the box by FACE_ZOOM_NUM, fits it inside the image, and reports through bSuccess[0] whether any
 * shifting or shrinking was needed. getFaceRect maps the face box into crop coordinates, scaled so
 * the crop's longer side is 240. enlarge stretches a bitmap to 240x240.
 */
package com.syrirex.android.facerecog.uitls;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;

public class UtilImageProcess {
	
	public static final int IMAGE_WIDTH = 240;//卡图的宽度（输入扣图算法图片的尺寸）
	/**
	 * 卡图扣图算法所扣人脸的 宽度为人脸框宽度的倍数
	 */
	public static final double FACE_ZOOM_NUM =1.8 ;
	
	public static Rect resize(Rect src, int imgWidth, int imgHeight, boolean[] bSuccess)
	{
		Rect dst = new Rect();
		
		int cx = (src.right + src.left) / 2;
		int cy = (src.bottom + src.top) / 2;
		int width = (int)((src.right - src.left) * FACE_ZOOM_NUM);
		int height = (int)((src.bottom - src.top) * FACE_ZOOM_NUM);
		
		//判断是否合理
		bSuccess[0] = true;
		// The caller passes a one-element array, which ends true only if the enlarged box fit
		// unchanged; every adjustment below clears it. Example: a box from x=0 to 80 in a 640-wide
		// image becomes 144 wide around x=40. It would start at -32, so the centre moves to 72 and
		// the flag turns false.
		if(cx - width/2<0&&width/2+cx>imgWidth)
		{
			cx = imgWidth / 2;
			width = imgWidth;
			bSuccess[0] = false;
		}else if(cx - width/2<0)
		{
			cx = width/2;
			bSuccess[0] = false;
		}else if(width/2+cx>imgWidth)
		{
			cx = imgWidth - width/2;
			bSuccess[0] = false;
		}
		
		if(cy - height/2<0&&height/2+cy>imgHeight)
		{
			cy = imgHeight / 2;
			height = imgHeight;
			bSuccess[0] = false;
		}
		else if(cy - height/2<0){
			cy=height/2;
			bSuccess[0] = false;
		}
		else if(height/2+cy>imgHeight){
			cy = imgHeight-height/2;
			bSuccess[0] = false;
		}
		
		if (width>imgWidth){
			width = imgWidth;
			bSuccess[0] = false;
		}
		if(height>imgHeight){
			height = imgHeight;	
			bSuccess[0] = false;
		}
		
		dst.left = (cx - width / 2>0)?(cx - width / 2):0;
		dst.right = (width / 2 + cx<imgWidth)?(width / 2 + cx):(imgWidth-1);
		dst.top = (cy - height / 2>0)?(cy - height / 2):0;
		dst.bottom = (height / 2 + cy<imgHeight)?(height / 2 + cy):(imgHeight-1);		
		
		//确保两个值一致性
		width  = (dst.right - dst.left)/4*4;
		height = dst.bottom - dst.top;
		
		// Rounding the width down to a multiple of 4 and taking the smaller side makes the crop
		// square.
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
	
	/**
	  * 获取图片
	  * @param bitmap
	  * @return
	  */
	public static Bitmap enlarge(Bitmap bitmap) {

	    Matrix matrix = new Matrix();
	    System.out.println(bitmap.getWidth()+"=="+bitmap.getHeight()+"----------------->src");
	    // Each axis is scaled separately, so the result is 240x240 and a non-square input is
	    // stretched.
	    matrix.postScale((float)UtilImageProcess.IMAGE_WIDTH/bitmap.getWidth(),(float)UtilImageProcess.IMAGE_WIDTH/bitmap.getHeight());
	    Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	    
	    System.out.println(resizeBmp.getWidth()+"=="+resizeBmp.getHeight()+"----------------->resizeBmp");
	    return resizeBmp;
	}
	
	public static Rect getFaceDrawRect(Rect cur,int src_Hight,int src_Width,int pic_Hight,int pic_Width) {
		Rect ret = new Rect();
		
		return ret;
	}
	

}
