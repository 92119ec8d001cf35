/*
 * Entry screen where the user types an ID card number to list the exams that person has taken. The
 * number is checked against the same 15/18-character pattern as the other state screens and then
 * passed as "sfzh" to KsMyStateCxActivity. The screen runs inside the NmFragmentActivity frame,
 * supplying its layout and heading and overriding the frame's progress and back hooks. Both back
 * paths lead to ListViewPageActivity rather than to whichever screen started this one.
 */
package com.neusoft.simobile.ggfw.activities.ldjy.ks;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.activities.ListViewPageActivity;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KsPersonStateCxActionActivity extends NmFragmentActivity {
	private String sfzh = null;// 身份证号
	/** 身份证号 **/
	EditText etSfzh = null;

	/** 滚动的进度条 */
	ProgressDialog progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.ks_information_list_bkztcxaction);
		fetchChildView(R.id.layout_NM_QUERY_page);

		setHeadText("我参与的考试");
		etSfzh = (EditText) findViewById(R.id.editText1);
		ImageView bt = (ImageView) findViewById(R.id.img_personStateCx);
		bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sfzh = etSfzh.getText().toString();
				// Invalid input only shows a toast (duration 1 is Toast.LENGTH_LONG) and leaves
				// the user on this screen to correct it.
				if (!VerifyIdCard(sfzh)) {
					Toast.makeText(KsPersonStateCxActionActivity.this,
							"请输入正确的身份证号码！", 1).show();
				} else {
					Intent intent = new Intent();
					intent.setClass(KsPersonStateCxActionActivity.this,
							KsMyStateCxActivity.class);
					Bundle actionBundle = new Bundle();
					actionBundle.putString("sfzh", sfzh);
					intent.putExtras(actionBundle);
					startActivity(intent);
				}
			}
		});

	}

	/**
	 * First character 1-9, then either 14 more digits or 16 more digits followed by a digit, x or
	 * X; a 16- or 17-character string matches neither alternative.
	 */
	private boolean VerifyIdCard(String idCard) {
		String reg = "^[1-9]{1}[0-9]{14}$|^[1-9]{1}[0-9]{16}([0-9]|[xX])$";
		Pattern pattern = Pattern.compile(reg);
		Matcher matcher = pattern.matcher(idCard);
		boolean isEffectivity = matcher.matches();
		return isEffectivity;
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

	@Override
	public void startProgress() {
		if (progressBar == null) {
			progressBar = new ProgressDialog(this);
			progressBar.setTitle("请稍等片刻。。。");
			progressBar.setMessage("正在获取数据。。。");
			progressBar.setCanceledOnTouchOutside(false);
		}

		progressBar.show();
	}

	@Override
	public void hideProgress() {
		// Does nothing if startProgress has never created the dialog.
		if (progressBar != null) {
			progressBar.dismiss();
		}

	}

	@Override
	public void onBackBtnClick() {
		// Routes the frame's back button through onBackPressed so both back paths behave
		// identically.
		onBackPressed();

	}

	@Override
	public void onBackPressed() {
		// CLEAR_TOP removes any activities above an existing ListViewPageActivity in the task, the
		// extra menutype 8 is passed along, and finishing afterwards keeps this screen off the
		// back stack.
		Intent intent = new Intent();
		intent.setClass(this, ListViewPageActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("menutype", 8);
		startActivity(intent);
		this.finish();
	}
}
