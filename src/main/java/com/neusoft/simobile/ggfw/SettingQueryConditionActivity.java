/*
 * Lets the user choose a time span for a query and hands it back to the calling screen as Intent
 * extras. A four-row list offers three fixed spans and one custom span. A fixed row computes its
 * start by stepping back one, two or three years and finishes with RESULT_OK. The last row opens
 * DateDialog, whose pickers write into sCalendar and eCalendar before taking the same return path.
 * Both paths put "start" and "end" as yyyyMM strings plus a "condition" label. A lazily built
 * result view can also send a JSON request, list the returned records and toggle a progress bar
 * and a header/condition pane.
 */
package com.neusoft.simobile.ggfw;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.si.mobile.busi.data.MedicResultData;
import com.neusoft.si.mobile.busi.data.MedicResultQueryParam;
import com.neusoft.simobile.ggfw.data.common.UserSession;
import com.neusoft.simobile.ggfw.lq.R;

import ivy.android.core.context.ContextHelper;
import ivy.android.core.context.data.AppUser;
import ivy.basic.ViException;
import ivy.json.Json;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;
import si.fenvomex.data.PairsData;

public class SettingQueryConditionActivity extends NmFragmentActivity {

	public static final int RESULTVIEW = 1;
	public static final int TIMEVIEW = 2;
	
	

	/**
	 * Records from the latest response; each call to buildResultListData replaces this list and
	 * the result list's adapter.
	 */
	private List<MedicResultData> resultData;

