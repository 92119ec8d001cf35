/*
 * Registration screen whose three spinners show fixed lists of cities, districts and payment
 * types. onCreate must call initView before initData, because initData attaches adapters to the
 * spinners that initView looks up. The button shows a success toast and does not read the spinner
 * selections.
 */
package com.neusoft.simobile.ggfw.activities.sbk;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

public class GsdzcActivity extends NmFragmentActivity {
	private ArrayAdapter<String> adapter;
	private Spinner mdcs; // 迁入地城市
	private Spinner mdxq; // 具体投保地区
	private Spinner zcxz; // 缴费性质
	private Button gsdzc; // 归属地注册按钮
	private static final String[] mdcsOptions = { "石家庄", "邯郸", "秦皇岛" }; // 迁入地城市数据
	private static final String[] mdxqOptions = { "魏县", "大名" }; // 具体投保地区数据
	private static final String[] zcxzOptions = { "工伤", "养老", "医疗" }; // 缴费性质数据



        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                buildChildView(R.layout.sbk_gsdzc);
                setHeadText("归属地注册");
                initView();
                initData();
                }

	private void initView() {
		mdcs = (Spinner) findViewById(R.id.mdcs);
		mdxq = (Spinner) findViewById(R.id.mdxq);
		zcxz = (Spinner) findViewById(R.id.zcxz);
		gsdzc = (Button) findViewById(R.id.gsdzc);
		gsdzc.setOnClickListener(TJXG);
	}

	private void initData() {
		// The adapter field is reassigned for each spinner, and each spinner keeps the adapter it
		// was given, so later assignments do not change earlier spinners.
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, mdcsOptions);
		// 设置样式
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// 加载适配器
		mdcs.setAdapter(adapter);
		// Making each spinner visible after its adapter is set shows it even if the layout starts
		// it hidden.
		mdcs.setVisibility(View.VISIBLE);

		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, mdxqOptions);
		// 设置样式
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// 加载适配器
		mdxq.setAdapter(adapter);
		mdxq.setVisibility(View.VISIBLE);

		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, zcxzOptions);
		// 设置样式
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// 加载适配器
		zcxz.setAdapter(adapter);
		zcxz.setVisibility(View.VISIBLE);

	}

	private View.OnClickListener TJXG = new View.OnClickListener() {
		public void onClick(View v) {
			// The toast appears for every click, whatever the spinners show.
			toastMessage("归属地注册成功");
		}
	};

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
	@Override
	public void onResume() {
		super.onResume();
		// These analytics calls must stay paired with the ones in onPause so each session is
		// closed.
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
