/*
 * Job-seeker registration form: when the submit button is pressed, seven text fields are copied
 * into one reused R_CC21DTO and posted as JSON to r/qzdj.do. The reply is expected as a
 * ReponseDTO, and its app code decides between a saved-for-review toast and a failure toast. The
 * two date fields take no keyboard input and are filled only through a shared DatePickerDialog
 * callback that writes to whichever of them has focus. The cancel button clears the fields, and
 * going back always returns to the list page for menu type 7 rather than to the previous screen.
 */
package com.neusoft.simobile.ggfw.activities.ldjy.qzzp;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.activities.ListViewPageActivity;
import com.neusoft.simobile.ggfw.data.common.ReponseDTO;
import com.neusoft.simobile.ggfw.data.ldjy.qzzp.R_CC21DTO;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

public class QzdjActivity extends NmFragmentActivity {
	
	private EditText qzgz,gzsm,cyns, dqyq,gzdy,djrq,yxqz;
	private Button tj,qx;
	/**
	 * One instance is reused by every submit; initData overwrites all its fields from the form
	 * before each send, so values from an earlier submit do not carry over.
	 */
	private R_CC21DTO cc21dto = new R_CC21DTO();
	ProgressDialog progressBar;
	Calendar calendar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.qzdj);
		setHeadText("求职登记");
		initView();
		// Must follow initView, which is where djrq and yxqz are looked up.
		djrq.setOnClickListener(szrq);
		yxqz.setOnClickListener(szqx);
	}
	
	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// CLEAR_TOP brings back an existing ListViewPageActivity below this one instead of
		// stacking a new copy, and finish drops this form.
		Intent intent = new Intent(this, ListViewPageActivity.class);
		intent.putExtra("menutype", 7);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	@Override
	public void startProgress() {
		// The dialog is built on first use and then reused; touching outside it does not close it.
		if(progressBar==null){
			progressBar = new ProgressDialog(this);
			progressBar.setTitle("请稍等片刻。。。");
			progressBar.setMessage("正在获取数据。。。");
			progressBar.setCanceledOnTouchOutside(false);
		}
		progressBar.show();
	}
	
	@Override
	public void hideProgress(){
		if(progressBar!=null){
			progressBar.dismiss();
		}
	}
	@Override
	public void doResponse(Object response) {
		// Replies of any other type are ignored, so no toast appears.
		if(response instanceof ReponseDTO){
			doJg((ReponseDTO) response);
		}
	}
	
	private void doJg(ReponseDTO r){
		// Only the exact code "0000" counts as success; a null app code falls through to the
		// failure toast.
		if("0000".equals(r.getAppcode())){
			toastMessage("信息已保存，工作人员会进行审核。审核通过后您的求职信息会进入人力资源市场信息中心进行备案。");
		}else{
			toastMessage("保存失败");
		}
	}
	
	private void sendRequest(R_CC21DTO param) {
		String uri = "r/qzdj.do";
		// ReponseDTO.class names the expected reply type, matching the check in doResponse.
		sendJsonRequest(uri, param, ReponseDTO.class);
	}
	
	private void initView(){
		qzgz = (EditText) findViewById(R.id.qzgz);
		gzsm = (EditText) findViewById(R.id.gzsm);
		cyns = (EditText) findViewById(R.id.cyns);
		dqyq = (EditText) findViewById(R.id.dqyq);
		gzdy = (EditText)findViewById(R.id.gzdy);
		djrq = (EditText)findViewById(R.id.djrq);
		yxqz = (EditText)findViewById(R.id.yxqz);
		tj = (Button) findViewById(R.id.tj);
		tj.setOnClickListener(TJXG);
		qx = (Button) findViewById(R.id.qx);
		qx.setOnClickListener(QX);
		// TYPE_NULL keeps the soft keyboard away, so these dates can only come from the picker
		// through DateSet.
		djrq.setInputType(InputType.TYPE_NULL);
		yxqz.setInputType(InputType.TYPE_NULL);
		calendar = Calendar.getInstance();
	}
	private void initData(){
		
		// Text is taken untrimmed; empty fields are sent as empty strings.
		String qzgz_s = qzgz.getText().toString();
		String gzsm_s = gzsm.getText().toString();
		String cyns_s = cyns.getText().toString();
		String dqyq_s = dqyq.getText().toString();
		String gzdy_s = gzdy.getText().toString();
		String djrq_s = djrq.getText().toString();
		String yxqz_s = yxqz.getText().toString();
		cc21dto.setAca112(qzgz_s);
		cc21dto.setAcb216(gzsm_s);
		cc21dto.setAcc217(cyns_s);
		cc21dto.setAcc213(dqyq_s);
		cc21dto.setAcc034(gzdy_s);
		cc21dto.setAce014(djrq_s);
		cc21dto.setAcc219(yxqz_s);
		cc21dto.setAca112(qzgz_s);
		
		
	}
	private void resetData(){
		// Only the on-screen fields are cleared; cc21dto keeps its old values until the next
		// submit refills it.
		qzgz.setText("");
		gzsm.setText("");
		cyns.setText("");
		dqyq.setText("");
		gzdy.setText("");
		djrq.setText("");
		yxqz.setText("");
	}
	
	DatePickerDialog.OnDateSetListener DateSet = new DatePickerDialog.OnDateSetListener() {
		
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			calendar.set(Calendar.YEAR, year);
			calendar.set(Calendar.MONTH, monthOfYear);
			calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			
			// Calendar months are 0-based, hence the +1; month 0 and day 9 become "Y-1-9",
			// unpadded.
			String date = new StringBuilder().append(year).append("-")
					.append((monthOfYear + 1)).append("-").append(dayOfMonth)
					.toString();
			// Whichever date field holds focus gets the text; the other keeps its value.
			if (djrq.isFocused()) {
				djrq.setText(date);
			}
			if (yxqz.isFocused()) {
				yxqz.setText(date);
			}
		}
	};
	
	/**
	 * Both date listeners open the same picker at the last chosen date; the target field is
	 * decided by focus in DateSet.
	 */
	View.OnClickListener szrq = new View.OnClickListener(){

		@Override
		public void onClick(View arg0) {
			DatePickerDialog datePickerDialog = new DatePickerDialog(
					QzdjActivity.this,DateSet,
					calendar.get(Calendar.YEAR), 
					calendar.get(Calendar.MONTH), 
					calendar.get(Calendar.DAY_OF_MONTH));
			datePickerDialog.show();
		}
	};
	View.OnClickListener szqx = new View.OnClickListener(){

		@Override
		public void onClick(View arg0) {
			DatePickerDialog datePickerDialog = new DatePickerDialog(
					QzdjActivity.this,DateSet,
					calendar.get(Calendar.YEAR), 
					calendar.get(Calendar.MONTH), 
					calendar.get(Calendar.DAY_OF_MONTH));
			datePickerDialog.show();
		}
	};
	
	private View.OnClickListener TJXG = new View.OnClickListener() {
		public void onClick(View v) {
			// The fields must be copied into cc21dto before sending, or the request would carry
			// the previous submit's values.
			initData();
			sendRequest(cc21dto);
		}
	};
	private View.OnClickListener QX = new View.OnClickListener() {
		public void onClick(View v) {
			resetData();
		}
	};
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		//统计时长
		StatService.onResume(this);
	}
	
	@Override
	public void onPause() {
	    super.onPause();
	    MobclickAgent.onPause(this);
	    //统计时长
		StatService.onPause(this);
	}
}
