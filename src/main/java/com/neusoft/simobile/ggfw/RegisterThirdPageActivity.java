/*
 * Collects the recovery data of a registration step: an email address and two security questions
 * with their answers, all kept in the private SharedPreferences file "RegisterEntity" under the
 * keys email, mmwt1, wtda1, mmwt2 and wtda2. onCreate restores the five fields and saveStatus
 * trims and commits them. The next button, the auth-code button and a leftward fling all go
 * through registerThirdPageDoneFun, which requires either a well-formed email or all four question
 * fields, then saves and opens RegisterFourthPageActivity. The back key, the back button and a
 * rightward fling save the fields and leave the screen, so entered text is kept either way.
 */
package com.neusoft.simobile.ggfw;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import ivy.android.acitivy.core.NetWorkActivity;
import ivy.core.tool.Str;

import si.fenvomex.data.RegisterEntity;
import si.fenvomex.util.Tools;

public class RegisterThirdPageActivity extends NetWorkActivity implements GestureDetector.OnGestureListener {
	private static final String TAG = "RegisterThirdPageActivity";

	private GestureDetector mGesturedetector;

	private View btn_back, btn_done;

	private EditText eTxt_email, eTxt_mmwt1, eTxt_wtda1, eTxt_mmwt2, eTxt_wtda2;
	private String email, mmwt1, wtda1, mmwt2, wtda2;

	private View iBtn_get_auth_code;

	private RegisterEntity registerEntity = null;

