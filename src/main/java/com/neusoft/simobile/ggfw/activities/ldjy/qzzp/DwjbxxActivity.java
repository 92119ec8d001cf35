/*
 * Shows company details that it reads from the Intent extras. onCreate sets the layout, finds six
 * text views, and then fills them from six string extras. The extra keys are ones GWTabActivity
 * puts into the bundle it builds for its company tab.
 */
package com.neusoft.simobile.ggfw.activities.ldjy.qzzp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 公共服务 劳动就业 招聘信息 搜索结果 单位信息
 * 
 */
public class DwjbxxActivity extends Activity {
	
	private TextView dwmc; //单位名称
	private TextView gszzhm;//工商注册号码 
	private TextView dwjj;//单位简介
	private TextView zcdz;//注册地址
	private TextView lxr;//联系人
	private TextView lxdh;//联系电话
	private String AAB004;//单位名称
	private String AAB007;//工商注册号码
	private String AAE004;//联系人
	private String AAE005;//联系电话
	private String AAE006;//注册地址
	private String ACB404;//单位简介
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.dwjbxx);
		// initView has to run before initData, because initData writes into the views it finds.
		this.initView();
		this.initData();
	}

	/**
	 * 初始化组件
	 */
	private void initView() {

		dwmc = (TextView) this.findViewById(R.id.dwmc);
		gszzhm = (TextView) this.findViewById(R.id.gszzhm);
		dwjj = (TextView) this.findViewById(R.id.dwjj);
		zcdz = (TextView) this.findViewById(R.id.zcdz);
		lxr = (TextView) this.findViewById(R.id.lxr);
		lxdh = (TextView) this.findViewById(R.id.lxdh);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		// Each value is read by key. A missing key gives null, which setText shows as empty.
		Bundle bundle = this.getIntent().getExtras();
		AAB004 = bundle.getString("AAB004");
		AAB007 = bundle.getString("AAB007");
		AAE004 = bundle.getString("AAE004");
		AAE005 = bundle.getString("AAE005");
		AAE006 = bundle.getString("AAE006");
		ACB404 = bundle.getString("ACB404");
		
		dwmc.setText(AAB004);
		gszzhm.setText(AAB007);
		// The text views are not filled in the same order as the fields: the company description
		// comes from ACB404 and the address from AAE006.
		dwjj.setText(ACB404);
		zcdz.setText(AAE006);
		lxr.setText(AAE004);
		lxdh.setText(AAE005);
	}

	@Override
	public void onBackPressed() {
		// Calls finish after the default back handling.
		super.onBackPressed();
		this.finish();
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
