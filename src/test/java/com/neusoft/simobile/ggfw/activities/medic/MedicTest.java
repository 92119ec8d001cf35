/*
 * Robolectric tests of the medical-insurance screens, which no menu opens, so each is started by
 * class after logging in. They check the account screen's swipe to its ledger, the spending and
 * contribution lists before and after a period is chosen, the detail screens reached from rows,
 * personal info, outpatient info and the attachment download. A person without records is checked
 * for empty lists and a refusal. choose goes through SettingQueryConditionTest's helpers to open
 * the condition screen, set a year-month range and return the result to the list.
 */
package com.neusoft.simobile.ggfw.activities.medic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.AdapterView;

import com.neusoft.simobile.ggfw.Screens;
import com.neusoft.simobile.ggfw.SettingQueryConditionTest;
import com.neusoft.simobile.ggfw.lq.R;

import ivy.http.HttpURLPool;

import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 医疗（medic）界面（没有菜单打开它们）：医疗账户滑到账户明细、账户消费明细、缴费明细、个人基本信息、门诊定点信息、附件下载
 */
@RunWith(RobolectricTestRunner.class)
public class MedicTest {

	/**
	 * The three text views read from each row of the ledger and spending lists.
	 */
	private static final int[] COLUMNS = { R.id.nm_query_list_item_0, R.id.nm_query_list_item_1, R.id.nm_query_list_item_2 };

	@Before
	public void serve() throws Exception {
		Screens.serve();
	}

	@Test
	public void anInsuredSeesHisAccountLedgerSpendingAndContributionsInTheChosenPeriod() throws Exception {
		Screens.home("130110197805122136", "123456");
		// 医疗账户向左滑：账户明细，选了条件才查，只列所选时段的行
		Activity account = Screens.open(MedicYLZHActivity.class);
		// A leftward swipe on the account screen starts the ledger query screen. The ledger lists
		// nothing until a range is chosen.
		fling(account);
		Activity ledger = Screens.next(account);
		assertEquals(MedicQueryActivity.class, ledger.getClass());
		// The range covers the first to the last month of one year, and the ledger shows only that
		// year's two entries, newest first.
		choose(ledger, 2024, 1, 2024, 12);
		assertEquals(Arrays.asList("20240308 消费 86.50", "20240115 划入 156.00"),
				SettingQueryConditionTest.rows(ledger, R.id.listView_nm_medic_query_page, 2, COLUMNS));
		Screens.click((AdapterView<?>) ledger.findViewById(R.id.listView_nm_medic_query_page), 0);
		Activity entry = Screens.next(ledger);
		assertTrue(Screens.texts(entry).contains("类别 消费 待遇划拨年月 消费发生日期 20240308 账户（基本） 86.50 账户（补充） 0.00 账户（补助） 0.00 "
				+ "余额（基本） 1197.50 余额（补充） 236.00 余额（补助） 50.00 医院名称 鹿泉区人民医院 记账日期 20240308"));

		// 账户消费明细：打开时列全部，选了时段只列其中的
		Activity spending = Screens.open(NmMedicDetailsActivity.class);
		// Unfiltered, the spending list shows all three records, newest first. The range chosen
		// next leaves out the newest record, one month past its end, and the oldest, from the year
		// before its start.
		assertEquals(Arrays.asList("20250620 住院 8650.00", "20240308 门诊 320.00", "20231120 药店购药 45.00"),
				SettingQueryConditionTest.rows(spending, R.id.listView_nm_medic_query_page, 3, COLUMNS));
		choose(spending, 2024, 1, 2025, 5);
		assertEquals(Collections.singletonList("20240308 门诊 320.00"),
				SettingQueryConditionTest.rows(spending, R.id.listView_nm_medic_query_page, 1, COLUMNS));
		Screens.click((AdapterView<?>) spending.findViewById(R.id.listView_nm_medic_query_page), 0);
		// The spending detail splits the total into account payments, pooled-fund payments and the
		// person's own share.
		assertTrue(Screens.texts(Screens.next(spending)).contains("个人编号 1301100001 顺序号 XF0002 发生日期 20240308 类别 门诊 医院名称 鹿泉区人民医院 "
				+ "总费用 320.00 基本账户支付 86.50 补充账户支付 0.00 补助账户支付 0.00 基本统筹支付 180.00 补助基金支付 20.00 自费 23.50 其它自付 10.00"));

		// 缴费明细
		Activity contributions = Screens.open(NmKc43DetailsActivity.class);
		// The unfiltered contribution list is read but not compared. Only the narrowed one below
		// is checked, across five columns per row.
		SettingQueryConditionTest.rows(contributions, R.id.listView_nm_kc43_query_page, 4, R.id.nm_query_list_item_0);
		choose(contributions, 2025, 1, 2025, 12);
		// Each monthly row shows the base and four amounts. With the same base each month, all
		// three rows match apart from the month.
		assertEquals(Arrays.asList("202503 5200.00 520.00 416.00 104.00", "202502 5200.00 520.00 416.00 104.00", "202501 5200.00 520.00 416.00 104.00"),
				SettingQueryConditionTest.rows(contributions, R.id.listView_nm_kc43_query_page, 3, R.id.nm_query_list_item_0, R.id.nm_query_list_item_1,
						R.id.nm_query_list_item_2, R.id.nm_query_list_item_3, R.id.nm_query_list_item_4));
	}

