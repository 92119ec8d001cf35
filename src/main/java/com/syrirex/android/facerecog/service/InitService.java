/*
 * Runs as a started service that prepares and tears down the native face-analysis engines. On each
 * start command it creates the model directory if needed and copies the two raw-resource model
 * files into it when they are missing. It then initializes the face engine and the image quality
 * assessment object. It initializes the blink liveness model from the two copied files only if
 * both now exist. Destroying the service releases the face engine and the quality assessment
 * object.
 */
package com.syrirex.android.facerecog.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.syrirex.android.face.AliveDetect;
import com.syrirex.android.facerecog.ui.MResource;
import com.syrirex.android.facerecog.uitls.CommonUtils;
import com.syrirex.android.util.recog.QualityAssessmentUtil;
import com.syrirex.face.detection.AEYEFaceUtil;

import java.io.FileOutputStream;
import java.io.InputStream;

public class InitService extends Service {

	static boolean bInitAlive = false;

	public InitService() {
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returns null, so the service can only be started, not bound.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.d("-----initModel------", "---- 前 ----");
		// Runs on the thread that delivers start commands, so the copies and engine setup finish
		// before this call returns; every start command repeats the setup.
		initModel();
		Log.d("-----initModel------", "---- 后 ----");
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.d("-----release-----", "---- 前 ----");
		release();
		Log.d("-----release------", "----后 ----");
	}

	private void release()
	{
		Log.d("人脸 释放模型", "---- 前 ----");
		// 释放人脸模型
		AEYEFaceUtil.getFaceInstance().AEYE_Release_Face();
		/* 释放质量评估对象 */
		QualityAssessmentUtil.getInstance()._DestroyImageQAParams();
		Log.d("人脸 释放模型", "---- 后 ----");
	}

	private void initModel() {

		// ====================== 检测模型文件是否存在  如不存在则复制过来
		if (!CommonUtils.getFile(CommonUtils.MODEL_MODE_PATH).exists()) {
			// mkdirs creates any missing parent directories too, so the copies below have a
			// directory to write into.
			CommonUtils.getFile(CommonUtils.MODEL_MODE_PATH).mkdirs();
		}

		// Each model is copied only when its file is missing; a failed copy deletes its partly
		// written file, so the next start copies it again.
		if (!CommonUtils.getFile(CommonUtils.FACEPOSE_MODEL).exists()) {
			int id = MResource.getIdByName(getApplication(), "raw",
					"facepose_model");
			copyToData(id, "facepose_model.dat");
		}
		if (!CommonUtils.getFile(CommonUtils.LANDMARK_MODEL).exists()) {
			int id = MResource
					.getIdByName(getApplication(), "raw", "landmark_model");

			copyToData(id, "landmark_model.dat");
		}

		// ===========================人脸 初始化
		// 人脸初始化
		AEYEFaceUtil.getFaceInstance().AEYE_Init_Face(getApplicationContext());
		Log.e("人脸初始化", "---- 后 ----");
		/* 初始化质量评估对象 */
		QualityAssessmentUtil.getInstance()._InitImageQAParams(false, true);// nMobilePlatform
																			// //boolFaceOrCard

		String alivepath1 = CommonUtils.MODEL_MODE_PATH + "/" + "facepose_model.dat";
		String alivepath2 = CommonUtils.MODEL_MODE_PATH + "/" + "landmark_model.dat";

		// ===========================活体 初始化
		// 活体初始化
		Log.d("活体初始化", "---- 前 ----");
		// The liveness model is loaded only when both files exist; if either copy failed and was
		// deleted, no blink model is initialized and only the log records it.
		if (CommonUtils.getFile(alivepath1).exists()
				&& CommonUtils.getFile(alivepath2).exists()) {
			Log.d("tracer","InitBlinkModel begin"+ System.currentTimeMillis());
			 long retInit = AliveDetect.getInstance().InitBlinkModel(alivepath1, alivepath2);
			Log.d("tracer","InitBlinkModel end"+ System.currentTimeMillis());
			Log.d("initBlinkModel","活体初始化=" + retInit);
		}
		Log.d("活体初始化", "---- 后 ----");
	}

	/**
	 * Copies in 1024-byte chunks; on any exception the partly written file is deleted, and streams
	 * opened before it are left unclosed.
	 */
	public void copyToData(int rid, String filename) {
		try {
			InputStream in = getResources().openRawResource(rid);
			FileOutputStream fos = new FileOutputStream(
					CommonUtils.MODEL_MODE_PATH + "/" + filename);
			byte[] buf = new byte[1024];
			int ch = -1;
			ch = in.read(buf);
			while (ch != -1) {
				fos.write(buf, 0, ch);
				ch = in.read(buf);
			}
			in.close();
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
			// Deleting the partial file makes the exists() check in initModel fail next time, so
			// the copy is retried on the next start.
			CommonUtils.getFile(CommonUtils.MODEL_MODE_PATH + "/" + filename).delete();
		}
	}

}
