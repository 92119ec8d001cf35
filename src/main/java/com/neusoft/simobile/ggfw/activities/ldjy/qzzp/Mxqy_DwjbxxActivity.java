/*
 * Shows one company's details by copying six strings from the launching intent's extras into six
 * text views, using the keys that MxqyActivity's item click puts. onCreate builds the layout, and
 * initView finds the views before initData fills them, an order initData depends on.
 */
package com.neusoft.simobile.ggfw.activities.ldjy.qzzp;

import android.os.Bundle;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

public class Mxqy_DwjbxxActivity extends NmFragmentActivity {

	private TextView dwmc;
	private TextView gszzhm;
	private TextView dwjj;
	private TextView zcdz;
	private TextView lxr;
	private TextView lxdh;
	private String AAB004;
	private String AAB007;
	private String AAE004;
	private String AAE005;
	private String AAE006;
	private String ACB404;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.dwjbxx);
		setHeadText("明星企业");

		initView();

		initData();
	}



	private void initView() {

		dwmc = (TextView) findViewById(R.id.dwmc);
		gszzhm = (TextView) findViewById(R.id.gszzhm);
		dwjj = (TextView) findViewById(R.id.dwjj);
		zcdz = (TextView) findViewById(R.id.zcdz);
		lxr = (TextView) findViewById(R.id.lxr);
		lxdh = (TextView) findViewById(R.id.lxdh);
	}

	private void initData() {
		// Requires extras: without them getExtras returns null and the getString calls throw.
		Bundle bundle = this.getIntent().getExtras();

		AAB004 = bundle.getString("AAB004");
		AAB007 = bundle.getString("AAB007");
		AAE004 = bundle.getString("AAE004");
		AAE005 = bundle.getString("AAE005");
		AAE006 = bundle.getString("AAE006");
		ACB404 = bundle.getString("ACB404");

		// Each extra fills one view; the order is not the key order, since ACB404 goes to dwjj and
		// AAE006 to zcdz.
		dwmc.setText(AAB004);
		gszzhm.setText(AAB007);
		dwjj.setText(ACB404);
		zcdz.setText(AAE006);
		lxr.setText(AAE004);
		lxdh.setText(AAE005);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	/** 
	* 在页面恢复的时候调用  
	*/  
	@Override
	public void onResume() {
	   super.onResume();
	   // Paired with the onPause calls below, which close the session timing.
	   MobclickAgent.onResume(this);// 统计时长
	   StatService.onResume(this);// 百度统计
	}  
	/**
	* 在页面暂停的时候调用  
	*/  
	@Override
	public void onPause() {
	    super.onPause();
	    MobclickAgent.onPause(this);
	    StatService.onPause(this);// 百度统计
	}
}
