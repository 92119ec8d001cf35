/*
 * Drives the medical-insurance screens under Robolectric against the server that Screens.serve()
 * starts before each test, and checks what each screen shows for a given login. PensionTest's
 * menu, item and chooseYear helpers open entries of the medical menu. SettingQueryConditionTest
 * opens the query-condition screen, hands it back to the list and reads rows as joined column
 * texts. The local range and search helpers wrap that condition round trip, and step reads a text
 * color so the claims check can tell a highlighted approval step from a gray one. The first test
 * opens every item from one menu activity.
 */
package com.neusoft.simobile.ggfw.activities.shbx.ylbx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.neusoft.simobile.ggfw.activities.shbx.yalbx.PensionTest.chooseYear;
import static com.neusoft.simobile.ggfw.activities.shbx.yalbx.PensionTest.item;
import static com.neusoft.simobile.ggfw.activities.shbx.yalbx.PensionTest.menu;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.Screens;
import com.neusoft.simobile.ggfw.SettingQueryConditionTest;
import com.neusoft.simobile.ggfw.activities.fwjg.QueryConditionActivity;
import com.neusoft.simobile.ggfw.lq.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 医疗保险：基本信息、医疗账户、门诊统筹、慢性病备案、缴费明细、账户消费明细、报销信息；没有菜单打开的公务员补助缴费、慢性病审批与医保状态
 */
@RunWith(RobolectricTestRunner.class)
public class MedicalTest {

	/**
	 * Column ids of a payment-detail row. The expected row strings join these texts in this order,
	 * so "202512 ..." is the pay_fkssq text.
	 */
	private static final int[] PAYMENT = { R.id.pay_fkssq, R.id.pay_jfjs, R.id.pay_hzhje, R.id.pay_grjf, R.id.pay_dwjf, R.id.pay_jfbz };

	@Before
	public void serve() throws Exception {
		// Starts the server each test talks to; the returned server is not kept because nothing
		// here stops or inspects it.
		Screens.serve();
	}

