/*
 * Runs a two-step password recovery screen. Step one checks the ID number and the mobile number
 * and posts them to the reset endpoint, and a success reply hides the first step's view and shows
 * the second. Step two checks the SMS code and the matching passwords, then posts them to the same
 * endpoint, and doResponse tells the two replies apart by the request code passed to
 * sendJsonRequest. A success reply returns the phone number and new password to the caller as the
 * activity result, then shows a dialog whose button closes the screen. A text watcher updates
 * three strength labels as the password is typed.
 */
package com.neusoft.simobile.ggfw;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.card.data.ForgetPassParam;
import com.neusoft.simobile.ggfw.card.data.ResetCardPassParam;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import ivy.core.tool.Str;

import si.fenvomex.util.Tools;

public class ForgetPasswordActivity extends NmFragmentActivity {

	private TextView txtV_low;
	private TextView txtV_mid;
	private TextView txtV_high;
	private Button btn_first_step_done;
	private Button btn_secend_step_done;
	private EditText eTxt_nm_forget_password_phone_num;
	private EditText eTxt_nm_forget_password_id;
	private EditText eTxt_nm_forget_password_ac;
	private EditText eTxt_nm_forget_password_password;
	private EditText eTxt_nm_forget_password_confirm_password;

	private ProgressDialog pd;

	/**
	 * Both are taken from the form when a button is pressed, before validation runs. They are read
	 * only after a successful reset, and user_name holds the phone number, not the ID.
	 */
	private String user_name;
	private String user_password;

