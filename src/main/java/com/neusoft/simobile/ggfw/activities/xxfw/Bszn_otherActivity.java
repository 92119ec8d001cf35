/*
 * Lists the information items of one guide category, fetched page by page from the server, under a
 * row of six category tabs. onCreate wires the tabs, a pull-to-refresh view and the list with its
 * load-more footer, then issues the first request. Every request goes through showResultView and
 * sendRequest, whose callback parses the JSON into XXFWDTOParam and hands it to
 * buildResultListData. The shared field action tells that method whether to replace or append
 * rows, and pageNo compared with listsize sets the footer button.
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

public class Bszn_otherActivity extends NmFragmentActivity {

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
	 * Total page count from the last parsed response; changeButtonStatus compares it with pageNo.
	 */
	private int listsize = 0;
	/**
	 * 1-based page number stored on requestParam; it moves in step with pageNo.
	 */
	private int pageno = 1;
	private InformationDTOParam requestParam = new InformationDTOParam();
	/**
	 * 0-based page index that is actually sent in the request URL: reset to 0 by the first load
	 * and by refresh, raised by 1 on load more, lowered by 1 when a load more fails.
	 */
	private int pageNo = 0;
	private int pageSize = 10;
	private String type = "jycy";
	/**
	 * Mode of the pending request, read when its callback runs: RESULTVIEW for the first load,
	 * TIMEVIEW for pull-to-refresh, 3 for load more. buildResultListData replaces the rows for the
	 * first two and appends for 3.
	 */
	private int action;
	private String itype;
	/**
	 * Set by sendRequest(InformationDTOParam) and passed to the detail screen, so it is null until
	 * the first request has been sent.
	 */
	private String title;
	/**
	 * Creates the dialog on first use and reuses it on later calls; a touch outside it does not
	 * cancel it.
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
	 * Does nothing if startProgress has never created the dialog.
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
		setHeadText("其他事项");				
		TextView ldjy = (TextView)findViewById(R.id.ldjy);
		TextView rsrc = (TextView)findViewById(R.id.rsrc);
		TextView ldgx = (TextView)findViewById(R.id.ldgx);
		TextView shbx = (TextView)findViewById(R.id.shbx);
		TextView sbk = (TextView)findViewById(R.id.sbk);
		TextView other = (TextView)findViewById(R.id.other);
		// Highlights the tab that belongs to this screen.
		other.setBackgroundColor(getResources().getColor(R.color.gainsboro));
		// Each tab starts its screen and finishes this one, so switching tabs does not pile
		// activities onto the back stack.
		ldjy.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View arg0) {				
				Intent intent = new Intent(Bszn_otherActivity.this, BsznActivity.class);
				startActivity(intent);
				Bszn_otherActivity.this.finish();
			}
		});
		rsrc.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View arg0) {				
				Intent intent = new Intent(Bszn_otherActivity.this, Bszn_rsrcActivity.class);
				startActivity(intent);
				Bszn_otherActivity.this.finish();
			}
		});
		ldgx.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View arg0) {				
				Intent intent = new Intent(Bszn_otherActivity.this, Bszn_ldgxActivity.class);
				startActivity(intent);
				Bszn_otherActivity.this.finish();
			}
		});
		shbx.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View arg0) {		
				Intent intent = new Intent(Bszn_otherActivity.this, Bszn_shbxActivity.class);
				startActivity(intent);
				Bszn_otherActivity.this.finish();
			}
		});
		sbk.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(Bszn_otherActivity.this, Bszn_sbkActivity.class);
				startActivity(intent);
				Bszn_otherActivity.this.finish();
			}
		});
		// The tab for this screen starts a fresh instance and finishes the current one, which
		// reloads the list from the first page.
		other.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(Bszn_otherActivity.this, Bszn_otherActivity.class);
				startActivity(intent);
				Bszn_otherActivity.this.finish();
			}
		});
		refreshableView = (RefreshableView)findViewById(R.id.refreshable_view);
		loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
		loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
		resultList = (ListView) findViewById(R.id.list_NotifyList);
		// The footer is added before any adapter is set, because older Android versions reject
		// addFooterView after setAdapter.
		resultList.addFooterView(loadMoreView);
		resultList.setOnItemClickListener(onclicklist);
		adapter = new QueryListAdapter();
		loadedData = new ArrayList<XXFWDTOParam.Content>();
		int code = (int)(Math.random() * 100);
		refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
			@Override
			public void onRefresh() {
				// The refresh is posted to mHandler as message 110, so the page reset and the
				// request run in handleMessage on the main thread.
				Message msg = Message.obtain();
				msg.what = 110;
				mHandler.sendMessage(msg);
			}
			}, code);
		// The first load replaces the (still empty) rows instead of appending to them.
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
		// Both counters advance, but only pageNo reaches the URL. After the first load they are 0
		// and 1; one tap makes them 1 and 2 and requests pageNo=1.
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
				// Refresh returns to the first page and, through TIMEVIEW, replaces all loaded
				// rows.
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
		// pageNo counts from 0 here. With a total of 3 pages, the button stays enabled at pageNo
		// 0 and 1, and turns grey once pageNo is 2.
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
	 * Row adapter over the loaded items; list and inf are inherited from DefaultListAdapter, and
	 * list is filled through setList.
	 */
	public class QueryListAdapter extends DefaultListAdapter<XXFWDTOParam.Content>
	{
		@Override
		public View getView(int arg0, View convertView, ViewGroup arg2) {
			// A row is inflated only when no recycled view is offered, and the inflater is taken
			// from the activity on first need.
			if (convertView == null) {
				if(inf==null){
					inf = Bszn_otherActivity.this.getLayoutInflater();
				}
				convertView = inf.inflate(R.layout.notify_list_detail, arg2, false);
			}
			// 初始化组件，填入数据
			TextView tv0 = (TextView) convertView.findViewById(R.id.notify_head);
			TextView tv1 = (TextView) convertView.findViewById(R.id.notify_sj);
			TextView tv2 = (TextView) convertView.findViewById(R.id.notify_id);
			// If a row has a postDate that does not parse as epoch milliseconds, the exception is
			// swallowed after the title and id are set, and the date is left empty.
			try {
				XXFWDTOParam.Content entity = list.get(arg0);
				tv0.setText(entity.getPostTitle());
				// The id is written into a TextView so that onclicklist can read it back from the
				// clicked row.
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
			// Example: a first load with totalPages 3 and 10 items clears the rows, adds 10, sets
			// the adapter and enables the button, since 0 + 1 < 3. A load more then appends the
			// next 10 and only notifies.
			this.listsize = dto.getTotalPages();
			List<XXFWDTOParam.Content> resultData = dto.getContent();
			if(action == TIMEVIEW || action == RESULTVIEW){
				// Removing the list from itself empties it, so the first load and refresh discard
				// the old rows.
				loadedData.removeAll(loadedData);
			}
			loadedData.addAll(resultData);
			adapter.setList(loadedData);
			// Appending with rows present only notifies the adapter; the first load, a refresh, or
			// an empty result reattaches the adapter to the list instead.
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
			// Clicked views without a notify_id child are ignored.
			if (txtID == null) {
				return;
			}
			String id = (String) txtID.getText();
			Intent intent = new Intent();
			intent.setClass(Bszn_otherActivity.this, NotifyDetailActivity.class);
			// The detail screen gets the row's id and this screen's title.
			intent.putExtra("ID", id);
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
	 * Fixes this screen's category and title before sending; the URL built in sendRequest() reads
	 * the fields itype, pageNo and pageSize, not the page values set on param.
	 */
	public void sendRequest(InformationDTOParam param) {		
		itype = "lq-znqtsx";
		param.setItype(itype);
		title="其他事项";
		sendRequest();
	}
	protected void showResultView(InformationDTOParam requestParam2) {
		sendRequest(requestParam2);
		
	}
	public void sendRequest() {
		// GET query with the category, the 0-based pageNo and pageSize 10; the second page asks
		// for pageNo=1&pageSize=10.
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
								// A JSON syntax error and an empty body, for which Gson returns
								// null, both end in onError, so the load-more rollback there also
								// covers unreadable responses.
								try {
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
								// On failure the list keeps its previous state. A failed load more
								// steps the page back and restores the button.
								Toast.makeText(Bszn_otherActivity.this.getApplicationContext(), "获取信息失败，请稍后再试", Toast.LENGTH_LONG).show();
								if (action == 3) {
									// A failed load more keeps the same page for the next try.
									pageno -= 1;
									pageNo -= 1;
									requestParam.setPageno(pageno);
									changeButtonStatus();
								}
							}
                });
	}

	/**
	 * Page statistics: each analytics library's onResume here is paired with its onPause below.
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