	@Test
	public void anInsuredSeesHisBasicInfoAndDownloadsTheAttachment() throws Exception {
		Screens.home("130110197805122136", "123456");
		Activity info = Screens.open(MedicGRJBXXActivity.class);
		// Waits for the postal code, one of the last fields, before reading the whole screen text.
		Screens.waitForText(info, "050200");
		assertTrue(Screens.texts(info).contains("个人基本信息 姓名 张建国 身份证号 130110197805122136 性别 男 民族 汉族 电话号码 13803110001 "
				+ "邮政编码 050200 地址 鹿泉区友谊大街12号"));

		assertTrue(Screens.texts(Screens.open(MedicMzddActivity.class)).contains("门诊定点信息 门诊定点 门诊定点1 起付标准累计 230.00 门诊统筹累计 1300.00"));

		// 附件下载样例：按钮提示并在自己的线程里下载 do_getfj 地址的附件
		Activity fj = Screens.open(FjActivity.class);
		assertTrue(Screens.texts(fj).startsWith("附件下载样例 下载附件"));
		fj.findViewById(R.id.downloadBtn).performClick();
		// The button's immediate effect is this toast. The download runs on its own thread, so the
		// test fetches the same address itself.
		assertEquals("下载附件按钮", ShadowToast.getTextOfLatestToast());
		// Builds the address from HttpURLPool's stored base and the do_getfj string, adding the
		// attachment id query.
		String url = HttpURLPool.fetchStore(fj) + fj.getString(R.string.do_getfj) + "?fjid=55&username=example_user&password=YOUR_PASSWORD";
		Scanner in = new Scanner(new URL(url).openStream(), "UTF-8");
		try {
			// The \A delimiter makes the whole stream a single token, so next() returns the full
			// body.
			assertTrue(in.useDelimiter("\\A").next().startsWith("鹿泉区医疗保险个人账户使用说明"));
		} finally {
			in.close();
		}
	}

	@Test
	public void aPersonWithoutMedicRecordsSeesEmptyListsAndARefusal() throws Exception {
		// A person without medical records gets zero rows in both lists, and the info screen
		// refuses with a toast.
		Screens.home("130185196508230022", "654321");
		Activity spending = Screens.open(NmMedicDetailsActivity.class);
		assertEquals(0, SettingQueryConditionTest.rows(spending, R.id.listView_nm_medic_query_page, 0, COLUMNS).size());
		Activity contributions = Screens.open(NmKc43DetailsActivity.class);
		assertEquals(0, SettingQueryConditionTest.rows(contributions, R.id.listView_nm_kc43_query_page, 0, R.id.nm_query_list_item_0).size());

		Screens.open(MedicGRJBXXActivity.class);
		Screens.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// String.valueOf turns a missing toast into "null", so the poll keeps waiting
				// instead of throwing.
				return String.valueOf(ShadowToast.getTextOfLatestToast()).contains("没有查询到医疗保险人员信息");
			}
		});
	}

	/** 在界面上向左滑 */
	private static void fling(Activity a) {
		// Down at x 400, move to 250, up at 100, all at y 300 within 100 ms: a 300-pixel leftward
		// swipe dispatched to the activity.
		a.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, 300, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 250, 300, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 100, 300, 0));
	}

	/** 点条件，在查询条件界面选起止年月，结果交回列表 */
	private static void choose(Activity list, int y1, int m1, int y2, int m2) throws Exception {
		// Clicks the list's condition field and takes the condition screen that opens. range sets
		// the start and end year-months, and returnTo passes the result back to the list.
		Activity condition = SettingQueryConditionTest.condition(list, R.id.eTxt_NM_query_input_main);
		SettingQueryConditionTest.range(condition, y1, m1, y2, m2);
		SettingQueryConditionTest.returnTo(list, condition);
	}

}
