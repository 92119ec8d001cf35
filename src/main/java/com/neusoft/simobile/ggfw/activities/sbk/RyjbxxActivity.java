/*
 * Shows the logged-in person's social security card and personal details. onCreate first sends
 * users with no stored username to the login screen. It then inflates the layout, binds the
 * TextViews in initView, fills the account name from the stored session JSON and starts one JSON
 * request for card data. The reply reaches doResponse, which hands an SbkInfoDTO to setValue to
 * fill the fields. startProgress and hideProgress share one ProgressDialog, and onResume and
 * onPause report to the two analytics agents.
 */
package com.neusoft.simobile.ggfw.activities.sbk;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.NmLoginActivity;
import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.data.common.UserInfo;
import com.neusoft.simobile.ggfw.data.common.UserSession;
import com.neusoft.simobile.ggfw.data.fwjg.XZQHBean;
import com.neusoft.simobile.ggfw.data.sbk.SbkInfoDTO;
import com.neusoft.simobile.ggfw.func.data.NMSessionUser;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import ivy.android.core.context.ContextHelper;
import ivy.android.core.context.data.AppUser;
import ivy.basic.ViException;
import ivy.json.Json;

import java.util.ArrayList;
import java.util.List;

/***
 * 人员基本信息查询
 */
public class RyjbxxActivity extends NmFragmentActivity {
	// 申办卡号
	private TextView Shbzkh;
	// 有效期限
	private TextView sbktime;
	// 姓名
	private TextView xm;
	private TextView photonum;
	private TextView username;
	// 身份证号
	private TextView sfzh;
	// 性别
	private TextView xb;
	// 出生日期
	private TextView csrq;
	// 所在社保区县
	private TextView xzqh;
	// 联系电话
	private TextView lxdh;
	// 地址
	private TextView dz;
	// 社会保险卡状态
	private TextView shbzkzt;
	// 单位编号
	private TextView dwbh;
	// 单位名称
	private TextView dwmc;

	// 区县列表
	List<XZQHBean> xzqhlist = new ArrayList<XZQHBean>();
	/**
	 * Created lazily by startProgress and kept for later calls, so the activity holds at most one
	 * dialog.
	 */
	ProgressDialog progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// finish() inside isLogin only schedules the close, so the rest of onCreate, including the
		// request, still runs.
		isLogin();
		buildChildView(R.layout.sbk_jbxx);
		setHeadText("基本信息查询");
		// Must run before the session block below, because username stays null until initView
		// binds it.
		initView();

		AppUser user = ContextHelper.fetchUser(this, AppUser.class);
		// The rid string holds a JSON-encoded UserSession; if decoding throws, the exception is
		// printed and the account name stays empty.
		String usersessionString = user.getRid();
		try {
			UserSession userSession = Json.decode(usersessionString,
					UserSession.class);
			UserInfo userinfo = userSession.getUserinfo();
			if (userinfo != null) {
				username.setText(userinfo.getAccount());
			}
		} catch (ViException e) {
			e.printStackTrace();
		}
		initData();

	}

	private void isLogin() {
		NMSessionUser user = ContextHelper.fetchUser(this, NMSessionUser.class);
		// A null user, a null username and an empty username all count as not logged in.
		if (user == null || user.getUn() == null || "".equals(user.getUn())) {
			Intent intent = new Intent();
			intent.setClass(this, NmLoginActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
			finish();
		}
	}

	/*
	 * 获取社保卡基本信息数据调用
	 */
	private void initData() {
		send();
	}

	private void send() {

		String uri = "/Sbk/jbxx.do";
		// No request parameters are sent; the reply is decoded into SbkInfoDTO and later handled
		// in doResponse.
		sendJsonRequest(uri, null, SbkInfoDTO.class);
	}

	private void initView() {
		Shbzkh = (TextView) findViewById(R.id.Shbzkh);
		sbktime = (TextView) findViewById(R.id.sbkvalidtime);

		xm = (TextView) findViewById(R.id.xm);
		sfzh = (TextView) findViewById(R.id.sfzh);
		xb = (TextView) findViewById(R.id.xb);
		csrq = (TextView) findViewById(R.id.csrq);
		xzqh = (TextView) findViewById(R.id.xzqh);
		lxdh = (TextView) findViewById(R.id.lxdh);
		dz = (TextView) findViewById(R.id.dz);
		dwmc = (TextView) findViewById(R.id.dwmc);
		photonum = (TextView) findViewById(R.id.photoNum);
		username = (TextView) findViewById(R.id.username);
	}

	@Override
	public void doResponse(Object response) {
		super.doResponse(response);

		// 人员基本信息
		if (response instanceof SbkInfoDTO)

		{
			System.out.println(response.toString());
			setValue((SbkInfoDTO) response);
		}
	}

	private void setValue(SbkInfoDTO info) {
		if (info != null) {
			Shbzkh.setText(info.getSbkh());
			sbktime.setText(info.getValidityday());
			xm.setText(info.getName());
			sfzh.setText(info.getIdcard());
			// Sex arrives as a code and is shown through the CodeList entry keyed AAC004; the area
			// code uses a separate CodeList lookup.
			xb.setText(CodeList.getValue(this, "AAC004", info.getSex()));
			csrq.setText(info.getBirthday());
			xzqh.setText(CodeList.getAreacode(this, info.getAreaCode()));
			lxdh.setText(info.getTel());
			dz.setText(info.getAddress());
			dwmc.setText(info.getCompanyname());
			// The photoNum view shows the mobile number.
			photonum.setText(info.getMobile());
		}

	}

	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}

	@Override
	public void startProgress() {
		// Later calls reuse the existing dialog, so its title and message are set only once.
		if (progressBar == null) {
			progressBar = new ProgressDialog(RyjbxxActivity.this);
			progressBar.setTitle("请稍等片刻。。。");
			progressBar.setMessage("正在获取数据。。。");
			progressBar.setCanceledOnTouchOutside(false);
		}
		progressBar.show();
	}

	@Override
	public void hideProgress() {
		// Does nothing if startProgress has never run.
		if (progressBar != null) {
			progressBar.dismiss();
		}
	}

	@Override
	public void onBackPressed() {
		// 监听物理回退按键
		super.onBackPressed();
		this.finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume call here is paired with a pause call in onPause, so both agents track time
		// spent on this screen.
		MobclickAgent.onResume(this);// 友盟统计
		StatService.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		StatService.onPause(this);

	}

}
