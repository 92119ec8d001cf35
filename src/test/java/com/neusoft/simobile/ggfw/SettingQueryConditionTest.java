package com.neusoft.simobile.ggfw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.activities.shbx.yalbx.YalTreatmentDetailActivity;
import com.neusoft.simobile.ggfw.lq.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * 查询条件：各分页保险列表打开的时段界面，选的月份进入请求，列表只显示这些月份的行；它的医疗账户查询部分
 */
@RunWith(RobolectricTestRunner.class)
public class SettingQueryConditionTest {

	@Before
	public void serve() throws Exception {
		Screens.serve();
	}

	@Test
	public void aChosenPeriodReachesTheRequestAndTheListShowsOnlyItsMonths() throws Exception {
		// Grid item 5, tile 0 and menu item 2 lead to the treatment detail list.
		Activity list = menuItem(Screens.home("130185196508230022", "654321"), 0, 2);
		assertEquals(YalTreatmentDetailActivity.class, list.getClass());
		// The list starts with zero rows; waiting for an adapter with that count makes sure the
		// first load finished before the condition is opened.
		rows(list, R.id.list_yaltreatmentList, 0, R.id.jsq);

		Activity condition = condition(list, R.id.query_input);
		assertTrue(Screens.texts(condition).contains("李秀兰 最近一年情况 最近两年情况 最近三年情况 自定义时间区间查看"));
		// Months are given one-based here; range converts them for the DatePicker.
		range(condition, 2024, 1, 2024, 12);
		returnTo(list, condition);
		assertEquals("202401 至 202412", text(list, R.id.query_input));
		// The first page holds 10 rows, and load more appends the other 2 of the 12 months, newest
		// first, from 202412 down to 202401.
		assertEquals(10, rows(list, R.id.list_yaltreatmentList, 10, R.id.jsq).size());
		list.findViewById(R.id.loadMoreButton).performClick();
		List<String> months = rows(list, R.id.list_yaltreatmentList, 12, R.id.jsq);
		assertEquals("202412", months.get(0));
		assertEquals("202401", months.get(11));
		assertEquals("已全部加载", text(list, R.id.loadMoreButton));

		condition = condition(list, R.id.query_input);
		range(condition, 2025, 2, 2025, 6);
		returnTo(list, condition);
		// Of February to June 2025 only two months come back, newest first, so months without
		// records are absent rather than empty.
		assertEquals(Arrays.asList("202503", "202502"), rows(list, R.id.list_yaltreatmentList, 2, R.id.jsq));

		// 最近两年：从两年前的这个月到这个月
		condition = condition(list, R.id.query_input);
		// Row 1 of the preset list is the two-year preset; choosing it finishes the screen with a
		// months extra of 24.
		Screens.click((AdapterView<?>) condition.findViewById(R.id.listView1), 1);
		assertEquals(24, shadowOf(condition).getResultIntent().getIntExtra("months", 0));
		returnTo(list, condition);
		// The expected rows depend on today's date: candidates at or after the yyyyMM two years
		// back are kept. At 2026-07 the start is 202407 and all six stay; at 2027-02 the start is
		// 202502 and only 202503 and 202502 remain.
		Calendar from = Calendar.getInstance();
		from.add(Calendar.YEAR, -2);
		String start = new SimpleDateFormat("yyyyMM").format(from.getTime());
		List<String> expected = new ArrayList<String>();
		for (String m : new String[] { "202503", "202502", "202501", "202412", "202411", "202410" }) {
			// Plain string comparison orders correctly because both sides are six-digit yyyyMM.
			if (m.compareTo(start) >= 0) {
				expected.add(m);
			}
		}
		assertEquals("最近两年情况", text(list, R.id.query_input));
		assertEquals(expected, rows(list, R.id.list_yaltreatmentList, expected.size(), R.id.jsq));
	}

