/*
 * Shows a paged, pull-to-refresh list of information items fetched as JSON from the information
 * server. The item type and the header come from a fixed label in
 * sendRequest(InformationDTOParam). onCreate builds the list, footer and refresh listener, and
 * setCondition then starts the first load; a refresh and a load-more take the same showResultView
 * to sendRequest path. The reply is parsed with Gson, and buildResultListData replaces or appends
 * rows according to action and then sets the footer from the total page count. Tapping a row opens
 * NotifyDetailActivity with the item id and title.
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
import android.widget.AdapterView.OnItemClickListener;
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
import com.neusoft.simobile.ggfw.data.notify.XXFWDTOParam.Content;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.neusoft.simobile.ggfw.view.RefreshableView.PullToRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import si.fenvomex.adapter.DefaultListAdapter;

/**
 * 领导机构分工菜单界面
 */
public class LdfgActivity extends NmFragmentActivity {
	protected ListView resultList;
	private RefreshableView refreshableView;
	/**
	 * Total page count from the last reply; it is used only by changeButtonStatus.
	 */
	private int listsize = 0;// 总页数
	/**
	 * One-based page number kept in requestParam; it always moves together with pageNo.
	 */
	private int pageno = 1;// 页号

	/** 查询条件参数 */
	private InformationDTOParam requestParam = new InformationDTOParam();
	private View loadMoreView;
	private Button loadMoreButton;
	private QueryListAdapter adapter;
	private List<Content> loadedData;
	private String title;
	private String noticeType;
	View conditionbtn;
	View conditionbtnback;
	protected ListView listv;
	protected View resultView;
	/**
	 * Zero-based page index placed in the URL and compared with listsize.
	 */
	private int pageNo = 0;
	/**
	 * Page size sent in the URL, separate from requestParam's pagesize.
	 */
	private int pageSize = 10;
	
	private String itype;

	/**
	 * 1 is the first load and 2 is a refresh; both replace the rows. 3 is a load-more, which
	 * appends rows and is rolled back on error.
	 */
	private int action;

	ProgressDialog progressBar;
	public static final int RESULTVIEW = 1;
	public static final int TIMEVIEW = 2;
	/**
	 * Message 110 comes from the pull-to-refresh listener. The handler resets both counters to the
	 * first page, marks the request as a refresh and ends the refresh animation without waiting
	 * for the reply.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 110:
				pageno = 1;
				pageNo = 0;
				requestParam.setPageno(pageno);
				requestParam.setPagesize(10);
				action = 2;
				showResultView(requestParam);
				refreshableView.finishRefreshing();
				break;

			default:
				break;
			}
		}
	};

	@Override
	public void startProgress() {
		// The dialog is created once and shown again on later calls.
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
		buildChildView(R.layout.notify_bjgk_list);
		refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
		loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
		loadMoreButton = (Button) loadMoreView
				.findViewById(R.id.loadMoreButton);
		resultList = (ListView) findViewById(R.id.list_NotifyList);
		// The footer is attached before setAdapter, as older ListView versions require.
		resultList.addFooterView(loadMoreView);
		resultList.setOnItemClickListener(onclicklist);
		adapter = new QueryListAdapter();
		loadedData = new ArrayList<Content>();
		// This header is replaced as soon as sendRequest picks its branch during the first load.
		setHeadText("办公地址");
		int quoteNum = (int) (Math.random() * 100);
		refreshableView.setOnRefreshListener(new PullToRefreshListener() {
			@Override
			public void onRefresh() {
				Message msg = Message.obtain();
				msg.what = 110;
				mHandler.sendMessage(msg);
			}
		}, quoteNum);
		// Marks the first load as RESULTVIEW so that its reply replaces the list and sets the
		// adapter.
		action = RESULTVIEW;
		setCondition();

	}

	/**
	 * 设置查询条件
	 */
	private void setCondition() {
		requestParam.setPageno(pageno);
		requestParam.setPagesize(10);
		showResultView(requestParam);
	}

	/**
	 * 点击加载更多按钮
	 * 
	 * @param view
	 */
	public void loadMore(View view) {
		loadMoreButton.setText(R.string.loading_string);
		// Both counters advance before the request so the URL asks for the next page; onError
		// reverses this if the request fails.
		pageno++;
		pageNo++;
		requestParam.setPageno(pageno);
		requestParam.setPagesize(10);
		action = 3;
		showResultView(requestParam);
	}

