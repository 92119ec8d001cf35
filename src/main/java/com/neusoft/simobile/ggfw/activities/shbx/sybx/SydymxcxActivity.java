/*
 * Lists benefit payment records page by page for a month range, which defaults to the past year.
 * One shared request object, requestParam, carries the range and page number to /j/dymx.do, and
 * the reply comes back as the same class. buildResultListData merges each reply into loadedData,
 * which sits behind the list adapter. The action field records what triggered a request and
 * decides whether the reply replaces or extends the list. A footer button pages forward until the
 * loaded count reaches the server's total, and a condition picker returns a new range through
 * onActivityResult.
 */
package com.neusoft.simobile.ggfw.activities.shbx.sybx;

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
import com.neusoft.simobile.ggfw.SettingQueryConditionActivity;
import com.neusoft.simobile.ggfw.activities.ListViewPageActivity;
import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.data.shbx.sybx.Sy_dymx;
import com.neusoft.simobile.ggfw.data.shbx.sybx.Sy_dymxDetailParam;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

public class SydymxcxActivity extends NmFragmentActivity {

	private static final int DATA_PICKER_START= 100;
	private static final int DATA_PICKER_END= 200;
	protected ListView sydylist;
	protected ListView listv;
	
	public  final static int RESULTVIEW = 1;
	public  final static int TIMEVIEW   = 2;
	
	protected View resultView;
	
	/**
	 * Total record count from the last reply; it is compared with loadedData.size() to enable or
	 * disable load more.
	 */
	private  int listsize = 0;
	/**
	 * Number of the last page merged into loadedData; pages start at 1.
	 */
	private int pageno = 1;
	private String startDate;
	private String endDate;
	private Sy_dymxDetailParam requestParam = new Sy_dymxDetailParam();
	
	private RefreshableView refreshableView;
	
	private QueryListAdapter adapter;
	private View loadMoreView;
	private Button loadMoreButton;
	
	private List<Sy_dymx> loadedData;
	
	private TextView eTxt_NM_query_input_main;
	
	/**
	 * What triggered the pending request: 1 for the initial load, 2 for a new range or refresh, 3
	 * for load more. buildResultListData reads it when the reply arrives.
	 */
	private int action;
	
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 110:
				// A refresh restarts from page 1 with the current range and replaces the list;
				// finishRefreshing is called as soon as the request has been issued.
				pageno=1;
			
