/*
 * Loads a paged list of payment detail records from "/m/jfmx.do" for a range of months and shows
 * it with a "load more" footer. onCreate sets the range to the last year, with page 1 and size 10,
 * and sends the first request. The condition screen (request code 100) and pull-to-refresh both
 * resend page 1, and the footer asks for the next page. Every request goes through showResultView
 * to sendJsonRequest, and doResponse hands the reply to buildResultListData. The shared action
 * field is set before each send and tells that method whether to replace the loaded rows or append
 * them and advance pageno.
 */
package com.neusoft.simobile.ggfw.activities.shbx.syubx;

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
import com.neusoft.simobile.ggfw.data.shbx.syubx.M_MC43DTO;
import com.neusoft.simobile.ggfw.data.shbx.syubx.M_MC43DTOParam;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

public class SyubxPayDetailActivity extends NmFragmentActivity {
	public static final int RESULTVIEW = 1;
	public static final int TIMEVIEW = 2;
	private TextView eTxt_NM_query_input_main;
	/**
	 * Kind of the last request sent: RESULTVIEW for the first load, TIMEVIEW for a new range or a
	 * refresh, and 3 for the next page. buildResultListData reads it to choose between replacing
	 * and appending.
	 */
	private int action;

	protected ListView listv;
	protected ListView resultList;
	protected View resultView;


	private QueryListAdapter adapter;
	private Button loadMoreButton;
	private View loadMoreView;
	/**
	 * All rows loaded so far across pages; the adapter is given this same list.
	 */
	private List<M_MC43DTO> loadedData;

	View conditionbtn;
	View conditionbtnback;
	ProgressDialog progressBar;

	private RefreshableView refreshableView;
	/**
	 * Message 110 comes from the pull-to-refresh listener and reloads page 1 with the current
	 * range. finishRefreshing is called right after the request is issued, not when its reply
	 * arrives.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 110: {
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

		}
	};

	/**
	 * Total row count reported by the last response; changeButtonStatus compares it with the size
	 * of loadedData.
	 */
	private int listsize = 0;
	/**
	 * Last page whose rows have been applied; loadMore asks for pageno + 1.
	 */
	private int pageno = 1;
	private M_MC43DTOParam requestParam = new M_MC43DTOParam();
	
	/**
	 * Current range as month strings, kept so that refresh and loadMore can resend the same range.
	 */
	private String endDate,startDate;
	