	/**
	 * 改变加载更多按钮的文字、颜色和可点击状态
	 */
	private void changeButtonStatus() {
		// More pages remain while pageNo + 1 < listsize. Example: totalPages 2 enables the button
		// at pageNo 0 and disables it at pageNo 1.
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

	@Override
	protected Dialog onCreateDialog(int id) {
		return null;
	}

	/** 显示查询结果列表数据 */
	protected void buildResultListData(XXFWDTOParam param) {
		if (resultList != null) {
			listsize = param.getTotalPages();
			List<Content> resultData = param.getContent();

			// A first load or refresh starts from an empty list; a load-more keeps the earlier
			// pages.
			if (action == TIMEVIEW || action == RESULTVIEW) {
				loadedData.removeAll(loadedData);
			}
			loadedData.addAll(resultData);
			adapter.setList(loadedData);
			// An append with rows present only notifies the adapter; otherwise the adapter is set
			// again on the list.
			if (adapter.getCount() != 0 && action != TIMEVIEW
					&& action != RESULTVIEW) {
				adapter.notifyDataSetChanged();
			} else
				resultList.setAdapter(adapter);
			changeButtonStatus();
		}
	}

	@Override
	public void doResponse(Object response) {
		if (response instanceof InformationDTOParam) {
		}
	}

	/** 按信息类别查询 */
	public void sendRequest(InformationDTOParam param) {
		// noticeType is fixed here, so the chain always takes the lq-ldfg branch. Only the last
		// three branches set the itype field that the URL reads.
		noticeType = "领导分工";
		if (noticeType.equals("通知公告")) {
			param.setItype("lq-tz");
			title = "tz";

		} else if (noticeType.equals("政策法规")) {
			param.setItype("lq-zc");
			title = "zc";
			setHeadText("政策法规");

		} else if (noticeType.equals("办事指南")) {
			param.setItype("lq-zn");
			title = "zn";
			setHeadText("办事指南");

		} else if (noticeType.equals("社保动态")) {
			param.setItype("lq-zm");
			title = "zm";
			setHeadText("社保动态");

		} else if (noticeType.equals("职称考试")) {
			param.setItype("lq-zk");
			title = "zk";
			setHeadText("职称考试");

		} else if (noticeType.equals("违规发布")) {
			param.setItype("lq-wg");
			title = "wg";
			setHeadText("违规发布");
		} else if (noticeType.equals("领导分工")) {
			param.setItype("lq-ldfg");
			itype="lq-ldfg";
			title = "领导分工";
			setHeadText("领导分工");
		} else if (noticeType.equals("办公电话")) {
			param.setItype("lq-bgdh");
			itype="lq-bgdh";
			title = "办公电话";
			setHeadText("办公电话");
		} else if (noticeType.equals("办公地址")) {
			param.setItype("lq-bgdz");
			itype="lq-bgdz";
			title = "办公地址";
			setHeadText("办公地址");
		} 
		sendRequest();
	}

	protected void showResultView(InformationDTOParam requestParam) {
		sendRequest(requestParam);
	}
	
	public void sendRequest(){
		   String domainName=ConstantParam.INFOSERVER + "/sjzggfw/api";
		   String resourceUrl="/jcxx/xxzx/information";
		    // The URL reads the itype, pageNo and pageSize fields. Example: the first load
		    // requests ?itype=lq-ldfg&pageNo=0&pageSize=10.
		    final String finalUrl = domainName + resourceUrl+"?itype="+itype+"&pageNo="+pageNo+"&pageSize="+pageSize;  
		    OkHttpUtils.get()
		    .url(finalUrl)
		    .build()
		    .execute(new StringCallback() {
				
				@Override
				public void onResponse(String response, int id) {
					System.out.println("请求成功:"+response);
                    Gson gson = new Gson();
					XXFWDTOParam param;
					try {
						// Malformed JSON throws JsonParseException and empty input gives null;
						// both cases are handed to onError.
						param = gson.fromJson(response, XXFWDTOParam.class);
					} catch (JsonParseException e) {
						param = null;
					}
					if (param == null) {
						onError(null, new Exception("empty response"), id);
						return;
					}
				    buildResultListData(param);
				}
				
				@Override
				public void onError(Call call, Exception e, int id) {
					System.out.println("请求失败:"+e.getMessage());
					// A failed load-more steps both counters back so the same page can be
					// requested again, and it restores the footer.
					if (action == 3) {
						pageno--;
						pageNo--;
						requestParam.setPageno(pageno);
						changeButtonStatus();
					}
					Toast.makeText(LdfgActivity.this.getApplicationContext(), "获取信息失败，请稍后再试", Toast.LENGTH_LONG).show();
				}
			});
	}

	public class QueryListAdapter extends
			DefaultListAdapter<XXFWDTOParam.Content> {
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView tv0;
			TextView tv1;
			TextView tv2;
			// New rows are inflated only when no recycled view is supplied; the inflater is
			// fetched from the activity on first use.
			if (convertView == null) {
				if (inf == null) {
					inf = getLayoutInflater();
				}
				convertView = inf.inflate(R.layout.notify_list_detail, parent,
						false);
			}

			tv0 = (TextView) convertView.findViewById(R.id.notify_head);
			tv1 = (TextView) convertView.findViewById(R.id.notify_sj);
			tv2 = (TextView) convertView.findViewById(R.id.notify_id);

			try {
				XXFWDTOParam.Content entity = list.get(position);
				tv0.setText(entity.getPostTitle());
				// The id goes into the notify_id view for the click listener. Title and id are set
				// before the date parsing, so they stay if the date fails.
				tv2.setText(entity.getId());
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				 // postDate must hold epoch milliseconds as text. On any failure the date is left
				 // empty.
				 Date date = new Date(Long.parseLong(entity.getPostDate())); 
				 String transTime = format.format(date);

				tv1.setText(transTime);
				
				
			} catch (Exception e) {
				tv1.setText("");
			}

			return convertView;
		}
	}

	protected OnItemClickListener onclicklist = new OnItemClickListener() {
		public void onItemClick(AdapterView<?> views, View v, int pos,
				long position) {
			// The item id is taken from the clicked row's notify_id view; a clicked view without
			// it is ignored.
			TextView txtID = (TextView) v.findViewById(R.id.notify_id);
			if (txtID == null) {
				return;
			}
			String id = (String) txtID.getText();

			Intent intent = new Intent();
			intent.setClass(LdfgActivity.this, NotifyDetailActivity.class);
			intent.putExtra("ID", id);
			intent.putExtra("title", title);
			startActivity(intent);

		}

	};
	@Override
    public void onResume() {
        super.onResume();
        // Analytics sessions start here and end in onPause; the two calls must stay paired.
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
