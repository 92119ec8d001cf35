/*
 * Builds the mail-binding screen from the shared base activity and wires one button that makes the
 * mail receive layout visible. The lifecycle overrides forward resume and pause to the Umeng and
 * Baidu analytics agents so both can time the page.
 */
package com.neusoft.simobile.ggfw.activities.grzx.tie;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

public class TieMailActivity extends NmFragmentActivity {

	RelativeLayout mailReceive;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.tie_list_mail);
		fetchChildView(R.id.layout_NM_QUERY_page);
		setHeadText("邮箱绑定");
		mailReceive = (RelativeLayout) findViewById(R.id.mail_receive_layout);
		Button mbt = (Button) findViewById(R.id.mail_receive_bt);
		mbt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The qualified outer reference is needed because this runs inside the anonymous
				// listener.
				TieMailActivity.this.mailReceive.setVisibility(View.VISIBLE);
			}

		});
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		StatService.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		StatService.onPause(this);
	}
}
