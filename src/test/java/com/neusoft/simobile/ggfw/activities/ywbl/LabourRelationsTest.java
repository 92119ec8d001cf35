package com.neusoft.simobile.ggfw.activities.ywbl;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.Screens;
import com.neusoft.simobile.ggfw.activities.ListViewPageActivity;
import com.neusoft.simobile.ggfw.lq.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * 劳动关系：劳动监察投诉与结果查询、用工备案、联系信息修改，从首页进入，对着替身服务器
 */
@RunWith(RobolectricTestRunner.class)
public class LabourRelationsTest {

	private StandInServer server;

	@Before
	public void serve() throws Exception {
		server = Screens.serve();
	}

	@Test
	public void aFiledComplaintIsFoundByItsNumberWithItsHandling() throws Exception {
		Activity guest = Screens.next(Screens.launch());
		Screens.click((AdapterView<?>) guest.findViewById(R.id.gd_NM_HOME_content), 8);
		Activity menu = Screens.next(guest);
		Screens.click((ListView) menu.findViewById(R.id.listView), 0);
		final Activity form = Screens.next(menu);
		assertEquals(LdjctxActivity.class, form.getClass());
		final String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		Screens.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text(form, R.id.jbbh).startsWith(today);
			}
		});
		String no = text(form, R.id.jbbh);
		assertEquals(12, no.length());

		// 必填项为空时显示提示，不提交
		form.findViewById(R.id.button1).performClick();
		assertEquals("请输入单位名称", ShadowToast.getTextOfLatestToast());
		type(form, R.id.dwmc, "鹿泉区宏远建筑有限公司");
		form.findViewById(R.id.button1).performClick();
		assertEquals("请输入违法行为", ShadowToast.getTextOfLatestToast());
		type(form, R.id.wfxw, "拖欠农民工工资");
		type(form, R.id.xm, "张建国");
		type(form, R.id.nrzy, "两个月工资未发 & 无人答复");
		form.findViewById(R.id.button1).performClick();
		waitForToast("劳动监察投诉成功，请保存好“举报（投诉）编号，用于查询结果”");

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

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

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
