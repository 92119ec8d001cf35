/*
 * Robolectric tests for the enterprise and government pension screens and the flexible-worker
 * payment screen. They are driven through the home grid, SettingQueryConditionTest's period
 * helpers and a year-only date picker. The payment test runs a full round trip: save a chosen
 * payment, press pay, capture the form the web screen posts, send it to the payment service over
 * HTTP, answer the online-payment dialog, then check the reopened screen. PostingWebView is
 * installed as a shadow through @Config so WebView.postUrl records its address and body. payAt
 * stores the dialog that answer later clicks, so payAt must run first.
 */
package com.neusoft.simobile.ggfw.activities.shbx.yalbx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.neusoft.simobile.ggfw.Screens;
import com.neusoft.simobile.ggfw.SettingQueryConditionTest;
import com.neusoft.simobile.ggfw.activities.shbx.jgyalbx.JgYalBaseInfoActivity;
import com.neusoft.simobile.ggfw.activities.shbx.jgyalbx.JgYalPaymentDetailActivity;
import com.neusoft.simobile.ggfw.activities.shbx.jgyalbx.JgYalTreatmentAdjustActivity;
import com.neusoft.simobile.ggfw.activities.shbx.jgyalbx.JgYalTreatmentDetailActivity;
import com.neusoft.simobile.ggfw.lq.R;

import ivy.android.core.view.INetworkView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.codehaus.jackson.node.ObjectNode;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import standin.StandInServer;

