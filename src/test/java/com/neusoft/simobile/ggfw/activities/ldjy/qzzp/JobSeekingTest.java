/*
 * Robolectric tests of the job-seeking menu, which no home tile opens, so it is started as
 * ListViewPageActivity with menutype 7. The tests cover news articles, star employers, job fairs
 * with their date filter and tabbed exhibitor and job screens, job search by employer or job name
 * with swipeable tabs, and saving a job-seeker registration. pick clicks a menu row and takes the
 * next screen. tab opens a tab's content from its intent, because Robolectric does not start tab
 * activities. waitUntilGone and waitForToast poll through Screens.waitFor. The server field keeps
 * the object returned by Screens.serve(), so the last test can read back what the app sent.
 */
package com.neusoft.simobile.ggfw.activities.ldjy.qzzp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TabHost;

import com.neusoft.simobile.ggfw.NmLoginActivity;
import com.neusoft.simobile.ggfw.Screens;
import com.neusoft.simobile.ggfw.activities.ListViewPageActivity;
import com.neusoft.simobile.ggfw.lq.R;

import java.util.concurrent.Callable;

import org.codehaus.jackson.JsonNode;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * 求职招聘（菜单 7）：新闻动态、明星企业、招聘会、招聘信息与求职登记
 */
@RunWith(RobolectricTestRunner.class)
public class JobSeekingTest {

	/**
	 * Set anew before each test. aLoggedInPersonsRegistrationIsStored reads its data to find the
	 * stored registration.
	 */
	private StandInServer server;

	@Before
	public void serve() throws Exception {
		server = Screens.serve();
	}

	/** 求职招聘菜单：没有首页入口，按代码的方式以 menutype 7 打开 */
	private static Activity menu() throws Exception {
		// Builds the intent by hand because this menu has no entry on the home screen.
		return Screens.open(new Intent(Screens.app(), ListViewPageActivity.class).putExtra("menutype", 7));
	}

	/**
	 * Clicks row `row` of the menu's listView and returns the screen that the click started.
	 */
	private static Activity pick(Activity menu, int row) throws Exception {
		Screens.click((AdapterView<?>) menu.findViewById(R.id.listView), row);
		return Screens.next(menu);
	}

	/**
	 * 页签 tag 的内容界面：页签的界面在 Robolectric 的 LocalActivityManager 里不启动，
	 * 页签主机打开后按页签给的 intent 打开它
	 */
	private static Activity tab(Activity host, String tag) throws Exception {
		// Looks up the tab spec by its tag and opens the intent set as its content, so the test
		// gets a live activity for that tab.
		TabHost.TabSpec spec = shadowOf(((TabActivity) host).getTabHost()).getSpecByTag(tag);
		return Screens.open(shadowOf(spec).getContentAsIntent());
	}

	/** 页签的标题 */
	private static String label(Activity host, String tag) {
		// Reads the indicator text of the tab with this tag, so tests can check tab titles without
		// opening the tabs.
		return shadowOf(shadowOf(((TabActivity) host).getTabHost()).getSpecByTag(tag)).getIndicatorLabel();
	}

