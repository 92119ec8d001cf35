/*
 * Shows a person's basic insurance details by making two requests in a row. onCreate fixes the
 * business code buss and then fires the cbxx request. Its YalCbxxBean reply fills the personal and
 * unit fields, and only after that does setValue1 fire the jbxx request. The YalJbxxBean reply
 * then fills the last status field. The title bar is built by hand here, because the layout is set
 * with setContentView rather than buildChildView.
 */
package com.neusoft.simobile.ggfw.activities.shbx.yalbx;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.data.shbx.yalbx.YalCbxxBean;
import com.neusoft.simobile.ggfw.data.shbx.yalbx.YalJbxxBean;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.visitor.VisitorMainActivity;
import com.umeng.analytics.MobclickAgent;

public class YalPaymentBaseInfoActivity extends NmFragmentActivity {

	private ImageButton btn_NM_MAIN_menu, iBtn_NM_FRAME_home;
	private TextView txtV_NM_FRAME_title;
	ProgressDialog progressBar;

	/**
	 * Display fields that are filled from the two replies; they stay unchanged whenever the
	 * matching part of a reply is null.
	 */
	private TextView grbh, cbrq, dwbh, dwmc, cbzt, txzt;

	/**
	 * This code picks which module path send1 and send2 use; onCreate sets it to "ie0001", so the
	 * /ie/ paths are the ones taken.
	 */
	private String buss;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.shbx_yalbx_jbxx1);
		// buss must be set before initData, because send1 reads it to choose the URI. initView
		// must also run first, so the TextViews exist when replies arrive.
		buss = "ie0001";
		setTitle();
		initView();
		initData();
	}

	private void initView() {
		grbh = (TextView) findViewById(R.id.grbh);
		cbrq = (TextView) findViewById(R.id.cbrq);
		dwbh = (TextView) findViewById(R.id.dwbh);
		dwmc = (TextView) findViewById(R.id.dwmc);
		cbzt = (TextView) findViewById(R.id.cbzt);
		txzt = (TextView) findViewById(R.id.txzt);
	}

	private void setTitle() {
		txtV_NM_FRAME_title = (TextView) findViewById(R.id.txtV_NM_FRAME_title);
		btn_NM_MAIN_menu = (ImageButton) findViewById(R.id.btn_NM_MAIN_menu);
		iBtn_NM_FRAME_home = (ImageButton) findViewById(R.id.iBtn_NM_FRAME_home);

		txtV_NM_FRAME_title.setText("基本信息");
		btn_NM_MAIN_menu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The menu button closes this screen.
				YalPaymentBaseInfoActivity.this.finish();

			}
		});
		iBtn_NM_FRAME_home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The home button opens VisitorMainActivity without finishing this screen, so it
				// stays on the back stack.
				Intent intent = new Intent();
				intent.setClass(YalPaymentBaseInfoActivity.this,
						VisitorMainActivity.class);
				startActivity(intent);
			}
		});
	}

	private void initData() {
		send1();
	}

	/**
	 * Maps buss to its module's cbxx path, for example "ie0001" gives "/ie/cbxx.do". A code that
	 * matches no branch leaves the path as an empty string. The request carries no parameter
	 * object.
	 */
	private void send1() {
		String uri1 = "";

		if ("ie0001".equals(buss)) {
			uri1 = "/ie/cbxx.do";
		} else if ("ig0001".equals(buss)) {
			uri1 = "/ig/cbxx.do";
		} else if ("k0001".equals(buss)) {
			uri1 = "/k/cbxx.do";
		} else if ("j0001".equals(buss)) {
			uri1 = "/j/cbxx.do";
		} else if ("le0001".equals(buss)) {
			uri1 = "/le/cbxx.do";
		} else if ("lg0001".equals(buss)) {
			uri1 = "/lg/cbxx.do";
		} else if ("m0001".equals(buss)) {
			uri1 = "/m/cbxx.do";
		} else if ("kc0001".equals(buss)) {
			uri1 = "/kc/cbxx.do";
		}

		sendJsonRequest(uri1, null, YalCbxxBean.class);
	}

	/**
	 * Same mapping as send1, but to the jbxx endpoint, for example "ie0001" gives "/ie/jbxx.do".
	 * The reply is parsed as YalJbxxBean.
	 */
	private void send2() {
		String uri2 = "";

		if ("ie0001".equals(buss)) {
			uri2 = "/ie/jbxx.do";
		} else if ("ig0001".equals(buss)) {
			uri2 = "/ig/jbxx.do";
		} else if ("k0001".equals(buss)) {
			uri2 = "/k/jbxx.do";
		} else if ("j0001".equals(buss)) {
			uri2 = "/j/jbxx.do";
		} else if ("le0001".equals(buss)) {
			uri2 = "/le/jbxx.do";
		} else if ("lg0001".equals(buss)) {
			uri2 = "/lg/jbxx.do";
		} else if ("m0001".equals(buss)) {
			uri2 = "/m/jbxx.do";
		} else if ("kc0001".equals(buss)) {
			uri2 = "/kc/jbxx.do";
		}

		sendJsonRequest(uri2, null, YalJbxxBean.class);
	}

	@Override
	public void doResponse(Object response) {
		super.doResponse(response);
		// Two independent checks route each reply type to its own filler. Each reply is also
		// printed to standard output.
		if (response instanceof YalCbxxBean) {
			System.out.println(response.toString());
			setValue1((YalCbxxBean) response);
		}
		if (response instanceof YalJbxxBean) {
			System.out.println(response.toString());
			setValue2((YalJbxxBean) response);
		}
	}

	/**
	 * Fills person number, status and date from the Ac02 part, and unit number and name from the
	 * Ab01 part. The status code is turned into display text through the AAC008 code list.
	 */
	private void setValue1(YalCbxxBean e) {
		if (null != e) {
			if (e.getAc02DTO() != null) {
				grbh.setText(e.getAc02DTO().getAac001());
				cbzt.setText(CodeList.getValue(this, "AAC008", e.getAc02DTO()
						.getAac008()));
				cbrq.setText(e.getAc02DTO().getAac030());
			}
			if (e.getAb01DTO() != null) {
				dwbh.setText(e.getAb01DTO().getAab001());
				dwmc.setText(e.getAb01DTO().getAab004());
			}
		}
		// send2 is called even when e or its parts are null, so the second request always follows
		// a handled cbxx reply. This chaining is what orders the two calls.
		send2();
	}

	private void setValue2(YalJbxxBean e) {
		if (null != e) {
			if (e.getAc01DTO() != null) {
				// The AAC084 code list turns the raw code into display text.
				txzt.setText(CodeList.getValue(this, "AAC084", e.getAc01DTO()
						.getAac084()));
			}
		}
	}

	@Override
	public void onBackBtnClick() {
		// The title bar's back action behaves exactly like the system back key.
		onBackPressed();
	}

	@Override
	public void startProgress() {
		// One dialog is created lazily and reused across both requests, and touches outside it do
		// not dismiss it.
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
		// The null check covers a hide request that arrives before any dialog exists.
		if (progressBar != null) {
			progressBar.dismiss();
		}
	}

	/**
	 * 友盟统计
	 */
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		StatService.onResume(this);
	}

	/**
	 * 友盟统计
	 */
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		StatService.onPause(this);
	}
}
