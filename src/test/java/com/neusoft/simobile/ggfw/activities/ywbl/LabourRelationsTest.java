/*
 * Exercises labour-relations screens under Robolectric against the server from Screens.serve(). It
 * files a labour-inspection complaint and looks it up by number, and it opens employment filing
 * for a guest, for a person with no filing and for a person with records. It also edits contact
 * details, which puts a change into review. The server field lets the last test read the review
 * the edit produced and change its state, which the next opening of the edit screen reflects. text
 * and type read and set fields by id, rows flattens each ygba_list row into one string by walking
 * its TextViews, and waitForToast polls for a given toast.
 */
package com.neusoft.simobile.ggfw.activities.ywbl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.NmLoginActivity;
import com.neusoft.simobile.ggfw.Screens;
import com.neusoft.simobile.ggfw.activities.ListViewPageActivity;
import com.neusoft.simobile.ggfw.activities.ygba.CollectiveAgreementActivity;
import com.neusoft.simobile.ggfw.activities.ygba.CompanyInformationActivity;
import com.neusoft.simobile.ggfw.activities.ygba.LabourContractActivity;
import com.neusoft.simobile.ggfw.activities.ygba.LabourContractHistoryActivity;
import com.neusoft.simobile.ggfw.activities.ygba.PersonalInfomationActivity;
import com.neusoft.simobile.ggfw.activities.ygba.YgbaActivity;
import com.neusoft.simobile.ggfw.lq.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ObjectNode;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * 劳动关系：劳动监察投诉与结果查询、用工备案、联系信息修改，从首页或按意图进入，对着替身服务器
 */
@RunWith(RobolectricTestRunner.class)
public class LabourRelationsTest {

	/**
	 * Kept so the review test can read and change the data the server holds.
	 */
	private StandInServer server;

	@Before
	public void serve() throws Exception {
		server = Screens.serve();
	}

