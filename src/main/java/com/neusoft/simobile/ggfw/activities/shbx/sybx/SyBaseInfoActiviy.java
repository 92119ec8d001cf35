/*
 * Shows one person's insurance record as read-only text by sending two JSON requests one after the
 * other and copying reply fields into views. onCreate fixes the business code, wires the title
 * bar, looks up the views and starts the first request. doResponse routes each reply by its bean
 * type: the enrollment bean fills the person and employer fields and then starts the second
 * request, whose bean fills the last status field. startProgress and hideProgress share one dialog
 * that is created on first use.
 */
package com.neusoft.simobile.ggfw.activities.shbx.sybx;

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

public class SyBaseInfoActiviy extends NmFragmentActivity{
	/**
	 * Business code from which send1 and send2 pick the endpoint prefix; onCreate sets it before
	 * initData, so both request builders see it.
	 */
	private String buss;
	
	//title
	private TextView txtV_NM_FRAME_title;
	private ImageButton btn_NM_MAIN_menu;
	private ImageButton iBtn_NM_FRAME_home;
	
	
	//城保信息    ab01dto  ac02dto
	private TextView grbh;
	private TextView cbrq;
	private TextView dwbh;
	private TextView dwmc;
	private TextView cbzt;
	
	//家庭信息  ac01dto
	private TextView txzt;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		super.setContentView(R.layout.shbx_sybx_jbxx1);
        	
		buss = "j0001";
		setTitle();
		initView();
		// initData calls send1; its reply chains send2 from setValue1, which fills txzt.
		initData();
	}

	private void initView(){
		grbh=(TextView)findViewById(R.id.grbh);
		cbrq=(TextView)findViewById(R.id.cbrq);
		dwbh=(TextView)findViewById(R.id.dwbh);
		dwmc=(TextView)findViewById(R.id.dwmc);
		cbzt=(TextView)findViewById(R.id.cbzt);
		
		txzt=(TextView)findViewById(R.id.txzt);
	}
	
    ProgressDialog progressBar;
	
	private void setTitle(){
		txtV_NM_FRAME_title=(TextView)findViewById(R.id.txtV_NM_FRAME_title);
		btn_NM_MAIN_menu=(ImageButton)findViewById(R.id.btn_NM_MAIN_menu);
		iBtn_NM_FRAME_home=(ImageButton)findViewById(R.id.iBtn_NM_FRAME_home);
		txtV_NM_FRAME_title.setText("基本信息");

		btn_NM_MAIN_menu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Closes this screen and returns to whatever started it.
				finish();
			}
		});
		iBtn_NM_FRAME_home.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(SyBaseInfoActiviy.this,
						VisitorMainActivity.class);
				// Opens the visitor home screen on top; this screen is not finished, so it stays
				// on the back stack.
				startActivity(intent);
			}
		});
	}

	private void initData(){
		send1();
	}
	
	//参保信息
	private void send1(){
		String uri1="";
		
		if("ie0001".equals(buss)){
			uri1="/ie/cbxx.do";
		}else if("ig0001".equals(buss)){
			uri1="/ig/cbxx.do";
		}else if("k0001".equals(buss)){
			uri1="/k/cbxx.do";
		}else if("j0001".equals(buss)){
			uri1="/j/cbxx.do";
		}
		
		// This is a separate chain, not a continuation, so a match here would override the first
		// chain; with buss "j0001" the first chain sets "/j/cbxx.do" and this chain leaves it.
		if("le0001".equals(buss)){
			uri1="/le/cbxx.do";
		}else if("lg0001".equals(buss)){
			uri1="/lg/cbxx.do";
		}else if("m0001".equals(buss)){
			uri1="/m/cbxx.do";
		}else if("kc0001".equals(buss)){
			uri1="/kc/cbxx.do";
		}
		
		// No parameters are sent; the reply is expected as YalCbxxBean, which doResponse routes to
		// setValue1.
		this.sendJsonRequest(uri1, null, YalCbxxBean.class);
	}
	
	//基本信息
	private void send2(){
		String uri2="";
				if("ie0001".equals(buss)){
					uri2="/ie/jbxx.do";
				}else if("ig0001".equals(buss)){
					uri2="/ig/jbxx.do";
				}else if("k0001".equals(buss)){
					uri2="/k/jbxx.do";
				}else if("j0001".equals(buss)){
					uri2="/j/jbxx.do";
				}
				
				if("le0001".equals(buss)){
					uri2="/le/jbxx.do";
				}else if("lg0001".equals(buss)){
					uri2="/lg/jbxx.do";
				}else if("m0001".equals(buss)){
					uri2="/m/jbxx.do";
				}else if("kc0001".equals(buss)){
					uri2="/kc/jbxx.do";
				}
				
				// Endpoint chosen the same way as in send1, but for jbxx.do; the YalJbxxBean reply
				// goes to setValue2.
				this.sendJsonRequest(uri2, null, YalJbxxBean.class);
	}
	
	public void doResponse(Object r) {
		// The base class handles the reply first, then the concrete bean type decides which setter
		// runs.
		super.doResponse(r);
		
		if(r instanceof YalCbxxBean){
			System.out.println(r.toString());
			this.setValue1((YalCbxxBean)r);
		}
		if(r instanceof YalJbxxBean){
			System.out.println(r.toString());
			this.setValue2((YalJbxxBean)r);
		}
		
		
	}
	private void setValue1(YalCbxxBean p){
		if(p!=null){
			// Each DTO is checked on its own, so a reply missing one part still fills the other
			// part's views; cbzt shows the AAC008 code looked up through CodeList, not the raw
			// value.
			if(p.getAc02DTO()!=null){
				grbh.setText(p.getAc02DTO().getAac001());
				cbzt.setText(CodeList.getValue(this, "AAC008", p.getAc02DTO().getAac008()));
				cbrq.setText(p.getAc02DTO().getAac030());
			}
			if(p.getAb01DTO()!=null){
				dwbh.setText(p.getAb01DTO().getAab001());
				dwmc.setText(p.getAb01DTO().getAab004());
			}
		}
		// Sits outside the null checks, so the second request follows every enrollment reply that
		// reaches here, even a null one.
		send2();
	}
	
	private void setValue2(YalJbxxBean p){
		if(p!=null){
			if(p.getAc01DTO()!=null){
				// Only txzt comes from this reply; its AAC084 code is shown through CodeList.
				txzt.setText(CodeList.getValue(this, "AAC084", p.getAc01DTO().getAac084()));
			}
		}
	}
	
	@Override
	public void onBackBtnClick() {
		this.onBackPressed();
	}
	
	@Override
	public void startProgress() {
		// The dialog is built once and reused for later requests; touching outside it does not
		// dismiss it.
		if(progressBar==null){
			progressBar=new ProgressDialog(this);
			progressBar.setTitle("请稍等片刻。。。");
			progressBar.setMessage("正在获取数据。。。");
			progressBar.setCanceledOnTouchOutside(false);
		}
		progressBar.show();
	}

	@Override
	public void hideProgress(){
		// Does nothing if no request has shown the dialog yet.
		if(progressBar!=null){
			progressBar.dismiss();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
			// Forwards the lifecycle to both analytics libraries, so their sessions follow this
			// screen; onPause mirrors it.
			MobclickAgent.onResume(this);
			//百度
			StatService.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
			MobclickAgent.onPause(this);
			//百度
			StatService.onPause(this);
		}
}
