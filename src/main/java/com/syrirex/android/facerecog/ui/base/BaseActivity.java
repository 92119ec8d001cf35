/*
 * Base class for recognition screens: each one registers with AppManager in onCreate and gets a
 * short-toast helper.
 */
package com.syrirex.android.facerecog.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.syrirex.android.facerecog.AppManager;

/**
 * 识别界面的基类：创建时登记到 AppManager，以便识别结束时统一关闭
 */
public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every subclass that calls super.onCreate joins the group that finishAllActivity closes.
		AppManager.getAppManager().addActivity(this);
	}

	public void showShortToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}
}