	@Test
	public void anInsuredSeesHisMedicalRecordsForTheChosenYearOrPeriod() throws Exception {
		// Logs in as the first insured person and opens menu entry 1; its items 0 to 6 are opened
		// in turn below.
		Activity menu = menu(Screens.home("130110197805122136", "123456"), 1);
		Activity info = item(menu, 0);
		assertEquals(YlbxBaseInfoActivity.class, info.getClass());
		// Data arrives asynchronously, so waiting for the last field keeps the contains check from
		// reading a half-filled screen.
		Screens.waitForText(info, "门诊定点名称 鹿泉区人民医院");
		assertTrue(Screens.texts(info).contains("个人编号 1301100001 参保日期 19980701 参保状态 参保缴费 单位编号 13010001 "
				+ "单位名称 鹿泉区恒达机械有限公司 离退休状态 在职 门诊定点编码 1301001"));

		// 医疗账户：所选年度的；没有这一年的记录时金额清空
		Activity account = item(menu, 1);
		// Choosing a year reloads the screen; waiting for the balance text keeps the check from
		// reading the previous year.
		chooseYear(account, 2025);
		Screens.waitForText(account, "3265.40");
		assertTrue(Screens.texts(account).contains("年度 2025 账户余额 3265.40 累计交存 2640.00 累计划转 1920.00 累计统筹基金支出 1294.60"));
		chooseYear(account, 2023);
		Screens.waitForText(account, "年度 2023");
		// With no record for 2023 the four amount fields are blank, so the joined text ends with
		// the bare labels.
		assertTrue(Screens.texts(account).endsWith("年度 2023 账户余额 累计交存 累计划转 累计统筹基金支出"));

		// 门诊统筹与慢性病备案：条件界面的医疗机构名称、经办机构进入请求
		Activity pooling = item(menu, 2);
		assertTrue(Screens.texts(pooling).contains("门诊统筹信息"));
		int[] pool = { R.id.akb072, R.id.akb073, R.id.akb074, R.id.akb075, R.id.akb076, R.id.akb077, R.id.akb078 };
		// Waits for the unfiltered 2 rows first, so the single row after the search shows the
		// condition narrowed the list.
		SettingQueryConditionTest.rows(pooling, R.id.list_ylmedicalinstitutionList, 2, pool);
		Activity condition = SettingQueryConditionTest.condition(pooling, R.id.pay_query_input);
		((EditText) condition.findViewById(R.id.query_input)).setText("人民医院");
		// Only the hospital matching "人民医院" remains after the name condition is returned.
		search(pooling, condition);
		assertEquals(Arrays.asList("2025 鹿泉区人民医院 20250101 20251231 1500.00 420.00 1080.00"),
				SettingQueryConditionTest.rows(pooling, R.id.list_ylmedicalinstitutionList, 1, pool));

		// 加载更多后再定条件，列表换成条件的第一页，不接在后面
		Activity chronic = item(menu, 3);
		assertEquals("高血压 鹿泉区人民医院 20250301 20260228 有效", SettingQueryConditionTest.rows(chronic,
				R.id.list_ylmedicalinstitutionList, 10, R.id.akb081, R.id.akb082, R.id.akb083, R.id.akb084, R.id.akb085).get(0));
		// Loading more gives 11 rows: the first page of 10 plus one.
		chronic.findViewById(R.id.loadMoreButton).performClick();
		assertEquals("冠心病 20150301", SettingQueryConditionTest.rows(chronic, R.id.list_ylmedicalinstitutionList, 11, R.id.akb081, R.id.akb083).get(10));
		condition = SettingQueryConditionTest.condition(chronic, R.id.pay_query_input);
		Spinner areas = (Spinner) condition.findViewById(R.id.query_input3);
		// Selects the area by its label so the test does not depend on the spinner's item order;
		// if no label matches, the selection is left as it was.
		for (int i = 0; i < areas.getCount(); i++) {
			if (areas.getItemAtPosition(i).toString().equals("长安区")) {
				areas.setSelection(i);
			}
		}
		// The area condition leaves 5 rows instead of 11 plus more, which shows the list was
		// replaced rather than extended.
		search(chronic, condition);
		assertEquals("冠心病 石家庄市第一医院 20190301", SettingQueryConditionTest.rows(chronic, R.id.list_ylmedicalinstitutionList, 5,
				R.id.akb081, R.id.akb082, R.id.akb083).get(0));

		// 缴费明细：所选时段的行，分页，总条数是替身算的
		Activity payments = item(menu, 4);
		// January to December 2025 gives 12 monthly rows, newest first: 10 on the first page and 2
		// after load more, after which the button reads 已全部加载.
		range(payments, 2025, 1, 2025, 12);
		assertEquals("202512 5000.00 220.00 100.00 400.00 欠费", SettingQueryConditionTest.rows(payments, R.id.list_ylpaymentList, 10, PAYMENT).get(0));
		payments.findViewById(R.id.loadMoreButton).performClick();
		assertEquals("202501 5000.00 220.00 100.00 400.00 已到账", SettingQueryConditionTest.rows(payments, R.id.list_ylpaymentList, 12, PAYMENT).get(11));
		assertEquals("已全部加载", SettingQueryConditionTest.text(payments, R.id.loadMoreButton));

		// 账户消费明细：所选月份到月底，加载更多仍是这段时间；点一行打开它的详细信息
		Activity spending = item(menu, 5);
		// The same range as payments, again 12 rows over two pages, with the second page kept
		// within the chosen months.
		range(spending, 2025, 1, 2025, 12);
		int[] columns = { R.id.xfmx_info_sssj, R.id.xfmx_info_type, R.id.xfmx_info_yymc, R.id.xfmx_info_totalcount, R.id.xfmx_info_grzh,
				R.id.xfmx_info_tcjj, R.id.xfmx_info_xjzf, R.id.xfmx_info_gwyzf, R.id.xfmx_info_dbzf };
		assertEquals("20251215 门诊 鹿泉区人民医院 220.00 200.00 0.00 20.00 0.00 0.00",
				SettingQueryConditionTest.rows(spending, R.id.list_ylXfMxList, 10, columns).get(0));
		spending.findViewById(R.id.loadMoreButton).performClick();
		assertEquals("20250115 药店购药 鹿泉区康宁大药房 110.00 90.00 0.00 20.00 0.00 0.00",
				SettingQueryConditionTest.rows(spending, R.id.list_ylXfMxList, 12, columns).get(11));
		// Row 6 is a hospital stay; Screens.next returns the activity that the click started from
		// spending.
		Screens.click((AdapterView<?>) spending.findViewById(R.id.list_ylXfMxList), 6);
		Activity detail = Screens.next(spending);
		assertEquals(YlXfDetailAllInfoActivity.class, detail.getClass());
		assertTrue(Screens.texts(detail).endsWith("发生日期 20250615 类别 住院 医院名称 河北医科大学第二医院 总费用 8650.00 基本账户支付 650.00 "
				+ "补充账户支付 0 补助账户支付 0 基本统筹支付 6800.00 补助基金支付 0 自费 1200.00 其它自付 0"));

		// 报销信息：登录时没有记住密码也能打开；所选时段的行，各行的审批进度只按它自己的数据画
		Activity claims = item(menu, 6);
		assertEquals(BxxxcxActivity.class, claims.getClass());
		// The screen did not close itself on opening even though no password was remembered at
		// login.
		assertFalse(claims.isFinishing());
		// Waits for the 3 default rows so that the 2 rows after the range come from the new
		// condition.
		SettingQueryConditionTest.rows(claims, R.id.list_ylpaymentList, 3, R.id.jbrq);
		range(claims, 2025, 1, 2025, 12);
		assertEquals(Arrays.asList("20251110 已受理 1860.00", "20250920 已拨款 12600.00"),
				SettingQueryConditionTest.rows(claims, R.id.list_ylpaymentList, 2, R.id.jbrq, R.id.bxjdmc, R.id.ze));
		ListView list = (ListView) claims.findViewById(R.id.list_ylpaymentList);
		// A null convertView inflates a fresh row for the paid claim, whose step t_4 is
		// highlighted.
		View paid = list.getAdapter().getView(1, null, list);
		assertEquals(Color.parseColor("#2479b6"), step(paid, R.id.t_4));
		// Passing the paid row as convertView makes the adapter reuse it for row 0. t_4 must turn
		// back to gray, which proves each row resets its step colors instead of keeping those of
		// the recycled view.
		View accepted = list.getAdapter().getView(0, paid, list);
		assertEquals(Color.parseColor("#2479b6"), step(accepted, R.id.t_1));
		assertEquals(claims.getResources().getColor(R.color.graytextcolor), step(accepted, R.id.t_4));
	}

