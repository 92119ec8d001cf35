package com.neusoft.simobile.ggfw.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.Screens;
import com.neusoft.simobile.ggfw.WelcomeActivity;
import com.neusoft.simobile.ggfw.WhymActivity;
import com.neusoft.simobile.ggfw.activities.grzx.aboutus.AboutUsActivity;
import com.neusoft.simobile.ggfw.activities.grzx.help.HelpActivity;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.zsk.PolicyDetailsActivity;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import standin.StandInServer;

/**
 * 关于我们（隐藏的服务器地址设置）、帮助、更多、欢迎页与消息中心
 */
@RunWith(RobolectricTestRunner.class)
public class AboutHelpMoreTest {

	/**
	 * Kept per test so the update check can be steered through setVersionCode.
	 */
	private StandInServer server;

	@Before
	public void serve() throws Exception {
		server = Screens.serve();
	}

	@Test
	public void theHiddenServerSettingIsTheRootOfTheNextRequests() throws Exception {
		Activity home = Screens.home("130185196508230022", "654321");
		home.findViewById(R.id.img_aboutUs).performClick();
		Activity about = Screens.next(home);
		assertEquals(AboutUsActivity.class, about.getClass());
		assertTrue(Screens.texts(about).contains("当前版本：1.0"));

		// The first address points at port 1 on the local host, and the grid page is then expected
		// to report the connect failure with a toast.
		setServer(about, "127.0.0.1:1", "ggfw");
		SharedPreferences http = about.getSharedPreferences("http_properties", Context.MODE_PRIVATE);
		// The domain is stored in the http_properties preferences, and the grid page opened next
		// follows whatever is stored there.
		assertEquals("127.0.0.1:1", http.getString("domain", ""));
		Screens.open(GridViewPageActivity.class);
		Screens.waitFor(toastIs("连接服务器失败"));

		setServer(about, "http://127.0.0.1:28080", "ggfw");
		// Only host and port are stored when a full http address is entered, so the scheme is
		// stripped.
		assertEquals("127.0.0.1:28080", http.getString("domain", ""));
		Screens.waitForText(Screens.open(GridViewPageActivity.class), "养老保险,医疗保险");
	}

	@Test
	public void helpShowsItsPages() throws Exception {
		Activity guest = Screens.next(Screens.launch());
		// On the guest home, img_deleteData opens the help screen.
		guest.findViewById(R.id.img_deleteData).performClick();
		Activity help = Screens.next(guest);
		assertEquals(HelpActivity.class, help.getClass());
		assertTrue(Screens.texts(help).contains("首页九宫格进入各项服务"));
		((HelpActivity) help).turnToNextStep();
		assertTrue(Screens.texts(help).contains("请用身份证号和密码登录后查询"));
	}

	@Test
	public void moreChecksForUpdatesSharesDialsShowsTheWelcomeAndExits() throws Exception {
		Screens.next(Screens.launch());
		Activity more = Screens.open(MorePage.class);
		ListView list = (ListView) more.findViewById(R.id.ListView01);
		Screens.click(list, 0);
		// While the server reports version code 1, the check says the installed version is the
		// latest.
		Screens.waitFor(dialogSays("你当前的版本已是最高版本"));
		// Version code 2 makes the same check offer an update; the finally block puts it back to 1
		// so the remaining steps see the default.
		server.setVersionCode(2);
		try {
			Screens.click(list, 0);
			Screens.waitFor(dialogSays("发现新版本，请选择更新!"));
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			// Idling lets the positive button's handler run and record its view start before the
			// test reads it.
			shadowOf(Looper.getMainLooper()).idle();
			Intent update = shadowOf(more).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, update.getAction());
			assertEquals("http://127.0.0.1:28080/ggfw/android/applq/ggfw-mobile.apk", update.getDataString());
		} finally {
			server.setVersionCode(1);
		}

		Screens.click(list, 1);
		// Rows 1 and 2 start their activities at once, so the intents are read without any wait.
		Intent sms = shadowOf(more).getNextStartedActivity();
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		assertTrue(sms.getStringExtra("sms_body").contains("12333"));
		Screens.click(list, 2);
		Intent dial = shadowOf(more).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:12333", dial.getDataString());

		// Row 3 shows the welcome screen again, and its enter button starts the more page, which
		// is checked by class name without opening it.
		Screens.click(list, 3);
		Activity welcome = Screens.next(more);
		assertEquals(WelcomeActivity.class, welcome.getClass());
		welcome.findViewById(R.id.imgbtn_welcome_enter).performClick();
		assertEquals(MorePage.class.getName(), Screens.startedClass(welcome));

