/*
 * Robolectric tests that log in as seeded people and walk from the home grid's social-insurance
 * tile to each insurance's menu. They then check the rows and totals the server returns for a
 * chosen period. The static helpers chain together: insurances logs in and waits for the code
 * table, menu picks a tile by its label, and item opens a menu entry. range drives the period
 * picker by handing a result straight back to the list screen, then rows waits for the expected
 * row count and flattens each row with texts. The @Before method starts the server before every
 * test.
 */
package com.neusoft.simobile.ggfw.activities.shbx.gsbx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.Screens;
import com.neusoft.simobile.ggfw.SettingQueryConditionActivity;
import com.neusoft.simobile.ggfw.WelcomeActivity;
import com.neusoft.simobile.ggfw.activities.GridViewPageActivity;
import com.neusoft.simobile.ggfw.activities.ListViewPageActivity;
import com.neusoft.simobile.ggfw.activities.shbx.cjbx.CjbxDyDetailActivity;
import com.neusoft.simobile.ggfw.activities.shbx.cjbx.CjbxPayDetailActivity;
import com.neusoft.simobile.ggfw.activities.shbx.cjbx.CjbxPayDetailAllInfoActivity;
import com.neusoft.simobile.ggfw.activities.shbx.jggsbx.JgGsdymxcxActivity;
import com.neusoft.simobile.ggfw.activities.shbx.jggsbx.JgGsjfmxSumActivity;
import com.neusoft.simobile.ggfw.activities.shbx.jggsbx.JgGsjfmxcxActivity;
import com.neusoft.simobile.ggfw.activities.shbx.jggsbx.JggsBaseInfoActiviy;
import com.neusoft.simobile.ggfw.activities.shbx.sybx.SyBaseInfoActiviy;
import com.neusoft.simobile.ggfw.activities.shbx.sybx.SydymxcxActivity;
import com.neusoft.simobile.ggfw.activities.shbx.sybx.SydyshxxActivity;
import com.neusoft.simobile.ggfw.activities.shbx.sybx.SyjfmxSumActivity;
import com.neusoft.simobile.ggfw.activities.shbx.sybx.SyjfmxcxActivity;
import com.neusoft.simobile.ggfw.activities.shbx.syubx.SyuBaseInfoActivity;
import com.neusoft.simobile.ggfw.activities.shbx.syubx.SyubxDyDetailActivity;
import com.neusoft.simobile.ggfw.activities.shbx.syubx.SyubxPayDetailActivity;
import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * 失业、企业与机关工伤、生育、城居保险：从首页的社会保险进入各险种的菜单，查询替身服务器按所选期间算出的明细与合计
 */
@RunWith(RobolectricTestRunner.class)
public class InsuranceTest {

	/**
	 * Runs before each test, so the server is up before any login or query.
	 */
	@Before
	public void serve() throws Exception {
		Screens.serve();
	}

