/*
 * Shows a paged list of chronic-disease approval records, headed 慢性病审批信息, fetched as JSON from
 * /k/mxbxx.do at ten per page. The request carries only a page number and a page size. The first
 * load, a pull-to-refresh and a return from SettingQueryConditionActivity therefore all ask for
 * page 1 of the same query, and the picker only changes the label. Each path sets action before
 * calling showResultView. When doResponse gets a K_MXBXXDTOParam reply, buildResultListData
 * replaces loadedData for actions 1 and 2, or appends the page and advances pageno for 3. It then
 * enables the footer while fewer rows are loaded than the reported total.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.SettingQueryConditionActivity;
import com.neusoft.simobile.ggfw.activities.ListViewPageActivity;
import com.neusoft.simobile.ggfw.data.shbx.ylbx.K_MXBXXDTO;
import com.neusoft.simobile.ggfw.data.shbx.ylbx.K_MXBXXDTOParam;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

public class MxbDetailActivity extends NmFragmentActivity {

	/**
	 * Action codes read when a reply arrives: 1 and 2 replace the rows, while load-more uses 3,
	 * which has no constant.
	 */
	public static final int TIMEVIEW = 2;
	public static final int RESULTVIEW = 1;
	private QueryListAdapter adapter;
	/**
	 * Total row count from the latest reply, compared against loadedData's size to enable the
	 * footer.
	 */
	private int listsize = 0;
	/**
	 * Last page held by the list. Load-more asks for the page after it.
	 */
	private int pageno = 1;
	/**
	 * One shared request object, so each path must set the page number before sending.
	 */
	private K_MXBXXDTOParam requestParam = new K_MXBXXDTOParam();
	protected ListView listv;
	protected ListView resultList;
	protected View resultView;
	private int action;
	private List<K_MXBXXDTO> loadedData;
	private Button loadMoreButton;
	private View loadMoreView;

	@Override
	public void startProgress(){
		// Created lazily once and reused afterwards. Touches outside the dialog do not dismiss it.
		if(progressBar==null){
			progressBar= new ProgressDialog(this);
			progressBar.setTitle("请稍等片刻。。。");
			progressBar.setMessage("正在获取数据。。。");
			progressBar.setCanceledOnTouchOutside(false);
		}
		progressBar.show();
	}

	@Override
	public void hideProgress(){
		if (progressBar!=null){
			progressBar.dismiss();
		}
	}

	ProgressDialog progressBar;
	private RefreshableView refreshableView;
	private Handler mHandler=new Handler()
	{
		// A refresh only resets to page 1. Action 2 makes the reply replace the rows already
		// loaded.
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 110:
					pageno = 1;
					requestParam.setPageno(pageno);
					action = 2;
					showResultView(requestParam);
					refreshableView.finishRefreshing();
					break;
			}
		}
	};
	private LinearLayout layout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.ylxfmx_list);
		refreshableView = (RefreshableView)findViewById(R.id.refreshable_view);
		// The footer holds the load-more button and is added below the list rows.
		loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
		loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
		resultList = (ListView) findViewById(R.id.list_ylXfMxList);
		resultList.addFooterView(loadMoreView);
		adapter = new QueryListAdapter();
		loadedData = new ArrayList<K_MXBXXDTO>();
		eTxt_NM_query_input_main=(TextView)findViewById(R.id.pay_query_input);
		eTxt_NM_query_input_main.setOnClickListener(eTxt_NM_query_input_mainClickListener);
		layout = (LinearLayout) findViewById(R.id.pay_total_list_page);
		// The totals block in this layout is hidden for this screen.
		layout.setVisibility(View.GONE);
		setHeadText("慢性病审批信息");
		int code = (int)(Math.random()*100);
		refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
			@Override
			public void onRefresh() {
				// Posting to mHandler runs the refresh on the thread that created the activity.
				Message msg =Message.obtain();
				msg.what=110;
				mHandler.sendMessage(msg);
			}
		},code);
		// The first reply is treated as a fresh result that fills the list.
		action = RESULTVIEW;

		Calendar cd = Calendar.getInstance();
		setCondition(cd);
	}

	private TextView eTxt_NM_query_input_main;
	/**
	 * Sets page size 10 and sends the first request. No date range is part of this request.
	 */
	private void setCondition(Calendar cdS) {
		requestParam.setPageno(pageno);
		requestParam.setPagesize(10);
		showResultView(requestParam);
	}

	View conditionbtn;
	View conditionbtnback;
	private View.OnClickListener eTxt_NM_query_input_mainClickListener  = new  View.OnClickListener() {
		@Override
		public void onClick(View view) {
			turnTo(SettingQueryConditionActivity.class);
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
									Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only replies to request code 100 that carry an Intent are used. Only the condition extra
		// is read, to relabel the query box, before page 1 is requested again.
		if(100==requestCode&&data!=null){
			pageno = 1;
			requestParam.setPageno(pageno);
			requestParam.setPagesize(10);
			String condition = data.getStringExtra("condition");
			eTxt_NM_query_input_main.setText(condition);
			action = TIMEVIEW;
			showResultView(requestParam);
		}
	}

	/**
	 * The footer button's handler; the page number moves forward only when the next page arrives.
	 */
	public void loadMore(View view) {
		// The loading label stays until changeButtonStatus replaces it once the reply is handled.
		loadMoreButton.setText(R.string.loading_string);
		requestParam.setPageno(pageno + 1);
		action = 3;
		showResultView(requestParam);
	}

	/**
	 * For example, with a total of 12 and pages of 10, the button is active after 10 rows and
	 * disabled after 12. A total of 0 disables it immediately.
	 */
	private void changeButtonStatus() {
		if (loadedData.size() < listsize) {
			loadMoreButton.setText(R.string.loadMore_string);
			loadMoreButton.setTextColor(getResources().getColor(R.color.bluetextcolor));
			loadMoreButton.setClickable(true);
		} else {
			loadMoreButton.setText(R.string.allHasBeLoaded_string);
			loadMoreButton.setTextColor(getResources().getColor(
					R.color.graytextcolor));
			loadMoreButton.setClickable(false);
		}
	}

	private void turnTo(Class<? extends Object> cls) {
		Intent intent = new Intent();
		intent.setClass(MxbDetailActivity.this, cls);
		// Request code 100 is the one onActivityResult checks.
		startActivityForResult(intent, 100);
	}
	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// Back always returns to ListViewPageActivity with menutype 2 and clears the activities
		// above it, then finishes this screen.
		Intent i = new Intent();
		i.setClass(this, ListViewPageActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("menutype", 2);
		startActivity(i);
		this.finish();
	}

	protected void buildResultListData(K_MXBXXDTOParam param) {
		if (resultList != null) {
			// Each reply resets the expected total, so a refresh can change it.
			listsize = param.getTotal();
			List<K_MXBXXDTO> resultData = param.getData();
			if(action == RESULTVIEW||action == TIMEVIEW ){
				// Empties the rows for a first load, refresh or returned condition.
				loadedData.removeAll(loadedData);
			}else if(action == 3){
				// pageno moves forward only once the next page has arrived.
				pageno++;
			}
			loadedData.addAll(resultData);
			adapter.setList(loadedData);
			// Fresh results or an empty adapter are bound again. Appended pages only notify, so
			// rows already shown stay in place.
			if(adapter.getCount() == 0 || action == RESULTVIEW || action == TIMEVIEW){
				resultList.setAdapter(adapter);
			}else{
				adapter.notifyDataSetChanged();
			}
			changeButtonStatus();
		}
	}

	@Override
	public void doResponse(Object response) {
		// Replies of other types are ignored.
		if (response instanceof K_MXBXXDTOParam) {
			buildResultListData((K_MXBXXDTOParam) response);
		}
	}


	public class QueryListAdapter extends DefaultListAdapter<K_MXBXXDTO> {
		@SuppressWarnings("ResourceType")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycles row views, inflating only when none is given, and keeps the inflater after
			// the first fetch.
			if (null == convertView) {
				if (null == inf)
					inf = MxbDetailActivity.this.getLayoutInflater();
				convertView = inf.inflate(R.layout.ylmxbxx_list_info, parent, false);
			}
			TextView tv0 = (TextView) convertView.findViewById(R.id.info_name);
			TextView tv1 = (TextView) convertView.findViewById(R.id.info_idcard);
			TextView tv2 = (TextView) convertView.findViewById(R.id.info_dwmc);
			TextView tv3 = (TextView) convertView.findViewById(R.id.info_spbz1);
			TextView tv4 = (TextView) convertView.findViewById(R.id.info_spbz2);
			TextView tv5 = (TextView) convertView.findViewById(R.id.info_spbz3);
			TextView tv6 = (TextView) convertView.findViewById(R.id.info_spbz4);
			TextView tv7 = (TextView) convertView.findViewById(R.id.info_spbz5);
			TextView tv8 = (TextView) convertView.findViewById(R.id.info_jzdd1);
			TextView tv9 = (TextView) convertView.findViewById(R.id.info_jzdd2);
			TextView tv10 = (TextView) convertView.findViewById(R.id.info_jzdd3);
			TextView tv11 = (TextView) convertView.findViewById(R.id.info_jzdd4);
			TextView tv12 = (TextView) convertView.findViewById(R.id.info_jzdd5);
			// Fills thirteen views straight from the entity's fields. Any exception is swallowed,
			// leaving whatever text the recycled views already held.
			try {
				K_MXBXXDTO entity = list.get(position);
				tv0.setText(entity.getAac003());
				tv1.setText(entity.getAac002());
				tv2.setText(entity.getAab004());
				tv3.setText(entity.getAka120());
				tv4.setText(entity.getZka102());
				tv5.setText(entity.getZka103());
				tv6.setText(entity.getZka104());
				tv7.setText(entity.getZka105());
                tv8.setText(entity.getAkb020());
				tv9.setText(entity.getZkb102());
				tv10.setText(entity.getZkb103());
				tv11.setText(entity.getZkb104());
				tv12.setText(entity.getZkb105());
			} catch (Exception e) {
			}
			return convertView;
		}
	}

	public void sendRequest(K_MXBXXDTOParam param) {
		// Every query for this screen goes to this path, and the reply is parsed as
		// K_MXBXXDTOParam.
		String uri = "/k/mxbxx.do";
		sendJsonRequest(uri, param, K_MXBXXDTOParam.class);
	}
	protected void showResultView(K_MXBXXDTOParam requestParam) {
		// Only sends the request; the rows change later, when buildResultListData handles the
		// reply.
		sendRequest(requestParam);
	}
	/**
	 * 友盟页面跟踪接口
	 **/
	@Override
	public void onResume() {
		super.onResume();
		// Page visits are reported to both Umeng and Baidu statistics, paired with the onPause
		// calls.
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
