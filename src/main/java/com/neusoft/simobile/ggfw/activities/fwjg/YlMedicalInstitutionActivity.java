/*
 * Shows a paged list of medical institutions fetched from the "/g/jgxx.action" JSON endpoint, with
 * a search bar that opens QueryConditionActivity to pick name, address and jbjg filters. Every
 * request goes through showResultView and sendRequest with the one shared requestParam, and the
 * response given to doResponse reaches buildResultListData. There the action field decides whether
 * rows are replaced or appended. The first load, pull-to-refresh and a new search all restart from
 * page 1. The footer button asks for the next page and is disabled once the loaded rows reach the
 * total the server reports.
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
import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.data.fwjg.YlMedicalInstitutionBean;
import com.neusoft.simobile.ggfw.data.fwjg.YlMedicalInstitutionParamBean;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

/**
 * 功能：医疗机构查询
 *
 */
@SuppressWarnings("rawtypes")
public class YlMedicalInstitutionActivity extends NmFragmentActivity {

	protected View resultView;
	View conditionbtn;
	View conditionbtnback;
	protected ListView listv;

	/**
	 * Set before each request and read when its response arrives: RESULTVIEW or TIMEVIEW replace
	 * the loaded rows, 3 appends them.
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
	private YlMedicalInstitutionParamBean requestParam = new YlMedicalInstitutionParamBean();
	/**
	 * 已加载成员
	 */
	private List<YlMedicalInstitutionBean> loadedData;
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
	private String address;
	private String jbjg;
	private RefreshableView refreshableView;

	/**
	 * 等待进度框
	 */
	ProgressDialog progressBar;

	@Override
	public void startProgress() {
		// The dialog is built on the first call and reused after that, so it is only configured
		// once.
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
		if (response instanceof YlMedicalInstitutionParamBean) {
			buildResultListData((YlMedicalInstitutionParamBean) response);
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
			// 110 is the message posted by the pull-to-refresh listener in onCreate; it reloads
			// page 1 with the current filters and replaces the list.
			case 110:
				pageno = 1;
				requestParam.setPageno(pageno);
				action = TIMEVIEW;
				showResultView(requestParam);
				// This runs right after the request is sent, not when its response arrives.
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
		buildChildView(R.layout.ylmedicalinstitution_list);

		refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);

		loadMoreView = this.getLayoutInflater().inflate(R.layout.load_more, null);
		loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);

		resultList = (ListView) this.findViewById(R.id.list_ylmedicalinstitutionList);
		// The footer is added before any adapter is set on the list, as older ListView versions
		// require.
		resultList.addFooterView(loadMoreView);

		adapter = new QueryListAdapter();
		loadedData = new ArrayList<YlMedicalInstitutionBean>();
		eTxt_NM_query_input_main = (TextView) findViewById(R.id.pay_query_input);

		eTxt_NM_query_input_main.setOnClickListener(eTxt_NM_query_input_mainClickListener);

		Intent in = getIntent();
		String title = in.getStringExtra("title");
		setHeadText(title);

