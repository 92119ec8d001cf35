/*
 * Shows Dacx records in a ListView and lets the user pick a time range that is sent to the server
 * as a DacxParam query. At creation it fills the list with locally built rows and shows them
 * without any request. Tapping the condition text opens SettingQueryConditionActivity for a
 * result. onActivityResult reads that screen's start, end and condition extras and sends the query
 * through showResultView and sendRequest. doResponse, the override that receives responses,
 * rebuilds the adapter only when the response is a DacxParam.
 */
package com.neusoft.simobile.ggfw.activities.ldjy.qzzp;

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

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.SettingQueryConditionActivity;
import com.neusoft.simobile.ggfw.data.ldjy.qzzp.Dacx;
import com.neusoft.simobile.ggfw.data.ldjy.qzzp.DacxParam;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import si.fenvomex.adapter.DefaultListAdapter;

public class DacxActivity extends NmFragmentActivity {

	protected ListView listv;

	protected ListView dacxtlist;
	private TextView eTxt_NM_query_input_main;
	private TextView txtV_title;
	ProgressDialog progressBar;

	public static final int RESULTVIEW = 1;
	public static final int TIMEVIEW = 2;

	protected View resultView;

	private List<Dacx> resultData;
	List<Dacx> list = new ArrayList<Dacx>();
	private DatePicker date_picker_start;
	private DatePicker date_picker_end;
	private int year_start;
	private int month_start;
	private int day_start;
	private int year_end;
	private int month_end;
	private int day_end;
	View conditionbtn;
	View conditionbtnback;
	private ImageButton iBtn_nm_query_home;

	private static final int DATA_PICKER_START = 100;
	private static final int DATA_PICKER_END = 200;

	/**
	 * 请求接口后,展示请稍等界面
	 */
	@Override
	public void startProgress() {
		// The dialog is built on the first call only and reused after that;
		// setCanceledOnTouchOutside(false) stops a tap outside it from closing it.
		if (progressBar == null) {
			progressBar = new ProgressDialog(this);
			progressBar.setTitle("请稍等片刻。。。");
			progressBar.setMessage("正在获取数据。。。");
			progressBar.setCanceledOnTouchOutside(false);
		}
		progressBar.show();
	}

	/**
	 * 接口响应后，隐藏请稍等界面
	 */
	@Override
	public void hideProgress() {
		// hideProgress can run before startProgress ever built the dialog, so the null check is
		// needed.
		if (progressBar != null) {
			progressBar.dismiss();
		}
	}

	/**
	 * 响应参数
	 */
	@Override
	public void doResponse(Object response) {
		// Responses of any other type are ignored, and the list keeps its current rows.
		if (response instanceof DacxParam) {
			buildResultListData((DacxParam) response);
		}
	}

	/**
	 * 初始化数据
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The layout has to be built before the lookups below; if R.id.dacxlist were missing,
		// dacxtlist would be null and buildResultListData would show nothing.
		buildChildView(R.layout.dacx_list);

		// 创建视图
		fetchChildView(R.id.layout_NM_QUERY_page);

		dacxtlist = (ListView) this.findViewById(R.id.dacxlist);

		eTxt_NM_query_input_main = (TextView) this
				.findViewById(R.id.eTxt_NM_query_input_main);
		eTxt_NM_query_input_main
				.setOnClickListener(eTxt_NM_query_input_mainClickListener);
		setHeadText("档案查询");
		DacxParam requestParam = new DacxParam();
		// setTestData appends to the list field without clearing it, so calling it again would
		// double the rows.
		setTestData();
		requestParam.setData(list);
		// The local rows are shown right away, without a network request or progress dialog.
		buildResultListData(requestParam);

		// 初始化日历
		year_end = year_start = Calendar.getInstance().get(Calendar.YEAR);
		month_end = month_start = Calendar.getInstance().get(Calendar.MONTH);
		day_end = day_start = Calendar.getInstance().get(Calendar.DATE);
	}

	/**
	 * Appends ten rows with the same fixed values, except that both date fields have the loop
	 * index 0 to 9 appended to a fixed prefix.
	 */
	public void setTestData() {
		for (int i = 0; i < 10; i++) {
			Dacx dacx = new Dacx();
			dacx.setXm("张三");
			dacx.setSfzhm("111111111111111111111111");
			dacx.setDazt("转出");
			dacx.setCdsj("2014-12-1" + i);
			dacx.setZcsj("2014-12-1" + i);
			dacx.setDaqx("你猜");
			list.add(dacx);
		}
	}

