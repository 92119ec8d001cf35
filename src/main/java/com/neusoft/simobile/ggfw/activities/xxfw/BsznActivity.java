/*
 * Shows a paged list of information items of type "lq-ldjy", fetched as JSON from the server. A
 * row of six tabs switches to the sibling list screens. onCreate wires the tabs, a pull-to-refresh
 * view and a list with a load-more footer, then issues the first request. The first load, a
 * refresh and load-more all go through showResultView, sendRequest(param) and sendRequest(), and
 * the HTTP callback feeds buildResultListData. The field action records which of the three started
 * the request, which decides whether results replace or extend loadedData and whether a failure
 * rolls back the page counters.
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

public class BsznActivity extends NmFragmentActivity {


	protected ListView listv;
	ProgressDialog progressBar;
	/**
	 * Total page count from the last response, compared with pageNo in changeButtonStatus to
	 * decide whether more pages remain.
	 */
	private int listsize = 0;
	/**
	 * One-based page number copied into requestParam; it is moved in step with pageNo, always one
	 * higher.
	 */
	private int pageno = 1;
	private InformationDTOParam requestParam = new InformationDTOParam();
	/**
	 * Zero-based page index that actually goes into the request URL, so the first page is
	 * requested as pageNo=0.
	 */
	private int pageNo = 0;
	private int pageSize=10;
	private String type = "jycy";
	/**
	 * Set by sendRequest(param) before every request; sendRequest() reads it to build the URL.
	 */
	private String itype;
	private String gg;
	private Button loadMoreButton;
	private View loadMoreView;

	// view
	public static final int TIMEVIEW = 2;
	public static final int RESULTVIEW = 1;
	/**
	 * RESULTVIEW for the first load, TIMEVIEW for a pull refresh, 3 for load-more; read when the
	 * response or error arrives.
	 */
	private int action;
	private RefreshableView refreshableView;
	protected ListView resultList;
	protected View resultView;
	/**
	 * Accumulates every page loaded since the last first-page load; the same list instance is
	 * handed to the adapter each time.
	 */
	private List<XXFWDTOParam.Content> loadedData;
	private QueryListAdapter adapter;
	View conditionbtn;
	View conditionbtnback;


	/**
	 * Assigned in sendRequest(param) and passed to the detail screen as the "title" extra.
	 */
	private String title;
	@Override
	public void startProgress() {
		// The dialog is created on first use and reused afterwards; hideProgress only dismisses it
		// if it was ever created.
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.bszn_layout);
		setHeadText("就业创业");
		TextView ldjy=(TextView)this.findViewById(R.id.ldjy);
		TextView rsrc=(TextView)this.findViewById(R.id.rsrc);
		TextView ldgx=(TextView)this.findViewById(R.id.ldgx);
		TextView shbx=(TextView)this.findViewById(R.id.shbx);
		TextView sbk=(TextView)this.findViewById(R.id.sbk);
		TextView other=(TextView)this.findViewById(R.id.other);
		// Marks this screen's own tab as the selected one.
		ldjy.setBackgroundColor(getResources().getColor(R.color.gainsboro));
		// Each tab starts its screen and finishes this one so the list screens replace each other.
		// Tapping this screen's own tab restarts it, which reloads from the first page.
		ldjy.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent=new Intent(BsznActivity.this,BsznActivity.class);
				BsznActivity.this.startActivity(intent);
				BsznActivity.this.finish();
				
			}
			
		});
		rsrc.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent=new Intent(BsznActivity.this,Bszn_rsrcActivity.class);
				BsznActivity.this.startActivity(intent);
				BsznActivity.this.finish();
				
			}
			
		});
		ldgx.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent=new Intent(BsznActivity.this,Bszn_ldgxActivity.class);
				BsznActivity.this.startActivity(intent);
				BsznActivity.this.finish();
				
			}
			
		});
		shbx.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent=new Intent(BsznActivity.this,Bszn_shbxActivity.class);
				BsznActivity.this.startActivity(intent);
				BsznActivity.this.finish();
				
			}
			
		});
		sbk.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent=new Intent(BsznActivity.this,Bszn_sbkActivity.class);
				BsznActivity.this.startActivity(intent);
				BsznActivity.this.finish();
				
			}
			
		});
		other.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent=new Intent(BsznActivity.this,Bszn_otherActivity.class);
				BsznActivity.this.startActivity(intent);
				BsznActivity.this.finish();
				
			}
			
		});
		refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
		loadMoreView = this.getLayoutInflater().inflate(R.layout.load_more,
				null);
		loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
		resultList = (ListView) findViewById(R.id.list_NotifyList);
		resultList.addFooterView(loadMoreView);
		resultList.setOnItemClickListener(onclicklist);
		adapter = new QueryListAdapter();
		loadedData = new ArrayList<XXFWDTOParam.Content>();
		int code = (int) (Math.random() * 100);
		// A pull posts message 110 so the reload runs in mHandler on the looper that created the
		// activity.
		refreshableView.setOnRefreshListener(
				new RefreshableView.PullToRefreshListener() {
					@Override
					public void onRefresh() {
						Message msg = Message.obtain();
						msg.what = 110;
						mHandler.sendMessage(msg);
					}
				}, code);
		// RESULTVIEW makes the first response replace loadedData and attach the adapter with
		// setAdapter.
		action=RESULTVIEW;
		setCondition();
	}


	private void setCondition() {
		requestParam.setPageno(pageno);
		requestParam.setPagesize(10);
		showResultView(requestParam);
	}


	/**
	 * Both counters advance before the request is sent. For example, after the first page pageNo
	 * goes 0→1 and pageno 1→2, so the URL asks for pageNo=1. Action 3 tells the callback to
	 * append, or to undo the increment on failure.
	 */
	public void loadMore(View view) {
		loadMoreButton.setText(R.string.loading_string);
		pageno++;
		pageNo++;
		requestParam.setPageno(pageno);
		requestParam.setPagesize(10);
		action = 3;
		showResultView(requestParam);
	}
	private void changeButtonStatus() {
		// With 3 total pages: pageNo 0 or 1 leaves the button active; at pageNo 2, 2+1<3 fails, so
		// it shows all loaded and stops accepting clicks.
		if (pageNo + 1 < listsize) {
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
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 110:
				// A refresh resets both counters to the first page before reloading.
				pageno = 1;
				pageNo = 0;
				requestParam.setPageno(pageno);
				requestParam.setPagesize(10);
				action = TIMEVIEW;
				showResultView(requestParam);
				// The request is asynchronous, so the pull indicator closes before the new data
				// arrives.
				refreshableView.finishRefreshing();
				break;
			}
		}
	};
	@Override
	protected Dialog onCreateDialog(int id) {
		return null;
	}
	protected void buildResultListData(XXFWDTOParam dto) {
		if (resultList != null) {
			// totalPages is stored before the list changes so changeButtonStatus below sees the
			// new count.
			listsize=dto.getTotalPages();
			List<XXFWDTOParam.Content> resultData = dto.getContent();
			if (action == TIMEVIEW || action == RESULTVIEW) {
				// Removing the list from itself empties it, so a first load or refresh shows only
				// the new page.
				loadedData.removeAll(loadedData);
			}
			loadedData.addAll(resultData);
			adapter.setList(loadedData);
			// An appended page only needs notifyDataSetChanged. A first load or refresh, or an
			// append that left the list empty, goes through setAdapter instead.
			if (adapter.getCount() != 0 && action != TIMEVIEW && action != RESULTVIEW) {
				adapter.notifyDataSetChanged();
			} else {
				resultList.setAdapter(adapter);
			}
			changeButtonStatus();
		}
	}
	/**
	 * 结果列表的点击事件监听者。
	 */
	protected AdapterView.OnItemClickListener onclicklist = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int index,
				long rowId) {

			TextView txtID = (TextView) view.findViewById(R.id.notify_id);
			// A row without a notify_id view returns here, so nothing opens.
			if (txtID == null) {
				return;
			}
			// The row's id comes back from the hidden notify_id text, which getView sets before
			// parsing the date.
			String id = (String) txtID.getText();
			Intent intent = new Intent();
			intent.setClass(BsznActivity.this, NotifyDetailActivity.class);
			intent.putExtra("ID", id);
			intent.putExtra("title", title);
			BsznActivity.this.startActivity(intent);
		}
	};
	@Override
	public void doResponse(Object response) {
		if (response instanceof InformationDTOParam) {

		}
	}
	/**
	 * The itype and title fixed here identify this screen's category. The param only receives
	 * itype; the request itself is built from fields.
	 */
	public void sendRequest(InformationDTOParam param) {
		itype = "lq-ldjy";
		param.setItype(itype);
		title = "就业创业";
		sendRequest();
		return;
	}

	protected void showResultView(InformationDTOParam requestParam) {
		this.sendRequest(requestParam);
	}



	public void sendRequest() {
			// The query uses the itype, pageNo and pageSize fields; the pageno and pagesize stored
			// in requestParam do not appear in it.
			String url = ConstantParam.SERVERADDRESS + "/sjzggfw/api/jcxx/xxzx/information?itype="+itype+"&pageNo="+pageNo+"&pageSize="+pageSize;
			OkHttpUtils.get().url(url).build().execute(new StringCallback() {
						@SuppressWarnings("unused")
						@Override
						public void onResponse(String response, int id) {
							System.out.println("请求成功:"+response);
							Gson gson = new Gson();
							// A response body that is empty or not valid JSON for XXFWDTOParam
							// is handled as a failed request.
							XXFWDTOParam dto;
							try {
								dto = gson.fromJson(response, XXFWDTOParam.class);
							} catch (JsonParseException e) {
								dto = null;
							}
							// Gson returns null for an empty body, and a parse failure also lands
							// here as null, so both report "empty response".
							if (dto == null) {
								onError(null, new Exception("empty response"), id);
								return;
							}
							buildResultListData(dto);
						}
						@Override
						public void onError(Call call, Exception e, int id) {
							System.out.println("请求失败:"+e.getMessage());
							// A failed load-more undoes its increment. For example, pageNo 1→0 and
							// pageno 2→1, and the button is restored, so the same page can be
							// retried.
							if (action == 3) {
								pageno--;
								pageNo--;
								requestParam.setPageno(pageno);
								changeButtonStatus();
							}
							// The toast appears on every failure, whatever the action.
							Toast.makeText(BsznActivity.this.getApplicationContext(),"获取信息失败，请稍后再试", Toast.LENGTH_LONG).show();
						}
					});
	}
	/**
	 * Renders each Content item into a notify_list_detail row, with a title, a formatted date and
	 * a hidden id.
	 */
	public class QueryListAdapter extends
	DefaultListAdapter<XXFWDTOParam.Content> {

		@Override
		public View getView(int position, View view, ViewGroup parent) {

			// A recycled row is reused as is. A new one is inflated with the inherited inflater,
			// which is fetched from the activity on first need.
			if (view == null) {
				if (inf == null) {
					inf = BsznActivity.this.getLayoutInflater();
				}
				view = inf.inflate(R.layout.notify_list_detail, parent, false);

			}
			TextView tv0 = (TextView) view.findViewById(R.id.notify_head);
			TextView tv1 = (TextView) view.findViewById(R.id.notify_sj);
			TextView tv2 = (TextView) view.findViewById(R.id.notify_id);
			try {
				// The title and id are set first, so a failure below only leaves the date empty.
				XXFWDTOParam.Content entity = this.list.get(position);
				tv0.setText(entity.getPostTitle());
				tv2.setText(entity.getId());
				String Time = entity.getPostDate();
				SimpleDateFormat format  =  new SimpleDateFormat("yyyy-MM-dd");
				// postDate is read as epoch milliseconds. For example, "86400000" becomes
				// 1970-01-02 when the device zone is UTC. A non-numeric or null value throws and
				// falls into the catch.
				Date date  =  new Date(Long.parseLong(Time));
				String transTime  =  format.format(date);
				tv1.setText(transTime);
			} catch (Exception e) {
				// 数据不完整或日期无法解析时日期留空
				tv1.setText("");
			}
			return view;
		}
	}
	@Override  
    public void onResume() {  
        super.onResume();  
        // Both analytics libraries get paired resume and pause calls so each visit to this screen
        // is measured.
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
