/*
 * Changes the password from three fields: old, new and confirmation. A click on submit checks them
 * locally, then posts the old and new passwords to "/common/eidtpwd.do". The reply arrives through
 * doResponse into buildResultListData. "SUCCESS" triggers logOff, which either logs in again with
 * the new password or opens the login screen. Any other reply string is shown as a toast.
 */
package com.neusoft.simobile.ggfw.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.HomePageActivity;
import com.neusoft.simobile.ggfw.NmLoginActivity;
import com.neusoft.simobile.ggfw.card.data.ResetCardPassParam;
import com.neusoft.simobile.ggfw.func.data.NMSessionUser;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import ivy.android.core.context.ContextHelper;
import ivy.android.func.login.BaseLoginActivity;
import ivy.http.HttpUtil;

import si.fenvomex.util.Tools;

public class MmxgActivity extends BaseLoginActivity{
	private EditText password_y;
	private EditText password_n;
	private EditText password_m;
	private Button tj;
	private ImageButton btn_NM_MAIN_menu;
	private RelativeLayout mmcz;
	private ImageButton iBtn_NM_FRAME_home;
	private String pw_n;
	private String pw_y;
	private String pw_m;
	/**
	 * Created once in onCreate and reused for every submit. initData overwrites its old and new
	 * passwords on each click.
	 */
	private ResetCardPassParam param;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mmxg);
		param = new ResetCardPassParam();
		initView();
	}
	
	private void initView(){
		btn_NM_MAIN_menu = (ImageButton)findViewById(R.id.btn_NM_MAIN_menu);
		iBtn_NM_FRAME_home = (ImageButton)findViewById(R.id.iBtn_NM_FRAME_home);
		btn_NM_MAIN_menu.setOnClickListener(btn_Return_OnClickListener);
		iBtn_NM_FRAME_home.setOnClickListener(btn_ReturnHome_OnClickListener);
		password_y = (EditText)this.findViewById(R.id.password_y);
		password_n = (EditText)this.findViewById(R.id.password_n);
		password_m = (EditText)this.findViewById(R.id.password_m);
		tj = (Button)this.findViewById(R.id.tj);
		tj.setOnClickListener(TJXG);
	}
	
	/**
	 * Snapshots the current field text into the pw_ fields. The confirmation is kept only for
	 * comparison and is never put into param.
	 */
	private void initData(){
		pw_y = password_y.getText().toString();
		pw_n = password_n.getText().toString();
		pw_m = password_m.getText().toString();
		param.setOld(pw_y);
		param.setPassword(pw_n);
	}
	
	
	@Override
	public void doResponse(Object r) {
		// Only String replies are handled, which matches the String.class that sendRequest asks
		// for.
		if(r instanceof String) {
			final String origin = (String) r;
			this.buildResultListData(origin);
		}
	}
	
	protected void buildResultListData(String p) {
		if(p != null){
			// Needs an exact match. Any other non-null reply is shown to the user as the message.
			if("SUCCESS".equals(p)){
				this.logOff();
			}else{
				toastMessage(p);
			}
		}
	}

	public void sendRequest(ResetCardPassParam p) {
		String uri = "/common/eidtpwd.do";
		this.sendJsonRequest(uri,p,String.class);
	}
	
	private OnClickListener TJXG = new OnClickListener(){
		@Override
		public void onClick(View v) {
			// Has to run first so the checks below see the current text rather than the last
			// click's values.
			initData();
			//原密码
			if("".equals(pw_y)){
				toastMessage("请输入原密码");
			}else if("".equals(pw_n)){
				toastMessage("请输入新密码");
			}else if(!Tools.is6Num(pw_n)){
				toastMessage("密码必须为6位数字");
			}else if("".equals(pw_m)){
				toastMessage("请确认新密码");
			}else if(!pw_n.equals(pw_m)){
				toastMessage("两次输入新密码不一致");
			}else{
				showResultView(param);
			}
		}
	};
	
	/**
	 * 注销
	 */
	private void logOff(){
		try{
			//获取原用户数据
			NMSessionUser user = ContextHelper.fetchUser(this, NMSessionUser.class);
			// The stored user is read before HttpUtil.clearAll, so its name and remember flag are
			// still available afterwards.
			Boolean rem = user.isRem();
			//清空
			HttpUtil.clearAll(this);
			// With the remember flag set, the new password is saved and used to log in again, and
			// then the home page opens. Otherwise the login screen opens with extra "turn to" set
			// to 100.
			if(rem){
				user.setUp(pw_n);
				ContextHelper.saveUserContext(this, user);
				this.sendToLogin(user.getUn(), user.getUp(), user.isRem(), NMSessionUser.class);
				toastMessage("修改成功,已重新登录");
				//跳回主页面
				Intent intent = new Intent(MmxgActivity.this,HomePageActivity.class);
				startActivity(intent);
			}else{
				Intent intent = new Intent(MmxgActivity.this, NmLoginActivity.class);
				intent.putExtra("turn to",100);
				startActivity(intent);
				this.toastMessage("修改成功,请重新登录");
			}
		}catch(Exception e){
			
		}
	}
	
	/**
	 * 返回上一层
	 */
	private OnClickListener btn_Return_OnClickListener = new OnClickListener() {
		@Override
		public void onClick(View arg0) {
			// Hides the soft keyboard using the old-password field's window token before the
			// activity closes.
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	        imm.hideSoftInputFromWindow(password_y.getWindowToken(), 0);
			MmxgActivity.this.finish();
		}
	};
	
	/**
	 * 返回主页面
	 */
	private OnClickListener btn_ReturnHome_OnClickListener = new OnClickListener() {
		@Override
		public void onClick(View arg0) {
			Intent intent = new Intent(MmxgActivity.this,HomePageActivity.class);
			startActivity(intent);
		}
	};
	
	/**
	 * Just forwards the parameters to sendRequest; the result comes back later through doResponse.
	 */
	protected void showResultView(ResetCardPassParam requestParam) {
		sendRequest(requestParam);
	}
	
	@Override
	public void onResume() {
	  super.onResume();
	  // Analytics sessions are resumed and paused together with the activity's lifecycle.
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
