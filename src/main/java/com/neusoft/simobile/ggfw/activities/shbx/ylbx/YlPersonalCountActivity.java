/*
 * Shows one insured person's medical account figures for a single year. onCreate binds the fields,
 * and initData requests the current year from /k/grzh.do. doResponse passes the returned
 * K_KC02DTOParam to setValue, which fills five fields from the first record. Tapping the year
 * field opens a date dialog; its set listener stores the chosen date in mYear, mMonth and mDay,
 * and updateDateDisplay writes the year into both the field and requestParam and then sends the
 * same request again. Every send sets the year on requestParam first, so it holds the year last
 * asked for.
 */
package com.neusoft.simobile.ggfw.activities.shbx.ylbx;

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
import com.neusoft.simobile.ggfw.data.shbx.ylbx.K_KC02DTO;
import com.neusoft.simobile.ggfw.data.shbx.ylbx.K_KC02DTOParam;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import ivy.android.core.context.ContextHelper;
import ivy.android.core.context.data.AppUser;
import ivy.basic.ViException;
import ivy.json.Json;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 医疗保险
 */
public class YlPersonalCountActivity extends NmFragmentActivity {

	/**
	 * Shared by every request of this screen; only its year is ever changed.
	 */
	private K_KC02DTOParam requestParam = new K_KC02DTOParam();

	/**
	 * Assigned before show(), so onDateChanged retitles the dialog that is currently open.
	 */
	private CustomerDatePickerDialog mDialog;

	private TextView eTxt_NM_query_input_main;

	/**
	 * mYear, mMonth and mDay start as today's date from setDateTime, then hold the last date
	 * chosen in the dialog; the next dialog opens from them.
	 */
	private int mYear;

	private int mMonth;

	private int mDay;

	private TextView TxGrbh;
	private TextView TxNd;
	private TextView TxZhye;
	private TextView TxJzjb;
	private TextView Txljhrjb;
	private TextView Txljzcjb;

	/**
	 * Data list of the last response; only its first element is displayed.
	 */
	private List<K_KC02DTO> resultData;

