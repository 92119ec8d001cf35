package com.neusoft.simobile.ggfw.activities.ggcx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.Screens;
import com.neusoft.simobile.ggfw.activities.fwjg.GsMedicalInstitutionActivity;
import com.neusoft.simobile.ggfw.activities.fwjg.MapGeoCoder;
import com.neusoft.simobile.ggfw.activities.fwjg.YdHospitalActivity;
import com.neusoft.simobile.ggfw.activities.fwjg.YlDrugCatalogueActivity;
import com.neusoft.simobile.ggfw.activities.fwjg.YlDrugStoreActivity;
import com.neusoft.simobile.ggfw.activities.fwjg.YlMedicalInstitutionActivity;
import com.neusoft.simobile.ggfw.activities.fwjg.YlServiceActivity;
import com.neusoft.simobile.ggfw.activities.fwjg.YlTreatmentCatalogueActivity;
import com.neusoft.simobile.ggfw.lq.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * 公共查询：城市网站上的六个查询（首页 公共信息）与应用接口上的七个查询（按 intent 打开），列出替身服务器按条件筛出、分页的行
 */
@RunWith(RobolectricTestRunner.class)
public class LookupTest {

	@Before
	public void serve() throws Exception {
		Screens.serve();
	}

	@Test
	public void eachPublicLookupListsSearchesAndPages() throws Exception {
		Activity home = Screens.next(Screens.launch());
		// Position 4 of the guest home grid opens the public-information menu.
		Screens.click((AdapterView<?>) home.findViewById(R.id.gd_NM_HOME_content), 4);
		Activity menu = Screens.next(home);
		ListView items = (ListView) menu.findViewById(R.id.listView);

		Activity a = open(menu, items, 0, SbkwdActivity.class);
		// The service-point list first shows a full page of 10, and load more is still clickable.
		assertEquals("鹿泉区社保卡服务中心", text(rows(a, 10).get(0), R.id.number));
		assertTrue(loadMore(a).isClickable());
		// With area -1 the district spinner is left alone; this name narrows the list to three
		// rows, all loaded at once.
		search(a, "社保卡服务中心", "", -1);
		List<View> rows = rows(a, 3);
		assertEquals("桥西区社保卡服务中心 桥西区 0311-87010108 桥西区自强路35号", text(rows.get(2), R.id.number, R.id.sxq, R.id.telephone, R.id.address));
		assertEquals("已全部加载", loadMore(a).getText().toString());

		a = open(menu, items, 1, YlbxddyljgActivity.class);
		assertEquals("医疗保险定点医疗机构", ((NmFragmentActivity) a).getHeadText().toString());
		rows(a, 4);
		// Spinner position 3 combined with the name filter leaves a single hospital.
		search(a, "人民医院", "", 3);
		assertEquals("鹿泉区人民医院 1301100001 石家庄市鹿泉区 二级甲等 是 是",
				text(rows(a, 1).get(0), R.id.name, R.id.code, R.id.ssjbjg, R.id.jbmc, R.id.jmptmzdd, R.id.zgptmzdd));

		a = open(menu, items, 2, YlbxddydActivity.class);
		rows(a, 3);
		// An empty name with an address filter, and spinner position 0.
		search(a, "", "鹿泉", 0);
		assertEquals("鹿泉区康宁药店 鹿泉区石铜路9号 石家庄市鹿泉区", text(rows(a, 2).get(1), R.id.name, R.id.address, R.id.sshjbjg));

		a = open(menu, items, 3, QygsddyljgActivity.class);
		rows(a, 3);
		search(a, "河北医科大学", "", -1);
		assertEquals("1301041001 桥西区自强路139号", text(rows(a, 1).get(0), R.id.code, R.id.address));
		search(a, "儿童医院", "", -1);
		// A search with no match must still settle at zero rows, which rows waits for like any
		// other count.
		rows(a, 0);

		a = open(menu, items, 5, YlbxylfwActivity.class);
		rows(a, 3);
		// A null address asserts that this form hides the address field.
		search(a, "血常规", null, -1);
		assertEquals("化验费 10% 20% 20 18 16 15",
				text(rows(a, 1).get(0), R.id.dlmc, R.id.zgsfzfbl, R.id.jmsfzfbl, R.id.sjjg, R.id.ejjg, R.id.yjjg, R.id.sqjg));

		// 药品目录：加载更多接着上一页，到 count 为止；之后的新查询从第一页起
		a = open(menu, items, 4, YlbxypmlActivity.class);
		assertEquals("西药 抗微生物药 阿莫西林胶囊 胶囊剂 0 0",
				text(rows(a, 10).get(0), R.id.dlmc, R.id.flmc, R.id.ypmc, R.id.jxmc, R.id.zgsfzfbl, R.id.jmsfzfbl));
		loadMore(a).performClick();
		// The second page adds two rows, and the twelfth row is read from the combined list.
		rows = rows(a, 12);
		assertEquals("当归", text(rows.get(11), R.id.ypmc));
		// An empty dosage-form column still joins as an empty string, so the text is empty rather
		// than missing.
		assertEquals("", text(rows.get(11), R.id.jxmc));
		// Once both pages are loaded, load more stops being clickable.
		assertFalse(loadMore(a).isClickable());
		search(a, "胶囊", null, -1);
		// The new search starts again from the first page and shows four rows instead of
		// continuing after row 12.
		assertEquals("阿莫西林胶囊", text(rows(a, 4).get(0), R.id.ypmc));
	}