				requestParam.setPageno(pageno);
				requestParam.setStarttime(startDate);
				requestParam.setEndtime(endDate);
				action = 2;
				showResultView(requestParam);
				refreshableView.finishRefreshing();
				break;
			}
		}
	};
	
	private View.OnClickListener eTxt_NM_query_input_mainClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			turnTo(SettingQueryConditionActivity.class);
		}
	};
	
	
	ProgressDialog progressBar;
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
	public void hideProgress(){
		if(progressBar!=null){
			progressBar.dismiss();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.sydymx_list);

		fetchChildView(R.id.layout_NM_QUERY_page);
		refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
		
		loadMoreView = this.getLayoutInflater().inflate(R.layout.load_more,
				null);
		loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
		sydylist = (ListView) findViewById(R.id.sydylist);
		sydylist.addFooterView(loadMoreView);
		
		adapter = new QueryListAdapter();
		loadedData = new ArrayList<Sy_dymx>();
		//设置监听
		eTxt_NM_query_input_main = (TextView)findViewById(R.id.eTxt_NM_query_input_main);
		eTxt_NM_query_input_main.setOnClickListener(eTxt_NM_query_input_mainClickListener);
		setHeadText("待遇明细");
		
		int id = (int) (Math.random() * 100);
		refreshableView.setOnRefreshListener(
				new RefreshableView.PullToRefreshListener() {
					@Override
					public void onRefresh() {
						// The refresh callback only posts message 110; the query itself is rebuilt
						// in mHandler on the thread the Handler was created on.
						Message msg=Message.obtain();
						msg.what=110;
						mHandler.sendMessage(msg);
					}
				}, id);
		// Marks the first request, which setCondition sends below, as an initial load that
		// replaces the list.
		action = 1;
		
		  Calendar cd = Calendar.getInstance();
		  
		  setCondition(cd);
		
	}
	
	private void setCondition(Calendar cdS){
		// The end month comes from a fresh Calendar, while cdS is moved back one year in place for
		// the start, both formatted as yyyyMM; together with page 1 and pagesize 10, this sends
		// the default past-year query and sets the matching label.
		Calendar cd=Calendar.getInstance();
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMM");
		endDate = sDateFormat.format(cd.getTime());
		requestParam.setEndtime(endDate);
		cdS.add(Calendar.YEAR, -1);
		startDate = sDateFormat.format(cdS.getTime());
		requestParam.setStarttime(startDate);
		requestParam.setPageno(pageno);
		requestParam.setPagesize(10);
		eTxt_NM_query_input_main.setText("最近一年情况");
		showResultView(requestParam);
	}
	
	@Override
	protected void onActivityResult(int arg0, int arg1, Intent arg2) {
		super.onActivityResult(arg0, arg1, arg2);
		// Only results for DATA_PICKER_START that carry data are used. The picker's start, end and
		// condition extras replace the range and label, paging restarts at 1, and action 2 makes
		// the reply replace the list.
		if(100 == arg0&&arg2!=null){
			startDate = arg2.getStringExtra("start");
			endDate = arg2.getStringExtra("end");
			pageno = 1;
			requestParam.setStarttime(startDate);
			requestParam.setEndtime(endDate);
			requestParam.setPageno(pageno);
			requestParam.setPagesize(10);
			String condition = arg2.getStringExtra("condition");
			eTxt_NM_query_input_main.setText(condition);
			action=2;
			showResultView(requestParam);
		}
	}
	
	/**
	 * 加载更多方法
	 * @param view
	 */
	public void loadMore(View view){
		// Shows the loading label on the footer. The next page number is requested while pageno is
		// left unchanged, so if no reply arrives the next click asks for the same page again.
		loadMoreButton.setText(R.string.loading_string);
		// pageno only grows when a further page arrives, and a new query or refresh resets it to 1.
		requestParam.setPageno(pageno + 1);
		requestParam.setStarttime(startDate);
		requestParam.setEndtime(endDate);
		action=3;
		showResultView(requestParam);
	}
	
	private void changeButtonStatus(){
		// Example: with a total of 23 and pages of 10, loading 10 and then 20 keeps the button
		// active; at 23 it turns gray and stops taking clicks.
		if(loadedData.size()<listsize){
			loadMoreButton.setText(R.string.loadMore_string);
			loadMoreButton.setTextColor(this.getResources().getColor(R.color.bluetextcolor));
			loadMoreButton.setClickable(true);
		}else{
			loadMoreButton.setText(R.string.allHasBeLoaded_string);
			loadMoreButton.setTextColor(this.getResources().getColor(R.color.graytextcolor));
			loadMoreButton.setClickable(false);
		}
	}
	
	
	 private void turnTo(Class<?> cls) {
			Intent intent=new Intent();
			intent.setClass(this, cls);
			// Started for a result, so the chosen range comes back to onActivityResult under
			// request code 100.
			startActivityForResult(intent,DATA_PICKER_START);
			overridePendingTransition(R.anim.in_from_right,
				R.anim.out_to_left);
	}
	
	@Override
	public void onBackBtnClick() {
		this.onBackPressed();
	}
	
	@Override
	public void onBackPressed() {
		// Back always goes to ListViewPageActivity with menutype 3, clearing activities above it
		// if it is already in the task, then finishes this screen.
		Intent i = new Intent();
		i.setClass(this, ListViewPageActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("menutype", 3);
		startActivity(i);
		finish();
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		return null;
	}
	
	/**
	 * 处理返回结果,构造List
	 * @param p
	 */
	protected void buildResultListData(Sy_dymxDetailParam p) {
		if (null != sydylist) {
			listsize = p.getTotal();
			List<Sy_dymx> resultData = p.getData(); 
			if(action==2||action==1){//如果是查询操作，则清空数据
				// Calling removeAll with the list itself empties it; load-more replies skip this
				// and only advance pageno to the page just received.
				loadedData.removeAll(loadedData);
			}else if(action==3){
				pageno++;
			}
			loadedData.addAll(resultData);
			adapter.setList(loadedData);
			// A fresh query binds the adapter again; appended pages only notify it, so the rows
			// already shown stay in place.
			if(adapter.getCount()==0||action==2||action==1){
				sydylist.setAdapter(adapter);
			}else{
				adapter.notifyDataSetChanged();
			}
			changeButtonStatus();
		}
	}
	
	/*
	 * 解析结果
	 */
	@Override
	public void doResponse(Object r) {
		if (r instanceof Sy_dymxDetailParam) {
			buildResultListData((Sy_dymxDetailParam) r);
		}
	}
	
	/**
	 * 发送查询条件,回调doResponse
	 */
	public void sendRequest(Sy_dymxDetailParam p) {
		// Sy_dymxDetailParam is both the request body and the reply type; the reply also carries
		// total and data.
		String uri="/j/dymx.do";
		sendJsonRequest(uri, p, Sy_dymxDetailParam.class);
	}
	
	protected void showResultView(Sy_dymxDetailParam requestParam) {
		sendRequest(requestParam);
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
			MobclickAgent.onResume(this);
			//百度
			StatService.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
			MobclickAgent.onPause(this);
			//百度
			StatService.onPause(this);
		}
	
	public class QueryListAdapter extends DefaultListAdapter<Sy_dymx> {
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A row view passed in for reuse is refilled; the inflater is fetched once and kept in
			// inf.
			if (convertView == null) {
				if (null == inf) {
					inf = SydymxcxActivity.this.getLayoutInflater();
				}
				convertView = inf.inflate(R.layout.sydymx_list_item, parent,false);
			}
			TextView tv1 = (TextView)convertView.findViewById(R.id.jsq);
			TextView tv2 = (TextView)convertView.findViewById(R.id.zfhj);
			TextView tv3 = (TextView)convertView.findViewById(R.id.ffjg);
			TextView tv4 = (TextView)convertView.findViewById(R.id.yhzh);
			// Any exception while reading the entity or setting text is swallowed, and the view is
			// returned with whatever texts it already had.
			try{
				Sy_dymx entity = list.get(position);
				tv1.setText(entity.getAae002());
				tv2.setText(entity.getAic142());
				tv3.setText(CodeList.getValue(SydymxcxActivity.this, "BAE419", entity.getBae419()));
				tv4.setText(entity.getAae010());
			} catch (Exception ignored) {
			}
			return convertView;
		}
	}

}
