/*
 * Shows a paged list of records fetched from "/r/syxx.do" and lets the user refresh it or load
 * more pages. onCreate asks for page 1 with a page size of 10. Pulling down posts message 110 to
 * mHandler, which asks for page 1 again, and the load-more footer button asks for the next page.
 * Each reply reaches doResponse, which passes it to buildResultListData. The shared action field
 * records which kind of request is in flight, so a fresh load replaces the list, a load-more
 * appends to it, and only a failed load-more steps the page number back.
 */
package com.neusoft.simobile.ggfw.activities.ldjy;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.data.ldjy.LdjySyxxBean;
import com.neusoft.simobile.ggfw.data.ldjy.LdjySyxxParamBean;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;

import ivy.android.view.adapter.DefaultListAdapter;

import java.util.ArrayList;
import java.util.List;

public class LdjySyxxDataActivity extends NmFragmentActivity {

	/**
	 * Total row count reported by the last reply, compared with loadedData.size() to decide
	 * whether another page exists.
	 */
	private int listsize = 0;
	/**
	 * One-based number of the last page requested: reset to 1 on refresh, raised by loadMore and
	 * lowered by doNetworkError.
	 */
	private int pageno = 1;
	protected ListView listv;
	protected ListView resultList;

	/**
	 * Rows gathered across all pages; the same list object is handed to the adapter on every
	 * reply.
	 */
	private List<LdjySyxxBean> loadedData;
	private Button loadMoreButton;
	private QueryListAdapter adapter;
	private View loadMoreView;
	private LdjySyxxParamBean requestParam = new LdjySyxxParamBean();
	ProgressDialog progressBar;
	/**
	 * Kind of request in flight: RESULTVIEW for the first load, TIMEVIEW for a pull refresh, 3 for
	 * load-more; it must be set before showResultView because the reply handling branches on it.
	 */
	private int action;
	public static final int RESULTVIEW = 1;
	public static final int TIMEVIEW = 2;
	private RefreshableView refreshableView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.ldjy_list);
		refreshableView = (RefreshableView) findViewById(R.id.refreshable_view_ldjy);
		loadMoreView = this.getLayoutInflater().inflate(R.layout.load_more,
				null);
		loadMoreButton = (Button) loadMoreView
				.findViewById(R.id.loadMoreButton);

		resultList = (ListView) findViewById(R.id.list_ldjy);
		// The footer is added here, before any adapter is set, because older ListView versions
		// reject footers added after setAdapter.
		resultList.addFooterView(loadMoreView);
		adapter = new QueryListAdapter();
		loadedData = new ArrayList<LdjySyxxBean>();

		setHeadText("失业登记信息");

		// Math.random() is in [0, 1), so the value passed with the listener is a whole number from
		// 0 to 99.
		int flag = (int) (Math.random() * 100);
		refreshableView.setOnRefreshListener(
				new RefreshableView.PullToRefreshListener() {
					public void onRefresh() {
						// The reload is posted to mHandler, which was created on the main thread,
						// so handleMessage runs there.
						Message msg = Message.obtain();
						msg.what = 110;
						mHandler.sendMessage(msg);
					}
				}, flag);

		action = RESULTVIEW;
		requestParam.setPageno(pageno);
		requestParam.setPagesize(10);
		showResultView(requestParam);
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 110:
				// Refresh starts over at page 1 and marks TIMEVIEW so the reply replaces the rows;
				// the pull header is closed as soon as the request is sent, not when the reply
				// arrives.
				pageno = 1;
				requestParam.setPageno(pageno);
				action = TIMEVIEW;
				showResultView(requestParam);
				refreshableView.finishRefreshing();
				break;
			default:
				break;
			}
		}
	};

	protected void showResultView(LdjySyxxParamBean requestParam) {
		sendRequest(requestParam);
	}

	public void sendRequest(LdjySyxxParamBean p) {
		String uri = "/r/syxx.do";
		sendJsonRequest(uri, p, LdjySyxxParamBean.class);
	}

	/**
	 * Replies of any other type are ignored.
	 */
	public void doResponse(Object r) {
		if (r instanceof LdjySyxxParamBean) {
			buildResultListData((LdjySyxxParamBean) r);
		}
	}

	/**
	 * Example with a total of 25: the first load brings 10 rows and the button stays active, page
	 * 2 appends 10 for 20, and page 3 appends 5 for 25, which equals the total, so the button
	 * turns grey and unclickable.
	 */
	protected void buildResultListData(LdjySyxxParamBean p) {
		if (resultList != null) {
			// 更新数据
			listsize = p.getTotal();
			List<LdjySyxxBean> resultData = p.getData();
			if (action == TIMEVIEW || action == RESULTVIEW) {
				// Removing the list from itself empties it, so fresh loads start from no rows.
				loadedData.removeAll(loadedData);
			}
			loadedData.addAll(resultData);
			adapter.setList(loadedData);
			// Fresh loads set the adapter again, while appended pages only notify it, so the
			// attached list view is kept.
			if (adapter.getCount() == 0 || action == TIMEVIEW
					|| action == RESULTVIEW) {
				resultList.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
			changeButtonStatus();
		}
	}

	/**
	 * 根据条目多少，改变按钮状态。每次查询时调用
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

	protected Dialog onCreateDialog(int id) {
		return null;
	}

	/**
	 * Binds each row to the ldjy_syxx_list_detail layout, reusing convertView when given; inf and
	 * list are inherited, and inf is taken from the activity the first time it is needed.
	 */
	public class QueryListAdapter extends DefaultListAdapter<LdjySyxxBean> {
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				if (inf == null) {
					inf = getLayoutInflater();
				}
				convertView = inf.inflate(R.layout.ldjy_syxx_list_detail,
						parent, false);
			}
			TextView textDjbh = (TextView) convertView
					.findViewById(R.id.syxx_djbh);
			TextView textGrbh = (TextView) convertView
					.findViewById(R.id.syxx_grbh);
			TextView textDwbh = (TextView) convertView
					.findViewById(R.id.syxx_dwbh);
			TextView textDate = (TextView) convertView
					.findViewById(R.id.syxx_date);
			TextView textDjlx = (TextView) convertView
					.findViewById(R.id.syxx_djlx);
			TextView textReason = (TextView) convertView
					.findViewById(R.id.syxx_reason);
			try {
				LdjySyxxBean entity = list.get(position);
				textDjbh.setText(entity.getAcc020());
				textGrbh.setText(entity.getAac001());
				textDwbh.setText(entity.getAab001());
				textDate.setText(entity.getAcc02q());
				// Two coded fields are shown through CodeList under the types "ACC02P" and
				// "ACC02R" instead of as their raw values.
				textDjlx.setText(CodeList.getValue(
						LdjySyxxDataActivity.this,
						"ACC02P",
						entity.getAcc02p()));
				textReason.setText(CodeList.getValue(
				LdjySyxxDataActivity.this,"ACC02R",entity.getAcc02r()));
			} catch (Exception e) {
			}
			return convertView;
		}
	}

	@Override
	public void startProgress() {
		// One dialog is made on first use and reused after that; touching outside it does not
		// close it.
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

	/* 加载更多 */
	public void loadMore(View view) {
		// The page number is raised before the request is sent, and doNetworkError steps it back,
		// so after a failed request the next tap asks for the same page again.
		loadMoreButton.setText(R.string.loading_string);
		pageno = pageno + 1;
		requestParam.setPageno(pageno);
		action = 3;
		showResultView(requestParam);
	}

	@Override
	public void doNetworkError(Object r) {
		super.doNetworkError(r);
		if (action == 3) {
			pageno--;
			changeButtonStatus();
		}
	}
}
