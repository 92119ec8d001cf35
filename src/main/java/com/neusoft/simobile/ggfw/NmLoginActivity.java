/*
 * Runs the login screen that takes an ID card number and a password, on top of BaseLoginActivity.
 * onCreate binds the views and listeners, and onStart fills the fields either from extras set
 * after registration or from a remembered session user. The login button calls sendRequest, which
 * checks the input and passes it to the inherited sendToLogin. The progress and response overrides
 * then show or dismiss the dialog. For a user with a non-empty name, jump opens the screen chosen
 * by the launching intent and finishes this one.
 */
package com.neusoft.simobile.ggfw;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.activities.GridViewPageActivity;
import com.neusoft.simobile.ggfw.activities.ldjy.qzzp.QzdjActivity;
import com.neusoft.simobile.ggfw.constant.Util;
import com.neusoft.simobile.ggfw.data.common.AreacodeDTO;
import com.neusoft.simobile.ggfw.data.common.CodeListDTO;
import com.neusoft.simobile.ggfw.data.common.CodeListParam;
import com.neusoft.simobile.ggfw.db.DatabaseManager;
import com.neusoft.simobile.ggfw.func.data.NMSessionUser;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.visitor.VisitorMainActivity;
import com.umeng.analytics.MobclickAgent;

import ivy.android.core.context.ContextHelper;
import ivy.android.core.context.data.AppUser;
import ivy.android.func.login.BaseLoginActivity;
import ivy.basic.ViException;
import ivy.core.tool.Str;
import ivy.json.Json;

import java.util.List;

/**
 * 身份证and密码登陆
 * 
 */
@SuppressLint("NewApi")
public class NmLoginActivity extends BaseLoginActivity {

	private EditText username;

	private EditText password;

	private Button btn_find_password;

	private Button btn_register;

	protected CheckBox checkbox;

	private View btn_login;

	private ImageButton btn_NM_MAIN_menu;

	private ImageButton iBtn_NM_FRAME_home;

	private ProgressDialog pDialog_waiting;

	private static final int FORGET_PASSOWRD = 100;

	/**
	 * Each tap reads both fields again and checks them before any request is sent.
	 */
	private View.OnClickListener onLoginListener = new View.OnClickListener() {
		public void onClick(View v) {
			sendRequest();
		}
	};