	@Test
	public void eachLookupOnTheAppsApiFiltersAndPages() throws Exception {
		Screens.next(Screens.launch());

		Activity a = Screens.open(YlDrugCatalogueActivity.class);
		// This catalogue pages by 10, and load more adds one more row, for 11 in all.
		assertEquals("阿莫西林胶囊 西药费 甲类 胶囊剂", text(rows(a, 10).get(0), R.id.name, R.id.dlmc, R.id.flmc, R.id.jx));
		loadMore(a).performClick();
		assertEquals("黄芪 中草药费 丙类", text(rows(a, 11).get(10), R.id.name, R.id.dlmc, R.id.flmc));
		assertEquals("已全部加载", loadMore(a).getText().toString());
		search(a, "胶囊", null, -1);
		assertEquals("连花清瘟胶囊", text(rows(a, 4).get(3), R.id.name));

		a = Screens.open(new Intent(Screens.app(), YlMedicalInstitutionActivity.class).putExtra("title", "医疗保险定点医疗机构"));
		assertEquals("河北医科大学第二医院 桥西区 三级甲等", text(rows(a, 4).get(3), R.id.name, R.id.jbjg, R.id.level));
		// Blank name and address with spinner position 4 leave two institutions.
		search(a, "", "", 4);
		assertEquals("鹿泉区中医院 鹿泉区向阳南路15号", text(rows(a, 2).get(1), R.id.name, R.id.address));

		a = Screens.open(YlDrugStoreActivity.class);
		rows(a, 3);
		search(a, "", "长安", 0);
		assertEquals("乐仁堂医药长安店", text(rows(a, 1).get(0), R.id.name));

		a = Screens.open(YlServiceActivity.class);
		rows(a, 3);
		search(a, "输液", null, -1);
		assertEquals("静脉输液 8元 限住院", text(rows(a, 1).get(0), R.id.name, R.id.limit, R.id.xzbz));

		a = Screens.open(YlTreatmentCatalogueActivity.class);
		rows(a, 3);
		search(a, "CT", null, -1);
		assertEquals("CT平扫 检查费 乙类 150 120", text(rows(a, 1).get(0), R.id.name, R.id.sflb, R.id.xmdj, R.id.zgxj, R.id.jg));

		a = Screens.open(YdHospitalActivity.class);
		assertEquals("石家庄市 河北省人民医院 已开通", text(rows(a, 2).get(1), R.id.xzqh, R.id.yymc, R.id.ktbz));
		Spinner city = (Spinner) a.findViewById(R.id.query_xzqh);
		city.setSelection(1);
		// The item-selected listener is invoked by hand with position 1, matching the selection,
		// so the screen requests the second city's hospitals.
		city.getOnItemSelectedListener().onItemSelected(city, null, 1, 1);
		assertEquals("唐山市 唐山市工人医院 已开通 2018-01-15", text(rows(a, 1).get(0), R.id.xzqh, R.id.yymc, R.id.ktbz, R.id.ktsj));

		// 工伤定点医疗机构：点一行，用它的地址打开地图页
		a = Screens.open(GsMedicalInstitutionActivity.class);
		View row = rows(a, 3).get(2);
		assertEquals("石家庄市第一医院 三级甲等", text(row, R.id.name, R.id.level));
		ListView list = list(a);
		// The row view is built by the adapter; position and id are both 2, the third institution,
		// whose address opens the map page.
		list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
		Activity map = Screens.next(a);
		assertEquals(MapGeoCoder.class, map.getClass());
		// The map page must show the address carried over from the clicked row.
		Screens.waitForText(map, "长安区范西路36号");
	}

