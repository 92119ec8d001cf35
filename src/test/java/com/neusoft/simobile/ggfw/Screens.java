package com.neusoft.simobile.ggfw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.lq.R;

import ivy.android.core.view.IBasicActivity;
import ivy.android.core.view.INetworkView;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/**
 * 测试和运行命令共用:启动替身服务器,像用户一样启动界面、跟随界面跳转、读出界面上的文字
 */
public class Screens {

	public static StandInServer serve() throws Exception {
		// Returns the running server so a test can change what it answers, as AboutHelpMoreTest
		// does with the version code.
		return StandInServer.start();
	}

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** 从清单的启动入口启动应用 */
	public static Activity launch() throws Exception {
		// The package's launcher intent names the manifest's entry activity, which is then opened
		// like any other intent.
		Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		return open(intent);
	}

	public static Activity open(Intent intent) throws Exception {
		// The intent must carry an explicit component; the class is loaded by that name, and
		// asSubclass throws if it is not an Activity.
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		ActivityController<? extends Activity> screen = Robolectric.buildActivity(cls, intent);
		if (screen.get() instanceof IBasicActivity) {
			// 真机上网络的回答总在界面显示(onResume)之后才到;替身服务器更快,先把界面当作已在前台,回答才不被丢掉
			((IBasicActivity) screen.get()).setThreadAlive(true);
		}
		// setup runs create, start and resume, so the returned activity is already in the
		// foreground.
		return screen.setup().get();
	}

	public static Activity open(Class<? extends Activity> cls) throws Exception {
		return open(new Intent(app(), cls));
	}

	/** 让主线程处理消息,直到条件成立(应用自己的线程和定时器照常运行) */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// The 20-second deadline is wall-clock time, while each pass advances the looper clock by
		// 100 ms, so posted delays run long before the real deadline.
		long end = System.currentTimeMillis() + 20000;
		// The condition is checked before any idling, so a condition that is already true costs
		// only the final idle.
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("等待超时");
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			// The real sleep gives background threads time to post their results to the main
			// looper.
			Thread.sleep(20);
		}
		// A last idle runs whatever the final response posted, so the screen has settled when the
		// caller inspects it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** 等到 from 启动下一个界面,并打开它 */
	public static Activity next(Activity from) throws Exception {
		// Uses the same 20-second limit as waitFor; null here means no start was recorded in time.
		Activity next = follow(from, 20000);
		if (next == null) {
			throw new AssertionError(from.getClass().getSimpleName() + " 没有打开下一个界面");
		}
		return next;
	}

	/** 在 millis 毫秒内等 from 启动下一个界面并打开它;没有则返回 null */
	public static Activity follow(Activity from, long millis) throws Exception {
		long end = System.currentTimeMillis() + millis;
		// Each pass idles 100 ms of looper time, then takes the next recorded start;
		// getNextStartedActivity consumes it, so the same intent is not returned twice.
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Intent started = shadowOf(from).getNextStartedActivity();
			if (started != null) {
				return open(started);
			}
			Thread.sleep(20);
		}
		// Returning null lets a caller check that a screen did not move on, where next would fail
		// instead.
		return null;
	}

	/** 像用户一样启动应用,从访客首页打开登录页并登录;返回登录页 */
	public static Activity login(String id, String password, boolean remember) throws Exception {
		// The entry screen starts the guest home by itself, and next follows that start.
		Activity guest = next(launch());
		guest.findViewById(R.id.iB_NM_HOME_TITLE_logIn).performClick();
		Activity login = next(guest);
		submit(login, id, password, remember);
		return login;
	}

	/** 在登录页填入身份证号和密码并点登录 */
	public static void submit(Activity login, String id, String password, boolean remember) {
		((EditText) login.findViewById(R.id.eTxt_NM_LOGIN_user_name)).setText(id);
		((EditText) login.findViewById(R.id.eTxt_NM_LOGIN_password)).setText(password);
		((CheckBox) login.findViewById(R.id.ckbox_NM_LOGIN_auto_login)).setChecked(remember);
		// The click only sends the request; callers wait for the outcome, as home does with next.
		login.findViewById(R.id.btn_NM_LOGIN_login).performClick();
	}

	/** 登录并打开登录后的首页 */
	public static Activity home(String id, String password) throws Exception {
		return next(login(id, password, false));
	}

	/** 等到界面上的文字含有 text,且界面没有请求在途(在途时界面不接受新的请求) */
	public static void waitForText(final Activity activity, final String text) throws Exception {
		try {
			waitFor(new Callable<Boolean>() {
				public Boolean call() {
					// The wait also requires no request in flight, because the screen refuses new
					// requests while one is pending, and a click right after the text appears
					// could be lost.
					return texts(activity).contains(text)
							&& !(activity instanceof INetworkView && ((INetworkView) activity).getNetworking());
				}
			});
		} catch (AssertionError e) {
			// Replaces the plain timeout with one listing all the screen's text, so the failure
			// shows what was on screen.
			throw new AssertionError("界面上没有 " + text + ": " + texts(activity));
		}
	}

	/** 点击列表或宫格的第 pos 项 */
	public static void click(AdapterView<?> list, int pos) {
		// The row view is built by the adapter rather than taken from the laid-out children, so
		// rows that were never laid out can be clicked; pos also supplies the item id.
		list.performItemClick(list.getAdapter().getView(pos, null, list), pos, list.getAdapter().getItemId(pos));
	}

	/** from 启动的下一个界面的类名(不打开它) */
	public static String startedClass(Activity from) {
		// Consumes the recorded start just as follow does; returns null when nothing was started.
		Intent started = shadowOf(from).getNextStartedActivity();
		return started == null ? null : started.getComponent().getClassName();
	}

	/** 界面上所有文字,以空格分隔 */
	public static String texts(Activity activity) {
		StringBuilder buf = new StringBuilder();
		collect(activity.getWindow().getDecorView(), buf);
		// trim drops the trailing space that collect leaves after the last text.
		return buf.toString().trim();
	}

	static void collect(View v, StringBuilder buf) {
		// A view that is not VISIBLE is skipped together with its whole subtree, so hidden panels
		// add no text.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		// Buttons and EditTexts are TextViews, so their text is included; empty texts are skipped
		// so they add no extra spaces.
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			buf.append(((TextView) v).getText()).append(' ');
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), buf);
			}
		}
	}

}
