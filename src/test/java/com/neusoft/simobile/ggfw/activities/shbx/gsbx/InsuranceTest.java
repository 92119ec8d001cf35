package com.neusoft.simobile.ggfw.activities.shbx.gsbx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.neusoft.simobile.ggfw.WelcomeActivity;
import com.neusoft.simobile.ggfw.activities.GridViewPageActivity;
import com.neusoft.simobile.ggfw.activities.shbx.sybx.SyBaseInfoActiviy;
import com.neusoft.simobile.ggfw.activities.shbx.sybx.SydymxcxActivity;
import com.neusoft.simobile.ggfw.activities.shbx.sybx.SydyshxxActivity;
import com.neusoft.simobile.ggfw.activities.shbx.sybx.SyjfmxSumActivity;
import com.neusoft.simobile.ggfw.activities.shbx.sybx.SyjfmxcxActivity;
import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.lq.R;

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

	@Before
	public void serve() throws Exception {
		Screens.serve();
	}

	@Test
	public void unemploymentShowsEnrolmentContributionsTheirSumBenefitsAndReview() throws Exception {
		Activity menu = menu("130110197805122136", "123456", "失业保险");
		Activity base = item(menu, 0);
		assertEquals(SyBaseInfoActiviy.class, base.getClass());
		Screens.waitForText(base, "鹿泉区恒达机械有限公司");
		assertEquals("1301100001", text(base, R.id.grbh));
		assertEquals("参保缴费", text(base, R.id.cbzt));
		waitForText(base, R.id.txzt, CodeList.getValue(base, "AAC084", "1"));

		Activity payments = item(menu, 1);
		assertEquals(SyjfmxcxActivity.class, payments.getClass());
		List<String> rows = range(payments, R.id.sylist, "202401", "202412", 10);
		assertEquals("费款所属期 202412 缴费类型 正常应缴 缴费基数 4000.00 缴费金额 40.00 缴费标志 欠费 缴费月数 1", rows.get(0));
		loadMore(payments).performClick();
		rows = rows(payments, R.id.sylist, 12);
		assertTrue(rows.get(9).contains("202403 缴费类型 补缴"));
		assertEquals("已全部加载", loadMore(payments).getText().toString());
		payments.findViewById(R.id.sumbtn).performClick();
		Activity sum = Screens.next(payments);
		assertEquals(SyjfmxSumActivity.class, sum.getClass());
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
		Activity insurances = insurances("130110199002141527", "abc123");
		assertEquals(-1, tile(insurances, "失业保险"));
		assertTrue(tile(insurances, "城居保险") >= 0);
		Activity payments = Screens.open(SyjfmxcxActivity.class);
		assertEquals(0, range(payments, R.id.sylist, "202401", "202412", 0).size());
		assertEquals("已全部加载", loadMore(payments).getText().toString());
		Screens.open(SydyshxxActivity.class);
		Screens.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				String toast = ShadowToast.getTextOfLatestToast();
				return toast != null && toast.contains("没有查询到失业待遇审核信息");
			}
		});
	}

	// ---- 帮助 ----

	/** 登录后从首页的社会保险打开险种宫格 */
	static Activity insurances(String id, String password) throws Exception {
		Activity home = Screens.home(id, password);
		Screens.click((AdapterView<?>) home.findViewById(R.id.gd_NM_HOME_content), 5);
		Activity insurances = Screens.next(home);
		assertEquals(GridViewPageActivity.class, insurances.getClass());
		// 代码表只在欢迎页（更多→帮助）下载：打开它，等代码存好
		Screens.open(WelcomeActivity.class);
		Screens.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return CodeList.getValue(Screens.app(), "AAC008", "1").length() > 0;
			}
		});
		return insurances;
	}

	/** 险种宫格里文字为 text 的格子，没有时为 -1 */
	static int tile(Activity insurances, String text) {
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

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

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
		Screens.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ((ListView) list.findViewById(listId)).getAdapter() != null;
			}
		});
		TextView query = (TextView) list.findViewById(R.id.eTxt_NM_query_input_main);
		if (query == null) {
			query = (TextView) list.findViewById(R.id.pay_query_input);
		}
		query.performClick();
		ShadowActivity.IntentForResult asked = shadowOf(list).getNextStartedActivityForResult();
		assertEquals(100, asked.requestCode);
		String condition = start + "至" + end;
		shadowOf(list).receiveResult(asked.intent, Activity.RESULT_OK,
				new Intent().putExtra("start", start).putExtra("end", end).putExtra("condition", condition));
		assertEquals(condition, query.getText().toString());
		return rows(list, listId, count);
	}

	/** 等列表（不含页脚）有 count 行，返回各行的文字 */
	static List<String> rows(Activity a, int listId, final int count) throws Exception {
		final ListView list = (ListView) a.findViewById(listId);
		Screens.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == count;
			}
		});
		List<String> rows = new ArrayList<String>();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < count; i++) {
			rows.add(texts(adapter.getView(i, null, list)));
		}
		return rows;
	}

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
