/*
 * Drives the personal-centre screens under Robolectric against the server that Screens.serve()
 * starts. Each test logs in as ZHANG, clicks through screens and checks two things: what the
 * screen shows, and what the server's in-memory data now holds. Checks the app makes by itself are
 * read at once from ShadowToast. Server answers are awaited with waitForToast, waitForDialog,
 * waitForVisible or Screens.waitFor. Each test changes ZHANG's shared data and puts it back in a
 * finally block.
 */
package com.neusoft.simobile.ggfw.activities.grzx;

import static com.neusoft.simobile.ggfw.AccountTest.person;
import static com.neusoft.simobile.ggfw.AccountTest.sms;
import static com.neusoft.simobile.ggfw.AccountTest.type;
import static com.neusoft.simobile.ggfw.AccountTest.waitForDialog;
import static com.neusoft.simobile.ggfw.AccountTest.waitForToast;
import static com.neusoft.simobile.ggfw.AccountTest.waitForVisible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.BingPhoneActivity;
import com.neusoft.simobile.ggfw.HomePageActivity;
import com.neusoft.simobile.ggfw.Screens;
import com.neusoft.simobile.ggfw.activities.grzx.grxx.GrzxHomeActivity;
import com.neusoft.simobile.ggfw.activities.grzx.grxx.GrzxJbxxActivity;
import com.neusoft.simobile.ggfw.activities.grzx.tie.TieMailActivity;
import com.neusoft.simobile.ggfw.activities.grzx.tie.TiePMActivity;
import com.neusoft.simobile.ggfw.activities.grzx.tie.TiePhoneActivity;
import com.neusoft.simobile.ggfw.data.common.UserSession;
import com.neusoft.simobile.ggfw.func.data.NMSessionUser;
import com.neusoft.simobile.ggfw.lq.R;

import java.util.concurrent.Callable;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ivy.android.core.context.ContextHelper;
import ivy.android.core.context.data.AppUser;
import ivy.json.Json;

