/*
 * Runs a two-step flow for changing a card password. The first button sends the phone number to
 * request an SMS code. Only an exact success reply hides the first step view and shows the second.
 * The second button checks the code and the new password locally, then sends a ResetCardPassParam.
 * Each request carries GET_AUTH_CODE or RESET, and doResponse uses that tag to route the reply.
 * The reset reply always ends in a dialog that closes the screen.
 */
package com.neusoft.simobile.ggfw;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.neusoft.simobile.ggfw.card.data.ResetCardPassParam;
import com.neusoft.simobile.ggfw.func.data.NMSessionUser;
import com.neusoft.simobile.ggfw.lq.R;

import ivy.android.core.context.ContextHelper;
import ivy.core.tool.Str;

public class ResetSiCardPasswordActivity extends NmFragmentActivity {

	private EditText eTxt_reset_si_card_password_name;
	private EditText eTxt_reset_si_card_password_id;
	private EditText eTxt_reset_si_card_password_phone_num;
	private EditText eTxt_reset_si_card_password_old_pw;
	private EditText eTxt_reset_si_card_password_new_pw;
	private EditText eTxt_reset_si_card_password_new_confirm_pw;
	private EditText eTxt_reset_si_card_password_auth_code;
	private ProgressDialog pd;

	/**
	 * Request tags passed to sendJsonRequest and returned as `what` in doResponse, so the two
	 * replies can be told apart.
	 */
	private static final int GET_AUTH_CODE = 100;
	private static final int RESET = 200;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		buildChildView(R.layout.reset_si_card_password);
		fetchChildView(R.id.layout_reset_si_card_password);
		setHeadText("卡密码修改");
		initView();
	}

	/**
	 * Must run after buildChildView in onCreate, since every lookup depends on the inflated
	 * layout. Name, id and phone are prefilled only when a session user exists; otherwise they
	 * stay empty for manual entry.
	 */
	private void initView() {
		eTxt_reset_si_card_password_auth_code = (EditText) findViewById(R.id.eTxt_reset_si_card_password_auth_code);
		eTxt_reset_si_card_password_name = (EditText) findViewById(R.id.eTxt_reset_si_card_password_name);
		eTxt_reset_si_card_password_id = (EditText) findViewById(R.id.eTxt_reset_si_card_password_id);
		eTxt_reset_si_card_password_phone_num = (EditText) findViewById(R.id.eTxt_reporting_lost_phone_num);
		NMSessionUser au = ContextHelper.fetchUser(this, NMSessionUser.class);
		if (au != null) {
			eTxt_reset_si_card_password_name.setText(au.getName());
			eTxt_reset_si_card_password_id.setText(au.getIdno());
			eTxt_reset_si_card_password_phone_num.setText(au.getTel());
		}
		eTxt_reset_si_card_password_old_pw = (EditText) findViewById(R.id.eTxt_reset_si_card_password_old_pw);
		eTxt_reset_si_card_password_new_pw = (EditText) findViewById(R.id.eTxt_reset_si_card_password_new_pw);
		eTxt_reset_si_card_password_new_confirm_pw = (EditText) findViewById(R.id.eTxt_reset_si_card_password_new_confirm_pw);

		btn_first_step_done = (Button) findViewById(R.id.btn_first_step_done);
		btn_secend_step_done = (Button) findViewById(R.id.btn_secend_step_done);

		btn_secend_step_done.setOnClickListener(btnOnClickListener);
		btn_first_step_done.setOnClickListener(btnOnClickListener);
		// Built once and reused for every request; startProgress and hideProgress show and dismiss
		// it alongside the base class's own handling.
		pd = new ProgressDialog(this);
		pd.setTitle("提交申请！");
		pd.setMessage("请耐心等待。。。");
	}

	@Override
	public void turnToNextStep() {

	}

	@Override
	public void turnToPreStep() {

	}

	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// With the extra set, FLAG_ACTIVITY_CLEAR_TOP finishes any activities stacked above an
		// existing HomePageActivity, so back returns straight to home. Without it, normal back
		// navigation applies.
		boolean flag = getIntent().getBooleanExtra("return to main", false);
		if (flag) {
			Intent i = new Intent();
			i.setClass(this, HomePageActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			this.startActivity(i);
			this.finish();
		} else {
			super.onBackPressed();
		}
	}

	private View.OnClickListener btnOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Only the phone number is sent for the code request.
			if (v.equals(btn_first_step_done)) {
				String name = String.valueOf(eTxt_reset_si_card_password_name
						.getText());
				String id = String.valueOf(eTxt_reset_si_card_password_id
						.getText());
				String phone_num = String
						.valueOf(eTxt_reset_si_card_password_phone_num
								.getText());
				send(GET_AUTH_CODE, phone_num);
			} else if (v.equals(btn_secend_step_done)) {
				String auth_code = String
						.valueOf(eTxt_reset_si_card_password_auth_code
								.getText());
				String old_pw = String
						.valueOf(eTxt_reset_si_card_password_old_pw.getText());
				String new_pw = String
						.valueOf(eTxt_reset_si_card_password_new_pw.getText());
				String new_confirm_pw = String
						.valueOf(eTxt_reset_si_card_password_new_confirm_pw
								.getText());
				// Checks run in order and the first failure shows a toast with nothing sent: code
				// present, then new password, then confirmation. Example: new "12345" fails the
				// six-digit rule; "123456" with confirmation "123457" fails the match check.
				if (Str.isEmpty(auth_code)) {
					toastMessage(getString(R.string.no_sms_auth_code));
				} else if (Str.isEmpty(new_pw) || !new_pw.matches("\\d{6}")) {
					toastMessage("新密码必须是6位数字！");
				} else if (!Str.isNotEmpty(new_pw)
						|| !new_pw.equals(new_confirm_pw)) {
					toastMessage("确认密码输入有误！");
				} else {
					// The old password is sent as typed, even if empty.
					ResetCardPassParam param = new ResetCardPassParam();
					param.setCode(auth_code);
					param.setOld(old_pw);
					param.setPassword(new_pw);
					send(RESET, param);
				}
			}
		}
	};

	private Button btn_first_step_done;
	private Button btn_secend_step_done;

	/**
	 * Maps the request tag to an endpoint string resource and expects a String reply; an unknown
	 * tag sends nothing.
	 */
	private void send(int code, Object param) {
		switch (code) {
		case GET_AUTH_CODE:
			sendJsonRequest(getString(R.string.do_card_modify_pass_voli), param,
					String.class, code);
			break;
		case RESET:
			sendJsonRequest(getString(R.string.do_card_modify_pass), param,
					String.class, code);
			break;
		default:
			break;
		}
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
	public void doResponse(Object response, int what) {
		// The base class sees every reply first, before this screen routes it by tag.
		super.doResponse(response, what);
		switch (what) {
		case GET_AUTH_CODE:
			// Any reply other than the exact success string, including a non-String one, leaves
			// the first step on screen.
			if (response instanceof String
					&& getString(R.string.str_success).equals(
							response.toString())) {
				showNext();
			}
			break;
		case RESET:
			if (response instanceof String) {
				if (getString(R.string.str_success).equals(response.toString())) {
					// The result is set before the dialog, so the caller receives RESULT_OK when
					// the dialog's button finishes the activity.
					setResult(RESULT_OK);
					dialog(true);

				} else {
					dialog(false);
				}
			} else {
				dialog(false);
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Both outcomes end the screen: the confirm button dismisses the dialog and finishes the
	 * activity, so a failed reset means starting over.
	 */
	protected void dialog(boolean success) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		if (success) {
			builder.setMessage("注意，该处仅修改医疗账户密码！");
			builder.setTitle("修改成功！");
		} else {
			builder.setMessage("您可以选择到银行办理金融账户挂失！");
			builder.setTitle("修改失败！");
		}
		builder.setPositiveButton("确认",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						ResetSiCardPasswordActivity.this.finish();
					}
				});
		builder.create().show();
	}

	/**
	 * Swaps the step containers so only the code and password entry part is visible.
	 */
	private void showNext() {
		findViewById(R.id.first_step_view).setVisibility(View.GONE);
		findViewById(R.id.secend_step_view).setVisibility(View.VISIBLE);
	}

	private void showPre() {
		findViewById(R.id.secend_step_view).setVisibility(View.GONE);
		findViewById(R.id.first_step_view).setVisibility(View.VISIBLE);
	}
}
