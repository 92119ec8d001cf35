/*
 * Shows a person's insurance enrolment and basic details on one screen, loaded from the server in
 * two requests run one after the other. onCreate fixes the business code, wires the title bar and
 * binds the text fields, then sends the enrolment request. Its reply comes back through doResponse
 * to setValue1, which fills the person and employer fields and only then sends the basic-info
 * request. That second reply fills the retirement status. Status codes are turned into display
 * text through CodeList.
 */
package com.neusoft.simobile.ggfw.activities.shbx.syubx;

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

public class SyuBaseInfoActivity extends NmFragmentActivity{
	private TextView grbh;// 个人编号
	private TextView cbrq;// 参保日期
	private TextView dwbh;// 单位编号
	private TextView dwmc;// 单位名称
	private TextView cbzt;// 参保状态
	private TextView txzt;// 退休状态
	/**
	 * Business code that picks the URL prefix in send1 and send2; onCreate sets it to m0001, so
	 * both requests go to paths under /m/.
	 */
	private String buss;//业务代码
	
	private TextView txtV_NM_FRAME_title;
	private ImageButton btn_NM_MAIN_menu;
	private ImageButton iBtn_NM_FRAME_home;
		ProgressDialog progressBar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.shbx_sybx_jbxx1);

		// Must be set before initData, because send1 reads it to build the request path.
		buss = "m0001";
		// setTitle and initView only look up views and attach listeners; both run before initData
		// so the fields are bound before any reply is handled.
		setTitle();
		initView();
		initData();
		
	}
	private void initView(){
		grbh = (TextView) findViewById(R.id.grbh);
		cbrq = (TextView) findViewById(R.id.cbrq);
		dwbh = (TextView) findViewById(R.id.dwbh);
		dwmc = (TextView) findViewById(R.id.dwmc);
		cbzt = (TextView) findViewById(R.id.cbzt);
		txzt = (TextView) findViewById(R.id.txzt);
	}
	
	private void setTitle(){
		txtV_NM_FRAME_title=(TextView)findViewById(R.id.txtV_NM_FRAME_title);
		btn_NM_MAIN_menu=(ImageButton)findViewById(R.id.btn_NM_MAIN_menu);
		iBtn_NM_FRAME_home = (ImageButton)findViewById(R.id.iBtn_NM_FRAME_home);
		txtV_NM_FRAME_title.setText("基本信息");
		btn_NM_MAIN_menu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The menu button closes this screen and returns to whatever started it.
				finish();
			}
		});
		iBtn_NM_FRAME_home.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The home button starts the visitor main screen without finishing this one, so
				// this screen stays on the back stack.
				Intent intent = new Intent();
				intent.setClass(SyuBaseInfoActivity.this,  VisitorMainActivity.class);
				startActivity(intent);
			}
		});
	}
	
	
	private void initData(){
		// 参保信息1-----------------------
		send1();
		
	}
	/**
	 * Maps the business code to its enrolment path; a code that matches no branch leaves the path
	 * empty. The reply is parsed as YalCbxxBean and arrives in doResponse.
	 */
	private void send1(){
		String uri1 = "";
		if("ie0001".equals(buss)){
			uri1 = "/ie/cbxx.do";
		}else if("ig0001".equals(buss)){
			uri1 = "/ig/cbxx.do";
		}else if("k0001".equals(buss)){
			uri1 = "/k/cbxx.do";
		}else if("j0001".equals(buss)){
			uri1 = "/j/cbxx.do";
		}else if("le0001".equals(buss)){
			uri1 = "/le/cbxx.do";
		}else if("lg0001".equals(buss)){
			uri1 = "/lg/cbxx.do";
		}else if("m0001".equals(buss)){
			uri1 = "/m/cbxx.do";
		}else if("kc0001".equals(buss)){
			uri1 = "/kc/cbxx.do";
		}
		sendJsonRequest(uri1, null, YalCbxxBean.class);
	}
	
	/**
	 * Uses the same code table for the basic-info path and parses the reply as YalJbxxBean. It is
	 * only called from setValue1, so it runs after the enrolment reply has been handled.
	 */
	private void send2(){
		String uri2 = "";
		if("ie0001".equals(buss)){
			uri2 = "/ie/jbxx.do";
		}else if("ig0001".equals(buss)){
			uri2 = "/ig/jbxx.do";
		}else if("k0001".equals(buss)){
			uri2 = "/k/jbxx.do";
		}else if("j0001".equals(buss)){
			uri2 = "/j/jbxx.do";
		}else if("le0001".equals(buss)){
			uri2 = "/le/jbxx.do";
		}else if("lg0001".equals(buss)){
			uri2 = "/lg/jbxx.do";
		}else if("m0001".equals(buss)){
			uri2 = "/m/jbxx.do";
		}else if("kc0001".equals(buss)){
			uri2 = "/kc/jbxx.do";
		}
		
		sendJsonRequest(uri2, null, YalJbxxBean.class);

	}
	
	public void doResponse(Object response) {
		// The parent handling runs first. Each of the two instanceof checks sends a reply to the
		// setter for its own bean class.
		super.doResponse(response);
		// 参保信息1----------------------------------------------
		if (response instanceof YalCbxxBean) {
			System.out.println(response.toString());
			setValue1((YalCbxxBean) response);
		}
		
		// 参保信息2----------------------------------------------
		if (response instanceof YalJbxxBean) {
			System.out.println(response.toString());
			setValue2((YalJbxxBean) response);

		}
		
	}
	
	
	
	// 取得登陆之后参保信息的东西----------------------------------------------
		private void setValue1(YalCbxxBean bean) {

			// A null bean or a null sub-object leaves the matching fields with their layout text.
			// Person fields come from Ac02DTO and employer fields come from Ab01DTO.
			if (bean != null) {
				if (bean.getAc02DTO() != null) {
					grbh.setText(bean.getAc02DTO().getAac001());
					// The raw status code is turned into display text through the AAC008 table in
					// CodeList.
					cbzt.setText(CodeList.getValue(this, "AAC008", bean.getAc02DTO().getAac008()));
					cbrq.setText(bean.getAc02DTO().getAac030());
					
				}
				if (bean.getAb01DTO() != null) {
					dwbh.setText(bean.getAb01DTO().getAab001());
					dwmc.setText(bean.getAb01DTO().getAab004());
				}
			}
			// This runs whether or not the bean was null, so the basic-info request always follows
			// the enrolment reply.
			send2();
		}
		
		// 取得登陆之后基本信息的东西----------------------------------------------
		private void setValue2(YalJbxxBean bean) {


			if (bean != null) {
				if (bean.getAc01DTO() != null) {
					// The retirement status code is translated through the AAC084 table.
					txzt.setText(CodeList.getValue(this, "AAC084", bean.getAc01DTO().getAac084()));

				}
			}
		}

		/**
		 * 返回按钮
		 */
		public void onBackBtnClick() {
			onBackPressed();
			
		}
		
		public void startProgress() {
			// The dialog is built on the first call and reused after that; touches outside it do
			// not cancel it.
			if (progressBar == null) {
				progressBar = new ProgressDialog(this);
				progressBar.setTitle("请稍等片刻。。。");
				progressBar.setMessage("正在获取数据。。。");
				progressBar.setCanceledOnTouchOutside(false);
			}
			progressBar.show();
		}

		public void hideProgress() {
			// There is nothing to dismiss if startProgress never ran.
			if (progressBar != null) {
				progressBar.dismiss();
			}
		}	
		
		/**
		 * 友盟分析
		 */
		public void onResume() {
			super.onResume();
			// The two analytics libraries get matching resume and pause calls in onResume and
			// onPause.
			MobclickAgent.onResume(this);
			StatService.onResume(this);
		}

		public void onPause() {
			super.onPause();
			MobclickAgent.onPause(this);
			StatService.onPause(this);		
		}

}
