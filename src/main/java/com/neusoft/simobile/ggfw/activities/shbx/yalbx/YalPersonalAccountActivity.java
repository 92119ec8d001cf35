/*
 * Shows one year's personal pension account statement and lets the user choose which year to
 * query. onCreate binds the views and sets the picker's start date to today. initData then sends a
 * request for the previous calendar year to "/ie/grzh.do", and the reply reaches setValue through
 * doResponse. setValue fills the screen from the first record, adding pairs of fields into
 * subtotals, a grand total and a total month count. If the reply holds no records, it shows the
 * personal number from the session, the year, and blank fields. Tapping the year field opens a
 * date picker with two of its columns hidden, and choosing a date re-queries with that year.
 */
package com.neusoft.simobile.ggfw.activities.shbx.yalbx;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.activities.ListViewPageActivity;
import com.neusoft.simobile.ggfw.data.common.UserBuss;
import com.neusoft.simobile.ggfw.data.common.UserSession;
import com.neusoft.simobile.ggfw.data.shbx.yalbx.YalPersonalAccountBean;
import com.neusoft.simobile.ggfw.data.shbx.yalbx.YalPersonalAccountParamBean;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import ivy.android.core.context.ContextHelper;
import ivy.android.core.context.data.AppUser;
import ivy.basic.ViException;
import ivy.json.Json;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class YalPersonalAccountActivity extends NmFragmentActivity{
	
	/**
	 * A single request object is used for every query, and only its year is ever changed, by
	 * initData and updateDateDisplay.
	 */
	private YalPersonalAccountParamBean requestParam = new YalPersonalAccountParamBean();
	private List<YalPersonalAccountBean> resultData;
	
	private TextView eTxt_NM_query_input_main;
	/**
	 * A new dialog is created on each tap and stored here, so that
	 * CustomerDatePickerDialog.onDateChanged can retitle the dialog that is currently showing.
	 */
	private CustomerDatePickerDialog mDialog;
	/* 日期选择 */
	private int mYear;
	private int mMonth;
	private int mDay;
	
	private TextView txtGrbh;
	private TextView txtNd;
	private TextView txtLjcce;
	private TextView txtLjjfys;
	private TextView txtGrzhljbx;
	private TextView txtSnljjfys;
	private TextView txtLnzhljbj;
	private TextView txtBjjfys;
	private TextView txtZhbj;
	private TextView txtZhlx;
	private TextView txtBxlx;
	private TextView txtBnjfys;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.shbx_yalbx_grzh);
		eTxt_NM_query_input_main = (TextView) findViewById(R.id.pay_query_input);
		eTxt_NM_query_input_main.setOnClickListener(eTxt_NM_query_input_mainClickListener);
		// Must run before any tap, because the picker opens at mYear/mMonth/mDay; these start at
		// today, while the first query uses the previous year.
		setDateTime();
		
		txtGrbh = (TextView) findViewById(R.id.account_grbh);
		txtNd = (TextView) findViewById(R.id.account_nd);
		txtLjcce = (TextView) findViewById(R.id.account_ljcce);
		txtLjjfys = (TextView) findViewById(R.id.account_ljjfys);
		txtGrzhljbx = (TextView) findViewById(R.id.account_grzhljbx);
		txtSnljjfys = (TextView) findViewById(R.id.account_snljjfys);
		txtLnzhljbj = (TextView) findViewById(R.id.account_lnzhljbj);
		txtBjjfys = (TextView) findViewById(R.id.account_bjjfys);
		txtZhbj = (TextView) findViewById(R.id.account_zhbj);
		txtZhlx = (TextView) findViewById(R.id.account_zhlx);
		txtBxlx = (TextView) findViewById(R.id.account_bxlx);
		txtBnjfys = (TextView) findViewById(R.id.account_bnjfys);
		
		// Called only after every view is bound, because the reply handler writes to all of them.
		initData();
	}

	private void initData() {
		setHeadText("对账单");
		Calendar cd = Calendar.getInstance();
		// The default query year is the current year minus one, formatted with "yyyy".
		cd.add(Calendar.YEAR, -1);
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy");
		String year = sDateFormat.format(cd.getTime());
		requestParam.setYear(year);
		eTxt_NM_query_input_main.setText(year);
		send(requestParam);
	}
	
	/**
	 * 发送个人账户查询请求
	 */
	private void send(YalPersonalAccountParamBean param) {
		String uri="/ie/grzh.do";
		sendJsonRequest(uri, param, YalPersonalAccountParamBean.class);
	}
	
	@Override
	public void doResponse(Object response) {
		super.doResponse(response);
		if(response instanceof YalPersonalAccountParamBean){
			System.out.println(response.toString());
			setValue((YalPersonalAccountParamBean)response);
		}
	}
	
	private void setValue(YalPersonalAccountParamBean param){
		resultData = param.getData();
		// Only the first record in the list is displayed, and any others are ignored.
		if(resultData.size()>0){
			DecimalFormat df = new DecimalFormat("0.00");
			YalPersonalAccountBean data = resultData.get(0);
			txtGrbh.setText(data.getAac001());
			txtNd.setText(data.getAae001());
			
			String aic040,aic041,aic043,aic044,aic079,aic058,aic059,aic072,aic073,aic074,aic075,aic076,aic077;
			if (data.getAic040() == null) {
				aic040 = "0";
			} else {
				aic040 = data.getAic040();
			}
			if (data.getAic041() == null) {
				aic041 = "0";
			} else {
				aic041 = data.getAic041();
			}
			// Missing parts count as zero; for example, aic040 "100.5" with aic041 null gives
			// 100.5 + 0 = 100.5, shown as "100.50".
			Double ljbx = Double.valueOf(aic040)+Double.valueOf(aic041);
			// The sums are computed in double precision, and DecimalFormat rounds them to two places.
			txtGrzhljbx.setText(df.format(ljbx));
			
			txtSnljjfys.setText(data.getAic042()); //上年累计缴费月数

			if (data.getAic043() == null) {
				aic043 = "0";
			} else {
				aic043 = data.getAic043();
			}
			if (data.getAic044() == null) {
				aic044 = "0";
			} else {
				aic044 = data.getAic044();
			}
			Double ljbj = Double.valueOf(aic043)+Double.valueOf(aic044);
			txtLnzhljbj.setText(df.format(ljbj)); 
			txtBjjfys.setText(data.getAic045());
			
			if (data.getAic058() == null) {
				aic058 = "0";
			} else {
				aic058 = data.getAic058();
			}
			if (data.getAic072() == null) {
				aic072 = "0";
			} else {
				aic072 = data.getAic072();
			}
			Double zhbj = Double.valueOf(aic058)+Double.valueOf(aic072);
			txtZhbj.setText(df.format(zhbj)); 
			if (data.getAic059() == null) {
				aic059 = "0";
			} else {
				aic059 = data.getAic059();
			}
			if (data.getAic073() == null) {
				aic073 = "0";
			} else {
				aic073 = data.getAic073();
			}
			if (data.getAic074() == null) {
				aic074 = "0";
			} else {
				aic074 = data.getAic074();
			}
			if (data.getAic075() == null) {
				aic075 = "0";
			} else {
				aic075 = data.getAic075();
			}
			// The interest subtotal adds four fields, each defaulting to "0" when absent.
			Double zhlx = Double.valueOf(aic059)+Double.valueOf(aic073)+Double.valueOf(aic074)+Double.valueOf(aic075);
			txtZhlx.setText(df.format(zhlx)); 
			if (data.getAic076() == null) {
				aic076 = "0";
			} else {
				aic076 = data.getAic076();
			}
			if (data.getAic077() == null) {
				aic077 = "0";
			} else {
				aic077 = data.getAic077();
			}
			Double ljbxlx = Double.valueOf(aic076)+Double.valueOf(aic077);
			txtBxlx.setText(df.format(ljbxlx)); 

			txtBnjfys.setText(data.getAic079());
			
			//累计储存额为以上各项金额之和
			
			Double ljcce = ljbx + ljbj + zhbj + zhlx + ljbxlx;
			// The grand total adds the five subtotals computed above; for example, 100.50 + 20 + 0
			// + 3.25 + 0 = 123.75, shown as "123.75".
			txtLjcce.setText(df.format(ljcce));
			
			//累计缴费月数 = 上年累计缴费月数+补缴缴费月数+本年缴费月数
			DecimalFormat df1 = new DecimalFormat("0");
			String aic042temp;
			if (data.getAic042() == null) {
				aic042temp = "0";
			} else {
				aic042temp = data.getAic042();
			}
			String aic045temp;
			if (data.getAic045() == null) {
				aic045temp = "0";
			} else {
				aic045temp = data.getAic045();
			}
			
			if (data.getAic079() == null) {
				aic079 = "0";
			} else {
				aic079 = data.getAic079();
			}
			// Month counts come from three fields, each defaulting to "0"; for example, "120" +
			// "3" + "12" gives 135.0f.
			Float ljys = Float.valueOf(aic042temp)+Float.valueOf(aic045temp)+Float.valueOf(aic079);

			// The float passes through its string form into a double, so 135.0f becomes "135.0",
			// then 135.0, and is shown as "135".
			txtLjjfys.setText(df1.format(Double.parseDouble(Float.toString(ljys))));
		}else{
			// When no records come back, the user's rid is decoded as a JSON UserSession to find
			// the personal number.
			String usersessionString = ContextHelper.fetchUser(this,AppUser.class).getRid();
			UserSession bean;
			try {
				bean = Json.decode(usersessionString, UserSession.class);
				List<UserBuss> userbussList = bean.getBindUserbussList(); // 业务信息
				List<UserBuss> userbussList1 = new ArrayList<UserBuss>();
				String grbh;
				for (int i = 0; i < userbussList.size(); i++) {
					// Only bindings whose business code is "ie0001" are kept, and the first of
					// them supplies the personal number.
					if (userbussList.get(i).getBussbh().equals("ie0001")) {
						userbussList1.add(userbussList.get(i));
					}
				}
				// If no entry matches, the personal number is left as it is.
				if (!userbussList1.isEmpty()) {
					grbh = userbussList1.get(0).getGrbh();
					txtGrbh.setText(grbh);
				}
			} catch (ViException e) {
				e.printStackTrace();
			}
				
			// The queried year stays visible, and every figure is blanked so that values from a
			// previous year's reply do not remain.
			txtNd.setText(requestParam.getYear());
			txtLjcce.setText("");
			txtLjjfys.setText("");
			txtGrzhljbx.setText("");
			txtSnljjfys.setText("");
			txtLnzhljbj.setText("");
			txtBjjfys.setText("");
			txtZhbj.setText("");
			txtZhlx.setText("");
			txtBxlx.setText("");
			txtBnjfys.setText("");
		}
	}
	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}
	
	@Override
	public void onBackPressed() {
		Intent i = new Intent();
		i.setClass(this, ListViewPageActivity.class);
		// FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing ListViewPageActivity
		// instance; menutype 1 is passed along with the intent.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("menutype", 1);
		startActivity(i);
		finish();
	}
	@Override 
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		 // A fling counts only when it moves more than 100 px horizontally and faster than 150
		 // px/s; a leftward fling goes to the next step, a rightward one to the previous step, and
		 // the method always returns false.
		 if ((e1.getX() - e2.getX() > 100) && Math.abs(velocityX) > 150) {
		 // 左滑到下一个页面
			 this.turnToNextStep();
		 } else if ((e2.getX() - e1.getX() > 100) && Math.abs(velocityX) > 150) {
			 // 右滑
			 this.turnToPreStep();
		 }
		 return false;
	}
		
	private View.OnClickListener eTxt_NM_query_input_mainClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The picker opens at the last chosen date, or at today before any choice has been
			// made.
			mDialog = new CustomerDatePickerDialog(
					YalPersonalAccountActivity.this, mDateSetListener, mYear,
					mMonth, mDay);
			mDialog.show();
			// 只保留年份选择，隐藏月和日
			DatePicker dp=findDatePicker((ViewGroup) mDialog.getWindow().getDecorView());
	        // When a DatePicker is found, the second and third children of its first nested group
	        // are hidden; this relies on that exact view hierarchy.
	        if(dp!=null){
	            ((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
	            ((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0)).getChildAt(1).setVisibility(View.GONE);
	        }
		}
	};
	
	private void setDateTime() {
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR); // 获取当前年份
		mMonth = c.get(Calendar.MONTH);// 获取当前月份
		mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前日期
	}

	/**
	 * Only the year is sent, and the same request object is re-sent with the new year.
	 */
	private void updateDateDisplay() {
		String year = mYear + "";
		eTxt_NM_query_input_main.setText(year);
		requestParam.setYear(year);
		send(requestParam);
	}

	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			// Month and day are kept as well, so that the next dialog reopens on the same date.
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			updateDateDisplay();
		}
	};

	/**
	 * Each time the date changes, the title is replaced with the year followed by "年".
	 */
	class CustomerDatePickerDialog extends DatePickerDialog {
	    public CustomerDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
	        super(context, callBack, year, monthOfYear, dayOfMonth);
	    }
	    @Override
	    public void onDateChanged(DatePicker view, int year, int month, int day) {
	        super.onDateChanged(view, year, month, day);
	        mDialog.setTitle(new StringBuilder().append(year).append("年").toString());
	    }
	}

	/**
	 * Searches depth-first and returns the first DatePicker found, or null when the group is null
	 * or contains none.
	 */
	private DatePicker findDatePicker(ViewGroup group) {  
        if (group != null) {  
            for (int i = 0, j = group.getChildCount(); i < j; i++) {  
                View child = group.getChildAt(i);  
                if (child instanceof DatePicker) {  
                    return (DatePicker) child;  
                } else if (child instanceof ViewGroup) {  
                    DatePicker result = findDatePicker((ViewGroup) child);  
                    if (result != null)  
                         return result;  
                 }  
            }  
        }  
        return null;  
	} 
	
	/**
	 * 友盟统计,在每个Activity的OnResume方法中执行
	 */
	@Override
	public void onResume() {
		// Each analytics agent is paired with the matching onPause call below.
		super.onResume();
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
