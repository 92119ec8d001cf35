/*
 * Shows payment totals for the date range handed over by the payment detail screen. onCreate reads
 * the "startdate" and "enddate" extras and sends one request to "/ig/jfmxSum.do". doResponse then
 * passes the JgYalPaymentSumParamBean reply to setValue, which fills six TextViews. Missing values
 * show as zero, amounts with two decimals and month counts as whole numbers. Back returns to the
 * detail screen rather than popping the stack.
 */
package com.neusoft.simobile.ggfw.activities.shbx.jgyalbx;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.data.shbx.jgyalbx.JgYalPaymentSumBean;
import com.neusoft.simobile.ggfw.data.shbx.jgyalbx.JgYalPaymentSumParamBean;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;

public class JgYalPaymentSumActivity extends NmFragmentActivity {
	public static final int RESULTVIEW = 1;
	public static final int TIMEVIEW = 2;

	View conditionbtn;
	View conditionbtnback;

	protected ListView listv;
	ProgressDialog progressBar;
	
	protected ListView resultList;

	protected View resultView;

	private TextView sum_dwjfhj,sum_grjfhj,sum_qfje,sum_sjje,sum_sjys,sum_qfys;

	private JgYalPaymentSumParamBean requestParam = new JgYalPaymentSumParamBean();
	private JgYalPaymentSumBean resultData;

	private String startDate;

	private String endDate;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置第三级布局
		buildChildView(R.layout.jgyalpaymentsum);

		sum_dwjfhj = (TextView) findViewById(R.id.sum_dwjfhj);
		sum_grjfhj = (TextView) findViewById(R.id.sum_grjfhj);
		sum_sjys = (TextView) findViewById(R.id.sum_sjys);
		sum_sjje = (TextView) findViewById(R.id.sum_sjje);
		sum_qfys = (TextView) findViewById(R.id.sum_qfys);
		sum_qfje = (TextView) findViewById(R.id.sum_qfje);

		// 设置header title
		setHeadText("机关养老缴费合计");  
		
		//得到开始和结束的时间，重新进行查询
		Intent intent = getIntent();
		// getStringExtra returns null when the starter did not put an extra, and these values are
		// sent unchanged.
		startDate = intent.getStringExtra("startdate");
		endDate = intent.getStringExtra("enddate");
		requestParam.setStarttime(startDate);
		requestParam.setEndtime(endDate);
		showResultView(requestParam);
		
	}

	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// Starts the detail screen with CLEAR_TOP and finishes this one, rather than simply
		// finishing.
		Intent i = new Intent();
		i.setClass(this, JgYalPaymentDetailActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("menutype", 12);
		this.startActivity(i);
		finish();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		return dialog;
	}

	/**
	 * 根据情况 创建和显示查询结果列表
	 * 
	 * @param requestParam
	 */
	protected void showResultView(final JgYalPaymentSumParamBean requestParam) {
		//根据条件，生成查询结果列表数据
		sendRequest(requestParam);
	}
	
	 private void sendRequest(JgYalPaymentSumParamBean p) {
			String url="/ig/jfmxSum.do";
			sendJsonRequest(url, p,JgYalPaymentSumParamBean.class);
		}

	@Override
	public void doResponse(Object r) {
		super.doResponse(r);
		// Only the sum reply type is handled here, after the superclass has seen the reply.
		if (r instanceof JgYalPaymentSumParamBean) {
			setValue((JgYalPaymentSumParamBean) r);
		}
	}
	 private void setValue(JgYalPaymentSumParamBean p) {
		 resultData = p.getData();
		 // A reply with no data leaves all six fields unchanged.
		 if(resultData!=null){
			 DecimalFormat df = new DecimalFormat("0.00");
			 String dwjfhj,grjfhj,sjys,sjje,qfys,qfje;
			 // Each null total falls back to "0" so that parseDouble below has a number to parse;
			 // a non-numeric string still makes parseDouble throw NumberFormatException.
			 if(resultData.getAae180_unit()==null){
				 dwjfhj = "0";
			 }else{
				 dwjfhj = resultData.getAae180_unit();
			 }
			 if(resultData.getAae180_person()==null){
				 grjfhj = "0";
			 }else{
				 grjfhj = resultData.getAae180_person();
			 }
			 if(resultData.getMonth_count()==null){
				 sjys = "0";
			 }else{
				 sjys = resultData.getMonth_count();
			 }
			 if(resultData.getAae180_sum()==null){
				 sjje = "0";
			 }else{
				 sjje = resultData.getAae180_sum();
			 }
			 if(resultData.getMonth_qf()==null){
				 qfys = "0";
			 }else{
				 qfys = resultData.getMonth_qf();
			 }
			 if(resultData.getAae180_qf()==null){
				 qfje = "0";
			 }else{
				 qfje = resultData.getAae180_qf();
			 }
			 // Amounts use the "0.00" pattern: "1234.5" shows as "1234.50", and the "0" default
			 // shows as "0.00".
			 sum_dwjfhj.setText(df.format(Double.parseDouble(dwjfhj)));
			 sum_grjfhj.setText(df.format(Double.parseDouble(grjfhj)));
			 sum_qfje.setText(df.format(Double.parseDouble(qfje)));
			 sum_sjje.setText(df.format(Double.parseDouble(sjje)));
			 // Month counts use the "0" pattern, which rounds away decimals: "12.0" shows as "12".
			 DecimalFormat df1 = new DecimalFormat("0");
			 sum_sjys.setText(df1.format(Double.parseDouble(sjys)));
			 sum_qfys.setText(df1.format(Double.parseDouble(qfys)));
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
