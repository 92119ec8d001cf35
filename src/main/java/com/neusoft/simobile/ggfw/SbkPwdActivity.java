/*
 * Shows two image tiles, each opening SbkPwdDetailActivity with a different "NO" index. Each visit
 * is reported to two analytics agents on resume and pause.
 */
package com.neusoft.simobile.ggfw;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.constant.Util;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
public class SbkPwdActivity extends NmFragmentActivity {
	private ImageView imgView1;
	private ImageView imgView2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.sbkpwd);
		setHeadText("找回密码");
		initView();
	}

	private void initView() {
		imgView1 = (ImageView) findViewById(R.id.imageView1);

		imgView2 = (ImageView) findViewById(R.id.imageView2);

		// Each drawable resource is decoded with Util.readBitMap and wrapped with the activity's
		// resources, so it can be set as a view background.
		Drawable imagebakground1 = new BitmapDrawable(this.getResources(),
				Util.readBitMap(this, R.drawable.sbkpwd));
		Drawable imagebakground2 = new BitmapDrawable(this.getResources(),
				Util.readBitMap(this, R.drawable.ssc));
		// setBackground exists only from API 16; older devices fall back to setBackgroundDrawable,
		// with the same visible result.
		if (Build.VERSION.SDK_INT >= 16) {
			imgView1.setBackground(imagebakground1);
			imgView2.setBackground(imagebakground2);
		} else {
			imgView1.setBackgroundDrawable(imagebakground1);
			imgView2.setBackgroundDrawable(imagebakground2);
		}

		imgView1.setOnClickListener(imageOnClick1);
		imgView2.setOnClickListener(imageOnClick2);
	}

	private View.OnClickListener imageOnClick1 = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(SbkPwdActivity.this,
					SbkPwdDetailActivity.class);
			// This index, 0 here and 1 for the second image, is the only difference between the
			// two listeners.
			intent.putExtra("NO", 0);
			startActivity(intent);
		}
	};

	private View.OnClickListener imageOnClick2 = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(SbkPwdActivity.this,
					SbkPwdDetailActivity.class);
			intent.putExtra("NO", 1);
			startActivity(intent);
		}
	};

	@Override
	public void onResume() {
		super.onResume();
		// Both agents are notified after super.onResume, and each call is paired with one in
		// onPause.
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
