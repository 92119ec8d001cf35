/*
 * Shows a paged list of records fetched from the server path "/kc/xfxx.do" for a month range,
 * which defaults to the twelve months up to the current month. Every fetch, whether from
 * setCondition, onActivityResult, loadMore or the pull-to-refresh handler, goes through
 * showResultView to sendRequest and sendJsonRequest. The reply comes back through doResponse into
 * buildResultListData. The shared fields action, pageno, startDate and endDate tell that reply how
 * to merge: actions 1 and 2 replace the rows and action 3 appends a page. The footer button stays
 * enabled while fewer rows are loaded than the server's total.
 */
package com.neusoft.simobile.ggfw.activities.shbx.cjbx;

import android.annotation.SuppressLint;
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
import com.neusoft.simobile.ggfw.data.shbx.cjbx.KC_KC02DTO;
import com.neusoft.simobile.ggfw.data.shbx.cjbx.KC_KC02DTOParam;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

/**
 * function:城居待遇明细页面.
 * 
 */
public class CjbxDyDetailActivity extends NmFragmentActivity {

	/**
	 * Set before each request and read when its reply arrives: RESULTVIEW for the first load, 2
	 * (TIMEVIEW) for a new range or a pull-to-refresh, and 3 for loading the next page.
	 */
	private int action;// 操作动作
	private int listsize = 0; // 列表数据总长度
	/**
	 * Last page merged into loadedData; loadMore asks for pageno + 1, and only buildResultListData
	 * advances pageno, once that page has arrived.
	 */
	private int pageno = 1;// 分页页数

	private KC_KC02DTOParam requestParam;// 参数对象
	private QueryListAdapter adapter;
	protected ListView resultList;
	private View loadMoreView; // 查看更多布局
	private Button loadMoreButton; // 查看更多按钮
	/**
	 * Rows from every page merged so far, in arrival order; its size compared with listsize
	 * decides the footer button state.
	 */
	private List<KC_KC02DTO> loadedData;

	View conditionbtn;
	View conditionbtnback;
	protected ListView listv;
	protected View resultView;

	private String startDate, endDate;

	ProgressDialog progressBar;

	public static final int TIMEVIEW = 2;
	public static final int RESULTVIEW = 1;
	private TextView eTxt_NM_query_input_main;
	private RefreshableView refreshableView;

	/**
	 * Builds the dialog on first use and reuses it afterwards, so repeated calls show the same
	 * instance.
	 */
	public void startProgress() {
		if (progressBar == null) {
			progressBar = new ProgressDialog(this);
			progressBar.setTitle("请稍等片刻。。。");
			progressBar.setMessage("正在获取数据。。。");
			progressBar.setCanceledOnTouchOutside(false);
		}
		progressBar.show();
	}

	/**
	 * Does nothing if startProgress was never called.
	 */
	public void hideProgress() {
		if (progressBar != null)
			progressBar.dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		buildChildView(R.layout.cjbx_dy_list);
		// 设置下拉刷新
		refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
		requestParam = new KC_KC02DTOParam();
		loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);

		loadMoreButton = (Button) loadMoreView
				.findViewById(R.id.loadMoreButton);
		resultList = (ListView) findViewById(R.id.list_cjbxDyList);
		// Added here, before buildResultListData first calls setAdapter, so the footer is part of
		// the list from its first display.
		resultList.addFooterView(loadMoreView);
		adapter = new QueryListAdapter();
		loadedData = new ArrayList<KC_KC02DTO>();

		// 设置查询框的询问
		eTxt_NM_query_input_main = (TextView) findViewById(R.id.pay_query_input);
		// 点击事件
		eTxt_NM_query_input_main
				.setOnClickListener(eTxt_NM_query_input_mainClickListener);
		setHeadText("城居待遇明细");

		// 设置下拉刷新监听
		int seed = (int) (Math.random() * 100.0);
		refreshableView.setOnRefreshListener(
				new RefreshableView.PullToRefreshListener() {
					@Override
					public void onRefresh() {
						Message msg = Message.obtain();
						msg.what = 110;
						mHandler.sendMessage(msg);

					}
				}, seed);

