/*
 * Registration intro screen. onCreate inflates the layout and wires two buttons: back leaves
 * through onBackPressed, and done opens RegisterAgreementActivity with a slide from the right.
 * onResume and onPause report the page to both analytics SDKs, and each call must stay paired with
 * its counterpart.
 */
package com.neusoft.simobile.ggfw;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import ivy.android.acitivy.core.BasicActivity;

/**
 * 注册说明页：返回登录页，或继续到用户服务协议开始注册
 */
public class RegistertextActivity extends BasicActivity {

	private View btn_back;
	private View btn_done;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nm_register_text);

		btn_back = findViewById(R.id.btn_NM_REGISTER_4_back);
		btn_back.setOnClickListener(btn_back_OnClickListener);
		btn_done = findViewById(R.id.btn_NM_REGISTER_4_done);
		btn_done.setOnClickListener(btn_done_OnClickListener);
	}

	/**
	 * Set in a field initializer, so the listener exists before onCreate attaches it.
	 */
	private View.OnClickListener btn_back_OnClickListener = new View.OnClickListener() {

		public void onClick(View arg0) {
			// Leaves the screen exactly as the system back key would.
			onBackPressed();
		}
	};

	private View.OnClickListener btn_done_OnClickListener = new View.OnClickListener() {

		public void onClick(View arg0) {
			Intent intent = new Intent();
			intent.setClass(RegistertextActivity.this, RegisterAgreementActivity.class);
			startActivity(intent);
			// Must follow startActivity so that the transition applies to this launch.
			overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		StatService.onPause(this);
	}
}