	/**
	 * These are the request codes given to sendJsonRequest and handed back as what in doResponse.
	 * Both steps call the same endpoint, so these codes are the only way to tell the two replies
	 * apart.
	 */
	private final static int GET_AUTH_CODE = 100;
	private final static int RESET_PASSWORD = 200;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.nm_forget_password);
		fetchChildView(R.id.layout_nm_forget_password);
		setHeadText("密码找回");
		setBtnHomeVisible(View.GONE);
		initView();
	}

	private void initView() {
		eTxt_nm_forget_password_phone_num = (EditText) findViewById(R.id.eTxt_nm_forget_password_phone_num);
		eTxt_nm_forget_password_id = (EditText) findViewById(R.id.eTxt_nm_forget_password_id);
		btn_first_step_done = (Button) findViewById(R.id.btn_first_step_done);
		btn_secend_step_done = (Button) findViewById(R.id.btn_secend_step_done);
		btn_secend_step_done.setOnClickListener(btnOnClickListener);
		btn_first_step_done.setOnClickListener(btnOnClickListener);
		txtV_low = (TextView) findViewById(R.id.txtV_password_strength_low);
		txtV_mid = (TextView) findViewById(R.id.txtV_password_strength_mid);
		txtV_high = (TextView) findViewById(R.id.txtV_password_strength_high);
		// Only the low label starts visible. The watcher runs only on edits, so this sets the
		// state shown before any typing.
		txtV_mid.setVisibility(View.INVISIBLE);
		txtV_high.setVisibility(View.INVISIBLE);
		eTxt_nm_forget_password_password = (EditText) findViewById(R.id.eTxt_nm_forget_password_password);
		eTxt_nm_forget_password_password.addTextChangedListener(eTxt_passwordWatcher);
		eTxt_nm_forget_password_ac = (EditText) findViewById(R.id.eTxt_nm_forget_password_ac);
		eTxt_nm_forget_password_confirm_password = (EditText) findViewById(R.id.eTxt_nm_forget_password_confirm_password);
		// This one dialog is reused by startProgress and hideProgress, so initView must run before
		// any request is sent.
		pd = new ProgressDialog(this);
		pd.setTitle("提交申请！");
		pd.setMessage("请耐心等待。。。");
	}

	@Override
	public void startProgress() {
		super.startProgress();
		pd.show();
	}

	@Override
	public void hideProgress() {
		super.hideProgress();
		pd.dismiss();
	}

	@Override
	public void doResponse(Object r, int what) {
		super.doResponse(r, what);
		switch (what) {
		case GET_AUTH_CODE:
			// A reply that is not a String, or is not the success string, leaves step one showing
			// with no message, so the user can press the button again.
			if (r instanceof String && getString(R.string.str_success).equals(r.toString())) {
				showNext();
			}
			break;
		case RESET_PASSWORD:
			if (r instanceof String) {
				// The result is set before the dialog opens, so the finish call from its button
				// returns RESULT_OK with the phone number and new password.
				if (getString(R.string.str_success).equals(r.toString())) {
					Intent data = new Intent();
					data.putExtra(getString(R.string.user_name), user_name);
					data.putExtra(getString(R.string.user_password), user_password);
					setResult(RESULT_OK, data);
					dialog(true);				
				} 
				// A reply that matches neither string shows no dialog and keeps step two open.
				if ("FLAIL".equals(r.toString())) {					
					dialog(false);
				}
			}
			break;
		}
	}

	/**
	 * For both outcomes, pressing the confirm button closes the activity. A failure does not go
	 * back to step one.
	 */
	protected void dialog(boolean success) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		if(success){
			builder.setMessage("注意，请您牢记密码！");
			builder.setTitle("成功找回密码！");
		}else{
			builder.setMessage("请重新找回密码！");
			builder.setTitle("找回密码失败！");
		}
		
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				finish();
			}
		});
		builder.create().show();
	}

	/**
	 * Both steps post to the same path, and only the parameter object and the request code differ.
	 * An unknown code sends nothing.
	 */
	private void send(int code, Object param) {
		switch (code) {
		case GET_AUTH_CODE:
			sendJsonRequest("/common/resetpwd.action", param, String.class,
					GET_AUTH_CODE);
			break;
		case RESET_PASSWORD:
			sendJsonRequest("/common/resetpwd.action", param, String.class,
					RESET_PASSWORD);
			break;
		}
	}

	private View.OnClickListener btnOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v.equals(btn_first_step_done)) {
				// user_name is stored even if validation then fails. It is read only after a
				// successful reset, and step one must have passed by then.
				String phone_num = String.valueOf(eTxt_nm_forget_password_phone_num.getText());
				user_name = phone_num;
				String id = String.valueOf(eTxt_nm_forget_password_id.getText());
				// The ID is checked before the phone, so if both are wrong only the ID message
				// shows. The ID goes into the username field and the phone into the phone field.
				if (Str.isEmpty(id) || !Tools.isIDNum(id)) {
					toastMessage(getString(R.string.wrong_id_num));
					return;
				}
				if (Str.isEmpty(phone_num) || !Tools.isMobilePhoneNum(phone_num)) {
					toastMessage(getString(R.string.wrong_phone_num));
					return;
				}
				ForgetPassParam p = new ForgetPassParam();
				p.setPhone(phone_num);
				p.setUsername(id);
				send(GET_AUTH_CODE, p);
			} else if (v.equals(btn_secend_step_done)) {
				String authCode = String.valueOf(eTxt_nm_forget_password_ac.getText());
				String password = String.valueOf(eTxt_nm_forget_password_password.getText());
				String confirm_password = String.valueOf(eTxt_nm_forget_password_confirm_password.getText());
				user_password = password;

				// The checks run in order: empty code, empty password, then mismatch. The first
				// failure shows a toast and nothing is sent. For example, code "1234" with
				// password "abc" and confirmation "abd" stops at the mismatch toast.
				if (Str.isEmpty(authCode)) {
					toastMessage(getString(R.string.no_sms_auth_code));
				} else if (Str.isEmpty(password)) {
					toastMessage(getString(R.string.password_must_not_empty));
				} else if (!password.equals(confirm_password)) {
					toastMessage(getString(R.string.confirm_password_must_equal_password));
				} else {
					ResetCardPassParam p = new ResetCardPassParam();
					p.setCode(authCode);
					p.setPassword(password);
					send(RESET_PASSWORD, p);
				}
			}

		}
	};

	private TextWatcher eTxt_passwordWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {

			String arg = s.toString();
			// Ranks 0, 1 and 2 set the labels, and any other value leaves them as they were. For
			// ranks 1 and 2 the lower labels stay visible but their text is cleared, so only the
			// label for the highest rank reached shows text.
			int rank = Tools.checkPassWordRank(arg);
			switch (rank) {
			case 0:
				txtV_low.setVisibility(View.VISIBLE);
				txtV_low.setText("弱");
				txtV_mid.setVisibility(View.INVISIBLE);
				txtV_high.setVisibility(View.INVISIBLE);
				break;
			case 1:
				txtV_low.setText("");
				txtV_mid.setVisibility(View.VISIBLE);
				txtV_mid.setText("中等");
				txtV_high.setVisibility(View.INVISIBLE);
				break;
			case 2:
				txtV_low.setText("");
				txtV_mid.setVisibility(View.VISIBLE);
				txtV_mid.setText("");
				txtV_high.setVisibility(View.VISIBLE);
				txtV_high.setText("强");
				break;
			}
		}
	};

	private void showNext() {
		findViewById(R.id.first_step_view).setVisibility(View.GONE);
		findViewById(R.id.secend_step_view).setVisibility(View.VISIBLE);
	}

	private void showPre() {
		findViewById(R.id.secend_step_view).setVisibility(View.GONE);
		findViewById(R.id.first_step_view).setVisibility(View.VISIBLE);
	}

	@Override
	public void turnToNextStep() {
	}

	@Override
	public void turnToPreStep() {
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Both analytics agents are told about the resume after the superclass call, and onPause
		// mirrors this, so the calls stay paired across the lifecycle.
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
