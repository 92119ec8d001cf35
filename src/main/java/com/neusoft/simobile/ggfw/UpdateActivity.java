/*
 * Checks the server for a newer app build, downloads the APK on a background thread, and hands the
 * file to the system package installer. The update panel opens in one of two ways. If an
 * APKVersion arrives in the "update_version" extra, onStart opens it with no server check.
 * Otherwise a tap on the check button fetches version info, which the handler passes to
 * checkoutupdate as an UPDATECODE message. The download thread shares filesize, downfilesize and
 * the stream fields with the main-thread handler. stopupdate cancels the read loop, and
 * isThreadAlive with pendingInstall defers installing until onResume if the activity is paused
 * when the download ends.
 */
package com.neusoft.simobile.ggfw;

import com.neusoft.simobile.ggfw.constant.ConstantParam;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import ivy.android.acitivy.core.BasicActivity;
import ivy.http.CJsonHttp;
import ivy.system.tool.AppSystem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.text.NumberFormat;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import si.fenvomex.data.APKVersion;

@SuppressLint("HandlerLeak")
public class UpdateActivity extends BasicActivity {

	/**
	 * Handler message codes: UPDATECODE means version info was fetched, 11 carries failure text in
	 * obj, and 0 and 1 are download progress messages from sendMsg.
	 */
	public static final int UPDATECODE = 12;
	/**
	 * Set by the download thread before updateFile is first called, so installUpdate only works
	 * after a download has started.
	 */
	private String UPDATE_DIR;


	private ProgressBar pb;
	private TextView tv_fileupdatepercent;
	private TextView tv_fileupdatesize;

	/**
	 * Total size comes from the version metadata, not from the HTTP response; downfilesize is
	 * written by the download thread and read by the handler.
	 */
	private int filesize;
	private int downfilesize;
	private String filesizetext;
	private String currentFileSizeText;

	private Thread updateThread;
	private InputStream is;
	// false stop handler连接
	private boolean isThreadAlive = true;
	/**
	 * Set by the stop button and checked once per chunk in the read loop; onResume clears it
	 * again.
	 */
	private boolean stopupdate = false;
	/**
	 * True only when the version came in with the intent; onStart then shows the update panel
	 * without comparing version codes.
	 */
	private boolean direct = false;
	/**
	 * Set when the download finishes while the activity is paused, so onResume can install
	 * instead.
	 */
	private boolean pendingInstall = false;
	private LinearLayout updateviewlayout;

	private APKVersion version;

	private int current_version_code;

	private View checkbutton;
	private ImageButton checkbutton_content;

