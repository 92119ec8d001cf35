package com.neusoft.simobile.ggfw.activities.sbk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.Screens;
import com.neusoft.simobile.ggfw.lq.R;

import org.codehaus.jackson.node.ObjectNode;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * 社会保障卡：持卡人信息、制卡进度、挂失、改卡密码与归属地注册，各是登录的人自己的卡
 */
@RunWith(RobolectricTestRunner.class)
public class CardTest {

	private StandInServer server;

	@Before
	public void serve() throws Exception {
		server = Screens.serve();
	}

	@Test
	public void theCardHolderSeesHisCardReportsItLostAndChangesItsPassword() throws Exception {
		ObjectNode person = (ObjectNode) server.data().path("people").get(0);
		ObjectNode card = (ObjectNode) server.data().path("cards").path("130110197805122136");
		try {
			Activity menu = cardMenu("130110197805122136", "123456");

			Activity info = open(menu, 0, RyjbxxActivity.class);
			Screens.waitForText(info, "鹿泉区恒达机械有限公司");
			assertEquals("13803110001 A13011001 2028-06-30 张建国 130110197805122136 男 19780512 鹿泉区 13803110001 鹿泉区友谊大街12号",
					text(info, R.id.username, R.id.Shbzkh, R.id.sbkvalidtime, R.id.xm, R.id.sfzh, R.id.xb, R.id.csrq, R.id.xzqh,
							R.id.lxdh, R.id.dz));

			Activity progress = open(menu, 1, SbkjdActivity.class);
			Screens.waitForText(progress, "已发卡，请到发卡银行网点领取");
			assertEquals("导入时间:2018-03-01 录入时间:2018-03-05 审核时间:2018-03-10 制卡时间:2018-03-20 回盘时间:2018-03-25",
					text(progress, R.id.result_tv1));

			Activity lost = open(menu, 2, GsblActivity.class);
			lost.findViewById(R.id.gs).performClick();
			assertEquals("请选择挂失原因！", ShadowToast.getTextOfLatestToast());
			((RadioButton) lost.findViewById(R.id.rb2)).setChecked(true);
			lost.findViewById(R.id.gs).performClick();
			Screens.waitForText(lost, "挂失成功！");
			assertFalse(lost.findViewById(R.id.gs).isClickable());
			assertEquals("挂失 2", person.path("stat").asText() + " " + card.path("gsyy").asText());

			// 改卡密码：界面自己的检查，原密码不对时替身的回答，改成后替身存下新密码
			Activity pwd = Screens.open(MmxgActivity.class);
			assertEquals("请输入6位数字密码", password(pwd, "14725", "111111", "111111"));
			assertEquals("两次输入不一样", password(pwd, "147258", "111111", "222222"));
			password(pwd, "000000", "111111", "111111");
			Screens.waitForText(pwd, "原密码不正确");
			password(pwd, "147258", "111111", "111111");
			Screens.waitForText(pwd, "密码修改成功");
			assertEquals("111111", card.path("password").asText());

			Activity place = Screens.open(GsdzcActivity.class);
			assertEquals(2, ((Spinner) place.findViewById(R.id.mdxq)).getAdapter().getCount());
			place.findViewById(R.id.gsdzc).performClick();
			assertEquals("归属地注册成功", ShadowToast.getTextOfLatestToast());
		} finally {
			person.put("stat", "正常");
			card.remove("gsyy");
			card.put("password", "147258");
		}
	}

	@Test
	public void anotherCardIsAtAnotherStageAndALostCardCannotBeReportedAgain() throws Exception {
		Activity menu = cardMenu("130110199002141527", "abc123");

		Activity progress = open(menu, 1, SbkjdActivity.class);
		Screens.waitForText(progress, "银行开户信息有错误，请到发卡合作银行就近网点核实信息，核实后到就近社保卡网点进行信息登记！发卡银行为：河北银行");
		assertEquals("导入时间:2020-07-01", text(progress, R.id.result_tv1));

		Activity lost = open(menu, 2, GsblActivity.class);
		((RadioButton) lost.findViewById(R.id.rb1)).setChecked(true);
		lost.findViewById(R.id.gs).performClick();
		Screens.waitForText(lost, "提示：该社会保障卡已挂失，不能重复挂失");
		assertTrue(lost.findViewById(R.id.gs).isClickable());
	}

	/** 记住密码登录，从首页打开 社会保障卡 菜单 */
	private static Activity cardMenu(String id, String password) throws Exception {
		Activity home = Screens.next(Screens.login(id, password, true));
		Screens.click((AdapterView<?>) home.findViewById(R.id.gd_NM_HOME_content), 6);
		return Screens.next(home);
	}

	/** 在菜单上点第 pos 行，等它打开 cls 的界面 */
	private static Activity open(Activity menu, int pos, Class<?> cls) throws Exception {
		Screens.click((AdapterView<?>) menu.findViewById(R.id.listView), pos);
		Activity a = Screens.next(menu);
		assertEquals(cls, a.getClass());
		return a;
	}

	/** 填入原密码、新密码和重复的新密码并提交，返回界面自己检查时的提示 */
	private static String password(Activity a, String old, String pw, String again) throws Exception {
		ShadowToast.reset();
		((EditText) a.findViewById(R.id.password_y)).setText(old);
		((EditText) a.findViewById(R.id.password_n)).setText(pw);
		((EditText) a.findViewById(R.id.password_m)).setText(again);
		a.findViewById(R.id.tj).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	/** 界面上各 id 的文字，以空格分隔 */
	static String text(Activity a, int... ids) {
		StringBuilder b = new StringBuilder();
		for (int id : ids) {
			b.append(' ').append(((TextView) a.findViewById(id)).getText());
		}
		return b.substring(1);
	}

}
