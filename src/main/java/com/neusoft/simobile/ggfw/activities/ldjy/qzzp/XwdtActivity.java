/*
 * Shows a paged news list fetched from /r/xwdt.action, with pull-to-refresh and a footer button
 * that loads the next page. The field action records why the current request was sent (1 first
 * load, 2 refresh, 3 load more). When the reply arrives, buildResultListData uses action to decide
 * whether to clear loadedData before appending the new page. pageno and the shared requestParam
 * give the page to fetch, and changeButtonStatus compares loaded rows with the server total to
 * enable or disable the footer. Tapping a row opens XwdtxxActivity with that article's content.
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
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.data.ldjy.qzzp.R_SYS_CMS_ARTICLEDTO;
import com.neusoft.simobile.ggfw.data.ldjy.qzzp.R_SYS_CMS_ARTICLEDTOParam;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

public class XwdtActivity extends NmFragmentActivity {
	
	public static final int RESULTVIEW = 1;
	public static final int TIMEVIEW = 2;
	
	
	View conditionbtn;
	View conditionbtnback;
	
	ProgressDialog progressBar;
	protected ListView listv;
	protected ListView xwdtlist;
	protected View resultView;
	
	private static final int DATA_PICKER_START = 100;
	private static final int DATA_PICKER_END = 200;

	private TextView eTxt_NM_query_input_main;

	private R_SYS_CMS_ARTICLEDTOParam requestParam = new R_SYS_CMS_ARTICLEDTOParam();
	private int listsize = 0;// 数据总数量
	private int pageno = 1;
	/**
	 * 1 is the first load, 2 pull-to-refresh, 3 load more; it is read in buildResultListData and
	 * doNetworkError once the reply or error comes back.
	 */
	private int action;
	//控件:
	private QueryListAdapter adapter;
	private View loadMoreView;
	private Button loadMoreButton;
	/**
	 * Every page loaded so far, in order; the adapter shows this list, and row clicks index into
	 * it by position.
	 */
	private List<R_SYS_CMS_ARTICLEDTO> loadedData;
	
	private RefreshableView refreshableView;
	
	@Override
	public void startProgress() {
		if(progressBar==null){
			progressBar=new ProgressDialog(this);
			progressBar.setTitle("请稍等片刻。。。");
			progressBar.setMessage("正在获取数据。。。");
			progressBar.setCanceledOnTouchOutside(false);
		}
		progressBar.show();
	}

	@Override
	public void hideProgress() {
		if(progressBar!=null){
			progressBar.dismiss();
		}
	}

	@Override
	public void doResponse(Object response) {
		if(response instanceof R_SYS_CMS_ARTICLEDTOParam){
			buildResultListData((R_SYS_CMS_ARTICLEDTOParam) response);
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.xwdt_list);
		fetchChildView(R.id.layout_NM_QUERY_page);
		refreshableView = (RefreshableView)findViewById(R.id.refreshable_view);
		loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
		loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
		xwdtlist = (ListView)findViewById(R.id.xwdtlist);
		// The footer is added here, before the adapter is set later in buildResultListData.
		xwdtlist.addFooterView(loadMoreView);
		adapter = new QueryListAdapter();
		this.setHeadText("新闻动态");
		adapter = new QueryListAdapter();
		loadedData = new ArrayList<R_SYS_CMS_ARTICLEDTO>();
		int code=(int)(Math.random()*(100)); 
		refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
			
			@Override
			public void onRefresh() {
				// The refresh callback only posts message 110; the reload itself runs in mHandler.
				Message msg=Message.obtain();
				msg.what=110;
				mHandler.sendMessage(msg);
			}
		}, code);
		xwdtlist.setOnItemClickListener(onclicklist);
		action = 1;
		requestParam.setPageno(pageno);
		// Pages hold 10 rows; the first request asks for page 1 as action 1.
		requestParam.setPagesize(10);
		showResultView(requestParam);
	}
	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		return null;
	}
	
	private Handler mHandler=new Handler(){
		public void handleMessage(Message msg) {  
			switch (msg.what) {
			case 110:
				 //更新页面主要控件显示  
				pageno = 1;
				// Refresh restarts at page 1 and marks action 2 so that the reply replaces the
				// list rather than extending it.
				requestParam.setPageno(pageno);
				action =2;
				showResultView(requestParam);
				// Called right after the request is sent, so the pull indicator closes before the
				// reply arrives.
				refreshableView.finishRefreshing();
				break;
			}
		}
	};
	protected void buildResultListData(R_SYS_CMS_ARTICLEDTOParam param) {
		if (xwdtlist == null) {
		} else {
			// The server total is used by changeButtonStatus; with 23 rows at 10 per page, 10, 20
			// and then 23 rows are loaded, and the button switches to all-loaded after the third
			// page.
			listsize = param.getTotal();//总记录数
			List<R_SYS_CMS_ARTICLEDTO> resultData = param.getData();
			if(action==2||action==1){
				//如果刷新,或者是直接查询,就清除已加载的数据.
				loadedData.removeAll(loadedData);
			}
			/*
			 * 这里的list会在每次加载更多时变长.
			 */
			loadedData.addAll(resultData);
			// Runs after appending, so the comparison uses the new row count; it also replaces the
			// loading label set by loadMore.
			changeButtonStatus();
			adapter.setList(loadedData);
			// setAdapter rebinds the list and returns it to the top, which suits a new first page;
			// appended pages use notifyDataSetChanged so the list stays where the user scrolled.
			if((adapter.getCount()==0)||action==2||action==1){
				xwdtlist.setAdapter(adapter);
			}else{
				adapter.notifyDataSetChanged();
			}
		}
	}
	
	/**
	 * pageno goes up before the reply arrives, and doNetworkError steps it back, so after a failed
	 * load-more request the next tap asks for the same page again.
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
		// Only a failed load-more is undone; changeButtonStatus also replaces the loading label on
		// the footer button.
		if (action == 3) {
			pageno--;
			changeButtonStatus();
		}
	}
	
	protected AdapterView.OnItemClickListener onclicklist=new AdapterView.OnItemClickListener(){

		public void onItemClick(AdapterView<?> views, View v, int pos, long position) {
			Intent intent=new Intent();
			intent.setClass(XwdtActivity.this, XwdtxxActivity.class);
			try {
				Bundle bundle=new Bundle();
				// pos indexes loadedData directly, and the content travels under the key 新闻内容; a
				// position past the end of the list throws inside the try, and the tap does
				// nothing.
				bundle.putString("新闻内容",loadedData.get(pos).getContent());
				intent.putExtras(bundle);
				startActivity(intent);
			} catch (Exception e) {
			}
		}
	};
	
	private void changeButtonStatus(){
		// The footer stays clickable only while fewer rows are loaded than the server total.
		if(loadedData.size()<listsize){
			loadMoreButton.setText(R.string.loadMore_string);
			loadMoreButton.setTextColor(getResources().getColor(R.color.bluetextcolor));
			loadMoreButton.setClickable(true);
		}else{
			loadMoreButton.setText(R.string.allHasBeLoaded_string);
			loadMoreButton.setTextColor(getResources().getColor(R.color.graytextcolor));
			loadMoreButton.setClickable(false);
		}
	}
	
	public class QueryListAdapter extends
			DefaultListAdapter<R_SYS_CMS_ARTICLEDTO> {

		public QueryListAdapter() {
			super();
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// Rows are inflated only when no recycled view is offered; the inflater is fetched
			// once and kept in inf.
			if (convertView == null) {
				if (inf == null) {
					inf = getLayoutInflater();
				}
				convertView = inf.inflate(R.layout.xwdt_list_item, parent, false);
			}

			TextView tv0 = (TextView) convertView.findViewById(R.id.xwbt);
			TextView tv1 = (TextView) convertView.findViewById(R.id.fbsj);
			try {
				// The title goes to xwbt and the publish time to fbsj; a failure here leaves the
				// row's earlier text in place.
				R_SYS_CMS_ARTICLEDTO entity = list.get(position);
				tv0.setText(entity.getArticle_title());
				tv1.setText(entity.getP_time());
			} catch (Exception e) {
			}
			return convertView;
		}
	}
	
	public void sendRequest(R_SYS_CMS_ARTICLEDTOParam param){
		String uri = "/r/xwdt.action";
		// The reply is expected in the same parameter class, which carries the total and data read
		// by buildResultListData.
		sendJsonRequest(uri, param, R_SYS_CMS_ARTICLEDTOParam.class);
	}

	
	/**
	 * All three actions go through here with the shared requestParam, whose page number the caller
	 * has already set.
	 */
	protected void showResultView(R_SYS_CMS_ARTICLEDTOParam requestParam) {
		sendRequest(requestParam);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		//统计时长
		StatService.onResume(this);
	}
	
	@Override
	public void onPause() {
	    super.onPause();
	    MobclickAgent.onPause(this);
	    //统计时长
		StatService.onPause(this);
	}
}