	/**
	 * Polls until the text no longer shows. After a filter, this makes the later contains check
	 * read the filtered list and not the one shown before.
	 */
	private static void waitUntilGone(final Activity activity, final String text) throws Exception {
		Screens.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !Screens.texts(activity).contains(text);
			}
		});
	}

	/**
	 * Before any toast has been shown, the latest toast text is null, so the null check keeps the
	 * poll from throwing. Matching on a prefix lets the toast carry extra text after it.
	 */
	private static void waitForToast(final String start) throws Exception {
		Screens.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				String toast = ShadowToast.getTextOfLatestToast();
				return toast != null && toast.startsWith(start);
			}
		});
	}

	@Test
	public void newsArticleAndStarEmployerOpenAndAGuestRegistersAfterLogin() throws Exception {
		// No login happens, so the screens that follow are used as a guest.
		Screens.next(Screens.launch());
		Activity menu = menu();
		Activity news = pick(menu, 0);
		assertEquals(XwdtActivity.class, news.getClass());
		Screens.waitForText(news, "区人力资源市场开展就业援助月活动");
		Screens.click((AdapterView<?>) news.findViewById(R.id.xwdtlist), 0);
		Activity article = Screens.next(news);
		assertEquals(XwdtxxActivity.class, article.getClass());
		assertTrue(Screens.texts(article).contains("本次招聘会共有120家企业进场"));

		Activity stars = pick(menu, 1);
		Screens.waitForText(stars, "石家庄市华北商贸有限公司");
		// The star employer list leaves out a company that appears among the fair exhibitors
		// later, so the list is not just every employer.
		assertFalse(Screens.texts(stars).contains("鹿泉区绿源食品厂"));
		Screens.click((AdapterView<?>) stars.findViewById(R.id.mxqylist), 1);
		Activity employer = Screens.next(stars);
		assertEquals(Mxqy_DwjbxxActivity.class, employer.getClass());
		assertTrue(Screens.texts(employer).contains("桥西区自强路20号"));

		// Row 4 is registration. For a guest it starts the login screen instead of the form that a
		// logged-in person gets in the last test.
		Screens.click((AdapterView<?>) menu.findViewById(R.id.listView), 4);
		assertEquals(NmLoginActivity.class.getName(), Screens.startedClass(menu));
	}

	@Test
	public void jobFairsAreFilteredAndLeadToExhibitorsJobsAndJobDetail() throws Exception {
		Screens.next(Screens.launch());
		Activity fairs = pick(menu(), 2);
		assertEquals(Zphcx_zphActivity.class, fairs.getClass());
		Screens.waitForText(fairs, "2024年春季大型综合招聘会");
		// The condition screen is started for a result, but Robolectric does not run it. The test
		// opens its intent itself, fills in the date range and presses search. receiveResult then
		// passes the result code and intent back to the fair list, as onActivityResult would get
		// them.
		fairs.findViewById(R.id.pay_query_input).performClick();
		ShadowActivity.IntentForResult asked = shadowOf(fairs).getNextStartedActivityForResult();
		Activity condition = Screens.open(asked.intent);
		assertEquals(QueryConditionActivity.class, condition.getClass());
		((EditText) condition.findViewById(R.id.query_input2)).setText("2024-5-1");
		((EditText) condition.findViewById(R.id.query_input3)).setText("2024-5-31");
		condition.findViewById(R.id.btnSearch).performClick();
		shadowOf(fairs).receiveResult(asked.intent, shadowOf(condition).getResultCode(), shadowOf(condition).getResultIntent());
		// Waits for the spring fair to drop out, which shows that the filtered list has arrived.
		waitUntilGone(fairs, "春季");
		assertTrue(Screens.texts(fairs).contains("高校毕业生专场招聘会 河北师范大学体育馆 2024-05-25至2024-05-25"));

		Screens.click((AdapterView<?>) fairs.findViewById(R.id.zphcx_zhplist), 0);
		Activity host = Screens.next(fairs);
		assertEquals(ZphcxTabActivity.class, host.getClass());
		// Tab TS_HOME2 is titled "exhibitors", while TS_HOME1 holds the fair's own details.
		assertEquals("入场单位", label(host, "TS_HOME2"));
		assertTrue(Screens.texts(tab(host, "TS_HOME1")).contains("专场招聘会"));
		Activity exhibitors = tab(host, "TS_HOME2");
		// The exhibitor row joins the company name and its booth.
		Screens.waitForText(exhibitors, "鹿泉区绿源食品厂 B01");
		Screens.click((AdapterView<?>) exhibitors.findViewById(R.id.rcdwlist), 0);
		Activity jobs = Screens.next(exhibitors);
		Screens.waitForText(jobs, "月薪：4000-5500");
		// The company description stays hidden until ckgd is clicked, and the next assertion sees
		// it after the click.
		assertFalse(Screens.texts(jobs).contains("食品加工企业。"));
		jobs.findViewById(R.id.ckgd).performClick();
		assertTrue(Screens.texts(jobs).contains("食品加工企业。"));
		Screens.click((AdapterView<?>) jobs.findViewById(R.id.gwlblist), 0);
		Activity job = Screens.next(jobs);
		assertEquals(GwjbxxDDActivity.class, job.getClass());
		// The job detail shows title, company, closing date, headcount, pay and benefits joined in
		// one line.
		assertTrue(Screens.texts(job).contains("食品检验员 鹿泉区绿源食品厂 2024-08-31 3 4000-5500 五险，班车接送"));
	}

	@Test
	public void theFairSearchFormsNameAndDatesReachTheList() throws Exception {
		Screens.next(Screens.launch());
		Activity search = Screens.open(ZphcxActivity.class);
		((EditText) search.findViewById(R.id.zphmc)).setText("招聘会");
		search.findViewById(R.id.rq).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((DatePicker) dialog.findViewById(R.id.dPicker_start)).updateDate(2024, 2, 1);
		((DatePicker) dialog.findViewById(R.id.dPicker_end)).updateDate(2024, 2, 31);
		// Only a down event is dispatched, and the assertion that follows relies on the OK button
		// reacting to that event alone.
		touch(dialog.findViewById(R.id.btn_query_condition_ok));
		assertTrue(Screens.texts(search).contains("2024-03-01 至 2024-03-31"));
		search.findViewById(R.id.cx).performClick();
		Activity fairs = Screens.next(search);
		Screens.waitForText(fairs, "2024年春季大型综合招聘会");
		assertFalse(Screens.texts(fairs).contains("高校毕业生专场招聘会"));
	}

	/**
	 * Builds a down event stamped with the current uptime at (1, 1), a point inside the view's
	 * bounds.
	 */
	private static void touch(View v) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
	}

	@Test
	public void jobsAreFoundByEmployerAndByJobNameAndOpenTheirTabs() throws Exception {
		Screens.next(Screens.launch());
		// Menu row 3 is the search by employer. The name fragment matches one company, so its two
		// jobs show and another company's job does not.
		Activity byEmployer = pick(menu(), 3);
		assertEquals(DwssActivity.class, byEmployer.getClass());
		((EditText) byEmployer.findViewById(R.id.dwmc)).setText("恒达");
		byEmployer.findViewById(R.id.bs1).performClick();
		Activity found = Screens.next(byEmployer);
		Screens.waitForText(found, "质检员");
		assertTrue(Screens.texts(found).contains("数控车工"));
		assertFalse(Screens.texts(found).contains("销售代表"));
		Screens.click((AdapterView<?>) found.findViewById(R.id.gwlblist), 0);
		Activity host = Screens.next(found);
		assertEquals(GWTabActivity.class, host.getClass());
		TabHost tabs = ((TabActivity) host).getTabHost();
		assertEquals("该公司其他岗位", label(host, "TS_HOME3"));
		// With three tabs, a rightward fling from the first tab lands on the last (index 2), and a
		// leftward one from there lands back on index 0, so switching wraps around both ways.
		fling((GWTabActivity) host, 100, 400);
		assertEquals(2, tabs.getCurrentTab());
		fling((GWTabActivity) host, 400, 100);
		assertEquals(0, tabs.getCurrentTab());

		// Each tab's content is opened from its own intent. TS_HOME1 is the job, TS_HOME2 the
		// company's address, and TS_HOME3 the company's other jobs without the current one.
		assertTrue(Screens.texts(tab(host, "TS_HOME1")).contains("数控车工 鹿泉区恒达机械有限公司 2024-06-30 5"));
		assertTrue(Screens.texts(tab(host, "TS_HOME2")).contains("鹿泉区工业路1号"));
		Activity others = tab(host, "TS_HOME3");
		Screens.waitForText(others, "质检员");
		assertFalse(Screens.texts(others).contains("数控车工"));
		Screens.click((AdapterView<?>) others.findViewById(R.id.gwlblist), 0);
		// A job picked under "other jobs" starts a fresh job tab host rather than switching tabs.
		assertEquals(GWTabActivity.class.getName(), Screens.startedClass(others));

		// The second search tab host is opened directly. Its TS_HOME1 tab searches by job name.
		Activity searchTabs = Screens.open(ZphxxTabActivity.class);
		assertEquals("单位名称", label(searchTabs, "TS_HOME2"));
		Activity byName = tab(searchTabs, "TS_HOME1");
		((EditText) byName.findViewById(R.id.gwmc)).setText("检验");
		byName.findViewById(R.id.bs1).performClick();
		Activity named = Screens.next(byName);
		Screens.waitForText(named, "鹿泉区绿源食品厂");
		assertFalse(Screens.texts(named).contains("质检员"));
	}

	/** 从 x1 到 x2 快速横滑 */
	private static void fling(GWTabActivity host, float x1, float x2) {
		host.new MyListener().onFling(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x1, 50, 0),
				MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, x2, 50, 0), (x2 - x1) * 10, 0);
	}

	@Test
	public void aLoggedInPersonsRegistrationIsStored() throws Exception {
		// Logs in first, so menu row 4 opens the registration form instead of the login screen.
		Screens.home("130110197805122136", "123456");
		Activity menu = menu();
		Screens.click((AdapterView<?>) menu.findViewById(R.id.listView), 4);
		Activity form = Screens.next(menu);
		assertEquals(QzdjActivity.class, form.getClass());
		// Submitting the empty form gives a toast that starts with "save failed".
		form.findViewById(R.id.tj).performClick();
		waitForToast("保存失败");

		((EditText) form.findViewById(R.id.qzgz)).setText("电工");
		((EditText) form.findViewById(R.id.cyns)).setText("8");
		((EditText) form.findViewById(R.id.gzdy)).setText("6000");
		form.findViewById(R.id.djrq).requestFocus();
		// The dialog is read right after the click, so the click must have shown it synchronously.
		form.findViewById(R.id.djrq).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Month index 5 is the sixth month, and the field writes it without zero padding, as the
		// assertion below checks.
		picker.updateDate(2024, 5, 1);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idles the main looper so the work posted by the positive button runs before the field is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2024-6-1", ((EditText) form.findViewById(R.id.djrq)).getText().toString());
		form.findViewById(R.id.tj).performClick();
		waitForToast("信息已保存");
		// The newest registration is the last element. If the array is empty, path(-1) yields a
		// missing node and the assertions below fail.
		JsonNode seekers = server.data().path("jobSeekers");
		JsonNode stored = seekers.path(seekers.size() - 1);
		// In the stored record, aac001 holds the ID number, aca112 the job wanted and ace014 the
		// date picked.
		assertEquals("130110197805122136", stored.path("aac001").asText());
		assertEquals("电工", stored.path("aca112").asText());
		assertEquals("2024-6-1", stored.path("ace014").asText());
	}

}
