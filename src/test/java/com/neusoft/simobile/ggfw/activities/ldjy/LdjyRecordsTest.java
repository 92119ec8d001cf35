/*
 * Tests the labour and employment record screens for two logged-in people. menu opens a submenu by
 * intent with a menutype extra and checks its header and row titles, and row clicks one of those
 * rows and opens the screen it starts. Records are read field by field through text, or as whole
 * lines through rows. rows waits for the list_ldjy list to hold exactly n data rows and flattens
 * each row's TextViews into one space-joined line. Which records appear depends on who logged in
 * through Screens.home.
 */
package com.neusoft.simobile.ggfw.activities.ldjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.Screens;
import com.neusoft.simobile.ggfw.lq.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 就业失业登记、就业困难对象与小额贷款记录：登录后按意图打开子菜单（menutype 18、19、20），各界面列出登录人自己的记录
 */
@RunWith(RobolectricTestRunner.class)
public class LdjyRecordsTest {

	@Before
	public void serve() throws Exception {
		Screens.serve();
	}

	@Test
	public void eachMenuRowListsTheLoggedInPersonsOwnRecords() throws Exception {
		// Login comes first; the record screens opened by intent afterwards show this person's
		// data, and the returned home screen is not used.
		Screens.home("130110197805122136", "123456");
		Activity djz = row(menu(18, "就业失业登记", "就业失业登记证", "就业登记信息", "失业登记信息"), 0);
		// The card screen is filled field by field, so the test waits for its number to appear
		// before reading the other fields.
		Screens.waitForText(djz, "JY2019000123");
		assertEquals(Arrays.asList("1301102019000123", "就业人员", "2019-06-20", "有效"),
				Arrays.asList(text(djz, R.id.jysydjz_number), text(djz, R.id.jysydjz_ryfl), text(djz, R.id.jysydjz_date), text(djz, R.id.jysydjz_yxbj)));
		// A fresh submenu is opened for the other rows, and its titles are checked again.
		Activity menu = menu(18, "就业失业登记", "就业失业登记证", "就业登记信息", "失业登记信息");
		assertEquals(Arrays.asList("登记编号 JD2015000088 个人编号 1301100001 单位编号 13010005 就业日期 2015-04-01 登记类型 首次就业 就业类型 单位就业",
				"登记编号 JD2019000301 个人编号 1301100001 单位编号 13010001 就业日期 2019-07-01 登记类型 再就业 就业类型 单位就业"), rows(row(menu, 1), 2));
		assertEquals("登记编号 SY2019000052 个人编号 1301100001 原单位编号 13010005 失业日期 2019-04-08 登记类型 城镇失业 失业原因 合同期满",
				rows(row(menu, 2), 1).get(0));

		menu = menu(20, "小额贷款", "贷款申请信息", "贷款放款信息", "贷款还款信息");
		assertEquals("申请编号 DK2023000011 个人编号 1301100001 申请金额（元） 100000.00 申请日期 2023-03-01 审批标记 审批通过", rows(row(menu, 0), 1).get(0));
		assertEquals("放款编号 FK2023000008 申请编号 DK2023000011 个人编号 1301100001 放款日期 2023-04-01 到期日期 2025-03-31 批准金额（元） 100000.00 还款标记 还款中",
				rows(row(menu, 1), 1).get(0));

		// 还款：每页 10 条，加载更多追加其余 2 条
		Activity repaid = row(menu, 2);
		assertEquals("贷款还款信息", ((NmFragmentActivity) repaid).getHeadText().toString());
		assertEquals("还款编号 HK2023000001 申请编号 DK2023000011 个人编号 1301100001 还款金额（元） 4166.67 还款利息（元） 0.00 还款人 张建国 还款日期 2023-04-01",
				rows(repaid, 10).get(0));
		Button more = (Button) repaid.findViewById(R.id.loadMoreButton);
		assertEquals("加载更多", more.getText().toString());
		more.performClick();
		// The second page appends two rows to the first ten, making 12.
		List<String> all = rows(repaid, 12);
		// number keeps the second and the last word of each line, here the repayment number and
		// date.
		assertEquals("HK2023000011 2024-02-01 HK2023000012 2024-03-01", number(all.get(10)) + " " + number(all.get(11)));
		assertEquals("已全部加载", more.getText().toString());
		// After everything is loaded the button turns unclickable as well as changing its text.
		assertFalse(more.isClickable());

	}

