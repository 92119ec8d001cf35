/*
 * Robolectric tests for the older personal screens, driven against the StandInServer while logged
 * in through Screens.home as ID: reporting a card lost, changing the card password with SMS codes,
 * the pension account list with its date range, insurance enrolments and the monthly bill. The
 * card test changes the person's stat and the card password in the server data and sets both back
 * in its finally block. The list checks go through rows, which waits for an exact row count and
 * then renders each row to read its visible text. Local input checks are asserted straight away,
 * while server outcomes are awaited through toastIs, dialogTitled and waitShown.
 */
package com.neusoft.simobile.ggfw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.lq.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ObjectNode;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ivy.android.core.context.ContextHelper;
import ivy.android.core.context.data.AppUser;
import standin.StandInServer;

/**
 * 较早的个人界面：社保卡挂失与改密（短信验证码）、养老账户、参保信息与月缴费账单
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest {

	/**
	 * The logged-in person, with login password 123456, phone TEL and card password 111111 before
	 * the test.
	 */
	private static final String ID = "130110197805122136";

	private static final String TEL = "13803110001";

	private StandInServer server;

	@Before
	public void serve() throws Exception {
		server = Screens.serve();
	}

	@Test
	public void aCardIsReportedLostAndItsPasswordChangedWithAnSmsCode() throws Exception {
		Screens.home(ID, "123456");
		// Before the loss report the user's stat equals the app's normal card state string.
		assertEquals(Screens.app().getString(R.string.cardstate_nomal), stat());
		JsonNode person = null;
		// Keeps the last people node whose idcard equals ID; the live node is read for stat and
		// reset in finally.
		for (JsonNode p : server.data().path("people")) {
			person = ID.equals(p.path("idcard").asText()) ? p : person;
		}
		try {
			Activity lost = Screens.open(ReportingLostCardActivity.class);
			// The phone field is filled in from the logged-in user.
			assertEquals(TEL, text(lost, R.id.eTxt_reporting_lost_phone_num));
			lost.findViewById(R.id.btn_first_step_done).performClick();
			waitShown(lost, R.id.secend_step_view);
			// The code the server sent is read from its sms map, keyed by phone.
			String code = server.data().path("sms").path(TEL).asText();
			lost.findViewById(R.id.btn_secend_step_done).performClick();
			// An empty code is refused on the device, so the toast is there without waiting.
			assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
			// wrong always returns a different six-digit code, so this attempt must fail.
			enter(lost, R.id.eTxt_reporting_lost_card_auth_code, wrong(code));
			lost.findViewById(R.id.btn_secend_step_done).performClick();
			Screens.waitFor(dialogTitled("挂失失败！"));
			enter(lost, R.id.eTxt_reporting_lost_card_auth_code, code);
			lost.findViewById(R.id.btn_secend_step_done).performClick();
			Screens.waitFor(dialogTitled("挂失成功！"));
			// The loss changes both the server's record and the user stored on the device.
			assertEquals("挂失", person.path("stat").asText());
			assertEquals("挂失", stat());

			Activity wrongPhone = Screens.open(ResetSiCardPasswordActivity.class);
			enter(wrongPhone, R.id.eTxt_reporting_lost_phone_num, "13800000000");
			wrongPhone.findViewById(R.id.btn_first_step_done).performClick();
			Screens.waitFor(toastIs("手机号码与预留的手机号码不一致"));
			// 挂失后存回的用户仍带手机号和身份证号,填好的号码被接受
			Activity reset = Screens.open(ResetSiCardPasswordActivity.class);
			// After the loss the user stored on the device still has the phone and id, so both
			// fields come prefilled.
			assertEquals(TEL + " " + ID, text(reset, R.id.eTxt_reporting_lost_phone_num) + " " + text(reset, R.id.eTxt_reset_si_card_password_id));
			reset.findViewById(R.id.btn_first_step_done).performClick();
			waitShown(reset, R.id.secend_step_view);
			enter(reset, R.id.eTxt_reset_si_card_password_auth_code, server.data().path("sms").path(TEL).asText());
			// Each row is old, new and confirm. The first fails on a 5-digit new password, the
			// second on a confirm that differs, and both are checked locally before any request.
			String[][] tries = { { "111111", "12345", "12345" }, { "111111", "654321", "654320" } };
			String[] says = { "新密码必须是6位数字！", "确认密码输入有误！" };
			for (int i = 0; i < tries.length; i++) {
				changePassword(reset, tries[i]);
				assertEquals(says[i], ShadowToast.getTextOfLatestToast());
			}
			// 000000 is not the current card password, so the server rejects the change, while
			// 111111 succeeds.
			changePassword(reset, new String[] { "000000", "654321", "654321" });
			Screens.waitFor(dialogTitled("修改失败！"));
			changePassword(reset, new String[] { "111111", "654321", "654321" });
			Screens.waitFor(dialogTitled("修改成功！"));
			assertEquals("654321", server.data().path("cardPasswords").path(ID).asText());
		} finally {
			((ObjectNode) person).put("stat", "正常");
			((ObjectNode) server.data().path("cardPasswords")).put(ID, "111111");
		}
	}

	@Test
	public void pensionAccountEnrolmentsAndMonthlyBillShowThePersonsOwnRowsForThePeriod() throws Exception {
		Screens.home(ID, "123456");
		Activity pension = Screens.open(PensionAccountActivity.class);
		ListView accounts = (ListView) pension.findViewById(R.id.listView_nm_medic_query_page);
		// Waits for exactly four account rows and checks that the newest comes first.
		assertEquals("2024-01 720.00 360.00", rows(accounts, 4).get(0));
		pension.findViewById(R.id.eTxt_NM_query_input_main).performClick();
		Activity setting = Screens.next(pension);
		assertEquals(SettingQueryConditionActivity.class, setting.getClass());
		// Row 3 of the condition list opens the date range dialog.
		Screens.click((ListView) setting.findViewById(R.id.listView1), 3);
		Dialog range = ShadowDialog.getLatestDialog();
		((DatePicker) range.findViewById(R.id.dPicker_start)).updateDate(2024, 1, 1);
		((DatePicker) range.findViewById(R.id.dPicker_end)).updateDate(2024, 2, 1);
		// The OK button is driven with a raw ACTION_UP touch event instead of a click.
		range.findViewById(R.id.btn_query_condition_ok).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		// Robolectric does not deliver activity results by itself, so the setting screen's result
		// is handed to the pension screen here. DatePicker months count from 0, so indexes 1 and 2
		// give the range 202402 至 202403.
		shadowOf(pension).receiveResult(setting.getIntent(), Activity.RESULT_OK, shadowOf(setting).getResultIntent());
		assertEquals("2024-02 720.00 360.00", rows(accounts, 2).get(0));
		assertEquals("202402 至 202403", text(pension, R.id.eTxt_NM_query_input_main));
		// Row 1 opens the account detail for that month.
		Screens.click(accounts, 1);
		Activity account = Screens.next(pension);
		assertTrue(Screens.texts(account).contains("记账年月 2024-03 费款所属期 2024-02 缴费单位 13010001 缴费基数 4800元"));
		assertTrue(Screens.texts(account), Screens.texts(account).contains("统筹结算 1728.00元"));

		Activity insurances = Screens.open(PersonalInsuInfoActivity.class);
		ListView enrolments = (ListView) insurances.findViewById(R.id.listView);
		assertEquals("企业职工基本养老保险 鹿泉区恒达机械有限公司 参保缴费", rows(enrolments, 5).get(0));
		Screens.click(enrolments, 2);
		assertTrue(Screens.texts(Screens.next(insurances))
				.contains("参保险种 失业保险 参保单位 鹿泉区恒达机械有限公司 参保状态 参保缴费 参保日期 1998-07-01 所属地区 鹿泉区 经办机构 鹿泉区社会保险事业管理局"));

		final Activity bill = Screens.open(PersonalMonthlyPaymentDetailsActivity.class);
		// Month index 3 is April, so the bill and the condition text show 202404.
		chooseMonth(2024, 3);
		List<String> bills = rows((ListView) bill.findViewById(R.id.listV), 2);
		assertEquals("险种 城镇职工基本医疗保险 账单月份 2024年04月 缴费状态 欠费 缴费基数 4800 缴费合计 432.00 单位缴费 336.00 个人缴费 96.00", bills.get(1));
		assertEquals("202404", text(bill, R.id.txtV_setting_query_condition));
		bill.findViewById(R.id.txtV_setting_query_condition).performClick();
		// A month with no bills shows the no-data view and hides the list.
		chooseMonth(2023, 0);
		waitShown(bill, R.id.viewNoData);
		assertEquals(View.GONE, bill.findViewById(R.id.listV).getVisibility());
	}

	/** 在月账单的选月对话框里选年月（月从 0 起）并确定 */
	private static void chooseMonth(int year, int month) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		((DatePicker) dialog.findViewById(R.id.dataPicker)).updateDate(year, month, 1);
		dialog.findViewById(R.id.btn_query_condition_ok).performClick();
	}

	/**
	 * Fills the old, new and confirm fields in that order and submits the second step.
	 */
	private static void changePassword(Activity reset, String[] oldNewConfirm) {
		enter(reset, R.id.eTxt_reset_si_card_password_old_pw, oldNewConfirm[0]);
		enter(reset, R.id.eTxt_reset_si_card_password_new_pw, oldNewConfirm[1]);
		enter(reset, R.id.eTxt_reset_si_card_password_new_confirm_pw, oldNewConfirm[2]);
		reset.findViewById(R.id.btn_secend_step_done).performClick();
	}

	private static String stat() {
		// Reads the stat of the user that the app stored in its context, not the server's copy.
		return ContextHelper.fetchUser(Screens.app(), AppUser.class).getStat();
	}

	private static String wrong(String code) {
		// Returns 000001 only when the real code is 000000, so the result never equals the code.
		return "000000".equals(code) ? "000001" : "000000";
	}

	private static void enter(Activity a, int id, String value) {
		((EditText) a.findViewById(id)).setText(value);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void waitShown(final Activity a, final int id) throws Exception {
		Screens.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return a.findViewById(id).getVisibility() == View.VISIBLE;
			}
		});
	}

	private static Callable<Boolean> toastIs(final String text) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		};
	}

	private static Callable<Boolean> dialogTitled(final String title) {
		return new Callable<Boolean>() {
			public Boolean call() {
				AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
				// String.valueOf turns a null title into "null" instead of throwing, so the check
				// just stays false.
				return d != null && d.isShowing() && title.equals(String.valueOf(shadowOf(d).getTitle()));
			}
		};
	}

	/** 等到列表有 n 行，返回各行看得见的文字 */
	private static List<String> rows(final ListView list, final int n) throws Exception {
		Screens.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Waits for the exact count n, because the adapter can be empty or partly filled
				// while data loads.
				return list.getAdapter() != null && list.getAdapter().getCount() == n;
			}
		});
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < n; i++) {
			StringBuilder buf = new StringBuilder();
			// getView with no view to reuse builds a fresh row, and Screens.collect appends the
			// text it shows.
			Screens.collect(list.getAdapter().getView(i, null, list), buf);
			rows.add(buf.toString().trim());
		}
		return rows;
	}

}