	/**
	 * Shared by the home and menu image buttons, so both act like the back key and open the
	 * visitor screen.
	 */
	private View.OnClickListener btn_Return_OnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onBackPressed();
		}
	};

	private View.OnClickListener btn_Register_OnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {

			registerFun();
		}
	};

	private View.OnClickListener btn_FindPassword_OnClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			Intent i = new Intent();
			i.setClass(NmLoginActivity.this, SbkPwdActivity.class);
			startActivity(i);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nm_login_new);
		LinearLayout baseLayout = (LinearLayout) findViewById(R.id.baseLayout);
		// The page image is decoded through Util.readBitMap and wrapped as a drawable.
		// setBackground exists only from API 16, so older devices take the setBackgroundDrawable
		// branch.
		Drawable imagebakground = new BitmapDrawable(getResources(),
				Util.readBitMap(NmLoginActivity.this, R.drawable.page));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			baseLayout.setBackground(imagebakground);
		} else {
			baseLayout.setBackgroundDrawable(imagebakground);
		}
		username = (EditText) findViewById(R.id.eTxt_NM_LOGIN_user_name);
		password = (EditText) findViewById(R.id.eTxt_NM_LOGIN_password);
		btn_login = findViewById(R.id.btn_NM_LOGIN_login);
		btn_find_password = (Button) findViewById(R.id.btn_NM_LOGIN_find_password);

		// 个人注册屏蔽
		btn_register = (Button) findViewById(R.id.btn_NM_LOGIN_register);
		btn_register.setOnClickListener(btn_Register_OnClickListener);
		btn_register.setVisibility(View.GONE);

		btn_NM_MAIN_menu = (ImageButton) findViewById(R.id.btn_NM_MAIN_menu);

		iBtn_NM_FRAME_home = (ImageButton) findViewById(R.id.iBtn_NM_FRAME_home);
		iBtn_NM_FRAME_home.setOnClickListener(btn_Return_OnClickListener);
		btn_NM_MAIN_menu.setOnClickListener(btn_Return_OnClickListener);

		btn_find_password.setOnClickListener(btn_FindPassword_OnClickListener);
		btn_login.setOnClickListener(onLoginListener);
		checkbox = (CheckBox) findViewById(R.id.ckbox_NM_LOGIN_auto_login);
		// Built here from string resources, and it cannot be dismissed by touching outside it.
		// startProgress builds its own fallback only when this field is still null.
		pDialog_waiting = new ProgressDialog(this);
		pDialog_waiting.setTitle(this.getString(R.string.pd_login_title));
		pDialog_waiting.setMessage(this.getString(R.string.pd_login_msg));
		pDialog_waiting.setCanceledOnTouchOutside(false);
	}

	/**
	 * 检查用户登陆状态
	 */
	private void checkLoginStatus() {
		NMSessionUser user;
		try {
			// The stored user fills the fields only when it exists and its remember flag is set.
			// The password is set only after a non-empty username has been set. Any exception is
			// swallowed, which leaves the fields as they were.
			user = ContextHelper.fetchUser(this, NMSessionUser.class);
			if (user != null && user.isRem()) {
				if (Str.isNotEmpty(user.getUn())) {
					username.setText(user.getUn());
					if (Str.isNotEmpty(user.getUp())) {
						password.setText(user.getUp());
					}
				}
			}
		} catch (Exception e) {

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case FORGET_PASSOWRD:
			if (RESULT_OK == resultCode) {
				SharedPreferences userInfo = getSharedPreferences("AppUser", 0);
				userInfo.edit()
						.putString("userName",
								data.getStringExtra(getString(R.string.user_name)))
						.commit();
				userInfo.edit()
						.putString("userPassword",
								data.getStringExtra(getString(R.string.user_password)))
						.commit();

			}
			break;
		default:
			break;
		}
	}

	/**
	 * 发送登陆请求
	 */
	public void sendRequest() {
		IdcardValidator idcardvalidator = new IdcardValidator();
		String u = String.valueOf(username.getText());
		String p = String.valueOf(password.getText());
		// Only input that isValidate18Idcard accepts reaches the emptiness check. The checkbox
		// state and NMSessionUser as the session type then go to sendToLogin.
		if (!idcardvalidator.isValidate18Idcard(u)) {
			toastMessage("请输入正确的身份证号!");
		} else if (u.length() == 0 || p.length() == 0) {
			toastMessage("身份证号和密码不能为空!");
		} else {
			sendToLogin(u, p, checkbox.isChecked(), NMSessionUser.class);
		}
	}

	@Override
	public void startProgress() {
		super.startProgress();
		// Normally created in onCreate, so this branch covers only a call before that, and it uses
		// hard-coded texts instead of resources.
		if (pDialog_waiting == null) {
			pDialog_waiting = new ProgressDialog(this);
			pDialog_waiting.setTitle("请稍等片刻。。。");
			pDialog_waiting.setMessage("正在向服务器申请登录。。。");
		}
		pDialog_waiting.show();
	}

	@Override
	public void hideProgress() {
		super.hideProgress();
		if (pDialog_waiting != null) {
			pDialog_waiting.dismiss();
		}
	}

	@Override
	public void doNetworkError(Object response) {
		// The dialog is dismissed before the base class handles the error.
		hideProgress();
		super.doNetworkError(response);
	}

	/* 登录返回
	 */
	@Override
	public void doResponse(Object response) {
		super.doResponse(response);
		hideProgress();
		// Responses that are not AppUser get no handling here beyond super. An AppUser with an
		// empty name means the login failed, so only a toast is shown and this screen stays open.
		if (response instanceof AppUser) {
			AppUser user = (AppUser) response;
			if (Str.isNotEmpty(user.getUn())) {
				jump();
			} else {
				Toast.makeText(this, "用户名或密码错误，请重新输入！", Toast.LENGTH_LONG).show();
			}
		}

	}

	/**
	 * 跳转到
	 */
	private void jump() {
		// The launching intent's "turn to" extra picks the target and defaults to -1. For example,
		// 0 opens GridViewPageActivity titled 信息查询, 99 opens QzdjActivity, and -1, 100 or any
		// other value opens HomePageActivity.
		int turnTo = this.getIntent().getIntExtra("turn to", -1);
		Intent intent = new Intent();
		switch (turnTo) {
		case -1:
		default:
			intent.setClass(this, HomePageActivity.class);// 主页
			startActivity(intent);
			break;
		case 0:// 信息查询
			intent.setClass(this, GridViewPageActivity.class);
			intent.putExtra("moduletitle", "信息查询");
			startActivity(intent);
			break;
		case 99:
			intent.setClass(this, QzdjActivity.class);
			startActivity(intent);
			break;
		case 100:
			intent.setClass(this, HomePageActivity.class);
			startActivity(intent);
			break;
		}
		// Finishing removes the login screen, so pressing back on the target screen does not
		// return here.
		finish();
	}

	/**
	 * 检查登陆用户卡状态
	 */
	private boolean isCardStateNormal() {
		AppUser user = ContextHelper.fetchUser(this, AppUser.class);
		return (this.getString(R.string.cardstate_nomal).equals(user.getStat()));
	}

	/**
	 * Clears the RegisterEntity preferences so registration starts empty. It then opens
	 * RegistertextActivity with CLEAR_TOP and a right-to-left slide, and any exception ends the
	 * method silently.
	 */
	public void registerFun() {
		try {
			SharedPreferences register = getSharedPreferences("RegisterEntity",
					MODE_PRIVATE);
			if (register != null) {
				register.edit().clear().commit();
			}
			Intent intent = new Intent();
			intent.setClass(NmLoginActivity.this, RegistertextActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
			return;
		} catch (Exception exception) {
			return;
		}
	}

	private void turnToMainPage() {
		try {
			SharedPreferences register = getSharedPreferences("RegisterEntity",
					MODE_PRIVATE);
			if (register != null) {
				register.edit().clear();
			}
			Intent i = new Intent();
			i.setClass(this, HomePageActivity.class);
			startActivity(i);
			overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
			return;
		} catch (Exception exception) {

			return;
		} finally {
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// Back does not return to the previous screen. It starts VisitorMainActivity and finishes
		// this one.
		Intent i = new Intent();
		i.setClass(this, VisitorMainActivity.class);
		startActivity(i);
		finish();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// onStart runs each time the screen becomes visible again, so the fields are refilled
		// every time. When reg is true they come from the account and password extras, otherwise
		// from the remembered user.
		boolean isReg = this.getIntent().getBooleanExtra("reg", false);
		if (isReg) {
			username.setText(this.getIntent().getStringExtra("account"));
			password.setText(this.getIntent().getStringExtra("password"));
		} else
			checkLoginStatus();
	}

	private void putToDB(AppUser user) {
		DatabaseManager dbm = new DatabaseManager(this);
		String uid = user.getUid();
		try {
			CodeListParam param = Json.decode(uid, CodeListParam.class);
			List<CodeListDTO> listcodelist = param.getListCodeDTO();
			List<AreacodeDTO> listareacode = param.getListAreaDTO();
			dbm.insert_aa10(listcodelist);
			dbm.insert_aa26(listareacode);
		} catch (ViException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Umeng and Baidu page statistics start here and are paired with the matching calls in
		// onPause.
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
