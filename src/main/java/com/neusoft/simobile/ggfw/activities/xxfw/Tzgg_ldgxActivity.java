/*
 * Lists notices of type lq-tzldgx under the header 劳动关系, a page at a time, from an HTTP GET whose
 * body Gson parses, and opens NotifyDetailActivity with the id of a tapped row. onCreate wires six
 * category tabs, pull to refresh and a load-more footer, then sends the first request. Each load
 * runs showResultView, then sendRequest(param), then sendRequest(), whose callback passes the
 * parsed page to buildResultListData. The field action is set before each request and decides
 * whether that method replaces the shared loadedData list or appends to it. Two page counters move
 * together: pageno, counted from 1, is kept on requestParam, and pageNo, counted from 0, goes in
 * the URL.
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

public class Tzgg_ldgxActivity extends NmFragmentActivity {
	public static final int RESULTVIEW = 1;
	public static final int TIMEVIEW = 2;
	/**
	 * RESULTVIEW for the first load, TIMEVIEW for a pull refresh and 3 for load more.
	 * buildResultListData and onError read it when the response arrives, so it must be set before
	 * the request is sent.
	 */
	private int action;

	ProgressDialog progressBar;
	private String gg;
	private String title;
	private String itype;
	/** 下拉滚动相关的属性信息 **/
	private RefreshableView refreshableView;
	private Button loadMoreButton;
	private View loadMoreView;
	
	/** 导航所使用的UI界面 */
	View conditionbtn, conditionbtnback;

	/** 查询结果列表 **/
	protected View resultView;
	protected ListView listv;
	protected ListView resultList;
	/**
	 * Always given the same loadedData list on every response. Replace loads empty that list
	 * first, and load more adds to it.
	 */
	private QueryListAdapter adapter;
	/* 已经加载过的数据 */
	private List<XXFWDTOParam.Content> loadedData;

	private String str;

	/**
	 * Total page count from the last response, not a row count. changeButtonStatus compares it
	 * with pageNo.
	 */
	private int listsize = 0;
	
	/**
	 * 1-based page number stored on requestParam. The URL does not use it.
	 */
	private int pageno = 1;
	
	private InformationDTOParam requestParam = new InformationDTOParam();

    /**
     * 0-based page number that sendRequest() puts in the URL. Every change to pageno is matched
     * here, so it stays one below pageno.
     */
    private int pageNo = 0;
    private int pageSize = 10;
	/**
	 * 使用消息机制进行线程间的交互
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			// Pull refresh goes back to the first page, with TIMEVIEW so the response replaces the
			// list instead of adding to it.
			case 110:
				pageno = 1;
				pageNo = 0;
				requestParam.setPageno(pageno);
				requestParam.setPagesize(10);
				action = TIMEVIEW;
				showResultView(requestParam);

				// Runs as soon as the request is sent, so the refresh indicator does not wait for
				// the response.
				refreshableView.finishRefreshing();
				break;
			}
		}
	};

	// --------------------用户行为交互控制------------------------------	
	protected android.widget.AdapterView.OnItemClickListener onclicklist = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> views, View v, int pos, long position){
			TextView txtID=(TextView)v.findViewById(R.id.notify_id);
			if (txtID == null) {
				return;
			}
			// The id comes from the notify_id text view that getView fills. getView sets the id
			// before parsing the date, so a bad date does not affect it.
			String id = (String) txtID.getText();
			// 详情
			final Intent  intent=new Intent();
			// The detail screen gets the row id and the header title that sendRequest(param) set.
			intent.setClass(Tzgg_ldgxActivity.this, NotifyDetailActivity.class);
			intent.putExtra("ID", id);
			intent.putExtra("title", title);
			startActivity(intent);
		}
	};
	// ----------业务封装-------------------
	
	@Override
	public void startProgress() {
		// Built on the first call and reused by later ones.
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
		buildChildView(R.layout.notify_list);
		TextView ldjy = (TextView) this.findViewById(R.id.ldjy);
		TextView rsrc = (TextView) this.findViewById(R.id.rsrc);
		TextView ldgx = (TextView) this.findViewById(R.id.ldgx);
		TextView shbx = (TextView) this.findViewById(R.id.shbx);
		TextView sbk = (TextView) this.findViewById(R.id.sbk);
		TextView other = (TextView) this.findViewById(R.id.other);
		// Marks this screen's tab. Each tab below starts the activity for its category and
		// finishes this one. Tapping this screen's own tab starts a fresh copy that reloads from
		// the first page.
		ldgx.setBackgroundColor(this.getResources().getColor(R.color.gainsboro));
		
		ldjy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Tzgg_ldgxActivity.this,FirstNotifyActivity.class);
				startActivity(intent);
				Tzgg_ldgxActivity.this.finish();
			}
		});
		rsrc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Tzgg_ldgxActivity.this,Tzgg_rsrcActivity.class);
				startActivity(intent);
				Tzgg_ldgxActivity.this.finish();
			}
		});
		ldgx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Tzgg_ldgxActivity.this,Tzgg_ldgxActivity.class);
				startActivity(intent);
				Tzgg_ldgxActivity.this.finish();
			}
		});
		shbx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Tzgg_ldgxActivity.this,Tzgg_shbxActivity.class);
				startActivity(intent);
				Tzgg_ldgxActivity.this.finish();
			}
		});
		sbk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Tzgg_ldgxActivity.this,Tzgg_sbkActivity.class);
				startActivity(intent);
				Tzgg_ldgxActivity.this.finish();
			}
		});
		other.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Tzgg_ldgxActivity.this,Tzgg_otherActivity.class);
				startActivity(intent);
				Tzgg_ldgxActivity.this.finish();
			}
		});
		
		refreshableView = (RefreshableView) this
				.findViewById(R.id.refreshable_view);

		loadMoreView = this.getLayoutInflater().inflate(R.layout.load_more, null);

		loadMoreButton = (Button) loadMoreView
				.findViewById(R.id.loadMoreButton);
		resultList = (ListView) this.findViewById(R.id.list_NotifyList);
		resultList.addFooterView(loadMoreView);// 添加底部视图 必须在setAdapter前
												// 否则不会出现脚布局
		resultList.setOnItemClickListener(onclicklist);
		adapter = new QueryListAdapter();

		loadedData = new ArrayList<XXFWDTOParam.Content>();

		int code = (int) (Math.random() * 100);

		// onRefresh only posts message 110, so the reset and the request run in
		// mHandler.handleMessage.
		refreshableView.setOnRefreshListener(
				new RefreshableView.PullToRefreshListener() {
					@Override
					public void onRefresh() {
						Message msg = Message.obtain();
						msg.what = 110;
						mHandler.sendMessage(msg);
					}
				}, code);
		// action must be set before setCondition sends the request, so the first response replaces
		// the list.
		action = RESULTVIEW;
		setCondition();
	}

	private void setCondition() {
		requestParam.setPageno(pageno);
		requestParam.setPagesize(10);
		showResultView(requestParam);
	}

	/**
	 * Example: after the first page, both counters advance to pageno 2 and pageNo 1, so the URL
	 * asks for pageNo=1. Action 3 makes the response append to the list, and onError steps both
	 * counters back if the request fails.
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
		// Example: with 3 total pages, pageNo 0 and 1 pass the test (1<3, 2<3), so the footer
		// stays clickable. At pageNo 2 the test 3<3 fails, and the footer shows that all pages are
		// loaded.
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
		this.startActivityForResult(intent, 100);
		this.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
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
	 * 构建查询结果列表的数据。
	 *
	 * @param result
	 */
	protected void buildResultListData(
			XXFWDTOParam result) {
	
		if (resultList != null) {
			listsize = result.getTotalPages();
			List <XXFWDTOParam.Content> resultData = result.getContent();
			if (action == TIMEVIEW || action == RESULTVIEW) {
				// Removing the list from itself empties it. Only replace loads drop the old rows.
				loadedData.removeAll(loadedData);
			}
			loadedData.addAll(resultData);
			adapter.setList(loadedData);
			// The adapter is attached again on replace loads or when it has no rows. A load more
			// that brings rows only notifies the adapter of the change.
			if (adapter.getCount() == 0 || action == TIMEVIEW
					|| action == RESULTVIEW) {
				resultList.setAdapter(adapter);
			} else{
				adapter.notifyDataSetChanged();
			}
			changeButtonStatus();
			
		}
	}

	@Override
	public void doResponse(Object response) {
		if (response instanceof InformationDTOParam) {

		}
	}
	public void sendRequest(InformationDTOParam param) {
		// Sets itype both on the param and on the field the URL uses, and makes title the header.
		// Of the request values, only itype, pageNo and pageSize reach the URL.
		param.setItype("lq-tzldgx");
		title = "劳动关系";
		itype = "lq-tzldgx";
		this.setHeadText(title);
		sendRequest();
	}

	protected void showResultView(InformationDTOParam requestMobileDTO) {
		sendRequest(requestMobileDTO);
	}

	public class QueryListAdapter extends DefaultListAdapter<XXFWDTOParam.Content> {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses a recycled row when one is given. Otherwise it inflates a new row, creating
			// the inherited inflater on first use.
			if (convertView == null) {
				if (inf == null) {
					inf = getLayoutInflater();
				}
				convertView = inf.inflate(R.layout.notify_list_detail, parent,
						false);
			}
			TextView tv0 = (TextView) convertView.findViewById(R.id.notify_head);
			TextView tv1 = (TextView) convertView.findViewById(R.id.notify_sj);
			TextView tv2 = (TextView) convertView.findViewById(R.id.notify_id);
			// A postDate that is missing or not epoch milliseconds throws here, after the title
			// and id are set. The date is then left empty.
			try {
				XXFWDTOParam.Content entity = list.get(position);
				tv0.setText(entity.getPostTitle());
				tv2.setText(entity.getId());
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				Date date = new Date(Long.parseLong(entity.getPostDate()));
				String transTime = format.format(date);
				tv1.setText(transTime);
			} catch (Exception e) {
				tv1.setText("");
			}
			return convertView;
		}

	}

	public void sendRequest(){
		// Example: on the first page, the query after the ConstantParam server address is
		// itype=lq-tzldgx&pageNo=0&pageSize=10.
		String httpUrl = ConstantParam.SERVERADDRESS + "/sjzggfw/api/jcxx/xxzx/information?";
		String url = httpUrl + "itype="+itype+"&pageNo="+pageNo+"&pageSize="+pageSize;
		OkHttpUtils.get().url(url).build().execute(new StringCallback() {
			@Override
			public void onResponse(String response, int i) {
				System.out.println("请求成功:" + response);

				Gson gson = new Gson();
				// An empty or unparseable response body is handled as a failed request.
				XXFWDTOParam dto;
				try {
					dto = gson.fromJson(response,XXFWDTOParam.class);
				} catch (JsonParseException e) {
					dto = null;
				}
				if (dto == null) {
					onError(null, new Exception("empty response"), i);
					return;
				}
				buildResultListData(dto);
			}

			@Override
			public void onError(Call call, Exception e, int i) {
				System.out.println("请求失败:" + e.getMessage());
				Toast.makeText(getApplicationContext(),"获取信息失败，请稍后再试",Toast.LENGTH_LONG).show();
				if (action == 3) {
					pageno--;
					pageNo--;
					requestParam.setPageno(pageno);
					changeButtonStatus();
				}

			}
		});
	}
	@Override
	public void onResume() {
		// Reports the resume to both analytics agents, and onPause reports the matching pause.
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
