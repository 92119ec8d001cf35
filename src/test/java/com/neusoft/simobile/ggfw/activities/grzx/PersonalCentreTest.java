package com.neusoft.simobile.ggfw.activities.grzx;

import static com.neusoft.simobile.ggfw.AccountTest.person;
import static com.neusoft.simobile.ggfw.AccountTest.sms;
import static com.neusoft.simobile.ggfw.AccountTest.type;
import static com.neusoft.simobile.ggfw.AccountTest.waitForDialog;
import static com.neusoft.simobile.ggfw.AccountTest.waitForToast;
import static com.neusoft.simobile.ggfw.AccountTest.waitForVisible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.neusoft.simobile.ggfw.BingPhoneActivity;
import com.neusoft.simobile.ggfw.Screens;
import com.neusoft.simobile.ggfw.activities.grzx.tie.TiePhoneActivity;
import com.neusoft.simobile.ggfw.func.data.NMSessionUser;
import com.neusoft.simobile.ggfw.lq.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ivy.android.core.context.ContextHelper;

/**
 * 个人中心：绑定手机号、绑定社保卡、个人信息
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest {

	private static final String ZHANG = "130110197805122136";

	@Before
	public void serve() throws Exception {
		Screens.serve();
	}

	@Test
	public void aNewPhoneIsBoundWithTheCodeSentToIt() throws Exception {
		try {
			Activity home = Screens.home(ZHANG, "123456");
			home.findViewById(R.id.layout_modify_mobile).performClick();
			Activity bind = Screens.next(home);
			assertEquals(TiePhoneActivity.class, bind.getClass());
			bind.findViewById(R.id.btn_first_step_done).performClick();
			assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
			type(bind, R.id.phoneno, "1380311888");
			bind.findViewById(R.id.btn_first_step_done).performClick();
			waitForToast("手机号格式不正确");
			type(bind, R.id.phoneno, "13803118888");
			bind.findViewById(R.id.btn_first_step_done).performClick();
			waitForVisible(bind, R.id.secend_step_view);
			assertTrue(Screens.texts(bind).contains("13803118888"));
			String code = sms("13803118888");
			type(bind, R.id.code, code + "1");
			bind.findViewById(R.id.btn_secend_step_done).performClick();
			waitForToast("验证码不正确");
			type(bind, R.id.code, code);
			bind.findViewById(R.id.btn_secend_step_done).performClick();
			waitForToast("手机号绑定成功");
			assertTrue(bind.isFinishing());
			assertEquals("13803118888", person(ZHANG).path("tel").asText());

			Activity change = Screens.open(BingPhoneActivity.class);
			type(change, R.id.eTxt_binding_phone_phone_num, "13903110002");
			change.findViewById(R.id.btn_first_step_done).performClick();
			waitForToast("该手机号已被其他用户使用");
			type(change, R.id.eTxt_binding_phone_phone_num, "13803117777");
			change.findViewById(R.id.btn_first_step_done).performClick();
			waitForVisible(change, R.id.secend_step_view);
			code = sms("13803117777");
			type(change, R.id.eTxt_binding_phone_auth_code, code + "1");
			change.findViewById(R.id.btn_secend_step_done).performClick();
			waitForDialog("绑定失败！");
			type(change, R.id.eTxt_binding_phone_auth_code, code);
			change.findViewById(R.id.btn_secend_step_done).performClick();
			waitForDialog("绑定成功！");
			assertEquals("13803117777", person(ZHANG).path("tel").asText());
			assertEquals("13803117777", ContextHelper.fetchUser(change, NMSessionUser.class).getTel());
		} finally {
			person(ZHANG).put("tel", "13803110001");
		}
	}

}