	@Test
	public void unemploymentShowsEnrolmentContributionsTheirSumBenefitsAndReview() throws Exception {
		// The tile label must match the grid text exactly, because tile compares with equals.
		Activity menu = menu("130110197805122136", "123456", "失业保险");
		Activity base = item(menu, 0);
		assertEquals(SyBaseInfoActiviy.class, base.getClass());
		Screens.waitForText(base, "鹿泉区恒达机械有限公司");
		assertEquals("1301100001", text(base, R.id.grbh));
		assertEquals("参保缴费", text(base, R.id.cbzt));
		// The expected status comes from a code table lookup rather than a literal, which is why
		// insurances waits for the table to be stored first.
		waitForText(base, R.id.txzt, CodeList.getValue(base, "AAC084", "1"));

		Activity payments = item(menu, 1);
		assertEquals(SyjfmxcxActivity.class, payments.getClass());
		// Ten rows are shown for the twelve-month range before load more is pressed; rows leaves
		// the footer out of the count.
		List<String> rows = range(payments, R.id.sylist, "202401", "202412", 10);
		assertEquals("费款所属期 202412 缴费类型 正常应缴 缴费基数 4000.00 缴费金额 40.00 缴费标志 欠费 缴费月数 1", rows.get(0));
		// Load more fetches the remaining rows, after which the button text switches to the
		// all-loaded message.
		loadMore(payments).performClick();
		rows = rows(payments, R.id.sylist, 12);
		assertTrue(rows.get(9).contains("202403 缴费类型 补缴"));
		assertEquals("已全部加载", loadMore(payments).getText().toString());
		// The totals are read after the range is set, so they must cover the same months as the
		// rows above.
		payments.findViewById(R.id.sumbtn).performClick();
		Activity sum = Screens.next(payments);
		assertEquals(SyjfmxSumActivity.class, sum.getClass());
		// Waiting on one total lets the response arrive; the other four fields are then read
		// without waiting.
		waitForText(sum, R.id.sum_sjje, "440.00");
		assertEquals("132.00 11 1 40.00", text(sum, R.id.sum_grjfhj) + " " + text(sum, R.id.sum_sjys) + " "
				+ text(sum, R.id.sum_qfys) + " " + text(sum, R.id.sum_qfje));

		Activity benefits = item(menu, 2);
		assertEquals(SydymxcxActivity.class, benefits.getClass());
		rows = range(benefits, R.id.sydylist, "202504", "202512", 2);
		assertEquals("结算期 202505 发放金额 1485.00 发放机构 鹿泉区就业服务中心 银行账号 6222020402001234567", rows.get(0));

		Activity review = Screens.open(SydyshxxActivity.class);
		waitForText(review, R.id.czsybxj, "1485.00");
		assertEquals("12 3 9 202503", text(review, R.id.ylqys) + " " + text(review, R.id.yilqys) + " "
				+ text(review, R.id.wlqys) + " " + text(review, R.id.kslqny));
		assertEquals("中国工商银行鹿泉支行 鹿泉区社会保险事业管理局", text(review, R.id.ffyh) + " " + text(review, R.id.jbjg));
	}

