/*
 * Shows one year's pension personal-account statement, fetched through the base activity's JSON
 * request with a year parameter. Start-up picks the previous calendar year, sends the request, and
 * the reply reaches setValue through doResponse, which fills thirteen text views from the first
 * returned record. Tapping the year field opens a year-only date picker; confirming a year stores
 * it in the shared requestParam and sends the request again. When the reply list is empty, the
 * personal number comes from the logged-in user's session instead, and only the year is shown.
 */
package com.neusoft.simobile.ggfw.activities.shbx.jgyalbx;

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
import com.neusoft.simobile.ggfw.data.shbx.jgyalbx.JgYalPersonalAccountBean;
import com.neusoft.simobile.ggfw.data.shbx.jgyalbx.JgYalPersonalAccountParamBean;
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

public class JgYalPersonalAccountActivity extends
		NmFragmentActivity {

	/**
	 * One parameter object is reused for every request; setValue's empty branch reads its year
	 * back, so it must hold the year last sent.
	 */
	private JgYalPersonalAccountParamBean requestParam = new JgYalPersonalAccountParamBean();

	private TextView txtGrbh;
	private TextView txtNd;
	private TextView txtGrzhljbx;
	private TextView txtLjjfys;
	private TextView txtLjjfjs;
	private TextView txtLnzhljbj;
	private TextView txtBjjfys;
	private TextView txtBjjfjs;
	private TextView txtZhbj;
	private TextView txtZhlx;
	private TextView txtBxlx;
	private TextView txtBnjfys;
	private TextView txtJsh;

	private TextView eTxt_NM_query_input_main;

	/**
	 * Holds the record list from the latest reply; only element 0 is ever displayed.
	 */
	private List<JgYalPersonalAccountBean> resultData;
	/**
	 * Picker state: setDateTime fills these with today, and onDateSet replaces them with the
	 * user's choice.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;
	private CustomerDatePickerDialog mDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.shbx_jgyalbx_grzh);

		eTxt_NM_query_input_main = (TextView) findViewById(R.id.pay_query_input);
		eTxt_NM_query_input_main
				.setOnClickListener(eTxt_NM_query_input_mainClickListener);

		// Runs before initData so the picker fields hold today's date before any tap on the year
		// field.
		setDateTime();

		txtGrbh = (TextView) findViewById(R.id.account_grbh);
		txtNd = (TextView) findViewById(R.id.account_nd);
		txtGrzhljbx = (TextView) findViewById(R.id.account_grzhljbx);
		txtLjjfys = (TextView) findViewById(R.id.account_ljjfys);
		txtLjjfjs = (TextView) findViewById(R.id.account_ljjfjs);
		txtLnzhljbj = (TextView) findViewById(R.id.account_lnzhljbj);
		txtBjjfys = (TextView) findViewById(R.id.account_bjjfys);
		txtBjjfjs = (TextView) findViewById(R.id.account_bjjfjs);
		txtZhbj = (TextView) findViewById(R.id.account_zhbj);
		txtZhlx = (TextView) findViewById(R.id.account_zhlx);
		txtBxlx = (TextView) findViewById(R.id.account_bxlx);
		txtBnjfys = (TextView) findViewById(R.id.account_bnjfys);
		txtJsh = (TextView) findViewById(R.id.account_jsh);

		initData();
	}

	/**
	 * If the device clock is in year Y, the field and the first request both use Y-1.
	 */
	private void initData() {
		setHeadText("对账单");

		// default query year is the previous year
		Calendar cd = Calendar.getInstance();

		cd.add(Calendar.YEAR, -1);
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy");
		String year = sDateFormat.format(cd.getTime());

		requestParam.setYear(year + "");
		eTxt_NM_query_input_main.setText(year + "");

		// The reply is handled in doResponse, which reacts only to JgYalPersonalAccountParamBean,
		// the class passed along here.
		send(requestParam);
	}

	private void send(JgYalPersonalAccountParamBean param) {
		String uri = "/ig/grzh.do";
		sendJsonRequest(uri, param, JgYalPersonalAccountParamBean.class);

	}

	@Override
	public void doResponse(Object response) {
		super.doResponse(response);
		if (response instanceof JgYalPersonalAccountParamBean) {

			JgYalPersonalAccountParamBean paramBean = (JgYalPersonalAccountParamBean) response;
			setValue(paramBean);
		}

	}

	/**
	 * Assumes getData() returns a list, not null; a non-empty list fills the views from record 0,
	 * an empty one shows the user's own number and the year with blank amounts.
	 */
	private void setValue(JgYalPersonalAccountParamBean paramBean) {

		resultData = paramBean.getData();

		if (resultData.size() > 0) {

			JgYalPersonalAccountBean data = resultData.get(0);

			// 个人编号
			txtGrbh.setText(data.getAac001());
			// 年度
			txtNd.setText(data.getAae001());
			// 个人账户累计缴费
			String aic040;

			// Each amount field is defaulted to "0" when null so it can be summed; a non-numeric
			// string would make Float.valueOf throw NumberFormatException.
			if (data.getAic040() == null) {
				aic040 = "0";
			} else {
				aic040 = data.getAic040();
			}
			String aic041;

			if (data.getAic041() == null) {
				aic041 = "0";
			} else {
				aic041 = data.getAic041();
			}

			// Shown value is the float sum, for example "100" plus null gives 100.0f, displayed as
			// "100.0".
			float ljbx = Float.valueOf(aic040) + Float.valueOf(aic041);
			txtGrzhljbx.setText(Float.toString(ljbx));
			// 累计缴费月数
			txtLjjfys.setText(data.getAic042());
			// 累计缴费基数
			txtLjjfjs.setText(data.getBic400());
			// 养老账户累计本金
			String aic043;

			if (data.getAic043() == null) {
				aic043 = "0";
			} else {
				aic043 = data.getAic043();
			}
			String aic044;

			if (data.getAic044() == null) {
				aic044 = "0";
			} else {
				aic044 = data.getAic044();
			}

			// Same null-as-zero addition, over two other fields, for the accumulated principal.
			float ljbj = Float.valueOf(aic043) + Float.valueOf(aic044);
			txtLnzhljbj.setText(Float.toString(ljbj));
			// 缴费月数
			txtBjjfys.setText(data.getAic045());
			// 本月基数
			txtBjjfjs.setText(data.getBic401());
			// 账户本金
			String aic058;

			if (data.getAic058() == null) {
				aic058 = "0";
			} else {
				aic058 = data.getAic058();
			}
			String aic072;

			if (data.getAic072() == null) {
				aic072 = "0";
			} else {
				aic072 = data.getAic072();
			}

			// Same pattern again: two fields summed for account principal.
			float zhbj = Float.valueOf(aic058) + Float.valueOf(aic072);
			txtZhbj.setText(Float.toString(zhbj));
			// 账户利息
			String aic059;

			if (data.getAic059() == null) {
				aic059 = "0";
			} else {
				aic059 = data.getAic059();
			}
			String aic073;

			if (data.getAic073() == null) {
				aic073 = "0";
			} else {
				aic073 = data.getAic073();
			}
			String aic074;

			if (data.getAic074() == null) {
				aic074 = "0";
			} else {
				aic074 = data.getAic074();
			}
			String aic075;

			if (data.getAic075() == null) {
				aic075 = "0";
			} else {
				aic075 = data.getAic075();
			}

			// Interest is the sum of four fields; a field that is null contributes 0, e.g. 1.5,
			// null, 2, null gives "3.5".
			float zhlx = Float.valueOf(aic059) + Float.valueOf(aic073)
					+ Float.valueOf(aic074) + Float.valueOf(aic075);

			txtZhlx.setText(Float.toString(zhlx));
			// 保险累计利息
			String aic076;

			if (data.getAic076() == null) {
				aic076 = "0";
			} else {
				aic076 = data.getAic076();
			}
			String aic077;

			if (data.getAic077() == null) {
				aic077 = "0";
			} else {
				aic077 = data.getAic077();
			}

			// Two fields summed for accumulated insurance interest.
			float ljbxlx = Float.valueOf(aic076) + Float.valueOf(aic077);
			txtBxlx.setText(Float.toString(ljbxlx));
			// 本年缴费月数
			txtBnjfys.setText(data.getAic079());
			txtJsh.setText(data.getAic080());

		} else {

			// The user's rid string is decoded as JSON into a UserSession to find the bound
			// businesses.
			AppUser user = ContextHelper.fetchUser(this, AppUser.class);
			String usersessionString = user.getRid();
			UserSession userSession;
			String grbh = "";
			try {
				userSession = Json.decode(usersessionString, UserSession.class);
				userSession.getUserinfo();
				// 绑定业务
				List<UserBuss> userbussList = userSession.getBindUserbussList();
				List<UserBuss> userbussList1 = new ArrayList<UserBuss>();
				for (int i = 0; i < userbussList.size(); i++) {
					// Only bound businesses whose code equals "ig0001" are kept; if several match,
					// the first one's personal number is used.
					if (userbussList.get(i).getBussbh().equals("ig0001")) {
						userbussList1.add(userbussList.get(i));
					}
				}
				// When no bound business has code "ig0001", the personal number stays empty.
				if (!userbussList1.isEmpty()) {
					grbh = userbussList1.get(0).getGrbh();
				}

				txtGrbh.setText(grbh);
			} catch (ViException e) {
				e.printStackTrace();
			}
			// 年度
			txtNd.setText(requestParam.getYear());
			// 个人账户累计缴费
			txtGrzhljbx.setText("");
			// 累计缴费月数
			txtLjjfys.setText("");
			// 累计缴费基数
			txtLjjfjs.setText("");
			// 养老账户累计本金
			txtLnzhljbj.setText("");
			// 缴费月数
			txtBjjfys.setText("");

			txtBjjfjs.setText("");
			// 账户本金
			txtZhbj.setText("");
			// 账户利息
			txtZhlx.setText("");
			// 保险累计利息
			txtBxlx.setText("");
			// 本年缴费月数
			txtBnjfys.setText("");
			// 计算号
			txtJsh.setText("");
		}
	}

	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {

		// Returns to the list page instead of the previous screen: CLEAR_TOP removes activities
		// above it, "menutype" 12 is passed along, and this activity finishes.
		Intent i = new Intent();
		i.setClass(this, ListViewPageActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("menutype", 12);
		startActivity(i);
		finish();
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// A swipe counts only when it moves more than 100 pixels horizontally and its horizontal
		// speed is above 150; returning false leaves the event unconsumed.
		if (e1.getX() - e2.getX() > 100 && Math.abs(velocityX) > 150) {
			// from right to left
			turnToNextStep();
		} else if (e2.getX() - e1.getX() > 100 && Math.abs(velocityX) > 150) {
			// from left to right
			turnToPreStep();
		}

		return false;
	}

	private void setDateTime() {
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
	}

	private View.OnClickListener eTxt_NM_query_input_mainClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {

			// Opens one year before mYear; after a pick, mYear holds the chosen year, so a later
			// opening starts one year before the previous choice.
			mDialog = new CustomerDatePickerDialog(
					JgYalPersonalAccountActivity.this, mDateSetListener,
					mYear - 1, mMonth, mDay);
			mDialog.show();

			// hide the month and day spinners so only the year can be picked
			DatePicker dp = findDatePicker((ViewGroup) mDialog.getWindow()
					.getDecorView());

			if (dp != null) {
				((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0))
						.getChildAt(2).setVisibility(View.GONE);
				((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0))
						.getChildAt(1).setVisibility(View.GONE);
			}

		}
	};

	/**
	 * Dialog subclass that keeps the title as just the year followed by "年" while the user
	 * scrolls.
	 */
	class CustomerDatePickerDialog extends DatePickerDialog {
		public CustomerDatePickerDialog(Context context,
				OnDateSetListener callBack, int year, int monthOfYear,
				int dayOfMonth) {
			super(context, callBack, year, monthOfYear, dayOfMonth);
		}

		@Override
		public void onDateChanged(DatePicker view, int year, int month, int day) {
			super.onDateChanged(view, year, month, day);
			// Writes through the outer mDialog field, which refers to this same dialog because the
			// click listener assigns it just before show().
			mDialog.setTitle(new StringBuilder().append(year).append("年")
					.toString());
		}
	}

	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			// Month and day are stored but only the year is used by updateDateDisplay.
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			updateDateDisplay();
		}
	};

	/**
	 * Every confirmed pick re-sends the request, even when the year is unchanged.
	 */
	private void updateDateDisplay() {

		String year;
		year = mYear + "";
		eTxt_NM_query_input_main.setText(year);
		requestParam.setYear(year);
		send(requestParam);
	}

	/**
	 * Depth-first search that returns the first DatePicker found in child order, or null if the
	 * tree holds none or parent is null.
	 */
	private DatePicker findDatePicker(ViewGroup parent) {
		if (parent != null) {
			int index = parent.getChildCount();
			for (int i = 0; i < index; i++) {
				View child = parent.getChildAt(i);
				if (child instanceof DatePicker) {
					return (DatePicker) child;
				} else if (child instanceof ViewGroup) {
					DatePicker result = findDatePicker((ViewGroup) child);
					if (result != null) {
						return result;
					}
				}
			}
		}
		return null;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each analytics call in onResume is paired with its matching onPause call below.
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
