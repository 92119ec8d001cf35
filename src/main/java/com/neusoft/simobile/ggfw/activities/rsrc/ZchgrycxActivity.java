/*
 * Shows a paged list of professional-title qualification results fetched by HTTP GET, parses each
 * JSON page with Gson and feeds it to a ListView that has a load-more footer. The action field
 * records why the pending request was sent and pageNo records which page it asks for.
 * buildResultListData reads both to decide whether to replace or append rows, then
 * changeButtonStatus compares the loaded row count with the server's total. Pull-to-refresh, a
 * result from the condition screen and the footer button each set these two fields before calling
 * sendRequest. Tapping a non-heading row opens ZchgrycxQueryActivity with a code cut from that
 * row.
 */
package com.neusoft.simobile.ggfw.activities.rsrc;

import com.neusoft.simobile.ggfw.constant.ConstantParam;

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
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.activities.ListViewPageActivity;
import com.neusoft.simobile.ggfw.activities.fwjg.QueryConditionActivity;
import com.neusoft.simobile.ggfw.activities.rsrc.dto.ZchgrycxBean;
import com.neusoft.simobile.ggfw.activities.rsrc.dto.ZchgrycxBeanWrap;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import si.fenvomex.adapter.DefaultListAdapter;

/**
 * 人社厅人才信息公布之职称合格人员查询
 * 
 */
