/*
 * Shows a person's work-injury enrolment and basic details, loaded by two chained JSON requests.
 * send1 requests the enrolment list from a path chosen by buss, and doResponse passes the first
 * record to setValue1, which fills the person, status, date and employer fields. setValue1 then
 * calls send2, whose YalJbxxBean reply fills txzt through setValue2. Progress display is handled
 * by the startProgress and hideProgress overrides.
 */
package com.neusoft.simobile.ggfw.activities.shbx.jggsbx;

import android.annotation.SuppressLint;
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
import com.neusoft.simobile.ggfw.data.shbx.yalbx.YalRycbxxParam;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.visitor.VisitorMainActivity;
import com.umeng.analytics.MobclickAgent;

public class JggsBaseInfoActiviy extends NmFragmentActivity{
	private TextView txtV_NM_FRAME_title;
	private ImageButton iBtn_NM_FRAME_home,btn_NM_MAIN_menu;
	ProgressDialog progressBar;
	private TextView grbh,cbrq,dwbh,dwmc,cbzt,txzt;
	private String buss;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.shbx_sybx_jbxx1);
		// buss is fixed here, so only the "/lg/" branches in send1 and send2 are taken.
		buss = "lg0001";
		setTitle();
		initView();
		initData();
	}
	private void initView(){
		grbh = (TextView)findViewById(R.id.grbh);
		cbrq = (TextView)findViewById(R.id.cbrq);
		dwbh = (TextView)findViewById(R.id.dwbh);
		dwmc = (TextView)findViewById(R.id.dwmc);
		cbzt = (TextView)findViewById(R.id.cbzt);
		txzt = (TextView)findViewById(R.id.txzt);
	}
	private void setTitle(){
		txtV_NM_FRAME_title = (TextView)findViewById(R.id.txtV_NM_FRAME_title);
		btn_NM_MAIN_menu = (ImageButton)findViewById(R.id.btn_NM_MAIN_menu);
		iBtn_NM_FRAME_home = (ImageButton)findViewById(R.id.iBtn_NM_FRAME_home);
		txtV_NM_FRAME_title.setText("基本信息");
		btn_NM_MAIN_menu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The menu button only closes this screen.
				finish();
			}
		});
		iBtn_NM_FRAME_home.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Home opens the visitor main screen on top of the current stack, without clearing
				// it.
				Intent intent = new Intent();
				intent.setClass(JggsBaseInfoActiviy.this, VisitorMainActivity.class);
				startActivity(intent);
			}
		});
	}
	private void initData(){
		send1();
		
	}
	private void send1(){
		String uri1="";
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
		// A null request body is sent; the response comes back through doResponse as the first
		// page of the work-injury enrolments, as CbxxListActivity reads the same path.
		sendJsonRequest(uri1, null, YalRycbxxParam.class);
	}
	/**
	 * Chained from setValue1, so txzt is filled once the enrolment has been shown.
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
	@Override
	public void doResponse(Object r) {
		// The base handling runs before either reply type is checked.
		super.doResponse(r);
		// When the enrolment list is empty, setValue1 is never called, so send2 is not sent and
		// txzt stays unset.
		if(r instanceof YalRycbxxParam && !((YalRycbxxParam)r).getData().isEmpty()){
			System.out.println(r.toString());
			setValue1(((YalRycbxxParam)r).getData().get(0));
		}
		if(r instanceof YalJbxxBean){
			System.out.println(r.toString());
			setValue2((YalJbxxBean)r);
		}
		
	}

	@SuppressLint("DefaultLocale")
	private void setValue1(YalCbxxBean p){
		if(p != null){
			if(p.getAc02DTO()!= null){
				grbh.setText(p.getAc02DTO().getAac001());
				// The status and, later, txzt hold codes that are shown as text through the AAC008
				// and AAC084 code lists.
				cbzt.setText(CodeList.getValue(this, "AAC008", p.getAc02DTO().getAac008()));
				cbrq.setText(p.getAc02DTO().getAac030());
			}
			if(p.getAb01DTO()!= null){
				dwbh.setText(p.getAb01DTO().getAab001());
				dwmc.setText(p.getAb01DTO().getAab004());
			}
		}
		// send2 is sent even when p or its parts are null, so the second request always follows a
		// non-empty enrolment reply.
		send2();
	}
	private void setValue2(YalJbxxBean p){
		if(p != null){
			if(p.getAc01DTO()!= null){
				txzt.setText(CodeList.getValue(this,"AAC084",p.getAc01DTO().getAac084()));
			}
		}
	}
	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}
	
	@Override
	public void startProgress() {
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
		if (progressBar != null)
			progressBar.dismiss();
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
