/*
 * Runs on the main thread and drives recognition: it starts a decode thread, starts preview and
 * asks the camera for a frame for that thread's handler, and results come back here as messages.
 * Once state is DONE, after success or quit, every message is ignored. For liveness, checkAlive
 * counts passed random motions and shares the current motion and a pass flag with DecodeHandler
 * through its static fields.
 */
package com.syrirex.android.facerecog.camera;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.syrirex.android.face.AliveDetect;
import com.syrirex.android.facerecog.AERecogManager;
import com.syrirex.android.facerecog.config.IDConstants;
import com.syrirex.android.facerecog.ui.RecognizeActivity;
import com.syrirex.android.facerecog.uitls.CommonUtils;
import com.syrirex.android.facerecog.uitls.PictureManagerUtils;

import java.util.Random;
import java.util.concurrent.CountDownLatch;

/**
 * 识别界面的消息处理（主线程）：驱动“取一帧 -> 解码线程（DecodeHandler）检测人脸 -> 结果回到这里”的循环。
 * <ul>
 * <li>id_decode_failed：每帧处理完都会收到，继续取下一帧。</li>
 * <li>id_decode_succeeded（不检测活体时）：DecodeHandler 抓拍的人脸照片存入 PictureManagerUtils，
 * 照片标记为 aliveSucceed 时识别成功。</li>
 * <li>id_decode_toalive（检测活体时）：依次要求 getAliveMotions() 个随机动作（编号同 RecognizeActivity.setMovie），
 * 由 AliveDetect.DetectAliveStatus 判断当前动作是否完成；每个动作开始和完成时各抓拍一张，全部完成即识别成功。</li>
 * </ul>
 * DetectAliveStatus 的参数：动作编号，人脸框{left,right,top,bottom}，关键点 int[10]（输出），
 * 姿态 double[3]（输出），灰度图，宽，高，结果 int[1]（输出，1 表示动作已完成），活体等级；返回0表示处理成功。
 */
public class CaptureActivityHandler extends Handler {

	private enum State {
		PREVIEW, DONE
	}

	private final RecognizeActivity activity;
	private final DecodeThread decodeThread;
	private final Random random = new Random();
	private State state;
	private int motionsDone = 0;                  // 已完成的动作数
	private boolean motionPictureTaken = false;   // 当前动作开始时的照片是否已抓拍

	public CaptureActivityHandler(RecognizeActivity activity) {
		this.activity = activity;
		decodeThread = new DecodeThread(activity);
		// Started before requestFrame, whose getHandler waits until the thread has created its
		// handler.
		decodeThread.start();
		restartPreviewAndDecode();
	}

	@Override
	public void handleMessage(Message message) {
		// Drops late results from the decode thread after success or quit.
		if (state == State.DONE) {
			return;
		}
		switch (message.what) {
		case IDConstants.id_decode_failed:
			// Keeps the loop going with one new frame request per finished frame.
			requestFrame();
			break;
		case IDConstants.id_decode_succeeded:
			DecodeHandler.BitRect bitRect = (DecodeHandler.BitRect) message.obj;
			// Stores the picture from every success message, whether or not it completes
			// recognition.
			PictureManagerUtils.getPictureManager().addPicture(bitRect.m_Bitmap, bitRect.m_Rect);
			if (bitRect.aliveSucceed) {
				succeed(bitRect);
			}
			break;
		case IDConstants.id_decode_toalive:
			checkAlive((DecodeHandler.BitRect) message.obj);
			break;
		default:
			break;
		}
	}

	private void checkAlive(DecodeHandler.BitRect bitRect) {
		// m_curMovie is a static field shared with DecodeHandler, which resets it on the decode
		// thread.
		int movie = DecodeHandler.m_curMovie.intValue();
		// DecodeHandler 在一轮的第一帧把 m_curMovie 置为 -1：重新开始
		if (movie < 0) {
			motionsDone = 0;
			PictureManagerUtils.getPictureManager().resetPictureManager();
			// Passing 0 lets any of the six motions come first.
			movie = nextMovie(0);
		}
		if (!motionPictureTaken) {
			// Retried on each frame until a start picture is stored for the motion.
			motionPictureTaken = takePicture(bitRect);
		}
		int[] result = new int[1];
		long ret = AliveDetect.getInstance().DetectAliveStatus(movie, bitRect.m_faceRectArr, new int[10],
				new double[3], bitRect.m_grayBitmap, bitRect.m_realWidth, bitRect.m_realHeight, result,
				AERecogManager.getAERecogManager().getAliveLevel());
		// A failed call or an unfinished motion waits for the next frame.
		if (ret != 0 || result[0] != 1) {
			return;
		}
		takePicture(bitRect);
		motionsDone++;
		if (motionsDone >= AERecogManager.getAERecogManager().getAliveMotions()) {
			// Sets the shared pass flag while holding the monitor of the Integer currently in
			// m_curMovie.
			synchronized (DecodeHandler.m_curMovie) {
				DecodeHandler.first_live_pass = true;
			}
			bitRect.aliveSucceed = true;
			succeed(bitRect);
		} else {
			// The next motion differs from the one just done: after motion 3 it is drawn from 1,
			// 2, 4, 5 and 6.
			nextMovie(movie);
		}
	}