/**
 * 个人中心：绑定手机号、绑定社保卡、个人信息
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest {

	/**
	 * Identity card number of the person every test logs in as; the same string is the key for
	 * person(...) and for the boundCards object in the server data.
	 */
	private static final String ZHANG = "130110197805122136";

	@Before
	public void serve() throws Exception {
		// Runs before each test; tests that need the data call Screens.serve() again and use the
		// data() it returns.
		Screens.serve();
	}

	@Test
	public void aNewPhoneIsBoundWithTheCodeSentToIt() throws Exception {
		try {
			Activity home = Screens.home(ZHANG, "123456");
			home.findViewById(R.id.layout_modify_mobile).performClick();
			Activity bind = Screens.next(home);
			assertEquals(TiePhoneActivity.class, bind.getClass());
			bind.findViewById(R.id.btn_first_step_done).performClick();
			// The empty-field toast is read straight away because the app raises it before any
			// request; server answers below are awaited instead.
			assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
			// Only ten digits, so the server refuses it: its check wants a 1, a digit from 3 to 9
			// and nine more digits.
			type(bind, R.id.phoneno, "1380311888");
			bind.findViewById(R.id.btn_first_step_done).performClick();
			waitForToast("手机号格式不正确");
			type(bind, R.id.phoneno, "13803118888");
			bind.findViewById(R.id.btn_first_step_done).performClick();
			waitForVisible(bind, R.id.secend_step_view);
			assertTrue(Screens.texts(bind).contains("13803118888"));
			// sms reads the code the server sent to this number; appending a digit gives seven
			// characters, which cannot match a six-digit code, so this submit must fail.
			String code = sms("13803118888");
			type(bind, R.id.code, code + "1");
			bind.findViewById(R.id.btn_secend_step_done).performClick();
			waitForToast("验证码不正确");
			type(bind, R.id.code, code);
			bind.findViewById(R.id.btn_secend_step_done).performClick();
			waitForToast("手机号绑定成功");
			assertTrue(bind.isFinishing());
			assertEquals("13803118888", person(ZHANG).path("tel").asText());

			// The second flow changes the number again through BingPhoneActivity; 13903110002 must
			// already belong to another person in the server data.
			Activity change = Screens.open(BingPhoneActivity.class);
			type(change, R.id.eTxt_binding_phone_phone_num, "13903110002");
			change.findViewById(R.id.btn_first_step_done).performClick();
			waitForToast("该手机号已被其他用户使用");
			type(change, R.id.eTxt_binding_phone_phone_num, "13803117777");
			change.findViewById(R.id.btn_first_step_done).performClick();
			waitForVisible(change, R.id.secend_step_view);
			code = sms("13803117777");
			type(change, R.id.eTxt_binding_phone_auth_code, code + "1");
			change.findViewById(R.id.btn_secend_step_done).performClick();
			// This screen reports the code check in a dialog, not a toast.
			waitForDialog("绑定失败！");
			type(change, R.id.eTxt_binding_phone_auth_code, code);
			change.findViewById(R.id.btn_secend_step_done).performClick();
			waitForDialog("绑定成功！");
			assertEquals("13803117777", person(ZHANG).path("tel").asText());
			// The new number must reach the user stored in the app's context as well as the
			// server.
			assertEquals("13803117777", ContextHelper.fetchUser(change, NMSessionUser.class).getTel());
		} finally {
			// 13803110001 is ZHANG's number in the starting data, as the third test's first fields
			// check shows.
			person(ZHANG).put("tel", "13803110001");
		}
	}

	@Test
	public void cardsAreListedBoundSwitchedAndDeleted() throws Exception {
		// saved is a JSON text snapshot, parsed into a new node in finally, because the steps
		// below change ZHANG's card array in place.
		ObjectNode data = Screens.serve().data();
		ObjectNode bound = (ObjectNode) data.path("boundCards");
		String saved = bound.get(ZHANG).toString();
		try {
			Activity home = Screens.home(ZHANG, "123456");
			home.findViewById(R.id.layout_modify_sbk).performClick();
			// 列表在 onCreate 里请求，onResume 之前到的回答界面不收：打开界面时让替身的回答等一等
			Activity cards;
			synchronized (data) {
				cards = Screens.next(home);
			}
			assertEquals(TiePMActivity.class, cards.getClass());
			final ListView list = (ListView) cards.findViewById(R.id.list_bind_sbks);
			// Two rows: ZHANG's own card, which is also the one in use (正在使用, 我的), and 李秀兰's.
			waitForRows(list, 2);
			assertEquals("李秀兰 正在使用 我的", row(list, 1, R.id.txName) + " " + row(list, 0, R.id.btnChange) + " " + row(list, 0, R.id.btnDelete));

			cards.findViewById(R.id.btn_bind_sbk).performClick();
			assertEquals("请输入社保卡号", ShadowToast.getTextOfLatestToast());
			// An identity number ending in 8 is refused by the app itself. The one ending in 7
			// reaches the server, which compares the card number with that person's stored card
			// number.
			type(cards, R.id.et_sbkh, "A13011004");
			type(cards, R.id.et_idcard, "130110199002141528");
			cards.findViewById(R.id.btn_bind_sbk).performClick();
			assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
			type(cards, R.id.et_idcard, "130110199002141527");
			cards.findViewById(R.id.btn_bind_sbk).performClick();
			waitForToast("社保卡号与身份证号不符");
			type(cards, R.id.et_sbkh, "A13011003");
			cards.findViewById(R.id.btn_bind_sbk).performClick();
			waitForToast("社保卡绑定成功");
			waitForRows(list, 3);
			assertEquals("王丽 A13011003", row(list, 2, R.id.txName) + " " + row(list, 2, R.id.txSbk));
			assertEquals(3, bound.get(ZHANG).size());

			// Buttons are clicked on row views freshly built by the adapter, as in row().
			list.getAdapter().getView(1, null, list).findViewById(R.id.btnChange).performClick();
			waitForToast("社保卡切换成功");
			assertEquals("正在使用 切换", row(list, 1, R.id.btnChange) + " " + row(list, 0, R.id.btnChange));
			UserSession session = Json.decode(ContextHelper.fetchUser(cards, AppUser.class).getRid(), UserSession.class);
			assertEquals("李秀兰", session.getBindUserName());
			assertEquals("1", bound.get(ZHANG).get(1).path("isDefaultSbk").asText());

			// 别处已删掉的卡：替身拒绝，列表照旧
			JsonNode third = ((ArrayNode) bound.get(ZHANG)).remove(2);
			// Row 2's card was just removed from the server list, so the server refuses the delete
			// and the app keeps all three rows.
			list.getAdapter().getView(2, null, list).findViewById(R.id.btnDelete).performClick();
			waitForToast("没有这张社保卡");
			assertEquals(3, list.getAdapter().getCount());
			((ArrayNode) bound.get(ZHANG)).add(third);

			// With the card back at the end, row 2 is neither ZHANG's own card nor the one in use,
			// so the delete succeeds and both counts drop to 2.
			list.getAdapter().getView(2, null, list).findViewById(R.id.btnDelete).performClick();
			waitForToast("社保卡删除成功");
			assertEquals(2, list.getAdapter().getCount());
			assertEquals(2, bound.get(ZHANG).size());

			Activity mail = Screens.open(TieMailActivity.class);
			assertEquals(View.GONE, mail.findViewById(R.id.mail_receive_layout).getVisibility());
			mail.findViewById(R.id.mail_receive_bt).performClick();
			assertEquals(View.VISIBLE, mail.findViewById(R.id.mail_receive_layout).getVisibility());
		} finally {
			bound.put(ZHANG, new ObjectMapper().readTree(saved));
		}
	}

	/**
	 * Polls until the list has an adapter with exactly rows entries; the adapter stays null until
	 * the card list answer arrives, so both checks are needed.
	 */
	private static void waitForRows(final ListView list, final int rows) throws Exception {
		Screens.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getCount() == rows;
			}
		});
	}

	/** 列表第 pos 行里 id 那个控件的文字 */
	private static String row(ListView list, int pos, int id) {
		// A null convertView makes getView build a new row each time, so the text comes from the
		// adapter even if the list was never laid out.
		return ((TextView) list.getAdapter().getView(pos, null, list).findViewById(id)).getText().toString();
	}

	@Test
	public void anEditedNameIsShownOnReturnAndTheRememberedLoginStillWorks() throws Exception {
		ObjectNode data = Screens.serve().data();
		ObjectNode bound = (ObjectNode) data.path("boundCards");
		String saved = bound.get(ZHANG).toString();
		try {
			// The third argument asks the login screen to remember the login, which the relaunch
			// check below depends on.
			Activity home = Screens.next(Screens.login(ZHANG, "123456", true));
			home.findViewById(R.id.img_myInfo).performClick();
			Activity info = Screens.next(home);
			assertEquals(GrzxJbxxActivity.class, info.getClass());
			assertEquals("13803110001 张建国 130110197805122136 A13011001", fields(info));
			info.findViewById(R.id.btn_grzx_grxx_modify).performClick();
			Activity modify = Screens.next(info);
			modify.findViewById(R.id.btn_grzx_grxx_modify_done).performClick();
			assertEquals("您还没有修改用户信息", ShadowToast.getTextOfLatestToast());
			type(modify, R.id.grzx_sfzh, "130110199002141527");
			modify.findViewById(R.id.btn_grzx_grxx_modify_done).performClick();
			waitForToast("身份证号不能修改");
			// 没成功的修改可以原样再提交
			ShadowToast.reset();
			modify.findViewById(R.id.btn_grzx_grxx_modify_done).performClick();
			waitForToast("身份证号不能修改");
			// With the original identity number restored, the server accepts the change if the new
			// account is not another person's tel and the name is not empty.
			type(modify, R.id.grzx_sfzh, ZHANG);
			type(modify, R.id.grzx_xm, "张建军");
			type(modify, R.id.grzx_zh, "13803116666");
			modify.findViewById(R.id.btn_grzx_grxx_modify_done).performClick();
			Screens.waitFor(finishing(modify));
			assertEquals("张建军 13803116666", person(ZHANG).path("name").asText() + " " + person(ZHANG).path("tel").asText());

			// Robolectric does not return results by itself, so the test passes modify's result
			// code to info, and later info's to home, to check that each screen refreshes on
			// return.
			shadowOf(info).receiveResult(modify.getIntent(), shadowOf(modify).getResultCode(), null);
			assertEquals("13803116666 张建军 130110197805122136 A13011001", fields(info));
			info.finish();
			shadowOf(home).receiveResult(info.getIntent(), shadowOf(info).getResultCode(), null);
			assertEquals("欢迎您【张建军】", ((TextView) home.findViewById(R.id.txtV_NM_HOME_TITLE_id)).getText().toString());

			// Relaunching must skip the login screen and go straight to HomePageActivity through
			// the remembered login.
			assertEquals(HomePageActivity.class, Screens.next(Screens.launch()).getClass());

			Activity centre = Screens.open(GrzxHomeActivity.class);
			// Each row of the centre home must open a screen whose texts include the heading at
			// the same index in heads.
			int[] rows = { R.id.grzx_h1, R.id.grzx_h2, R.id.grzx_h3, R.id.grzx_h4 };
			String[] heads = { "用户基本信息", "教育背景", "工作经历", "专业技能" };
			for (int i = 0; i < rows.length; i++) {
				centre.findViewById(rows[i]).performClick();
				assertTrue(Screens.texts(Screens.next(centre)).contains(heads[i]));
			}
		} finally {
			person(ZHANG).put("name", "张建国");
			person(ZHANG).put("tel", "13803110001");
			// The card list is restored too, because the server rewrites ZHANG's own card entry
			// with the edited name and card number.
			bound.put(ZHANG, new ObjectMapper().readTree(saved));
		}
	}

	/**
	 * Condition for Screens.waitFor: true once the activity has called finish().
	 */
	private static Callable<Boolean> finishing(final Activity activity) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return activity.isFinishing();
			}
		};
	}

	/** 个人基本信息界面的账号、姓名、身份证号、社保卡号 */
	private static String fields(Activity info) {
		// Joins the four texts with single spaces and no leading space, e.g. "13803110001 张建国
		// 130110197805122136 A13011001".
		StringBuilder b = new StringBuilder();
		for (int id : new int[] { R.id.grzx_zh, R.id.grzx_xm, R.id.grzx_sfzh, R.id.grzx_sbkh }) {
			b.append(b.length() > 0 ? " " : "").append(((TextView) info.findViewById(id)).getText());
		}
		return b.toString();
	}

}
