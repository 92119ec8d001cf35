/*
 * Shows a paged list of medical insurance service items fetched from the "/g/fwxx.action" JSON
 * endpoint, filtered only by name chosen in QueryConditionActivity. Requests go through
 * showResultView and sendRequest with the shared requestParam, and doResponse passes the matching
 * response to buildResultListData. The action field tells that method whether to replace or append
 * rows. The first load, pull-to-refresh and a new search restart at page 1, and the footer button
 * fetches the next page until the loaded count reaches the server total.
 */
package com.neusoft.simobile.ggfw.activities.fwjg;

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
import com.neusoft.simobile.ggfw.activities.ListViewPageActivity;
import com.neusoft.simobile.ggfw.data.fwjg.YlServiceBean;
import com.neusoft.simobile.ggfw.data.fwjg.YlServiceParamBean;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

/**
 * 功能：医疗保险医疗服务查询
 *
 */
@SuppressWarnings("rawtypes")
public class YlServiceActivity extends NmFragmentActivity {

	protected View resultView;
	View conditionbtn;
	View conditionbtnback;
	protected ListView listv;

	/**
	 * Read when a response arrives: RESULTVIEW or TIMEVIEW replace the loaded rows, 3 appends
	 * them.
	 */
	private int action;

	public static final int RESULTVIEW = 1;
	public static final int TIMEVIEW = 2;
	/**
	 * 结果列表
	 */
	protected ListView resultList;
	/**
	 * 查询条件输入栏
	 */
	private TextView eTxt_NM_query_input_main;
	/**
	 * 页面数据总数
	 */
	private int listsize = 0;
	/**
	 * 当前列表页面
	 */
	private int pageno = 1;
	/**
	 * 请求参数
	 */
	private YlServiceParamBean requestParam = new YlServiceParamBean();
	/**
	 * 已加载成员
	 */
	private List<YlServiceBean> loadedData;
	/**
	 * 加载listview
	 */
	private QueryListAdapter adapter;
	/**
	 * 加载更多button
	 */
	private View loadMoreView;
	/**
	 * 加载更多按钮
	 */
	private Button loadMoreButton;

	/**
	 * 查询条件
	 */
	private String name;
	private RefreshableView refreshableView;

	/**
	 * 等待进度框
	 */
	ProgressDialog progressBar;

