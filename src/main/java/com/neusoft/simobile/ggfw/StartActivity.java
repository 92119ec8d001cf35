/*
 * Splash screen that removes a cached local database directory, starts an HTTP initialisation
 * thread and plays a loading animation while two startup events run in parallel: a 1.4-second
 * timer and a background version check that reads a properties file from the server. Both report
 * to a main-thread handler. A new version opens an update prompt. Otherwise the version check and
 * the timer each call handleNextPage, and only the second of those calls moves on. The next page
 * depends on whether this app version has been launched before and whether a remembered user can
 * be logged in automatically, with the login result arriving in doResponse or doNetworkError.
 */
package com.neusoft.simobile.ggfw;

import com.neusoft.simobile.ggfw.constant.ConstantParam;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.db.DatabaseHelper;
import com.neusoft.simobile.ggfw.func.data.NMSessionUser;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.visitor.VisitorMainActivity;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import ivy.android.core.context.ContextHelper;
import ivy.android.core.context.data.AppUser;
import ivy.android.func.login.BaseLoginActivity;
import ivy.core.tool.Str;
import ivy.http.CHttpClient;
import ivy.http.HttpUtil;
import ivy.http.InitHttpTask;
import ivy.os.update.AppUpdateUtil;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Call;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

import si.fenvomex.data.APKVersion;

public class StartActivity extends BaseLoginActivity {

	private ProgressDialog pd;
	APKVersion version;
	/**
	 * UPDATE_NEW_VERSION and UPDATE_NOTHING come from the version-check thread and HANDLE_NEXT
	 * from the timer; SHOW_PD has no case in the handler and falls to its default branch.
	 */
	public static final int UPDATE_NEW_VERSION = 100;
	public static final int UPDATE_NOTHING = 101;
	public static final int HANDLE_NEXT = 102;
	public static final int SHOW_PD = 103;

	/**
	 * Guards waitindex, because the timer and the version check post their messages independently
	 * and in either order.
	 */
	private Lock lock = new ReentrantLock();

	/**
	 * Counts finished startup events; reaching 2 starts the login check and the counter is then
	 * set to -999, so later calls stay far below 2 and the login check does not run again.
	 */
	private int waitindex = 0;
	private Timer timer = new Timer();
	ImageView imageview;

	AnimationDrawable ani;
	/**
	 * Created while the activity is constructed on the main thread, so messages posted from the
	 * timer and worker threads are handled on the UI thread.
	 */
	private Handler handler = new StartUpdateHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initializeDb();
		HttpUtil.clearAll(this);
		startThread();
		setContentView(R.layout.start_loading_view);
		imageview = (ImageView) findViewById(R.id.imageView_xy);

		imageview.setBackgroundResource(R.drawable.loading_ani);
		ani = (AnimationDrawable) imageview.getBackground();

