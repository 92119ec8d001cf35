/*
 * Loads and shows an enterprise pension payment summary for the start and end dates that the
 * launching intent supplies. onCreate puts the two dates into the request bean and posts it to
 * "/ie/jfmxSum.do" through the inherited sendJsonRequest. The reply comes back through doResponse,
 * and setValue writes it into five TextViews: amounts with two decimals and month counts as whole
 * numbers. onResume and onPause forward lifecycle events to the Umeng and Baidu analytics agents.
 */
package com.neusoft.simobile.ggfw.activities.shbx.yalbx;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.data.shbx.yalbx.YalPaymentSumBean;
import com.neusoft.simobile.ggfw.data.shbx.yalbx.YalPaymentSumParamBean;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;

public class YalPaymentSumActivity extends NmFragmentActivity{
		
	/*查询参数*/
	private YalPaymentSumParamBean requestParam = new YalPaymentSumParamBean();


	/**
	 * Summary outputs filled by setValue: sum_grjfhj, sum_sjje and sum_qfje take amounts, while
	 * sum_sjys and sum_qfys take month counts.
	 */
	private TextView sum_grjfhj;
	private TextView sum_sjje;
	private TextView sum_qfys;
	private TextView sum_qfje;
	private TextView sum_sjys;
	
	/** 查询结果数据 **/
	private YalPaymentSumBean resultData;
	/** 查询结果View **/
	public static final int RESULTVIEW = 1;
	protected View resultView;
	/** 时间维度选择View **/
	public static final int TIMEVIEW = 2;
	/** 养老明细列表 **/
	protected ListView resultList;
	/** 部件列表数据 **/
	protected ListView listv;
	/** 设置按钮 **/
	View conditionbtn;
	/** 回退按钮 **/
	View conditionbtnback;
	ProgressDialog progressBar;
	
	/** 开始时间 **/
	private String startDate;
	/** 结束时间 **/
	private String endDate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.yalpaymentsum);
		
		
		sum_grjfhj = (TextView)findViewById(R.id.sum_grjfhj);
		sum_sjys = (TextView)findViewById(R.id.sum_sjys);
		sum_sjje = (TextView)findViewById(R.id.sum_sjje);
		sum_qfys = (TextView)findViewById(R.id.sum_qfys);
		sum_qfje = (TextView)findViewById(R.id.sum_qfje);
		
		setHeadText("企业养老缴费合计");
		
		/*读取上一Activity传过来的起止时间*/
		Intent intent = this.getIntent();
		// getStringExtra returns null when an extra is absent, and that null goes into the request
		// unchanged.
		startDate = intent.getStringExtra("startdate");
		endDate = intent.getStringExtra("enddate");

		/*设置查询参数*/
		requestParam.setStarttime(startDate);
		requestParam.setEndtime(endDate);
		
		showResultView(requestParam);
	
		
	}

	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}
	
	/**
	 * Returns null for every id, so no managed dialog is ever created by this activity.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		return dialog;
	}	
	
	/**
	 * 显示养老保险缴费信息
	 */
	protected void showResultView(YalPaymentSumParamBean requestParam) {
		sendRequest(requestParam);
	}
	
	 /**
		 * 给服务器发送请求
		 */
		private void sendRequest(YalPaymentSumParamBean param) {
			String uri="/ie/jfmxSum.do";
			// The reply type passed here is the same class that doResponse tests for with
			// instanceof.
			sendJsonRequest(uri, param, YalPaymentSumParamBean.class);
		}
		
		@Override
		public void doResponse(Object response) {
			super.doResponse(response);
			// Any other response object is left to the superclass alone and changes none of these
			// views.
			if(response instanceof YalPaymentSumParamBean){
				setValue((YalPaymentSumParamBean)response);
			}
		}
		
		private void setValue(YalPaymentSumParamBean param){
			resultData = param.getData();
			// With no data in the reply, the views keep whatever text they already had.
			if(resultData!=null){

				DecimalFormat df = new DecimalFormat("0.00");   
				String sjje;
				String qfje;
				String grjfhj;
				String sjys;
				String aae180_unit;
				String qfys;
				
				// Each missing field defaults to "0" so that the later parseDouble calls never
				// receive null; a non-numeric string would still throw NumberFormatException.
				if (resultData.getAae180_unit() == null) {
					aae180_unit = "0";
				} else {
					aae180_unit = resultData.getAae180_unit();
				}
				
				if (resultData.getAae180_person() == null) {
					grjfhj = "0";
				} else {
					grjfhj = resultData.getAae180_person();
				}
				
				if (resultData.getMonth_count() == null) {
					sjys = "0";
				} else {
					sjys = resultData.getMonth_count();
				}

				if (resultData.getAae180_sum() == null) {
					sjje = "0";
				} else {
					sjje = resultData.getAae180_sum();
				}
				
				if (resultData.getMonth_qf() == null) {
					qfys = "0";
				} else {
					qfys = resultData.getMonth_qf();
				}
				
				if (resultData.getAae180_qf() == null) {
					qfje = "0";
				} else {
					qfje = resultData.getAae180_qf();
				}
				
				// Pattern "0.00" always prints two decimals, so a value of "1234.5" is shown as
				// "1234.50".
				sum_grjfhj.setText(df.format(Double.parseDouble(grjfhj)));
				sum_qfje.setText(df.format(Double.parseDouble(qfje)));
				sum_sjje.setText(df.format(Double.parseDouble(sjje)));
				// Month counts are reformatted without decimals, so "12.0" is shown as "12".
				df = new DecimalFormat("0");
				sum_sjys.setText(df.format(Double.parseDouble(sjys)));
				sum_qfys.setText(df.format(Double.parseDouble(qfys)));

			}
		}
		
		
		
		/**
		 * 友盟统计,在每个Activity的OnResume方法中执行
		 */
		@Override
		public void onResume() {
			super.onResume();
			// Each analytics agent is paired with the matching onPause call below.
			MobclickAgent.onResume(this);
			//百度统计
			StatService.onResume(this);
		}

		/**
		 * 友盟统计,在每个Activity的OnPause方法中执行
		 */
		@Override
		public void onPause() {
			super.onPause();
			MobclickAgent.onPause(this);
			//百度统计
			StatService.onPause(this);
		}

}
