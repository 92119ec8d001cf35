/*
 * A company search screen. It shows fixed count and example text and has an input field for a
 * company name. The button starts GwsslbActivity with the typed name and a fixed search-type value
 * in its extras.
 */
package com.neusoft.simobile.ggfw.activities.ldjy.qzzp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

public class DwssActivity extends NmFragmentActivity {

	
	private TextView ss1;//当前招聘单位
	private TextView ss2;//当前发布岗位
	private TextView ss3;//当前招聘人数
	private TextView ss4;
	private TextView ss5;
	
	private Button bs1;
	private EditText dwmc;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The child layout is built first, so the lookups in initView and below can find their
		// views.
		buildChildView(R.layout.dwss);
		setHeadText("招聘信息");
		this.initView();
		this.initData();
		
		// The button is wired after initView, using the same layout.
		bs1 = (Button)this.findViewById(R.id.bs1);
		bs1.setOnClickListener(ss);
	}

	/**
	 * 初始化组件
	 */
	private void initView() {

		ss1 = (TextView) this.findViewById(R.id.ss1);
		ss2 = (TextView) this.findViewById(R.id.ss2);
		ss3 = (TextView) this.findViewById(R.id.ss3);
		ss4 = (TextView) this.findViewById(R.id.ss4);
		ss5 = (TextView) this.findViewById(R.id.ss5);
		dwmc = (EditText) this.findViewById(R.id.dwmc);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		
		// These texts are fixed strings, not values from a request.
		ss1.setText("当前招聘单位11112家");
		ss2.setText("当前发布岗位111120个");
		ss3.setText("当前招聘人数1233213个");
		ss4.setText("示例科技公司");
		ss5.setText("软件");
	}
    /**
     * 跳转查询结果页面
     */
	private View.OnClickListener ss = new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			// Finds the same input field again at click time, so the text read is the one on
			// screen right now.
			dwmc = (EditText) findViewById(R.id.dwmc);
			Intent intent = new Intent();
			intent.setClass(DwssActivity.this, GwsslbActivity.class);
			Bundle b = new Bundle();
			// Sends two extras: the typed name under dwmc and the fixed value "dw" under sslx.
			b.putString("dwmc", dwmc.getText().toString());
			b.putString("sslx", "dw");
			intent.putExtras(b);
			startActivity(intent);
			
		}
		
	};
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Calls finish after the default back handling.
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
