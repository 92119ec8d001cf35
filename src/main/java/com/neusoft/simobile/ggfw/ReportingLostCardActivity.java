/*
 * Reports a lost card in two steps shown within one layout. The first button asks the server for
 * an SMS auth code, and a reply equal to the str_success string hides the first step view and
 * shows the second. The second button sends the entered code; on success the stored user's status
 * is updated and saved, RESULT_OK is set, and a dialog reports the outcome, after which confirming
 * it finishes the activity. The tags GET_AUTH_CODE and REPORT travel with each request and choose
 * the branch in doResponse.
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

import com.neusoft.simobile.ggfw.func.data.NMSessionUser;
import com.neusoft.simobile.ggfw.lq.R;

import ivy.android.core.context.ContextHelper;
import ivy.android.core.context.data.AppUser;
import ivy.core.tool.Str;

public class ReportingLostCardActivity extends NmFragmentActivity {

	/**
	 * Tags passed as what to sendJsonRequest and handed back to doResponse; they only need to
	 * differ from each other.
	 */
	private static final int GET_AUTH_CODE = 100;
	private static final int REPORT = 200;

	private Button btn_first_step_done;
	private Button btn_secend_step_done;
	private EditText eTxt_reporting_lost_card_auth_code;
	private EditText eTxt_reporting_lost_card_name;
	private EditText eTxt_reporting_lost_card_id;
	private EditText eTxt_reporting_lost_phone_num;
	private ProgressDialog pd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.reporting_lost_card);
		fetchChildView(R.id.layout_reporting_lost_card);
		setHeadText(getString(R.string.title_lost_card));
		initView();
	}

	private void initView() {
		eTxt_reporting_lost_card_auth_code = (EditText) findViewById(R.id.eTxt_reporting_lost_card_auth_code);
		eTxt_reporting_lost_card_name = (EditText) findViewById(R.id.eTxt_reporting_lost_card_name);
		eTxt_reporting_lost_card_id = (EditText) findViewById(R.id.eTxt_reporting_lost_card_id);
		eTxt_reporting_lost_phone_num = (EditText) findViewById(R.id.eTxt_reporting_lost_phone_num);

		// Name, phone and ID number come from the session user when one is stored; otherwise the
		// fields stay empty.
		NMSessionUser au = ContextHelper.fetchUser(this, NMSessionUser.class);
		if (au != null) {
			eTxt_reporting_lost_card_name.setText(au.getName());
			eTxt_reporting_lost_phone_num.setText(au.getTel());
			eTxt_reporting_lost_card_id.setText(au.getIdno());
		}
		btn_first_step_done = (Button) findViewById(R.id.btn_first_step_done);
		btn_secend_step_done = (Button) findViewById(R.id.btn_secend_step_done);
		btn_secend_step_done.setOnClickListener(btnOnClickListener);
		btn_first_step_done.setOnClickListener(btnOnClickListener);
		// The progress dialog is built once here and reused by startProgress and hideProgress, so
		// those must not run before initView.
		pd = new ProgressDialog(this);
		pd.setTitle(getString(R.string.networking_title));
		pd.setMessage(getString(R.string.networking_msg));
	}

	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// A caller that set the "return to main" extra gets HomePageActivity instead of the
		// previous screen; CLEAR_TOP brings an existing home instance forward and removes the
		// activities above it.
		boolean isBack = getIntent().getBooleanExtra("return to main", false);
		if (isBack) {
			Intent i = new Intent();
			i.setClass(this, HomePageActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			finish();
		} else {

			super.onBackPressed();
		}
	}

	private View.OnClickListener btnOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.equals(btn_first_step_done)) {
				// The first step sends an empty string as the request entity.
				send(GET_AUTH_CODE, "");
			} else if (v.equals(btn_secend_step_done)) {
				String auth_code = eTxt_reporting_lost_card_auth_code.getText().toString();
				// An empty code shows a toast and sends nothing.
				if (Str.isEmpty(auth_code)) {
					toastMessage(getString(R.string.no_sms_auth_code));
				} else {
					send(REPORT, auth_code);
				}
			}
		}
	};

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
		super.doResponse(response, what);
		switch (what) {
		case GET_AUTH_CODE:
			if (response instanceof String) {
				// Any other reply leaves the first step visible with no message.
				if (this.getString(R.string.str_success).equals(response.toString())) {
					showNext();
				}
			}
			break;
		case REPORT:
			if (response instanceof String) {
				if (this.getString(R.string.str_success).equals(response.toString())) {
					// The user's stat is updated and saved so other screens that read the user
					// context see the new status.
					AppUser user = ContextHelper.fetchUser(this, AppUser.class);
					user.setStat("挂失");
					ContextHelper.saveUserContext(this, user);
					setResult(RESULT_OK);
					dialog(true);
				} else {
					dialog(false);
				}
			} else {
				// A reply that is not a String is treated as a failure as well.
				dialog(false);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Builds the outcome dialog; both the success and the failure version finish the activity once
	 * confirmed.
	 */
	protected void dialog(boolean state) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		if (state) {

			builder.setMessage("注意，正式挂失需要去银行办理！");
			builder.setTitle("挂失成功！");
		} else {
			builder.setMessage("您可以选择到银行办理金融账户挂失！");
			builder.setTitle("挂失失败！");
		}
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				finish();
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	private void send(int what, Object entity) {

		switch (what) {
		case GET_AUTH_CODE:
			// Each tag maps to its own path string resource, and both requests expect a String
			// reply.
			String path = this.getString(R.string.do_card_lostcard_voli);
			this.sendJsonRequest(path, entity, String.class, what);
			break;
		case REPORT:
			path = this.getString(R.string.do_card_lostcard);
			this.sendJsonRequest(path, entity, String.class, what);
			break;
		}
	}

	@Override
	public void turnToNextStep() {
	}

	private void showNext() {
		findViewById(R.id.first_step_view).setVisibility(View.GONE);
		findViewById(R.id.secend_step_view).setVisibility(View.VISIBLE);
	}

	private void showPre() {
		findViewById(R.id.secend_step_view).setVisibility(View.GONE);
		findViewById(R.id.first_step_view).setVisibility(View.VISIBLE);
	}

	@Override
	public void turnToPreStep() {

	}

}
