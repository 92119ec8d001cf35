/*
 * Lists maternity-benefit payment records page by page for a chosen month range. All requests
 * share one requestParam holding the start and end month, the page number and a page size of 10,
 * and all are sent to /m/dymx.do. The first load, a pull to refresh, a return from the condition
 * screen and the load-more footer each update that parameter and set action before sending. When
 * the reply arrives in doResponse, buildResultListData uses action to decide whether to replace or
 * append the rows. It then compares the loaded count with the server total to enable or disable
 * the footer button.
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
import com.neusoft.simobile.ggfw.data.shbx.syubx.M_MC02DTO;
import com.neusoft.simobile.ggfw.data.shbx.syubx.M_MC02DTOParam;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

public class SyubxDyDetailActivity extends NmFragmentActivity {
	protected ListView listv;
	protected ListView resultList;
	protected View resultView;
	View conditionbtnback;
	View conditionbtn;
	ProgressDialog progressBar;
	private TextView eTxt_NM_query_input_main;
	private Button loadMoreButton;
	private View loadMoreView;

	private RefreshableView refreshableView;
	private QueryListAdapter adapter;
	/**
	 * Rows gathered across pages. The adapter is handed this same list, so clearing or appending
	 * here changes what the list shows.
	 */
	private List<M_MC02DTO> loadedData;
	private String endDate,startDate;
	/**
	 * Read by buildResultListData: RESULTVIEW and TIMEVIEW make a reply replace the rows, and 3
	 * makes it append them.
	 */
	private int action;
	/**
	 * Total row count reported by the last reply, compared with loadedData's size to decide
	 * whether more pages exist.
	 */
	private int listsize = 0;
	/**
	 * Last page actually shown; loadMore asks for pageno + 1.
	 */
	private int pageno = 1;
	/**
	 * Shared by every request path; each path overwrites the fields it needs before sending.
	 */
	private M_MC02DTOParam requestParam = new M_MC02DTOParam();
	
	public static final int RESULTVIEW = 1;
	public static final int TIMEVIEW = 2;
	
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			default:
				break;
			case 110: // refreshableView 的刷新事件，在消息中定义的处理
				// A pull to refresh restarts at page 1 with the current range, and TIMEVIEW makes
				// the reply replace the rows.
				pageno = 1;
				requestParam.setPageno(pageno);
				requestParam.setStarttime(startDate);
				requestParam.setEndtime(endDate);	
				action = TIMEVIEW;
				showResultView(requestParam);
				// This is called right after the request is sent, so the refresh header closes
				// without waiting for the reply.
				refreshableView.finishRefreshing();
				break;
			}
		}
	};
	@Override
	public void startProgress() {
		// The dialog is created once and reused; touches outside it do not cancel it.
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
		buildChildView(R.layout.syubx_dy_list);
		refreshableView=(RefreshableView)findViewById(R.id.refreshable_view);
		loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
		loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);

		resultList = (ListView)findViewById(R.id.list_syubxDyList);
		resultList.addFooterView(loadMoreView);
		adapter = new QueryListAdapter();
		loadedData = new ArrayList<M_MC02DTO>();
		eTxt_NM_query_input_main = (TextView) findViewById(R.id.pay_query_input);
		eTxt_NM_query_input_main.setOnClickListener(eTxt_NM_query_input_mainClickListener);
		setHeadText("生育待遇明细");
		// A value from 0 to 99 is passed to the refreshable view along with the listener.
		int code = (int) (Math.random() * 100);
		refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
			@Override
			public void onRefresh() {
				Message msg = Message.obtain();
				msg.what = 110;
				mHandler.sendMessage(msg);
			}
		}, code);
		// The first load uses RESULTVIEW, so its reply replaces the empty list.
		action = RESULTVIEW;
		/** 显示最近一年，默认显示 */
		Calendar cd = Calendar.getInstance();
		setCondition(cd);
	}
	/**
	 * Sets the end month to the current month in yyyyMM form and the start month to the same month
	 * one year earlier, starts at the current page with 10 rows per page, then sends the request.
	 */
	private void setCondition(Calendar calendar){
		Calendar cd = Calendar.getInstance();
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMM");
		endDate = sDateFormat.format(cd.getTime());
		requestParam.setEndtime(endDate);
		// This changes the caller's Calendar, which is then formatted as the start month.
		calendar.add(Calendar.YEAR, -1); 
		startDate = sDateFormat.format(calendar.getTime());
		requestParam.setStarttime(startDate);
		requestParam.setPageno(pageno);
		// The page size set here stays for all later requests, because requestParam is reused and
		// no other path changes it.
		requestParam.setPagesize(10);
		eTxt_NM_query_input_main.setText("最近一年情况");
		showResultView(requestParam);
	}
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		/** 从查询条件页返回列表页后，刷新列表 */
		if (100 == requestCode && data != null) {
			/** 获取查询条件的值 */
			startDate = data.getStringExtra("start");
			endDate = data.getStringExtra("end");
			pageno = 1;
			requestParam.setStarttime(startDate);
			requestParam.setEndtime(endDate);
			requestParam.setPageno(pageno);
			requestParam.setPagesize(10);
			String condition = data.getStringExtra("condition");
			eTxt_NM_query_input_main.setText(condition);
			/** 根据查询条件请求数据 */
			action = 2;
			showResultView(requestParam);

		}
	}
	public void loadMore(View view) {
		loadMoreButton.setText(R.string.loading_string);
		// The page number advances only when the reply arrives. The new rows are appended because
		// action 3 is neither TIMEVIEW nor RESULTVIEW.
		requestParam.setPageno(pageno + 1);
		requestParam.setStarttime(startDate);
		requestParam.setEndtime(endDate);	
		action = 3;
		showResultView(requestParam);

	}
	private void changeButtonStatus() {
		// For example, with a total of 25, two pages give 20 rows, so the button stays clickable;
		// a third page brings the count to 25 and disables it.
		if (loadedData.size() < listsize) {
			// 设置按钮可以点击
			loadMoreButton.setText(R.string.loadMore_string);
			loadMoreButton.setTextColor(getResources().getColor(R.color.bluetextcolor));
			loadMoreButton.setClickable(true);
		} else {
			// 设置按钮不可以点击
			loadMoreButton.setText(R.string.allHasBeLoaded_string);
			loadMoreButton.setTextColor(getResources().getColor(R.color.graytextcolor));
			loadMoreButton.setClickable(false);
		}
	}

	/**
	 * 输入框的监听事件
	 */
	private View.OnClickListener eTxt_NM_query_input_mainClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			turnTo(SettingQueryConditionActivity.class);
		}
	};

	/**
	 * 跳转页面方法
	 * 
	 * @param clazz
	 */
	private void turnTo(Class<?> clazz) {
		Intent intent = new Intent();
		intent.setClass(this, clazz);
		// Code 100 links the condition screen's result to the check in onActivityResult.
		startActivityForResult(intent, 100);
	}
	public void onBackBtnClick() {
		onBackPressed();
	}

	/**
	 * Back always goes to the list page with menutype 5. FLAG_ACTIVITY_CLEAR_TOP brings an
	 * existing instance forward by closing the activities above it, and finish ends this screen.
	 */
	public void onBackPressed() {
		Intent i = new Intent();
		i.setClass(this, ListViewPageActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("menutype", 5);
		startActivity(i);
		finish();
	}

	/**
	 * 展示列表数据
	 * 
	 * @param param
	 */
	protected void buildResultListData(M_MC02DTOParam param) {
		if (resultList != null) {
			// The total is stored before the rows, so changeButtonStatus compares against this
			// reply's count.
			listsize = param.getTotal();
			/** 填充内容 */
			List<M_MC02DTO> resultData = param.getData();
			/** 展示在listview上 */
			if (action == TIMEVIEW || action == RESULTVIEW) {
				// Removing the list's own elements empties it before the new page is added.
				loadedData.removeAll(loadedData);
			} else if (action == 3) {
				// A load-more request that never gets a reply leaves pageno unchanged, so the next
				// tap asks for the same page again.
				pageno++;
			}
			loadedData.addAll(resultData);
			adapter.setList(loadedData);

			// setAdapter is used when replacing or when there are no rows, which redraws the list
			// from the top. Appending calls notifyDataSetChanged instead, so the current scroll
			// position is kept.
			if (adapter.getCount() == 0 || action == TIMEVIEW || action == RESULTVIEW) {
				resultList.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
			changeButtonStatus();
		}
	}

	public void doResponse(Object response) {
		/** 返回对象生育待遇列表参数 */
		if (response instanceof M_MC02DTOParam) {
			buildResultListData((M_MC02DTOParam) response);

		}		
		
	}
	/**
	 * 初始化结果列表
	 * 
	 * @param param
	 */
	public void sendRequest(M_MC02DTOParam param) {
		// The path is fixed under /m/, the parameter is sent as the request, and the reply is
		// parsed as M_MC02DTOParam.
		String uri = "/m/dymx.do";
		sendJsonRequest(uri, param, M_MC02DTOParam.class);
	}

	/**
	 * json请求
	 * 
	 * @param requestParam
	 */
	protected void showResultView(M_MC02DTOParam requestParam) {
		sendRequest(requestParam);
		
	}
	
	public class QueryListAdapter extends
			DefaultListAdapter<M_MC02DTO> {
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row is reused, so the layout is inflated only when there is no view to
			// recycle; the inflater is fetched on first use.
			if (convertView == null) {
				if (inf == null)
					inf = getLayoutInflater();
				convertView = inf.inflate(R.layout.syubx_dy_list_detail,
						parent, false);
			}
			TextView tv0 = (TextView) convertView.findViewById(R.id.syubx_dy_xztype);
			TextView tv1 = (TextView) convertView.findViewById(R.id.syubx_dy_jsq);
			TextView tv2 = (TextView) convertView.findViewById(R.id.syubx_dy_ffzt);
			TextView tv3 = (TextView) convertView.findViewById(R.id.syubx_dy_dyje);
			
			try {
				M_MC02DTO entity = list.get(position);
				// Insurance type and payment status are turned into display text through the
				// AAE140 and AAE117 code tables.
				tv0.setText(CodeList.getValue(SyubxDyDetailActivity.this, "AAE140",entity.getAae140()));
				tv1.setText(entity.getAae002());
				tv2.setText(CodeList.getValue(SyubxDyDetailActivity.this, "AAE117",entity.getAae117()));
				tv3.setText(entity.getAic142());
			} catch (Exception e) {
			}
			return convertView;
		}
	}
	/**
	 * 友盟分析
	 */
	public void onResume() {
		super.onResume();
		// The two analytics libraries get matching resume and pause calls in onResume and onPause.
		MobclickAgent.onResume(this);
		StatService.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		StatService.onPause(this);		
	}
}