		Screens.click(list, 4);
		// Row 4 finishes the page and sends an exit broadcast; only the most recent broadcast is
		// checked.
		assertTrue(more.isFinishing());
		List<Intent> sent = shadowOf(Screens.app()).getBroadcastIntents();
		assertEquals("SIMOBILE_EXIT_ACTION", sent.get(sent.size() - 1).getAction());
	}

	@Test
	public void messagesExpandAndPoliciesShowTheirText() throws Exception {
		Screens.next(Screens.launch());
		Activity messages = Screens.open(MessageCenterActivity.class);
		ListView list = (ListView) messages.findViewById(R.id.listview);
		// Two messages are listed, each body collapsed until its title is tapped; the second
		// expected prefix is empty, so for that row only the visibility change is really checked.
		assertEquals(2, list.getAdapter().getCount());
		String[] says = { "欢迎您使用秦皇岛 12333手机客户端", "" };
		for (int i = 0; i < 2; i++) {
			View row = list.getAdapter().getView(i, null, list);
			TextView content = (TextView) row.findViewById(R.id.txtviewListItemContent);
			assertEquals(View.GONE, content.getVisibility());
			row.findViewById(R.id.layoutListItemTitle).performClick();
			assertEquals(View.VISIBLE, content.getVisibility());
			assertTrue(content.getText().toString().startsWith(says[i]));
		}

		// The gnmc extra supplies the header text that the next assertion reads.
		Intent why = new Intent(Screens.app(), WhymActivity.class).putExtra("gnmc", "为什么要实名");
		Activity whym = Screens.open(why);
		assertEquals("为什么要实名", ((NmFragmentActivity) whym).getHeadText().toString());
		assertTrue(Screens.texts(whym).contains("只能由本人查询"));

		Activity policy = Screens.open(policy("201", "就业补助资金管理办法"));
		assertEquals("就业补助资金管理办法", ((NmFragmentActivity) policy).getHeadText().toString());
		final ShadowWebView web = shadowOf((WebView) policy.findViewById(R.id.myWebView));
		// The web content arrives asynchronously; the wait ends once loadDataWithBaseURL has been
		// called.
		Screens.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return web.getLastLoadDataWithBaseURL() != null;
			}
		});
		assertTrue(web.getLastLoadDataWithBaseURL().data.contains("就业补助资金专款专用。"));
		// Code 999 must produce the not-found toast instead of a page.
		Screens.open(policy("999", "没有的政策"));
		Screens.waitFor(toastIs("没有找到这条政策"));
	}

	private static Intent policy(String zlcode, String title) {
		// The title is stored under the key named by the policy_search_key string resource, and
		// the test expects it back as the header.
		return new Intent(Screens.app(), PolicyDetailsActivity.class).putExtra("zlcode", zlcode)
				.putExtra(Screens.app().getString(R.string.policy_search_key), title);
	}

	static Callable<Boolean> dialogSays(final String message) {
		return new Callable<Boolean>() {
			public Boolean call() {
				AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
				// Only a dialog that is still showing counts; String.valueOf turns a null message
				// into the text null instead of throwing.
				return d != null && d.isShowing() && message.equals(String.valueOf(shadowOf(d).getMessage()));
			}
		};
	}

	/** 连点版本号，直到出现设置服务器地址的对话框，填入地址并确定 */
	private static void setServer(Activity about, String domain, String context) throws Exception {
		// The dialog present before tapping is remembered, so the loop stops only when a new
		// dialog replaces it, and an old one is not taken for it.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		AlertDialog dialog = before;
		for (int taps = 0; dialog == before; taps++) {
			// Up to five taps are allowed; on the sixth pass the assertion fails.
			assertTrue("点了五次还没有对话框", taps < 5);
			about.findViewById(R.id.versionname).performClick();
			Thread.sleep(100);
			dialog = ShadowAlertDialog.getLatestAlertDialog();
		}
		assertEquals("设置服务器地址", shadowOf(dialog).getTitle().toString());
		((EditText) dialog.findViewById(R.id.ip_setting_et)).setText(domain);
		((EditText) dialog.findViewById(R.id.ser_setting_et)).setText(context);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling lets the positive button's handler finish saving before the caller reads the
		// preferences.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Callable<Boolean> toastIs(final String text) {
		return new Callable<Boolean>() {
			public Boolean call() {
				// Only the latest toast is compared, so an earlier toast with the same text stops
				// counting once another appears.
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		};
	}

}
