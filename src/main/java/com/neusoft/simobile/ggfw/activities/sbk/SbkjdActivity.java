/*
 * Card-production progress screen. onCreate calls isLogin, which either opens NmLoginActivity and
 * finishes, or reads the ID number from the session JSON into idCard. Only then does send post it
 * to the portal. When the reply's sc is "true", Sbkjddetals turns message into an SbkjdInfo whose
 * result and times fill the two TextViews. Any other reply or a parse failure shows the not-found
 * text, and a network error shows a toast.
 */
package com.neusoft.simobile.ggfw.activities.sbk;

import com.neusoft.simobile.ggfw.constant.ConstantParam;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.NmLoginActivity;
import com.neusoft.simobile.ggfw.data.common.UserInfo;
import com.neusoft.simobile.ggfw.data.common.UserSession;
import com.neusoft.simobile.ggfw.func.data.NMSessionUser;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import ivy.android.core.context.ContextHelper;
import ivy.android.core.context.data.AppUser;
import ivy.basic.ViException;
import ivy.json.Json;

import okhttp3.Call;

/***
 * 社保卡制卡进度查询
 */
public class SbkjdActivity extends NmFragmentActivity {
	// 进度说明
	private TextView result_tv;
	// 各环节时间
	private TextView result_tv1;
	// 身份证号
	private String idCard;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.sbk_jdcx);
		setHeadText("制卡进度");
		result_tv = (TextView) findViewById(R.id.result_tv);
		result_tv1 = (TextView) findViewById(R.id.result_tv1);
		// send reads the idCard that isLogin fills in, so this order must be kept.
		if (isLogin()) {
			send();
		}
	}

	/**
	 * 判断用户是否已经登录，若未登录，跳转到登录界面
	 */
	private boolean isLogin() {
		NMSessionUser user = ContextHelper.fetchUser(this, NMSessionUser.class);
		// A null user, a null un or an empty un all count as not logged in.
		if (user == null || user.getUn() == null || "".equals(user.getUn())) {
			Intent intent = new Intent();
			intent.setClass(this, NmLoginActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
			// Finishing means back from the login screen does not return to this page.
			finish();
			return false;
		}
		// 从会话中取身份证号
		AppUser appUser = ContextHelper.fetchUser(this, AppUser.class);
		try {
			UserSession userSession = Json.decode(appUser.getRid(), UserSession.class);
			UserInfo userinfo = userSession.getUserinfo();
			if (userinfo != null) {
				idCard = userinfo.getIdcard();
			}
		} catch (ViException e) {
			e.printStackTrace();
		}
		return true;
	}

	private void send() {
		// No request is made without an ID number.
		if (idCard == null || idCard.length() == 0) {
			result_tv.setText("未查询到制卡进度信息");
			return;
		}
		String url = ConstantParam.SIPORTAL_WWW_HTTPS + "/si/pages/zcore/zpost.jsp";
		OkHttpUtils
				.post()
				.url(url)
				.addParams("func", "getsbkjd")
				.addParams("aae135", idCard)
				.build()
				.execute(new StringCallback() {
					@Override
					public void onResponse(String response, int id) {
						try {
							// A non-JSON body, a missing sc or a missing message all throw inside
							// this try and land in the catch.
							JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
							// sc 为 "true" 时 message 为以 | 分隔的进度串
							if ("true".equals(jsonObject.get("sc").getAsString())) {
								String msgStr = jsonObject.get("message").getAsString();
								SbkjdInfo info = new Sbkjddetals().getsbkjdinfo(msgStr);
								result_tv.setText(info.getDataResult());
								result_tv1.setText(info.getTime());
							} else {
								result_tv.setText("未查询到制卡进度信息");
							}
						} catch (Exception e) {
							result_tv.setText("未查询到制卡进度信息");
						}
					}

					@Override
					public void onError(Call call, Exception e, int id) {
						Toast.makeText(getApplicationContext(), "获取制卡进度失败，请稍后再试", Toast.LENGTH_LONG).show();
					}
				});
	}

	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		StatService.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		StatService.onPause(this);
	}
}