	@Test
	public void aPersonWithoutUnemploymentInsuranceHasNoTileNoRowsAndNoReview() throws Exception {
		// This person's grid has the urban resident tile but not the unemployment one, so tile
		// returns -1 for it.
		Activity insurances = insurances("130110199002141527", "abc123");
		assertEquals(-1, tile(insurances, "失业保险"));
		assertTrue(tile(insurances, "城居保险") >= 0);
		Activity payments = Screens.open(SyjfmxcxActivity.class);
		// A count of 0 makes rows wait until the adapter holds nothing but the footer.
		assertEquals(0, range(payments, R.id.sylist, "202401", "202412", 0).size());
		assertEquals("已全部加载", loadMore(payments).getText().toString());
		Screens.open(SydyshxxActivity.class);
		// An empty review result is reported only by a toast, so the test polls the latest toast
		// text.
		Screens.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				String toast = ShadowToast.getTextOfLatestToast();
				return toast != null && toast.contains("没有查询到失业待遇审核信息");
			}
		});
	}

	@Test
	public void enterpriseWorkInjuryShowsContributionsTheirSumAndABenefitsBreakdown() throws Exception {
		Activity menu = menu("130110197805122136", "123456", "企业工伤保险");
		Activity payments = item(menu, 0);
		assertEquals(GsjfmxcxActivity.class, payments.getClass());
		// A six-month range gives six rows on one page, so no load more is needed.
		List<String> rows = range(payments, R.id.gslist, "202407", "202412", 6);
		assertEquals("费款所属期 202412 缴费类型 正常应缴 缴费基数 4000.00 应缴金额 20.00 单位缴费金额 20.00 个人缴费金额 0.00 缴费标志 欠费 缴费月数 1",
				rows.get(0));
		payments.findViewById(R.id.sumbtn).performClick();
		Activity sum = Screens.next(payments);
		assertEquals(GsjfmxSumActivity.class, sum.getClass());
		waitForText(sum, R.id.sum_dwjfhj, "100.00");
		assertEquals("0.00 5 100.00 1 20.00", sums(sum));

		Activity benefits = item(menu, 1);
		assertEquals(GsdymxcxActivity.class, benefits.getClass());
		rows = range(benefits, R.id.gsdylist, "202401", "202412", 2);
		assertEquals("险种类型 工伤保险 结算期 202405 发放状态 已发放 支付合计 48000.00 伤残等级 九级伤残 发放方式 银行代发 发放机构 鹿泉区社会保险事业管理局",
				rows.get(0));
		// 没有的待遇项在明细里为 0.00
		Screens.click((ListView) benefits.findViewById(R.id.gsdylist), 1);
		Activity breakdown = Screens.next(benefits);
		assertEquals(GsDymxActivity.class, breakdown.getClass());
		assertEquals("3200.00 0.00 150.00 80.00 20240315 3430.00", text(breakdown, R.id.gsylf) + " " + text(breakdown, R.id.ycxscbz) + " "
				+ text(breakdown, R.id.hsbz) + " " + text(breakdown, R.id.jtbz) + " " + text(breakdown, R.id.gsfssj) + " "
				+ text(breakdown, R.id.zfhj));
	}

	@Test
	public void governmentWorkInjuryKeepsTheChosenRangeForPagingRefreshAndSum() throws Exception {
		Activity menu = menu("130102198107150011", "zzq888", "机关工伤保险");
		Activity base = item(menu, 0);
		assertEquals(JggsBaseInfoActiviy.class, base.getClass());
		Screens.waitForText(base, "长安区人民政府办公室");
		assertEquals("1301020004 参保缴费", text(base, R.id.grbh) + " " + text(base, R.id.cbzt));
		waitForText(base, R.id.txzt, CodeList.getValue(base, "AAC084", "1"));

		Activity payments = item(menu, 1);
		assertEquals(JgGsjfmxcxActivity.class, payments.getClass());
		// The range is set twice on the same screen. The second range call must replace the paged
		// twelve-row result with six rows, so paging from the first range does not carry over.
		range(payments, R.id.gslist, "202401", "202412", 10);
		loadMore(payments).performClick();
		rows(payments, R.id.gslist, 12);
		List<String> rows = range(payments, R.id.gslist, "202407", "202412", 6);
		// Index 5 holds the oldest month of the range, which shows rows arrive newest first.
		assertTrue(rows.get(5).startsWith("费款所属期 202407 "));
		payments.findViewById(R.id.sumbtn).performClick();
		Activity sum = Screens.next(payments);
		assertEquals(JgGsjfmxSumActivity.class, sum.getClass());
		waitForText(sum, R.id.sum_dwjfhj, "80.00");
		assertEquals("0.00 5 80.00 1 16.00", sums(sum));

		Activity benefits = item(menu, 2);
		assertEquals(JgGsdymxcxActivity.class, benefits.getClass());
		// A one-month range followed by a simulated pull refresh must still give one row, so the
		// refresh keeps the chosen range instead of going back to the default.
		range(benefits, R.id.gsdylist, "202409", "202409", 1);
		refresh(benefits);
		rows = rows(benefits, R.id.gsdylist, 1);
		assertTrue(rows.get(0).contains("结算期 202409 "));
		Screens.click((ListView) benefits.findViewById(R.id.gsdylist), 0);
		Activity breakdown = Screens.next(benefits);
		assertEquals(GsDymxActivity.class, breakdown.getClass());
		assertEquals("860.00 1200.00 2060.00", text(breakdown, R.id.gsylf) + " " + text(breakdown, R.id.hlf) + " "
				+ text(breakdown, R.id.zfhj));
	}

	@Test
	public void maternityShowsEnrolmentContributionsAndBenefits() throws Exception {
		Activity menu = menu("130110197805122136", "123456", "生育保险");
		// The maternity menu has a single entry; the payment and benefit screens below are opened
		// directly.
		assertEquals(1, ((AdapterView<?>) menu.findViewById(R.id.listView)).getAdapter().getCount());
		Activity base = item(menu, 0);
		assertEquals(SyuBaseInfoActivity.class, base.getClass());
		Screens.waitForText(base, "鹿泉区恒达机械有限公司");
		waitForText(base, R.id.txzt, CodeList.getValue(base, "AAC084", "1"));

		Activity payments = Screens.open(SyubxPayDetailActivity.class);
		List<String> rows = range(payments, R.id.list_syubxPayList, "202407", "202412", 6);
		assertEquals("费款所属期 202412 缴费基数 4000.00 应缴金额 32.00 缴费标志 欠费 缴费月数 1", rows.get(0));
		Activity benefits = Screens.open(SyubxDyDetailActivity.class);
		rows = range(benefits, R.id.list_syubxDyList, "202401", "202412", 2);
		assertEquals("险种类型 生育保险 结算期 202409 发放状态 已发放 待遇金额 15600.00", rows.get(0));
	}

	@Test
	public void urbanResidentInsuranceShowsContributionsWithDetailsAndBenefitsAlsoFromMenu56() throws Exception {
		Activity menu = menu("130110199002141527", "abc123", "城居保险");
		Activity payments = item(menu, 0);
		assertEquals(CjbxPayDetailActivity.class, payments.getClass());
		// A three-year range gives three yearly rows, newest first, so click position 1 is the
		// middle year.
		List<String> rows = range(payments, R.id.list_cjbxPayList, "202301", "202512", 3);
		assertEquals("费款所属期 202501 缴费基数 1020.00 划账户金额 0.00 缴费标志 欠费 缴费月数 12", rows.get(0));
		Screens.click((ListView) payments.findViewById(R.id.list_cjbxPayList), 1);
		Activity detail = Screens.next(payments);
		assertEquals(CjbxPayDetailAllInfoActivity.class, detail.getClass());
		// texts of the root view also holds everything above the detail section. The regex drops
		// all text up to and including the section heading, so only the field labels and values
		// are compared.
		assertEquals("险种类型 城乡居民基本医疗保险 费款所属期 202401 缴费基数 1020.00 中央财政补助 480.00 省级财政补助 120.00 市级财政补助 60.00 "
				+ "县级财政补助 40.00 应缴金额 320.00 划账户金额 0.00 缴费标志 已到账 缴费月数 12", texts(detail.findViewById(R.id.cjbx_pay_xztype).getRootView()).replaceAll("^.*城市缴费详细信息 ", ""));

		Activity benefits = item(menu, 1);
		assertEquals(CjbxDyDetailActivity.class, benefits.getClass());
		rows = range(benefits, R.id.list_cjbxDyList, "202401", "202412", 2);
		assertEquals("险种类型 城乡居民基本医疗保险 结算期 202411 发放状态 已发放 待遇金额 1200.00", rows.get(0));

		// Menu 56 is opened by intent. Its two entries must start the same payment and benefit
		// screens as the urban resident menu; only the started class name is checked, without
		// opening it.
		Activity progress = Screens.open(new Intent(Screens.app(), ListViewPageActivity.class).putExtra("menutype", 56));
		Screens.click((AdapterView<?>) progress.findViewById(R.id.listView), 0);
		assertEquals(CjbxPayDetailActivity.class.getName(), Screens.startedClass(progress));
		Screens.click((AdapterView<?>) progress.findViewById(R.id.listView), 1);
		assertEquals(CjbxDyDetailActivity.class.getName(), Screens.startedClass(progress));
	}

	// ---- 帮助 ----

	/** 登录后从首页的社会保险打开险种宫格 */
	static Activity insurances(String id, String password) throws Exception {
		// Position 5 of the home grid opens the insurance grid, which the next lines confirm.
		Activity home = Screens.home(id, password);
		Screens.click((AdapterView<?>) home.findViewById(R.id.gd_NM_HOME_content), 5);
		Activity insurances = Screens.next(home);
		assertEquals(GridViewPageActivity.class, insurances.getClass());
		// 代码表只在欢迎页（更多→帮助）下载：打开它，等代码存好
		Screens.open(WelcomeActivity.class);
		// Polls until one code lookup returns non-empty text, taken as the sign that the table is
		// stored.
		Screens.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return CodeList.getValue(Screens.app(), "AAC008", "1").length() > 0;
			}
		});
		return insurances;
	}

	/** 险种宫格里文字为 text 的格子，没有时为 -1 */
	static int tile(Activity insurances, String text) {
		// Each cell is built afresh from the adapter with a null convertView and its ItemText
		// label read. The first exact match wins.
		AdapterView<?> grid = (AdapterView<?>) insurances.findViewById(R.id.gridview);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			TextView t = (TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.ItemText);
			if (text.equals(t.getText().toString())) {
				return i;
			}
		}
		return -1;
	}

	/** 登录，打开险种宫格里的 text 格子，返回它的菜单 */
	static Activity menu(String id, String password, String text) throws Exception {
		Activity insurances = insurances(id, password);
		Screens.click((AdapterView<?>) insurances.findViewById(R.id.gridview), tile(insurances, text));
		return Screens.next(insurances);
	}

	/** 点菜单的第 i 项，打开它的界面 */
	static Activity item(Activity menu, int i) throws Exception {
		Screens.click((AdapterView<?>) menu.findViewById(R.id.listView), i);
		return Screens.next(menu);
	}

	/** 合计界面的个人缴费合计、实缴月数、实缴金额、欠费月数、欠费金额 */
	static String sums(Activity sum) {
		return text(sum, R.id.sum_grjfhj) + " " + text(sum, R.id.sum_sjys) + " " + text(sum, R.id.sum_sjje) + " "
				+ text(sum, R.id.sum_qfys) + " " + text(sum, R.id.sum_qfje);
	}

	/** 像下拉那样让列表刷新（调用界面交给 RefreshableView 的监听） */
	static void refresh(Activity list) throws Exception {
		// The listener is private in RefreshableView, so it is read by reflection and called
		// directly, as a pull gesture would. Renaming that field breaks this helper at run time,
		// not at compile time.
		java.lang.reflect.Field f = RefreshableView.class.getDeclaredField("mListener");
		f.setAccessible(true);
		((RefreshableView.PullToRefreshListener) f.get(list.findViewById(R.id.refreshable_view))).onRefresh();
		// Idling the main looper runs what the refresh posted before the caller starts waiting on
		// rows.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/**
	 * Fails with ClassCastException if the view is not a TextView, and with NullPointerException
	 * if no view has that id.
	 */
	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Polls through Screens.waitFor until the view's text equals text exactly; a trailing space or
	 * another number format never matches.
	 */
	static void waitForText(final Activity a, final int id, final String text) throws Exception {
		Screens.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(text(a, id));
			}
		});
	}

	static Button loadMore(Activity list) {
		return (Button) list.findViewById(R.id.loadMoreButton);
	}

	/**
	 * 等首次（最近一年）查询回来，点查询条件，像期间界面那样交回 start、end、condition，等列表有 count 行
	 */
	static List<String> range(final Activity list, final int listId, String start, String end, int count) throws Exception {
		// Waiting for the adapter makes sure the first automatic query has answered before the
		// range is changed.
		Screens.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ((ListView) list.findViewById(listId)).getAdapter() != null;
			}
		});
		// List screens use one of two ids for the period field; the second id is tried only when
		// the first is absent.
		TextView query = (TextView) list.findViewById(R.id.eTxt_NM_query_input_main);
		if (query == null) {
			query = (TextView) list.findViewById(R.id.pay_query_input);
		}
		query.performClick();
		// Robolectric does not start the picker screen. Instead, the recorded request is taken and
		// must name the condition screen with request code 100.
		ShadowActivity.IntentForResult asked = shadowOf(list).getNextStartedActivityForResult();
		assertEquals(SettingQueryConditionActivity.class.getName(), asked.intent.getComponent().getClassName());
		assertEquals(100, asked.requestCode);
		// For start 202401 and end 202412 the condition is 202401至202412, and the field must show
		// it unchanged after the result is received.
		String condition = start + "至" + end;
		shadowOf(list).receiveResult(asked.intent, Activity.RESULT_OK,
				new Intent().putExtra("start", start).putExtra("end", end).putExtra("condition", condition));
		assertEquals(condition, query.getText().toString());
		return rows(list, listId, count);
	}

	/** 等列表（不含页脚）有 count 行，返回各行的文字 */
	static List<String> rows(Activity a, int listId, final int count) throws Exception {
		// The footer is counted by getCount, so with a load-more footer an adapter count of 11
		// means 10 rows.
		final ListView list = (ListView) a.findViewById(listId);
		Screens.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == count;
			}
		});
		List<String> rows = new ArrayList<String>();
		ListAdapter adapter = list.getAdapter();
		// Each position is rendered with a null convertView, so every row is a fresh view whose
		// text reflects only its own data.
		for (int i = 0; i < count; i++) {
			rows.add(texts(adapter.getView(i, null, list)));
		}
		return rows;
	}

	/**
	 * Gathers text depth first, skipping children that are not VISIBLE; the view passed in is read
	 * whatever its visibility. Whitespace runs collapse to one space, so labels "A" and "B" in
	 * nested layouts read "A B".
	 */
	static String texts(android.view.View v) {
		StringBuilder b = new StringBuilder();
		if (v instanceof TextView) {
			b.append(((TextView) v).getText()).append(' ');
		}
		if (v instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				android.view.View c = ((android.view.ViewGroup) v).getChildAt(i);
				if (c.getVisibility() == android.view.View.VISIBLE) {
					b.append(texts(c)).append(' ');
				}
			}
		}
		return b.toString().replaceAll("\\s+", " ").trim();
	}

}
