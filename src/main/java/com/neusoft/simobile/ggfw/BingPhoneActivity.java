/*
 * Runs a two-step phone-number change. Step one checks the entered number and asks the server for
 * an SMS code; step two submits that code. Both buttons share one listener, which calls send; send
 * picks the request URL from the request code, and doResponse switches on the same codes. A
 * success reply to the code request swaps the visible step panel. A success reply to the bind
 * request updates the stored session user and the saved login name, then shows a result dialog
 * that closes the screen.
 */
package com.neusoft.simobile.ggfw;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.neusoft.simobile.ggfw.func.data.NMSessionUser;
import com.neusoft.simobile.ggfw.lq.R;

import ivy.android.core.context.ContextHelper;
import ivy.core.tool.Str;

import si.fenvomex.util.Tools;

/**
 * @类型名: BingPhoneActivity
 * @描述: 修改手机号码界面
 */
public class BingPhoneActivity extends NmFragmentActivity {
	/** 获取验证码 */
	private static final int GET_AUTH_CODE = 100;
	/** 执行手机号码修改 */
	private static final int BIND = 200;
	/** 控件定义 */
	private Button btn_first_step_done;
	private Button btn_secend_step_done;
	private EditText eTxt_binding_phone_auth_code;
	private EditText eTxt_binding_phone_phone_num;
	private ProgressDialog pd;
	/**
	 * Shared by both step buttons. It tells them apart by comparing the clicked view, so both
	 * buttons are looked up in initView before it is attached.
	 */
	private View.OnClickListener btnOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v.equals(btn_first_step_done)) {
				String phone_num = String
						.valueOf(eTxt_binding_phone_phone_num.getText());
				// A number failing either check shows an error toast and sends nothing, so the
				// screen stays on step one.
				if (Str.isNotEmpty(phone_num) && Tools.isMobilePhoneNum(phone_num)) {
					send(GET_AUTH_CODE,phone_num);
				} else {
					toastMessage(getString(R.string.fault_phone_num_err));
				}
			} else if (v.equals(btn_secend_step_done)) {
				String auth_code = String.valueOf(eTxt_binding_phone_auth_code
						.getText());
				if (Str.isEmpty(auth_code)) {
					toastMessage(getString(R.string.no_sms_auth_code));
				} else {
					// Only the code is sent here. The phone number from step one is read again
					// from its field once the bind succeeds.
					send(BIND,auth_code);
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initView runs after the child layout is built and fetched, since it looks up its widgets
		// by ID.
		this.buildChildView(R.layout.binding_phone);
		this.fetchChildView(R.id.layout_binding_phone);
		this.setHeadText(this.getString(R.string.title_modify_phone));
		this.initView();
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		this.eTxt_binding_phone_auth_code = (EditText) this
				.findViewById(R.id.eTxt_binding_phone_auth_code);
		this.eTxt_binding_phone_phone_num = (EditText) this
				.findViewById(R.id.eTxt_binding_phone_phone_num);
		this.btn_first_step_done = (Button) this
				.findViewById(R.id.btn_first_step_done);
		this.btn_secend_step_done = (Button) this
				.findViewById(R.id.btn_secend_step_done);

		this.btn_secend_step_done.setOnClickListener(this.btnOnClickListener);
		this.btn_first_step_done.setOnClickListener(this.btnOnClickListener);
		// Created once here, then shown and dismissed only by the startProgress and hideProgress
		// overrides.
		this.pd = new ProgressDialog(this);
		this.pd.setTitle(this.getString(R.string.networking_title));
		this.pd.setMessage(this.getString(R.string.networking_msg));
	}

	/**
	 * 发起请求
	 * 
	 * @param what
	 *            请求类型
	 * @param obj
	 *            请求信息
	 */
	private void send(int what, Object obj) {
		// The what value is passed along with the request, and doResponse branches on the same two
		// codes; any other code sends nothing.
		switch (what) {
			case GET_AUTH_CODE:
				this.sendJsonRequest(
					this.getString(R.string.do_card_modify_phone_voli),
					(Object) obj, String.class, what);
				break;
			case BIND:
				this.sendJsonRequest(
						this.getString(R.string.do_card_modify_phone),
						(Object) obj, String.class, what);
				break;
			default:
				break;
		}
	}

	/**
	 * @see ivy.android.core.view.INetworkView#startProgress()
	 */
	@Override
	public void startProgress() {
		super.startProgress();
		this.pd.show();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ivy.android.core.view.INetworkView#hideProgress()
	 */
	@Override
	public void hideProgress() {
		super.hideProgress();
		this.pd.dismiss();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * ivy.android.core.view.INetworkView#doResponse(java.lang.Object, int)
	 */
	@Override
	public void doResponse(Object r, int what) {
		super.doResponse(r, what);
		switch (what) {
			case GET_AUTH_CODE:
				// Any reply other than the success string leaves the screen on step one with no
				// message.
				if (r instanceof String) {
					if (this.getString(R.string.str_success).equals(
							r.toString())) {
						this.showNext();
					}
				}
				break;
			case BIND:
				if (r instanceof String) {
					if (this.getString(R.string.str_success).equals(
							r.toString())) {
						// The session user's phone is taken from the step-one field and saved back
						// through ContextHelper. It is also written as userName in the private
						// AppUser preferences, using a synchronous commit.
						NMSessionUser au = ContextHelper.fetchUser(this,
								NMSessionUser.class);
						au.setTel(String.valueOf(this.eTxt_binding_phone_phone_num
								.getText()));
						ContextHelper.saveUserContext(this, au);
						SharedPreferences userInfo = this
								.getSharedPreferences("AppUser", 0);
						userInfo.edit()
								.putString("userName", au.getTel()).commit();
						// The OK result is set before the dialog appears, but the screen closes
						// only when the user confirms the dialog.
						this.setResult(RESULT_OK);
						this.dialog(true);
					} else {
						this.dialog(false);
					}
				} else {
					this.dialog(false);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * 显示修改结果dialog
	 */
	protected void dialog(boolean success) {
		// Success and failure both finish the activity once the confirm button is pressed.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		if (success) {
			builder.setTitle("绑定成功！");
		} else {
			builder.setTitle("绑定失败！");
		}
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				BingPhoneActivity.this.finish();
			}
		});
		builder.create().show();
	}

	/**
	 * 显示下一步布局部分
	 */
	private void showNext() {
		// Swaps the two panels in place, so the values already typed into the fields are kept.
		this.findViewById(R.id.first_step_view).setVisibility(View.GONE);
		this.findViewById(R.id.secend_step_view).setVisibility(View.VISIBLE);
	}

	/**
	 * 显示上一步布局
	 */
	private void showPre() {
		this.findViewById(R.id.secend_step_view).setVisibility(View.GONE);
		this.findViewById(R.id.first_step_view).setVisibility(View.VISIBLE);
	}

	@Override
	public void turnToNextStep() {

	}

	@Override
	public void turnToPreStep() {

	}

}
