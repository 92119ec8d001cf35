/*
 * One process-wide wrapper around android.hardware.Camera. init creates it, openDriver opens a
 * camera on a surface and picks a preview size, startPreview and stopPreview toggle preview, and
 * requestPreviewFrame delivers one frame as a Message to a handler. Because each request yields a
 * single frame, the caller asks again after each one. The camera and previewing state are guarded
 * by the instance lock.
 */
package com.syrirex.android.facerecog.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.syrirex.android.facerecog.AERecogManager;

import java.io.IOException;
import java.util.List;

/**
 * 摄像头：打开、预览，并把预览帧（NV21）逐帧交给解码线程
 */
public class CameraManager {

	private static CameraManager cameraManager;

	private Camera camera;
	private boolean previewing;
	private int previewWidth;
	private int previewHeight;

	private CameraManager() {
	}

	/**
	 * Calls after the first keep the existing instance.
	 */
	public static void init(Context context) {
		if (cameraManager == null) {
			cameraManager = new CameraManager();
		}
	}

	/**
	 * Returns null until init has run.
	 */
	public static CameraManager get() {
		return cameraManager;
	}

	/**
	 * 打开指定摄像头并设置预览；宽高都不超过960的最大预览尺寸优先
	 */
	public synchronized void openDriver(SurfaceHolder holder, int cameraId) throws IOException {
		// Skips reopening while a camera is held, so a second call only rebinds the surface and
		// parameters.
		if (camera == null) {
			camera = Camera.open(cameraId);
			if (camera == null) {
				throw new IOException("camera " + cameraId + " not available");
			}
		}
		camera.setPreviewDisplay(holder);
		Camera.Parameters parameters = camera.getParameters();
		List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
		Camera.Size best = null;
		if (sizes != null) {
			for (Camera.Size size : sizes) {
				// Picks the largest area within 960x960: among 1280x720, 960x720 and 640x480 it
				// chooses 960x720.
				if (size.width <= 960 && size.height <= 960
						&& (best == null || size.width * size.height > best.width * best.height)) {
					best = size;
				}
			}
		}
		if (best != null) {
			parameters.setPreviewSize(best.width, best.height);
			camera.setParameters(parameters);
		}
		// Read back from the camera, so the stored size is the one in use even when no listed size
		// fitted the limit.
		Camera.Size size = camera.getParameters().getPreviewSize();
		previewWidth = size.width;
		previewHeight = size.height;
		if (AERecogManager.getAERecogManager().isSetDisplayOrientation()) {
			camera.setDisplayOrientation(AERecogManager.getAERecogManager().getDisplayOrientation());
		}
	}

	public synchronized void closeDriver() {
		if (camera != null) {
			// Also clears previewing, so a later openDriver and startPreview start preview again.
			stopPreview();
			camera.release();
			camera = null;
		}
	}

	public synchronized void startPreview() {
		if (camera != null && !previewing) {
			camera.startPreview();
			previewing = true;
		}
	}

	public synchronized void stopPreview() {
		if (camera != null && previewing) {
			// Drops a pending one-shot callback so no frame is delivered after the stop.
			camera.setOneShotPreviewCallback(null);
			camera.stopPreview();
			previewing = false;
		}
	}

	/**
	 * 请求下一帧：帧到达后以 Message(what, arg1 宽, arg2 高, obj 帧数据) 发给 handler
	 */
	public synchronized void requestPreviewFrame(final Handler handler, final int what) {
		if (camera != null && previewing) {
			// A one-shot callback fires for the next frame only.
			camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
				@Override
				public void onPreviewFrame(byte[] data, Camera camera) {
					if (data != null && handler != null) {
						// The frame buffer goes as obj, with the width and height stored at open.
						handler.obtainMessage(what, previewWidth, previewHeight, data).sendToTarget();
					}
				}
			});
		}
	}
}
