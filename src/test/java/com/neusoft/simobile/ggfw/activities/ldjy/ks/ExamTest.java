/*
 * Robolectric tests that log in, go from the home grid through the social-insurance tiles to the
 * exam menu, and then check the exam list, its tab-hosted detail screens, the person-state query
 * form and the "my exams" list against the data served by Screens.serve(). Each test starts from
 * examMenu. It finds the exam tile by clicking tiles in turn until one starts an intent carrying
 * menutype 8. From there each test moves screen by screen with Screens.next.
 */
package com.neusoft.simobile.ggfw.activities.ldjy.ks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.EditText;

import com.neusoft.simobile.ggfw.Screens;
import com.neusoft.simobile.ggfw.activities.ListViewPageActivity;
import com.neusoft.simobile.ggfw.lq.R;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 考试：考试信息、个人状态与成绩、我参与的考试
 */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {

	/**
	 * Runs before each test, so the server is up before any screen is opened or any request is
	 * sent.
	 */
	@Before
	public void serve() throws Exception {
		Screens.serve();
	}

	/** 绑定了考试业务的人登录，从社会保险的考试宫格进入考试菜单 */
	private static Activity examMenu() throws Exception {
		Activity home = Screens.home("130110199002141527", "abc123");
		// Home grid position 5 leads to the screen whose gridview holds the tile searched below.
		Screens.click((AdapterView<?>) home.findViewById(R.id.gd_NM_HOME_content), 5);
		Activity insurances = Screens.next(home);
		AdapterView<?> tiles = (AdapterView<?>) insurances.findViewById(R.id.gridview);
		// Tiles are tried in order rather than by a fixed position. getNextStartedActivity pops
		// the intent, so each pass sees only the intent started by its own click. A tile without a
		// menutype extra reads as 0 and is skipped. If no tile carries 8, the loop ends in the
		// AssertionError.
		for (int i = 0; i < tiles.getAdapter().getCount(); i++) {
			Screens.click(tiles, i);
			Intent started = shadowOf(insurances).getNextStartedActivity();
			if (started.getIntExtra("menutype", 0) == 8) {
				return Screens.open(started);
			}
		}
		throw new AssertionError("没有考试宫格");
	}

	@Test
	public void anExamsResultIsFoundByIdNumberAndRegistrationNumber() throws Exception {
		Activity menu = examMenu();
		assertEquals(ListViewPageActivity.class, menu.getClass());
		// Menu row 0 is the exam information list.
		Screens.click((AdapterView<?>) menu.findViewById(R.id.listView), 0);
		Activity exams = Screens.next(menu);
		// Waits until one known title shows before checking that the civil-service exam is listed
		// as well.
		Screens.waitForText(exams, "2024年鹿泉区事业单位公开招聘考试");
		assertTrue(Screens.texts(exams).contains("公务员考试"));
		Screens.click((AdapterView<?>) exams.findViewById(R.id.list_KsinfoList), 0);
		Activity host = Screens.next(exams);
		assertEquals(KsTabActivity.class, host.getClass());
		// 页签的界面读页签界面存下的考试（KsTabActivity.instance）
		assertTrue(Screens.texts(Screens.open(KsAllInfoDetailActivity.class)).contains("区人社局二楼"));

		// Opened directly, like the detail screen above, while the tab host is still the current
		// exam holder.
		Activity form = Screens.open(KsPersonStateCxActivity.class);
		((EditText) form.findViewById(R.id.editText1)).setText("13011019900214152");
		// A 17-digit ID fails the form's own check, and the toast is shown at once without a
		// request.
		form.findViewById(R.id.img_personStateCx).performClick();
		assertEquals("请输入正确的身份证号码！", ShadowToast.getTextOfLatestToast());
		((EditText) form.findViewById(R.id.editText1)).setText("130110199002141527");
		((EditText) form.findViewById(R.id.editText2)).setText("20240117");
		// A valid ID with a registration number that has no record still starts a result screen.
		// The "no information found" answer comes later as a toast, hence the polling wait.
		form.findViewById(R.id.img_personStateCx).performClick();
		Screens.next(form);
		Screens.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "未查询到相关信息！".equals(ShadowToast.getTextOfLatestToast());
			}
		});

		((EditText) form.findViewById(R.id.editText2)).setText("20240001");
		form.findViewById(R.id.img_personStateCx).performClick();
		Activity result = Screens.next(form);
		Screens.waitForText(result, "140.5");
		assertTrue(Screens.texts(result).contains("2406150108"));
	}

	/**
	 * Menu row 1 is the "my exams" form. Only exams that this ID signed up for are listed, so the
	 * civil-service exam must be absent.
	 */
	@Test
	public void myExamsAreTheOnesThatTheIdNumberSignedUpFor() throws Exception {
		Activity menu = examMenu();
		Screens.click((AdapterView<?>) menu.findViewById(R.id.listView), 1);
		Activity form = Screens.next(menu);
		((EditText) form.findViewById(R.id.editText1)).setText("130110197805122136");
		form.findViewById(R.id.img_personStateCx).performClick();
		Activity mine = Screens.next(form);
		Screens.waitForText(mine, "2024年鹿泉区事业单位公开招聘考试");
		assertFalse(Screens.texts(mine).contains("公务员考试"));
		Screens.click((AdapterView<?>) mine.findViewById(R.id.list_MyKsStateList), 0);
		Activity host = Screens.next(mine);
		// Entering from "my exams" uses the second tab host and its second detail screen, not the
		// ones used in the first test.
		assertEquals(KsTab2Activity.class, host.getClass());
		assertTrue(Screens.texts(Screens.open(KsAllInfoDetail2Activity.class)).contains("网上缴费"));
	}

}
