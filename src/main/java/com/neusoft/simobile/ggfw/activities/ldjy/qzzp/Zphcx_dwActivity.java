/*
 * Shows the details of one job fair handed over by ZphcxTabActivity. onCreate copies nine string
 * extras into public fields, initView looks up the eight text views, and initData fills them.
 */
package com.neusoft.simobile.ggfw.activities.ldjy.qzzp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

public class Zphcx_dwActivity extends Activity {

	private TextView zphmc;
	private TextView jbdd;
	private TextView jbsj_s;
	private TextView lxr;
	private TextView lxdh;
	private TextView cclx;
	private TextView zphlx;
	private TextView yjtws;

	public String acb300;
	public String acb301;
	public String acb303;
	public String acb304;
	public String aae004;
	public String aae005;
	public String jbsj;
	public String acb30d;
	public String acb30e;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.zphcx_dw);

		// The launching intent must carry extras, otherwise the next line throws. ZphcxTabActivity
		// sets the same nine keys that are read here.
		Bundle b = getIntent().getExtras();

		acb300 = b.getString("acb300");
		acb301 = b.getString("acb301");
		acb303 = b.getString("acb303");
		acb304 = b.getString("acb304");
		aae004 = b.getString("aae004");
		aae005 = b.getString("aae005");
		jbsj = b.getString("jbsj");
		acb30d = b.getString("acb30d");
		acb30e = b.getString("acb30e");

		// initView must run first, because initData writes into the views it looks up.
		initView();
		initData();
	}

	private void initView() {

		zphmc = (TextView) findViewById(R.id.zphmc);// 招聘会名称
		jbdd = (TextView) findViewById(R.id.jbdd);// 举办地地点
		jbsj_s = (TextView) findViewById(R.id.jbsj);// 招聘会时间
		lxr = (TextView) findViewById(R.id.lxr);// 联系人
		lxdh = (TextView) findViewById(R.id.lxdh);// 联系电话
		cclx = (TextView) findViewById(R.id.cclx);// 场次类型
		zphlx = (TextView) findViewById(R.id.zphlx);// 招聘会类型
		yjtws = (TextView) findViewById(R.id.yjtws);// 邀请摊位数

	}

	/**
	 * 初始化数据
	 */
	private void initData() {

		// These values are shown exactly as received, and a missing key shows as empty text.
		zphmc.setText(acb301);
		jbdd.setText(acb303);
		cclx.setText(acb304);
		jbsj_s.setText(jbsj);
		lxr.setText(aae004);
		lxdh.setText(aae005);

		// acb30d is the only value translated before display: CodeList converts it under code type
		// "ACB30D".
		String lx = CodeList.getValue(this, "ACB30D", acb30d);
		zphlx.setText(lx);

		yjtws.setText(acb30e);

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Analytics resume, paired with the pause calls in onPause.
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