	@Test
	public void anotherPersonSeesOnlyHerOwnRecords() throws Exception {
		Screens.home("130185196508230022", "654321");
		// Menutype 19 has a single row.
		Activity hard = row(menu(19, "就业困难对象信息", "就业困难对象信息"), 0);
		Screens.waitForText(hard, "KN2022000017");
		assertEquals(Arrays.asList("已认定", "大龄失业人员", "同意", "2022-11-15"), Arrays.asList(text(hard, R.id.jykndx_sbzt),
				text(hard, R.id.jykndx_rdyy), text(hard, R.id.jykndx_sjty), text(hard, R.id.jykndx_rdsj)));
		Activity menu = menu(18, "就业失业登记", "就业失业登记证", "就业登记信息", "失业登记信息");
		assertEquals("JD2020000417 灵活就业", number(rows(row(menu, 1), 1).get(0)));
		menu = menu(20, "小额贷款", "贷款申请信息", "贷款放款信息", "贷款还款信息");
		assertEquals("DK2023000029 审批中", number(rows(row(menu, 0), 1).get(0)));
		Activity repaid = row(menu, 2);
		// This person has no repayments, so the list settles at zero rows and the button already
		// reads fully loaded.
		assertEquals(0, rows(repaid, 0).size());
		assertEquals("已全部加载", ((Button) repaid.findViewById(R.id.loadMoreButton)).getText().toString());
	}

	/** 按意图打开子菜单，检查标题与各行文字 */
	private static Activity menu(int menutype, String title, String... texts) throws Exception {
		// The menutype extra selects which submenu the screen builds.
		Activity menu = Screens.open(new Intent(Screens.app(), LdjyListViewPageActivity.class).putExtra("menutype", menutype));
		assertEquals(title, ((NmFragmentActivity) menu).getHeadText().toString());
		ListView list = (ListView) menu.findViewById(R.id.listView);
		List<String> shown = new ArrayList<String>();
		// Every adapter item is compared with the expected titles, footers included, so the counts
		// must match exactly.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			shown.add(line(list.getAdapter().getView(i, null, list)));
		}
		assertEquals(Arrays.asList(texts), shown);
		return menu;
	}

	private static Activity row(Activity menu, int pos) throws Exception {
		Screens.click((ListView) menu.findViewById(R.id.listView), pos);
		return Screens.next(menu);
	}

	/** 等列表有 n 行，返回各行的文字 */
	private static List<String> rows(Activity a, final int n) throws Exception {
		final ListView list = (ListView) a.findViewById(R.id.list_ldjy);
		try {
			Screens.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					// Footer views such as load more are not data rows, so they are subtracted
					// before comparing with n.
					return list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == n;
				}
			});
		} catch (AssertionError e) {
			// The failure message adds the screen's text and the latest toast, so an error the app
			// reported in a toast is shown.
			throw new AssertionError(a.getClass().getSimpleName() + " 没有 " + n + " 行: " + Screens.texts(a) + " 提示: " + ShadowToast.getTextOfLatestToast());
		}
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < n; i++) {
			// Once the wait has passed, the first n adapter items are exactly the data rows.
			rows.add(line(list.getAdapter().getView(i, null, list)));
		}
		return rows;
	}

	/** 一行里的第一个编号与最后一项 */
	private static String number(String row) {
		String[] w = row.split(" ");
		// For a line such as 申请编号 DK2023000029 … 审批标记 审批中 the result is DK2023000029 审批中; a line
		// of fewer than two words would throw.
		return w[1] + " " + w[w.length - 1];
	}

	private static String line(View v) {
		StringBuilder b = new StringBuilder();
		collect(v, b);
		return b.toString().trim();
	}

	private static void collect(View v, StringBuilder b) {
		// Unlike Screens.collect this ignores visibility and appends even empty texts, so an empty
		// middle field leaves a double space, and trim only clears the ends.
		if (v instanceof TextView) {
			b.append(((TextView) v).getText()).append(' ');
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), b);
			}
		}
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

}