	@Test
	public void itsMedicQueryPartListsTheAccountsIncomeAndSpending() throws Exception {
		Screens.home("130110197805122136", "123456");
		// The condition activity is opened directly instead of through a list, and showResultView
		// is called to show its account section.
		SettingQueryConditionActivity condition = (SettingQueryConditionActivity) Screens.open(SettingQueryConditionActivity.class);
		condition.showResultView();
		// Each row joins five columns: order, date, type, sum and balance.
		assertEquals(Arrays.asList("1 202401 划入 1200.00 1200.00", "2 202403 支出 86.50 1113.50"),
				rows(condition, R.id.listView2, 2, R.id.textViewOrder, R.id.textViewDate, R.id.textViewType, R.id.textViewSum, R.id.textViewBalance));
		condition.findViewById(R.id.button1).performClick();
		// button1 shows the condition layout, and condition_back hides it again as GONE rather
		// than INVISIBLE.
		assertEquals(View.VISIBLE, condition.findViewById(R.id.layoutCondition).getVisibility());
		condition.findViewById(R.id.condition_back).performClick();
		assertEquals(View.GONE, condition.findViewById(R.id.layoutCondition).getVisibility());
	}

	/** 登录后的首页 → 社会保险 → 第 tile 个险种 → 菜单第 item 项打开的界面 */
	public static Activity menuItem(Activity home, int tile, int item) throws Exception {
		// Position 5 of the logged-in home grid opens the insurance tiles; each next waits for the
		// screen that the click started.
		Screens.click((AdapterView<?>) home.findViewById(R.id.gd_NM_HOME_content), 5);
		Activity insurances = Screens.next(home);
		Screens.click((AdapterView<?>) insurances.findViewById(R.id.gridview), tile);
		Activity menu = Screens.next(insurances);
		Screens.click((AdapterView<?>) menu.findViewById(R.id.listView), item);
		return Screens.next(menu);
	}

	/** 点列表上方的条件，打开查询条件界面 */
	public static Activity condition(Activity list, int input) throws Exception {
		list.findViewById(input).performClick();
		// The click starts the condition screen; next opens it so the test can drive it.
		return Screens.next(list);
	}

	/** 在查询条件界面选自定义时间区间，在日期框里定起止年月并确定 */
	public static void range(Activity condition, int y1, int m1, int y2, int m2) {
		// Item 3 of the preset list is the custom range, which shows a date dialog;
		// getLatestDialog picks that dialog up.
		Screens.click((AdapterView<?>) condition.findViewById(R.id.listView1), 3);
		// DatePicker months are zero-based, so m1 - 1 and m2 - 1 are set, with the day fixed at 1.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((DatePicker) dialog.findViewById(R.id.dPicker_start)).updateDate(y1, m1 - 1, 1);
		((DatePicker) dialog.findViewById(R.id.dPicker_end)).updateDate(y2, m2 - 1, 1);
		// A single ACTION_DOWN touch event is dispatched to the OK button instead of a click, and
		// the next assertion checks that this finished the screen.
		dialog.findViewById(R.id.btn_query_condition_ok).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertTrue(condition.isFinishing());
	}

	/** 查询条件界面关闭，把它的结果交回打开它的列表 */
	public static void returnTo(Activity list, Activity condition) {
		ShadowActivity result = shadowOf(condition);
		// receiveResult finds the request code by matching the condition screen's intent with the
		// start the list made, then passes the recorded result code and data to the list.
		shadowOf(list).receiveResult(condition.getIntent(), result.getResultCode(), result.getResultIntent());
	}

	public static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** 等列表有 n 行，返回各行里 ids 这些文字（以空格分隔） */
	public static List<String> rows(final Activity a, final int list, final int n, final int... ids) throws Exception {
		Screens.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				ListAdapter adapter = ((ListView) a.findViewById(list)).getAdapter();
				// The adapter must exist before shown reads it, because shown does not check for
				// null.
				return adapter != null && shown(a, list, ids).size() == n;
			}
		});
		return shown(a, list, ids);
	}

	private static List<String> shown(Activity a, int list, int... ids) {
		ListView view = (ListView) a.findViewById(list);
		ListAdapter adapter = view.getAdapter();
		List<String> rows = new ArrayList<String>();
		// The adapter also counts footer views such as the load-more button, so they are
		// subtracted to leave only data rows.
		for (int i = 0; i < adapter.getCount() - view.getFooterViewsCount(); i++) {
			// Each row is built fresh with no recycled view, so rows outside the visible area are
			// read as well.
			View row = adapter.getView(i, null, view);
			StringBuilder b = new StringBuilder();
			for (int id : ids) {
				// The separator is added only once the builder is non-empty, so an empty first
				// column makes the second start without a leading space.
				b.append(b.length() > 0 ? " " : "").append(((TextView) row.findViewById(id)).getText());
			}
			rows.add(b.toString());
		}
		return rows;
	}

}
