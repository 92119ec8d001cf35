/*
 * Shows the about screen with a welcome image and the app version. Quick repeated taps on the
 * version text open a hidden dialog. That dialog saves a server domain and context into the
 * "http_properties" preferences. Tap timing is tracked through the static counter in HideClick,
 * which every tap thread shares.
 */
package com.neusoft.simobile.ggfw.activities.grzx.aboutus;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.constant.Util;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import ivy.system.tool.AppSystem;

/**
 * 关于我们
 * 
 */
@SuppressLint("NewApi")
public class AboutUsActivity extends NmFragmentActivity {

	/**
	 * These hold the last values saved from the dialog and are reassigned on each confirm.
	 */
	String domain;
	String context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.about_us);
		setHeadText("关于我们");
		Bitmap bmp = Util
				.readBitMap(this, R.drawable.welcome_img_swtich_2);
		ImageView image = (ImageView) findViewById(R.id.imageView1);
		image.setImageBitmap(bmp);
		String version = AppSystem.getVersionName(this);
		TextView versionname = (TextView) findViewById(R.id.versionname);
		versionname.setText("当前版本：" + version);
		versionname.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new HideClick().start();
				// Each tap starts a thread that raises the counter for three seconds. The dialog
				// therefore opens once at least four such threads are still sleeping, for example
				// on the fifth tap within three seconds.
				if (HideClick.sIsAlive >= 4) {
					showSettingDialog();
				}
			}
		});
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

	/**
	 * These are kept as fields so the confirm listener can read the inflated inputs after the
	 * dialog closes.
	 */
	EditText ipEt;
	EditText serverEt;

	public void showSettingDialog() {
		TableLayout rl = (TableLayout) getLayoutInflater().inflate(
				R.layout.about_us_to_setting, null);
		ipEt = (EditText) rl.findViewById(R.id.ip_setting_et);
		serverEt = (EditText) rl.findViewById(R.id.ser_setting_et);
		new AlertDialog.Builder(this)
				.setTitle("设置服务器地址")
				.setView(rl)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						domain = ipEt.getText().toString();
						if (domain.contains("http://")) {
							domain = domain.substring(7);
						}
						context = serverEt.getText().toString();
						SharedPreferences sp = getSharedPreferences(
								"http_properties", MODE_PRIVATE);
						SharedPreferences.Editor ed = sp.edit();
						ed.putString("domain", domain);
						ed.putString("context", context);
						// commit writes synchronously, so the values are on disk before the dialog
						// finishes.
						ed.commit();
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// cancel
					}
				}).create().show();
	}

	static class HideClick extends Thread {

		/**
		 * The counter is static and volatile, so all tap threads and the UI thread see one shared
		 * count.
		 */
		public volatile static int sIsAlive = 0;

		@Override
		public void run() {
			sIsAlive++;
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// This guard keeps the count from going below zero.
			if (sIsAlive > 0) {
				sIsAlive--;
			}
			super.run();
		}

	}
}
