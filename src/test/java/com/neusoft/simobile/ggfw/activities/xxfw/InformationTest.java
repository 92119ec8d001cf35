/*
 * Checks the article lists reached from the guest home page under Robolectric. A grid cell opens a
 * category list, a tab swaps one category screen for another, load more pages through the rows,
 * and a row opens its article in a WebView; a stopped server yields a failure toast. The server
 * field holds what Screens.serve() returns so a test can stop it, and each stop is paired with a
 * restart in a finally block. home and fromHome navigate from launch. rows polls until the list
 * holds the expected count, and shown reads each row's title and date.
 */
package com.neusoft.simobile.ggfw.activities.xxfw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.Screens;
import com.neusoft.simobile.ggfw.lq.R;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * 通知公告、政策法规、办事指南、本局概况与旧的通知列表：从首页进入，按类别列出替身服务器存着的文章
 */
@RunWith(RobolectricTestRunner.class)
public class InformationTest {

	/**
	 * Replaced whenever a test restarts the server after stopping it.
	 */
	private StandInServer server;

	@Before
	public void serve() throws Exception {
		server = Screens.serve();
	}

	@Test
	public void eachHomeEntryListsTheArticlesOfItsCategory() throws Exception {
		Activity notices = fromHome(1);
		assertEquals(FirstNotifyActivity.class, notices.getClass());
		assertEquals(Arrays.asList("关于举办高校毕业生春季专场招聘会的通知 2024-05-20", "关于开展创业担保贷款申报工作的通知 2024-04-12",
				"关于公布第一批就业见习基地名单的通知 2024-03-08"), rows(notices, 3));
		assertEquals("就业创业", ((NmFragmentActivity) notices).getHeadText().toString());
		// Three rows are fewer than a page, so the button already reads as fully loaded.
		assertEquals("已全部加载", loadMore(notices).getText().toString());
		// 全部加载后点到表尾那一行：不打开任何界面
		Screens.click((ListView) notices.findViewById(R.id.list_NotifyList), 3);
		assertNull(Screens.startedClass(notices));

		Activity guides = fromHome(3);
		assertEquals(BsznActivity.class, guides.getClass());
		assertEquals("失业登记办理指南 2024-05-08", rows(guides, 3).get(0));

		Activity bjgk = fromHome(0);
		ListView menu = (ListView) bjgk.findViewById(R.id.listView);
		String[] first = { "局长：主持全面工作 2024-01-02", "局办公室 0311-82010001 2024-01-03", "局机关：人民路100号 2024-01-03" };
		// Expected row counts for the three overview sub-items in menu order; first[i] is the
		// first row of item i.
		int[] count = { 3, 2, 2 };
		for (int i = 0; i < 3; i++) {
			Screens.click(menu, i);
			assertEquals(first[i], rows(Screens.next(bjgk), count[i]).get(0));
		}

		// Launches again so the server address is read before the older list is opened directly by
		// intent.
		home();
		// The type extra selects which category the older list loads.
		Intent older = new Intent(Screens.app(), OtherNotifyActivity.class).putExtra("type", "znrc");
		assertEquals(Arrays.asList("职称申报办理指南 2024-04-22", "人事档案转递办理指南 2024-01-18"), rows(Screens.open(older), 2));
	}

