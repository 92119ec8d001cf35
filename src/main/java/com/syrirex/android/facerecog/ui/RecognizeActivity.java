/*
 * Runs a timed camera liveness-check screen and reports its outcome to the interface registered
 * with AERecogManager. onCreate binds views by resource name, applies configured colours and
 * records the chosen camera id; onResume opens the camera once its surface exists and starts a
 * timeout countdown. Public methods such as setMovie, showHint and the finishActivity variants are
 * entry points for other classes. mHandler, running on the UI thread, plays a movement prompt with
 * sound and restarts the countdown, or restarts preview and decoding. Most exits call
 * onRecogFinish with a result code, use m_hasFinishReturn to limit repeat reports, and then close
 * all activities.
 */
package com.syrirex.android.facerecog.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrirex.android.facerecog.AERecogManager;
import com.syrirex.android.facerecog.AppManager;
import com.syrirex.android.facerecog.camera.CameraManager;
import com.syrirex.android.facerecog.camera.CaptureActivityHandler;
import com.syrirex.android.facerecog.camera.DecodeHandler;
import com.syrirex.android.facerecog.ui.base.BaseActivity;
import com.syrirex.android.facerecog.ui.base.CountView;
import com.syrirex.android.facerecog.uitls.AudioUtils;
import com.syrirex.android.facerecog.uitls.PictureManagerUtils;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