	@Test
	public void aFiledComplaintIsFoundByItsNumberWithItsHandling() throws Exception {
		Activity guest = Screens.next(Screens.launch());
		// Grid cell 8 opens the labour menu; its items 0, 1 and 2 are the complaint form, the
		// lookup and employment filing.
		Screens.click((AdapterView<?>) guest.findViewById(R.id.gd_NM_HOME_content), 8);
		Activity menu = Screens.next(guest);
		Screens.click((ListView) menu.findViewById(R.id.listView), 0);
		final Activity form = Screens.next(menu);
		assertEquals(LdjctxActivity.class, form.getClass());
		// The complaint number starts with today's date as yyyyMMdd, so a number with that prefix
		// means the form has received its number.
		final String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		Screens.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text(form, R.id.jbbh).startsWith(today);
			}
		});
		String no = text(form, R.id.jbbh);
		// 12 characters: the 8-digit date plus 4 more, the same form as "202405200001" below.
		assertEquals(12, no.length());

		// 必填项为空时显示提示，不提交
		form.findViewById(R.id.button1).performClick();
		// Empty required fields are reported one at a time in field order, and the toast appears
		// synchronously without waiting.
		assertEquals("请输入单位名称", ShadowToast.getTextOfLatestToast());
		type(form, R.id.dwmc, "鹿泉区宏远建筑有限公司");
		form.findViewById(R.id.button1).performClick();
		assertEquals("请输入违法行为", ShadowToast.getTextOfLatestToast());
		type(form, R.id.wfxw, "拖欠农民工工资");
		type(form, R.id.xm, "张建国");
		// The & checks that the text survives the round trip unchanged, as the lookup shows it
		// back.
		type(form, R.id.nrzy, "两个月工资未发 & 无人答复");
		form.findViewById(R.id.button1).performClick();
		waitForToast("劳动监察投诉成功，请保存好“举报（投诉）编号，用于查询结果”");
		// 同一编号再提交：替身不收，界面说投诉失败
		form.findViewById(R.id.button1).performClick();
		waitForToast("劳动监察投诉失败");

		// 结果查询找到刚提交的投诉
		Screens.click((ListView) menu.findViewById(R.id.listView), 1);
		Activity lookup = Screens.next(menu);
		assertEquals(LcxActivity.class, lookup.getClass());
		type(lookup, R.id.cjbbh, no);
		lookup.findViewById(R.id.btn2).performClick();
		Screens.waitForText(lookup, "鹿泉区宏远建筑有限公司");
		assertEquals("举报", text(lookup, R.id.csllb));
		assertEquals("男", text(lookup, R.id.cxb));
		assertEquals("拖欠农民工工资", text(lookup, R.id.cwfwgxw));
		assertEquals("两个月工资未发 & 无人答复", text(lookup, R.id.cnrzy));
		assertEquals("待受理", text(lookup, R.id.csfsl));

		// 已处理的投诉带着受理意见
		type(lookup, R.id.cjbbh, "202405200001");
		lookup.findViewById(R.id.btn2).performClick();
		Screens.waitForText(lookup, "已超过劳动保障监察时效，请申请劳动仲裁");
		assertEquals("不予受理", text(lookup, R.id.csfsl));

		// 查不到的编号、空编号
		type(lookup, R.id.cjbbh, "209901019999");
		lookup.findViewById(R.id.btn2).performClick();
		waitForToast("劳动监察投诉结果查询失败，请确认编号正确再试");
		// A lone space is rejected locally like an empty number; the toast is shown at once, so no
		// waiting is needed.
		type(lookup, R.id.cjbbh, " ");
		lookup.findViewById(R.id.btn2).performClick();
		assertEquals("请输入正确的举报（投诉）编号", ShadowToast.getTextOfLatestToast());

		// 业务办理菜单（10）也打开这两个界面
		Activity ywbl = Screens.open(new Intent(Screens.app(), ListViewPageActivity.class).putExtra("menutype", 10));
		Screens.click((ListView) ywbl.findViewById(R.id.listView), 2);
		assertEquals(LdjctxActivity.class.getName(), Screens.startedClass(ywbl));
		Screens.click((ListView) ywbl.findViewById(R.id.listView), 3);
		assertEquals(LcxActivity.class.getName(), Screens.startedClass(ywbl));
	}

	@Test
	public void employmentFilingAsksAGuestToLogInAndTellsWhenThereIsNone() throws Exception {
		Activity guest = Screens.next(Screens.launch());
		Screens.click((AdapterView<?>) guest.findViewById(R.id.gd_NM_HOME_content), 8);
		Activity menu = Screens.next(guest);
		Screens.click((ListView) menu.findViewById(R.id.listView), 2);
		Activity ygba = Screens.next(menu);
		// For a guest the filing screen finishes itself and starts the login screen.
		assertTrue(ygba.isFinishing());
		Activity login = Screens.next(ygba);
		assertEquals(NmLoginActivity.class, login.getClass());

		// 王丽没有用工备案
		Screens.submit(login, "130110199002141527", "abc123", false);
		Activity home = Screens.next(login);
		// Clears toasts from login so waitForToast cannot match an earlier one.
		ShadowToast.reset();
		Screens.click((AdapterView<?>) home.findViewById(R.id.gd_NM_HOME_content), 8);
		menu = Screens.next(home);
		Screens.click((ListView) menu.findViewById(R.id.listView), 2);
		ygba = Screens.next(menu);
		// Once logged in, the screen stays open even when there is nothing to show.
		assertFalse(ygba.isFinishing());
		waitForToast("该人员无用工备案信息");
		// With no filing, the organisation field stays empty.
		assertEquals("", text(ygba, R.id.orgname));
		Screens.open(PersonalInfomationActivity.class);
		waitForToast("没有用工备案信息");
	}

	@Test
	public void employmentFilingShowsTheLoggedInPersonsOwnRecords() throws Exception {
		// 登录时没有勾选“记住”
		Activity home = Screens.home("130110197805122136", "123456");
		Screens.click((AdapterView<?>) home.findViewById(R.id.gd_NM_HOME_content), 8);
		Activity menu = Screens.next(home);
		Screens.click((ListView) menu.findViewById(R.id.listView), 2);
		Activity ygba = Screens.next(menu);
		assertEquals(YgbaActivity.class, ygba.getClass());
		assertFalse(ygba.isFinishing());
		Screens.waitForText(ygba, "鹿泉区恒达机械有限公司");
		// The stop date is empty for a contract still in force.
		assertEquals(Arrays.asList("已备案", "全日制用工", "2019-07-01", "2025-06-30", ""), Arrays.asList(text(ygba, R.id.contract_status),
				text(ygba, R.id.contract_type), text(ygba, R.id.contract_startdate), text(ygba, R.id.contract_enddate),
				text(ygba, R.id.contract_stopdate)));

		// Menu 16 item 0 starts the same filing screen.
		Activity ygbaMenu = Screens.open(new Intent(Screens.app(), ListViewPageActivity.class).putExtra("menutype", 16));
		Screens.click((ListView) ygbaMenu.findViewById(R.id.listView), 0);
		assertEquals(YgbaActivity.class.getName(), Screens.startedClass(ygbaMenu));

		Activity person = Screens.open(PersonalInfomationActivity.class);
		Screens.waitForText(person, "鹿泉区友谊大街12号");
		assertEquals("男", text(person, R.id.ygba_xb));
		assertEquals("A13011001", text(person, R.id.ygba_shbzkh));
		// Waits for exactly 2 company rows; the second is the one checked.
		List<String> companies = rows(Screens.open(CompanyInformationActivity.class), 2);
		assertTrue(companies.get(1), companies.get(1).contains("鹿泉区顺通物流有限公司 统一社会信用代码 91130110MA0005678Y"));
		String contract = rows(Screens.open(LabourContractActivity.class), 1).get(0);
		assertTrue(contract, contract.contains("岗位工种 机械加工 进入本单位时间 2019-07-01 合同状态 有效"));
		List<String> history = rows(Screens.open(LabourContractHistoryActivity.class), 2);
		assertTrue(history.get(0), history.get(0).contains("劳动合同终止原因 合同期满"));
		assertTrue(history.get(0), history.get(0).contains("是否缴纳住房公积金 是"));
		String agreement = rows(Screens.open(CollectiveAgreementActivity.class), 1).get(0);
		assertTrue(agreement, agreement.contains("集体合同类型 综合性集体合同"));
		assertTrue(agreement, agreement.endsWith("是否经劳动行政部门审查 已审查"));
	}

	@Test
	public void contactChangesWaitForReviewAndARefusalIsShown() throws Exception {
		Screens.home("130110197805122136", "123456");
		final Activity edit = Screens.open(JbxxxgActivity.class);
		Screens.waitForText(edit, "1301100001");
		assertEquals("男", text(edit, R.id.xb));
		assertEquals("zhangjianguo@mail.example", text(edit, R.id.dzyx));
		// 人员类别不是 0 时地址只显示，不能改
		assertEquals(View.GONE, edit.findViewById(R.id.dz).getVisibility());
		assertEquals("鹿泉区友谊大街12号", text(edit, R.id.tvdz));
		final View save = edit.findViewById(R.id.saveBtn);
		assertTrue(save.isEnabled());

		// Saving with nothing changed shows a dialog at once and sends nothing.
		save.performClick();
		assertEquals("请更改内容后再保存!", dialogMessage());
		type(edit, R.id.dzyx, "zjg@example.com");
		save.performClick();
		// The save button is disabled once the save completes, so waiting for that marks the end
		// of the request.
		Screens.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !save.isEnabled();
			}
		});
		assertEquals("保存信息成功！", dialogMessage());

		// 再打开时有待审核的修改，不能再保存
		Activity again = Screens.open(JbxxxgActivity.class);
		Screens.waitForText(again, "你有待审核的修改信息，请耐心等待审核！");
		assertFalse(again.findViewById(R.id.saveBtn).isEnabled());
		JsonNode review = null;
		// Keeps the last review, the one just saved; if there were none, review stays null and the
		// next line throws a NullPointerException.
		for (JsonNode r : server.data().path("labour").path("reviews")) {
			review = r;
		}
		// The review records the person number, a field code, the old and new addresses, and a
		// further value, in that order.
		assertEquals(Arrays.asList("1301100001", "aae159", "zhangjianguo@mail.example", "zjg@example.com", "ie,k,j,le,m"),
				Arrays.asList(review.path("aac001").asText(), review.path("aac050").asText(), review.path("aac091").asText(),
						review.path("aac092").asText(), review.path("aac093").asText()));

		// 审核未通过
		((ObjectNode) review).put("state", "2");
		again = Screens.open(JbxxxgActivity.class);
		Screens.waitForText(again, "你的修改信息未通过审核，请重新更改！");
		assertTrue(again.findViewById(R.id.saveBtn).isEnabled());
	}

	private static String dialogMessage() {
		// Message of the most recently shown alert dialog.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** 等 ygba 列表有 n 行，返回各行的文字 */
	static List<String> rows(final Activity a, final int n) throws Exception {
		final ListView list = (ListView) a.findViewById(R.id.ygba_list);
		Screens.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The adapter is null until the data loads; footer views are excluded from the
				// count.
				return list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == n;
			}
		});
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < n; i++) {
			StringBuilder b = new StringBuilder();
			collect(list.getAdapter().getView(i, null, list), b);
			// trim drops the space collect leaves after the last text.
			rows.add(b.toString().trim());
		}
		return rows;
	}

	/**
	 * Depth-first in child order, appending each TextView's text and a space; EditText and Button
	 * count as TextViews, and views that are neither are skipped.
	 */
	private static void collect(View v, StringBuilder b) {
		if (v instanceof TextView) {
			b.append(((TextView) v).getText()).append(' ');
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), b);
			}
		}
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/**
	 * If waitFor gives up with an AssertionError, it is rethrown with the expected toast and the
	 * last toast seen, so a failure shows what appeared instead.
	 */
	static void waitForToast(final String text) throws Exception {
		try {
			Screens.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return text.equals(ShadowToast.getTextOfLatestToast());
				}
			});
		} catch (AssertionError e) {
			throw new AssertionError("没有提示 " + text + "，最后的提示: " + ShadowToast.getTextOfLatestToast());
		}
	}

}