		// A random int from 0 to 99 is passed to RefreshableView; for example, Math.random()
		// returning 0.437 gives 43.
		int code = (int) (Math.random() * 100);
		refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
			public void onRefresh() {
				Message msg = null;
				msg = Message.obtain();
				msg.what = 110;
				mHandler.sendMessage(msg);
			}
		}, code);

		// The first response uses RESULTVIEW, so it fills the empty list and assigns the adapter.
		action = RESULTVIEW;
	setCondition();
	}

	private void setCondition() {

		// Empty strings are sent for all three filters on the first load. Page size 10 stays in
		// requestParam for every later request because the same object is reused.
		requestParam.setName("");
		requestParam.setAddress("");
		requestParam.setJbjg("");
		requestParam.setPageno(pageno);
		requestParam.setPagesize(10);
		
		showResultView(requestParam);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 100 is the request code used in turnTo. resultCode is not checked, so any returned data
		// starts a new search from page 1.
		if (100 == requestCode && data != null) {

			// An extra missing from the result comes back as null and is stored in requestParam
			// unchanged.
			name = data.getStringExtra("name");
			address = data.getStringExtra("address");
			jbjg = data.getStringExtra("jbjg");

			pageno = 1;

			requestParam.setName(name);
			requestParam.setAddress(address);
			requestParam.setJbjg(jbjg);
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
		// The page advances only when the response arrives. Action 3 is neither TIMEVIEW nor
		// RESULTVIEW, so the response is appended.
		requestParam.setPageno(pageno + 1);
		action = 3;
		showResultView(requestParam);
	}

	/**
	 * 更改加载button状态
	 */
	private void changeButtonStatus() {
		// Example: with a total of 23, after two pages loadedData holds 20 < 23 and the button
		// stays active; after the third it holds 23 and the button turns grey and unclickable.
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
		intent.setClass(YlMedicalInstitutionActivity.this, cls);

		Bundle b = new Bundle();
		// The "ishidden" bundle carries one flag per filter; this screen sets all three to true.
		b.putBoolean("name", true);
		b.putBoolean("address", true);
		b.putBoolean("jbjg", true);

		intent.putExtra("ishidden", b);
		// Request code 100 is the one onActivityResult checks for.
		startActivityForResult(intent, 100);
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}

	@Override
	public void onBackBtnClick() {
		this.onBackPressed();
	}

	@Override
	public void onBackPressed() {
		
		// Both the header back button and the system back key land here. They return to
		// ListViewPageActivity with menutype 9, clear the activities above it and finish this one.
		Intent i = new Intent();
		i.setClass(YlMedicalInstitutionActivity.this, ListViewPageActivity.class);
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
	public class QueryListAdapter extends DefaultListAdapter<YlMedicalInstitutionBean> {
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// 控制行
			if (convertView == null) {
				if (inf == null) {
					inf = getLayoutInflater();
				}
				convertView = inf.inflate(R.layout.ylmedicalinstitution_list_detail, parent, false);
			}
			TextView txtName = (TextView) convertView.findViewById(R.id.name);
			TextView txtJbjg = (TextView) convertView.findViewById(R.id.jbjg);
			TextView txtLevel = (TextView) convertView.findViewById(R.id.level);
			TextView txtAddress = (TextView) convertView.findViewById(R.id.address);

			// Any exception while reading the row or looking up codes is swallowed. The row then
			// keeps whatever text it already held.
			try {
				YlMedicalInstitutionBean entity = list.get(position);

				txtName.setText(entity.getAkb021());
				// aab034 is turned into an area name through CodeList, and aka101 is looked up
				// under the code type "AKA101".
				txtJbjg.setText(CodeList.getAreacode(YlMedicalInstitutionActivity.this, entity.getAab034()));
				txtLevel.setText(CodeList.getValue(YlMedicalInstitutionActivity.this, "AKA101", entity.getAka101()));
				txtAddress.setText(entity.getAae006());
			} catch (Exception e) {

			}
			return convertView;
		}
	}

	protected void buildResultListData(YlMedicalInstitutionParamBean param) {
		if (resultList != null) {
			// The server's total count, compared by changeButtonStatus against the rows loaded so
			// far.
			listsize = param.getTotal();
			List<YlMedicalInstitutionBean> resultData = param.getData();
			if (action == TIMEVIEW || action == RESULTVIEW) {
				// Removing the list from itself empties it before the new page is added.
				loadedData.removeAll(loadedData);
			} else if (action == 3) {
				// pageno advances only when a load-more response is handled, so it matches the
				// last page appended.
				pageno++;
			}
			loadedData.addAll(resultData);
			adapter.setList(loadedData);
			// Setting the adapter again resets the list for a new search. An append only notifies
			// the adapter, so the scroll position is kept.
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
	public void sendRequest(final YlMedicalInstitutionParamBean param) {
		String uri = "/g/jgxx.action";
		// The response is asked for as YlMedicalInstitutionParamBean, the type doResponse checks
		// for.
		sendJsonRequest(uri, param, YlMedicalInstitutionParamBean.class);
	}

	protected void showResultView(YlMedicalInstitutionParamBean requestParam) {
		sendRequest(requestParam);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The two analytics SDKs are told about resume here and about pause in onPause.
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
