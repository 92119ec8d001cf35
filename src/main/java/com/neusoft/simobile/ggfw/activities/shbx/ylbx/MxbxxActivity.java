/*
 * Shows a paged list of records fetched as JSON from "/k/mxbba.do", ten rows per page, with
 * pull-to-refresh, a load-more footer and a filter screen. Each reload path sets action and the
 * page number in the shared requestParam, then calls sendRequest. Those paths are the first load,
 * pull-to-refresh, a returned filter and load more. The reply comes back through doResponse to
 * buildResultListData, which uses action to decide whether to replace or append rows.
 * changeButtonStatus then compares the rows held against the server total to enable or disable the
 * footer button.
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
import com.neusoft.simobile.ggfw.activities.shbx.ylbx.dto.K_MXBBA_SJZDTO;
import com.neusoft.simobile.ggfw.activities.shbx.ylbx.dto.K_MXBBA_SJZDTOParam;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

public class MxbxxActivity extends NmFragmentActivity {

	protected ListView resultList;
	
	private QueryListAdapter adapter;
	
	/**
	 * Total row count reported by the server in the last reply; changeButtonStatus compares the
	 * size of loadedData against it.
	 */
	private int listsize = 0;
	
	private Button loadMoreButton;
	private View loadMoreView;
	
	private RefreshableView refreshableView;
	
	
	private TextView eTxt_NM_query_input_main;
	// 1: initial load, 2: refresh, 3: load more
	private int action;
	
	/**
	 * Rows shown in the list, accumulated across pages; this same list object is handed to the
	 * adapter after every reply.
	 */
	private List<K_MXBBA_SJZDTO> loadedData;

	/**
	 * Shared by every request path, so the page number and filter fields persist between requests:
	 * a filter chosen on the condition screen still applies to later refreshes and load-more
	 * requests.
	 */
	private K_MXBBA_SJZDTOParam requestParam = new K_MXBBA_SJZDTOParam();

	ProgressDialog progressBar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.mxbxx_list);
    	init();
	}

	private void init() {
		setHeadText(getIntent().getStringExtra("title"));
		eTxt_NM_query_input_main = (TextView)findViewById(R.id.pay_query_input);
		refreshableView = (RefreshableView)findViewById(R.id.refreshable_view);
		
		loadMoreView = this.getLayoutInflater().inflate(R.layout.load_more, null);
		loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);


		
		
		resultList = (ListView) findViewById(R.id.list_ylmedicalinstitutionList);
		resultList.addFooterView(loadMoreView);
		
		
		loadedData = new ArrayList<K_MXBBA_SJZDTO>();
		action = 1;
		

		adapter = new QueryListAdapter();
		eTxt_NM_query_input_main.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				turnTo(QueryConditionActivity.class);
			}
			
		});
		
		
		// The listener only posts message 110 to mHandler, so the reload itself runs in
		// handleMessage; the second argument is a random value from 0 to 99.
		refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
			@Override
			public void onRefresh() {
				Message msg = Message.obtain();
				msg.what = 110;
				mHandler.sendMessage(msg);
			}
		}, (int)(Math.random()*100));
		
		requestParam.setPageno(1);
		requestParam.setPagesize(10);
		sendRequest(requestParam);
		
	}
	
	protected void showResultView(K_MXBBA_SJZDTOParam requestParam) {
		sendRequest(requestParam);
	}
	
	public void sendRequest(K_MXBBA_SJZDTOParam p) {
		String url = "/k/mxbba.do";
		sendJsonRequest(url, p, K_MXBBA_SJZDTOParam.class);
}
	
	@Override
	public void doResponse(Object r) {
		
		if(r instanceof K_MXBBA_SJZDTOParam){
			buildResultListData((K_MXBBA_SJZDTOParam)r);		
			}
		
	}
	
	/**
	 * Example with a total of 25 and pages of 10: the first reply clears and adds 10 rows, and the
	 * footer stays active since 10 < 25. Two load-more replies then append 10 and 5, reaching 25,
	 * which is not below 25, so the footer shows the all-loaded text and stops taking clicks.
	 */
	protected void buildResultListData(K_MXBBA_SJZDTOParam p) {
		if (resultList != null) {
			listsize = p.getTotal();
			List<K_MXBBA_SJZDTO> resultData = p.getData();
			if (action == 2 || action == 1) {

				// Initial load and refresh replace the rows, so a page-1 reply never stacks on
				// rows from an earlier query.
				loadedData.removeAll(loadedData);
			}
			loadedData.addAll(resultData);
			adapter.setList(loadedData);
			// Replacing the rows rebinds the adapter, so the list starts again from the top;
			// appended pages only notify the adapter, so the scroll position is kept.
			if (adapter.getCount() == 0 || action == 2 || action == 1) {
				resultList.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
			changeButtonStatus();
		}
	}
	
	@Override
	protected void onActivityResult(int arg0, int arg1, Intent arg2) {
		super.onActivityResult(arg0, arg1, arg2);
		// Only a result from the condition screen (request code 100) that carries data reloads
		// from page 1 with that condition, replacing the rows shown.
		if (100 == arg0 && arg2 != null) {
			requestParam.setName(arg2.getStringExtra("name"));
			requestParam.setAddress(arg2.getStringExtra("address"));
			requestParam.setJbjg(arg2.getStringExtra("jbjg"));
			action = 2;
			requestParam.setPageno(1);
			sendRequest(requestParam);
			
		}
	}
	
	/**
	 * Called from the footer button; the page number is raised before the request is sent, so
	 * doNetworkError has to undo it when the request fails.
	 */
	public void loadMore(View view) {
		loadMoreButton.setText(R.string.loading_string);
		action = 3;
		requestParam.setPageno((requestParam.getPageno())+1);
		
		sendRequest(requestParam);
		
	}

	@Override
	public void doNetworkError(Object r) {
		super.doNetworkError(r);
		// Only a failed load-more needs undoing: the page number drops back so the next tap asks
		// for the same page, and the footer text that loadMore set to loading is restored.
		if (action == 3) {
			requestParam.setPageno(requestParam.getPageno() - 1);
			changeButtonStatus();
		}
	}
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
	
	
	/**
	 * Request code 100 is the value onActivityResult checks before reading the filter extras.
	 */
	private void turnTo(Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		Bundle bundle = new Bundle();
		this.startActivityForResult(intent, 100);
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}
	
	/**
	 * Reuses a recycled row view when one is passed in and inflates the row layout otherwise, then
	 * fills five text fields from the entity at that position.
	 */
	public class QueryListAdapter extends DefaultListAdapter<K_MXBBA_SJZDTO> {
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (null == convertView) {

				if (null == inf)
					inf = getLayoutInflater();

				convertView = inf.inflate(R.layout.mxbxx_list_detail, parent,
						false);

			}
			
			TextView akb081 = (TextView) convertView.findViewById(R.id.akb081);
			TextView akb082 = (TextView) convertView.findViewById(R.id.akb082);
			TextView akb083 = (TextView) convertView.findViewById(R.id.akb083);
			TextView akb084 = (TextView) convertView.findViewById(R.id.akb084);
			TextView akb085 = (TextView) convertView.findViewById(R.id.akb085);
			
			try {
				K_MXBBA_SJZDTO entity = list.get(position);
				
				System.out.println("慢性病："+entity.toString());
				
				akb081.setText(entity.getAkb081());
				akb082.setText(entity.getAkb082());
				akb083.setText(entity.getAkb083());
				akb084.setText(entity.getAkb084());
				akb085.setText(entity.getAkb085());
			} catch (Exception e) {

			}
			return convertView;		
		}
	}
	
	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}
	@Override
	public void onBackPressed() {
		// Goes to ListViewPageActivity with menutype 2 instead of the default back behaviour;
		// FLAG_ACTIVITY_CLEAR_TOP brings an existing instance forward with the activities above it
		// closed, and finish removes this screen.
		Intent i = new Intent();
		i.setClass(this, ListViewPageActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("menutype",2);
		startActivity(i);
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume report to the two analytics agents is paired with the pause report in
		// onPause.
		MobclickAgent.onResume(this);
		StatService.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		StatService.onPause(this);
	}	
	
	
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 110:
				// Refresh keeps the current filter, returns to page 1 and uses action 2 so the
				// reply replaces the rows; finishRefreshing is called right after the request is
				// sent, not when the reply arrives.
				action = 2;
				requestParam.setPageno(1);
				sendRequest(requestParam);
				
				refreshableView.finishRefreshing();
				break;
			}
		}
	};
	
}