	private View.OnClickListener eTxt_NM_query_input_mainClickListener = new View.OnClickListener() {// 点击
		@Override
		public void onClick(View v) {
			// The dialog opens one year before mYear. With mYear at year Y it starts on Y-1, so
			// the first open offers the year before the current one, and after picking year P the
			// next open starts on P-1.
			mDialog = new CustomerDatePickerDialog(YlPersonalCountActivity.this, mDateSetListener, mYear - 1, mMonth, mDay);
			mDialog.show();
			// The picker is looked up inside the dialog's decor view; if none is found, the picker
			// is left as it is.
			DatePicker dp = findDatePicker((ViewGroup) mDialog.getWindow().getDecorView());
			// Hides the third and then the second child of the picker's first nested group, which
			// relies on the picker's internal child order.
			if (dp != null) {
				((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
				((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0)).getChildAt(1).setVisibility(View.GONE);
			}
		}
	};

	/**
	 * 时间选择器
	 * 
	 */
	class CustomerDatePickerDialog extends DatePickerDialog {

		public CustomerDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
			super(context, callBack, year, monthOfYear, dayOfMonth);
		}

		@Override
		public void onDateChanged(DatePicker view, int year, int month, int day) {
			super.onDateChanged(view, year, month, day);
			// The title shows only the selected year followed by 年, whatever month and day are
			// selected.
			mDialog.setTitle(new StringBuilder().append(year).append("年").toString());
		}
	}

	/**
	 * 时间改变监听器
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			// The chosen date replaces the stored one, so the next dialog opens relative to it.
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			updateDateDisplay();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.ylzh_of_medic);
		eTxt_NM_query_input_main = (TextView) findViewById(R.id.pay_query_input);
		eTxt_NM_query_input_main.setOnClickListener(eTxt_NM_query_input_mainClickListener);

		// Seeds mYear, mMonth and mDay from today before any tap can open the dialog.
		setDateTime();
		TxNd = (TextView) findViewById(R.id.count_nd);
		TxZhye = (TextView) findViewById(R.id.count_zhye);
		TxJzjb = (TextView) findViewById(R.id.count_jzjb);
		Txljhrjb = (TextView) findViewById(R.id.count_ljhrjb);
		Txljzcjb = (TextView) findViewById(R.id.count_ljzcjb);
		initData();
	}

	private void initData() {
		this.setHeadText("医疗账户");
		Calendar cd = Calendar.getInstance();
		// Only the four-digit year is sent and shown.
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy");
		String year = sDateFormat.format(cd.getTime());
		requestParam.setYear(year);
		eTxt_NM_query_input_main.setText(year);
		send(requestParam);
	}

	private void send(K_KC02DTOParam p) {
		String uri = "/k/grzh.do";
		sendJsonRequest(uri, p, K_KC02DTOParam.class);

	}

	@Override
	public void doResponse(Object response) {
		super.doResponse(response);
		// Responses of other types get only the superclass handling.
		if (response instanceof K_KC02DTOParam) {
			System.out.println(response.toString());
			setValue((K_KC02DTOParam) response);
		}
	}

	private void setValue(K_KC02DTOParam p) {
		resultData = p.getData();
		// An empty result still shows the requested year, so the year field is never left blank,
		// and clears the amounts so that an earlier year's values do not stay on screen.
		if(resultData.size()>0){
			// Only the first record is shown; any further records in the list are not displayed.
			K_KC02DTO data = resultData.get(0);

			TxNd.setText(data.getAae001());
			TxZhye.setText(data.getBkc010());
			TxJzjb.setText(data.getBkc020());
			Txljhrjb.setText(data.getBkc030());
			Txljzcjb.setText(data.getBkc033());
		} else {
			// A ViException while decoding the user's session is printed and does not stop the
			// fields below from being reset.
			AppUser user = ContextHelper.fetchUser(this,
					AppUser.class);
			String usersessionString = user.getRid();

			UserSession userSession;
			try {
				userSession = Json.decode(usersessionString, UserSession.class);
				userSession.getUserinfo();
				List<UserBuss> userbussList = userSession.getBindUserbussList();
				List<UserBuss> userbussList1 = new ArrayList<UserBuss>();
				for (int i = 0; i < userbussList.size(); i++) {
					if (userbussList.get(i).getBussbh().equals("k0001")) {
						userbussList1.add(userbussList.get(i));
					}
				}
				
			} catch (ViException e) {
				e.printStackTrace();
			}
			TxNd.setText(requestParam.getYear());
			TxZhye.setText("");
			TxJzjb.setText("");
			Txljhrjb.setText("");
			Txljzcjb.setText("");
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
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("menutype", 2);
		startActivity(i);
		this.finish();
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// A horizontal fling of more than 100 pixels at a speed above 150 goes to the next step
		// when leftward and the previous step when rightward. For example, a move from x 300 to x
		// 150 at speed 200 goes next. Returning false leaves the event unconsumed.
		if (e1.getX() - e2.getX() > 100 && Math.abs(velocityX) > 150) {// 向左侧滑动
			turnToNextStep();
		} else if (e2.getX() - e1.getX() > 100 && Math.abs(velocityX) > 150) {// 向右侧滑动
			turnToPreStep();
		}
		return false;
	}

	private void setDateTime() {
		Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Called only from the date set listener; it resends with the new year, and the response then
	 * replaces the displayed figures.
	 */
	private void updateDateDisplay() {
		String year = mYear + "";
		eTxt_NM_query_input_main.setText(year);
		requestParam.setYear(year);
		send(requestParam);
	}

	private DatePicker findDatePicker(ViewGroup group) {
		if (group != null) {
			// Depth-first: the first DatePicker met in child order is returned. The result is null
			// when group is null or holds no picker.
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

	@Override
	public void onResume() {
		super.onResume();
		// Both analytics services are told of each resume, paired with the calls in onPause.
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
