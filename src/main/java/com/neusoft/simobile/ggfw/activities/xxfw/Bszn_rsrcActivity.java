/*
 * Shows a paged list of information items for one guide category, loaded from the server, beneath
 * six category tabs that each swap this screen for another. onCreate sets up the tabs,
 * pull-to-refresh and a list with a load-more footer, then sends the first request. Requests flow
 * from showResultView to sendRequest, whose asynchronous callback turns the JSON into XXFWDTOParam
 * and passes it to buildResultListData. The field action, set before each request, decides whether
 * the rows are replaced or appended, and pageNo with listsize drives the footer button.
 */
package com.neusoft.simobile.ggfw.activities.xxfw;

import com.neusoft.simobile.ggfw.constant.ConstantParam;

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
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.data.notify.InformationDTOParam;
import com.neusoft.simobile.ggfw.data.notify.XXFWDTOParam;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import si.fenvomex.adapter.DefaultListAdapter;

public class Bszn_rsrcActivity extends NmFragmentActivity {

	protected ListView listv;
	protected ListView resultList;
	View conditionbtn; // 条件按钮
	View conditionbtnback; // 条件按钮
	private String gg;
	private String str;
	ProgressDialog progressBar;
	protected View resultView;
	public static final int RESULTVIEW = 1;
	public static final int TIMEVIEW = 2;
	private Button loadMoreButton;
	private View loadMoreView;
	private List<XXFWDTOParam.Content> loadedData;
	private QueryListAdapter adapter;
	private RefreshableView refreshableView;
	/**
	 * Number of pages reported by the most recent response; changeButtonStatus reads it.
	 */
	private int listsize = 0;
	/**
	 * 1-based page counter written to requestParam; kept one above pageNo.
	 */
	private int pageno = 1;
	private InformationDTOParam requestParam = new InformationDTOParam();
	/**
	 * 0-based page index placed in the URL: 0 after the first load or a refresh, plus 1 per load
	 * more, minus 1 when a load more fails.
	 */
	private int pageNo = 0;
	private int pageSize = 10;
	private String type = "jycy";
	/**
	 * Request mode read by the callback: RESULTVIEW on the first load, TIMEVIEW on refresh, 3 on
	 * load more. The first two replace rows in buildResultListData; 3 appends.
	 */
	private int action;
	private String itype;
	/**
	 * Assigned in sendRequest(InformationDTOParam) and sent to the detail screen; stays null until
	 * a request is made.
	 */
	private String title;
	/**
	 * The dialog is built once and shown again on later calls; touching outside it does not close
	 * it.
	 */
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