	@Override
	public void startProgress() {
		// The dialog is created only on the first call and shown again on later ones.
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

	@SuppressWarnings("unchecked")
	@Override
	public void doResponse(Object response) {
		// Responses of any other type are ignored.
		if (response instanceof YlServiceParamBean) {
			buildResultListData((YlServiceParamBean) response);
		}
	}

	/**
	 * 查询条件栏的点击事件
	 */
	private View.OnClickListener eTxt_NM_query_input_mainClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			turnTo(QueryConditionActivity.class);
		}
	};

	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 110 comes from the pull-to-refresh listener; it reloads page 1 with the current name
			// filter and replaces the list.
			case 110:
				pageno = 1;
				requestParam.setPageno(pageno);
				action = TIMEVIEW;
				showResultView(requestParam);
				// Called as soon as the request is sent, before its response is handled.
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
		buildChildView(R.layout.yalpayment_list);

		refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);

		loadMoreView = this.getLayoutInflater().inflate(R.layout.load_more, null);
		loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);

		resultList = (ListView) this.findViewById(R.id.list_yalpaymentList);
		// The footer must be attached before the adapter is set, which here happens only when the
		// first response arrives.
		resultList.addFooterView(loadMoreView);

		adapter = new QueryListAdapter();
		loadedData = new ArrayList<YlServiceBean>();
		eTxt_NM_query_input_main = (TextView) findViewById(R.id.pay_query_input);

		eTxt_NM_query_input_main.setOnClickListener(eTxt_NM_query_input_mainClickListener);
		setHeadText("医疗保险医疗服务");
		
		
		// A random int from 0 to 99 is handed to RefreshableView; 0.72 from Math.random() gives
		// 72.
		int code = (int) (Math.random() * 100);
		refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
			public void onRefresh() {
				Message msg = null;
				msg = Message.obtain();
				msg.what = 110;
				mHandler.sendMessage(msg);
			}
		}, code);

		// RESULTVIEW makes the first response fill the list and set the adapter.
		action = RESULTVIEW;
	setCondition();
	}

	private void setCondition() {

		// The first load sends an empty name. The page size of 10 stays in requestParam for all
		// later page requests.
		requestParam.setName("");
		requestParam.setPageno(pageno);
		requestParam.setPagesize(10);
		
		showResultView(requestParam);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 100 matches turnTo's request code. resultCode is not checked, so any returned data
		// restarts the search at page 1.
		if (100 == requestCode && data != null) {

			// A missing "name" extra becomes null and is sent as is.
			name = data.getStringExtra("name");

			pageno = 1;

			requestParam.setName(name);
			requestParam.setPageno(pageno);
			requestParam.setPagesize(10);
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
		// Page is advanced only when the response arrives. Action 3 makes the response append to
		// the rows already shown.
		requestParam.setPageno(pageno + 1);
		action = 3;
		showResultView(requestParam);
	}

	/**
	 * 更改加载button状态
	 */
	private void changeButtonStatus() {
		// Example: a total of 15 leaves the button active after page 1 (10 < 15) and disables it
		// after page 2 (15 rows).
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

	/**
	 * 查询条件
	 *
	 * @param cls
	 */
	private void turnTo(Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(YlServiceActivity.this, cls);

		Bundle b = new Bundle();
		// Only the name flag is true here; address and jbjg are false, whereas the institution
		// screen sets all three true.
		b.putBoolean("name", true);
		b.putBoolean("address", false);
		b.putBoolean("jbjg", false);

		intent.putExtra("ishidden", b);
		startActivityForResult(intent, 100);
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}

	@Override
	public void onBackBtnClick() {
		this.onBackPressed();
	}

	@Override
	public void onBackPressed() {
		
		// Returns to ListViewPageActivity with menutype 9, clearing activities above it, and
		// finishes this screen.
		Intent i = new Intent();
		i.setClass(YlServiceActivity.this, ListViewPageActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("menutype", 9);
		startActivity(i);
		finish();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		return null;
	}

	/**
	 * 查询结果listview 适配器
	 */
	public class QueryListAdapter extends DefaultListAdapter<YlServiceBean> {
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// 控制行
			if (convertView == null) {
				if (inf == null) {
					inf = getLayoutInflater();
				}
				convertView = inf.inflate(R.layout.ylservice_list_detail, parent, false);
			}
			TextView txtName = (TextView) convertView.findViewById(R.id.name);
			TextView txtLimit = (TextView) convertView.findViewById(R.id.limit);
			TextView txtXzbz = (TextView) convertView.findViewById(R.id.xzbz);
			
			// Errors while binding are swallowed, so a row keeps its earlier text. The three
			// fields are shown as raw strings with no code lookup.
			try {
				YlServiceBean entity = list.get(position);

				txtName.setText(entity.getAka091());
				txtLimit.setText(entity.getAka075());
				txtXzbz.setText(entity.getZka068());
			} catch (Exception e) {

			}
			return convertView;
		}
	}

	protected void buildResultListData(YlServiceParamBean param) {
		if (resultList != null) {
			// Total count from the server, used to decide whether more pages remain.
			listsize = param.getTotal();
			List<YlServiceBean> resultData = param.getData();
			if (action == TIMEVIEW || action == RESULTVIEW) {
				// Removing the list from itself empties it before the new data is added.
				loadedData.removeAll(loadedData);
			} else if (action == 3) {
				// The page number moves forward only once a load-more response is handled.
				pageno++;
			}
			loadedData.addAll(resultData);
			adapter.setList(loadedData);
			// A new search or refresh assigns the adapter again and resets the list. An appended
			// page only notifies the adapter, so scrolling is kept.
			if (adapter.getCount() == 0 || action == TIMEVIEW || action == RESULTVIEW) {
				resultList.setAdapter(adapter);

			} else {
				adapter.notifyDataSetChanged();
			}
			changeButtonStatus();
		}
	}

	/**
	 * ajax调用
	 *
	 * @param param
	 */
	public void sendRequest(final YlServiceParamBean param) {
		String uri = "/g/fwxx.action";
		// The response is requested as YlServiceParamBean, the type doResponse accepts.
		sendJsonRequest(uri, param, YlServiceParamBean.class);
	}

	protected void showResultView(YlServiceParamBean requestParam) {
		sendRequest(requestParam);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Both analytics SDKs are paired with matching calls in onPause.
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