	@Test
	public void loadMoreAppendsTheNextPageAndThenEnds() throws Exception {
		Activity policies = fromHome(2);
		assertEquals(ZcfgActivity.class, policies.getClass());
		assertEquals("就业补助资金管理办法 2024-05-18", rows(policies, 10).get(0));
		// The button stays clickable while more pages remain.
		assertTrue(loadMore(policies).isClickable());
		// 加载更多失败：按钮复原，再点仍取第二页
		server.stop();
		try {
			loadMore(policies).performClick();
			Screens.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return "获取信息失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast());
				}
			});
			// The label returns to 加载更多 instead of the all-loaded text, so the button is usable
			// after the failure.
			assertEquals("加载更多", loadMore(policies).getText().toString());
		} finally {
			// Restarting in finally keeps later steps from running without a server if an
			// assertion above fails.
			server = Screens.serve();
		}
		loadMore(policies).performClick();
		// 12 rows: 10 plus the 2 from the second page, which was fetched only after the restart.
		assertEquals("职业培训补贴申领办法 2023-12-05", rows(policies, 12).get(11));
		assertEquals("已全部加载", loadMore(policies).getText().toString());
		assertFalse(loadMore(policies).isClickable());

		// 旧的通知列表：通知公告含各小类，共 13 条
		home();
		Activity older = Screens.open(new Intent(Screens.app(), NotifyActivity.class).putExtra("menutype", "通知公告"));
		// Waits for the first 10 rows so the click asks for page 2 instead of racing the first
		// load.
		rows(older, 10);
		loadMore(older).performClick();
		assertEquals("关于春节期间暂停部分网上业务的通知 2024-01-30", rows(older, 13).get(12));
		assertEquals("已全部加载", loadMore(older).getText().toString());
	}

	@Test
	public void eachTabOpensItsCategoryInPlaceOfTheCurrentOne() throws Exception {
		Activity a = tab(fromHome(1), R.id.rsrc, "关于开展专业技术人员继续教育的通知 2024-05-10");
		assertEquals(Tzgg_rsrcActivity.class, a.getClass());
		tab(a, R.id.sbk, "关于第三代社会保障卡换发工作的通知 2024-04-28");

		a = tab(fromHome(2), R.id.rsrc, "专业技术职务任职资格评审办法 2024-04-16");
		a = tab(a, R.id.other, "人力资源社会保障行政许可实施办法 2024-03-02");
		a = tab(a, R.id.ldgx, "劳动合同签订指引 2024-03-30");
		// Returning to the other tab from ldgx shows that tabs work from every category screen,
		// not only from the first.
		assertEquals(Zcfg_otherActivity.class, tab(a, R.id.other, "人力资源社会保障行政许可实施办法 2024-03-02").getClass());

		assertEquals(Bszn_shbxActivity.class, tab(fromHome(3), R.id.shbx, "养老保险关系转移办理指南 2024-05-12").getClass());
	}

	@Test
	public void aRowOpensItsArticlePageAtTheStandIn() throws Exception {
		Activity notices = fromHome(1);
		rows(notices, 3);
		Screens.click((ListView) notices.findViewById(R.id.list_NotifyList), 1);
		Activity detail = Screens.next(notices);
		assertEquals(NotifyDetailActivity.class, detail.getClass());
		assertEquals("就业创业", ((NmFragmentActivity) detail).getHeadText().toString());
		String url = shadowOf((WebView) detail.findViewById(R.id.wvContent)).getLastLoadedUrl();
		// The article URL is the server address plus the article id; row 1 is the second notice.
		assertEquals("http://127.0.0.1:28080/m/xw.html?aaa=102", url);
		assertTrue(read(url).contains("符合条件的创业人员可向户籍所在地人社所申请。"));

		home();
		Activity older = Screens.open(new Intent(Screens.app(), NotifyActivity.class).putExtra("menutype", "通知公告"));
		rows(older, 10);
		Screens.click((ListView) older.findViewById(R.id.list_NotifyList), 0);
		detail = Screens.next(older);
		assertEquals("通知公告", ((NmFragmentActivity) detail).getHeadText().toString());
		assertTrue(shadowOf((WebView) detail.findViewById(R.id.wvContent)).getLastLoadedUrl().endsWith("/m/xw.html?aaa=101"));
	}

	@Test
	public void anUnreachableServerShowsTheScreensMessage() throws Exception {
		server.stop();
		try {
			Activity notices = fromHome(1);
			Screens.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return "获取信息失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast());
				}
			});
			// Waits until there are no rows; a list with no adapter also counts as empty.
			assertEquals(0, rows(notices, 0).size());
		} finally {
			Screens.serve();
		}
	}

	/** 从启动入口到访客首页（启动时读入服务器地址） */
	private static Activity home() throws Exception {
		return Screens.next(Screens.launch());
	}

	/** 访客首页宫格的第 cell 格打开的界面 */
	private static Activity fromHome(int cell) throws Exception {
		Activity home = home();
		// Cell numbers follow the grid order: 0 overview, 1 notices, 2 policies, 3 guides.
		Screens.click((AdapterView<?>) home.findViewById(R.id.gd_NM_HOME_content), cell);
		return Screens.next(home);
	}

	/** 点击标签：当前界面关闭，打开的界面列出第一行为 first 的类别 */
	private static Activity tab(Activity from, int id, String first) throws Exception {
		from.findViewById(id).performClick();
		// Checked right after the click: the tab closes the current screen instead of stacking a
		// new one on it.
		assertTrue(from.isFinishing());
		Activity next = Screens.next(from);
		// -1 accepts any row count, since the categories differ in length.
		assertEquals(first, rows(next, -1).get(0));
		return next;
	}

	private static Button loadMore(Activity a) {
		return (Button) a.findViewById(R.id.loadMoreButton);
	}

	/** 等列表有 n 行（n 为 -1 时有行即可），返回各行的标题与日期 */
	private static List<String> rows(final Activity a, final int n) throws Exception {
		Screens.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				int size = shown(a).size();
				return n < 0 ? size > 0 : size == n;
			}
		});
		return shown(a);
	}

	private static List<String> shown(Activity a) {
		// OtherNotifyActivity lays out its list under a different id.
		ListView list = (ListView) a.findViewById(a instanceof OtherNotifyActivity ? R.id.other_NotifyList : R.id.list_NotifyList);
		ListAdapter adapter = list.getAdapter();
		List<String> rows = new ArrayList<String>();
		// Before data arrives the list may have no adapter, which gives an empty result. Footer
		// views are subtracted so the load-more row is not read as an article.
		for (int i = 0; adapter != null && i < adapter.getCount() - list.getFooterViewsCount(); i++) {
			View row = adapter.getView(i, null, list);
			rows.add(((TextView) row.findViewById(R.id.notify_head)).getText() + " " + ((TextView) row.findViewById(R.id.notify_sj)).getText());
		}
		return rows;
	}

	private static String read(String url) throws Exception {
		Scanner in = new Scanner(new URL(url).openStream(), "UTF-8");
		try {
			// The "\\A" delimiter makes the whole stream a single token; next() throws
			// NoSuchElementException on an empty body.
			return in.useDelimiter("\\A").next();
		} finally {
			in.close();
		}
	}

}
