/*
 * Lets the user pick a month and lists the insurance payment bills for it. onCreate builds the
 * views and opens a DateDialog at once. The dialog's DatePicker writes the chosen date into the
 * shared sCalendar field, and its OK button formats the month as yyyyMM, shows it in
 * txtV_setting_query_condition and sends the request. The reply reaches doResponse, which either
 * fills the list or shows the no-data view. Tapping the condition text opens a fresh dialog for
 * another query, and back always returns to HomePageActivity.
 */
package com.neusoft.simobile.ggfw;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.data.InsuQueryParam;
import com.neusoft.simobile.ggfw.data.PersonalBillData;
import com.neusoft.simobile.ggfw.data.PersonalBillQueryResultData;
import com.neusoft.simobile.ggfw.lq.R;

import ivy.core.tool.Str;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

public class PersonalMonthlyPaymentDetailsActivity extends NmFragmentActivity {

	private TextView 	 	txtV_setting_query_condition;
	/**
	 * Shared with DateDialog; each dialog's onCreate resets it to now, and the picker listener and
	 * OK handler move it, so it stays null until a dialog has been shown.
	 */
	private Calendar      	sCalendar;
    private ProgressDialog	progressBar;
	private QueryListAdapter	adapter;
	private ListView listV;
	/**
	 * Shown in place of the list when a reply has no bills.
	 */
	private View viewNoData;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.monthly_payment_details);
		fetchChildView(R.id.layout_monthly_payment_details);
		setHeadText(getString(R.string.insu_payment_info));	
		
		initVIew();
		initDate();
	}
	
	private void initVIew() {
		listV =(ListView) findViewById(R.id.listV);
		txtV_setting_query_condition = (TextView)findViewById(R.id.txtV_setting_query_condition);//设置查询时间
		//设置查询时间，点击监听
		txtV_setting_query_condition.setOnClickListener(btnOnClickListener);
        
        progressBar = new ProgressDialog(this);
        progressBar.setTitle("请稍等片刻。。。");
        progressBar.setMessage("正在向服务器申请获取数据。。。");
        
    	viewNoData = findViewById(R.id.viewNoData);
	}

	@SuppressWarnings("deprecation")
	private void initDate() {
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMM");
		Calendar c = Calendar.getInstance();
		String st = sDateFormat.format(c.getTime());
		c.add(Calendar.MONTH, -1);
		Date d = c.getTime();
		String et = sDateFormat.format(d);

		// Made once; later replies only replace its list.
		adapter = new QueryListAdapter();
		
		//弹出选择时间对话框
		DateDialog  dss = new DateDialog(this,R.style.dialog);
		// The screen opens with the month picker, so the first query waits for the user to press
		// OK.
		dss.show();         		
	}
	
	@Override
	public void doResponse(Object response) {
		super.doResponse(response);
		
		if (response instanceof PersonalBillQueryResultData) {
			buildResultListData((PersonalBillQueryResultData) response);
		}
	}

	protected void buildResultListData(PersonalBillQueryResultData data) {
		List<PersonalBillData> resultData = data.getData();
		// Both branches set the visibility of both views, so the list and the no-data view are
		// never shown together; a null or empty list counts as no data.
		if (resultData != null && resultData.size() > 0) {
			adapter.setList(resultData);
			listV.setAdapter(adapter);
			viewNoData.setVisibility(View.GONE);
			listV.setVisibility(View.VISIBLE);
		} else {
			viewNoData.setVisibility(View.VISIBLE);
			listV.setVisibility(View.GONE);
		}

	} 
	
	@Override
	public void startProgress() {
		progressBar.show();//启动后台交互进度条
	}

	@Override
	public void hideProgress() {
		progressBar.dismiss();
	}

	
	private void send(String st, String et) {
		InsuQueryParam requestParam = new InsuQueryParam();
		requestParam.setEt(st);
		requestParam.setSt(et);

		// The endpoint name comes from a string resource, and the reply is parsed into
		// PersonalBillQueryResultData and delivered to doResponse.
		sendJsonRequest(getString(R.string.do_per_month_bill),requestParam, PersonalBillQueryResultData.class);
	}
    

	//点击进入查询时间设置页面
	private View.OnClickListener btnOnClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
        	// A new dialog is built on each tap, so each one starts again from today's date.
        	DateDialog  d = new DateDialog(PersonalMonthlyPaymentDetailsActivity.this,R.style.dialog);
        	d.show();         	
			}
       };
    
       
    //自定义DateDialog类
    public class DateDialog extends AlertDialog {
		private DatePicker 	dataPicker;          //时间选择对话框
		private Button 		btn_query_condition_ok;
		private int 	 	year_start;
		private int    		month_start;
		private int    		day_start;
			    	
		public DateDialog(Context context,int theme) {
			super(context , theme);
		}

		public DateDialog(Context context) {
			super(context);
		}

		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.setting_month_dialog);//使用自定义日期显示控件
		
			dataPicker=(DatePicker)findViewById(R.id.dataPicker);
			btn_query_condition_ok=(Button)findViewById(R.id.btn_query_condition_ok);
			btn_query_condition_ok.setOnClickListener(btn_query_condition_okClickListener);
		
			// The picker starts at today; Calendar months are zero-based, so January is 0, the
			// same base DatePicker uses.
			year_start=Calendar.getInstance().get(Calendar.YEAR);
			month_start=Calendar.getInstance().get(Calendar.MONTH);
			day_start=Calendar.getInstance().get(Calendar.DAY_OF_MONTH);   //取得当前日期,Calendar.DAY_OF_MONTH

			dataPicker.init(year_start,month_start,day_start,startPickerChangedListener);
		
			// Resets the shared calendar to now, so pressing OK without touching the picker
			// queries the current month.
			sCalendar = Calendar.getInstance();
		
		}
	
		//当用户点“设置”按钮后，存放开始时间
		private View.OnClickListener btn_query_condition_okClickListener=new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				//获取当前月份
				Calendar nextMonth = Calendar.getInstance();
				nextMonth.add(Calendar.MONTH, 1);
				nextMonth.set(Calendar.DAY_OF_MONTH, 0);//设置一个月的0号
				
				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
				// For a picked December, start and s are in December and e falls in January of the
				// next year, because Calendar.add carries into the year.
				String start = sdf.format(sCalendar.getTime());
				txtV_setting_query_condition.setText(start);
				Date s = sCalendar.getTime();
				// add changes sCalendar in place, so s has to be read before this line or it would
				// hold the later month too.
				sCalendar.add(Calendar.MONTH, 1);
				Date e = sCalendar.getTime();
				String st = sdf.format(s);
				String et = sdf.format(e);
				// 开始请求后台交互
				send(et, st);
				// The dialog closes at once; the result arrives later through doResponse.
				DateDialog.this.dismiss();
			}
	  	
		};

		/**
		 * Each change copies the year, month and day into sCalendar; set leaves its time-of-day
		 * fields as they were.
		 */
		DatePicker.OnDateChangedListener startPickerChangedListener=new DatePicker.OnDateChangedListener(){

			public void onDateChanged(DatePicker view, int year,
					int monthOfYear, int dayOfMonth) {
				year_start=year;
				month_start=monthOfYear;
				day_start=dayOfMonth;
				sCalendar.set(year_start, month_start, day_start);
			}
		
		};
		
    }
    
		

	// 返回
	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}
	
	@Override
	public void onBackPressed() {
		// Unlike the enrolment list screen, back here always goes to HomePageActivity with
		// CLEAR_TOP and then finishes this screen.
		Intent i=new Intent();
		i.setClass(this, HomePageActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		startActivity(i);
		finish();
	}
	
	
	private class QueryListAdapter extends DefaultListAdapter<PersonalBillData> {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			QueryListAdapterHolder holder = null;

			// First use of a row view: inflate it and cache its seven TextViews in a holder kept
			// as the view tag.
			if (convertView == null) {
				if (inf == null) {
					inf = PersonalMonthlyPaymentDetailsActivity.this.getLayoutInflater();
				}
				convertView = inf.inflate(
						R.layout.monthly_payment_list_item, parent, false);
				holder = new QueryListAdapterHolder();
				//保险种类
				holder.txtV_insu=(TextView)convertView.findViewById(R.id.txtV_insu);
				// 账单生成时间
				holder.txtV_date = (TextView) convertView
						.findViewById(R.id.txtV_date);
				// 账户状态
				holder.txtV_account_status = (TextView) convertView
						.findViewById(R.id.txtV_status);
				// 缴费基数
				holder.txtV_base_pay = (TextView) convertView
						.findViewById(R.id.txtV_base_pay);
				// 缴费总合计
				holder.txtV_total_of_payment = (TextView) convertView
						.findViewById(R.id.txtV_total_of_payment);
				// 单位合计
				holder.txtV_company_payment = (TextView) convertView
						.findViewById(R.id.txtV_company_payment);
				// 个人合计
				holder.txtV_personal_payment = (TextView) convertView
						.findViewById(R.id.txtV_personal_payment);

				convertView.setTag(holder);
			} else {
				holder = (QueryListAdapterHolder) convertView.getTag();
			}


			PersonalBillData data = list.get(position);

			if (data != null) {
				try {

					//时间
					String tmp = data.getTime();
					try {
						// The time field is expected as epoch milliseconds in text; if parsing
						// fails, for example on null or non-numeric text, tmp keeps the raw value
						// and that is shown as it is.
						Long time = Long.parseLong(tmp);
						Date date = new Date(time);
						// Formats as year 年 month 月, with a two-digit month.
						SimpleDateFormat sDateFormat=new SimpleDateFormat("yyyy年MM月");  
					    tmp = sDateFormat.format(date);
					} catch (Exception e) {
					
					}
					// Empty fields hide their view, and non-empty ones set it back to
					// VISIBLE, so a recycled row shows every field that has data.
					if (Str.isEmpty(tmp)) {
						holder.txtV_date.setVisibility(View.GONE);
					} else  {
						holder.txtV_date.setVisibility(View.VISIBLE);
						holder.txtV_date.setText(tmp);
					}	
					
					//状态
					tmp = data.getState();
					if (Str.isEmpty(tmp)) {
						holder.txtV_account_status.setVisibility(View.GONE);
					} else {
						holder.txtV_account_status.setVisibility(View.VISIBLE);
						holder.txtV_account_status.setText(tmp);
					}
					
					//基数
					tmp = data.getWage();
					if (Str.isEmpty(tmp)) {
						holder.txtV_base_pay.setVisibility(View.GONE);
					} else  {
						holder.txtV_base_pay.setVisibility(View.VISIBLE);
						holder.txtV_base_pay.setText(tmp);
					}
					
					//总合计
					tmp = data.getFee();
					if (Str.isEmpty(tmp)) {
						holder.txtV_total_of_payment.setVisibility(View.GONE);
					} else  {
						holder.txtV_total_of_payment.setVisibility(View.VISIBLE);
						holder.txtV_total_of_payment.setText(tmp);
					}
					
					//公司合计
					tmp = data.getUnitfee();
					if (Str.isEmpty(tmp)) {
						holder.txtV_company_payment.setVisibility(View.GONE);
					} else  {
						holder.txtV_company_payment.setVisibility(View.VISIBLE);
						holder.txtV_company_payment.setText(tmp);
					}
					
					//个人合计
					tmp = data.getPersonalfee();
					if (Str.isEmpty(tmp)) {
						holder.txtV_personal_payment.setVisibility(View.GONE);
					} else  {
						holder.txtV_personal_payment.setVisibility(View.VISIBLE);
						holder.txtV_personal_payment.setText(tmp);
					}
					
					//保险种类
					tmp = data.getInsu();
					if (Str.isEmpty(tmp)) {
						holder.txtV_insu.setVisibility(View.GONE);
					} else {
						holder.txtV_insu.setVisibility(View.VISIBLE);
						holder.txtV_insu.setText(tmp);
					}

				} catch (Exception e) {
					
				}
			}
			return convertView;
		}

		private class QueryListAdapterHolder {
			/** 时间 */
			TextView txtV_date;
			/** 账户状态 */
			TextView txtV_account_status;
			/** 基数 */
			TextView txtV_base_pay;
			/** 总合计 */
			TextView txtV_total_of_payment;
			/** 公司合计 */
			TextView txtV_company_payment;
			/** 个人合计 */
			TextView txtV_personal_payment;
			/** 保险种类 */
			TextView txtV_insu;
		}
	}

	

}