/**
 * 企业养老保险：基本信息、对账单、待遇明细、缴费明细与合计、待遇调整情况；灵活就业人员缴费
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PensionTest.PostingWebView.class)
public class PensionTest {

	/**
	 * Kept from Screens.serve so tests can edit the server's data tree, such as marking an order
	 * paid or blanking phone numbers.
	 */
	private StandInServer server;

	/** 点缴费时弹出的"在线支付"框 */
	private AlertDialog online;

	@Before
	public void serve() throws Exception {
		server = Screens.serve();
	}

	@Test
	public void anInsuredSeesHisEnrolmentHisYearlyStatementAndHisContributions() throws Exception {
		Activity menu = menu(Screens.home("130110197805122136", "123456"), 0);
		Activity info = item(menu, 0);
		assertEquals(YalPaymentBaseInfoActivity.class, info.getClass());
		Screens.waitForText(info, "在职");
		assertTrue(Screens.texts(info).contains("基本信息 个人编号 1301100001 参保日期 19980701 参保状态 参保缴费 单位编号 13010001 单位名称 鹿泉区恒达机械有限公司 离退休状态 在职"));

		Activity account = item(menu, 1);
		assertEquals(YalPersonalAccountActivity.class, account.getClass());
		// chooseYear clicks pay_query_input, so the statement screen must use that id for its year
		// field.
		chooseYear(account, 2024);
		Screens.waitForText(account, "42629.25");
		assertTrue(Screens.texts(account).contains("个人编号 1301100001 年度 2024 累计储存额 42629.25 累计缴费月数 318 上年末账户累计本息 36200.75 "
				+ "上年末累计缴费月数 300 补缴本金 1520.00 补缴月数 6 本年记账本金 4800.00 本年记账利息 96.50 补缴利息 12.00 本年缴费月数 12"));
		// 没有这一年的对账单：个人编号取自绑定的业务，年度照写，金额都清空
		chooseYear(account, 2023);
		Screens.waitForText(account, "年度 2023");
		// The labels follow one another with no values between them, which shows the amounts were
		// cleared rather than kept from the earlier year.
		assertTrue(Screens.texts(account).contains("个人编号 1301100001 年度 2023 累计储存额 累计缴费月数 上年末账户累计本息"));

		// 缴费明细（没有菜单打开它）：选定时段的行，合计是替身按这些行算的
		Activity payments = Screens.open(YalPaymentDetailActivity.class);
		Activity condition = SettingQueryConditionTest.condition(payments, R.id.pay_query_input);
		SettingQueryConditionTest.range(condition, 2024, 1, 2024, 12);
		SettingQueryConditionTest.returnTo(payments, condition);
		// Fields are joined in this column order to form each row string, so reordering the array
		// changes the expected text.
		int[] columns = { R.id.pay_fkny, R.id.pay_jflx, R.id.pay_jfjs, R.id.pay_grjfje, R.id.pay_jfbz, R.id.pay_jfys };
		assertEquals("202412 正常应缴 5000.00 1200.00 已到账 1", SettingQueryConditionTest.rows(payments, R.id.list_yalpaymentList, 10, columns).get(0));
		// Load more brings the last two months, putting the oldest at index 11.
		payments.findViewById(R.id.loadMoreButton).performClick();
		assertEquals("202401 正常应缴 5000.00 1200.00 已到账 1", SettingQueryConditionTest.rows(payments, R.id.list_yalpaymentList, 12, columns).get(11));
		// The totals are read after the range is set, so they cover the same twelve months as the
		// rows.
		assertTrue(sum(payments).endsWith("个人缴费合计 4800.00 实缴月数 12 实缴金额 14400.00 欠费月数 0 欠费金额 0.00"));

		condition = SettingQueryConditionTest.condition(payments, R.id.pay_query_input);
		// A second range on the same screen must replace the rows: three rows, two in arrears,
		// with matching totals.
		SettingQueryConditionTest.range(condition, 2025, 4, 2025, 12);
		SettingQueryConditionTest.returnTo(payments, condition);
		assertEquals(Arrays.asList("202506 欠费", "202505 欠费", "202504 已到账"),
				SettingQueryConditionTest.rows(payments, R.id.list_yalpaymentList, 3, R.id.pay_fkny, R.id.pay_jfbz));
		assertTrue(sum(payments).endsWith("个人缴费合计 400.00 实缴月数 1 实缴金额 1200.00 欠费月数 2 欠费金额 2400.00"));
	}

	@Test
	public void aRetireeSeesHisBenefitRowsAndHisYearlyAdjustment() throws Exception {
		Activity benefits = item(menu(Screens.home("130185196508230022", "654321"), 0), 2);
		Activity condition = SettingQueryConditionTest.condition(benefits, R.id.query_input);
		// A one-month range gives exactly one benefit row.
		SettingQueryConditionTest.range(condition, 2025, 3, 2025, 3);
		SettingQueryConditionTest.returnTo(benefits, condition);
		assertEquals(Arrays.asList("1301850002 202503 3250.00 鹿泉区社会保险事业管理所 6217000130000000002 3100.00 0.00 150.00"),
				SettingQueryConditionTest.rows(benefits, R.id.list_yaltreatmentList, 1, R.id.grbh, R.id.jsq, R.id.dyje, R.id.ffjg, R.id.yhzh,
						R.id.jbylj, R.id.bfje, R.id.yeybt));

		// 待遇调整情况（没有菜单打开它）：默认去年，没有记录时姓名取自会话
		Activity adjust = Screens.open(YalTreatmentAdjustActivity.class);
		Screens.waitForText(adjust, "姓名 李秀兰");
		chooseYear(adjust, 2024);
		Screens.waitForText(adjust, "85.00");
		assertTrue(Screens.texts(adjust).contains("个人编号 1301850002 姓名 李秀兰 年度 2024 普遍调整 85.00 特殊调整一 30.00 特殊调整二 0 "));
		assertTrue(Screens.texts(adjust).contains("其他调整 7.5 调整后待遇 3250.00"));
	}

	@Test
	public void aCivilServantSeesHisGovernmentPensionRecords() throws Exception {
		Activity menu = menu(Screens.home("130102198107150011", "zzq888"), 0);
		Activity info = item(menu, 0);
		assertEquals(JgYalBaseInfoActivity.class, info.getClass());
		Screens.waitForText(info, "在职");
		assertTrue(Screens.texts(info).contains("个人编号 1301020004 参保日期 20030901 参保状态 参保缴费 单位编号 13010004 单位名称 石家庄市长安区人民政府"));

		Activity account = item(menu, 1);
		chooseYear(account, 2025);
		Screens.waitForText(account, "JS2025001");
		assertTrue(Screens.texts(account).contains("个人编号 1301020004 年度 2025 上年末累计缴费月数 120 上年末累计缴费基数 8000.00 上年末账户累计本息 20500.0 "
				+ "补缴本金 0.0 补缴月数 0 补缴缴费基数 0 本年记账本金 7680.0 本年记账利息 150.25 补缴利息 0.0 本年缴费月数 12 结算号 JS2025001"));
		// 企业养老的对账单：他没有企业养老的绑定，个人编号空着，年度照写
		Activity enterprise = Screens.open(YalPersonalAccountActivity.class);
		// This person has no enterprise pension binding, so the blank number follows from the
		// bindings, not from a failed query.
		chooseYear(enterprise, 2024);
		Screens.waitForText(enterprise, "年度 2024");
		assertTrue(Screens.texts(enterprise).contains("个人编号 年度 2024 累计储存额"));

		// 待遇明细：发放机构按发放机构代码显示；没有丧葬费等项的行打开明细时这些项为 0.00
		Activity benefits = item(menu, 2);
		assertEquals(JgYalTreatmentDetailActivity.class, benefits.getClass());
		Activity condition = SettingQueryConditionTest.condition(benefits, R.id.query_input);
		SettingQueryConditionTest.range(condition, 2025, 1, 2025, 12);
		SettingQueryConditionTest.returnTo(benefits, condition);
		assertEquals("1301020004 机关事业单位养老保险 202503 已发放 5600.00 石家庄市机关事业单位社会保险事业管理中心",
				SettingQueryConditionTest.rows(benefits, R.id.list_yaltreatmentList, 3, R.id.grbh, R.id.xzlx, R.id.jsq, R.id.ffzt, R.id.dyje, R.id.ffjg).get(0));
		Screens.click((AdapterView<?>) benefits.findViewById(R.id.list_yaltreatmentList), 0);
		Activity detail = Screens.next(benefits);
		assertEquals(YalDymxActivity.class, detail.getClass());
		assertTrue(Screens.texts(detail).contains("个人编号 1301020004 基本养老金 5200.00 补发金额 200.00 退发金额 0.00 取暖费 0.00 医疗补贴 200.00 "
				+ "护理费 0.00 建国前老工人补贴 0.00 丧葬费 0.00 支付合计 5600.00"));

		// 缴费明细与合计、待遇调整情况（没有菜单打开它们）
		Activity payments = Screens.open(JgYalPaymentDetailActivity.class);
		condition = SettingQueryConditionTest.condition(payments, R.id.pay_query_input);
		SettingQueryConditionTest.range(condition, 2025, 1, 2025, 12);
		SettingQueryConditionTest.returnTo(payments, condition);
		// Nine columns are read per row, including the employer and personal parts.
		assertEquals("202512 正常应缴 8000.00 1920.00 1280.00 640.00 640.00 已到账 1", SettingQueryConditionTest.rows(payments, R.id.list_yalpaymentList, 10,
				R.id.pay_fkny, R.id.pay_jflx, R.id.pay_jfjs, R.id.pay_yjje, R.id.pay_dwjfje, R.id.pay_grjfje, R.id.pay_hzhje, R.id.pay_jfbz, R.id.pay_jfys).get(0));
		assertTrue(sum(payments).endsWith("单位缴费合计 15360.00 个人缴费合计 7680.00 实缴月数 12 实缴金额 23040.00 欠费月数 0 欠费金额 0.00"));

		Activity adjust = Screens.open(JgYalTreatmentAdjustActivity.class);
		chooseYear(adjust, 2025);
		Screens.waitForText(adjust, "120.00");
		assertTrue(Screens.texts(adjust).contains("个人编号 1301020004 姓名 赵志强 年度 2025 普遍调整 120.00 特殊调整一 0 特殊调整二 40.00 "));
		assertTrue(Screens.texts(adjust).contains("其他调整 10.0 调整后待遇 5600.00"));
	}

	@Test
	public void aFlexibleWorkerSavesAPaymentAndPaysItOnlyWhenTheBillingServiceSaysPaid() throws Exception {
		// Login only; the pay screen is opened directly afterwards.
		Screens.home("130110197805122136", "123456");
		Activity pay = Screens.open(YalLHJYActivity.class);
		Screens.waitForText(pay, "未核对");
		Screens.waitFor(settled(pay));
		assertTrue(Screens.texts(pay).contains("姓名 张建国 身份证号 130110197805122136 缴费开始年月 202601 缴费截止年月 202601"));
		// Saving before a tier is chosen only shows a toast.
		pay.findViewById(R.id.saveBtn).performClick();
		assertEquals("请选择缴费档次", ShadowToast.getTextOfLatestToast());

		// 选 202603 至 202605、100% 档：基数与金额由替身按档次和月数算出
		((Spinner) pay.findViewById(R.id.lhjf_jfksny)).setSelection(2, false);
		// Changing the start month clears the check status. Waiting for the empty text makes sure
		// that reset happened before the end month changes.
		Screens.waitFor(shows(pay, R.id.lhjf_hdzt, ""));
		((Spinner) pay.findViewById(R.id.lhjf_jfjzny)).setSelection(4, false);
		// The end month change starts a new check, shown as unchecked again.
		Screens.waitFor(shows(pay, R.id.lhjf_hdzt, "未核对"));
		Screens.waitFor(settled(pay));
		RadioGroup tiers = (RadioGroup) pay.findViewById(R.id.radioGroup);
		// The regex keeps only the text between the tier label and the base label, so the five
		// tier buttons are read in order.
		assertEquals("60% 100% 150% 200% 300%", Screens.texts(pay).replaceAll(".*缴费档次 (.*) 缴费基数.*", "$1"));
		// Child 1 is the 100% tier.
		tiers.getChildAt(1).performClick();
		Screens.waitForText(pay, "3600.00");
		Screens.waitFor(settled(pay));
		assertTrue(Screens.texts(pay).contains("缴费基数 6000.00 缴费金额 3600.00"));
		// Pay stays disabled until the record is saved.
		assertFalse(pay.findViewById(R.id.jfBtn).isEnabled());
		pay.findViewById(R.id.saveBtn).performClick();
		Screens.waitFor(toast("保存成功，流水号 1301100001001"));

		// 保存后界面重开：这段的记录已存，可以缴费
		pay = Screens.next(pay);
		// The reopened screen has loaded the saved record once its serial number shows.
		Screens.waitFor(shows(pay, R.id.lhjf_jllsh, "1301100001001"));
		Screens.waitFor(settled(pay));
		assertTrue(Screens.texts(pay).contains("缴费开始年月 202603 缴费截止年月 202605"));
		assertTrue(pay.findViewById(R.id.jfBtn).isEnabled());

		// 支付页：表单交给支付平台；它回答未支付，重开的界面仍可缴费
		String[] post = payAt(pay);
		// The web screen must post to the payment service's apply address.
		assertEquals("http://127.0.0.1:28080/payproxy/app/pay/apply.do", post[0]);
		// read sends the captured form and returns the page, which reports unpaid at this point.
		assertTrue(read(post).contains("金额 3600.00 元</p><p>未支付"));
		// The positive button reopens the pay screen; with the order unpaid, pay stays enabled and
		// no paid months are listed.
		pay = answer(pay, DialogInterface.BUTTON_POSITIVE);
		Screens.waitFor(shows(pay, R.id.lhjf_jllsh, "1301100001001"));
		Screens.waitFor(settled(pay));
		assertTrue(pay.findViewById(R.id.jfBtn).isEnabled());
		assertFalse(Screens.texts(pay).contains("已缴费月份"));

		// 只有测试自己把订单改成已付，支付平台才回答已支付
		post = payAt(pay);
		((ObjectNode) server.data().path("pension").path("orders").path("LHJY1301100001001")).put("paid", true);
		// The order is flagged paid after the form is captured but before it is posted, so the
		// service's answer reflects the flag.
		assertTrue(read(post).contains("已支付"));
		pay = answer(pay, DialogInterface.BUTTON_POSITIVE);
		// Once paid, the screen lists the paid months and disables both buttons.
		Screens.waitForText(pay, "您今年已缴费月份是：202603,202604,202605 你选择的缴费年月已经缴费成功，请选择未缴费月份进行缴费！");
		assertFalse(pay.findViewById(R.id.jfBtn).isEnabled());
		assertFalse(pay.findViewById(R.id.saveBtn).isEnabled());
	}

	@Test
	public void withoutAPhoneNumberTheFlexibleWorkerCannotPay() throws Exception {
		// 张建国没有办公电话与手机
		ObjectNode contact = (ObjectNode) server.data().path("people").path(0).path("ae06DTO");
		// The original values are kept because the data tree is edited in place and must be put
		// back afterwards.
		String phone = contact.path("aae005").asText();
		String mobile = contact.path("bae017").asText();
		contact.put("aae005", "");
		contact.put("bae017", "");
		// The finally block restores the numbers even when an assertion fails.
		try {
			Screens.home("130110197805122136", "123456");
			Activity pay = Screens.open(YalLHJYActivity.class);
			// Polls until the latest dialog is a showing AlertDialog, the warning about the
			// missing contact number.
			Screens.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					Dialog d = ShadowDialog.getLatestDialog();
					return d instanceof AlertDialog && d.isShowing();
				}
			});
			assertEquals("请在【个人信息查询】->【修改个人信息】中填入您的联系电话，待审核通过后才能进行缴费。",
					shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
			assertFalse(pay.findViewById(R.id.saveBtn).isEnabled());
			assertFalse(tiers(pay).getChildAt(1).isEnabled());
		} finally {
			contact.put("aae005", phone);
			contact.put("bae017", mobile);
		}
	}

	/** 登录后的首页 → 社会保险 → 第 tile 个险种的菜单 */
	public static Activity menu(Activity home, int tile) throws Exception {
		// Position 5 of the home grid opens the insurance grid. Unlike InsuranceTest.menu, tile
		// here selects an insurance by position, not by label.
		Screens.click((AdapterView<?>) home.findViewById(R.id.gd_NM_HOME_content), 5);
		Activity insurances = Screens.next(home);
		Screens.click((AdapterView<?>) insurances.findViewById(R.id.gridview), tile);
		return Screens.next(insurances);
	}

	public static Activity item(Activity menu, int i) throws Exception {
		Screens.click((AdapterView<?>) menu.findViewById(R.id.listView), i);
		return Screens.next(menu);
	}

	/** 点年度，在只显示年份的日期框里选 year 并确定 */
	public static void chooseYear(Activity screen, int year) {
		// The click must show a DatePickerDialog as the latest dialog; the date is set to January
		// 1 of year, so only the year varies.
		screen.findViewById(R.id.pay_query_input).performClick();
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateDate(year, 0, 1);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	/** 列表的缴费合计按钮打开的合计界面上的文字 */
	static String sum(Activity payments) throws Exception {
		payments.findViewById(R.id.sumbtn).performClick();
		final Activity sum = Screens.next(payments);
		// Waits for the arrears amount to appear before reading the whole sum screen's text.
		Screens.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return SettingQueryConditionTest.text(sum, R.id.sum_qfje).length() > 0;
			}
		});
		return Screens.texts(sum);
	}

	static RadioGroup tiers(Activity pay) {
		return (RadioGroup) pay.findViewById(R.id.radioGroup);
	}

	/** 点缴费：打开的支付界面向支付平台提交的地址与表单 */
	String[] payAt(Activity pay) throws Exception {
		// The dialog is taken right after the click and kept in online for answer; the web screen
		// is the screen Screens.next returns.
		pay.findViewById(R.id.jfBtn).performClick();
		online = (AlertDialog) ShadowDialog.getLatestDialog();
		final Activity web = Screens.next(pay);
		assertEquals(YalLHJYWebActivity.class, web.getClass());
		final WebView view = (WebView) web.findViewById(R.id.webview);
		// url stays null until postUrl runs, so this waits until the form has been posted.
		Screens.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return Shadow.<PostingWebView> extract(view).url != null;
			}
		});
		PostingWebView posted = Shadow.extract(view);
		// The body is decoded as UTF-8, the same charset read uses to resend it.
		return new String[] { posted.url, new String(posted.body, "UTF-8") };
	}

	/** 像浏览器一样把表单提交给支付平台，返回它的页面 */
	static String read(String[] post) throws Exception {
		// The request is a POST because setDoOutput is true and a body is written. The \A
		// delimiter makes the scanner return the whole response as one token.
		HttpURLConnection c = (HttpURLConnection) new URL(post[0]).openConnection();
		c.setDoOutput(true);
		c.getOutputStream().write(post[1].getBytes("UTF-8"));
		Scanner in = new Scanner(c.getInputStream(), "UTF-8");
		try {
			return in.useDelimiter("\\A").next();
		} finally {
			in.close();
		}
	}

	/** 在"在线支付"框里点 which，界面重开 */
	Activity answer(Activity pay, int which) throws Exception {
		// online is set only by payAt, so payAt must have run before this.
		online.getButton(which).performClick();
		return Screens.next(pay);
	}

	static Callable<Boolean> toast(final String text) {
		return new Callable<Boolean>() {
			public Boolean call() {
				// Compares with the latest toast only, so an earlier matching toast is not enough.
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		};
	}

	/** 界面没有在途的请求（应用一次只发一个请求，在途时新的请求不发） */
	static Callable<Boolean> settled(final Activity a) {
		return new Callable<Boolean>() {
			public Boolean call() {
				// The screen must implement INetworkView, or the cast fails.
				return !((INetworkView) a).getNetworking();
			}
		};
	}

	static Callable<Boolean> shows(final Activity a, final int id, final String text) {
		return new Callable<Boolean>() {
			public Boolean call() {
				// The match is exact, so an empty string checks that a field was cleared.
				return SettingQueryConditionTest.text(a, id).equals(text);
			}
		};
	}

	/** 支付界面的 WebView：记下它 postUrl 的地址与表单（Robolectric 的 WebView 不发请求） */
	@Implements(WebView.class)
	public static class PostingWebView extends ShadowWebView {

		/**
		 * Null until postUrl runs; payAt polls it.
		 */
		String url;

		byte[] body;

		@Implementation
		protected void postUrl(String url, byte[] body) {
			this.url = url;
			this.body = body;
		}

	}

}
