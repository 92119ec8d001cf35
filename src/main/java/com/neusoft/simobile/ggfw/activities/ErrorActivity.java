/*
 * Static notice page: it inflates the errormsg layout into the parent's child area, sets a fixed
 * title, and reports resume and pause to both analytics SDKs.
 */
package com.neusoft.simobile.ggfw.activities;

import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 错误提示页：同一业务绑定多条记录时显示
 */
public class ErrorActivity extends NmFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.errormsg);
		setHeadText("温馨提示");
	}

	@Override
	public void onResume() {
		super.onResume();
		// Pairs with the onPause calls below so each visit is timed in both SDKs.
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
