/*
 * Shows payment totals for a month range passed in through the "startdate" and "enddate" Intent
 * extras. onCreate binds six TextViews and sends one request to "/le/jfmxSum.do". doResponse hands
 * the reply to setValue, which formats the values into the views. Back leads to GsjfmxcxActivity
 * instead of the previous screen.
 */
package com.neusoft.simobile.ggfw.activities.shbx.gsbx;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.data.shbx.gsbx.Gs_jfmxSumBean;
import com.neusoft.simobile.ggfw.data.shbx.gsbx.Gs_jfmxSumParamBean;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;

public class GsjfmxSumActivity extends NmFragmentActivity {
	public static final int RESULTVIEW = 1;
	public static final int TIMEVIEW = 2;
	View conditionbtn;
	View conditionbtnback;
	protected ListView listv;
	protected ListView resultList;
	protected View resultView;
	private String startDate;
	private String endDate;
	private Gs_jfmxSumBean resultData;
	ProgressDialog progressBar;
	private TextView sum_dwjfhj;
	private TextView sum_grjfhj;
	private TextView sum_qfje;
	private TextView sum_qfys;
	private TextView sum_sjje;
	private TextView sum_sjys;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.gsjfmxsum);//加载客户自定义布局文件
		sum_dwjfhj=(TextView)findViewById(R.id.sum_dwjfhj);
		sum_grjfhj=(TextView)findViewById(R.id.sum_grjfhj);
		sum_sjys=(TextView)findViewById(R.id.sum_sjys);
		sum_sjje=(TextView)findViewById(R.id.sum_sjje);
		sum_qfys=(TextView)findViewById(R.id.sum_qfys);
		sum_qfje=(TextView)findViewById(R.id.sum_qfje);
		
		
		this.setHeadText("企业工伤缴费合计");
		Intent intent = getIntent();
		// The extras are copied into the request as they are; a missing extra is passed on as
		// null.
		startDate = intent.getStringExtra("startdate");
		endDate = intent.getStringExtra("enddate");
		requestParam.setStarttime(startDate);
		requestParam.setEndtime(endDate);
		showResultView(requestParam);
				
	}
	/**
	 * Although it is declared after onCreate, this field is initialised when the activity is
	 * constructed, so it already exists when onCreate uses it.
	 */
	private Gs_jfmxSumParamBean requestParam = new Gs_jfmxSumParamBean();


	public void onBackBtnClick() {
		this.onBackPressed();
	}

	/**
	 * Returns to GsjfmxcxActivity with CLEAR_TOP and menutype 4, then finishes this screen.
	 */
	@Override
	public void onBackPressed() {
		Intent i = new Intent();
		i.setClass(this, GsjfmxcxActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("menutype", 4);
		startActivity(i);
		GsjfmxSumActivity.this.finish();
	}
	@Override
	protected Dialog onCreateDialog(int id) {

		return null;
	}


	protected void showResultView(Gs_jfmxSumParamBean requestParam) {
		sendRequest(requestParam);

	}
	private void sendRequest(Gs_jfmxSumParamBean p) {
		String uri = "/le/jfmxSum.do";
		sendJsonRequest(uri, p, Gs_jfmxSumParamBean.class);

	}
	@Override
	public void doResponse(Object r) {

		// The base class gets the reply first; only a Gs_jfmxSumParamBean is shown here.
		super.doResponse(r);
		if (r instanceof Gs_jfmxSumParamBean) {
			setValue((Gs_jfmxSumParamBean) r);
		}
	
	}
	/**
	 * A null field becomes "0" and so shows as 0.00 or 0. Amounts use two decimals and month
	 * counts use none: "12.5" shows as 12.50, and "11.0" as 11. A non-numeric string makes
	 * Double.parseDouble throw. When the reply has no data, the views keep their layout text.
	 */
	private void setValue(Gs_jfmxSumParamBean p){
		resultData = p.getData();
		if (resultData != null) {
			DecimalFormat df = new DecimalFormat("0.00");
			String dwjfhj =resultData.getAae180_unit()==null?"0":resultData.getAae180_unit();
			String grjfhj =resultData.getAae180_person()==null?"0":resultData.getAae180_person();
			String sjys =resultData.getMonth_count()==null?"0":resultData.getMonth_count(); 
			String sjje =resultData.getAae180_sum()==null?"0":resultData.getAae180_sum(); 
			String qfys =resultData.getMonth_qf()==null?"0":resultData.getMonth_qf();
			String qfje =resultData.getAae180_qf()==null?"0":resultData.getAae180_qf();
			
			sum_dwjfhj.setText(df.format(Double.parseDouble(dwjfhj)));
			sum_grjfhj.setText(df.format(Double.parseDouble(grjfhj)));
			sum_qfje.setText(df.format(Double.parseDouble(qfje)));
			sum_sjje.setText(df.format(Double.parseDouble(sjje)));
			DecimalFormat df1 = new DecimalFormat("0");
			sum_sjys.setText(df1.format(Double.parseDouble(sjys)));
			sum_qfys.setText(df1.format(Double.parseDouble(qfys)));
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		// Analytics sessions for both libraries start here and are closed in onPause.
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
