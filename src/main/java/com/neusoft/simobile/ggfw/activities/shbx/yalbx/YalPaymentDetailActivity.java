/*
 * Lists payment detail records for a month range, ten per page, with a load-more footer,
 * pull-to-refresh and a link to a totals screen. Every query path edits the one shared
 * requestParam and calls showResultView. It also sets action, which tells buildResultListData
 * whether to replace loadedData (RESULTVIEW, TIMEVIEW) or append to it (3). The screen starts on
 * the last twelve months. SettingQueryConditionActivity can return a custom range, and pageno
 * moves forward only when an appended page actually arrives.
 */
package com.neusoft.simobile.ggfw.activities.shbx.yalbx;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.SettingQueryConditionActivity;
import com.neusoft.simobile.ggfw.activities.ListViewPageActivity;
import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.data.shbx.yalbx.YalPayDetailBean;
import com.neusoft.simobile.ggfw.data.shbx.yalbx.YalPaymentParamBean;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

public class YalPaymentDetailActivity extends NmFragmentActivity {
	/**
	 * Marks the first load; like TIMEVIEW, it makes buildResultListData clear the list. The
	 * literal 3 used elsewhere marks an appending load.
	 */
	public static final int RESULTVIEW = 1;
	public static final int TIMEVIEW = 2;

	protected View resultView;

	protected ListView resultList;
	private QueryListAdapter adapter;

	/**
	 * The server's total record count; comparing it with loadedData's size decides whether more
	 * pages remain.
	 */
	private int listsize = 0;// 列表总数
	/**
	 * The last page merged into loadedData. Load-more asks for pageno + 1 but only advances this
	 * once that page's reply is merged.
	 */
	private int pageno = 1;// 页码
	View conditionbtn;
	View conditionbtnback;

	private TextView eTxt_NM_query_input_main;
	private Button loadMoreButton;
	private View loadMoreView;
	private int action;

	private String startDate;
	private String endDate;
	/**
	 * Every record fetched so far across pages; the adapter is given this list.
	 */
	private List<YalPayDetailBean> loadedData;
	private Button sumbtn;
	ProgressDialog progressBar;
	private LinearLayout sumLayout;

