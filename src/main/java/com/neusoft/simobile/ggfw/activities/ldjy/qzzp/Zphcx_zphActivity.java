/*
 * Queries a paged list of R_CB30DTO records from "/r/gwzph.action" and shows them in a ListView
 * with pull-to-refresh and a load-more footer. onCreate copies the name and date-range extras into
 * the shared requestParam. It then sends page 1 through setCondition, showResultView, sendRequest
 * and sendJsonRequest. The reply comes back through doResponse into buildResultListData. That
 * method replaces or appends loadedData depending on the `action` value set just before the
 * request, so every request path must set `action` and `pageno` first. Tapping a row opens
 * ZphcxTabActivity with that record's fields, and the query-input text opens
 * QueryConditionActivity for new filters.
 */
package com.neusoft.simobile.ggfw.activities.ldjy.qzzp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.data.ldjy.qzzp.R_CB30DTO;
import com.neusoft.simobile.ggfw.data.ldjy.qzzp.R_CB30DTOParam;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

public class Zphcx_zphActivity extends NmFragmentActivity {

	/**
	 * Rows loaded so far, across every page fetched since the last reset; the item-click handler
	 * indexes into it by list position.
	 */
	private List<R_CB30DTO> loadedData;

	private QueryListAdapter adapter;
	protected ListView listv;
	public static final int RESULTVIEW = 1;
	public static final int TIMEVIEW = 2;

	private static final int DATA_PICKER_START = 100;
	private static final int DATA_PICKER_END = 200;

	private DatePicker date_picker_start;
	private DatePicker date_picker_end;

	private R_CB30DTOParam requestParam = new R_CB30DTOParam();

	private String startDate;
	private String endDate;
	private String acb301;
	private String acb30b;
	private String acb30c;
	ProgressDialog progressBar;
	protected View resultView;
	View conditionbtn;// 查询按钮
	View coR_CB30DTOnback;

	protected ListView zhplist;
	private RefreshableView refreshableView;
	private View loadMoreView;
	private Button loadMoreButton;
	/**
	 * Values used are RESULTVIEW (first load), TIMEVIEW (refresh or new filters) and the literal 3
	 * (load more); only 3 makes results append instead of replace.
	 */
	private int action;// 查询动作(第一次进入,点击查询按钮,下拉刷新,点击加载更多)

	private String zphmc;// 招聘会名称
	private String starttime;// 开始时间
	private String endtime;// 结束时间
	@Override
	public void startProgress() {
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
		if (progressBar != null)
			progressBar.dismiss();
	}

