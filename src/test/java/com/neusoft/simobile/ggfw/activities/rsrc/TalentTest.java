/*
 * Robolectric tests of the talent and personnel-file screens: graduate file destinations searched
 * by year, school and name; qualified persons for a title exam; "three supports" scores and the
 * list of people under review; and file lookup by name and ID. Most tests enter as a guest through
 * home grid position 7. Others open their screens with hand-built intents carrying the extras
 * those screens read.
 */
package com.neusoft.simobile.ggfw.activities.rsrc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.neusoft.simobile.ggfw.Screens;
import com.neusoft.simobile.ggfw.WelcomeActivity;
import com.neusoft.simobile.ggfw.activities.ListViewPageActivity;
import com.neusoft.simobile.ggfw.lq.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 人事人才：高校毕业生档案去向、职称合格人员、三支一扶成绩与考察人员名单、档案查询
 */
@RunWith(RobolectricTestRunner.class)
public class TalentTest {

	@Before
	public void serve() throws Exception {
		Screens.serve();
	}

	/** 访客首页的人事人才菜单 */
	private static Activity talentMenu() throws Exception {
		// Goes past the launch screen without logging in and opens home grid position 7.
		Activity home = Screens.next(Screens.launch());
		Screens.click((AdapterView<?>) home.findViewById(R.id.gd_NM_HOME_content), 7);
		Activity menu = Screens.next(home);
		assertEquals(ListViewPageActivity.class, menu.getClass());
		return menu;
	}

	@Test
	public void graduateArchivesAreFoundByYearAndSchoolAgainAndAgain() throws Exception {
		Activity menu = talentMenu();
		Screens.click((AdapterView<?>) menu.findViewById(R.id.listView), 0);
		Activity form = Screens.next(menu);
		assertEquals(GxbysdaqxcxActivity.class, form.getClass());
		form.findViewById(R.id.query).performClick();
		// Submitting with no condition chosen gives an immediate toast and starts nothing.
		assertEquals("请选择查询条件", ShadowToast.getTextOfLatestToast());

		((Spinner) form.findViewById(R.id.tj1)).setSelection(2023 - 1996);
		((Spinner) form.findViewById(R.id.tj2)).setSelection(2);
		((EditText) form.findViewById(R.id.tj3)).setText("科技");
		// The same search is run twice from one form, so a repeated query must list the same
		// people. The looper is idled before each click so that posted spinner selection callbacks
		// run first.
		for (int i = 0; i < 2; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			form.findViewById(R.id.query).performClick();
			Activity list = Screens.next(form);
			Screens.waitForText(list, "陈静");
			assertTrue(Screens.texts(list).contains("刘畅"));
			assertFalse(Screens.texts(list).contains("刘洋"));
		}
	}

	@Test
	public void titleExamResultsShowOnlyTheExamsColumns() throws Exception {
		Activity menu = talentMenu();
		Screens.click((AdapterView<?>) menu.findViewById(R.id.listView), 1);
		Activity exams = Screens.next(menu);
		assertEquals(ZchgrycxActivity.class, exams.getClass());
		Screens.waitForText(exams, "2024年中级专业技术资格考试合格人员");
		ListView rows = (ListView) exams.findViewById(R.id.list_ylmedicalinstitutionList);
		// Builds row 1's view from the adapter alone and clicks its cx button, which opens the
		// query for that exam.
		rows.getAdapter().getView(1, null, rows).findViewById(R.id.cx).performClick();
		Activity query = Screens.next(exams);
		((Spinner) query.findViewById(R.id.tj2)).setSelection(1);
		((EditText) query.findViewById(R.id.tj3)).setText("王建华");
		// Lets the spinner's posted selection reach the screen before searching.
		shadowOf(Looper.getMainLooper()).idle();
		query.findViewById(R.id.query).performClick();
		Activity result = Screens.next(query);
		Screens.waitForText(result, "鹿泉区人民医院");
		String shown = Screens.texts(result);
		// The screen text is the failure message. The result shows only that exam's columns, such
		// as employer and number, so another person and the sex column must be absent.
		assertTrue(shown, shown.contains("所在单位") && shown.contains("240101001"));
		assertFalse(shown, shown.contains("赵敏") || shown.contains("性别"));
	}

	@Test
	public void threeSupportScoresAndRecruitmentCandidatesAreListed() throws Exception {
		Screens.launch();
		// vparam2 names the AAE135 column, which showlisttext labels as the ID number, and vparam3
		// is the ID matched in it. The showlist values include their surrounding quotes as given.
		Activity scores = Screens.open(new Intent(Screens.app(), SzyfcjcxQueryResultActivity.class)
				.putExtra("vparam2", "AAE135").putExtra("vparam3", "130102199711030018").putExtra("number", "SZ2024")
				.putExtra("showlist", "\"AAC003,AAE135,AAD952\"").putExtra("showlisttext", "\"姓名,身份证号,笔试成绩\""));
		Screens.waitForText(scores, "周强");
		// Only the matching person is listed, with the written score 81.0.
		assertTrue(Screens.texts(scores).contains("81.0"));
		assertFalse(Screens.texts(scores).contains("孙丽"));

		Activity list = Screens.open(SydwgkzpkcrymdcxActivity.class);
		Screens.waitForText(list, "2024年鹿泉区事业单位公开招聘考察人员名单");
	}

	@Test
	public void personnelArchivesAreFoundByNameAndIdNumber() throws Exception {
		Screens.next(Screens.launch());
		Screens.open(WelcomeActivity.class);
		Activity form = Screens.open(QueryRsrcActivity.class);
		((EditText) form.findViewById(R.id.query_input)).setText("李秀兰");
		((EditText) form.findViewById(R.id.query_input2)).setText("13018519650823002");
		// A 17-digit ID fails the form's digit-count check before any search.
		form.findViewById(R.id.btnSearch).performClick();
		assertEquals("身份证位数不对", ShadowToast.getTextOfLatestToast());
		((EditText) form.findViewById(R.id.query_input2)).setText("130185196508230022");
		form.findViewById(R.id.btnSearch).performClick();
		Activity list = Screens.next(form);
		// Both the file's holding agency and its transferred-out state must show.
		Screens.waitForText(list, "石家庄市人才交流服务中心");
		Screens.waitForText(list, "已转出");
		assertFalse(Screens.texts(list).contains("张建国"));

		// Name and graduation year with an empty school still narrow the list: it shows a
		// checked-in row and leaves out a school listed elsewhere.
		Activity graduates = Screens.open(new Intent(Screens.app(), DzzDaxxActivity.class).putExtra("xm", "刘洋")
				.putExtra("bysj", "2023").putExtra("byyx", ""));
		Screens.waitForText(graduates, "已签到");
		assertFalse(Screens.texts(graduates).contains("石家庄职业技术学院"));
	}

}
