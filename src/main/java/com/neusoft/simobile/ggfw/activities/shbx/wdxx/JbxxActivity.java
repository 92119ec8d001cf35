/*
 * Shows the personal and contact details for one business code, which the tab screen passes in the
 * Buss extra. onCreate binds the sixteen text views and then requests the data. send picks the
 * endpoint for the code and asks the base class for a JSON request decoded as YalJbxxBean.
 * doResponse hands a matching bean to setValue, which fills the views, and the progress hooks show
 * and hide one reused dialog.
 */
package com.neusoft.simobile.ggfw.activities.shbx.wdxx;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.data.shbx.yalbx.YalJbxxBean;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

public class JbxxActivity extends NmFragmentActivity {

	private TextView txtGrbh, txtSfzh, txtXm, txtXb, txtMz, txtLhjy, txtCsrq,
			txtRylb, txtGzrq, txtYgxs, txtBgdh, txtDzyx, txtYddh, txtDz,
			txtYzbm, txtCz;

	ProgressDialog progressBar;
	
	private String buss;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.shbx_yalbx_jbxx);
		// Read before initData, because send chooses the endpoint from it.
		buss = this.getIntent().getStringExtra("Buss");
		txtGrbh = (TextView) findViewById(R.id.grbh);
		txtSfzh = (TextView) findViewById(R.id.sfzh);
		txtXm = (TextView) findViewById(R.id.xm);
		txtXb = (TextView) findViewById(R.id.xb);
		txtMz = (TextView) findViewById(R.id.mz);
		txtLhjy = (TextView) findViewById(R.id.lhjy);
		txtCsrq = (TextView) findViewById(R.id.csrq);
		txtRylb = (TextView) findViewById(R.id.rylb);
		txtGzrq = (TextView) findViewById(R.id.gzrq);
		txtYgxs = (TextView) findViewById(R.id.ygxs);
		txtBgdh = (TextView) findViewById(R.id.bgdh);
		txtDzyx = (TextView) findViewById(R.id.dzyx);
		txtYddh = (TextView) findViewById(R.id.yddh);
		txtDz = (TextView) findViewById(R.id.dz);
		txtYzbm = (TextView) findViewById(R.id.yzbm);
		txtCz = (TextView) findViewById(R.id.cz);
		initData();
	}

	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}

	private void initData() {
		send();
	}

	/**
	 * Each code maps to its own path prefix, for example k0001 gives /k/jbxx.do. A null or unknown
	 * code leaves url empty, and the request is still sent with it.
	 */
	private void send() {
		String url = "";
		if ("ie0001".equals(buss)) {
			url = "/ie/jbxx.do"; 
		} else if("ig0001".equals(buss)){
			url = "/ig/jbxx.do"; 
		}else if("k0001".equals(buss)){
			url = "/k/jbxx.do"; 
		}else if("j0001".equals(buss)){
			url = "/j/jbxx.do"; 
		}else if("le0001".equals(buss)){
			url = "/le/jbxx.do"; 
		}else if("lg0001".equals(buss)){
			url = "/lg/jbxx.do"; 
		}else if("m0001".equals(buss)){
			url = "/m/jbxx.do"; 
		}else if("kc0001".equals(buss)){
			url = "/kc/jbxx.do"; 
		}
		// No request body is sent; the reply is decoded into YalJbxxBean.
		this.sendJsonRequest(url, null, YalJbxxBean.class);
	}

	@Override
	public void doResponse(Object r) {
		super.doResponse(r);

		// super.doResponse runs first. Any response that is not a YalJbxxBean is left to it and
		// ignored here.
		if (r instanceof YalJbxxBean) {

			System.out.println(r.toString());
			setValue((YalJbxxBean) r);
		}
	}

	private void setValue(YalJbxxBean p) {

		if (p == null) {
			return;
		}
		// The two DTOs are checked separately, so a reply carrying only one of them still fills
		// its half of the screen and leaves the other views unchanged.
		if (p.getAc01DTO() != null) {
			txtGrbh.setText(p.getAc01DTO().getAac001());
			txtSfzh.setText(p.getAc01DTO().getAae135());
			txtXm.setText(p.getAc01DTO().getAac003());
			// Coded fields are passed through CodeList.getValue with the named key to get display
			// text; the other fields are shown as returned.
			txtXb.setText(CodeList.getValue(this, "AAC004", p.getAc01DTO()
					.getAac004()));
			txtMz.setText(CodeList.getValue(this, "AAC005", p.getAc01DTO()
					.getAac005()));
			txtLhjy.setText(CodeList.getValue(this, "BAC136", p.getAc01DTO()
					.getBac136()));
			txtCsrq.setText(p.getAc01DTO().getAac006());
			txtRylb.setText(CodeList.getValue(this, "AAC084", p.getAc01DTO()
					.getAac084()));
			txtGzrq.setText(p.getAc01DTO().getAac007());
			txtYgxs.setText(CodeList.getValue(this, "AAC013", p.getAc01DTO()
					.getAac013()));
		}
		if (p.getAe06DTO() != null) {
			txtBgdh.setText(p.getAe06DTO().getAae005());
			txtDzyx.setText(p.getAe06DTO().getAae159());
			txtYddh.setText(p.getAe06DTO().getBae017());
			txtDz.setText(p.getAe06DTO().getAae006());
			txtYzbm.setText(p.getAe06DTO().getAae007());
			txtCz.setText(p.getAe06DTO().getBae012());
		}
	}

	@Override
	public void startProgress() {
		// The dialog is built on the first call and reused after that; touches outside it do not
		// cancel it.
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
		// Does nothing if startProgress has never run.
		if (progressBar != null) {
			progressBar.dismiss();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Reports the page to both analytics agents after the framework call, mirrored in onPause.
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
