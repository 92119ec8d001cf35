package com.neusoft.simobile.ggfw.activities.shbx.yalbx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.AdapterView;

import com.neusoft.simobile.ggfw.Screens;
import com.neusoft.simobile.ggfw.SettingQueryConditionTest;
import com.neusoft.simobile.ggfw.activities.shbx.jgyalbx.JgYalBaseInfoActivity;
import com.neusoft.simobile.ggfw.activities.shbx.jgyalbx.JgYalPaymentDetailActivity;
import com.neusoft.simobile.ggfw.activities.shbx.jgyalbx.JgYalTreatmentAdjustActivity;
import com.neusoft.simobile.ggfw.activities.shbx.jgyalbx.JgYalTreatmentDetailActivity;
import com.neusoft.simobile.ggfw.lq.R;

import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/**
 * 企业养老保险：基本信息、对账单、待遇明细、缴费明细与合计、待遇调整情况；灵活就业人员缴费
 */
@RunWith(RobolectricTestRunner.class)
public class PensionTest {

	private StandInServer server;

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
		chooseYear(account, 2024);
		Screens.waitForText(account, "42629.25");
		assertTrue(Screens.texts(account).contains("个人编号 1301100001 年度 2024 累计储存额 42629.25 累计缴费月数 318 上年末账户累计本息 36200.75 "
				+ "上年末累计缴费月数 300 补缴本金 1520.00 补缴月数 6 本年记账本金 4800.00 本年记账利息 96.50 补缴利息 12.00 本年缴费月数 12"));
		// 没有这一年的对账单：个人编号取自绑定的业务，年度照写，金额都清空
		chooseYear(account, 2023);
		Screens.waitForText(account, "年度 2023");
		assertTrue(Screens.texts(account).contains("个人编号 1301100001 年度 2023 累计储存额 累计缴费月数 上年末账户累计本息"));

		// 缴费明细（没有菜单打开它）：选定时段的行，合计是替身按这些行算的
		Activity payments = Screens.open(YalPaymentDetailActivity.class);
		Activity condition = SettingQueryConditionTest.condition(payments, R.id.pay_query_input);
		SettingQueryConditionTest.range(condition, 2024, 1, 2024, 12);
		SettingQueryConditionTest.returnTo(payments, condition);
		int[] columns = { R.id.pay_fkny, R.id.pay_jflx, R.id.pay_jfjs, R.id.pay_grjfje, R.id.pay_jfbz, R.id.pay_jfys };
		assertEquals("202412 正常缴费 5000.00 1200.00 已到账 1", SettingQueryConditionTest.rows(payments, R.id.list_yalpaymentList, 10, columns).get(0));
		payments.findViewById(R.id.loadMoreButton).performClick();
		assertEquals("202401 正常缴费 5000.00 1200.00 已到账 1", SettingQueryConditionTest.rows(payments, R.id.list_yalpaymentList, 12, columns).get(11));
		assertTrue(sum(payments).endsWith("个人缴费合计 4800.00 实缴月数 12 实缴金额 14400.00 欠费月数 0 欠费金额 0.00"));

		condition = SettingQueryConditionTest.condition(payments, R.id.pay_query_input);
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
		assertEquals("202512 正常缴费 8000.00 1920.00 1280.00 640.00 640.00 已到账 1", SettingQueryConditionTest.rows(payments, R.id.list_yalpaymentList, 10,
				R.id.pay_fkny, R.id.pay_jflx, R.id.pay_jfjs, R.id.pay_yjje, R.id.pay_dwjfje, R.id.pay_grjfje, R.id.pay_hzhje, R.id.pay_jfbz, R.id.pay_jfys).get(0));
		assertTrue(sum(payments).endsWith("单位缴费合计 15360.00 个人缴费合计 7680.00 实缴月数 12 实缴金额 23040.00 欠费月数 0 欠费金额 0.00"));

		Activity adjust = Screens.open(JgYalTreatmentAdjustActivity.class);
		chooseYear(adjust, 2025);
		Screens.waitForText(adjust, "120.00");
		assertTrue(Screens.texts(adjust).contains("个人编号 1301020004 姓名 赵志强 年度 2025 普遍调整 120.00 特殊调整一 0 特殊调整二 40.00 "));
		assertTrue(Screens.texts(adjust).contains("其他调整 10.0 调整后待遇 5600.00"));
	}

	/** 登录后的首页 → 社会保险 → 第 tile 个险种的菜单 */
	static Activity menu(Activity home, int tile) throws Exception {
		Screens.click((AdapterView<?>) home.findViewById(R.id.gd_NM_HOME_content), 5);
		Activity insurances = Screens.next(home);
		Screens.click((AdapterView<?>) insurances.findViewById(R.id.gridview), tile);
		return Screens.next(insurances);
	}

	static Activity item(Activity menu, int i) throws Exception {
		Screens.click((AdapterView<?>) menu.findViewById(R.id.listView), i);
		return Screens.next(menu);
	}

	/** 点年度，在只显示年份的日期框里选 year 并确定 */
	static void chooseYear(Activity screen, int year) {
		screen.findViewById(R.id.pay_query_input).performClick();
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateDate(year, 0, 1);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	/** 列表的缴费合计按钮打开的合计界面上的文字 */
	static String sum(Activity payments) throws Exception {
		payments.findViewById(R.id.sumbtn).performClick();
		final Activity sum = Screens.next(payments);
		Screens.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return SettingQueryConditionTest.text(sum, R.id.sum_qfje).length() > 0;
			}
		});
		return Screens.texts(sum);
	}

}
