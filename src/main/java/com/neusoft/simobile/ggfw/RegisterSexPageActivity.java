/*
 * Collects one card number (sbkh) for a registration step, restoring it from and saving it to the
 * private SharedPreferences file "RegisterEntity" so the value survives leaving and returning. The
 * done button and a leftward fling both run registerSexPageDoneFun, which rejects a blank entry
 * with a toast and otherwise commits the trimmed value; only the button path then starts
 * RegisterFourthPageActivity. A rightward fling or the back button returns to the previous screen,
 * and doResponse also advances when a Boolean true arrives from a network request.
 */
package com.neusoft.simobile.ggfw;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.card.data.UserRegInfo;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import ivy.android.acitivy.core.NetWorkActivity;

import si.fenvomex.data.RegisterEntity;

public class RegisterSexPageActivity extends NetWorkActivity implements GestureDetector.OnGestureListener {
	private static final String TAG = "RegisterSexPageActivity";

	private GestureDetector mGesturedetector;

	private View btn_back, btn_done;
	private EditText eTxt_numCard;

	private RegisterEntity registerEntity = null;

	private ProgressDialog pDialog_waiting;
	/**
	 * Trimmed card number, refreshed from the text field by registerSexPageDoneFun and saveStatus
	 * before it is used.
	 */
	private String sbkh;

	private View.OnClickListener btn_back_OnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onBackPressed();
		}
	};

	private View.OnClickListener btn_done_OnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// Switches on the clicked view's ID, and this listener is attached to btn_done alone,
			// so only the done button reaches the advancing case.
			switch (view.getId()) {
			case R.id.btn_NM_REGISTER_1_done:
				// The next page opens only after the number passed the blank check and was
				// committed to preferences.
				if (registerSexPageDoneFun()) {
					Intent intent = new Intent();
					intent.setClass(RegisterSexPageActivity.this, RegisterFourthPageActivity.class);
					RegisterSexPageActivity.this.startActivity(intent);
				}

				break;

			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.nm_register6);

		mGesturedetector = new GestureDetector(this, this);

		btn_back = findViewById(R.id.btn_NM_REGISTER_1_back);
		btn_back.setOnClickListener(btn_back_OnClickListener);

		btn_done = findViewById(R.id.btn_NM_REGISTER_1_done);
		btn_done.setOnClickListener(btn_done_OnClickListener);

		eTxt_numCard = (EditText) findViewById(R.id.eTxt_NM_REGISTER_6_numCard);

		SharedPreferences sharedPreferences = getSharedPreferences("RegisterEntity", Context.MODE_PRIVATE);
		if (sharedPreferences != null) {
			// Falls back to an empty string when no card number was saved, so a first visit shows
			// a blank field.
			eTxt_numCard.setText(sharedPreferences.getString("sbkh", ""));
		}

		Log.e(TAG, "onCreate");
	}

	private boolean registerSexPageDoneFun() {
		// String.valueOf turns the editable text into a String; trimming means input made only of
		// spaces, e.g. "   ", becomes empty and is rejected below.
		sbkh = String.valueOf(eTxt_numCard.getText()).trim();

		if (sbkh == null || "".equalsIgnoreCase(sbkh.trim())) {
			toastMessage("卡号不能为空");
			return false;
		} else {
			// Saving happens before returning true, so the next screen can read the committed
			// value from the same preferences file.
			saveStatus();
			return true;
		}
	}

	public void nextPage() {
		Intent intent = new Intent();
		intent.setClass(this, RegisterFourthPageActivity.class);
		this.startActivity(intent);
	}

	@SuppressWarnings("unused")
	private void sendRequest() {
		UserRegInfo user = new UserRegInfo();
		user.setSbkh(sbkh);
		String path = "/user/checkSbkh.action";
		sendJsonRequest(path, user, Boolean.class);
	}

	@Override
	public void doResponse(Object response) {
		super.doResponse(response);
		// Responses of any other type are ignored; true advances to the fourth page and false
		// shows an error toast.
		if (response instanceof Boolean) {
			Boolean b = (Boolean) response;
			if (b) {
				nextPage();
			} else {
				toastMessage("error！");
			}
		}
	}

	@Override
	public void doNetworkError(Object response) {
		super.doNetworkError(response);
		// The dialog is dismissed only if one has been assigned.
		if (pDialog_waiting != null)
			pDialog_waiting.dismiss();
	}

	private void registerFirstPageBackFun() {
		try {
			Intent intent = new Intent();
			intent.setClass(RegisterSexPageActivity.this, NmLoginActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			RegisterSexPageActivity.this.startActivity(intent);
		} catch (Exception e) {
		}
	}

	private void saveStatus() {
		sbkh = String.valueOf(eTxt_numCard.getText()).trim();

		SharedPreferences sharedPreferences = getSharedPreferences("RegisterEntity", Context.MODE_PRIVATE);
		// A fresh RegisterEntity holds the number, but persistence goes through the preferences
		// commit below.
		registerEntity = new RegisterEntity();
		registerEntity.setSbkh(sbkh);

		// 保存卡号
		if (sharedPreferences != null) {
			// commit writes synchronously, so the value is stored before the caller starts the
			// next activity.
			sharedPreferences.edit().putString("sbkh", sbkh).commit();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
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
		// A left fling needs more than 100 px of leftward travel and a horizontal speed above 150
		// px/s in either sign; e.g. x 400 to 250 at -600 px/s qualifies, while x 400 to 350 does
		// not.
		if (e1.getX() - e2.getX() > 100 && Math.abs(velocityX) > 150) {
			registerSexPageDoneFun();
		} else if (e2.getX() - e1.getX() > 100 && Math.abs(velocityX) > 150) {
			// The mirrored rightward test goes back instead of confirming.
			onBackPressed();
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
		// Both analytics SDKs are told the page resumed; onPause below closes the page for each of
		// them.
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