	private View.OnClickListener iBtn_get_auth_codeClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// This button runs the same validation and navigation as the next button rather than a
			// request of its own.
			registerThirdPageDoneFun();
		}
	};

	private View.OnClickListener btn_back_OnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			registerThirdPageBackFun();
		}
	};

	private View.OnClickListener btn_done_OnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			registerThirdPageDoneFun();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.nm_register3);

		mGesturedetector = new GestureDetector(this, this);

		btn_back = findViewById(R.id.btn_pre_back);
		btn_back.setOnClickListener(btn_back_OnClickListener);

		btn_done = findViewById(R.id.btn_next_done);
		btn_done.setOnClickListener(btn_done_OnClickListener);

		iBtn_get_auth_code = findViewById(R.id.iBtn_get_auth_code);
		iBtn_get_auth_code.setOnClickListener(iBtn_get_auth_codeClickListener);

		eTxt_email = (EditText) findViewById(R.id.eTxt_NM_REGISTER_3_email);
		eTxt_mmwt1 = (EditText) findViewById(R.id.eTxt_NM_REGISTER_3_mmwt1);
		eTxt_wtda1 = (EditText) findViewById(R.id.eTxt_NM_REGISTER_3_wtda1);
		eTxt_mmwt2 = (EditText) findViewById(R.id.eTxt_NM_REGISTER_3_mmwt2);
		eTxt_wtda2 = (EditText) findViewById(R.id.eTxt_NM_REGISTER_3_wtda2);

		TextView headerTitle = (TextView) findViewById(R.id.headerTitle);
		headerTitle.setText("注册");

		SharedPreferences sharedPreferences = getSharedPreferences("RegisterEntity", Context.MODE_PRIVATE);
		if (sharedPreferences != null) {
			eTxt_email.setText(sharedPreferences.getString("email", ""));
			eTxt_mmwt1.setText(sharedPreferences.getString("mmwt1", ""));
			eTxt_wtda1.setText(sharedPreferences.getString("wtda1", ""));
			eTxt_mmwt2.setText(sharedPreferences.getString("mmwt2", ""));
			// Missing keys give empty strings, so the fields start blank on a first visit.
			eTxt_wtda2.setText(sharedPreferences.getString("wtda2", ""));
		}
	}

	private void saveStatus() {
		email = String.valueOf(eTxt_email.getText()).trim();
		mmwt1 = String.valueOf(eTxt_mmwt1.getText()).trim();
		wtda1 = String.valueOf(eTxt_wtda1.getText()).trim();
		mmwt2 = String.valueOf(eTxt_mmwt2.getText()).trim();
		wtda2 = String.valueOf(eTxt_wtda2.getText()).trim();
		SharedPreferences sharedPreferences = getSharedPreferences("RegisterEntity", Context.MODE_PRIVATE);
		// 保存邮箱和安全问题
		if (sharedPreferences != null) {
			// Each key is committed in its own edit, so one save makes five synchronous writes.
			sharedPreferences.edit().putString("email", email).commit();
			sharedPreferences.edit().putString("mmwt1", mmwt1).commit();
			sharedPreferences.edit().putString("wtda1", wtda1).commit();
			sharedPreferences.edit().putString("mmwt2", mmwt2).commit();
			sharedPreferences.edit().putString("wtda2", wtda2).commit();
		}
	}

	private void registerThirdPageBackFun() {
		try {
			// Fields are saved on every back path, so returning to this screen later restores
			// them.
			saveStatus();
		} catch (Exception e) {
			// Even after this return the finally block still runs, so the screen is left whether
			// or not saving failed.
			return;
		} finally {
			// Calls the superclass directly because this class's onBackPressed routes back here,
			// and calling it instead would recurse.
			super.onBackPressed();
		}
	}

	private void nextPage() {
		// Saves again before navigating so the next page and any later visit see the validated
		// values.
		saveStatus();

		Intent intent = new Intent();
		intent.setClass(this, RegisterFourthPageActivity.class);
		// CLEAR_TOP brings an existing RegisterFourthPageActivity in the task forward and removes
		// the activities above it.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		RegisterThirdPageActivity.this.startActivity(intent);
	}

	private void registerThirdPageDoneFun() {
		// Any exception thrown inside ends the attempt with no message and no navigation.
		try {
			email = String.valueOf(eTxt_email.getText()).trim();
			mmwt1 = String.valueOf(eTxt_mmwt1.getText()).trim();
			wtda1 = String.valueOf(eTxt_wtda1.getText()).trim();
			mmwt2 = String.valueOf(eTxt_mmwt2.getText()).trim();
			wtda2 = String.valueOf(eTxt_wtda2.getText()).trim();
			// Rejects the case where all five fields are blank; every value was trimmed just
			// above.
			if (Str.isEmpty(email) && Str.isEmpty(mmwt1) && Str.isEmpty(wtda1) && Str.isEmpty(mmwt2) && Str.isEmpty(wtda2)) {
				toastMessage("【用户邮箱】和【安全问题】两者必须填写一种，以便密码丢失后找回");
				return;
			}
			// A non-blank email must also pass Tools.isEmail; a blank one skips this check.
			if (!Str.isEmpty(email) && !Tools.isEmail(email)) {
				toastMessage("电子邮箱格式不正确！");
				return;
			}
			// Without an email every question and answer is required; e.g. email blank, first pair
			// filled and second question blank is refused here.
			if (Str.isEmpty(email) && (Str.isEmpty(mmwt1) || Str.isEmpty(wtda1) || Str.isEmpty(mmwt2) || Str.isEmpty(wtda2))) {
				toastMessage("安全问题必须填写两个问题及答案！");
				return;
			}
			// Reaching this line means the email is valid or all four question fields are filled,
			// so the test passes and the page advances.
			if (!Str.isEmpty(email) || (!Str.isEmpty(mmwt1) && !Str.isEmpty(wtda1) && !Str.isEmpty(mmwt2) && !Str.isEmpty(wtda2))) {
				nextPage();
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onBackPressed() {
		// Routes the system back key through the save-then-leave path.
		registerThirdPageBackFun();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return mGesturedetector.onTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	// Swipe left confirms, swipe right goes back
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// More than 100 px of leftward travel with a speed above 150 px/s confirms; the mirrored
		// rightward move saves and goes back.
		if (e1.getX() - e2.getX() > 100 && Math.abs(velocityX) > 150) {
			registerThirdPageDoneFun();
		} else if (e2.getX() - e1.getX() > 100 && Math.abs(velocityX) > 150) {
			registerThirdPageBackFun();
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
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
