/*
 * Lists the notices of the sbk category (type lq-tzsbk) page by page, fetched over HTTP with
 * OkHttp and parsed with Gson. onCreate sets up the category tabs, pull-to-refresh and a load-more
 * footer, then runs the first load through setCondition. Each load goes from showResultView
 * through sendRequest(param), which fixes the type and title, to sendRequest(), whose callback
 * either rolls back a failed load-more or hands the page to buildResultListData. The shared
 * counters pageno and pageNo, the action flag and listsize (total pages) connect these steps. A
 * tapped row opens NotifyDetailActivity with its id.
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

public class Tzgg_sbkActivity extends NmFragmentActivity {
	ProgressDialog progressBar;
	protected ListView resultList;
	protected View resultView;
	private RefreshableView refreshableView;
	protected ListView listv;
	/**
	 * Total page count from the latest parsed page, checked against pageNo to enable or disable
	 * the footer.
	 */
	private int listsize = 0;
	/**
	 * 1-based page number for requestParam. Each update to it goes with the same update to pageNo,
	 * so it is pageNo + 1 at all times.
	 */
	private int pageno = 1;
	private View loadMoreView;
	private Button loadMoreButton;
	private QueryListAdapter adapter;
	private InformationDTOParam requestParam = new InformationDTOParam();
	private List<XXFWDTOParam.Content> loadedData;
	/**
	 * RESULTVIEW (first load) and TIMEVIEW (refresh) make the next response replace the rows; 3
	 * (load-more) makes it append them.
	 */
	private int action;
	public static final int RESULTVIEW = 1;
	public static final int TIMEVIEW = 2;
	private String str;
	/**
	 * 0-based index that the URL sends as pageNo.
	 */
	private int pageNo = 0;
	private int pageSize = 10;
	private String title;
	private String itype;
	View conditionbtn;
	View conditionbtnback;
	private String gg;
	/**
	 * Message 110 comes from the pull-to-refresh listener and restarts paging at the first page.
	 * finishRefreshing runs right after the asynchronous request is sent, not when its response
	 * arrives.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 110:
				pageno = 1;
				pageNo = 0;
				requestParam.setPageno(pageno);
				requestParam.setPagesize(10);
				action = TIMEVIEW;
				showResultView(requestParam);
				refreshableView.finishRefreshing();

				break;

			default:
				break;
			}
		}
	};
	protected AdapterView.OnItemClickListener onclicklist = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, android.view.View view,
				int position, long id) {
			TextView txtID = (TextView) view.findViewById(R.id.notify_id);
			if (txtID == null) {
				return;
			}
			// The id was written into the hidden notify_id view of the row by getView.
			String notifyId = (String) txtID.getText();
			Intent intent = new Intent();
			intent.setClass(Tzgg_sbkActivity.this, NotifyDetailActivity.class);
			intent.putExtra("ID", notifyId);
			// title holds the sbk category title, set by sendRequest before the first response.
			intent.putExtra("title", title);
			startActivity(intent);

		}
	};

	@Override
	public void startProgress() {
		// Only the first call builds the dialog; later calls show that same instance again.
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
		this.buildChildView(R.layout.notify_list);
		TextView ldjy = (TextView) findViewById(R.id.ldjy);
		TextView rsrc = (TextView) findViewById(R.id.rsrc);
		TextView ldgx = (TextView) findViewById(R.id.ldgx);
		TextView shbx = (TextView) findViewById(R.id.shbx);
		TextView sbk = (TextView) findViewById(R.id.sbk);
		TextView other = (TextView) findViewById(R.id.other);
		// Highlights the sbk tab as the current category.
		sbk.setBackgroundColor(getResources().getColor(R.color.gainsboro));
		// Every tab starts the target category's activity and finishes this one. The sbk tab
		// starts a fresh copy of this activity, which loads page one again.
		ldjy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(Tzgg_sbkActivity.this,
						FirstNotifyActivity.class);
				startActivity(intent);
				Tzgg_sbkActivity.this.finish();
			}
		});
		rsrc.setOnClickListener(new View.OnClickListener() {// 人事人才

					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent(Tzgg_sbkActivity.this,
								Tzgg_rsrcActivity.class);
						startActivity(intent);
						Tzgg_sbkActivity.this.finish();
					}
				});
		ldgx.setOnClickListener(new View.OnClickListener() {// 劳动关系
					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent(Tzgg_sbkActivity.this,
								Tzgg_ldgxActivity.class);
						startActivity(intent);
						Tzgg_sbkActivity.this.finish();
					}
				});

		shbx.setOnClickListener(new View.OnClickListener() {// 社会保险
					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent(Tzgg_sbkActivity.this,
								Tzgg_shbxActivity.class);
						startActivity(intent);
						Tzgg_sbkActivity.this.finish();
					}
				});

		sbk.setOnClickListener(new View.OnClickListener() {// 社保卡
					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent(Tzgg_sbkActivity.this,
								Tzgg_sbkActivity.class);
						startActivity(intent);
						Tzgg_sbkActivity.this.finish();
					}
				});

		other.setOnClickListener(new View.OnClickListener() {// 其他
					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent(Tzgg_sbkActivity.this,
								Tzgg_otherActivity.class);
						startActivity(intent);
						Tzgg_sbkActivity.this.finish();
					}
				});
		this.refreshableView = (RefreshableView) this
				.findViewById(R.id.refreshable_view);

		loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
		loadMoreButton = (Button) loadMoreView
				.findViewById(R.id.loadMoreButton);

		resultList = (ListView) this.findViewById(R.id.list_NotifyList);
		// Added before the list ever gets an adapter, since buildResultListData binds it only
		// after the first response.
		resultList.addFooterView(loadMoreView);
		resultList.setOnItemClickListener(onclicklist);

		// Created before setCondition because the first response is written into loadedData
		// through this adapter.
		adapter = new QueryListAdapter();
		loadedData = new ArrayList<XXFWDTOParam.Content>();

		int code = (int) (Math.random() * 100);
		refreshableView.setOnRefreshListener(
				new RefreshableView.PullToRefreshListener() {
					@Override
					public void onRefresh() {
						// Only message 110 is posted; handleMessage does the reset and reload.
						Message msg = Message.obtain();
						msg.what = 110;
						mHandler.sendMessage(msg);
					}
				}, code);
		// Marks the coming load as the first one, so its rows replace the empty list and the
		// adapter is bound.
		action = RESULTVIEW;
		setCondition();
	}

	private void setCondition() {

		requestParam.setPageno(pageno);
		requestParam.setPagesize(10);
		showResultView(requestParam);
	}

	/**
	 * 现实更多结果
	 * 
	 * @param view
	 */
	public void loadMore(View view) {
		loadMoreButton.setText(R.string.loading_string);
		// The footer is disabled during the load, so repeated taps cannot advance the counters
		// twice. changeButtonStatus enables it again after the response, or after a failed
		// load-more is stepped back.
		loadMoreButton.setClickable(false);
		pageno += 1;
		// From the first page, this makes pageno 2 and pageNo 1, and the request asks for
		// pageNo=1.
		pageNo += 1;
		requestParam.setPageno(pageno);
		requestParam.setPagesize(10);
		action = 3;
		showResultView(requestParam);
	}

	/**
	 * If the server reports 0 or 1 pages, the footer is disabled as soon as the first page is
	 * shown.
	 */
	private void changeButtonStatus() {
		// The footer stays clickable while pageNo + 1 < totalPages. With totalPages 2, it is disabled
		// once pageNo is 1.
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

	/**
	 * Starts cls with request code 100; the transition call must come right after the start to
	 * take effect.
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
	 * Replaces or extends loadedData with one page depending on action, then updates the list and
	 * the footer.
	 */
	protected void buildResultListData(XXFWDTOParam data) {
		if (resultList != null) {
			listsize = data.getTotalPages();
			List<XXFWDTOParam.Content> resultData = data.getContent();
			if (action == TIMEVIEW || action == RESULTVIEW) {
				// Passing the list to its own removeAll clears it. A refresh after two appended
				// pages drops 30 rows and then adds the new 10.
				loadedData.removeAll(loadedData);
			}
			loadedData.addAll(resultData);
			adapter.setList(loadedData);
			// Binding the adapter again covers the first load and refreshes; an appended page only
			// triggers notifyDataSetChanged.
			if (adapter.getCount() == 0 || action == TIMEVIEW
					|| action == RESULTVIEW)

				resultList.setAdapter(adapter);
			else
				adapter.notifyDataSetChanged();

			// Called after listsize is set, so the footer uses this page's total.
			changeButtonStatus();
		}
	}

	@Override
	public void doResponse(Object response) {
		boolean isInfo = response instanceof InformationDTOParam;

	}

	/**
	 * Builds notify_list_detail rows from list, the list held by DefaultListAdapter; inf is
	 * fetched once and then reused.
	 */
	public class QueryListAdapter extends
			DefaultListAdapter<XXFWDTOParam.Content> {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated only when the list passes no recycled row; attaching is left
			// to the ListView.
			if (convertView == null) {
				if (inf == null)
					inf = getLayoutInflater();
				convertView = inf
						.inflate(R.layout.notify_list_detail, parent, false);
			}

			TextView headView = (TextView) convertView
					.findViewById(R.id.notify_head);
			TextView dateView = (TextView) convertView
					.findViewById(R.id.notify_sj);
			TextView idView = (TextView) convertView
					.findViewById(R.id.notify_id);
			// postDate is a string of epoch milliseconds formatted as yyyy-MM-dd in the device
			// time zone. A parse error, after the title and id are set, leaves the date empty.
			try {
				XXFWDTOParam.Content entity = list.get(position);
				headView.setText(entity.getPostTitle());
				idView.setText(entity.getId());
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				Date date = new Date(Long.parseLong(entity.getPostDate()));
				String transTime = sdf.format(date);
				dateView.setText(transTime);
			} catch (Exception e) {
				dateView.setText("");
			}
			return convertView;
		}

	}

	/**
	 * Sets the sbk type on requestParam and on the itype field that the URL uses, and shows the
	 * sbk title in the header.
	 */
	public void sendRequest(InformationDTOParam requestParam) {
		requestParam.setItype("lq-tzsbk");
		title = "社保卡";
		itype = "lq-tzsbk";
		setHeadText(title);
		this.sendRequest();
	}

	protected void showResultView(InformationDTOParam requestParam) {
		this.sendRequest(requestParam);
	}

	public void sendRequest() {
		// Only the fields are sent: the first request carries itype=lq-tzsbk&pageNo=0&pageSize=10,
		// with no 1-based page number.
		String url = ConstantParam.SERVERADDRESS + "/sjzggfw/api/jcxx/xxzx/information?itype="
				+ itype + "&pageNo=" + pageNo + "&pageSize=" + pageSize + "";
		OkHttpUtils

		.get().url(url).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				System.out.println("请求失败:" + e.getMessage());
				// On a failed load-more the counters step back, so the same page is asked for again.
				if (action == 3) {
					pageno -= 1;
					pageNo -= 1;
					requestParam.setPageno(pageno);
					changeButtonStatus();
				}
				// The toast appears for every failure, including unparsable responses passed here
				// from onResponse.
				Toast.makeText(getApplicationContext(), "获取信息失败，请稍后再试",
						Toast.LENGTH_LONG).show();
			}

			@Override
			public void onResponse(String response, int id) {
				System.out.println("请求成功:" + response);
				Gson gson = new Gson();
				XXFWDTOParam dto;
				try {
					dto = gson.fromJson(response, XXFWDTOParam.class);
				} catch (JsonParseException e) {
					dto = null;
				}
				// Gson yields null for an empty body, and a JsonParseException is turned into null
				// above, so both are handled as failures.
				if (dto == null) {
					onError(null, new Exception("empty response"), id);
					return;
				}

				buildResultListData(dto);
			}
		});

	}

	/**
	 * Reports resume to the two analytics agents; each must be matched by the pause calls in
	 * onPause.
	 */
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