	private View.OnClickListener eTxt_NM_query_input_mainClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Opens the condition screen with request code 100; its result is read in
			// onActivityResult.
			turnTo(SettingQueryConditionActivity.class);
		}
	};
	@Override
	public void startProgress() {
		// The dialog is built once and reused on later calls.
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

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		buildChildView(R.layout.syubx_payment_list);
		
		refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);

		loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
		loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);

		resultList = (ListView) findViewById(R.id.list_syubxPayList);
		// The footer is added before any adapter is set, which older ListView versions require.
		resultList.addFooterView(loadMoreView);

		adapter = new QueryListAdapter();
		loadedData = new ArrayList<M_MC43DTO>();
		eTxt_NM_query_input_main = (TextView) findViewById(R.id.pay_query_input);
		eTxt_NM_query_input_main.setOnClickListener(eTxt_NM_query_input_mainClickListener);
		setHeadText("生育缴费明细");
		int code = (int) (Math.random() * 100);;
		refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
			@Override
			public void onRefresh() {
				Message msg = Message.obtain();
				msg.what = 110;
				mHandler.sendMessage(msg);
			}
		}, code);
		
		// RESULTVIEW makes the first response replace the empty list and attach the adapter.
		action = RESULTVIEW;
		Calendar cd = Calendar.getInstance();
		setCondition(cd);
	}	
	/**
	 * Sets the range from twelve months back through the current month in yyyyMM form, for example
	 * month M of year Y-1 to month M of year Y, then sends page 1 with size 10. The Calendar
	 * passed in is moved back a year, so the caller's instance is changed; the end date comes from
	 * a fresh Calendar.
	 */
	private void setCondition(Calendar cdS){
		Calendar cd = Calendar.getInstance();
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMM");
		endDate = sDateFormat.format(cd.getTime());
		requestParam.setEndtime(endDate);
		cdS.add(Calendar.YEAR, -1);
		startDate = sDateFormat.format(cdS.getTime());
		requestParam.setStarttime(startDate);
		requestParam.setPageno(pageno);
		requestParam.setPagesize(10);
		eTxt_NM_query_input_main.setText("最近一年情况");
		showResultView(requestParam);
	}
	


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 100 matches the request code used by turnTo. With no returned Intent, the range and the
		// list stay as they were.
		if (100 == requestCode) {
			if (data != null) {
				startDate = data.getStringExtra("start");
				endDate = data.getStringExtra("end");
				// A new range always restarts from page 1 and replaces the rows.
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
	}


	public void loadMore(View view) {
		loadMoreButton.setText(R.string.loading_string);
		// pageno is incremented only when the response arrives.
		requestParam.setPageno(pageno + 1);
		requestParam.setStarttime(startDate);
		requestParam.setEndtime(endDate);
		// 3 marks an append, so the reply adds rows and advances pageno.
		action = 3;
		showResultView(requestParam);
	}

	/**
	 * Enables the footer while fewer rows are loaded than the total. With a total of 25, 20 loaded
	 * rows keep it clickable, while 25 turn it grey and unclickable.
	 */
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
		startActivityForResult(intent, 100);
	}

	public void onBackBtnClick() {
		onBackPressed();
	}

	/**
	 * Instead of the default back behaviour, goes to the list page activity with menutype 5,
	 * clears the activities above it, and finishes this one.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		intent.setClass(this, ListViewPageActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("menutype", 5);
		startActivity(intent);
		finish();
	}

	public class QueryListAdapter extends DefaultListAdapter<M_MC43DTO> {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				if (null == inf) {
					inf = getLayoutInflater();
				}

				convertView = inf.inflate(R.layout.syubx_payment_list_detail,
						parent, false);
			}

			TextView tv0 = (TextView) convertView.findViewById(R.id.syubx_pay_skssq);
			TextView tv1 = (TextView) convertView.findViewById(R.id.syubx_pay_jfjs);
			TextView tv2 = (TextView) convertView.findViewById(R.id.syubx_pay_yjje);
			TextView tv3 = (TextView) convertView.findViewById(R.id.syubx_pay_jfbz);
			TextView tv4 = (TextView) convertView.findViewById(R.id.syubx_pay_jfys);
			// A failure while binding is ignored, so the row is still returned.
			try {
				M_MC43DTO entity = list.get(position);
				tv0.setText(entity.getAae003());
				tv1.setText(entity.getAae180());
				tv2.setText(entity.getAae020());
				// The BAE152 code is shown as its display text from CodeList.
				tv3.setText(CodeList.getValue(SyubxPayDetailActivity.this,"BAE152", entity.getBae152()));
				tv4.setText(entity.getAae202());
			} catch (Exception e) {
			}

			return convertView;
		}
	}


	/**
	 * Example: after page 1 with 10 of 25 rows, loadMore sends page 2 with action 3. Here pageno
	 * becomes 2, 10 rows are appended to make 20, the adapter is notified, and the footer stays
	 * enabled. getData must not be null, since addAll is called on it.
	 */
	protected void buildResultListData(M_MC43DTOParam param) {
		if (resultList != null) {
			listsize = param.getTotal();
			List<M_MC43DTO> resultData = param.getData();
			if (action == TIMEVIEW || action == RESULTVIEW) {
				// Removing the list from itself empties it, so a new range or a refresh starts
				// from no rows.
				loadedData.removeAll(loadedData);
			} else if (action == 3) {
				pageno = pageno + 1;
			}
			loadedData.addAll(resultData);
			adapter.setList(loadedData);
			// A replace or an empty list reattaches the adapter; an append only notifies it.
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
	public void doResponse(Object response) {
		// Replies of any other type are ignored.
		if (response instanceof M_MC43DTOParam) {
			buildResultListData((M_MC43DTOParam) response);
		}
	}

	public void sendRequest(M_MC43DTOParam param) {
		String uri = "/m/jfmx.do";
		sendJsonRequest(uri, param, M_MC43DTOParam.class);
	}

	protected void showResultView(M_MC43DTOParam requestParam) {
		sendRequest(requestParam);
	}

	@Override
	public void onResume() {
		super.onResume();
	    // Both analytics calls must stay paired with the ones in onPause.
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
