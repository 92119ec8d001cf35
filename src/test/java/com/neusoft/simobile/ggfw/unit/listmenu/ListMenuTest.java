/*
 * Checks each listed menu id from a ListMenuProvider: the menu's text array, its row data, its
 * per-index text lookup and its intent lookup must line up one to one, and id 18 must give no
 * menu.
 */
package com.neusoft.simobile.ggfw.unit.listmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.Context;

import com.neusoft.simobile.ggfw.lq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * 子菜单:每一行的文字、图标和打开的界面一一对应
 */
@RunWith(RobolectricTestRunner.class)
public class ListMenuTest {

	@Test
	public void everyRowPairsItsTextWithAnIconAndAScreen() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		ListMenuProvider provider = new ListMenuProvider(context);
		int[] ids = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 21, 55, 56, 58 };
		for (int id : ids) {
			AListMenu menu = provider.getListMenu(id);
			String[] texts = menu.getMenuTextArray(context.getResources());
			List<ListData> rows = menu.getListData();
			assertEquals(texts.length, rows.size());
			for (int i = 0; i < rows.size(); i++) {
				assertEquals(texts[i], rows.get(i).getMenuText());
				assertEquals(texts[i], menu.getWhichMenuText(i));
				// The intent is only required not to throw, so every row index must have a screen.
				menu.getIntent(i);
			}
			// Only the first row's icon is pinned, and rows.get(0) also requires every listed menu
			// to have at least one row.
			assertEquals(R.drawable.qs1, rows.get(0).getMenuIcon());
			try {
				menu.getIntent(rows.size());
				// fail throws AssertionError, an Error and not an Exception, so the catch below
				// cannot swallow it; only a throw with exactly the message below passes.
				fail("菜单 " + id + " 的界面比文字多");
			} catch (Exception e) {
				assertEquals("数组越界", e.getMessage());
			}
		}
		assertNull(provider.getListMenu(18));
	}

}
