/*
 * Lists KC43 records under a payment-detail heading and lets the user narrow them by date range.
 * onCreate sends a freshly built KC43DetailParam at once, then seeds the start and end date fields
 * with today's date. The condition text opens SettingQueryConditionActivity with request code 100.
 * Its returned start and end strings drive a new request through showResultView and sendRequest to
 * the queryKc43 endpoint. A KC43DetailParam reply goes to buildResultListData, which binds its
 * records to MedicQueryListAdapter with alternating row colours and five visible cells.
 */
package com.neusoft.simobile.ggfw.activities.medic;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.HomePageActivity;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.SettingQueryConditionActivity;
import com.neusoft.simobile.ggfw.data.medic.KC43;
import com.neusoft.simobile.ggfw.data.medic.KC43DetailParam;
import com.neusoft.simobile.ggfw.lq.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import si.fenvomex.adapter.DefaultListAdapter;

public class NmKc43DetailsActivity extends NmFragmentActivity {

	/**
	 * These are dialog ids for showDialog. They form a separate number space from the request code
	 * 100 used with startActivityForResult, so the shared value 100 does not collide.
	 */
	private static final int DATA_PICKER_START = 100;	
	private static final int DATA_PICKER_END = 200;
	public static final int TIMEVIEW = 2;
	public static final int RESULTVIEW = 1;
	protected ListView listv;	
	protected View resultView;
	private List<KC43> resultData;
	ProgressDialog progressBar;
	View conditionbtn;
	View conditionbtnback;
	protected ListView resultList;
	private TextView eTxt_NM_query_input_main;
	private ImageButton iBtn_nm_query_home;
	private TextView txtV_title;
	/**
	 * Date parts are kept in Calendar form, where months run 0 to 11, so query_OnClickListener
	 * adds one when formatting.
	 */
	private int year_start, year_end, month_start, month_end, day_start, day_end;
	private DatePicker date_picker_start;
	private DatePicker date_picker_end;

