/*
 * Robolectric tests for the personal-information menu, opened by intent after login. Its
 * basic-information and enrolment entries each open a tab host with one tab per business bound to
 * the person. Robolectric's TabHost only records tab specs. So tabs reads the recorded labels, and
 * tab opens a tab's content intent as a screen of its own before its fields are checked.
 */
package com.neusoft.simobile.ggfw.activities.shbx.wdxx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.Screens;
import com.neusoft.simobile.ggfw.WelcomeActivity;
import com.neusoft.simobile.ggfw.activities.ListViewPageActivity;
import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.lq.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 我的信息（菜单 14，没有宫格打开它，由 intent 进入）：每个绑定的业务一个页签的基本信息与参保信息
 */
@RunWith(RobolectricTestRunner.class)
public class MyInformationTest {

	@Before
	public void serve() throws Exception {
		Screens.serve();
	}

	@Test
	public void eachBoundBusinessHasATabWithThePersonsBasicAndEnrolmentInformation() throws Exception {
		Activity menu = menu("130110197805122136", "123456");
		AdapterView<?> items = (AdapterView<?>) menu.findViewById(R.id.listView);
		// Two entries: position 0 opens basic information, position 1 the enrolment tabs.
		assertEquals(2, items.getAdapter().getCount());

		Screens.click(items, 0);
		TabActivity basic = (TabActivity) Screens.next(menu);
		assertEquals(JbxxTabActivity.class, basic.getClass());
		assertEquals(Arrays.asList("企业养老保险", "医疗保险", "失业保险", "企业工伤保险", "生育保险"), tabs(basic));
		// Position 2 is the third label in the list asserted just above.
		final Activity person = tab(basic, 2, JbxxActivity.class);
		Screens.waitForText(person, "张建国");
		assertEquals("1301100001 130110197805122136 男 汉族 19780512 19980701 合同制 鹿泉区友谊大街12号",
				text(person, R.id.grbh) + " " + text(person, R.id.sfzh) + " " + text(person, R.id.xb) + " "
						+ text(person, R.id.mz) + " " + text(person, R.id.csrq) + " " + text(person, R.id.gzrq) + " "
						+ text(person, R.id.ygxs) + " " + text(person, R.id.dz));

		Screens.click(items, 1);
		TabActivity enrolment = (TabActivity) Screens.next(menu);
		assertEquals(CbxxTabActivity.class, enrolment.getClass());
		assertEquals(5, tabs(enrolment).size());
		Activity unemployment = tab(enrolment, 2, CbxxActivity.class);
		Screens.waitForText(unemployment, "失业保险");
		assertEquals("1301100001 参保缴费 19980701 鹿泉区 鹿泉区恒达机械有限公司", text(unemployment, R.id.grbh) + " "
				+ text(unemployment, R.id.rycbzt) + " " + text(unemployment, R.id.bccbrq) + " "
				+ text(unemployment, R.id.jbjg) + " " + text(unemployment, R.id.dwmc));
		// The extra-information block stays hidden for this business.
		assertEquals(View.GONE, unemployment.findViewById(R.id.fsxxlayout).getVisibility());

		// 企业工伤保险：各单位的参保记录，经办机构按 AAB034 代码
		Activity injury = tab(enrolment, 3, CbxxListActivity.class);
		final ListView list = (ListView) injury.findViewById(R.id.cbxxList);
		Screens.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getCount() == 3;
			}
		});
		View first = list.getAdapter().getView(0, null, list);
		// Adapter rows are built with a null convertView, and text reads fields from the row view,
		// not from the screen.
		assertEquals("鹿泉区恒达机械有限公司 20080101 204 刘恒达 鹿泉区社会保险事业管理局", text(first, R.id.dwmc) + " "
				+ text(first, R.id.bccbrq) + " " + text(first, R.id.stjfys) + " " + text(first, R.id.fddbrxm) + " "
				+ text(first, R.id.jbjg));
		View second = list.getAdapter().getView(1, null, list);
		assertEquals("鹿泉区宏远建材厂 终止参保", text(second, R.id.dwmc) + " " + text(second, R.id.rycbzt));
		assertEquals("已全部加载", ((TextView) injury.findViewById(R.id.loadMoreButton)).getText().toString());
	}

	@Test
	public void aPersonSeesTabsOnlyForHisOwnBusinesses() throws Exception {
		Activity menu = menu("130102198107150011", "zzq888");
		Screens.click((AdapterView<?>) menu.findViewById(R.id.listView), 1);
		TabActivity enrolment = (TabActivity) Screens.next(menu);
		// A person bound to two businesses sees exactly those two tabs, in this order.
		assertEquals(Arrays.asList("机关养老保险", "机关工伤保险"), tabs(enrolment));
		Activity injury = tab(enrolment, 1, CbxxListActivity.class);
		Screens.waitForText(injury, "长安区人民政府办公室");
	}

	/** 登录，等代码表存好（欢迎页下载），由 intent 打开菜单 14 */
	private static Activity menu(String id, String password) throws Exception {
		// The returned home screen is not used; only the login matters here.
		Screens.home(id, password);
		Screens.open(WelcomeActivity.class);
		Screens.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Polls one code lookup until it is non-empty, so coded values can be resolved
				// before menu 14 opens.
				return CodeList.getValue(Screens.app(), "AAC005", "01").length() > 0;
			}
		});
		return Screens.open(new Intent(Screens.app(), ListViewPageActivity.class).putExtra("menutype", 14));
	}

	/** 各页签的标题（Robolectric 的 TabHost 只记下页签，不在里面启动界面） */
	private static List<String> tabs(TabActivity host) {
		List<String> titles = new ArrayList<String>();
		// Tags run TS_HOME0, TS_HOME1 and so on. The loop uses the list size as the next index and
		// stops at the first missing tag, so a gap in the numbering hides later tabs.
		for (TabHost.TabSpec spec; (spec = shadowOf(host.getTabHost()).getSpecByTag("TS_HOME" + titles.size())) != null;) {
			titles.add(shadowOf(spec).getIndicatorLabel());
		}
		return titles;
	}

	/** 像页签那样打开第 i 个页签的界面 */
	private static Activity tab(TabActivity host, int i, Class<?> expected) throws Exception {
		// The content intent must name the expected class before it is opened; a wrong position
		// fails here rather than on missing views.
		Intent content = shadowOf(shadowOf(host.getTabHost()).getSpecByTag("TS_HOME" + i)).getContentAsIntent();
		assertEquals(expected.getName(), content.getComponent().getClassName());
		return Screens.open(content);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Overload for views built from an adapter rather than taken from an activity.
	 */
	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

}
