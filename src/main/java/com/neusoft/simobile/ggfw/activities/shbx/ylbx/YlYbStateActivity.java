/*
 * Shows a paged list of the user's medical insurance lock records fetched from "/k/ybzt.do", with
 * pull-to-refresh and a "load more" footer. One K_KC08DTOParam is reused for every request, and
 * only its page number changes between them. The field action records which kind of request is in
 * flight (1 = first load, 2 = pull refresh, 3 = load more). When the reply reaches doResponse,
 * setValue either replaces the list or appends to it and bumps the page counter. The row count is
 * then compared with the server's total to enable or disable the footer button.
 */
package com.neusoft.simobile.ggfw.activities.shbx.ylbx;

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
import com.neusoft.simobile.ggfw.activities.ListViewPageActivity;
import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.data.shbx.ylbx.K_KC08DTO;
import com.neusoft.simobile.ggfw.data.shbx.ylbx.K_KC08DTOParam;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

public class YlYbStateActivity extends NmFragmentActivity {

	/**
	 * Action code for the first load in onCreate. Like TIMEVIEW, it makes setValue clear the old
	 * rows before adding new ones.
	 */
	public static final int RESULTVIEW = 1;// 查询结果
	public static final int TIMEVIEW = 2;// 查询条件
	/**
	 * Total record count reported by the last response. It is compared with loadedData.size() to
	 * decide whether more pages exist.
	 */
	private int listsize = 0;
	/**
	 * Last page actually received. It is reset to 1 on refresh and raised only by a load-more
	 * response.
	 */
	private int pageno = 1;
	private int action;
	protected ListView listv;
	protected View resultView;
	protected ListView resultList;
	private QueryListAdapter adapter;
	View conditionbtnback;
	View conditionbtn;
	ProgressDialog progressBar;
	private String startDate;
	private String endDate;
	/**
	 * Every row received so far across pages. This is the list handed to the adapter.
	 */
	private List<K_KC08DTO> loadedData;

	// 自定义控件的变量声明
	private RefreshableView refreshableView;

