/*
 * Lists information entries of type lq-bgdz from the server, with pull-to-refresh and a load-more
 * footer under the list. onCreate, the refresh handler and loadMore each set the page counters and
 * the action code. They then pass through showResultView and sendRequest(InformationDTOParam),
 * which fixes the type and title, to sendRequest(), which issues an asynchronous GET. The callback
 * parses the JSON into XXFWDTOParam and hands it to buildResultListData, which replaces or extends
 * loadedData according to action and updates the footer; failures go to onError. Tapping a row
 * opens NotifyDetailActivity with that row's id.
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

public class BgddActivity extends NmFragmentActivity {
	public static final int RESULTVIEW = 1;
	public static final int TIMEVIEW = 2;
	protected ListView resultList;
	protected ListView listv;
	/**
	 * Total page count from the last successful response; 0 until one arrives.
	 */
	private int listsize = 0;
	private Button loadMoreButton;
	private View loadMoreView;
	private QueryListAdapter adapter;
	protected View resultView;
	/**
	 * One-based page number stored in requestParam; it moves with pageNo but is not part of the
	 * request URL.
	 */
	private int pageno = 1;
	private InformationDTOParam requestParam = new InformationDTOParam();
	View conditionbtn;
	View conditionbtnback;
	private List<XXFWDTOParam.Content> loadedData;
	/**
	 * Zero-based page index sent in the URL, kept one below pageno.
	 */
	private int pageNo = 0;
	private int pageSize = 10;
	private String category;
	private String itype;
	private String title;
	/**
	 * Request kind, read when the reply arrives: 1 is the first load, 2 pull-to-refresh, 3 load
	 * more. Only 1 and 2 clear the list first.
	 */
	private int action;
	ProgressDialog progressBar;
	private RefreshableView refreshableView;
	@Override
	public void startProgress() {
		// Built once on first use; later calls only show the same dialog again.
		if (progressBar == null) {
			progressBar =new ProgressDialog(this);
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
		buildChildView(R.layout.notify_bjgk_list);
		refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
		loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
		loadMoreButton = (Button) loadMoreView
				.findViewById(R.id.loadMoreButton);
		resultList = (ListView) findViewById(R.id.list_NotifyList);
		// The footer is added here, before buildResultListData first calls setAdapter, as older
		// ListView versions require.
		resultList.addFooterView(loadMoreView);
		resultList.setOnItemClickListener(onclicklist);

		adapter = new QueryListAdapter();
		loadedData = new ArrayList<XXFWDTOParam.Content>();
		
		setHeadText("办公地址");
		// 生成一个0~100之间的随机数
		int base = (int) (Math.random() * 100);
		// The random value, 0 to 99, is the listener's third argument. onRefresh only posts
		// message 110, so the reload itself runs in mHandler on the thread that created it.
		refreshableView.setOnRefreshListener(
	            new RefreshableView.PullToRefreshListener() {
	                @Override
	                public void onRefresh() {
	                	Message msg = Message.obtain();
	               	 	msg.what = 110;
	               	 	mHandler.sendMessage(msg);
	                }
	            },
	            base);
		// Action 1 makes the first response replace the list and attach the adapter.
		action=1;
		setCondition();
		
		
	}
	private void setCondition(){
		requestParam.setPageno(pageno);
		requestParam.setPagesize(10);
		showResultView(requestParam);
	}
	/**
	 * Both counters advance before the request, for example pageNo from 0 to 1 and pageno from 1
	 * to 2. With action 3, onError steps them back if the request fails.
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
	/**
	 * With no looper argument, the handler is bound to the looper of the thread that builds the
	 * activity.
	 */
	private Handler mHandler = new Handler () {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 110:
            	pageno = 1;
            	pageNo = 0;
     			requestParam.setPageno(pageno);
     			requestParam.setPagesize(10);
     			action = 2;
     			showResultView(requestParam);
     			// The request runs asynchronously, so the refresh header closes before the new
     			// data is shown.
     			refreshableView.finishRefreshing();
				break;
            }
        }
    };
	/**
	 * Runs after each successful response and after a failed load-more, replacing the loading text
	 * that loadMore set.
	 */
	private void changeButtonStatus() {
		// listsize holds the server's totalPages. For example, with totalPages 3 the button stays
		// active while pageNo is 0 or 1, and turns grey once pageNo reaches 2, the last page.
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
		this.overridePendingTransition(R.anim.in_from_right,
				R.anim.out_to_left);
	}

	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Returning null means no managed dialog is created for any id.
		return null;
	}

	/**
	 * With 10 items per page and totalPages 3, the first load clears the list, adds 10 and
	 * attaches the adapter. Each load-more appends 10 and only notifies, giving 20 and then 30
	 * rows.
	 */
	protected void buildResultListData(final XXFWDTOParam result) {

		if (resultList != null) {
			listsize = result.getTotalPages();
			List<XXFWDTOParam.Content> resultData = result.getContent();
			if(action==2||action==1){
				loadedData.removeAll(loadedData);
			}
			loadedData.addAll(resultData);
			adapter.setList(loadedData);
			// setAdapter resets the list to its top for a fresh load, while an appended page keeps
			// the scroll position through notifyDataSetChanged.
			if (adapter.getCount() == 0 || (action == 2||action==1)) {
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

	public class QueryListAdapter extends DefaultListAdapter<XXFWDTOParam.Content> {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A recycled row is reused when given; the inflater is fetched from the activity only
			// when the first new row is needed.
			if (convertView == null) {
				if (inf == null) {
					inf = BgddActivity.this.getLayoutInflater();
				}
				convertView = inf.inflate(R.layout.notify_list_detail, parent,
						false);
			}
			TextView tv0 = (TextView) convertView.findViewById(R.id.notify_head);
			TextView tv1 = (TextView) convertView.findViewById(R.id.notify_sj);
			TextView tv2 = (TextView) convertView.findViewById(R.id.notify_id);

			try {
				// postDate is expected as a string of epoch milliseconds, shown as yyyy-MM-dd. The
				// title and id are set first, so if parsing fails only the date is left empty.
				XXFWDTOParam.Content entity = list.get(position);
				tv0.setText(entity.getPostTitle());
				// The click listener reads the entry id back from this view.
				tv2.setText(entity.getId());
				final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				String transTime = "";
				Date date;
				date = new Date(Long.parseLong(entity.getPostDate()));
				transTime = sdf.format(date);
				tv1.setText(transTime);
			} catch (Exception e) {
				tv1.setText("");
			}
			return convertView;
		}

	}

	/**
	 * The id comes from the tapped row's notify_id text, not from loadedData by position; a row
	 * without that view is ignored.
	 */
	protected AdapterView.OnItemClickListener onclicklist = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> views, View v, int pos,
				long position) {
			TextView txtID = (TextView)v.findViewById(R.id.notify_id);
			if (txtID == null) {
				return;
			}
			String id = (String) txtID.getText();
			Intent intent = new Intent();
			intent.setClass(BgddActivity.this, NotifyDetailActivity.class);
			intent.putExtra("ID", id);
			intent.putExtra("title", title);
			startActivity(intent);

		}

	};

	/**
	 * category is fixed just below, so only the 办公地址 branch runs. It sets lq-bgdz on requestParam
	 * and also in the itype field, which is what the URL uses. Branches that set only requestParam
	 * leave the URL's itype as it was.
	 */
	public void sendRequest(InformationDTOParam requestParam) {
		category = "办公地址";
		if (category.equals("通知公告")) {
			requestParam.setItype("lq-tz");
			title="tz";
		} else if (category.equals("政策法规")) {
			requestParam.setItype("lq-zc");
			title = "zc";
			setHeadText("政策法规");
		} else if (category.equals("办事指南")) {
			requestParam.setItype("lq-zn");
			title = "zn";
			setHeadText("办事指南");
		}else if (category.equals("社保动态")) {
			requestParam.setItype("lq-zm");
			title = "zm";
			setHeadText("社保动态");
		}else if (category.equals("职称考试")) {
			requestParam.setItype("lq-zk");
			title = "zk";
			setHeadText("职称考试");
		}else if (category.equals("违规发布")) {
			requestParam.setItype("lq-wg");
			title = "wg";
			setHeadText("违规发布");
		}else if (category.equals("领导分工")) {
			requestParam.setItype("lq-ldfg");
			itype = "lq-ldfg";
			title = "领导分工";
			setHeadText("领导分工");
		}else if (category.equals("办公电话")) {
			requestParam.setItype("lq-bgdh");
			itype = "lq-bgdh";
			title = "办公电话";
			setHeadText("办公电话");
		}else if (category.equals("办公地址")) {
			requestParam.setItype("lq-bgdz");
			itype = "lq-bgdz";
			title = "办公地址";
			setHeadText("办公地址");
		}
		sendRequest();
	}

	protected void showResultView(InformationDTOParam requestParam) {
		sendRequest(requestParam);

	}

	@Override
	public void onResume() {
		super.onResume();
		// Reports the resume to both analytics libraries; onPause below reports the matching
		// pause.
		MobclickAgent.onResume(this);
		StatService.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		StatService.onPause(this);
	}
	
	/**
	 * The URL is built from the itype, pageNo and pageSize fields, not from requestParam. The
	 * second page, for example, is requested with pageNo=1&pageSize=10.
	 */
	public void sendRequest() {
		String url = ConstantParam.SERVERADDRESS + "/sjzggfw/api/jcxx/xxzx/information?itype="+itype+"&pageNo="+pageNo+"&pageSize="+pageSize;
    	OkHttpUtils.get()
        .url(url)
        .build()
        .execute(new StringCallback() {
			@Override
			public void onResponse(String response, int id) {
				System.out.println("请求成功:"+response);
				Gson gson = new Gson();
				// 解析返回的JSON
				XXFWDTOParam dto;
				// Gson returns null for an empty body and throws on malformed JSON. Both cases go
				// through onError, so they get the same rollback and message as a network failure.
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
        		// On failure the list stays as it was. A failed load-more steps the page back and
        		// restores the footer text.
        		if (action == 3) {
        			pageno--;
        			pageNo--;
        			requestParam.setPageno(pageno);
        			changeButtonStatus();
        		}
        		Toast.makeText(getApplicationContext(), "获取信息失败，请稍后再试", Toast.LENGTH_LONG).show();
			}
		});
	}
}
