/*
 * News detail page that renders the "新闻内容" extra as HTML in one TextView; when the extra is
 * missing, the layout's own text stays.
 */
package com.neusoft.simobile.ggfw.activities.ldjy.qzzp;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 新闻详细：显示 XwdtActivity 传入的文章内容（extra "新闻内容"，CMS 文章正文，可含 HTML 标记）。
 */
public class XwdtxxActivity extends NmFragmentActivity {

	private TextView xwnr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.xwdt_xx);
		setHeadText("新闻动态");

		xwnr = (TextView) findViewById(R.id.xwnr);
		String content = getIntent().getStringExtra("新闻内容");
		if (content != null) {
			// Html.fromHtml turns the tags into styled text, so markup shows as formatting, not as
			// raw tags.
			xwnr.setText(Html.fromHtml(content));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Paired with the onPause calls so both SDKs time each visit.
		StatService.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		StatService.onPause(this);
	}
}
