/*
 * Builds the model file paths under external storage and turns NV21 camera frames into a rotated
 * luma array or an ARGB Bitmap. Both conversions share the same step, size and rotation rules, so
 * a pixel position in one matches the same position in the other.
 */
package com.syrirex.android.facerecog.uitls;

import android.graphics.Bitmap;
import android.os.Environment;

import com.syrirex.android.facerecog.config.Constants;

import java.io.File;

/**
 * 模型文件路径和预览帧（NV21）的转换
 */
public class CommonUtils {

	/**
	 * 模型文件目录（InitService 把 raw 中的模型复制到这里）
	 */
	public static final String MODEL_MODE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/aeye/model";
	public static final String FACEPOSE_MODEL = MODEL_MODE_PATH + "/" + Constants.FACEPOSE_MODEL;
	public static final String LANDMARK_MODEL = MODEL_MODE_PATH + "/" + Constants.LANDMARK_MODEL;

	public static File getFile(String path) {
		return new File(path);
	}

	/**
	 * 取 NV21 帧的亮度平面并旋转90度（direction 为 -90/270 时逆时针，否则顺时针），
	 * 宽或高超过960时隔点取样缩小一半（与 DecodeHandler 计算的 realWidth/realHeight 一致）。
	 * 返回图像宽为 height（缩小后），高为 width。
	 */
	public static byte[] rawByteArray2Y(byte[] data, int width, int height, int direction) {
		// Frames with either side over 960 are sampled at every second pixel. For 1280x720, step
		// is 2, w is 640 and h is 360, so the output is 360 wide and 640 tall. Rounding up keeps
		// the last row or column when a side is odd.
		int step = (width <= 960 && height <= 960) ? 1 : 2;
		int w = (width + step - 1) / step;
		int h = (height + step - 1) / step;
		boolean ccw = isCounterClockwise(direction);
		byte[] out = new byte[w * h];
		// 输出图像宽 h、高 w
		for (int y = 0; y < w; y++) {
			for (int x = 0; x < h; x++) {
				// Clockwise, output (0,0) reads source column 0 of the bottom row.
				// Counter-clockwise, it reads the last column of the top row.
				int sx = ccw ? (w - 1 - y) : y;
				int sy = ccw ? x : (h - 1 - x);
				out[y * h + x] = data[sy * step * width + sx * step];
			}
		}
		return out;
	}

	/**
	 * NV21 帧转 ARGB 图片，旋转和缩小方式与 rawByteArray2Y 相同，人脸框坐标可以直接使用
	 */
	public static Bitmap rawByteArray2RGBABitmap2(byte[] data, int width, int height, int direction) {
		int step = (width <= 960 && height <= 960) ? 1 : 2;
		int w = (width + step - 1) / step;
		int h = (height + step - 1) / step;
		boolean ccw = isCounterClockwise(direction);
		int frameSize = width * height;
		int[] pixels = new int[w * h];
		for (int y = 0; y < w; y++) {
			for (int x = 0; x < h; x++) {
				int px = (ccw ? (w - 1 - y) : y) * step;
				int py = (ccw ? x : (h - 1 - x)) * step;
				// Luma is offset by 16, and any value below that is raised to 0.
				int yy = (data[py * width + px] & 0xff) - 16;
				// NV21 stores interleaved V,U pairs after the Y plane, one pair for each 2x2
				// block. So the row is halved, and the column is rounded down to an even byte.
				int uvIndex = frameSize + (py >> 1) * width + (px & ~1);
				int v = (data[uvIndex] & 0xff) - 128;
				int u = (data[uvIndex + 1] & 0xff) - 128;
				if (yy < 0) {
					yy = 0;
				}
				// The channel sums are fixed-point with 10 fractional bits. clamp keeps them
				// within 18 bits, and the shifts move bits 10 to 17 into the red, green and blue
				// bytes, with alpha fixed at 0xff.
				int y1192 = 1192 * yy;
				int r = clamp(y1192 + 1634 * v);
				int g = clamp(y1192 - 833 * v - 400 * u);
				int b = clamp(y1192 + 2066 * u);
				pixels[y * h + x] = 0xff000000 | ((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff);
			}
		}
		return Bitmap.createBitmap(pixels, h, w, Bitmap.Config.ARGB_8888);
	}

	private static int clamp(int c) {
		return c < 0 ? 0 : (c > 262143 ? 262143 : c);
	}

	private static boolean isCounterClockwise(int direction) {
		// Normalizes negative angles: -90 becomes 270 and counts as counter-clockwise, while 0, 90
		// and 180 all rotate clockwise.
		int d = ((direction % 360) + 360) % 360;
		return d == 270;
	}
}
