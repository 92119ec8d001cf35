/*
 * Shows one enrollment record for the business code passed in the "Buss" extra. onCreate binds the
 * views, and initData shows the extra-info row only for "k0001". send then picks the endpoint for
 * the code and requests it with no parameters, and setValue writes the YalCbxxBean reply into the
 * views.
 */
package com.neusoft.simobile.ggfw.activities.shbx.wdxx;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.data.shbx.yalbx.YalCbxxBean;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

public class CbxxActivity extends NmFragmentActivity {
	private TextView txtGrbh;
	private TextView txtXzlx;
	private TextView txtBccbrq;
	private TextView txtRycbzt;
	private TextView txtSccbrq;
	private TextView txtJbjg;
	private TextView txtDwmc;
	private TextView txtDwbh;
	private TextView txtYzbm;
	private TextView txtFsxx;
	private LinearLayout fsxxlayout;
	
	ProgressDialog progressBar;
	private String buss;

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.shbx_yalbx_cbxx);
		// May be null when the extra is absent; every comparison below puts the constant first, so
		// a null value just matches no code.
		buss = getIntent().getStringExtra("Buss");
		txtGrbh = (TextView) findViewById(R.id.grbh);
		txtXzlx = (TextView) findViewById(R.id.xzlx);
		txtBccbrq = (TextView) findViewById(R.id.bccbrq);
		txtRycbzt = (TextView) findViewById(R.id.rycbzt);
		txtSccbrq = (TextView) findViewById(R.id.sccbrq);
		txtJbjg = (TextView) findViewById(R.id.jbjg);
		txtDwbh = (TextView) findViewById(R.id.dwbh);
		txtDwmc = (TextView) findViewById(R.id.dwmc);
		txtYzbm = (TextView) findViewById(R.id.yzbm);
		txtFsxx = (TextView) findViewById(R.id.fsxx);
		fsxxlayout = (LinearLayout) findViewById(R.id.fsxxlayout);
		initData();
	}

	private void initData(){
		if ("k0001".equals(buss)) {
			fsxxlayout.setVisibility(View.VISIBLE);
		}else {
			fsxxlayout.setVisibility(View.GONE);
		}
		send();
	}
	/**
	 * Each known code maps to "/<prefix>/cbxx.do", where the prefix is the code without its "0001"
	 * suffix. An unmatched code leaves uri empty.
	 */
	private void send(){
		String uri = "";
		if ("ie0001".equals(buss)) {
			uri = "/ie/cbxx.do";
		}else if ("ig0001".equals(buss)) {
			uri = "/ig/cbxx.do";
		}else if ("k0001".equals(buss)) {
			uri = "/k/cbxx.do";
		}else if ("j0001".equals(buss)) {
			uri = "/j/cbxx.do";
		}else if ("le0001".equals(buss)) {
			uri = "/le/cbxx.do";
		}else if ("lg0001".equals(buss)) {
			uri = "/lg/cbxx.do";
		}else if ("m0001".equals(buss)) {
			uri = "/m/cbxx.do";
		}else if ("kc0001".equals(buss)) {
			uri = "/kc/cbxx.do";
		}
		sendJsonRequest(uri, null, YalCbxxBean.class);
	}

	@Override
	public void doResponse(Object response) {
		// The base class gets the reply first, and then a YalCbxxBean is shown.
		super.doResponse(response);
		if (response instanceof YalCbxxBean) {
			System.out.println(response.toString());
			setValue((YalCbxxBean)response);
		}

	}
	
	/**
	 * The person section, the unit section and the extra info are each written only when present,
	 * so a missing part leaves those views with their layout text. Code fields are turned into
	 * display text through CodeList, and the agency through getAreacode.
	 */
	private void setValue(YalCbxxBean info){
		if (info != null) {
			if (info.getAc02DTO() != null) {
				txtGrbh.setText(info.getAc02DTO().getAac001());
				txtXzlx.setText(CodeList.getValue(this, "AAE140", info.getAc02DTO().getAae140()));
				txtBccbrq.setText(info.getAc02DTO().getAac030());
				txtRycbzt.setText(CodeList.getValue(this, "AAC008", info.getAc02DTO().getAac008()));
				txtSccbrq.setText(info.getAc02DTO().getAac049());
				txtJbjg.setText(CodeList.getAreacode(this, info.getAc02DTO().getAab034()));
			}
			
			if (info.getAb01DTO() != null) {
				txtDwbh.setText(info.getAb01DTO().getAab001());
				txtDwmc.setText(info.getAb01DTO().getAab004());
				txtYzbm.setText(info.getAb01DTO().getAae007());
			}
			if (info.getFsxx() != null) {
				txtFsxx.setText(info.getFsxx());
			}
		}
	}
	
	public void onBackBtnClick() {
		onBackPressed();
	}

	@Override
	public void startProgress() {
		// The dialog is built once and reused on later calls.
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
		if (progressBar != null) {
			progressBar.dismiss();
		}
	}


	@Override
	public void onResume() {
		super.onResume();
	    // Analytics resume calls; they must stay paired with the ones in onPause.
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