	/**
	 * A no-op when no dialog has been built yet.
	 */
	@Override
	public void hideProgress() {
		if (progressBar != null) {
			progressBar.dismiss();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.bszn_layout);
		setHeadText("人事人才");
		TextView ldjy = (TextView)findViewById(R.id.ldjy);
		TextView rsrc = (TextView)findViewById(R.id.rsrc);
		TextView ldgx = (TextView)findViewById(R.id.ldgx);
		TextView shbx = (TextView)findViewById(R.id.shbx);
		TextView sbk = (TextView)findViewById(R.id.sbk);
		TextView other = (TextView)findViewById(R.id.other);
		// Marks this screen's own tab with a highlight color.
		rsrc.setBackgroundColor(getResources().getColor(R.color.gainsboro));
		// Every tab launches its screen and finishes this one, so tab switches do not grow the
		// back stack.
		ldjy.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View arg0) {				
				Intent intent = new Intent(Bszn_rsrcActivity.this, BsznActivity.class);
				startActivity(intent);
				Bszn_rsrcActivity.this.finish();
			}
		});
		// Pressing this screen's own tab opens a new instance and closes the current one,
		// reloading from the first page.
		rsrc.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View arg0) {				
				Intent intent = new Intent(Bszn_rsrcActivity.this, Bszn_rsrcActivity.class);
				startActivity(intent);
				Bszn_rsrcActivity.this.finish();
			}
		});
		ldgx.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View arg0) {					
				Intent intent = new Intent(Bszn_rsrcActivity.this, Bszn_ldgxActivity.class);
				startActivity(intent);
				Bszn_rsrcActivity.this.finish();
			}
		});
		shbx.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View arg0) {		
				Intent intent = new Intent(Bszn_rsrcActivity.this, Bszn_shbxActivity.class);
				startActivity(intent);
				Bszn_rsrcActivity.this.finish();
			}
		});
		sbk.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(Bszn_rsrcActivity.this, Bszn_sbkActivity.class);
				startActivity(intent);
				Bszn_rsrcActivity.this.finish();
			}
		});
		other.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(Bszn_rsrcActivity.this, Bszn_otherActivity.class);
				startActivity(intent);
				Bszn_rsrcActivity.this.finish();
			}
		});
		refreshableView = (RefreshableView)findViewById(R.id.refreshable_view);
		loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
		loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
		resultList = (ListView) findViewById(R.id.list_NotifyList);
		// The footer goes in before any adapter is attached, since older Android versions refuse
		// addFooterView after setAdapter.
		resultList.addFooterView(loadMoreView);
		resultList.setOnItemClickListener(onclicklist);
		adapter = new QueryListAdapter();
		loadedData = new ArrayList<XXFWDTOParam.Content>();
		int code = (int)(Math.random() * 100);
		refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
			@Override
			public void onRefresh() {
				// Refresh is sent to mHandler as message 110; handleMessage then resets paging and
				// requests on the main thread.
				Message msg = Message.obtain();
				msg.what = 110;
				mHandler.sendMessage(msg);
			}
			}, code);
		// The first load uses replace mode on the empty list.
		action = RESULTVIEW;
		setCondition();
	}
	/**
	 * 第一次加载后台数据
	 */
	private void setCondition() {
		requestParam.setPageno(pageno);
		requestParam.setPagesize(10);
		showResultView(requestParam);		
	}
	/**
	 * loadMore事件
	 * 
	 * @param view
	 */
	public void loadMore(View view) {
		loadMoreButton.setText(R.string.loading_string);
		// Both counters step forward; only pageNo is used in the URL. From 0 and 1 after the first
		// load, one tap gives 1 and 2 and asks for pageNo=1.
		pageno += 1;
		pageNo += 1;
		requestParam.setPageno(pageno);
		requestParam.setPagesize(10);
		// 追加到已加载的列表
		action = 3;
		showResultView(requestParam);
	}
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 110:
				// Refresh starts over at the first page and replaces every loaded row through
				// TIMEVIEW.
				pageno = 1;
				pageNo = 0;
				requestParam.setPageno(pageno);
				requestParam.setPagesize(10);
				action = TIMEVIEW;
				showResultView(requestParam);
				refreshableView.finishRefreshing();
				break;
			}
		}
	};
	/**
	 * 改变加载更多按钮的状态
	 */
	private void changeButtonStatus() {
		// With 2 total pages, load more is offered at pageNo 0 and is disabled at pageNo 1.
		if (pageNo + 1 < listsize) {
			loadMoreButton.setText(R.string.loadMore_string);
			loadMoreButton
					.setTextColor(getResources().getColor(R.color.bluetextcolor));
			loadMoreButton.setClickable(true);
		} else {
			loadMoreButton.setText(R.string.allHasBeLoaded_string);
			loadMoreButton
					.setTextColor(getResources().getColor(R.color.graytextcolor));
			loadMoreButton.setClickable(false);
		}
	}
	/**
	 * 页面跳转方法
	 * 
	 * @param cls
	 */
	private void turnTo(Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		startActivityForResult(intent, 100);

		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}
	@Override
	public void onBackBtnClick() {			
		onBackPressed();
	}
	@Override
	protected Dialog onCreateDialog(int id) {
		return null;
	}
	/**
	 * Adapter for the loaded items; list and inf come from DefaultListAdapter, and setList
	 * supplies list.
	 */
	public class QueryListAdapter extends DefaultListAdapter<XXFWDTOParam.Content>
	{
		@Override
		public View getView(int arg0, View convertView, ViewGroup arg2) {
			// Rows are inflated only when nothing is recycled; the inflater is fetched from the
			// activity the first time.
			if (convertView == null) {
				if(inf==null){
					inf = Bszn_rsrcActivity.this.getLayoutInflater();
				}
				convertView = inf.inflate(R.layout.notify_list_detail, arg2, false);
			}
			// 初始化组件，填入数据
			TextView tv0 = (TextView) convertView.findViewById(R.id.notify_head);
			TextView tv1 = (TextView) convertView.findViewById(R.id.notify_sj);
			TextView tv2 = (TextView) convertView.findViewById(R.id.notify_id);
			// If a postDate does not parse, the exception is swallowed after the title and id are
			// set, and the date is left empty.
			try {
				XXFWDTOParam.Content entity = list.get(arg0);
				tv0.setText(entity.getPostTitle());
				// Storing the id in a TextView lets onclicklist recover it from the clicked row.
				tv2.setText(entity.getId());
				SimpleDateFormat simpledate = new SimpleDateFormat( "yyyy-MM-dd");
				Date date = new Date(Long.parseLong(entity.getPostDate()));
				String transTime = simpledate.format(date);
				tv1.setText(transTime);
			} catch (Exception e) {
				tv1.setText("");
			}
			return convertView;
		}
	}
	/**
	 * 获取用于列表显示的资源信息
	 * 
	 * @param dto
	 */
	protected void buildResultListData(XXFWDTOParam dto) {
		if (resultList != null) {
			// Example: a first load with totalPages 2 and 10 items empties the rows, adds 10,
			// attaches the adapter and enables the button because 0 + 1 < 2. The next load more
			// appends and only notifies.
			this.listsize = dto.getTotalPages();
			List<XXFWDTOParam.Content> resultData = dto.getContent();
			if(action == TIMEVIEW || action == RESULTVIEW){
				// A list removing all of its own elements becomes empty, so the first load and
				// refresh start from no rows.
				loadedData.removeAll(loadedData);
			}
			loadedData.addAll(resultData);
			adapter.setList(loadedData);
			// In append mode with rows present the adapter is just notified; otherwise (first
			// load, refresh, or nothing loaded) it is attached to the list again.
			if (adapter.getCount() != 0 && action != TIMEVIEW && action != RESULTVIEW) {
				adapter.notifyDataSetChanged();
			} else {
				resultList.setAdapter(adapter);
			}
			changeButtonStatus();
		}
	}
	protected AdapterView.OnItemClickListener onclicklist = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> a, View v, int position, long rowId) {
			TextView txtID = (TextView) v.findViewById(R.id.notify_id);
			// A clicked view with no notify_id child opens nothing.
			if (txtID == null) {
				return;
			}
			String id = (String) txtID.getText();
			Intent intent = new Intent();
			intent.setClass(Bszn_rsrcActivity.this, NotifyDetailActivity.class);
			intent.putExtra("ID", id);
			// Passes the row's id and this screen's title to the detail screen.
			intent.putExtra("title", title);
			startActivity(intent);
		}
	};
	@Override
	public void doResponse(Object response) {
		
		if (response instanceof InformationDTOParam) {		

		} else {		
			
		}		
	}
	/**
	 * Sets this screen's category and title, then sends. The URL in sendRequest() is built from
	 * the fields itype, pageNo and pageSize, not from the page values on param.
	 */
	public void sendRequest(InformationDTOParam param) {		
		itype = "lq-znrc";
		param.setItype(itype);
		title="人事人才";
		sendRequest();
	}
	protected void showResultView(InformationDTOParam requestParam2) {
		sendRequest(requestParam2);
		
	}
	public void sendRequest() {
		// GET query of category, 0-based pageNo and pageSize 10; a third page would ask for
		// pageNo=2&pageSize=10.
		String url = ConstantParam.SERVERADDRESS + "/sjzggfw/api/jcxx/xxzx/information?itype=" + itype+"&pageNo="+pageNo+"&pageSize="+pageSize;
		OkHttpUtils.get()
				.url(url)
				.build()
                .execute(new StringCallback() {
                	        @Override
							public void onResponse(String response, int id) {
								System.out.println("请求成功:"+response);
								Gson gson = new Gson();
								XXFWDTOParam dto;
								try {
									// Malformed JSON and an empty body, which Gson turns into
									// null, both go to onError, so a failed load more is rolled
									// back for unreadable replies too.
									dto = gson.fromJson(response, XXFWDTOParam.class);
								} catch (JsonParseException e) {
									dto = null;
								}
								if (dto == null) {
									onError(null, new Exception("empty response"), id);
									return;
								}

								buildResultListData(dto);
							}

							@Override
							public void onError(Call call, Exception e, int id) {
								System.out.println("请求失败:"+e.getMessage());
								// After an error, the list is left as it was; a failed load more steps the page back.
								if (action == 3) {
									pageno -= 1;
									pageNo -= 1;
									requestParam.setPageno(pageno);
									changeButtonStatus();
								}
								// The toast is shown on every failure, after any load-more
								// rollback.
								Toast.makeText(Bszn_rsrcActivity.this.getApplicationContext(), "获取信息失败，请稍后再试", Toast.LENGTH_LONG).show();						
							}
                });
	}

	/**
	 * Page statistics for both analytics libraries; each onResume call here has a matching onPause
	 * call below.
	 */
	@Override
	public void onResume() {
		super.onResume();
		// 统计页面
		MobclickAgent.onResume(this);
		StatService.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// 统计页面
		MobclickAgent.onPause(this);
		StatService.onPause(this);
	}
}