	/**
	 * Passes the tapped row index, 0 to 3 for the four rows built by buildListData, on to jump.
	 */
	protected AdapterView.OnItemClickListener onclicklist = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
			jump(pos);
		}
	};

	/**
	 * Assigned only in showResultView, so the shared listener below can tell the two buttons apart
	 * by reference.
	 */
	View conditionbtn;
	View conditionbtnback;
	private View.OnClickListener conditionbtnListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v == conditionbtn) {
				showConditionLayout();
			} else if (v == conditionbtnback) {
				hideCondition();
			}
		}

	};
	@Override
	public void startProgress() {
		if (progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
			resultList.setVisibility(View.GONE);
		}
	}

	@Override
	public void hideProgress() {
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
		if (resultList != null) {
			resultList.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void doResponse(Object response) {
		if (response instanceof MedicResultQueryParam) {
			MedicResultQueryParam result = (MedicResultQueryParam) response;
			buildResultListData(result);
		}
	}

	protected View resultView;

	protected ListView resultList;

	protected ListView listv;

	private String requestParam;

	View progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.medicquery_view);
		fetchChildView(R.id.medic_query_child);
		listv = (ListView) findViewById(R.id.listView1);
		listv.setOnItemClickListener(onclicklist);
		setHeadText("自定义查询");
		fillValue();
		buildListData();
		sCalendar = Calendar.getInstance();
		eCalendar = Calendar.getInstance();
	}


	/**
	 * Decodes the user's rid as a JSON UserSession and shows its bound user name; on a decode
	 * failure the trace is printed and the name view keeps its layout text.
	 */
	protected void fillValue(){
		AppUser user = ContextHelper.fetchUser(SettingQueryConditionActivity.this, AppUser.class);
		String sessionString = user.getRid();
		UserSession userSession;
		try {
			userSession = Json.decode(sessionString, UserSession.class);
			TextView usernametv = (TextView)findViewById(R.id.username);
			usernametv.setText(userSession.getBindUserName());
		} catch (ViException e) {
			e.printStackTrace();
		}		
	}
	
	
	/**
	 * Swaps the header for the condition pane; resultView must already have been built by
	 * showResultView.
	 */
	protected void showConditionLayout() {
		resultView.findViewById(R.id.layoutHeader).setVisibility(View.GONE);
		resultView.findViewById(R.id.layoutCondition).setVisibility(
				View.VISIBLE);
	}

	protected void hideCondition() {
		resultView.findViewById(R.id.layoutHeader).setVisibility(View.VISIBLE);
		resultView.findViewById(R.id.layoutCondition).setVisibility(View.GONE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * Finishing right after setResult delivers the intent to the screen that started this one.
	 */
	private void returnToQueryPage(Intent data) {
		setResult(RESULT_OK, data);
		finish();
	}

	/**
	 * The end is always the current month and the start is the month of startCalendar, both as
	 * yyyyMM. For example, a start one year back gives the same month with the year one lower.
	 */
	private Intent setCondition(Calendar startCalendar) {
		Intent data = new Intent();
		Calendar cd = Calendar.getInstance();
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMM");
		String eDate = sDateFormat.format(cd.getTime());
		String sDate = sDateFormat.format(startCalendar.getTime());
		data.putExtra("start", sDate);
		data.putExtra("end", eDate);
		return data;
	}

	/**
	 * Only the length matters here: index 3, the last one, marks the custom-interval row, the
	 * fourth entry in buildListData.
	 */
	private static final int[] CONDITIONS = new int[4];
	static {
		CONDITIONS[0] = 0;
		CONDITIONS[1] = 1;
		CONDITIONS[2] = 2;
		CONDITIONS[3] = 3;
	}

	/**
	 * Position 3 opens the date dialog and returns nothing yet. Positions 0 to 2 move the start
	 * back 1, 2 or 3 years and send months 12, 24 or 36, matching the list values. Any other
	 * position would skip every case and return today's month with an empty condition and months
	 * -1.
	 */
	protected void jump(int pos) {
		if (CONDITIONS.length - 1 == pos) {
			SettingQueryConditionActivity.DateDialog dialog = new SettingQueryConditionActivity.DateDialog(
					SettingQueryConditionActivity.this, R.style.dialog);
			dialog.show();
		} else {
			Calendar cd = Calendar.getInstance();
			String condition = "";
			int months = -1;
			switch (pos) {
			case 0:
				cd = Calendar.getInstance();
				cd.add(Calendar.YEAR, -1);
				condition = "最近一年情况";
				months = 12;
				break;
			case 1:
				cd = Calendar.getInstance();
				cd.add(Calendar.YEAR, -2);
				condition = "最近两年情况";
				months = 24;
				break;
			case 2:
				cd = Calendar.getInstance();
				cd.add(Calendar.YEAR, -3);
				condition = "最近三年情况";
				months = 36;
				break;
			}

			Intent data = setCondition(cd);
			data.putExtra("condition", condition);
			data.putExtra("months", months);
			returnToQueryPage(data);
		}
	}

	protected void buildResultListData(MedicResultQueryParam param) {
		// A null resultList means the result view was never built, so the response is dropped.
		if (resultList != null) {
			resultData = param.getData();
			MedicQueryListAdapter adapter = new MedicQueryListAdapter();
			adapter.setList(resultData);
			resultList.setAdapter(adapter);
		}
	}

	public void sendRequest(String param) {
		// The request URI comes from a string resource; MedicResultQueryParam is the type that
		// doResponse accepts.
		String uri = getString(R.string.do_insu_medic_query);
		sendJsonRequest(uri, param, MedicResultQueryParam.class);
	}

	public void switchView(int tag) {

	}

	protected void showResultView() {
		// The result view is built only on the first call. Later calls just show it again and
		// resend requestParam.
		cchild.setVisibility(View.GONE);
		if (resultView == null) {
			buildChildView(R.layout.medic_query_result_view);
			resultView = cview.findViewById(R.id.medic_query_result_child);
			resultList = (ListView) resultView.findViewById(R.id.listView2);
			conditionbtn = resultView.findViewById(R.id.button1);
			conditionbtn.setOnClickListener(conditionbtnListener);

			conditionbtnback = resultView.findViewById(R.id.condition_back);
			conditionbtnback.setOnClickListener(conditionbtnListener);
			progressBar = resultView.findViewById(R.id.progressBar1);
		}
		resultView.setVisibility(View.VISIBLE);
		sendRequest(requestParam);
	}

	protected void buildListData() {
		// Each pair holds a label and a month count; "0" marks the custom row that jump sends to
		// the dialog.
		final List<PairsData> listdata = new ArrayList<PairsData>() {
			private static final long serialVersionUID = 1L;
			{
				add(new PairsData("最近一年情况", "12"));
				add(new PairsData("最近两年情况", "24"));
				add(new PairsData("最近三年情况", "36"));
				add(new PairsData("自定义时间区间查看", "0"));
			}

		};

		if (listv != null) {
			SettingQueryConditionActivity.MedicListAdapter adapter = new SettingQueryConditionActivity.MedicListAdapter();
			adapter.setList(listdata);
			listv.setAdapter(adapter);
		}
	}

	/**
	 * Dialog with separate start and end pickers. Its listeners write into the activity's
	 * sCalendar and eCalendar, which the OK handler formats.
	 */
	public class DateDialog extends AlertDialog {
		/**
		 * 查询条件弹出框：选择查询开始日期和结束日期。
		 */

		private Button btn_query_condition_ok;

		private DatePicker startPicker;
		private DatePicker endPicker;

		private int year_start;
		private int month_start;
		private int day_start;
		private int year_end;
		private int month_end;
		private int day_end;

		public DateDialog(Context context, int theme) {
			super(context, theme);
		}

		public DateDialog(Context context) {
			super(context);
		}

		protected void onCreate(Bundle savedInstanceState) {
			// Both pickers start at today. A picker the user never moves leaves its calendar as it
			// was when the activity created it.
			super.onCreate(savedInstanceState);
			setContentView(R.layout.nm_query_condition_dialog);
			// init date picker

			startPicker = (DatePicker) findViewById(R.id.dPicker_start);
			endPicker = (DatePicker) findViewById(R.id.dPicker_end);
			btn_query_condition_ok = (Button) findViewById(R.id.btn_query_condition_ok);
			btn_query_condition_ok
					.setOnTouchListener(btn_query_condition_okClickListener);

			// today

			year_start = year_end = Calendar.getInstance().get(Calendar.YEAR);
			month_start = month_end = Calendar.getInstance().get(
					Calendar.MONTH);
			day_start = day_end = Calendar.getInstance().get(
					Calendar.DAY_OF_MONTH);
			startPicker.init(year_start, month_start, day_start,
					startPickerChangedListener);
			endPicker.init(year_start, month_start, day_start,
					endPickerChangedListener);
		}

		DatePicker.OnDateChangedListener startPickerChangedListener = new DatePicker.OnDateChangedListener() {

			@Override
			public void onDateChanged(DatePicker view, int year,
					int monthOfYear, int dayOfMonth) {
				year_start = year;
				month_start = monthOfYear;
				day_start = dayOfMonth;
				sCalendar.set(year, monthOfYear, dayOfMonth);
			}

		};

		DatePicker.OnDateChangedListener endPickerChangedListener = new DatePicker.OnDateChangedListener() {

			@Override
			public void onDateChanged(DatePicker view, int year,
					int monthOfYear, int dayOfMonth) {
				year_end = year;
				month_end = monthOfYear;
				day_end = dayOfMonth;
				eCalendar.set(year, monthOfYear, dayOfMonth);
			}

		};

		private View.OnTouchListener btn_query_condition_okClickListener = new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Intent data = new Intent();

				String start = String.valueOf(year_start)
						+ String.valueOf(month_start)
						+ String.valueOf(day_start);
				String end = String.valueOf(year_end)
						+ String.valueOf(month_end) + String.valueOf(day_end);

				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
				String start1 = sdf.format(sCalendar.getTime());
				String end1 = sdf.format(eCalendar.getTime());

				data.putExtra("start", start1);
				data.putExtra("end", end1);
				data.putExtra("pos", CONDITIONS.length - 1);
				// 自定义
				data.putExtra("condition", start1 + " 至 " + end1);
				returnToQueryPage(data);
				DateDialog.this.dismiss();
				return false;
			}

		};
	}

	public class MedicListAdapter extends DefaultListAdapter<PairsData> {

		private int[] iconarray = { R.drawable.query_icon_01,
				R.drawable.query_icon_02, R.drawable.query_icon_03,

				R.drawable.query_icon_04

		};

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			if (convertView == null) {
				if (inf == null) {
					inf = getLayoutInflater();
				}
				convertView = inf.inflate(R.layout.medic_query_list_item,
						parent, false);
			}
			// A position past the end of the list returns the view without filling it.
			if ((list != null) && (list.size() > position)) {

				TextView tv = (TextView) convertView
						.findViewById(R.id.textView1);
				if (tv != null) {
					tv.setText((list.get(position)).getLabel());
				}

				ImageView image = (ImageView) convertView
						.findViewById(R.id.imageView1);
				if (image != null) {
					image.setImageResource(iconarray[(position) % 7]);
				}

			}
			return convertView;
		}
	}

	public class MedicQueryListAdapter extends
			DefaultListAdapter<MedicResultData> {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			if (convertView == null) {
				if (inf == null) {
					inf = getLayoutInflater();
				}
				convertView = inf.inflate(R.layout.medic_query_result_list_item,
						parent, false);

			}

			TextView tvOrder = (TextView) convertView.findViewById(R.id.textViewOrder);
			
			MedicResultData data = list.get(position);

			// 日期
			TextView tv = (TextView) convertView.findViewById(R.id.textViewDate);
			tv.setText(data.time);
			
			// 金额
			TextView tv1 = (TextView) convertView.findViewById(R.id.textViewSum);
			tv1.setText(data.money);
			
			// 余额
			TextView tv2 = (TextView) convertView.findViewById(R.id.textViewBalance);
			tv2.setText(data.balance);
			
			// 取类型数据
			if( data.type == MedicResultData.MedicResultType.Out ) {
				TextView tv3 = (TextView)convertView.findViewById(R.id.textViewType);
				tv3.setText(getString(R.string.medic_query_result_item_type_out));
				tv3.setCompoundDrawablesWithIntrinsicBounds(R.drawable.medic_query_list_icon_out, 0, 0, 0 );
			} else if(data.type == MedicResultData.MedicResultType.In) {
				TextView tv3 = (TextView)convertView.findViewById(R.id.textViewType);
				tv3.setText(getString(R.string.medic_query_result_item_type_in));
				tv3.setCompoundDrawablesWithIntrinsicBounds(R.drawable.medic_query_list_icon_in, 0, 0, 0 );
			}
			
			
			if(tvOrder != null){
				// Numbers rows from 1, so position 0 shows "1".
				tvOrder.setText(String.valueOf(position+1));
			}

			return convertView;
		}
	}

	/**
	 * Shared between the activity and DateDialog: created in onCreate, changed by the picker
	 * listeners and read by the OK handler.
	 */
	private Calendar eCalendar, sCalendar;
}