	private NumberFormat format;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.update_view);
		checkbutton = findViewById(R.id.layout_update);
		checkbutton.setOnClickListener(onClickBtn);
		checkbutton_content = (ImageButton) findViewById(R.id.iBtn_update);
		fillCurrentVersion();

		Intent intent = getIntent();
		if (intent.hasExtra("update_version")) {
			Serializable object = intent.getSerializableExtra("update_version");
			if (object instanceof APKVersion) {
				version = (APKVersion) object;
				direct = true;
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (direct) {
			enableUpdate();
		}
	}

	/**
	 * Toggles on every tap, so the request goes out only on alternate taps: the first tap sends
	 * it, the second does nothing, the third sends again.
	 */
	private boolean isUpdating = false;
	private View.OnClickListener onClickBtn = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			if (!isUpdating) {
				sendFindUpdateRequest();
			}
			isUpdating = !isUpdating;
		}
	};

	/**
	 * Runs the request off the main thread and reports back through the handler; on success it
	 * overwrites the version field before the message is sent.
	 */
	private void sendFindUpdateRequest() {
		new Thread() {
			@Override
			public void run() {
				super.run();
				CJsonHttp http = new CJsonHttp(UpdateActivity.this);
				Message msg = Message.obtain();
				try {
					http.sendJson("/android/findupdate.action", null);
					version = http.decode(APKVersion.class);
					msg.what = UPDATECODE;
				} catch (Exception e) {
					msg.what = 11;
					msg.obj = "无法连接服务器";
				}
				handler.sendMessage(msg);
			}
		}.start();
	}

	private void enableUpdate() {
		updateviewlayout = (LinearLayout) findViewById(R.id.linearlayoutforupdate);
		updateviewlayout.setVisibility(View.VISIBLE);
		TextView textversiontitle = (TextView) findViewById(R.id.txtV_findNewVersion_title);
		textversiontitle.setText("发现新版本" + version.getVersionname());
		// The same formatter is used by the handler for progress text, so enableUpdate must run
		// before any progress message arrives.
		format = NumberFormat.getInstance();;
		format.setMaximumFractionDigits(2);
		// Bytes to megabytes with at most two decimals, e.g. 3,500,000 / 1024 / 1024 ≈ 3.338,
		// which shows as "3.34MB".
		filesizetext = format.format(version.getFilesize()/1024.0/1024.0) + "MB";
		TextView textviewFilesize = (TextView) findViewById(R.id.txtV_filesizeview);
		textviewFilesize.setText("安装文件共" + filesizetext);
		Button button = (Button) findViewById(R.id.update_submit);
		button.setOnClickListener(onInstall);
		// The check button is rebound to start the download, so later taps no longer send another
		// version check.
		checkbutton.setOnClickListener(onInstall);
		checkbutton_content.setOnClickListener(onInstall);
		pb = (ProgressBar) findViewById(R.id.pb_update1);
	}

	private View.OnClickListener onInstall = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			LinearLayout pb_layout = (LinearLayout) findViewById(R.id.update_pb_layout);
			pb_layout.setVisibility(View.VISIBLE);
			fetchandupdate();
			// Disabled so a second download cannot start; the failure path enables them again.
			checkbutton.setEnabled(false);
			checkbutton_content.setEnabled(false);
		}
	};

	private void checkoutupdate() {
		if (version != null) {
			int newestversion = version.getVersioncode();
			// An equal version code counts as up to date, so only a strictly higher code opens the
			// update panel.
			if (newestversion <= current_version_code) {
				toastMessage("你当前的版本已是最高版本");
			} else {
				enableUpdate();
			}
		}
	}

	public void fillCurrentVersion() {
		String version = AppSystem.getVersionName(this);
		version = "当前软件版本　:　" + version;
		TextView textVersion = (TextView) findViewById(R.id.textView1);
		textVersion.setText(version);
		current_version_code = AppSystem.getVersionCode(this);
	}



	private View.OnClickListener onStopUpdateListener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			stopupdate = true;
		}
	};

	private void fetchandupdate() {
		Button update_submit = (Button) findViewById(R.id.update_submit);
		update_submit.setVisibility(View.GONE);
		tv_fileupdatepercent =(TextView) findViewById(R.id.update_pb_percenttext) ;
		tv_fileupdatesize =(TextView) findViewById(R.id.update_pb_filesize);
		Button stopbutton = (Button) findViewById(R.id.update_stop_update_btn);
		stopbutton.setOnClickListener(onStopUpdateListener);
		// The download URL is fixed; the version's apkname only decides the local file name.
		String url = ConstantParam.SERVERADDRESS + "/ggfwserver/android/applq/ggfw-mobile.apk";
		downfile(url);
	}

	private void downfile(final String url) {
		updateThread = new Thread() {
			@Override
			public void run() {
				FileOutputStream fos = null;
				try {
					HttpClient client = new DefaultHttpClient();
					HttpGet get = new HttpGet(url);
					HttpResponse response;
					response = client.execute(get);
					HttpEntity entity = response.getEntity();
					is = entity.getContent();
					if (is != null) {
						File file = AppSystem.getUserUpdatePath(UpdateActivity.this);
						UPDATE_DIR = file.toString();
						fos = new FileOutputStream(updateFile());
						byte[] buffer = new byte[1024];
						int len = 0;
						// Narrowed to int for the ProgressBar max; the displayed total still uses
						// the long value from enableUpdate.
						filesize = (int) version.getFilesize();
						downfilesize = 0;
						// Sent before any chunk so the handler sets the bar's max before progress
						// updates arrive.
						sendMsg(0);
						while ((len = is.read(buffer)) != -1) {
							// Checked after a read but before counting and writing, so the chunk
							// just read is dropped and the partial file is left on disk.
							if (stopupdate)
								break;
							downfilesize += len;
                            sendMsg(1);
							fos.write(buffer, 0, len);
						}
						is.close();
						is = null;
					}
					// If getContent returned null, fos is still null here, so this line throws and
					// the catch shows the failure toast.
					fos.flush();
					if (!stopupdate) {
							// Install runs on the main thread; when paused it is deferred through
							// pendingInstall to onResume.
							handler.post(new Runnable() {
								@Override
								public void run() {
									if (isThreadAlive) {
										installUpdate();
									} else {
										pendingInstall = true;
									}
								}
							});
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Restores the pre-download UI: hides the progress area, shows the submit
					// button again and re-enables the check button.
					handler.post(new Runnable() {
						@Override
						public void run() {
							findViewById(R.id.update_pb_layout).setVisibility(View.GONE);
							findViewById(R.id.update_submit).setVisibility(View.VISIBLE);
							checkbutton.setEnabled(true);
							checkbutton_content.setEnabled(true);
							toastMessage("下载更新失败，请重试");
						}
					});
				} finally {
					if (fos != null)
						try {
							fos.close();
						} catch (IOException e) {
						}
				}
			}
		};
		updateThread.start();
	}

	/**
	 * An ACTION_VIEW intent with the APK MIME type opens the system installer, and the activity
	 * then closes itself.
	 */
	private void installUpdate() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(updateFile()),
				"application/vnd.android.package-archive");
		startActivity(intent);
		finish();
	}

	private File updateFile() {
		// getName strips any directory part of apkname, e.g. "apk/ggfw.apk" becomes "ggfw.apk"
		// inside UPDATE_DIR.
		return new File(UPDATE_DIR, new File(version.getApkname()).getName());
	}

	// 返回信息
	protected Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (!Thread.currentThread().isInterrupted()) {

				switch (msg.what) {
				// No break: case 0 falls through into case 1, so the first message also draws the
				// zero progress state.
				case 0:
					pb.setMax(filesize);
					// 继续刷新进度显示
				case 1:
					pb.setProgress(downfilesize);
					currentFileSizeText = format.format(downfilesize/1024.0/1024.0) + "MB/";
					tv_fileupdatesize.setText(currentFileSizeText+filesizetext);
					// Double division, e.g. 2,621,440 of 5,242,880 gives 0.5, shown as "50%"; a
					// zero filesize gives infinity or NaN rather than an exception.
					tv_fileupdatepercent.setText(NumberFormat.getPercentInstance().format(downfilesize/1.0/filesize));
					break;
				case UPDATECODE:
					checkoutupdate();
					super.handleMessage(msg);
					// Returns early because super.handleMessage was already called just above.
					return;
				case 11:
					String message = msg.obj.toString();
					toastMessage(message);
					break;
				}
			}
			super.handleMessage(msg);
		};
	};

	// 停用handler
	@Override
	protected void onPause() {
		// Tells a finishing download not to launch the installer while the activity is in the
		// background.
		isThreadAlive = false;
		super.onPause();
		MobclickAgent.onPause(this);
		StatService.onPause(this);

	}

	// 启用
	@Override
	protected void onResume() {
		isThreadAlive = true;
		// Clears any earlier stop request so it cannot cancel a later download.
		stopupdate = false;
		super.onResume();
		MobclickAgent.onResume(this);
		StatService.onResume(this);
		// Completes an install that finished while the activity was paused.
		if (pendingInstall) {
			pendingInstall = false;
			installUpdate();
		}
	}

	// 发送进度条通知
	private void sendMsg(int flag) {
		Message msg = Message.obtain();
		msg.what = flag;
		handler.sendMessage(msg);
	}

}
