/*
 * Shows the detail screen of one exam a person took part in. onCreate builds the layout, and
 * initData sends the myKs field to "/busi/kc/getYalJbxx.do" and sets the header. onCreate then
 * looks up nine TextViews and gives each the text "LD". A reply of type KsMyStateDetailAllInfoBean
 * is printed and passed to setValue. Back returns to the participation list.
 */
package com.neusoft.simobile.ggfw.activities.ldjy.ks;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.data.ldjy.ks.KsMyStateDetailAllInfoBean;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

public class KsMyStateDetailInfoActivity extends NmFragmentActivity {
	private KsMyStateDetailAllInfoBean myKs;
	private TextView KsName, KsPersonId, KsZkzCode, KsKm1, KsKm2, KsKm3, KsTotal, KsCjpm, KsBkstate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.ks_myksstate_list_detail_allinfo);
		fetchChildView(R.id.layout_NM_QUERY_page);

		// 初始化数据
		initData();
		// 初始化主要视图
		KsName = (TextView) findViewById(R.id.ks_mystate_name);
		KsPersonId = (TextView) findViewById(R.id.ks_mystate_personId);
		KsZkzCode = (TextView) findViewById(R.id.ks_mystate_zkzCode);
		KsKm1 = (TextView) findViewById(R.id.ks_mystate_Km1);
		KsKm2 = (TextView) findViewById(R.id.ks_mystate_Km2);
		KsKm3 = (TextView) findViewById(R.id.ks_mystate_Km3);
		KsTotal = (TextView) findViewById(R.id.ks_mystate_Total);
		KsCjpm = (TextView) findViewById(R.id.ks_mystate_cjpm);
		KsBkstate = (TextView) findViewById(R.id.ks_mystate_bkstate);
		// 绑定数据
		KsName.setText("LD");
		KsPersonId.setText("LD");
		KsZkzCode.setText("LD");
		KsKm1.setText("LD");
		KsKm2.setText("LD");
		KsKm3.setText("LD");
		KsTotal.setText("LD");
		KsCjpm.setText("LD");
		KsBkstate.setText("LD");
	}

	// 初始化数据
	private void initData() {
		// 发送请求
		send(myKs);
		// 设置标题
		setHeadText("我参与考试详细信息");
	}

	// 请求数据
	private void send(KsMyStateDetailAllInfoBean bean) {
		String uri = "/busi/kc/getYalJbxx.do";
		sendJsonRequest(uri, bean, KsMyStateDetailAllInfoBean.class);
	}

	// 收到返回的数据，需要对数据进行处理
	@Override
	public void doResponse(Object response) {
		// The base class handles the reply first, and only a KsMyStateDetailAllInfoBean reply goes
		// on to setValue.
		super.doResponse(response);
		if (response instanceof KsMyStateDetailAllInfoBean) {
			System.out.println(response.toString());
			setValue((KsMyStateDetailAllInfoBean) response);
		}
	}

	// 绑定数据
	private void setValue(KsMyStateDetailAllInfoBean bean) {
	}

	// 点击标题上的返回按钮
	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}

	// 特定情况下按返回时
	@Override
	public void onBackPressed() {
		Intent i = new Intent();
		i.setClass(this, KsMyStateCxActivity.class);
		// CLEAR_TOP with SINGLE_TOP means an existing KsMyStateCxActivity in the task gets this
		// intent after the screens above it are cleared, instead of being recreated, so its
		// already loaded list can remain.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(i);
		finish();
	}

	@Override
	public void onResume() {
		// Reports the page resume to Umeng and Baidu analytics, which is paired with the pause
		// calls in onPause.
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