	private int lastitem;
	/**
	 * Total record count reported by the server, compared with loadedData.size() to decide whether
	 * more pages remain.
	 */
	private int listsize = 0;
	private int pageno = 1;
	private TextView eTxt_NM_query_input_main;// 跳转到查询界面前的 点击输入查询条件按钮

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.zphcx_zph_list);
		fetchChildView(R.id.layout_NM_QUERY_page);
		refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
		loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
		loadMoreButton = (Button) loadMoreView
				.findViewById(R.id.loadMoreButton);
		zhplist = (ListView) findViewById(R.id.zphcx_zhplist);
		zhplist.addFooterView(loadMoreView);
		eTxt_NM_query_input_main = (TextView) findViewById(R.id.pay_query_input);
		eTxt_NM_query_input_main.setOnClickListener(eTxt_NM_query_input_mainClickListener);
		Bundle bundle = getIntent().getExtras();
		zphmc = bundle.getString("zphmc");
		starttime = bundle.getString("starttime");
		endtime = bundle.getString("endtime");
		adapter = new QueryListAdapter();
		loadedData = new ArrayList<R_CB30DTO>();
		setHeadText("招聘会查询");
		// Random value from 0 to 99, passed as the second argument when registering the refresh
		// listener.
		int num = (int) (Math.random() * 100);
		refreshableView.setOnRefreshListener(
				new RefreshableView.PullToRefreshListener() {
					@Override
					public void onRefresh() {
						// Pull-to-refresh is routed through mHandler as message 110 rather than
						// requesting directly.
						Message msg = Message.obtain();
						msg.what = 110;
						mHandler.sendMessage(msg);
					}
				}, num);

		zhplist.setOnItemClickListener(onclicklist);

		action = RESULTVIEW;
		requestParam.setAcb301(zphmc);
		requestParam.setAcb30b(starttime);
		requestParam.setAcb30c(endtime);
		requestParam.setPageno(pageno);
		requestParam.setPagesize(10);
		setCondition();
	}

	/**
	 * Always requests 10 rows for the current pageno, which onCreate leaves at 1.
	 */
	private void setCondition() {
		// 修改请求参数
		requestParam.setPageno(pageno);
		requestParam.setPagesize(10);
		// 显示查询结果
		showResultView(requestParam);
	}

	/* 点击查看招聘会信息条目listener */
	protected android.widget.AdapterView.OnItemClickListener onclicklist = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> views, View v, int pos,
				long position) {
			Intent intent = new Intent();
			intent.setClass(Zphcx_zphActivity.this, ZphcxTabActivity.class);
			try {
				Bundle b = new Bundle();
				// The footer row's position is one past the last loaded item, so tapping it throws
				// here and the empty catch means nothing opens.
				R_CB30DTO entity = loadedData.get(pos);
				b.putString("acb300", entity.getAcb300());
				b.putString("acb301", entity.getAcb301());
				b.putString("acb303", entity.getAcb303());
				b.putString("acb304", entity.getAcb304());
				b.putString("aae004", entity.getAae004());
				b.putString("aae005", entity.getAae005());
				// The date range is sent as one string: start, "至", then end.
				b.putString("jbsj", entity.getAcb30b() + "至" + entity.getAcb30c());
				b.putString("acb30d", entity.getAcb30d());
				b.putString("acb30e", entity.getAcb30e());
				intent.putExtras(b);
				startActivity(intent);
			} catch (Exception e) {
			}

		}
	};

	private View.OnClickListener eTxt_NM_query_input_mainClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			turnTo(QueryConditionActivity.class);
		}
	};

	private Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Refresh goes back to page 1 with TIMEVIEW, so the reply replaces the list instead of
			// appending to it.
			case 110: {
				pageno = 1;
				requestParam.setPageno(pageno);
				action = TIMEVIEW;
				showResultView(requestParam);
				refreshableView.finishRefreshing();
				break;
			}
			case 111: {

				// Skips paging when the footer already shows this literal text.
				if (!loadMoreButton.getText().toString().equals("已全部加载")) {

					loadMoreButton.setText(R.string.loading_string);
					// pageno is advanced before the reply arrives; doNetworkError rolls it back if
					// this load-more request fails.
					pageno++;

					requestParam.setPageno(pageno);
					action = 3;
					showResultView(requestParam);

				}
				break;
			}
			}
		}

	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results from turnTo's request code are handled, and a null Intent (for example
		// after backing out) leaves the current filters untouched.
		if (DATA_PICKER_START == requestCode) {
			if (data != null) {
				acb301 = data.getStringExtra("acb301");
				acb30b = data.getStringExtra("acb30b");
				acb30c = data.getStringExtra("acb30c");
				// 修改请求参数
				pageno = 1;
				requestParam.setAcb301(acb301);
				requestParam.setAcb30b(acb30b);
				requestParam.setAcb30c(acb30c);
				requestParam.setPageno(pageno);
				requestParam.setPagesize(10);
				// 显示查询结果
				action = TIMEVIEW;
				showResultView(requestParam);
			}

		}
	}

	private void turnTo(Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(Zphcx_zphActivity.this, cls);
		startActivityForResult(intent, DATA_PICKER_START);
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		return null;
	}

	/**
	 * Same as handler message 111 but without the text check, so every call advances the page.
	 */
	public void loadMore(View view) {
		loadMoreButton.setText(R.string.loading_string);
		pageno++;
		requestParam.setPageno(pageno);
		action = 3;
		showResultView(requestParam);

	}

	@Override
	public void doNetworkError(Object r) {
		super.doNetworkError(r);
		// Only a failed load-more undoes its page increment; a failed first load or refresh keeps
		// pageno at 1.
		if (action == 3) {
			pageno--;
			changeButtonStatus();
		}
	}

	private void changeButtonStatus() {
		// Example: total 25 and 20 rows loaded means the footer stays clickable; with all 25
		// loaded it becomes grey and unclickable.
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

	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	/** 根据查询参数 处理查询结果信息 */
	protected void buildResultListData(R_CB30DTOParam p) {
		if (zhplist != null) {
			listsize = p.getTotal();
			List<R_CB30DTO> resultData = p.getData();

			if (action == TIMEVIEW || action == RESULTVIEW) {
				// Removing the list from itself empties it, so replace-style actions drop earlier
				// pages before the new page is added.
				loadedData.removeAll(loadedData);
			}
			loadedData.addAll(resultData);
			adapter.setList(loadedData);
			// Replace-style actions or an empty adapter re-attach the adapter; load-more just
			// notifies so the list keeps its scroll position.
			if (adapter.getCount() == 0 || action == TIMEVIEW
					|| action == RESULTVIEW)
				zhplist.setAdapter(adapter);
			else {
				adapter.notifyDataSetChanged();
			}

			changeButtonStatus();
		}

	}

	@Override
	public void doResponse(Object r) {
		if (r instanceof R_CB30DTOParam)
			buildResultListData((R_CB30DTOParam) r);
	}

	public void sendRequest(R_CB30DTOParam p) {
		String uri = "/r/gwzph.action";
		sendJsonRequest(uri, p, R_CB30DTOParam.class);

	}

	protected void showResultView(R_CB30DTOParam requestParam) {
		sendRequest(requestParam);
	}

	/**
	 * 列表适配器(ListView基本格式即可,可照样子另外写)
	 */
	public class QueryListAdapter extends DefaultListAdapter<R_CB30DTO> {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are reused when Android passes a convertView; the adapter's inherited inflater
			// is fetched lazily on first use.
			if (convertView == null) {
				if (inf == null) {
					inf = getLayoutInflater();
				}
				convertView = inf.inflate(R.layout.zphcx_zph_list_item, parent,
						false);
			}
			TextView tv0 = (TextView) convertView.findViewById(R.id.zphmc);
			TextView tv1 = (TextView) convertView.findViewById(R.id.jbdd);
			TextView tv2 = (TextView) convertView.findViewById(R.id.jbsj);
			// Any failure reading the row's entity leaves the recycled view's previous text in
			// place.
			try {
				R_CB30DTO entity = list.get(position);
				tv0.setText(entity.getAcb301());
				tv1.setText(entity.getAcb303());
				tv2.setText(entity.getAcb30b() + "至" + entity.getAcb30c());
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
}
