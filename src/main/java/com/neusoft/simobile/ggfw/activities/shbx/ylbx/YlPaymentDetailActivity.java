/*
 * Lists payment detail records fetched as JSON from "/k/jfmx.do" for a month range, ten rows per
 * page, with pull-to-refresh, a load-more footer and a screen for picking the range. On creation
 * the range is set to the past year ending at the current month and the first page is requested. A
 * range from the condition screen, a pull-to-refresh and load more each fill the shared
 * requestParam and go through showResultView to sendRequest. Replies reach buildResultListData via
 * doResponse, which replaces or appends rows by action, advances pageno only when a load-more page
 * arrives, and updates the footer from the server's total. startProgress and hideProgress manage
 * one reused progress dialog.
 */
package com.neusoft.simobile.ggfw.activities.shbx.ylbx;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.SettingQueryConditionActivity;
import com.neusoft.simobile.ggfw.activities.ListViewPageActivity;
import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.data.shbx.ylbx.K_KC54DTO;
import com.neusoft.simobile.ggfw.data.shbx.ylbx.K_KC54DTOParam;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;


public class YlPaymentDetailActivity extends NmFragmentActivity {

	protected ListView resultList;

	protected View resultView;
	protected ListView listv;

	private QueryListAdapter adapter;
	private int listsize = 0;
	/**
	 * Number of the last page that has arrived; loadMore asks for pageno + 1, and only a load-more
	 * reply raises it, so a failed load-more leaves it unchanged.
	 */
	private int pageno = 1;

	private Button loadMoreButton;
	private View loadMoreView;
	private RefreshableView refreshableView;

	View conditionbtn;
	View conditionbtnback;

	private TextView eTxt_NM_query_input_main;

	/**
	 * Month bounds in yyyyMM form for the current query, kept here so load more and refresh resend
	 * the same range.
	 */
	private String startDate;
	private String endDate;
	// 1: initial load, 2: refresh or new condition, 3: load more
	private int action;
	private List<K_KC54DTO> loadedData;
	private K_KC54DTOParam requestParam = new K_KC54DTOParam();

	/**
	 * RESULTVIEW and TIMEVIEW also serve as the action values 1 and 2; load more uses the literal
	 * 3.
	 */
	public static final int RESULTVIEW = 0x01;
	public static final int TIMEVIEW = 0x02;
	ProgressDialog progressBar;

	@Override
	public void startProgress() {
		// The dialog is built on first use and shown again on later calls; touching outside it
		// does not dismiss it.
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
		// Does nothing if startProgress has not run yet.
		if (progressBar != null) {
			progressBar.dismiss();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		buildChildView(R.layout.ylpayment_list);

		refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
		loadMoreView = this.getLayoutInflater().inflate(R.layout.load_more,
				null);
		loadMoreButton = (Button) loadMoreView
				.findViewById(R.id.loadMoreButton);

		resultList = (ListView) findViewById(R.id.list_ylpaymentList);
		resultList.addFooterView(loadMoreView);
		adapter = new QueryListAdapter();
		loadedData = new ArrayList<K_KC54DTO>();
		eTxt_NM_query_input_main = (TextView) findViewById(R.id.pay_query_input);
		eTxt_NM_query_input_main
				.setOnClickListener(eTxt_NM_query_input_mainClickListener);
		setHeadText("缴费明细");
		// A random value from 0 to 99, passed along with the refresh listener.
		int code = (int) (Math.random() * 100);
		refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
			@Override
			public void onRefresh() {
				Message msg = Message.obtain();
				msg.what = 110;
				mHandler.sendMessage(msg);
			}

		}, code);


		// Set before setCondition sends the first request, so that reply clears and fills the
		// list.
		action = RESULTVIEW;

		Calendar cd = Calendar.getInstance();

