/*
 * Shows a paged list from the /k/mztcxx.do request, filtered by name, address and jbjg as chosen
 * on QueryConditionActivity. init sets up the views and sends page 1. Pull-to-refresh, a returned
 * condition and the footer button each edit the shared requestParam and the action field before
 * sending. doResponse passes the reply to buildResultListData, which replaces the rows for action
 * 1 or 2 and appends them for 3. The page number is kept only in requestParam: loadMore raises it
 * before sending, and doNetworkError lowers it again if that request fails.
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
import com.neusoft.simobile.ggfw.activities.fwjg.QueryConditionActivity;
import com.neusoft.simobile.ggfw.activities.shbx.ylbx.dto.K_MZTCXX_SJZDTO;
import com.neusoft.simobile.ggfw.activities.shbx.ylbx.dto.K_MZTCXX_SJZDTOParam;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

public class DdmcqkActivity extends NmFragmentActivity {

	/**
	 * 1 marks the first load and 2 a refresh or new condition, both of which replace rows. 3 marks
	 * load more, which appends and is undone on a network error.
	 */
	private int action;
	ProgressDialog progressBar;
	private int listsize = 0;
	private K_MZTCXX_SJZDTOParam requestParam = new K_MZTCXX_SJZDTOParam();

	private TextView eTxt_NM_query_input_main;

	// 页面刷新
	private RefreshableView refreshableView;

	/**
	 * Bound to the main thread. Message 110 from the refresh listener resends page 1 with the
	 * current filter.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 110:
				action = 2;
				requestParam.setPageno(1);
				sendRequest(requestParam);
				// Closes the pull indicator right after sending, before the reply arrives.
				refreshableView.finishRefreshing();
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.ddmzqk_list);

		init();
	}

	private void init() {
		// The header text comes from the launching intent's title extra.
		setHeadText(getIntent().getStringExtra("title"));
		eTxt_NM_query_input_main = (TextView) findViewById(R.id.pay_query_input);
		refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
		loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
		loadMoreButton = (Button) loadMoreView
				.findViewById(R.id.loadMoreButton);
		resultList = (ListView) findViewById(R.id.list_ylmedicalinstitutionList);
		// The footer is added before any adapter is set on the list.
		resultList.addFooterView(loadMoreView);

		loadedData = new ArrayList<K_MZTCXX_SJZDTO>();
		action = 1;
		adapter = new QueryListAdapter();
		eTxt_NM_query_input_main.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				turnTo(QueryConditionActivity.class);
			}
		});
		int code = (int) (Math.random() * 100);
		refreshableView.setOnRefreshListener(
				new RefreshableView.PullToRefreshListener() {
					@Override
					public void onRefresh() {
						Message msg = Message.obtain();
						msg.what = 110;
						mHandler.sendMessage(msg);

					}
				}, code);
		// 初始化页面
		requestParam.setPageno(1);
		requestParam.setPagesize(10);
		sendRequest(requestParam);
	}

	protected void showResultView(K_MZTCXX_SJZDTOParam requestParam) {
		sendRequest(requestParam);
	}

	public void sendRequest(K_MZTCXX_SJZDTOParam param) {
		String uri = "/k/mztcxx.do";
		sendJsonRequest(uri, param, K_MZTCXX_SJZDTOParam.class);
	}

	@Override
	public void doResponse(Object response) {
		if (response instanceof K_MZTCXX_SJZDTOParam)
			this.buildResultListData((K_MZTCXX_SJZDTOParam) response);
	}

	/**
	 * Replaces or appends rows according to action; getData() must be non-null for addAll. An
	 * append notifies the existing adapter and keeps the scroll position. Fresh loads, and an
	 * empty adapter, reattach the adapter.
	 */
	protected void buildResultListData(K_MZTCXX_SJZDTOParam param) {
		if (resultList != null) {
			listsize = param.getTotal();
			List<K_MZTCXX_SJZDTO> rs = param.getData();
			if (action == 2 || action == 1)
				loadedData.removeAll(loadedData);

			loadedData.addAll(rs);
			adapter.setList(loadedData);
			if (adapter.getCount() != 0 && action != 2
					&& action != 1) {
				adapter.notifyDataSetChanged();
			} else {
				resultList.setAdapter(adapter);
			}
			changeButtonStatus();
		}
	}

	/**
	 * 跳转页面
	 */
	private void turnTo(Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		Bundle bundle = new Bundle();
		// Request code 100 ties this launch to the check in onActivityResult.
		startActivityForResult(intent, 100);
		overridePendingTransition(R.anim.in_from_right,
				R.anim.out_to_left);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 100 with a non-null result starts a reload, from page 1, with the
		// returned condition in requestParam.
		if (100 == requestCode && data != null) {
			requestParam.setName(data.getStringExtra("name"));
			requestParam.setAddress(data.getStringExtra("address"));
			requestParam.setJbjg(data.getStringExtra("jbjg"));
			action = 2;
			requestParam.setPageno(1);
			sendRequest(requestParam);
		}
	}

	protected ListView resultList;

	private Button loadMoreButton;
	private View loadMoreView;
	private QueryListAdapter adapter;
	private List<K_MZTCXX_SJZDTO> loadedData;

	/**
	 * Raises the page before sending. For example, from page 2 it asks for page 3, and a network
	 * failure puts it back to 2.
	 */
	public void loadMore(View view) {
		loadMoreButton.setText(R.string.loading_string);
		action = 3;
		requestParam.setPageno(requestParam.getPageno() + 1);
		sendRequest(requestParam);
	}

	@Override
	public void doNetworkError(Object r) {
		super.doNetworkError(r);
		// Only a failed load more is rolled back; changeButtonStatus then replaces the loading
		// text so the same page can be tried again. A failed refresh stays on page 1.
		if (action == 3) {
			requestParam.setPageno(requestParam.getPageno() - 1);
			changeButtonStatus();
		}
	}

	/**
	 * 根据已装载数据量的相对大小设定按钮状态
	 */
	private void changeButtonStatus() {
		// With 10 rows per page and a total of 25, the button stays active at 10 and 20 rows and
		// turns grey at 25.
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
		// Back opens ListViewPageActivity with menutype 2. FLAG_ACTIVITY_CLEAR_TOP brings an
		// existing instance forward and removes the activities above it, instead of returning to
		// whatever launched this screen.
		Intent i = new Intent();
		i.setClass(DdmcqkActivity.this, ListViewPageActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("menutype", 2);
		DdmcqkActivity.this.startActivity(i);
		this.finish();
	}

	public class QueryListAdapter
			extends DefaultListAdapter<K_MZTCXX_SJZDTO> {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row is reused as it is. This works because all seven text views are
			// rewritten for each position, except when reading the entity throws; then the old
			// text stays.
			if (convertView == null) {
				if (inf == null) {
					inf = getLayoutInflater();
				}
				convertView = inf.inflate(R.layout.ddmcqk_list_detail, parent,
						false);
			}
			TextView akb072 = (TextView) convertView.findViewById(R.id.akb072);
			TextView akb073 = (TextView) convertView.findViewById(R.id.akb073);
			TextView akb074 = (TextView) convertView.findViewById(R.id.akb074);
			TextView akb075 = (TextView) convertView.findViewById(R.id.akb075);
			TextView akb076 = (TextView) convertView.findViewById(R.id.akb076);
			TextView akb077 = (TextView) convertView.findViewById(R.id.akb077);
			TextView akb078 = (TextView) convertView.findViewById(R.id.akb078);

			try {
				K_MZTCXX_SJZDTO entity = (K_MZTCXX_SJZDTO) list
						.get(position);
				akb072.setText(entity.getAkb072());
				akb073.setText(entity.getAkb073());
				akb074.setText(entity.getAkb074());
				akb075.setText(entity.getAkb075());
				akb076.setText(entity.getAkb076());
				akb077.setText(entity.getAkb077());
				akb078.setText(entity.getAkb078());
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