public class RecognizeActivity extends BaseActivity implements
		SurfaceHolder.Callback {
	/**
	 * 人脸识别类别
	 */
	public static final int SHOW_LEFT_BITMAP = 0;// 左脸
	public static final int SHOW_CENTER_BITMAP = 1;// 中脸
	public static final int SHOW_RIGHT_BITMAP = 2;// 右脸
	public static final int SHOW_NULL_BITMAP = 3;// 空白(上下)

	/**
	 * Message codes handled by mHandler; ALIVE_SUCCEED and RECOG_FAIL take the same path and
	 * restart preview and decoding.
	 */
	public static final int ALIVE_SUCCEED = 0x924;
	public static final int ALIVE_FAIL = 0x927;
	public static final int RECOG_SUCCEED = 0x925;
	public static final int RECOG_FAIL = 0x926;
	public static final int SHOW_MOVIE = 0x933;
	public static final String CAMERA_DIRECTION = "Camera_Direction";
	protected static final int LOGIN_TIME_OUT = 4;
	/**
	 * Created once in initCamera and set to null in onStop, so the next camera start builds a
	 * fresh one.
	 */
	public CaptureActivityHandler handler;
	private SharedPreferences spCameraInfo;
	private int cameraDirection = -1;
	public static final String TAG = RecognizeActivity.class.getSimpleName();
	private boolean hasSurface;
	/**
	 * Set only when the countdown finishes; after that, ALIVE_SUCCEED and RECOG_FAIL no longer
	 * restart decoding.
	 */
	private boolean isEnd = false;
	private boolean isPassed = false;
	public boolean isRecogSucceed = false;
	public boolean isAliveSucceed = false;
	public boolean onePicUpload = false;
	DecodeHandler.BitRect mBitRect;
	private LinearLayout layoutMovie;
	private LinearLayout layoutBottomBK;
	private ImageView ivReturn;
	/**
	 * Once true, finishActivityByOther, ByTimeOut and ByUserCancel skip the callback, and the
	 * countdown's onFinish skips the timeout report.
	 */
	private boolean m_hasFinishReturn = false;
	public static final int TIME_OUT = 0;

	int count = 1;
	PowerManager.WakeLock m_WakeLock = null;
	/**
	 * Replaced by a new countdown on every resume and every SHOW_MOVIE, so each prompt restarts
	 * the full timeout.
	 */
	public TimeCountDown countDown = null;
	AssetFileDescriptor m_Afd = null;
	String algorithm_max_models_face;

	private TextView tvTop;
	private TextView tvCheckHint;
	private CountView tvRecogTimeCountdown;
	private CountDownLatch uapController;
	private CountDownLatch up2sController;
	protected static final int TIME_OUT_FOR_ALIVE = 353;
	int temp;
	int number;

	private void initData() {
		isPassed = false;
		int cameraD = 0;
		// The default camera id is 0 with one camera and 1 with two; any other count keeps 0. An
		// intent extra under CAMERA_DIRECTION overrides this default.
		if (Camera.getNumberOfCameras() == 1) {
			cameraD = 0;
		} else if (Camera.getNumberOfCameras() == 2) {
			cameraD = 1;
		}
		cameraDirection = getIntent().getIntExtra(CAMERA_DIRECTION, cameraD);
		SharedPreferences.Editor editor = spCameraInfo.edit();
		// clear() wipes every other key in camera_info before the direction is stored; commit
		// writes synchronously.
		editor.clear();
		editor.putInt("camera_direction", cameraDirection);
		editor.commit();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Layout and view ids are looked up by name at run time, so resources with exactly these
		// names must exist.
		setContentView(MResource.getIdByName(getApplication(), "layout", "activity_recognize"));
		tvTop = (TextView) findViewById(MResource.getIdByName(getApplication(), "id", "tvTop"));
		tvCheckHint = (TextView) findViewById(MResource.getIdByName(getApplication(), "id", "tvCheckHint"));
		layoutMovie = (LinearLayout) findViewById(MResource.getIdByName(getApplication(), "id", "movies"));
		layoutBottomBK = (LinearLayout) findViewById(MResource.getIdByName(getApplication(), "id", "bottombk"));

		ivReturn = (ImageView) findViewById(MResource.getIdByName(getApplication(), "id", "ivReturn"));

		tvRecogTimeCountdown = (CountView) findViewById(MResource.getIdByName(getApplication(), "id", "tvRecogTimeCountdown"));
		spCameraInfo = getSharedPreferences("camera_info", MODE_PRIVATE);
		layoutBottomBK.setBackgroundColor(AERecogManager.getAERecogManager().getBottomColor());
		tvTop.setBackgroundColor(AERecogManager.getAERecogManager().getTopColor());
		tvCheckHint.setVisibility(View.GONE);
		// CameraManager must be initialized before initCamera and onPause call
		// CameraManager.get().
		CameraManager.init(getApplication());
		hasSurface = false;
		isAliveSucceed = false;
		initData();
		m_hasFinishReturn = false;
		ivReturn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finishActivityByUserCancel();
			}
		});

		if (!AERecogManager.getAERecogManager().isOpenReturnButton()) {
			ivReturn.setVisibility(View.GONE);
		} else {
			ivReturn.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 开启动画
	 * @param m_movieID
	 */
	public void setMovie(int m_movieID) {
		try {
			// Maps movie ids to an animation and sound: 1 left, 2 right, 3 up, 4 down, 5 mouth, 6
			// eye. Any other id leaves m_resID and m_Afd as the previous call set them.
			if (m_movieID == 3) {
				m_resID = MResource.getIdByName(getApplication(), "drawable", "animation_up");
				m_Afd = getAssets().openFd("up.wav");
			} else if (m_movieID == 4) {
				m_resID = MResource.getIdByName(getApplication(), "drawable", "animation_down");
				m_Afd = getAssets().openFd("down.wav");
			} else if (m_movieID == 1) {
				m_resID = MResource.getIdByName(getApplication(), "drawable", "animation_left");
				m_Afd = getAssets().openFd("left.wav");
			} else if (m_movieID == 2) {
				m_resID = MResource.getIdByName(getApplication(), "drawable", "animation_right");
				m_Afd = getAssets().openFd("right.wav");
			} else if (m_movieID == 5) {
				m_resID = MResource.getIdByName(getApplication(),"drawable", "animation_mouth");
				m_Afd = getAssets().openFd("mouth.wav");
			} else if (m_movieID == 6) {
				m_resID = MResource.getIdByName(getApplication(),"drawable", "animation_eye");
				m_Afd = getAssets().openFd("eye.wav");
			}
		} catch (Exception e) {
			m_Afd = null;
			Log.e("AEYE", "m_Afd == null " + e.toString());
		} finally {
			// The finally block runs even when the sound asset fails to open, so the countdown is
			// always cancelled and the animation still shows, without sound. countDown must
			// already exist, which onResume ensures.
			countDown.cancel();
			mHandler.sendEmptyMessage(SHOW_MOVIE);
		}
	}

	// 开启动画
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_MOVIE:
				layoutMovie.setBackgroundResource(m_resID);
				// The cast requires the chosen drawable to be an animation list.
				AnimationDrawable anim = (AnimationDrawable) layoutMovie.getBackground();
				anim.start();
				layoutMovie.setPadding(0, 0, 0, 0);

				// The configured time is in seconds; for example, 8 becomes 8000 ms with a tick
				// every 1000 ms.
				Long timeout = AERecogManager.getAERecogManager().getRecogTime();
				// Sound plays only if its asset opened and voice is not switched off.
				if (m_Afd != null) {
					if (!AERecogManager.getAERecogManager().isVoiceOff()) {
						AudioUtils.playMusic(m_Afd);
					}
				}

				Log.e("timeout", timeout + "");
				countDown = new TimeCountDown((timeout) * 1000, 1000);
				countDown.start();

				break;
			/* 活体检测成功或识别失败时，重新开始预览和解码 */
			case ALIVE_SUCCEED:
			case RECOG_FAIL:
				if (!isEnd) {
					handler.restartPreviewAndDecode();
				}
				break;
			// Resets DecodeHandler's static check counter and first-pass flag, locking on
			// m_curMovie just as onPause does, then starts decoding again.
			case TIME_OUT_FOR_ALIVE:
				DecodeHandler.checkTime = 0;
				synchronized (DecodeHandler.m_curMovie) {
					DecodeHandler.first_live_pass = false;
				}
				// Builds a separate DecodeHandler only so its check time can be logged.
				Log.e("aliveFailed", new DecodeHandler(RecognizeActivity.this).getCheckTime() + "---");
				handler.restartPreviewAndDecode();
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		/* 摄像头预览参数设置 */
		SurfaceView surfaceView = (SurfaceView) findViewById(MResource.getIdByName(getApplication(), "id", "preview_view"));

		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		// If the surface survived the last pause, the camera opens at once; otherwise it opens in
		// surfaceCreated.
		if (hasSurface) {
			/* 激活摄像头，并开始预览 */
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			// Push-buffer type is what older platforms need for camera preview; newer ones ignore
			// it.
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}

		Long timeout = AERecogManager.getAERecogManager().getRecogTime();
		Log.e("timeout", timeout + "");
		// The countdown starts even before the camera is open, so waiting for the surface uses up
		// the timeout.
		countDown = new TimeCountDown((timeout) * 1000, 1000);
		countDown.start();
	}

	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			// An IOException returns silently with no handler created, while a RuntimeException
			// reports code -10 and closes the flow.
			CameraManager.get().openDriver(surfaceHolder, cameraDirection);
		} catch (IOException ioe) {
			return;
		} catch (RuntimeException e) {
			finishActivityByOther(-10, "摄像头打开失败");
			return;
		}

		if (handler == null) {
			handler = new CaptureActivityHandler(RecognizeActivity.this);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// Each onStart acquires a new wake lock, which onPause releases, keeping the screen on
		// while the check runs.
		m_WakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "AEye");
		m_WakeLock.acquire();
		int requestCodeTimeout = 60;// 刷卡、识别最大时间
		Long timeout = Long.parseLong(requestCodeTimeout + "");
		Log.e("timeout", timeout + "");
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops decoding, resets DecodeHandler state, closes the camera and cancels the countdown.
		// It then reports a user cancel, so any pause ends the flow with -9 unless a result was
		// already reported.
		m_WakeLock.release();
		if (handler != null) {
			handler.quitSynchronously();
			DecodeHandler.checkTime = 0;
			synchronized (DecodeHandler.m_curMovie) {
				DecodeHandler.first_live_pass = false;
			}
		}
		CameraManager.get().closeDriver();
		countDown.cancel();
		finishActivityByUserCancel();
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (handler != null) {
			handler.cancelDecodeTask();
			handler.removeCallbacksAndMessages(null);
			// Drops queued messages and the handler so nothing from this run is processed after
			// stop, and initCamera creates a new handler later.
			handler = null;
		}
		if (this.mHandler != null) {
			this.mHandler.removeCallbacksAndMessages(null);
			this.mHandler = null;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (handler != null) {
			handler = null;
		}
	}

	/**
	 * Drawable id chosen by setMovie and read by SHOW_MOVIE.
	 */
	int m_resID;

	public void showToast(String message) {
		showShortToast(message);
	}

	public void showHint(final String message, int type) {
		// Posts to the UI thread so callers on other threads can set the hint.
		this.runOnUiThread(new Runnable() {
			public void run() {
				tvCheckHint.setText(message);
				tvCheckHint.setVisibility(View.VISIBLE);
			}
		});

	}

	// 计时器
	public class TimeCountDown extends CountDownTimer {
		int m_MaxTime = 8;

		public TimeCountDown(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
			// Total whole seconds for the display; for example, 8000 ms gives 8.
			m_MaxTime = (int) (millisInFuture / 1000);
		}

		@Override
		public void onFinish() {
			isEnd = true;
			tvRecogTimeCountdown.setCount(m_MaxTime, 0);
			// Stops the camera preview and marks the run as ended; the failure text and the -4
			// report follow only if no result was reported before.
			CameraManager.get().stopPreview();

			if (!m_hasFinishReturn) {
				tvCheckHint.setText("认证失败");
				tvCheckHint.setVisibility(View.VISIBLE);
				RecognizeActivity.this.finishActivityByTimeOut();
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division rounds down; for example, 7400 ms left shows 7 of 8.
			tvRecogTimeCountdown.setCount(m_MaxTime, (int) (millisUntilFinished / 1000));
		}
	}

	public void surfaceCreated(SurfaceHolder holder) {
		// The flag makes each surface open the camera only once.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	public Handler getHandler() {
		return handler;
	}

	/**
	 * 
	 * 描述：摄像头打开异常或其他异常时 错误退出 参数： 返回码、错误消息 返回错误：根据具体错误返回
	 */
	public void finishActivityByOther(int returnCode, String messages) {
		// 调用设置的接口
		if (AERecogManager.getAERecogManager().getInterface() != null
				&& !m_hasFinishReturn) {
			AERecogManager.getAERecogManager().getInterface()
					.onRecogFinish(returnCode, messages);
		}
		m_hasFinishReturn = true;
		AppManager.getAppManager().finishAllActivity();
	}

	/**
	 * 
	 * 描述：超时退出 返回错误：-4 认证超时
	 */
	public void finishActivityByTimeOut() {
		// 调用设置的接口
		if (AERecogManager.getAERecogManager().getInterface() != null
				&& !m_hasFinishReturn) {
			AERecogManager
					.getAERecogManager()
					.getInterface()
					.onRecogFinish(-4,
							"认证超时");
		}
		m_hasFinishReturn = true;
		AppManager.getAppManager().finishAllActivity();
	}

	/**
	 * 
	 * 描述：手动返回关闭Activity。关闭前先调用OnFinish(错误码为-9,message=“用户取消”)
	 * 返回错误：-9 用户取消
	 */
	public void finishActivityByUserCancel() {
		// The flag is set only inside the branch, so without a registered interface it stays false
		// and later exits can still report.
		if (AERecogManager.getAERecogManager().getInterface() != null
				&& !m_hasFinishReturn) {
			m_hasFinishReturn = true;
			AERecogManager.getAERecogManager().getInterface()
					.onRecogFinish(-9, "用户取消");
		}
		AppManager.getAppManager().finishAllActivity();
	}

	/**
	 * 
	 * 描述：识别成功结束Activity 返回码：0
	 */
	public void finishActivityBySuccessful(String userInfo) {
		// 调用设置的接口
		if (AERecogManager.getAERecogManager().getInterface() != null) {
			m_hasFinishReturn = true;
			AERecogManager.getAERecogManager().getInterface()
					.onRecogFinish(0, userInfo);
		}
		AppManager.getAppManager().finishAllActivity();
	}

	/**
	 * 识别失败
	 * 
	 * @param userInfo
	 */
	public void finishActivityByFail(String userInfo) {
		// Cancelling first stops the countdown from reporting a timeout after this -1 result.
		countDown.cancel();
		if (AERecogManager.getAERecogManager().getInterface() != null) {
			m_hasFinishReturn = true;
			AERecogManager
					.getAERecogManager()
					.getInterface()
					.onRecogFinish(-1,
							userInfo);
		}
		AppManager.getAppManager().finishAllActivity();
	}

	public void getFaceRecogResult() {
	}

	public String ComplainPicStructure(String guid, Bitmap mBitmap) {
        return null;
	}

	public String ComplainFeaturesStructure(String guid, String feature) {
        return null;
	}

	/**
	 * 描述：重置标志位
	 */
	public void resetData() {
		this.isLocalAliveSucceed = false;
		this.isUploadAlivePic = false;
		this.isUpdatePicToServer = false;
		this.uptsReqCount = 3;
		if (up2sController != null) {
			while (up2sController.getCount() > 0) {
				up2sController.countDown();
			}
			up2sController = null;
		}
		if (uapController != null) {
			while (uapController.getCount() > 0) {
				uapController.countDown();
			}
			uapController = null;
		}
	}

	/**
	 * 
	 * 描述：开启线程，调取接口返回图片
	 */
	public void sendPicToNativeBank(final DecodeHandler.BitRect bitRect) {
		// 调用OnSnap接口返回照片
		if (AERecogManager.getAERecogManager().getInterface() != null) {
			// onSnapFinish runs on a new background thread, not the UI thread, using data held by
			// the PictureManagerUtils singleton.
			new Thread(new Runnable() {
				public void run() {
					AERecogManager
							.getAERecogManager()
							.getInterface()
							.onSnapFinish(
									0,
									PictureManagerUtils.getPictureManager()
											.getXMLString(),
									PictureManagerUtils.getPictureManager()
											.getFaceRect());
				}
			}).start();
		}
	}

	/**
	 * 
	 * 描述：活体检测成功，结束识别
	 */
	public void sendPicToNativeValidation(final DecodeHandler.BitRect bitRect) {

		// Setting the flag and cancelling the countdown first keeps onFinish from reporting a
		// timeout after this success.
		m_hasFinishReturn = true;
		countDown.cancel();
		finishActivityBySuccessful("活体检测成功");
	}

	public boolean isLocalAliveSucceed = false;
	public boolean isUploadAlivePic = false;
	public boolean isUpdatePicToServer = false;
	public int uptsReqCount = 3;

	public void updatePicToServer(final DecodeHandler.BitRect bitRect) {
		new Thread(new Runnable() {
			public void run() {
				// Set from a background thread.
				isUpdatePicToServer = true;
			}
		}).start();
	}

	public void uploadAlivePic(final DecodeHandler.BitRect bitRect) {
		new Thread(new Runnable() {
			public void run() {
				isUploadAlivePic = true;
			}
		}).start();
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back is always consumed; it closes the flow only when the return button is enabled, and
		// otherwise does nothing.
		boolean fagTimeout = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (AERecogManager.getAERecogManager().isOpenReturnButton()) {
				finishActivityByUserCancel();
			}
			fagTimeout = true;
		} else {
			fagTimeout = super.onKeyUp(keyCode, event);
		}
		return fagTimeout;
	}

	class MouldMergeThread extends Thread {
		int Template_index;

		public MouldMergeThread(int INDEX) {
			this.Template_index = INDEX;
		}

		@Override
		public void run() {
			super.run();

		}
	}
}
