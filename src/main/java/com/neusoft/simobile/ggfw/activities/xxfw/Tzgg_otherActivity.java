/*
 * Lists notices of type lq-tzqtsx under the header 其他事项, loaded page by page with an HTTP GET and
 * parsed with Gson. Tapping a row opens NotifyDetailActivity with that row's id. onCreate sets up
 * the category tabs, the pull-to-refresh view and a load-more footer, then sends the first
 * request. Every load goes through showResultView, sendRequest(param) and sendRequest(), and the
 * response callback gives the parsed page to buildResultListData. The action field, set before
 * each request, tells that method whether to replace or extend loadedData. pageno counts pages
 * from 1 on requestParam, while pageNo counts from 0 for the URL.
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

public class Tzgg_otherActivity extends NmFragmentActivity {
	public static final int RESULTVIEW = 1;
	public static final int TIMEVIEW = 2;
	/**
	 * Holds RESULTVIEW on the first load, TIMEVIEW on a pull refresh and 3 on load more. It is
	 * read only when the response or error arrives, so each caller sets it before sending.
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
	 * Always handed the same loadedData list after each response. A replace load clears the list,
	 * and a load more extends it.
	 */
	private QueryListAdapter adapter;
	/* 已经加载过的数据 */
	private List<XXFWDTOParam.Content> loadedData;

	private String str;

	/**
	 * Holds totalPages from the latest response, which changeButtonStatus compares with pageNo.
	 */
	private int listsize = 0;
	
	/**
	 * 1-based page kept on requestParam, moving in step with the 0-based pageNo that the URL uses.
	 * pageNo always equals pageno minus one.
	 */
	private int pageno = 1;
	
	private InformationDTOParam requestParam = new InformationDTOParam();
	//分页查询当前页码
    private int pageNo = 0;
	/**
	 * Page size written into the URL. The 10 passed to setPagesize is a separate value.
	 */
	private int pageSize = 10;

	/**
	 * 使用消息机制进行线程间的交互
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			// A pull refresh resets both counters to the first page and marks TIMEVIEW, so the
			// result replaces the rows already shown.
			case 110:
				pageno = 1;
				pageNo = 0;
				requestParam.setPageno(pageno);
				requestParam.setPagesize(10);
				action = TIMEVIEW;
				showResultView(requestParam);

				// Called right after the request is sent rather than from its callback.
				refreshableView.finishRefreshing();
				break;
			}
		}
	};

	// --------------------用户行为交互控制------------------------------	
	protected android.widget.AdapterView.OnItemClickListener onclicklist = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> views, View v, int pos, long position){
			TextView txtID=(TextView)v.findViewById(R.id.notify_id);
			// A row without a notify_id view is ignored.
			if (txtID == null) {
				return;
			}
			// The text set by getView in the notify_id view of the clicked row. getView sets it
			// before parsing the date, so a bad date does not affect it.
			String id = (String) txtID.getText();
			// 详情
			final Intent  intent=new Intent();
			// Passes the row id and the title that sendRequest(param) set, so the detail screen
			// shows this category's header.
			intent.setClass(Tzgg_otherActivity.this, NotifyDetailActivity.class);
			intent.putExtra("ID", id);
			intent.putExtra("title", title);
			startActivity(intent);
		}
	};
	// ----------业务封装-------------------
	
	@Override
	public void startProgress() {
		// One dialog is created lazily and shown again on later calls.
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

		// Highlights this tab. Each tab listener starts its category activity and finishes the
		// current one. The tab for this screen restarts it, which reloads page one.
		other.setBackgroundColor(this.getResources().getColor(R.color.gainsboro));
		
		ldjy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Tzgg_otherActivity.this,FirstNotifyActivity.class);
				startActivity(intent);
				Tzgg_otherActivity.this.finish();
			}
		});
		rsrc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Tzgg_otherActivity.this,Tzgg_rsrcActivity.class);
				startActivity(intent);
				Tzgg_otherActivity.this.finish();
			}
		});
		ldgx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Tzgg_otherActivity.this,Tzgg_ldgxActivity.class);
				startActivity(intent);
				Tzgg_otherActivity.this.finish();
			}
		});
		shbx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Tzgg_otherActivity.this,Tzgg_shbxActivity.class);
				startActivity(intent);
				Tzgg_otherActivity.this.finish();
			}
		});
		sbk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Tzgg_otherActivity.this,Tzgg_sbkActivity.class);
				startActivity(intent);
				Tzgg_otherActivity.this.finish();
			}
		});
		other.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Tzgg_otherActivity.this,Tzgg_otherActivity.class);
				startActivity(intent);
				Tzgg_otherActivity.this.finish();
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

		// The listener only posts message 110, so the reset and the request happen in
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
		// Set before setCondition sends the request, so the first response replaces the list.
		action = RESULTVIEW;
		setCondition();
	}

	private void setCondition() {
		requestParam.setPageno(pageno);
		requestParam.setPagesize(10);
		showResultView(requestParam);
	}

	/**
	 * Both counters go up by one and action becomes 3, so the page is appended. Example: from the
	 * first page, pageno is 2 and pageNo is 1, so the URL asks for pageNo=1. A failure steps both
	 * counters back in onError.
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
		// Example: with totalPages 2, pageNo 0 gives 1<2, and the footer still loads more. At
		// pageNo 1 the test 2<2 is false, so the footer turns gray and stops taking clicks.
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
				// Removing the list from itself clears it. Load more skips this and keeps earlier
				// pages.
				loadedData.removeAll(loadedData);
			}
			loadedData.addAll(resultData);
			adapter.setList(loadedData);
			// The adapter is attached again on replace loads or when it has no rows. Otherwise it
			// is only told that the data changed.
			if (adapter.getCount() == 0 || action == TIMEVIEW
					|| action == RESULTVIEW) {
				resultList.setAdapter(adapter);
			} else {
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
		// Puts itype on the param and in the field that the URL reads, and shows title as the
		// header. Only itype, pageNo and pageSize are sent.
		param.setItype("lq-tzqtsx");
		title = "其他事项";
		itype = "lq-tzqtsx";
		this.setHeadText(title);
		sendRequest();
	}

	protected void showResultView(InformationDTOParam requestMobileDTO) {
		sendRequest(requestMobileDTO);
	}

	public class QueryListAdapter extends DefaultListAdapter<XXFWDTOParam.Content> {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a row only when no recycled view is passed in. The inherited inflater is
			// created the first time it is needed.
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
			// A bad or missing postDate throws after the title and id are set, and the date is
			// then left empty.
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
		String httpUrl = ConstantParam.SERVERADDRESS + "/sjzggfw/api/jcxx/xxzx/information?";
		// Example: the first page requests itype=lq-tzqtsx&pageNo=0&pageSize=10 after the
		// ConstantParam server address.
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
					changeButtonStatus();
				}

			}
		});
	}

	@Override
	public void onResume() {
		// Tells both analytics agents the screen resumed, and onPause tells them it paused.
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
