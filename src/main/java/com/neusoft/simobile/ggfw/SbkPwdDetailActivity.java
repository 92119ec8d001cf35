/*
 * Password-recovery help screen built in code. It picks one of two drawables from the "NO" extra,
 * decodes it with Util.readBitMap, and puts it in a ScrollView added to the parent's cview
 * container.
 */
package com.neusoft.simobile.ggfw;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.constant.Util;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 找回密码说明详情：按 "NO" 显示所点的说明图，0 为 sbkpwd，1 为 ssc
 */
public class SbkPwdDetailActivity extends NmFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHeadText("找回密码");
		// A missing extra reads as 0; any value other than 1, e.g. 2, shows sbkpwd.
		int no = getIntent().getIntExtra("NO", 0);
		Bitmap bmp = Util.readBitMap(this, no == 1 ? R.drawable.ssc
				: R.drawable.sbkpwd);
		ImageView image = new ImageView(this);
		// Keeps the aspect ratio, so a full-width image gets a proportional height.
		image.setAdjustViewBounds(true);
		image.setImageBitmap(bmp);
		ScrollView scroll = new ScrollView(this);
		// WRAP_CONTENT height lets a tall image exceed the screen and scroll.
		scroll.addView(image, new ScrollView.LayoutParams(
				ScrollView.LayoutParams.MATCH_PARENT,
				ScrollView.LayoutParams.WRAP_CONTENT));
		cview.addView(scroll, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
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
