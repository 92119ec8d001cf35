/*
 * Resets a user's password in two steps on a single screen. The first step posts the username to
 * /common/resetpwd.action under GET_AUTH_CODE; a success reply hides the first panel and shows the
 * second, with the username copied into a label. The second step posts the username and the
 * entered verification code to the same URL under RESET_PASSWORD. doResponse tells the two replies
 * apart only by that request code. The static username field carries the value from the first step
 * to the second.
 */
package com.neusoft.simobile.ggfw;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.card.data.ForgetPassParam;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import ivy.core.tool.Str;

/**
 * 用户密码重置Activity
 */
public class MmczActivity extends NmFragmentActivity{
	private final static int GET_AUTH_CODE = 100; //获取验证码
	private final static int RESET_PASSWORD = 200; //密码重置

	private EditText usernamEditText;
	private Button btn_first_step_done;
	private Button btn_secend_step_done;
	private static String username;
	private TextView usernameTextView;
	private EditText codeEditText;
	private ProgressDialog pd;


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.mmcz);
		this.setHeadText("密码重置");
		this.setBtnHomeVisible(View.GONE);
		initView();
	}


	private void initView(){
		usernamEditText = (EditText) this.findViewById(R.id.username);
		btn_first_step_done=(Button) this.findViewById(R.id.btn_first_step_done);
		this.btn_secend_step_done=(Button) findViewById(R.id.btn_secend_step_done);
		btn_secend_step_done.setOnClickListener(btnOnClickListener);
		btn_first_step_done.setOnClickListener(btnOnClickListener);
		usernameTextView = (TextView) findViewById(R.id.username_text);
		codeEditText = (EditText) findViewById(R.id.code);
		// The progress dialog is shown and hidden through the startProgress and hideProgress
		// overrides below.
		pd = new ProgressDialog(this);
		pd.setTitle("提交申请！");
		pd.setMessage("请耐心等待。。。");
	}

	@Override
	public void startProgress(){
		super.startProgress();
		pd.show();
	}

	@Override
	public void hideProgress(){
		super.hideProgress();
		pd.dismiss();
	}

	/**
	 * A reply is compared with the str_success string resource; for GET_AUTH_CODE it advances to
	 * step two, and for RESET_PASSWORD it shows a toast and closes the screen. A "FLAIL" reply
	 * shows a retry message, and any other value gets no action here.
	 */
	@Override
	public void doResponse(Object r, int what) {
		super.doResponse(r, what);
		switch(what){
			case GET_AUTH_CODE:
				if(r instanceof String){
					String value = r.toString();
					if(getString(R.string.str_success).equals(value)){
						showNext();
					}
				}
				break;
			case RESET_PASSWORD:
				if(r instanceof String){
					String value = r.toString();
					if(getString(R.string.str_success).equals(value)){
                        this.toastMessage("密码重置成功，新密码已发送至您的手机");
                        finish();
					}

					if("FLAIL".equals(value)){
                        this.toastMessage("密码重置失败，请再次尝试");
					}
				}
				break;
		}
	}

	@Override
	public void turnToNextStep() {

	}

	@Override
	public void turnToPreStep() {

	}

	//跳转
	private void send(int code, Object param){
		// Both steps post to the same action; only the request code passed along decides how
		// doResponse handles the reply.
		switch(code){
			case GET_AUTH_CODE:
				sendJsonRequest("/common/resetpwd.action", param, String.class, code);
				break;
			case RESET_PASSWORD:
				sendJsonRequest("/common/resetpwd.action", param, String.class, code);
				break;
		}
	}

	//进入下一步
	private void showNext(){
		View firstView=this.findViewById(R.id.first_step_view);
		firstView.setVisibility(View.GONE);
		TextView usernameEdit = (TextView)findViewById(R.id.username);
		String username = usernameEdit.getText().toString();
		TextView usernameText = (TextView)findViewById(R.id.username_text);
		usernameText.setText(username);
		View secendView=this.findViewById(R.id.secend_step_view);
		secendView.setVisibility(View.VISIBLE);
	}

	//点击上一步
	private void showPre(){
		View secendView=this.findViewById(R.id.secend_step_view);
		secendView.setVisibility(View.GONE);
		View firstView=this.findViewById(R.id.first_step_view);
		firstView.setVisibility(View.VISIBLE);
	}

	//被点击事件
	private View.OnClickListener btnOnClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			if(v.equals(btn_first_step_done)){
				//点击第一步完成
				//条件判断
				String username_s = String.valueOf(usernamEditText.getText());
				// Stored in the static field so the second step sends the same username, even if
				// the input field is edited afterwards.
				username = username_s;
				if(Str.isEmpty(username)){
					toastMessage("请输入用户名");
				}else{
					ForgetPassParam p = new ForgetPassParam();
					p.setUsername(username);
					send(GET_AUTH_CODE, p);
				}
			}else if(v.equals(btn_secend_step_done)){
				//点击第二步完成
				//请求重置参数封装
				String code = String.valueOf(codeEditText.getText());
				// An empty code is rejected locally with a toast, and no request is sent.
				if(Str.isEmpty(code)){
					toastMessage("请输入验证码");
				}else {
					ForgetPassParam p = new ForgetPassParam();
					p.setUsername(username);
					p.setCode(code);
					send(RESET_PASSWORD, p);
				}
			}
		}
	};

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