	// 随机选下一个动作（不与上一个相同），播放动画和提示音
	private int nextMovie(int last) {
		int movie;
		do {
			// nextInt(6) yields 0 to 5, so motions run from 1 to 6; the loop repeats only while
			// the draw equals last.
			movie = 1 + random.nextInt(6);
		} while (movie == last);
		DecodeHandler.m_curMovie = Integer.valueOf(movie);
		// A new motion needs its own start picture.
		motionPictureTaken = false;
		activity.setMovie(movie);
		return movie;
	}

	private boolean takePicture(DecodeHandler.BitRect bitRect) {
		// Rebuilds a color bitmap from the raw frame and its rotation, then crops the face with
		// the decode handler's method, called directly on this thread.
		Bitmap frame = CommonUtils.rawByteArray2RGBABitmap2(bitRect.m_Data, bitRect.m_width,
				bitRect.m_height, bitRect.m_direction);
		DecodeHandler.BitRect face = decodeThread.getHandler().CutoutImage(frame, bitRect.m_cutRect);
		// Whether the picture manager stored the picture decides whether the start picture counts
		// as taken.
		return PictureManagerUtils.getPictureManager().addPicture(face.m_Bitmap, face.m_Rect);
	}

	// 先回调识别结果，再（子线程）回调照片：调用方两个回调都收到后才进入结果页
	private void succeed(DecodeHandler.BitRect bitRect) {
		// Set first so that messages already queued are ignored.
		state = State.DONE;
		activity.sendPicToNativeValidation(bitRect);
		activity.sendPicToNativeBank(bitRect);
	}

	private void requestFrame() {
		// The frame reaches the decode thread as id_decode, and its result comes back here.
		CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), IDConstants.id_decode);
	}

	public void restartPreviewAndDecode() {
		state = State.PREVIEW;
		CameraManager.get().startPreview();
		requestFrame();
	}

	/**
	 * 停止预览并结束解码线程
	 */
	public void quitSynchronously() {
		state = State.DONE;
		// Preview stops first so no new frame callback adds work.
		CameraManager.get().stopPreview();
		cancelDecodeTask();
		// Asks the decode thread to quit, then waits at most 500 ms for it to end.
		Message.obtain(decodeThread.getHandler(), IDConstants.id_quit).sendToTarget();
		try {
			decodeThread.join(500L);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		// Removes results the decode thread posted before it stopped.
		removeMessages(IDConstants.id_decode_succeeded);
		removeMessages(IDConstants.id_decode_failed);
		removeMessages(IDConstants.id_decode_toalive);
	}

	/**
	 * 丢弃解码线程中尚未处理的帧
	 */
	public void cancelDecodeTask() {
		decodeThread.getHandler().removeMessages(IDConstants.id_decode);
	}

	/**
	 * 解码线程：在自己的 Looper 上创建 DecodeHandler
	 */
	private static class DecodeThread extends Thread {

		private final RecognizeActivity activity;
		/**
		 * Lets getHandler block until run has created the handler, which can happen only after
		 * Looper.prepare on this thread.
		 */
		private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
		private DecodeHandler handler;

		DecodeThread(RecognizeActivity activity) {
			this.activity = activity;
		}

		DecodeHandler getHandler() {
			try {
				handlerInitLatch.await();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			return handler;
		}

		@Override
		public void run() {
			Looper.prepare();
			// Created after prepare so the handler binds to this thread's Looper.
			handler = new DecodeHandler(activity);
			handlerInitLatch.countDown();
			Looper.loop();
		}
	}
}
