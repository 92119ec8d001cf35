/*
 * Shows one person's basic pension enrollment details by sending two requests one after the other,
 * to paths chosen from the buss code. onCreate sets buss to "ig0001" and then initData sends the
 * enrollment request. doResponse passes a YalCbxxBean reply to setValue1, which fills the person
 * and unit fields and only then sends the second request. That reply, a YalJbxxBean, fills the
 * remaining status field through setValue2. The title bar buttons either close the screen or open
 * the visitor home screen, and one progress dialog is created lazily and reused.
 */
package com.neusoft.simobile.ggfw.activities.shbx.jgyalbx;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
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

public class JgYalBaseInfoActivity extends NmFragmentActivity{
	private ImageButton btn_NM_MAIN_menu;
	ProgressDialog progressBar;
	private ImageButton iBtn_NM_FRAME_home;
	private TextView txtV_NM_FRAME_title;
	
	/**
	 * Filled from the two replies; every field except txzt comes from the first reply.
	 */
	private TextView grbh,cbrq,dwbh,dwmc,cbzt,txzt;
	
    /**
     * Selects the URL prefix in send1 and send2; it is set once in onCreate before any request
     * goes out.
     */
    private String buss;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.shbx_yalbx_jbxx1);
		// Must be set before initData runs, because send1 reads it to choose "/ig/cbxx.do".
		buss = "ig0001";
		setTitle();
		initView();
		initData();
	}
	private void initView() {
		grbh = (TextView)findViewById(R.id.grbh);
		cbrq = (TextView)findViewById(R.id.cbrq);
		dwbh = (TextView)findViewById(R.id.dwbh);
		dwmc = (TextView)findViewById(R.id.dwmc);
		cbzt = (TextView)findViewById(R.id.cbzt);
		txzt = (TextView)findViewById(R.id.txzt);
	}
	private void setTitle() {
		txtV_NM_FRAME_title = (TextView) findViewById(R.id.txtV_NM_FRAME_title);
		btn_NM_MAIN_menu = (ImageButton) findViewById(R.id.btn_NM_MAIN_menu);
		iBtn_NM_FRAME_home = (ImageButton) findViewById(R.id.iBtn_NM_FRAME_home);
		txtV_NM_FRAME_title.setText("基本信息");
		btn_NM_MAIN_menu.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closes this screen and returns to whatever started it.
				finish();
			}
		});
		iBtn_NM_FRAME_home.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(JgYalBaseInfoActivity.this, VisitorMainActivity.class);
				startActivity(intent);
			}
		});
	}
	private void initData() {
		send1();
	}
	/**
	 * Matches buss against the known codes and sends the enrollment request; with "ig0001" the
	 * path is "/ig/cbxx.do". The reply comes back through doResponse as a YalCbxxBean.
	 */
	private void send1() {
		String uri1="";
		if ("ie0001".equals(buss)) {
			uri1 = "/ie/cbxx.do";
		}else if ("ig0001".equals(buss)) {
			uri1 = "/ig/cbxx.do";
		}else if ("k0001".equals(buss)) {
			uri1 = "/k/cbxx.do";
		}else if ("j0001".equals(buss)) {
			uri1 = "/j/cbxx.do";
		}else if ("le0001".equals(buss)) {
			uri1 = "/le/cbxx.do";
		}else if ("lg0001".equals(buss)) {
			uri1 = "/lg/cbxx.do";
		}else if ("m0001".equals(buss)) {
			uri1 = "/m/cbxx.do";
		}else if ("kc0001".equals(buss)) {
			uri1 = "/kc/cbxx.do";
		}
		sendJsonRequest(uri1,null,YalCbxxBean.class);
	}
	/**
	 * Uses the same code-to-path mapping as send1, but for the "jbxx.do" request typed as
	 * YalJbxxBean. It is called only from setValue1, so it always runs after the first reply.
	 */
	private void send2() {
		String uri2="";
		if ("ie0001".equals(buss)) {
			uri2 = "/ie/jbxx.do";
		}else if ("ig0001".equals(buss)) {
			uri2 = "/ig/jbxx.do";
		}else if ("k0001".equals(buss)) {
			uri2 = "/k/jbxx.do";
		}else if ("j0001".equals(buss)) {
			uri2 = "/j/jbxx.do";
		}else if ("le0001".equals(buss)) {
			uri2 = "/le/jbxx.do";
		}else if ("lg0001".equals(buss)) {
			uri2 = "/lg/jbxx.do";
		}else if ("m0001".equals(buss)) {
			uri2 = "/m/jbxx.do";
		}else if ("kc0001".equals(buss)) {
			uri2 = "/kc/jbxx.do";
		}
		sendJsonRequest(uri2,null,YalJbxxBean.class);
	}
	
	@Override
	public void doResponse(Object r) {
		super.doResponse(r);
		// Both checks are independent ifs, so each reply type reaches its own setter, and other
		// reply types are left to the superclass.
		if (r instanceof YalCbxxBean) {
			System.out.println(r.toString());
			setValue1((YalCbxxBean)r);
		}
		if (r instanceof YalJbxxBean) {
			System.out.println(r.toString());
			setValue2((YalJbxxBean)r);
		}
	}
	private void setValue1(YalCbxxBean p) {
		if (p!=null) {
			if (p.getAc02DTO()!=null) {
				grbh.setText(p.getAc02DTO().getAac001());
				// The status is shown as display text looked up in the "AAC008" code list, not as
				// the raw code.
				cbzt.setText(CodeList.getValue(this, "AAC008", p.getAc02DTO().getAac008()));
				cbrq.setText(p.getAc02DTO().getAac030());
			}
			if (p.getAb01DTO()!=null) {
				dwbh.setText(p.getAb01DTO().getAab001());
				dwmc.setText(p.getAb01DTO().getAab004());
			}
		}
		// Sits outside the null checks, so the second request goes out even when the first reply
		// or its parts are null; this chaining keeps the two requests in order.
		send2();
	}
	private void setValue2(YalJbxxBean p) {
		if (p!=null) {
			if (p.getAc01DTO()!=null) {
				// The only field filled from the second reply, translated through the "AAC084"
				// code list.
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
		// The dialog is built once and reused, so both requests show the same dialog.
		if(progressBar==null){
			// 产生一个等待的窗口
			progressBar = new ProgressDialog(this);
			progressBar.setTitle("请稍等片刻。。。");
			progressBar.setMessage("正在获取数据。。。");
			progressBar.setCanceledOnTouchOutside(false);
		}
		progressBar.show();
	}

	@Override
	public void hideProgress() {
		// The null check covers hideProgress running before startProgress has ever been called.
		if(progressBar!=null){
			progressBar.dismiss();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// 统计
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