		pd = new ProgressDialog(this);
		pd.setTitle("正在连接服务器");
		pd.setMessage("请耐心等待...");
		pd.setCanceledOnTouchOutside(false);
		MobclickAgent.updateOnlineConfig(this);
		// After 1400 ms the timer posts HANDLE_NEXT, so the splash stays at least that long even
		// when the version check finishes first.
		timer.schedule(genTask(), 1400);
	}

	protected void startThread() {
		Thread t = new Thread(new InitHttpTask(this));
		t.start();

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The frame animation is started only once the window has focus, since an
		// AnimationDrawable started in onCreate does not run before the view is attached.
		if (hasFocus) {
			ani.start();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Runs on every onStart, so each time the activity becomes visible another version check
		// is started and another message is posted.
		findUpdate();
	}

	@SuppressLint("NewApi")
	public void findUpdate() {

		// Network I/O runs on a worker thread because Android rejects it on the main thread.
		new Thread() {
			public void run() {
				super.run();
				Message message = Message.obtain();

				version = new APKVersion();
				try {
					String versionUrl = ConstantParam.SERVERADDRESS + "/ggfwserver/android/applq/version.properties";
					// Fires a separate asynchronous OkHttp GET of the same URL whose body is only
					// printed; its failure shows a toast and does not affect the message sent
					// below.
					sendRequest(versionUrl);
					// Connect and read timeouts are both 60 seconds, so a stalled server can delay
					// the version-check message by up to about a minute per phase.
					HttpParams httpParameters = new BasicHttpParams();
					HttpConnectionParams.setConnectionTimeout(httpParameters,
							60000);
					HttpConnectionParams.setSoTimeout(httpParameters, 60000);
					HttpClient httpclient = new DefaultHttpClient(
							httpParameters
					/* Basic Parameters */);
					HttpGet getverinfo = new HttpGet(versionUrl);
					HttpResponse httpresponse = httpclient.execute(getverinfo);
					InputStream ins = httpresponse.getEntity().getContent();
					Properties pro = new Properties();
					pro.load(new InputStreamReader(ins));

					// A missing key yields null, which makes Integer.valueOf or Long.parseLong
					// throw; the catch below then treats the check as "no update".
					version.setVersioncode(Integer.valueOf((String) pro.get("versionCode")));
					version.setVersionname((String) pro.get("versionName"));
					version.setApkname((String) pro.get("apkFileName"));
					version.setFilesize(Long.parseLong((String) pro
							.get("apkFileSize")));
					version.setComments(((String) pro.get("updateContent")));
					// The parsed values are cached in the private "Version" preferences before the
					// update decision is made.
					SharedPreferences vsp = getSharedPreferences("Version", 0);
					SharedPreferences.Editor editor = vsp.edit();
					editor.putInt("versionCode", version.getVersioncode());
					editor.putString("versionName",
							version.getVersionname());
					editor.putString("apkFileName", version.getApkname());
					editor.putLong("apkFileSize", version.getFilesize());
					editor.putString("updateContent",
							version.getComments());
					editor.commit();
					// 有新版本则弹出更新提示
					boolean needupdate = AppUpdateUtil.checkOrUpdate(version, StartActivity.this);
					message.what = needupdate ? UPDATE_NEW_VERSION	: UPDATE_NOTHING;

				} catch (Exception e) {
					// 出错则不需更新直接切换页面
					message.what = UPDATE_NOTHING;
					System.out.println("更新出错：" + e.getMessage());
				}
				// Sent whether parsing succeeded or failed, so each check delivers exactly one
				// message to the handler.
				handler.sendMessage(message);
			};
		}.start();
	}

	public void sendRequest(String murl) {
		OkHttpUtils.get().url(murl).build().execute(new StringCallback() {

			@Override
			public void onResponse(String arg0, int arg1) {
				System.out.println("请求成功:" + arg0);
			}
			
			@Override
			public void onError(Call arg0, Exception arg1, int arg2) {
				System.out.println("请求失败:" + arg1.getMessage());
				Toast.makeText(getApplicationContext(), "获取信息失败，请稍后再试", Toast.LENGTH_LONG).show();
				
			}
		});
	}
	
	public void showPD() {
		pd.show();
	}

	/**
	 * Not cancelable, so the user must choose. This path never calls handleNextPage, so the
	 * startup counter only advances through the timer.
	 */
	public void update() {
		pd.dismiss();
		AlertDialog.Builder build = new AlertDialog.Builder(this);
		build.setTitle("发现新版本！");
		build.setMessage("是否更新程序?");
		build.setCancelable(false);
		build.setPositiveButton("更新",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent();
						intent.setClass(StartActivity.this,
								UpdateActivity.class);
						// Hands the parsed version to UpdateActivity, which needs it to know what
						// to download.
						intent.putExtra("update_version", version);
						startActivity(intent);
						finish();
					}
				});
		build.setNegativeButton("取消",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Cancelling clears the HTTP context and broadcasts SIMOBILE_EXIT_ACTION,
						// which activities listening for that action can use to close themselves.
						CHttpClient.clearContext();
						Intent closeAllActivityIntent = new Intent();
						closeAllActivityIntent.setAction("SIMOBILE_EXIT_ACTION");
						sendBroadcast(closeAllActivityIntent);
						finish();
					}
				});

		build.show();
	}

	private void checkLoginStatus() {
		readyToLogin();
	}

	public void doNetworkError(Object result) {
		super.doNetworkError(result);
		toastMessage("登录失败");
		turnToLoginPage();
	}

	private void readyToLogin() {
		String versionName = "";
		int versionCode = 0;
		try {
			// If the package lookup fails, the name stays "" and the code stays 0.
			PackageInfo pinfo = getPackageManager().getPackageInfo(
					getPackageName(), PackageManager.GET_CONFIGURATIONS);
			versionName = pinfo.versionName;
			versionCode = pinfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		SharedPreferences welcome = getSharedPreferences(
				"welcome", 0);
		// The defaults "x" and -1 differ from any real installed name and code, so a first launch
		// takes the first branch.
		String code = welcome.getString("versionCode", "x");
		int name = welcome.getInt("versionName", -1);

		// Example: stored "1.2" and 12 against installed "1.3" and 13 differ, so the new values
		// are saved and the visitor screen opens once; on the next launch they match and the login
		// path runs.
		if (!code.equals(versionName) || name != versionCode) {
			welcome.edit().putString("versionCode", versionName).commit();
			welcome.edit().putInt("versionName", versionCode).commit();
			Intent i = new Intent();
			i.setClass(StartActivity.this, VisitorMainActivity.class);
			startActivity(i);
			finish();
		} else {
			NMSessionUser user = ContextHelper.fetchUser(this, NMSessionUser.class);
			// Auto-login happens only for a stored user with the remember flag set; its outcome
			// comes back through doResponse or doNetworkError.
			if (user != null && user.isRem()) {
				sendToLogin(user.getUn(), user.getUp(), user.isRem(), NMSessionUser.class);
			} else {
				turnToLoginPage();
			}
		}
	}

	private void turnToLoginPage() {
		Intent i = new Intent();
		i.setClass(StartActivity.this, VisitorMainActivity.class);
		startActivity(i);
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
		finish();
	}

	/**
	 * Holds the activity through a WeakReference, so a queued message does not keep a finished
	 * activity in memory.
	 */
	static class StartUpdateHandler extends Handler {
		WeakReference<StartActivity> activityRef;

		public StartUpdateHandler(StartActivity activity) {
			this.activityRef = new WeakReference<StartActivity>(activity);
		}

		public void handleMessage(Message msg) {
			StartActivity activity = activityRef.get();
			super.handleMessage(msg);
			// UPDATE_NOTHING and HANDLE_NEXT both count toward the two events that handleNextPage
			// waits for.
			switch (msg.what) {
			case UPDATE_NEW_VERSION:
				activity.update();
				break;
			case UPDATE_NOTHING:
				activity.handleNextPage();
				break;
			case HANDLE_NEXT:
				activity.handleNextPage();
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void startProgress() {
		super.startProgress();
		pd.show();
	}

	@Override
	public void hideProgress() {
		super.hideProgress();
		pd.dismiss();
	}

	public void doResponse(Object result) {
		super.doResponse(result);

		// Only AppUser results are acted on; a user with a non-empty username goes to the home
		// page, anything else goes back to the visitor screen.
		if (result instanceof AppUser) {
			AppUser user = (AppUser) result;
			if (!Str.isEmpty(user.getUn())) {
				Intent i = new Intent();
				i.setClass(StartActivity.this, HomePageActivity.class);
				startActivity(i);
				overridePendingTransition(R.anim.in_from_right,
						R.anim.out_to_left);
				toastMessage("登录成功");
				finish();

			} else {
				toastMessage("登录失败");
				turnToLoginPage();
			}
		}
	}

	/**
	 * Trace: the timer fires first and waitindex becomes 1; the version check reports no update
	 * and it becomes 2, so the login check runs and the counter drops to -999.
	 */
	public void handleNextPage() {
		try {
			// Dismissed on every call, so a progress dialog left open by the update flow is
			// closed.
			pd.dismiss();
			lock.lock();
			// 计时结束与版本检查都完成后才进入下一页
			waitindex++;
			if (waitindex >= 2) {
				waitindex = -999;
				checkLoginStatus();
			}
		} catch (Exception e) {
		} finally {
			lock.unlock();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	public TimerTask genTask() {
		return new TimerTask() {
			public void run()
			{
				Message msg = Message.obtain();
				msg.what = HANDLE_NEXT;
				handler.sendMessage(msg);
			}
		};
	}

	private void initializeDb() {
		DatabaseHelper mDbHelper = DatabaseHelper.getInstance(this);
		// Opening and closing the helper's database lets it create or upgrade its schema; the
		// separate rsggfwdb directory under the files dir is then deleted.
		mDbHelper.getReadableDatabase();
		mDbHelper.close();
		String DATABASE_PATH = getFilesDir()
				.getAbsolutePath()+"/rsggfwdb";
		String DATABASE_FILENAME = "rsggfw.db";
		String dbPath = DATABASE_PATH + "/" + DATABASE_FILENAME;

		File dbDir = new File(DATABASE_PATH);
		if (dbDir.exists())
			delete(dbDir);
	}

	/**
	 * Deletes depth-first: children are removed before their directory, because File.delete fails
	 * on a non-empty directory. A null listFiles result, as on an I/O error, is handled like an
	 * empty directory.
	 */
	public static void delete(File file) {
		if (file.isFile()) {
			file.delete();
			return;
		}

		if (file.isDirectory()) {
			File[] childFiles = file.listFiles();
			if (childFiles == null || childFiles.length == 0) {
				file.delete();
				return;
			}

			for (int i = 0; i < childFiles.length; i++) {
				delete(childFiles[i]);
			}
			file.delete();
		}
	}

	@Override
	public void finish() {
		// The progress dialog is dismissed before finishing so no dialog window outlives the
		// activity.
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
		}
		super.finish();
	}

	public void onResume() {
		super.onResume();
		// Analytics sessions for both SDKs are paired with the onPause calls below.
		MobclickAgent.onResume(this);
		StatService.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		StatService.onPause(this);
	}

}