	View.OnClickListener query_OnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			// For example, month 0 and day 5 produce the parts "01" and "05" in the formatted
			// string.
			DacxParam requestParam = new DacxParam();
			// Parts are joined as a zero-padded yyyyMMdd string; the month is the zero-based
			// Calendar value, so one is added.
			requestParam.setStarttime(String.format(Locale.US, "%04d%02d%02d",
					year_start, month_start + 1, day_start));
			requestParam.setEndtime(String.format(Locale.US, "%04d%02d%02d",
					year_end, month_end + 1, day_end));
			showResultView(requestParam);

		}
	};

	/**
	 * 设置参数
	 * 
	 * @param cdS 起始月份
	 */
	private void setCondition(Calendar cdS) {
		// The end is today as yyyyMMdd, and the start is the month of cdS as yyyyMM followed by
		// "00" in the day position. Both use the device's default locale.
		DacxParam requestParam = new DacxParam();
		Calendar cd = Calendar.getInstance();
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMdd");
		String date = sDateFormat.format(cd.getTime());

		requestParam.setEndtime(date);

		SimpleDateFormat sDateFormat1 = new SimpleDateFormat("yyyyMM");
		String sDate = sDateFormat1.format(cdS.getTime());

		requestParam.setStarttime(sDate + "00");

		showResultView(requestParam);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only requests started by turnTo carry this code. resultCode is not checked, so any
		// non-null Intent returned for this code sends a query.
		if (DATA_PICKER_START == requestCode && data != null) {
			DacxParam requestParam = new DacxParam();
			// Both strings are passed on as they are; a missing extra gives null.
			String s = data.getStringExtra("start");
			String e = data.getStringExtra("end");
			requestParam.setStarttime(s);
			requestParam.setEndtime(e);
			String condition = data.getStringExtra("condition");
			// The chosen condition's text is shown in the field the user tapped to open the
			// picker.
			eTxt_NM_query_input_main.setText(condition);
			showResultView(requestParam);

		}
	}

	private View.OnClickListener eTxt_NM_query_input_mainClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			turnTo(SettingQueryConditionActivity.class);

		}
	};

	/**
	 * The fixed request code DATA_PICKER_START ties the returned result to the branch in
	 * onActivityResult.
	 */
	private void turnTo(Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		startActivityForResult(intent, DATA_PICKER_START);

	}

	View.OnClickListener start_onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// showDialog passes this id to onCreateDialog.
			DacxActivity.this.showDialog(DATA_PICKER_START);

		}
	};

	View.OnClickListener end_onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			DacxActivity.this.showDialog(DATA_PICKER_END);

		}
	};

	/**
	 * 返回按钮处理
	 */
	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}

	/**
	 * 用于展现日期选择对话框
	 */

	@Override
	protected Dialog onCreateDialog(int id) {

		return null;
	}

	/**
	 * 构造搜索结果数据
	 */
	protected void buildResultListData(DacxParam p) {

		// If the list view was not found, the data is dropped and resultData stays as it was.
		if (dacxtlist != null) {
			this.resultData = p.getData();
			// Each call creates a new adapter, replacing the old one, so the list shows only the
			// latest data.
			MedicQueryListAdapter adapter = new MedicQueryListAdapter();
			adapter.setList(resultData);
			this.dacxtlist.setAdapter(adapter);

		}
	}

	/**
	 * The parameters are posted as JSON to this server path with DacxParam as the expected
	 * response type, which is the type doResponse accepts.
	 */
	public void sendRequest(DacxParam p) {
		String uri = "/busi/kc/queryKc43.do";
		this.sendJsonRequest(uri, p, DacxParam.class);
	}

	/**
	 * Every query path ends here; the list is not touched until a DacxParam response reaches
	 * doResponse.
	 */
	protected void showResultView(DacxParam requestParam) {
		this.sendRequest(requestParam);
	}

	public class MedicQueryListAdapter extends DefaultListAdapter<Dacx> {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A recycled row view is reused, and a new one is inflated only when there is none;
			// the inflater is stored in inf on first use.
			if (convertView == null) {
				if (inf == null) {
					inf = getLayoutInflater();
				}
				convertView = inf.inflate(R.layout.dacx_list_item, parent,
						false);
			}

			// The six views are looked up again on every call, because no view holder is kept.
			TextView tv0 = (TextView) convertView.findViewById(R.id.xm);
			TextView tv1 = (TextView) convertView.findViewById(R.id.sfzhm);
			TextView tv2 = (TextView) convertView.findViewById(R.id.cdsj);
			TextView tv3 = (TextView) convertView.findViewById(R.id.dazt);
			TextView tv4 = (TextView) convertView.findViewById(R.id.zcsj);
			TextView tv5 = (TextView) convertView.findViewById(R.id.daqx);

			// Any exception while binding is swallowed, so the row is returned with whatever text
			// its recycled view already had.
			try {

				// Rows are read from the adapter's own list field (set from resultData), which
				// hides the activity's list.
				Dacx entity = list.get(position);

				tv0.setText(entity.getXm());
				tv1.setText(entity.getSfzhm());
				tv2.setText(entity.getCdsj());
				tv3.setText(entity.getDazt());
				tv4.setText(entity.getZcsj());
				tv5.setText(entity.getDaqx());

			} catch (Exception e) {
			}

			return convertView;
		}

	};

	@Override
	public void onResume() {
		super.onResume();
		// Both analytics SDKs get a resume call here, paired with the pause calls in onPause.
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