	/** 在菜单上点第 pos 行，等它打开 cls 的界面 */
	private static Activity open(Activity menu, ListView items, int pos, Class<?> cls) throws Exception {
		// Clicking the menu row starts the lookup, next opens it, and the class check confirms
		// which screen the row opened.
		Screens.click(items, pos);
		Activity a = Screens.next(menu);
		assertEquals(cls, a.getClass());
		return a;
	}

	/** 点查询栏，在查询条件页填入名称、地址（null 时该栏应已隐藏）并选第 area 个区划（-1 时不选），点查询，把结果交回列表页 */
	private static void search(Activity list, String name, String address, int area) throws Exception {
		// The query bar opens the condition form, which next picks up.
		list.findViewById(R.id.pay_query_input).performClick();
		Activity form = Screens.next(list);
		((EditText) form.findViewById(R.id.query_input)).setText(name);
		if (address == null) {
			// A null address means the form must hide the whole second condition row.
			assertEquals(View.GONE, form.findViewById(R.id.querycondition2).getVisibility());
		} else {
			((EditText) form.findViewById(R.id.query_input2)).setText(address);
		}
		if (area >= 0) {
			((Spinner) form.findViewById(R.id.query_input3)).setSelection(area);
		}
		form.findViewById(R.id.btnSearch).performClick();
		ShadowActivity shadow = shadowOf(form);
		// Pressing search must finish the form; its recorded result then reaches the list through
		// receiveResult.
		assertTrue(form.isFinishing());
		shadowOf(list).receiveResult(form.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
	}

	private static Button loadMore(Activity a) {
		return (Button) a.findViewById(R.id.loadMoreButton);
	}

	/** 界面上的列表 */
	private static ListView list(Activity a) {
		// The list is found by type rather than by id, and the first ListView in depth-first order
		// is used.
		return find((ViewGroup) a.getWindow().getDecorView());
	}

	private static ListView find(ViewGroup g) {
		for (int i = 0; i < g.getChildCount(); i++) {
			View v = g.getChildAt(i);
			// A ListView child is returned at once; otherwise that child's subtree is searched
			// before its later siblings.
			ListView l = v instanceof ListView ? (ListView) v : v instanceof ViewGroup ? find((ViewGroup) v) : null;
			if (l != null) {
				return l;
			}
		}
		// Returns null when no ListView exists, and shown would then fail when it asks for the
		// adapter.
		return null;
	}

	/** 等列表有 n 行，返回各行的界面 */
	private static List<View> rows(final Activity a, final int n) throws Exception {
		Screens.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shown(a).size() == n;
			}
		});
		return shown(a);
	}

	private static List<View> shown(Activity a) {
		ListView list = list(a);
		ListAdapter adapter = list.getAdapter();
		List<View> rows = new ArrayList<View>();
		// A null adapter gives an empty list rather than an error, and footer views are subtracted
		// so only data rows are collected.
		for (int i = 0; adapter != null && i < adapter.getCount() - list.getFooterViewsCount(); i++) {
			rows.add(adapter.getView(i, null, list));
		}
		return rows;
	}

	/** 一行里各 id 的文字，以空格分隔 */
	private static String text(View row, int... ids) {
		StringBuilder b = new StringBuilder();
		for (int id : ids) {
			b.append(' ').append(((TextView) row.findViewById(id)).getText());
		}
		// Each text gets a leading space and substring(1) drops the first one, so ids must not be
		// empty or substring throws.
		return b.substring(1);
	}

}