	private View.OnClickListener eTxt_NM_query_input_mainClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			turnTo(SettingQueryConditionActivity.class);

		}
	};

	@Override
	public void startProgress() {
		// The dialog is created on first use, so startProgress works whenever it is first called;
		// hideProgress checks for null because it can run before any show.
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
		if (progressBar != null) {
			progressBar.dismiss();
		}
	}

	/**
	 * Only a KC43DetailParam reply fills the list; any other response is ignored.
	 */
	public void doResponse(Object response) {
		if (response instanceof KC43DetailParam) {
			buildResultListData((KC43DetailParam) response);
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.nm_kc43_query_page);
		fetchChildView(R.id.layout_NM_QUERY_page);
		resultList = (ListView) findViewById(R.id.listView_nm_kc43_query_page);
		eTxt_NM_query_input_main = (TextView) findViewById(R.id.eTxt_NM_query_input_main);
		eTxt_NM_query_input_main.setOnClickListener(eTxt_NM_query_input_mainClickListener);

		setHeadText("缴费明细");
		// This request goes out before the date fields below are set, so it carries whatever a
		// fresh KC43DetailParam holds rather than those dates.
		KC43DetailParam requestParam = new KC43DetailParam();
		showResultView(requestParam);
		// Each line calls Calendar.getInstance separately, taking the year, the zero-based month
		// and the day of the current moment for both ends of the range.
		year_start = year_end = Calendar.getInstance().get(Calendar.YEAR);
		month_start = month_end = Calendar.getInstance().get(Calendar.MONTH);
		day_start = day_end = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}

	View.OnClickListener query_OnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			KC43DetailParam requestParam = new KC43DetailParam();
			// Parts are joined as a zero-padded yyyyMMdd string; the month is the zero-based
			// Calendar value, so one is added.
			requestParam.setStarttime(String.format(Locale.US, "%04d%02d%02d", year_start, month_start + 1, day_start));
			requestParam.setEndtime(String.format(Locale.US, "%04d%02d%02d", year_end, month_end + 1, day_end));
			showResultView(requestParam);
		}
	};

	/**
	 * The range ends today, formatted as yyyyMMdd. The start is cdS formatted as yyyyMM with "00"
	 * appended in place of a day, so both strings are eight characters.
	 */
	private void setCondition(Calendar cdS) {

		String sDate;
		KC43DetailParam requestParam = new KC43DetailParam();
		Calendar cd = Calendar.getInstance();
		// These formatters use the default locale, unlike the Locale.US formatting in
		// query_OnClickListener.
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMdd");
		String date = sDateFormat.format(cd.getTime());
		requestParam.setEndtime(date);
		SimpleDateFormat sDateFormat1 = new SimpleDateFormat("yyyyMM");
		sDate = sDateFormat1.format(cdS.getTime());
		requestParam.setStarttime(sDate + "00");
		showResultView(requestParam);
	}

	View.OnClickListener start_onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			showDialog(DATA_PICKER_START);
		}
	};
	
	View.OnClickListener end_onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			showDialog(DATA_PICKER_END);
		}
	};


	@SuppressWarnings("deprecation")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a non-null result for request code 100, the code turnTo uses, triggers a query; the
		// start and end strings are passed through exactly as returned.
		if (100 == requestCode) {
			if (data != null) {
				KC43DetailParam requestParam = new KC43DetailParam();
				String s = data.getStringExtra("start");
				String e = data.getStringExtra("end");
				requestParam.setStarttime(s);
				requestParam.setEndtime(e);
				String condition = data.getStringExtra("condition");
				eTxt_NM_query_input_main.setText(condition);
				showResultView(requestParam);
			}
		}
	}

	private void turnTo(Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(NmKc43DetailsActivity.this, cls);
		startActivityForResult(intent, 100);
	}

	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// CLEAR_TOP brings an existing HomePageActivity forward by removing the activities above
		// it, and finish then closes this screen.
		Intent i = new Intent();
		i.setClass(this, HomePageActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		return null;
	}
	
	/**
	 * 创建结果列表，并显示
	 * 
	 * @param param
	 */
	protected void buildResultListData(
			KC43DetailParam param) {
		// If resultList is null the reply is dropped; otherwise each reply replaces resultData and
		// gets a fresh adapter.
		if (resultList != null) {
			resultData = param.getData();
			MedicQueryListAdapter adapter = new MedicQueryListAdapter();
			adapter.setList(resultData);
			resultList.setAdapter(adapter);
		}
	}

	public void sendRequest(KC43DetailParam request) {
		String uri = "/busi/kc/queryKc43.do";
		sendJsonRequest(uri, request, KC43DetailParam.class);
	}

	public class MedicQueryListAdapter extends DefaultListAdapter<KC43> {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			 // A recycled row skips inflation, and the inflater is fetched once into the base
			 // adapter's inf field.
			 if (convertView == null) {
				  if (inf == null) {
				   inf = getLayoutInflater();
				  }
				  convertView = inf.inflate(
					R.layout.nm_kc43_query_page_list_item, parent, false);
			 }
			 // Positions 0, 2 and so on get lightskyblue, and positions 1, 3 and so on get
			 // whitesmoke. Both branches run, so a recycled row never keeps the other colour.
			 if (position % 2 == 0) {
				  convertView.setBackgroundColor(getResources().getColor(
					R.color.lightskyblue));
			 } else {
				  convertView.setBackgroundColor(getResources().getColor(
					R.color.whitesmoke));
			 }
			 TextView tv0 = (TextView) convertView.findViewById(R.id.nm_query_list_item_0);
			 TextView tv1 = (TextView) convertView.findViewById(R.id.nm_query_list_item_1);
			 TextView tv2 = (TextView) convertView.findViewById(R.id.nm_query_list_item_2);
			 TextView tv3 = (TextView) convertView.findViewById(R.id.nm_query_list_item_3);
			 TextView tv4 = (TextView) convertView.findViewById(R.id.nm_query_list_item_4);
			 TextView tv5 = (TextView) convertView.findViewById(R.id.nm_query_list_item_5);
			 // The sixth cell is hidden but still receives the record's aac001 below, so only the
			 // first five fields are visible.
			 tv5.setVisibility(View.GONE);
			 // An exception while reading the record is swallowed, and the row is returned as it
			 // stands.
			 try {
				  KC43 entity = list.get(position);
				  tv0.setText(entity.getAae003());
				  tv1.setText(entity.getAae018());
				  tv2.setText(entity.getAae020());
				  tv3.setText(entity.getAae021());
				  tv4.setText(entity.getAae022());
				  tv5.setText(entity.getAac001());
			 } catch (Exception e) {
			 }
			 return convertView;
		}
	}

	/**
	 * Every query path in this screen funnels through here to the single KC43 endpoint.
	 */
	protected void showResultView(KC43DetailParam requestParam) {
		sendRequest(requestParam);
	}

}