	@Override
	public void startProgress() {
		// One dialog is created lazily and reused for every page request, and touches outside it
		// do not dismiss it.
		if(progressBar==null){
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

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.yalpayment_list);
		refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
		loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
		loadMoreButton = (Button) loadMoreView
				.findViewById(R.id.loadMoreButton);
		resultList = (ListView) findViewById(R.id.list_yalpaymentList);

		// The footer is added before any adapter is set, because older Android versions require
		// footers to be added first; the adapter is only attached later, in buildResultListData.
		resultList.addFooterView(loadMoreView);
		adapter = new QueryListAdapter();
		loadedData = new ArrayList<YalPayDetailBean>();
		eTxt_NM_query_input_main = (TextView) findViewById(R.id.pay_query_input);
		eTxt_NM_query_input_main
				.setOnClickListener(eTxt_NM_query_input_mainClickListener);
		this.setHeadText("缴费明细");
		sumbtn = (Button) findViewById(R.id.sumbtn);
		sumbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(YalPaymentDetailActivity.this,
						YalPaymentSumActivity.class);
				// The totals screen gets the range of the current query, so it matches what the
				// list shows.
				intent.putExtra("startdate", requestParam.getStarttime());
				intent.putExtra("enddate", requestParam.getEndtime());
				startActivity(intent);
			}
		});
		sumLayout = (LinearLayout)findViewById(R.id.sumLayout);
		
		// A number from 0 to 99, handed to RefreshableView together with the listener.
		int code = (int) (Math.random() * 100);
		refreshableView.setOnRefreshListener(
				new RefreshableView.PullToRefreshListener() {
					@Override
					public void onRefresh() {
						// The refresh callback only posts message 110; mHandler then does the
						// reload on the thread that owns its looper.
						Message msg = Message.obtain();
						msg.what = 110;
						mHandler.sendMessage(msg);
					}
				}, code);
		action = RESULTVIEW;
		Calendar cd = Calendar.getInstance();
		setCondition(cd);
	}

	/**
	 * Sets end to the current month and start to the given calendar moved back one year, both in
	 * yyyyMM form. For example, month M of year Y gives end YM and start (Y-1)M. Note that cdS
	 * itself is changed.
	 */
	private void setCondition(Calendar cdS) {
		Calendar cd = Calendar.getInstance();
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMM");
		endDate = sDateFormat.format(cd.getTime());
		requestParam.setEndtime(endDate);
		cdS.add(Calendar.YEAR, -1);
		startDate = sDateFormat.format(cdS.getTime());
		requestParam.setStarttime(startDate);
		// pageno is still 1 here when called from onCreate.
		requestParam.setPageno(pageno);
		requestParam.setPagesize(10);
		eTxt_NM_query_input_main.setText("最近一年情况");
		showResultView(requestParam);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 100 matches turnTo. This runs whenever the condition screen returns data.
		if (100 == requestCode && data != null) {
			startDate = data.getStringExtra("start");
			endDate = data.getStringExtra("end");
			// A new range restarts at page 1, and TIMEVIEW makes the reply replace the list
			// instead of appending to it.
			pageno = 1;
			requestParam.setStarttime(startDate);
			requestParam.setEndtime(endDate);
			requestParam.setPageno(pageno);
			requestParam.setPagesize(10);
			String condition = data.getStringExtra("condition");
			eTxt_NM_query_input_main.setText(condition);
			action = TIMEVIEW;
			showResultView(requestParam);
		}
	}

	/**
	 * 加载更多
	 * 
	 * @param view
	 */
	public void loadMore(View view) {
		loadMoreButton.setText(R.string.loading_string);
		// Only the request asks for the next page; pageno itself is advanced in
		// buildResultListData once the reply arrives. So a request that never gets a reply leaves
		// the next tap asking for the same page.
		requestParam.setPageno(pageno + 1);
		requestParam.setStarttime(startDate);
		requestParam.setEndtime(endDate);
		// 追加到已加载列表，不清空
		action = 3;
		showResultView(requestParam);
	}

	private void changeButtonStatus() {
		// For example, with 23 records in total, 10 or 20 loaded keeps the button active, while 23
		// loaded greys it out and makes it unclickable.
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

	/**
	 * 查询条件点击，打开条件设置页
	 */
	private View.OnClickListener eTxt_NM_query_input_mainClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			turnTo(SettingQueryConditionActivity.class);

		}
	};

	private void turnTo(Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		// Request code 100 is the one onActivityResult checks for the returned range.
		startActivityForResult(intent, 100);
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
		// CLEAR_TOP brings an existing ListViewPageActivity forward and removes the activities
		// above it. This screen also finishes itself, instead of using the default back behaviour.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("menutype", 1);
		startActivity(i);
		finish();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		return null;
	}

	protected void buildResultListData(YalPaymentParamBean paramBean) {
		if (resultList == null) {
			return;
		}
		listsize = paramBean.getTotal();
		List<YalPayDetailBean> resultData = paramBean.getData();
		if (action == TIMEVIEW || action == RESULTVIEW) {
			// Removing the list from itself empties it before the new first page is added.
			loadedData.removeAll(loadedData);
		} else if (action == 3) {
			// Pages of 10 with a total of 23: the first reply loads 10, then two load-more replies
			// take pageno to 2 and 3 and the loaded count to 20 and 23.
			pageno++;
		}
		loadedData.addAll(resultData);
		adapter.setList(loadedData);
		// Replace loads, or an empty adapter, reattach the adapter; appends only notify it, so the
		// list keeps its scroll position.
		if (adapter.getCount() == 0 || action == TIMEVIEW
				|| action == RESULTVIEW) {
			resultList.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		changeButtonStatus();
	}

	@Override
	public void doResponse(Object response) {
		if (response instanceof YalPaymentParamBean) {
			buildResultListData((YalPaymentParamBean) response);
		}
	}

	public void sendRequest(YalPaymentParamBean param) {
		String uri = "/ie/jfmx.do";
		sendJsonRequest(uri, param, YalPaymentParamBean.class);
	}

	protected void showResultView(YalPaymentParamBean requestParam) {
		sendRequest(requestParam);
	}

	/**
	 * Field initialisers run when the object is constructed, so this exists before onCreate runs,
	 * even though it is declared here. It is the single request object that every query path
	 * changes and resends.
	 */
	private YalPaymentParamBean requestParam = new YalPaymentParamBean();

	public class QueryListAdapter extends DefaultListAdapter<YalPayDetailBean> {
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are inflated only when no recycled view is offered; the inflater is fetched
			// once and kept.
			if (convertView == null) {
				if (inf == null) {
					inf = getLayoutInflater();
				}
				convertView = inf.inflate(R.layout.yalpayment_list_detail,
						parent, false);
			}
			TextView txtFkny = (TextView) convertView
					.findViewById(R.id.pay_fkny);
			TextView txtJflx = (TextView) convertView
					.findViewById(R.id.pay_jflx);
			TextView txtJfjs = (TextView) convertView
					.findViewById(R.id.pay_jfjs);
			TextView txtGrjfje = (TextView) convertView
					.findViewById(R.id.pay_grjfje);
			TextView txtJfbz = (TextView) convertView.findViewById(R.id.pay_jfbz);
			TextView txtJfys = (TextView) convertView.findViewById(R.id.pay_jfys);
			try {
				DecimalFormat df = new DecimalFormat("0.00");
				YalPayDetailBean entity = list.get(position);
				// Null amounts fall back to "0", so they show as 0.00 instead of failing in
				// parseDouble.
				String jfjs = "0";
				if (entity.getAae180() == null) {
					jfjs = "0";
				} else
					jfjs = entity.getAae180();
				String s = "0";
				if (entity.getAae020() == null) {
					s = "0";
				} else
					s = entity.getAae020();
				
				txtFkny.setText(entity.getAae003());
				txtJflx.setText(CodeList.getValue(YalPaymentDetailActivity.this, "AAA115", entity.getAaa115()));
				// DecimalFormat("0.00") always shows two decimals, for example "1234.5" becomes
				// 1234.50.
				txtJfjs.setText(df.format(Double.parseDouble(jfjs)));
				txtGrjfje.setText(df.format(Double.parseDouble(s)));
				txtJfbz.setText(CodeList.getValue(YalPaymentDetailActivity.this, "BAE152", entity.getBae152()));
				txtJfys.setText(entity.getAae202());
				
				
			} catch (Exception e) {
			}
			return convertView;
		}
	}

	private RefreshableView refreshableView;

	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 110:
				// Pull-to-refresh reloads page 1 of the current range and replaces the list.
				// finishRefreshing runs right after the request is sent, without waiting for the
				// reply.
				pageno = 1;
				requestParam.setPageno(pageno);
				requestParam.setStarttime(startDate);
				requestParam.setEndtime(endDate);
				action = TIMEVIEW;
				showResultView(requestParam);
				refreshableView.finishRefreshing();
				break;
			}
		}
	};

	/**
	 * 友盟统计
	 */
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		StatService.onResume(this);
	}

	/**
	 * 友盟统计
	 */
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		StatService.onPause(this);
	}
}