public class ZchgrycxActivity extends NmFragmentActivity{
	private QueryListAdapter adapter;
	private TextView eTxt_NM_query_input_main;
	/**
	 * Why the pending request was sent: 1 for the first load from init, 2 for a refresh that
	 * restarts at page 1, 3 for a load more that appends.
	 */
	private int action;
	private RefreshableView refreshableView;
	/**
	 * loadedData:已经加载的数据 loadMoreView:加载更多的视图 loadMoreButton:加载更多按钮
	 */
	private View loadMoreView;
	private Button loadMoreButton;
	private List<ZchgrycxBean> loadedData;
	protected ListView resultList; // search result list View 查询结果列表
	/**
	 * Total row count reported by the server in the last response; the footer button stays enabled
	 * while fewer rows than this are loaded.
	 */
	private int listsize = 0;
	int pageNo = 1;
	int pageSize = 10;
	ProgressDialog progressBar;
	/**
	 * Receives message 110 posted by the pull-to-refresh listener and restarts at page 1 with
	 * action 2. finishRefreshing runs right after the asynchronous request is issued, so the pull
	 * header closes before the new rows arrive.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 110:
				action = 2;
				pageNo = 1;
				sendRequest();
				refreshableView.finishRefreshing();
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.buildChildView(R.layout.gxbysdaqxcx_list);
		init();
	}

	private void init() {
		setHeadText("职称合格人员查询");
		eTxt_NM_query_input_main = (TextView) findViewById(R.id.pay_query_input);
		refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
		loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
		loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
		resultList = (ListView) findViewById(R.id.list_ylmedicalinstitutionList);
		// On older Android versions a footer has to be added before an adapter is set; here it
		// comes before the first setAdapter call in buildResultListData.
		resultList.addFooterView(loadMoreView);
		loadedData = new ArrayList<ZchgrycxBean>();
		action = 1;
		adapter = new QueryListAdapter();
		eTxt_NM_query_input_main.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				turnTo(QueryConditionActivity.class);
			}
		});
		refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
			@Override
			public void onRefresh() {
				Message msg = Message.obtain();
				msg.what = 110;
				mHandler.sendMessage(msg);
			}
		}, (int) (Math.random() * 100));
		sendRequest();
	}

	public void sendRequest() {

		// Only n and size vary; the name and value filters are sent empty, and the trailing _
		// timestamp makes each URL differ from the last. Example: pageNo 3 with pageSize 10 sends
		// n=3&size=10.
		String url = ConstantParam.SJZ12333 + "/si/pages/zcore/zajax.jsp?page=zckscxlist&n="+pageNo+
				"&size="+pageSize+"&name1=&name2=&name3=&value1=&value2=&value3=&_="+new Date().getTime();

		OkHttpUtils.get().url(url).build().execute(new StringCallback() {
			@Override
			public void onResponse(String response, int id) {
				try {
					Gson gson = new Gson();
					ZchgrycxBeanWrap dto = gson.fromJson(response, ZchgrycxBeanWrap.class);
					buildResultListData(dto);
				} catch (Exception e) {
				}
			}

			@Override
			public void onError(Call call, Exception e, int id) {
				Toast.makeText(getApplicationContext(), "查询职称合格人员失败，请稍后再试", Toast.LENGTH_LONG).show();
				System.out.println("查询职称合格人员失败：" + e.getMessage());
				// A failed load more undoes the pageNo++ from loadMore, so the next tap asks for
				// the same page again, and the footer text is restored from the loading label.
				if (action == 3) {
					pageNo--;
					changeButtonStatus();
				}
			}
		});

	}

	/**
	 * 构建查询结果列表的列表数据
	 * 
	 * @param wrap
	 */
	protected void buildResultListData(ZchgrycxBeanWrap wrap) {

		if (resultList != null) {
			listsize = wrap.getCount();
			List<ZchgrycxBean> resultData = wrap.getResultArray();
			// Action 1 or 2 clears the earlier rows so page 1 replaces them; action 3 keeps them
			// and appends the new page.
			if (action == 2 || action == 1) {
				loadedData.removeAll(loadedData);
			}
			loadedData.addAll(resultData);
			adapter.setList(loadedData);
			
			// Replacements and an empty list rebind the adapter; an append only notifies, which
			// keeps the list's scroll position.
			if (adapter.getCount() == 0 || action == 2 || action == 1) {
				resultList.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
			// Example with a count of 25: after page 1, 10 < 25 keeps the button active; after
			// page 3, 25 rows are loaded and the button is disabled.
			changeButtonStatus();
		} else {
			Toast.makeText(getApplicationContext(), "无职称合格人员数据", Toast.LENGTH_LONG).show();
		}

	}
	private void turnTo(Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		Bundle b = new Bundle();
		// Request code 100 is the one matched in onActivityResult.
		this.startActivityForResult(intent, 100);
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 100:
			// Only a non-null result Intent triggers a reload; its contents are not read.
			if (data != null) {
				// The action is reset here, so the page-1 rows replace the current list even if
				// the last step was a load more (action 3).
				action = 2;
				pageNo=1;
				sendRequest();
			}
			break;
		}
	}
	/**
	 * Bound from the layout's footer button; advances one page and appends the result. pageNo is
	 * rolled back if the request fails.
	 */
	public void loadMore(View view) {
		loadMoreButton.setText(R.string.loading_string);
		action = 3;
		pageNo++;
		sendRequest();
	}
	/**
	 * 
	 * 根据当前接口与原接口返回的个数的条数来确定加载 按钮的状态
	 * 
	 */
	private void changeButtonStatus() {
		// listsize comes from the latest response, so the comparison holds only while the server
		// total does not change between pages.
		if (loadedData.size() < listsize) {
			loadMoreButton.setText(R.string.loadMore_string);
			loadMoreButton.setTextColor(getResources().getColor(R.color.bluetextcolor));
			loadMoreButton.setClickable(true);
		} else {
			loadMoreButton.setText(R.string.allHasBeLoaded_string);
			loadMoreButton.setTextColor(getResources().getColor(R.color.graytextcolor));
			loadMoreButton.setClickable(false);
		}
	}
	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}
	@Override
	public void onBackPressed() {
		// Returns to ListViewPageActivity with menutype 15; FLAG_ACTIVITY_CLEAR_TOP reuses an
		// existing instance of it in the task and drops the activities above it, and then this
		// activity finishes.
		Intent i = new Intent();
		i.setClass(this, ListViewPageActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("menutype", 15);
		startActivity(i);
		finish();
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

	public class QueryListAdapter extends DefaultListAdapter<ZchgrycxBean> {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A row is inflated only when no recycled view is passed in; the inflater is fetched
			// once and kept in the adapter's inf field.
			if (convertView == null) {
				if (inf == null) {
					inf = ZchgrycxActivity.this.getLayoutInflater();
				}
				convertView = inf.inflate(R.layout.zchgrycx_list_detail, parent, false);
			}
			LinearLayout tl = (LinearLayout) convertView.findViewById(R.id.title_layout);
			LinearLayout cl = (LinearLayout) convertView.findViewById(R.id.content_layout);
			TextView lb = (TextView) convertView.findViewById(R.id.lb);
			TextView cx = (TextView) convertView.findViewById(R.id.cx);
			TextView title = (TextView) convertView.findViewById(R.id.title);
			final ZchgrycxBean entity = list.get(position);
			// CLS "0" marks a heading row that shows only the title block; any other value shows
			// the content block with a clickable cx view. Both blocks have their visibility set
			// every time because a recycled view may still be in the other state.
			if (entity.getCLS().equals("0")) {
				tl.setVisibility(View.VISIBLE);
				cl.setVisibility(View.GONE);
				title.setText(entity.getCXMC());
			} else {
				tl.setVisibility(View.GONE);
				cl.setVisibility(View.VISIBLE);
				lb.setText(entity.getCXMC());
				final String url = entity.getCLSID();
				cx.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// The code is the text after the fourth '=' in CLSID, up to the next '>';
						// for example a=b=c=d=X>rest gives X. A CLSID with fewer than four '='
						// throws here.
						String code = url.split("=")[4].split(">")[0];
						System.out.println("查询职称合格人员点击代码："+code);
						Intent i = new Intent(ZchgrycxActivity.this,ZchgrycxQueryActivity.class);
						i.putExtra("page", "zckscxname");
						i.putExtra("value1", code);
						startActivity(i);
					}
				});
			}
			return convertView;
		}

	}

}
