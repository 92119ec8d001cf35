/*
 * Shows a paged list of treatment catalogue entries from the "/g/zlml.action" JSON endpoint, ten
 * per page, with a load-more footer, pull to refresh and a name filter chosen on a condition
 * screen. Every request goes out through showResultView and sendRequest with the one shared
 * requestParam. doResponse hands each YlTreatmentCatalogParamBean result to buildResultListData.
 * The action field, set just before each request, tells that method whether to replace the list (1
 * first load, 2 new search or refresh) or append to it (3 load more), while pageno and
 * requestParam carry the current page and filter between calls.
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
import com.neusoft.simobile.ggfw.data.fwjg.YlTreatmentCatalogBean;
import com.neusoft.simobile.ggfw.data.fwjg.YlTreatmentCatalogParamBean;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

public class YlTreatmentCatalogueActivity extends NmFragmentActivity {

	private Button loadMoreButton;
	private View loadMoreView;
	public static final int RESULTVIEW = 1;
	public static final int TIMEVIEW = 2;

	protected View resultView;
	View conditionbtn;
	View conditionbtnback;
	ProgressDialog progressBar;
	protected ListView resultList;
	protected ListView listv;
	private QueryListAdapter adapter; // List结果集适配器

	private com.neusoft.simobile.ggfw.view.RefreshableView refreshableView;

	private TextView eTxt_NM_query_input_main; // 筛选

	/**
	 * Kind of the pending request: 1 first load, 2 new search or refresh, 3 load more;
	 * buildResultListData reads it to choose between replacing and appending rows.
	 */
	private int action;

	private String name;

	/**
	 * Total number of matching entries reported by the last reply; compared with loadedData.size()
	 * to decide whether more pages remain.
	 */
	private int listsize = 0;

	/**
	 * All rows loaded so far across pages, in page order; the adapter is given this same list each
	 * time.
	 */
	private List<YlTreatmentCatalogBean> loadedData;

	/**
	 * 1-based number of the last page loaded; load more asks for the one after it. Reset to 1
	 * whenever the list is rebuilt.
	 */
	private int pageno = 1;

	/**
	 * Built once and changed in place before each call, so a refresh or load more keeps the name
	 * filter from the last search.
	 */
	private YlTreatmentCatalogParamBean requestParam = new YlTreatmentCatalogParamBean();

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
		if (progressBar != null) {
			progressBar.dismiss();
		}
	}

	@Override
	public void doResponse(Object result) {
		if (result instanceof YlTreatmentCatalogParamBean) {
			buildResultListData((YlTreatmentCatalogParamBean) result);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		buildChildView(R.layout.ylmedicalinstitution_list);

		refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
		loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
		loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);

		resultList = (ListView) findViewById(R.id.list_ylmedicalinstitutionList);
		resultList.addFooterView(loadMoreView);
		adapter = new QueryListAdapter();

		loadedData = new ArrayList<YlTreatmentCatalogBean>();

		eTxt_NM_query_input_main = (TextView) findViewById(R.id.pay_query_input);
		eTxt_NM_query_input_main.setOnClickListener(eTxt_NM_query_input_mainClickListener);
		setHeadText("医疗保险诊疗目录");
		// A number from 0 to 99, passed along with the refresh listener.
		int code = (int) (Math.random() * 100);
		// Pull to refresh only posts message 110 to mHandler, which does the actual reload.
		refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
			@Override
			public void onRefresh() {
				Message msg = Message.obtain();
				msg.what = 110;
				mHandler.sendMessage(msg);
			}
		}, code);
		action = 1;
		setCondition();
	}

	/**
	 * First-page request: empty name, the page held in pageno (1 at this point), ten rows per
	 * page.
	 */
	private void setCondition() {
		requestParam.setName("");
		requestParam.setPageno(pageno);
		requestParam.setPagesize(10);
		showResultView(requestParam);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any reply to request 100 that carries data, whatever its result code, starts a new
		// search from page 1 that replaces the list.
		if (100 == requestCode) {
			if (data != null) {
				name = data.getStringExtra("name");
				pageno = 1;
				requestParam.setName(name);
				requestParam.setPageno(pageno);
				requestParam.setPagesize(10);
				action = 2;
				showResultView(requestParam);
			}

		}
	}

	/**
	 * Asks for the page after pageno without changing pageno itself; pageno only moves forward in
	 * buildResultListData once that page's reply is built. Example: pageno 2 sends page 3, and
	 * building that reply lifts pageno to 3.
	 */
	public void loadMore(View view) {
		loadMoreButton.setText(R.string.loading_string);
		requestParam.setPageno(pageno + 1);
		action = 3;
		showResultView(requestParam);
	}

	/**
	 * Enables the footer button while fewer rows are loaded than the reported total. Example:
	 * total 23 with 20 rows loaded keeps it blue and clickable; once the third page brings the
	 * count to 23 it turns gray and stops responding.
	 */
	private void changeButtonStatus() {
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

	private View.OnClickListener eTxt_NM_query_input_mainClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			turnTo(QueryConditionActivity.class);
		}
	};

	/**
	 * Opens the given screen with request code 100, whose reply onActivityResult handles; the
	 * 'ishidden' bundle sets name to true and address and jbjg to false.
	 */
	private void turnTo(Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		Bundle bundle = new Bundle();
		bundle.putBoolean("name", true);
		bundle.putBoolean("address", false);
		bundle.putBoolean("jbjg", false);

		intent.putExtra("ishidden", bundle);
		startActivityForResult(intent, 100);
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}

	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		Intent i = new Intent(); // intent 是定义的一个Intent对象
		i.setClass(this, ListViewPageActivity.class);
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
	 * Modes 1 and 2 empty loadedData and reattach the adapter; mode 3 bumps pageno and appends the
	 * page, only notifying the adapter.
	 */
	protected void buildResultListData(YlTreatmentCatalogParamBean param) {

		if (resultList != null) {
			// 取出结果List
			listsize = param.getTotal();
			List<YlTreatmentCatalogBean> resultData = param.getData();
			if (action == 2 || action == 1) {
				loadedData.removeAll(loadedData);
			} else if (action == 3) {
				pageno++;
			}
			loadedData.addAll(resultData);
			adapter.setList(loadedData);
			// An empty result also takes the reattach path, whatever the mode.
			if (adapter.getCount() == 0 || action == 2 || action == 1) {
				resultList.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
			changeButtonStatus();
		}
	}

	/**
	 * 列表内容的适配器
	 */
	public class QueryListAdapter extends DefaultListAdapter<YlTreatmentCatalogBean> {
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				if (inf == null) {
					inf = getLayoutInflater();
				}
				convertView = inf.inflate(R.layout.yltreatmentcatalogue_list_detail, parent, false);

			}

			TextView txtName = (TextView) convertView.findViewById(R.id.name);
			TextView txtSflb = (TextView) convertView.findViewById(R.id.sflb);
			TextView txtXmdj = (TextView) convertView.findViewById(R.id.xmdj);
			TextView txtZgxj = (TextView) convertView.findViewById(R.id.zgxj);
			TextView txtJg = (TextView) convertView.findViewById(R.id.jg);
			try {
				YlTreatmentCatalogBean entity = list.get(position);
				txtName.setText(entity.getAka091());
				txtSflb.setText(CodeList.getValue(YlTreatmentCatalogueActivity.this, "AKA063", entity.getAka063()));
				txtXmdj.setText(CodeList.getValue(YlTreatmentCatalogueActivity.this, "AKA065", entity.getAka065()));
				txtZgxj.setText(entity.getAka068());
				txtJg.setText(entity.getBka611());

			} catch (Exception e) {

			}

			return convertView;
		}
	}

	public void sendRequest(YlTreatmentCatalogParamBean param) {
		String uri = "/g/zlml.action";
		sendJsonRequest(uri, param, YlTreatmentCatalogParamBean.class);
	}

	protected void showResultView(YlTreatmentCatalogParamBean requestParam) {
		sendRequest(requestParam);
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Refresh goes back to page 1 in replace mode with the current name filter still in
			// requestParam; the refresh indicator closes as soon as the request is sent, not when
			// its reply arrives.
			case 110:
				pageno = 1;
				requestParam.setPageno(pageno);
				action = 2;
				showResultView(requestParam);
				refreshableView.finishRefreshing();
				break;
			default:
				break;
			}
		}
	};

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