	@Test
	public void theListsNoMenuOpensShowHisRows() throws Exception {
		// Logging in sets the session; the three screens are then opened by class, since no menu
		// item starts them.
		Screens.home("130110197805122136", "123456");
		Activity subsidy = Screens.open(GwyPaymentDetailActivity.class);
		range(subsidy, 2025, 11, 2025, 12);
		assertEquals(Arrays.asList("202512 企业职工 大额医疗补助 未缴费 鹿泉区恒达机械有限公司", "202511 企业职工 大额医疗补助 已缴费 鹿泉区恒达机械有限公司"),
				SettingQueryConditionTest.rows(subsidy, R.id.list_ylpaymentList, 2, R.id.pay_fkssq, R.id.pay_jfjs, R.id.pay_hzhje, R.id.pay_jfbz, R.id.pay_dwmc));

		Activity approvals = Screens.open(MxbDetailActivity.class);
		assertEquals("张建国 130110197805122136 鹿泉区恒达机械有限公司 高血压 糖尿病 鹿泉区人民医院 河北医科大学第二医院",
				SettingQueryConditionTest.rows(approvals, R.id.list_ylXfMxList, 1, R.id.info_name, R.id.info_idcard, R.id.info_dwmc,
						R.id.info_spbz1, R.id.info_spbz2, R.id.info_jzdd1, R.id.info_jzdd2).get(0));

		Activity state = Screens.open(YlYbStateActivity.class);
		assertEquals(Arrays.asList("在职 正常 20250101 20251231 未锁定", "在职 锁定 20240701 20241231 欠费锁定"), SettingQueryConditionTest.rows(state,
				R.id.list_ylybstateList, 2, R.id.state_rylb, R.id.state_ybcurentstate, R.id.state_ksrq, R.id.state_zzrq, R.id.state_fslb));
	}

	@Test
	public void someoneWithoutMedicalRowsSeesEmptyLists() throws Exception {
		// The second person has no medical rows at all.
		Activity payments = item(menu(Screens.home("130185196508230022", "654321"), 1), 4);
		range(payments, 2025, 1, 2025, 12);
		// Zero rows, and the button says everything is loaded straight away instead of offering
		// another page.
		SettingQueryConditionTest.rows(payments, R.id.list_ylpaymentList, 0, R.id.pay_fkssq);
		assertEquals("已全部加载", SettingQueryConditionTest.text(payments, R.id.loadMoreButton));
		Activity state = Screens.open(YlYbStateActivity.class);
		SettingQueryConditionTest.rows(state, R.id.list_ylybstateList, 0, R.id.state_rylb);
		assertEquals("已全部加载", SettingQueryConditionTest.text(state, R.id.loadMoreButton));
	}

	/** 登录后的首页 → 社会保险 → 医疗保险（第二个险种）的菜单 */
	/** 在查询条件界面定起止年月，交回列表 */
	static void range(Activity list, int y1, int m1, int y2, int m2) throws Exception {
		// Opens the condition screen from the list's pay_query_input control, sets the start and
		// end year-month, and hands the condition back so the list reloads.
		Activity condition = SettingQueryConditionTest.condition(list, R.id.pay_query_input);
		SettingQueryConditionTest.range(condition, y1, m1, y2, m2);
		SettingQueryConditionTest.returnTo(list, condition);
	}

	/** 在医疗机构条件界面点查询，把条件交回列表 */
	static void search(Activity list, Activity condition) {
		// Fails early if the control opened some screen other than QueryConditionActivity.
		assertEquals(QueryConditionActivity.class, condition.getClass());
		condition.findViewById(R.id.btnSearch).performClick();
		SettingQueryConditionTest.returnTo(list, condition);
	}

	/**
	 * Returns the current text color of one approval step in a row.
	 */
	static int step(View row, int id) {
		return ((TextView) row.findViewById(id)).getCurrentTextColor();
	}

}