		// The first reply must replace rows rather than append them, so action is set to
		// RESULTVIEW before setCondition sends the request.
		action = RESULTVIEW;
		Calendar cd = Calendar.getInstance();

		setCondition(cd);

	}

	/**
	 * Sets the default range and sends the first request: endDate is the current month and
	 * startDate the same month one year earlier, both as yyyyMM, so a March gives the previous
	 * March through this March. The Calendar passed in is shifted back a year in place, and a
	 * separate instance supplies the end month.
	 */
	@SuppressLint("SimpleDateFormat")
	private void setCondition(Calendar cdS) {
		Calendar cd = Calendar.getInstance();
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMM");
		endDate = sDateFormat.format(cd.getTime());
		requestParam.setEndtime(endDate);
		cdS.add(Calendar.YEAR, -1);
		startDate = sDateFormat.format(cdS.getTime());
		requestParam.setStarttime(startDate);
		requestParam.setPageno(pageno);
		requestParam.setPagesize(10); // 每次加载10条内容
		eTxt_NM_query_input_main.setText("最近一年情况");
		showResultView(requestParam);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a return from the condition screen (request code 100, see turnTo) that carries data
		// changes the range, whatever the result code; otherwise the current range and rows stay.
		if (100 == requestCode) {
			if (data != null) {
				startDate = data.getStringExtra("start");
				endDate = data.getStringExtra("end");
				// A new range starts again from page 1, and TIMEVIEW makes the reply replace the
				// current rows.
				pageno = 1;
				requestParam.setStarttime(startDate);
				requestParam.setEndtime(endDate);
				requestParam.setPageno(pageno);
				requestParam.setPagesize(10); // 每次加载10条内容
				String condition = data.getStringExtra("condition");
				eTxt_NM_query_input_main.setText(condition);
				action = TIMEVIEW;
				showResultView(requestParam);

			}
		}
	}

	/**
	 * Requests page pageno + 1 with the current range; pageno itself is advanced only in
	 * buildResultListData, so it changes only when a reply arrives.
	 */
	public void loadMore(View view) {
		loadMoreButton.setText(R.string.loading_string);
		requestParam.setPageno(pageno + 1);
		requestParam.setStarttime(startDate);
		requestParam.setEndtime(endDate);
		action = 3;
		showResultView(requestParam);

	}

	/**
	 * 
	 * function:修改加载更多按钮状态.
	 */
	private void changeButtonStatus() {
		// Example: with a total of 25 and 10 rows per page, 10 or 20 loaded rows keep the button
		// blue and clickable, and the third page (25 rows) turns it grey and unclickable. A total
		// of 0 disables it at once.
		if (loadedData.size() < listsize) {
			loadMoreButton.setText(R.string.loadMore_string);
			loadMoreButton.setTextColor(this.getResources().getColor(
					R.color.bluetextcolor));
			loadMoreButton.setClickable(true);
		} else {
			loadMoreButton.setText(R.string.allHasBeLoaded_string);
			loadMoreButton.setTextColor(this.getResources().getColor(
					R.color.graytextcolor));
			loadMoreButton.setClickable(false);
		}
	}

	/**
	 * 显示查询条件页面
	 */
	private void turnTo(Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		// Request code 100 is the one onActivityResult checks.
		startActivityForResult(intent, 100);
	}

	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// Returns to ListViewPageActivity with the extra "menutype" set to 6;
		// FLAG_ACTIVITY_CLEAR_TOP removes activities stacked above an existing instance of it, and
		// this activity finishes as well.
		Intent i = new Intent();
		i.setClass(this, ListViewPageActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("menutype", 6);
		startActivity(i);
		finish();
	}

	/**
	 * 
	 * function:返回数据结果.
	 * 
	 * @param param
	 */
	protected void buildResultListData(KC_KC02DTOParam param) {
		// listsize is overwritten by every reply's total. Replies for actions 1 and 2 empty
		// loadedData first; for action 3, pageno is advanced to the page just received before the
		// rows are appended.
		if (resultList != null) {
			listsize = param.getTotal();
			List<KC_KC02DTO> resultData = param.getData();
			if (action == TIMEVIEW || action == RESULTVIEW) {// 操作为重新加载
				loadedData.removeAll(loadedData);
			} else if (action == 3) {
				pageno++;
			}

			loadedData.addAll(resultData);
			adapter.setList(loadedData);
			// A reload, or an adapter with no rows, binds the adapter to the list again; appended
			// pages only call notifyDataSetChanged.
			if (adapter.getCount() == 0 || action == TIMEVIEW
					|| action == RESULTVIEW) {// 重新加载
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
		if (response instanceof KC_KC02DTOParam) {
			KC_KC02DTOParam param = (KC_KC02DTOParam) response;
			buildResultListData(param);
		}
	}

	/**
	 * 往服务器端发送请求，获取数据
	 * 
	 */
	public void sendRequest(KC_KC02DTOParam param) {
		// 设置下级界面访问的url
		String uri = "/kc/xfxx.do";
		sendJsonRequest(uri, param, KC_KC02DTOParam.class);

	}

	/**
	 * 
	 * function:根据查询条件访问服务端.
	 * 
	 * @param requestParam
	 */
	protected void showResultView(KC_KC02DTOParam requestParam) {
		sendRequest(requestParam);

	}

	public class QueryListAdapter extends DefaultListAdapter<KC_KC02DTO> {

		/**
		 * Reuses convertView when one is given and otherwise inflates a row, taking the adapter's
		 * inflater field from the activity on first use. The two coded fields are shown as
		 * CodeList returns them for the keys "AAE140" and "AAE117"; the other two are shown as
		 * received. If reading the entity throws, the row is returned without those texts being
		 * set.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			if (convertView == null) {
				if (inf == null)
					inf = getLayoutInflater();
				convertView = inf.inflate(R.layout.cjbx_dy_list_detail, parent,
						false);
			}
			TextView tv0 = (TextView) convertView
					.findViewById(R.id.cjbx_dy_xztype);
			TextView tv1 = (TextView) convertView.findViewById(R.id.cjbx_dy_jsq);
			TextView tv2 = (TextView) convertView.findViewById(R.id.cjbx_dy_ffzt);
			TextView tv3 = (TextView) convertView.findViewById(R.id.cjbx_dy_dyje);
			try {
				KC_KC02DTO entity = list.get(position);
				tv0.setText(CodeList.getValue(
						CjbxDyDetailActivity.this, "AAE140", entity.getAae140()));
				// 显示结算期
				tv1.setText(entity.getAae002());
				// 显示发放状态
				tv2.setText(CodeList.getValue(CjbxDyDetailActivity.this, "AAE117", entity.getAae117()));
				tv3.setText(entity.getAic142());
			} catch (Exception e) {
			}
			return convertView;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// 对诸如"activity启动时间"、"用户的唯一标识"等基础指标信息进行统计
		MobclickAgent.onResume(this); // 统计时长
		// 同时使用了百度
		StatService.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// 同时使用了百度
		StatService.onPause(this);
	}

	// handler类接收消息
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {

		// Runs on the thread that created the activity. Message 110 resets to page 1 and reloads
		// the current range with action 2, which equals TIMEVIEW, so the rows are replaced;
		// finishRefreshing is called right after the request is sent, not when the reply arrives.
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 刷新下拉刷新状态
			case 110:
				
				pageno = 1;
				requestParam.setPageno(pageno);
				requestParam.setStarttime(startDate);
				requestParam.setEndtime(endDate);
				action = 2;
				showResultView(requestParam);
				refreshableView.finishRefreshing();
				break;
			}
		}
	};

	// 查询条件框点击监听
	private View.OnClickListener eTxt_NM_query_input_mainClickListener = new View.OnClickListener() {

		// Opens the condition screen; its choice comes back through onActivityResult with request
		// code 100.
		@Override
		public void onClick(View v) {
			turnTo(SettingQueryConditionActivity.class);
		}

	};

}