	// 主页面的变量声明
	private View loadMoreView;
	private Button loadMoreButton;
	/**
	 * Shared by all requests. Page size is set once in initData, and the page number is
	 * overwritten before each send.
	 */
	private K_KC08DTOParam requestParam = new K_KC08DTOParam();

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
		// Safe to call before any request, since nothing happens when the dialog was never
		// created.
		if (progressBar != null)
			progressBar.dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.ylybstate_list);
		refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);

		loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
		loadMoreButton = (Button) loadMoreView
				.findViewById(R.id.loadMoreButton);
		resultList = (ListView) findViewById(R.id.list_ylybstateList);
		// The footer must be added before setAdapter is called on this list.
		resultList.addFooterView(loadMoreView);
		adapter = new QueryListAdapter();
		loadedData = new ArrayList<K_KC08DTO>();
		int code = (int) (Math.random() * 100);
		// The refresh callback does not send the request itself. It posts message 110 to mHandler,
		// so the work runs on the thread that created the activity.
		refreshableView.setOnRefreshListener(
				new RefreshableView.PullToRefreshListener() {
					public void onRefresh() {
						Message msg = Message.obtain();
						msg.what = 110;
						mHandler.sendMessage(msg);
					}
				}, code);
		// Set before initData so the first response replaces the (empty) list instead of being
		// treated as an append.
		action = RESULTVIEW;
		initData();
	}

	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {

			switch (msg.what) {
			case 110:
				// 下拉刷新操作
				pageno = 1;
				requestParam.setPageno(pageno);
				// Marking the request as a refresh makes setValue drop all loaded rows and rebind
				// the adapter. Without this, page 1 would be appended after the existing rows.
				action = TIMEVIEW;
				send(requestParam);
				// The refresh indicator is closed as soon as the request is sent, not when its
				// response arrives.
				refreshableView.finishRefreshing();
				break;
			default:
				break;
			}
		}

	};

	/**
	 * Called on the footer button tap. The page number is raised only when the response arrives,
	 * so a failed request is asked for again on the next tap.
	 */
	public void loadMore(View view) {
		loadMoreButton.setText(R.string.loading_string);
		// 将页码加1后，重新发送服务
		requestParam.setPageno(pageno + 1);
		// Action 3 tells setValue to append and to advance pageno. For example, with pageno 1 this
		// sends page 2, and the reply sets pageno to 2.
		action = 3;
		send(requestParam);
	}

	/**
	 * 根据获取的记录数更改“加载更多”按钮的显示
	 * 
	 */
	private void changeButtonStatus() {
		// 当已有列表中有显示的数据小于总的记录数，“下载更多字样”显示，否则隐藏后并且不可点击
		if (loadedData.size() < listsize) {
			// Example: with a total of 25 and 20 rows loaded, the button stays active. After the
			// third page brings the count to 25, it turns gray and stops responding.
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

	private void initData() {
		this.setHeadText("个人锁定信息查询");
		requestParam.setPageno(pageno);
		// Ten records per page, so total / 10 (rounded up) taps cover the whole list.
		requestParam.setPagesize(10);
		send(requestParam);
	}

	private void send(K_KC08DTOParam param) {
		// First load, refresh and load-more all hit this same endpoint. They differ only in the
		// page number inside param.
		String uri = "/k/ybzt.do";
		sendJsonRequest(uri, param, K_KC08DTOParam.class);
	}

	@Override
	public void doResponse(Object response) {
		super.doResponse(response);
		// The base class sees every response first. This class reacts only to the paged result
		// type.
		if (response instanceof K_KC08DTOParam) {
			System.out.println(response.toString());
			setValue((K_KC08DTOParam) response);
		}
	}

	private void setValue(K_KC08DTOParam param) {
		if (resultList != null) {
			listsize = param.getTotal();
			List<K_KC08DTO> resultData = param.getData();
			// 当是下拉列表或者是刷新动作的时候需要先清空已有数据
			if (action == TIMEVIEW || action == RESULTVIEW) {
				// Clears the accumulated rows so a first load or a refresh starts again from page
				// 1.
				loadedData.removeAll(loadedData);
			} else if (action == 3) {
				pageno++;
			}

			loadedData.addAll(resultData);

			adapter.setList(loadedData);
			// 当第一次获取数据时或者是下拉刷新操作时执行setadapter，其余执行notifyDataSetChanged()方法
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
	 * Builds one row per lock record. The person category, current status and change type codes
	 * are turned into display text through CodeList, while the start and end dates are shown as
	 * received.
	 */
	public class QueryListAdapter extends DefaultListAdapter<K_KC08DTO> {
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Row views are recycled, and a new one is inflated only when the list has none to
			// reuse.
			if (convertView == null) {
				if (inf == null)
					inf = YlYbStateActivity.this.getLayoutInflater();

				convertView = inf.inflate(R.layout.ylybstate_list_detail,
						parent, false);
			}
			// layout中控件定义
			TextView txtRylb = (TextView) convertView
					.findViewById(R.id.state_rylb);
			TextView txtYbzt = (TextView) convertView
					.findViewById(R.id.state_ybcurentstate);
			TextView txtKsrq = (TextView) convertView
					.findViewById(R.id.state_ksrq);
			TextView txtZzrq = (TextView) convertView
					.findViewById(R.id.state_zzrq);
			TextView txtFslb = (TextView) convertView
					.findViewById(R.id.state_fslb);

			// Any exception while filling a row is caught and ignored, so the row view is still
			// returned to the list.
			try {
				// 读取每一行的数据
				K_KC08DTO entity = list.get(position);
				// 录入每一行的数据
				txtRylb.setText(CodeList.getValue(YlYbStateActivity.this,
						"AKC021", entity.getAkc021()));
				txtYbzt.setText(CodeList.getValue(YlYbStateActivity.this,
						"AAC031", entity.getAac031()));
				txtKsrq.setText(entity.getAae030());
				txtZzrq.setText(entity.getAae031());
				txtFslb.setText(CodeList.getValue(YlYbStateActivity.this,
						"BKC163", entity.getBkc163()));

			} catch (Exception e) {
			}
			return convertView;
		}
	}

	@Override
	// 设置返回键功能
	public void onBackBtnClick() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// Goes back to the menu list screen instead of the previous activity. The extra "menutype"
		// 2 is passed to it, and CLEAR_TOP drops any activities above it.
		Intent i = new Intent();
		i.setClass(this, ListViewPageActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("menutype", 2);
		startActivity(i);
		finish();
	}

	/**
	 * 为友盟统计服务
	 */
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this); // 统计时长
		StatService.onResume(this); // 统计时长
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this); // 统计时长
		StatService.onPause(this); // 统计时长
	}
}
