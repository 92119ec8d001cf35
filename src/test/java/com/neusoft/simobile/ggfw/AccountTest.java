/*
 * Robolectric end-to-end tests that drive the account screens against the StandInServer that
 * Screens.serve() returns: registration, validation on the recovery page, password reset by SMS
 * code, by email or by answers, and changing the login password. Each test clicks through real
 * activities and reads results from toasts, dialogs and the server's JSON data. Tests that change
 * the server's people data undo it in a finally block, either by removing the newly registered
 * person or by writing the known password back, so later tests see the same starting data. The
 * static helpers wait through Screens.waitFor because server replies arrive after the click
 * returns.
 */
package com.neusoft.simobile.ggfw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.activities.ListViewPageActivity;
import com.neusoft.simobile.ggfw.activities.MmxgActivity;
import com.neusoft.simobile.ggfw.lq.R;

import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ObjectNode;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * 账户：注册、找回密码、修改登录密码
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/**
	 * Identity of a person already in the server's people, with phone 13903110002 and password
	 * 654321, which the finally blocks write back.
	 */
	private static final String LI = "130185196508230022";

	/**
	 * Identity of a person whose login password zzq888 is restored after the password change test.
	 */
	private static final String ZHAO = "130102198107150011";

	/**
	 * Identity that is not in people before registration, which adds it; remove takes it out again
	 * afterwards.
	 */
	private static final String NEW_ID = "130110199505050037";

	/**
	 * Set anew before each test; remove reads people through it.
	 */
	private StandInServer server;

	@Before
	public void serve() throws Exception {
		server = Screens.serve();
	}

	@Test
	public void aNewPersonRegistersOnceAndLogsInWithHisIdNumber() throws Exception {
		try {
			// The activity that the launcher starts is the guest home, and its login button leads
			// to the login screen.
			Activity guest = Screens.next(Screens.launch());
			guest.findViewById(R.id.iB_NM_HOME_TITLE_logIn).performClick();
			Activity login = Screens.next(guest);
			login.findViewById(R.id.btn_NM_LOGIN_register).performClick();
			Activity text = Screens.next(login);
			assertEquals(RegistertextActivity.class, text.getClass());
			text.findViewById(R.id.btn_NM_REGISTER_4_done).performClick();
			Activity agreement = Screens.next(text);
			assertEquals("file:///android_asset/agreement.htm",
					shadowOf((WebView) agreement.findViewById(R.id.wvContent)).getLastLoadedUrl());
			agreement.findViewById(R.id.btn_NM_REGISTER_1_done).performClick();
			// With the agreement box unchecked the first click only shows a toast and starts
			// nothing, so the second click, made after checking the box, is the one that opens the
			// first form.
			assertEquals("请确认是否同意服务协议!", ShadowToast.getTextOfLatestToast());
			((CheckBox) agreement.findViewById(R.id.cbox_NM_REGISTER_4_agreement_term)).setChecked(true);
			agreement.findViewById(R.id.btn_NM_REGISTER_1_done).performClick();

			Activity first = Screens.next(agreement);
			type(first, R.id.eTxt_NM_REGISTER_1_name, "孙明");
			type(first, R.id.eTxt_NM_REGISTER_1_id, "130110197805122136");
			type(first, R.id.eTxt_NM_REGISTER_1_account, "13803110001");
			first.findViewById(R.id.btn_NM_REGISTER_1_done).performClick();
			// The server reports this account as already used, so the form stays open and the
			// account is typed again.
			waitForToast("用户名已使用，请输入其它用户名！");
			type(first, R.id.eTxt_NM_REGISTER_1_account, "13803119999");
			first.findViewById(R.id.btn_NM_REGISTER_1_done).performClick();
			Activity card = Screens.next(first);
			card.findViewById(R.id.btn_NM_REGISTER_1_done).performClick();
			assertEquals("卡号不能为空", ShadowToast.getTextOfLatestToast());
			type(card, R.id.eTxt_NM_REGISTER_6_numCard, "A13011005");
			card.findViewById(R.id.btn_NM_REGISTER_1_done).performClick();
			Activity password = Screens.next(card);
			type(password, R.id.eTxt_NM_REGISTER_4_sbkpwd, "sm1995");
			password.findViewById(R.id.btn_NM_REGISTER_4_finish).performClick();
			// The id typed on the first page already belongs to a registered person, and the
			// server rejects it only at the final step, after the card number and password were
			// entered.
			waitForToast("该身份证号已注册，请直接登录");

			// 回到第一页改成自己的身份证号，后面两页记着已填的卡号和密码
			password.findViewById(R.id.btn_pre_back).performClick();
			card.findViewById(R.id.btn_NM_REGISTER_1_back).performClick();
			type(first, R.id.eTxt_NM_REGISTER_1_id, NEW_ID);
			// The same first, card and password activities are reused after going back, so the
			// card number and password typed earlier are still in their fields and are not typed
			// again.
			first.findViewById(R.id.btn_NM_REGISTER_1_done).performClick();
			card = Screens.next(first);
			card.findViewById(R.id.btn_NM_REGISTER_1_done).performClick();
			password = Screens.next(card);
			password.findViewById(R.id.btn_NM_REGISTER_4_finish).performClick();
			login = Screens.next(password);
			assertEquals(NmLoginActivity.class, login.getClass());
			// Throws an AssertionError if registration did not add the person to the server's
			// people.
			JsonNode stored = person(NEW_ID);
			// All four stored fields are joined into one string, so a single assertion shows every
			// mismatch at once.
			assertEquals("孙明 13803119999 A13011005 sm1995", stored.path("name").asText() + " " + stored.path("tel").asText()
					+ " " + stored.path("sbkh").asText() + " " + stored.path("password").asText());

			login.findViewById(R.id.btn_NM_LOGIN_login).performClick();
			Activity home = Screens.next(login);
			assertEquals(HomePageActivity.class, home.getClass());
			assertEquals("欢迎您【孙明】", ((TextView) home.findViewById(R.id.txtV_NM_HOME_TITLE_id)).getText().toString());
		} finally {
			// Runs even when an assertion failed, so a rerun can register NEW_ID again without
			// hitting the duplicate id check.
			remove(NEW_ID);
		}
	}

	@Test
	public void theRecoveryPageWantsAnEmailOrTwoQuestionsWithAnswers() throws Exception {
		// The recovery page is opened directly rather than through the earlier registration pages.
		Activity page = Screens.open(RegisterThirdPageActivity.class);
		page.findViewById(R.id.btn_next_done).performClick();
		// The rules fire in this order: with nothing filled you must choose email or questions, a
		// lone question needs two pairs, and an email without a dotted domain fails the format
		// check.
		assertEquals("【用户邮箱】和【安全问题】两者必须填写一种，以便密码丢失后找回", ShadowToast.getTextOfLatestToast());
		type(page, R.id.eTxt_NM_REGISTER_3_mmwt1, "您母亲的姓名？");
		type(page, R.id.eTxt_NM_REGISTER_3_wtda1, "赵桂芝");
		page.findViewById(R.id.btn_next_done).performClick();
		assertEquals("安全问题必须填写两个问题及答案！", ShadowToast.getTextOfLatestToast());
		type(page, R.id.eTxt_NM_REGISTER_3_email, "sunming@mail");
		page.findViewById(R.id.btn_next_done).performClick();
		assertEquals("电子邮箱格式不正确！", ShadowToast.getTextOfLatestToast());
		type(page, R.id.eTxt_NM_REGISTER_3_email, "sunming@mail.example");
		page.findViewById(R.id.btn_next_done).performClick();
		assertEquals(RegisterFourthPageActivity.class.getName(), Screens.startedClass(page));
		// The accepted email is stored in the RegisterEntity shared preferences for the later
		// registration pages.
		assertEquals("sunming@mail.example", Screens.app().getSharedPreferences("RegisterEntity", 0).getString("email", ""));
	}

	@Test
	public void aForgottenPasswordIsResetWithTheCodeSentToTheStoredPhone() throws Exception {
		try {
			Activity guest = Screens.next(Screens.launch());
			guest.findViewById(R.id.iB_NM_HOME_TITLE_logIn).performClick();
			Activity login = Screens.next(guest);
			login.findViewById(R.id.btn_NM_LOGIN_find_password).performClick();
			Activity help = Screens.next(login);
			assertEquals(SbkPwdActivity.class, help.getClass());
			help.findViewById(R.id.imageView2).performClick();
			Activity detail = Screens.next(help);
			assertEquals(SbkPwdDetailActivity.class, detail.getClass());
			// The defaults passed to getIntExtra differ from the expected values, so a missing NO
			// extra fails the assertion instead of passing by accident.
			assertEquals(1, detail.getIntent().getIntExtra("NO", 0));
			help.findViewById(R.id.imageView1).performClick();
			assertEquals(0, Screens.next(help).getIntent().getIntExtra("NO", 1));

			Activity forget = Screens.open(ForgetPasswordActivity.class);
			type(forget, R.id.eTxt_nm_forget_password_id, LI);
			type(forget, R.id.eTxt_nm_forget_password_phone_num, "13803110001");
			forget.findViewById(R.id.btn_first_step_done).performClick();
			// The phone must equal the one stored for LI, which is 13903110002.
			waitForToast("手机号与注册时的手机号不符");
			type(forget, R.id.eTxt_nm_forget_password_phone_num, "13903110002");
			forget.findViewById(R.id.btn_first_step_done).performClick();
			waitForVisible(forget, R.id.secend_step_view);
			// The first step makes the server put a message into its outbox for that phone, and
			// sms pulls the six-digit code out of it.
			String code = sms("13903110002");
			// Appending a digit makes the code seven digits long, so it can never match and the
			// reset fails.
			type(forget, R.id.eTxt_nm_forget_password_ac, code + "1");
			type(forget, R.id.eTxt_nm_forget_password_password, "lxl2024");
			type(forget, R.id.eTxt_nm_forget_password_confirm_password, "lxl2024");
			// The strength indicator rates lxl2024 as medium while the fields are typed, before
			// anything is submitted.
			assertTrue(Screens.texts(forget).contains("中等"));
			forget.findViewById(R.id.btn_secend_step_done).performClick();
			waitForDialog("找回密码失败！");
			type(forget, R.id.eTxt_nm_forget_password_ac, code);
			forget.findViewById(R.id.btn_secend_step_done).performClick();
			waitForDialog("成功找回密码！");

			// Once the reset succeeds the old password is refused and only the new one logs in.
			Screens.submit(login, LI, "654321", false);
			waitForToast("身份证号或密码不正确");
			Screens.submit(login, LI, "lxl2024", false);
			assertEquals(HomePageActivity.class, Screens.next(login).getClass());
		} finally {
			// Puts back the password that other tests use to log in as LI.
			person(LI).put("password", "654321");
		}
	}

	@Test
	public void aPasswordIsResetBySmsByTheRegisteredEmailOrByTheAnswers() throws Exception {
		try {
			Activity guest = Screens.next(Screens.launch());
			guest.findViewById(R.id.iB_NM_HOME_TITLE_logIn).performClick();
			Activity login = Screens.next(guest);

			Activity reset = Screens.open(MmczActivity.class);
			reset.findViewById(R.id.btn_first_step_done).performClick();
			assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
			type(reset, R.id.username, LI);
			reset.findViewById(R.id.btn_first_step_done).performClick();
			waitForVisible(reset, R.id.secend_step_view);
			// After the username is accepted, the second step shows it.
			assertTrue(Screens.texts(reset).contains(LI));
			String code = sms("13903110002");
			type(reset, R.id.code, code + "1");
			reset.findViewById(R.id.btn_secend_step_done).performClick();
			waitForToast("密码重置失败，请再次尝试");
			type(reset, R.id.code, code);
			reset.findViewById(R.id.btn_secend_step_done).performClick();
			waitForToast("密码重置成功，新密码已发送至您的手机");
			// Reads the new password that the server texted after the reset, as the first six
			// digits in the latest message.
			String bySms = sms("13903110002");

			Activity other = Screens.open(MmczActivity1.class);
			EditText username = (EditText) other.findViewById(R.id.username);
			type(other, R.id.username, LI);
			// Calling the focus listener with false acts as leaving the username field, which is
			// what loads the person's questions; radio1 selects the question mode.
			username.getOnFocusChangeListener().onFocusChange(username, false);
			((RadioGroup) other.findViewById(R.id.radioGroup1)).check(R.id.radio1);
			Screens.waitForText(other, "您小学的校名？");
			// 取回的只有问题，邮箱与答案不发给手机，由服务端核对
			String regInfo = new Scanner(new URL("http://127.0.0.1:28080/ggfw/common/getUserRegInfo.action?data="
					+ URLEncoder.encode("{\"username\":\"" + LI + "\"}", "UTF-8")).openStream(), "UTF-8").useDelimiter("\\A").next();
			// The reply must contain the question but neither an answer nor the email; the whole
			// reply is the failure message.
			assertTrue(regInfo, regInfo.contains("您小学的校名？") && !regInfo.contains("向阳小学") && !regInfo.contains("lixiulan@"));
			type(other, R.id.wtda1, "赵桂芝");
			type(other, R.id.wtda2, "向阳");
			other.findViewById(R.id.btn_first_step_done).performClick();
			// The second answer is wrong, so the server refuses and nothing is reset.
			waitForToast("您输入的安全问题答案有误");
			type(other, R.id.email, "lixiulan@mail.example.org");
			((RadioGroup) other.findViewById(R.id.radioGroup1)).check(R.id.radio0);
			other.findViewById(R.id.btn_first_step_done).performClick();
			waitForToast("您填写的不是注册时填写的邮箱");
			type(other, R.id.email, "lixiulan@mail.example");
			other.findViewById(R.id.btn_first_step_done).performClick();
			waitForDialog("重置密码成功！");
			// The outbox is keyed by address, so an email works here the same way as a phone
			// number.
			String byEmail = sms("lixiulan@mail.example");

			// The SMS password no longer works because the email reset replaced it; only the
			// latest reset counts.
			Screens.submit(login, LI, bySms, false);
			waitForToast("身份证号或密码不正确");
			Screens.submit(login, LI, byEmail, false);
			assertEquals(HomePageActivity.class, Screens.next(login).getClass());
		} finally {
			person(LI).put("password", "654321");
		}
	}

	@Test
	public void theLoginPasswordIsChangedWithTheRightOldOne() throws Exception {
		try {
			Activity login = Screens.login(ZHAO, "zzq888", false);
			Activity home = Screens.next(login);
			home.findViewById(R.id.layout_modify_pswd).performClick();
			Activity change = Screens.next(home);
			assertEquals(MmxgActivity.class, change.getClass());
			type(change, R.id.password_y, "zzq889");
			type(change, R.id.password_n, "12345");
			change.findViewById(R.id.tj).performClick();
			// A 5-digit new password is refused on the device before any request, so the toast is
			// read without waiting even though the old password is also wrong.
			assertEquals("密码必须为6位数字", ShadowToast.getTextOfLatestToast());
			type(change, R.id.password_n, "135790");
			type(change, R.id.password_m, "135790");
			change.findViewById(R.id.tj).performClick();
			// The old password is checked by the server, so this toast arrives asynchronously.
			waitForToast("原密码不正确");
			type(change, R.id.password_y, "zzq888");
			change.findViewById(R.id.tj).performClick();
			waitForToast("修改成功,请重新登录");
			login = Screens.next(change);
			assertEquals(NmLoginActivity.class, login.getClass());

			Screens.submit(login, ZHAO, "zzq888", false);
			waitForToast("身份证号或密码不正确");
			Screens.submit(login, ZHAO, "135790", false);
			assertEquals(HomePageActivity.class, Screens.next(login).getClass());

			// Menu 10 lists business entries, and its first row must open the same password change
			// screen.
			Intent business = new Intent(Screens.app(), ListViewPageActivity.class).putExtra("menutype", 10);
			Activity menu = Screens.open(business);
			Screens.click((AdapterView<?>) menu.findViewById(R.id.listView), 0);
			assertEquals(MmxgActivity.class.getName(), Screens.startedClass(menu));
		} finally {
			// Restores the password that other tests use for ZHAO.
			person(ZHAO).put("password", "zzq888");
		}
	}

	public static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/**
	 * Wraps the timeout AssertionError from Screens.waitFor in a message naming both the expected
	 * toast and the latest one.
	 */
	public static void waitForToast(final String text) throws Exception {
		try {
			Screens.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return text.equals(ShadowToast.getTextOfLatestToast());
				}
			});
		} catch (AssertionError e) {
			throw new AssertionError("没有提示 " + text + "，最后的提示是 " + ShadowToast.getTextOfLatestToast());
		}
	}

	/** 替身发到手机号或邮箱 address 的最后一条消息里的六位数字 */
	public static String sms(String address) throws Exception {
		// Takes the first run of six digits in the latest message for that address. A message such
		// as "code 482913" yields 482913. A missing address reads as empty text, so find fails
		// with the message below.
		Matcher m = Pattern.compile("\\d{6}").matcher(Screens.serve().data().path("outbox").path(address).asText());
		assertTrue("没有发到 " + address + " 的消息", m.find());
		return m.group();
	}

	public static void waitForVisible(final Activity activity, final int id) throws Exception {
		Screens.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return activity.findViewById(id).getVisibility() == View.VISIBLE;
			}
		});
	}

	public static void waitForDialog(final String title) throws Exception {
		Screens.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				Dialog d = ShadowDialog.getLatestDialog();
				// Only a dialog that is still showing counts, and its title must match the text
				// exactly.
				return d != null && d.isShowing() && title.equals(shadowOf((AlertDialog) d).getTitle().toString());
			}
		});
	}

	/** 替身的 people 里身份证号为 idcard 的人 */
	public static ObjectNode person(String idcard) throws Exception {
		// Scans people in order and returns the node that is stored in the server data, so put on
		// the result changes what the server holds.
		for (JsonNode p : Screens.serve().data().path("people")) {
			if (p.path("idcard").asText().equals(idcard)) {
				return (ObjectNode) p;
			}
		}
		throw new AssertionError("替身里没有 " + idcard);
	}

	/** 从替身的 people 里去掉测试注册的人 */
	private void remove(String idcard) {
		// Removes every entry with that idcard, including duplicates, by using the iterator's
		// remove while looping.
		for (Iterator<JsonNode> i = server.data().path("people").iterator(); i.hasNext();) {
			if (i.next().path("idcard").asText().equals(idcard)) {
				i.remove();
			}
		}
	}

}
