/*
 * Lets the user edit their basic info. initData fills the inputs from the stored session and
 * records those values as a baseline. On Done, the current inputs are compared with the baseline;
 * if they are unchanged a toast is shown. Otherwise a progress dialog opens and the values are
 * posted to /common/modifycuruserinfo.do. A matching reply is saved as the new user context, and
 * the screen finishes with RESULT_OK.
 */
package com.neusoft.simobile.ggfw.activities.grzx.grxx;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.data.common.UserBasicInfoParam;
import com.neusoft.simobile.ggfw.data.common.UserInfo;
import com.neusoft.simobile.ggfw.data.common.UserSession;
import com.neusoft.simobile.ggfw.func.data.NMSessionUser;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import ivy.android.core.context.ContextHelper;
import ivy.android.core.context.data.AppUser;
import ivy.basic.ViException;
import ivy.json.Json;

public class GrzxJbxxModifyActivity extends NmFragmentActivity {
	// 修改基本信息请求码
	private final int MODIFY_CODE = 0x2000;
	private Button btnModifyDone;
	private EditText etAccount, etName, etIdCard, etSbk;
	/**
	 * Loaded in initData, which runs in onCreate before any click, so it is set before a reply can
	 * arrive.
	 */
	private AppUser appUser;
	private UserInfo userinfo;
	/**
	 * The baseline stays null if decoding fails or the session has no user info.
	 */
	private UserBasicInfoParam userBasicInfoParam;
	private ProgressDialog progressBar;
	private int resultCode = RESULT_CANCELED;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.grzx_jbxx_modify);
		fetchChildView(R.id.layout_NM_QUERY_page);
		setHeadText("修改用户基本信息");
		initView();
		initData();
	}

	// 初始化组件
	private void initView() {
		etAccount = (EditText) findViewById(R.id.grzx_zh);
		etName = (EditText) findViewById(R.id.grzx_xm);
		etIdCard = (EditText) findViewById(R.id.grzx_sfzh);
		etSbk = (EditText) findViewById(R.id.grzx_sbkh);
		btnModifyDone = (Button) findViewById(R.id.btn_grzx_grxx_modify_done);
		btnModifyDone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String uri = "/common/modifycuruserinfo.do";
				String account = etAccount.getText().toString();
				String name = etName.getText().toString();
				String idcard = etIdCard.getText().toString();
				String sbkh = etSbk.getText().toString();
				UserBasicInfoParam param = new UserBasicInfoParam(account, name,
						idcard, sbkh);
				// The comparison relies on UserBasicInfoParam.equals against the four values
				// loaded at start.
				if (param.equals(userBasicInfoParam)) {
					toastMessage("您还没有修改用户信息");
				} else {
					startProgress();
					// The baseline stays the loaded values, so after a failed request the same
					// input can be sent again.
					sendJsonRequest(uri, param, NMSessionUser.class,
							MODIFY_CODE);
				}
			}
		});
	}

	@Override
	public void startProgress() {
		// The dialog is built once and reused, so repeated submits show the same instance instead
		// of stacking new ones.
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
		// The null check covers a hide request arriving before any submit created the dialog.
		if (progressBar != null) {
			progressBar.dismiss();
		}
	}

	@Override
	public void doResponse(Object r, int what) {
		// Only replies to this request that are AppUser instances are handled here. Anything else
		// goes to the base handler alone, and the progress dialog stays open.
		if (MODIFY_CODE == what && r instanceof AppUser) {
			hideProgress();
			if (r != null) {
				// The reply carries no password or remember flag; keep the stored ones.
				((AppUser) r).setUp(appUser.getUp());
				((AppUser) r).setRem(appUser.isRem());
				ContextHelper.saveUserContext(GrzxJbxxModifyActivity.this,
						(AppUser) r);
				// RESULT_OK makes GrzxJbxxActivity reload its fields from the newly saved context.
				setResult(RESULT_OK);
				this.finish();
			}
		}
		// The base handler runs for every reply, including after finish has been requested.
		super.doResponse(r, what);
	}

	// 加载数据
	private void initData() {
		// The same stored user is reused later to copy its up and rem values onto the reply.
		appUser = ContextHelper.fetchUser(this, AppUser.class);
		String usersessionString = appUser.getRid();
		try {
			UserSession userSession = Json.decode(usersessionString,
					UserSession.class);
			userinfo = userSession.getUserinfo();
			if (null != userinfo) {
				String account = userinfo.getAccount();
				String name = userinfo.getName();
				String idcard = userinfo.getIdcard();
				String sbkh = userinfo.getSbkh();
				etAccount.setText(account);
				etName.setText(name);
				etIdCard.setText(idcard);
				etSbk.setText(sbkh);
				// The baseline is built from the same strings placed in the inputs. An untouched
				// form therefore yields the same four values.
				userBasicInfoParam = new UserBasicInfoParam(account, name,
						idcard, sbkh);
			}
		} catch (ViException e) {
			e.printStackTrace();
		}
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