		setCondition(cd);

	}

	/**
	 * The end month comes from a fresh Calendar while cdS is moved back by one year in place; with
	 * both taken from the current time, month M of year Y as the end gives month M of year Y-1 as
	 * the start.
	 */
	private void setCondition(Calendar cdS) {
		Calendar cd = Calendar.getInstance();
		SimpleDateFormat sDateFormat = new SimpleDateFormat(
				"yyyyMM");
		this.endDate = sDateFormat.format(cd.getTime());

		requestParam.setEndtime(this.endDate);

		cdS.add(Calendar.YEAR, -1);
		this.startDate = sDateFormat.format(cdS.getTime());

		requestParam.setStarttime(this.startDate);


		requestParam.setPageno(pageno);
		requestParam.setPagesize(10);

		eTxt_NM_query_input_main.setText("最近一年情况");
		showResultView(requestParam);
	}

	private View.OnClickListener eTxt_NM_query_input_mainClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			turnTo(SettingQueryConditionActivity.class);
		}

	};


	@Override
	protected void onActivityResult(int arg0, int arg1, Intent arg2) {
		super.onActivityResult(arg0, arg1, arg2);
		if (100 == arg0
				&& arg2 != null) {
			startDate = arg2
					.getStringExtra("start");
			endDate = arg2
					.getStringExtra("end");

			// A new range restarts at page 1, and TIMEVIEW makes the reply replace the rows; the
			// label shows the condition text returned with the range.
			pageno = 1;

			requestParam.setStarttime(this.startDate);
			requestParam.setEndtime(this.endDate);
			requestParam.setPageno(pageno);
			requestParam.setPagesize(10);

			String condition = arg2
					.getStringExtra("condition");
			eTxt_NM_query_input_main.setText(condition);

			action = TIMEVIEW;
			showResultView(requestParam);
		}
	}

	public void loadMore(View view) {
		loadMoreButton.setText(R.string.loading_string);
		// pageno is the single page counter; the page after it goes into requestParam along with
		// the current range, and pageno is raised only when that page arrives.
		requestParam.setPageno(pageno + 1);
		requestParam.setStarttime(this.startDate);
		requestParam.setEndtime(this.endDate);
		action = 3;
		showResultView(requestParam);
	}

	private void changeButtonStatus() {
		if (loadedData.size() < listsize) {
			loadMoreButton.setText(R.string.loadMore_string);
			loadMoreButton.setTextColor(getResources().getColor(
					R.color.bluetextcolor));
			loadMoreButton.setClickable(true);
		} else {
			loadMoreButton.setText(R.string.allHasBeLoaded_string);
			loadMoreButton.setTextColor(getResources().getColor(
					R.color.graytextcolor));
			loadMoreButton.setClickable(false);
		}
	}

	private void turnTo(Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		this.startActivityForResult(
				intent,
				100);
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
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
		finish();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// No dialogs are created by id here; the progress dialog goes through startProgress and
		// hideProgress.
		return null;
	}

	protected void buildResultListData(K_KC54DTOParam p) {
		if (resultList != null) {
			listsize = p.getTotal();
			List<K_KC54DTO> resultData = p.getData();
			// Example with a total of 23 and pages of 10: the first reply leaves 10 rows and
			// pageno 1. A load more asks for page 2, and its reply raises pageno to 2 and appends
			// up to 20. The next asks for page 3 and reaches 23, which is not below 23, so the
			// footer turns gray and stops taking clicks.
			if (action == TIMEVIEW
					|| action == RESULTVIEW) {

				loadedData.removeAll(loadedData);
			} else if (action == 3) {
				pageno++;
			}
			loadedData.addAll(resultData);
			adapter.setList(loadedData);
			// Replacing the rows rebinds the adapter, so the list starts from the top; appended
			// pages only notify it, so the scroll position is kept.
			if (adapter.getCount() == 0 || action == TIMEVIEW
					|| action == RESULTVIEW) {
				resultList.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
			changeButtonStatus();
		}
	}

	@Override
	public void doResponse(Object r) {
		if (r instanceof K_KC54DTOParam) {
			buildResultListData((K_KC54DTOParam) r);
		}
	}

	public void sendRequest(K_KC54DTOParam p) {
		String url = "/k/jfmx.do";
		sendJsonRequest(url, p, K_KC54DTOParam.class);
	}

	protected void showResultView(K_KC54DTOParam requestParam) {

		sendRequest(requestParam);

	}

	public class QueryListAdapter extends DefaultListAdapter<K_KC54DTO> {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			if (null == convertView) {
				if (null == inf)
					inf = getLayoutInflater();

				// Inflated only when no recycled row is passed in; the fields below are set on
				// every call because a recycled view still holds an earlier row's text.
				convertView = inf.inflate(R.layout.ylpayment_list_detail,
						parent, false);

			}

			TextView tv0 = (TextView) convertView.findViewById(R.id.pay_fkssq);
			TextView tv1 = (TextView) convertView.findViewById(R.id.pay_jfjs);
			TextView tv2 = (TextView) convertView.findViewById(R.id.pay_hzhje);
			TextView tv3 = (TextView) convertView.findViewById(R.id.pay_grjf);
			TextView tv4 = (TextView) convertView.findViewById(R.id.pay_dwjf);
			TextView tv5 = (TextView) convertView.findViewById(R.id.pay_jfbz);

			try {
				K_KC54DTO entity = list.get(position);
				tv0.setText(entity.getAae003());
				tv1.setText(entity.getAae018());
				tv2.setText(entity.getAae023());
				tv3.setText(entity.getAae021());
				tv4.setText(entity.getAae022());
				// tv5 shows the text CodeList returns for the row's code under the "BAE152" key
				// rather than the raw code.
				tv5.setText(CodeList.getValue(YlPaymentDetailActivity.this,
						"BAE152", entity.getBae152()));
			} catch (Exception e) {

			}
			return convertView;
		}
	}

	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		StatService.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		StatService.onPause(this);
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 110:
				// Refresh keeps the current month range, returns to page 1 and uses TIMEVIEW so
				// the reply replaces the rows; finishRefreshing runs as soon as the request is
				// sent.
				pageno = 1;
				requestParam.setPageno(pageno);
				requestParam.setStarttime(YlPaymentDetailActivity.this.startDate);
				requestParam.setEndtime(YlPaymentDetailActivity.this.endDate);
				action = TIMEVIEW;
				showResultView(requestParam);
				refreshableView.finishRefreshing();
				break;
			}
		}
	};

}
