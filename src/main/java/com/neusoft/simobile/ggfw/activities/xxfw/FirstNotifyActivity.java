/*
 * Shows a paged, pull-to-refresh list of information items of type lq-tzjycy, fetched as JSON from
 * the information server, with a row of tabs that switch to sibling notice screens. onCreate wires
 * the views and calls setCondition. The first load, a refresh and a load-more all go through
 * showResultView to sendRequest(param), which sets itype and the header and then calls
 * sendRequest() to issue an asynchronous GET. The callback parses the reply and passes it to
 * buildResultListData, which replaces or appends rows according to action and then updates the
 * load-more footer. Tapping a row opens NotifyDetailActivity with the item id held in that row.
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
import android.view.View.OnClickListener;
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
 * 首页创业信息
 */
public class FirstNotifyActivity extends NmFragmentActivity{
	protected ListView resultList;
	private RefreshableView refreshableView;
	/**
	 * Holds totalPages from the last successful reply; changeButtonStatus compares it with pageNo.
	 */
	private int listsize = 0;// 总页数
	/**
	 * One-based page number copied into requestParam. It always moves in step with pageNo, so the
	 * two always differ by one.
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
	private String str;
	View conditionbtn;
	View conditionbtnback;
	protected ListView listv;
	protected View resultView;
  
	/**
	 * Zero-based page index that goes into the request URL and decides the footer state.
	 */
	private int pageNo = 0;

	/**
	 * Page size sent in the URL; it is separate from the pagesize set on requestParam.
	 */
	private int pageSize = 20;
	
	/**
	 * Item type put into the URL; sendRequest(InformationDTOParam) sets it before every request.
	 */
	private String itype;

	/**
	 * Mode of the pending request: RESULTVIEW (1) for the first load, TIMEVIEW (2) for
	 * pull-to-refresh, 3 for load-more. Modes 1 and 2 replace the list and 3 appends to it;
	 * onError rolls back page counters only for 3.
	 */
	private int action;

	ProgressDialog progressBar;
	public static final int RESULTVIEW = 1;
	public static final int TIMEVIEW = 2;
	/**
	 * The handler is created on the main thread, so message 110 from the refresh listener is
	 * handled there. finishRefreshing runs as soon as the request is started, not when its reply
	 * arrives.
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
		// The dialog is built on the first call and reused after that.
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
		TextView ldjy = (TextView) findViewById(R.id.ldjy);
		TextView rsrc = (TextView) findViewById(R.id.rsrc);
		TextView ldgx = (TextView) findViewById(R.id.ldgx);
		TextView shbx = (TextView) findViewById(R.id.shbx);
		TextView sbk = (TextView) findViewById(R.id.sbk);
		TextView other=(TextView) findViewById(R.id.other);
		// ldjy is the tab for this screen, so it is highlighted; tapping it starts a new instance
		// of this activity, which reloads from page one, and finishes the current one.
		ldjy.setBackgroundColor(getResources().getColor(R.color.gainsboro));
		ldjy.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FirstNotifyActivity.this, FirstNotifyActivity.class);
				startActivity(intent);
				FirstNotifyActivity.this.finish();
			}

		});
		// Each other tab starts its own activity and finishes this one, so tab screens replace
		// each other instead of stacking up.
		rsrc.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FirstNotifyActivity.this, Tzgg_rsrcActivity.class);
				startActivity(intent);
				FirstNotifyActivity.this.finish();
			}

		});
		ldgx.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FirstNotifyActivity.this, Tzgg_ldgxActivity.class);
				startActivity(intent);
				FirstNotifyActivity.this.finish();
			}

		});
		shbx.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FirstNotifyActivity.this, Tzgg_shbxActivity.class);
				startActivity(intent);
				FirstNotifyActivity.this.finish();
			}

		});
		sbk.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FirstNotifyActivity.this, Tzgg_sbkActivity.class);
				startActivity(intent);
				FirstNotifyActivity.this.finish();
			}

		});
		other.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FirstNotifyActivity.this, Tzgg_otherActivity.class);
				startActivity(intent);
				FirstNotifyActivity.this.finish();
				
			}
		});
		
		refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
		loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
		loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
		resultList = (ListView) findViewById(R.id.list_NotifyList);
		// The footer is added before any adapter is set, which older ListView versions require.
		resultList.addFooterView(loadMoreView);
		resultList.setOnItemClickListener(onclicklist);
		adapter = new QueryListAdapter();
		loadedData = new ArrayList<Content>();
		int quoteNum = (int) (Math.random() * 100);
		refreshableView.setOnRefreshListener(new PullToRefreshListener() {
			@Override
			public void onRefresh() {
				Message msg = Message.obtain();
				msg.what = 110;
				mHandler.sendMessage(msg);
			}
		}, quoteNum);
		// The first load counts as RESULTVIEW, so its reply replaces the list and sets the
		// adapter.
		action = RESULTVIEW;
		setCondition();
	}

	/**
	 * 设置查询条件
	 */
	private void setCondition() {
		// Starts at page 1 in requestParam while pageNo is still 0 for the URL.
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
		// Both counters move forward before the request, and onError moves them back if it fails.
		// Example: from pageNo 0 the URL asks for pageNo=1.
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
		// listsize is a page count and pageNo is zero-based, so more pages remain while pageNo + 1
		// < listsize. Example: with totalPages 3 the button stays live at pageNo 0 and 1 and is
		// disabled at pageNo 2; with totalPages 0 or 1 it is disabled at once.
		if (pageNo + 1 < listsize) {
			loadMoreButton.setText(R.string.loadMore_string);
			loadMoreButton.setTextColor(getResources().getColor(R.color.bluetextcolor));
			loadMoreButton.setClickable(true);
		} else {
			loadMoreButton.setText(R.string.allHasBeLoaded_string);
			loadMoreButton.setTextColor(getResources().getColor(R.color.graytextcolor));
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

			// A first load or a refresh clears the rows already shown; a load-more keeps them and
			// appends the new page.
			if (action == TIMEVIEW || action == RESULTVIEW) {
				loadedData.removeAll(loadedData);
			}
			loadedData.addAll(resultData);
			adapter.setList(loadedData);
			// For a load-more that leaves rows in the list, the existing adapter is only notified.
			// In every other case the adapter is set again, which rebinds the list after it was
			// cleared.
			if (adapter.getCount() != 0 && action != TIMEVIEW && action != RESULTVIEW) {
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
	
	
	/** 创业就业指导查询方法 */
	public void sendRequest(InformationDTOParam param) {
		// noticeType is assigned just before the test, so the branch is taken on every call and
		// sets itype, title and the header before sendRequest() builds the URL.
		noticeType = "通知公告";
		if (noticeType.equals("通知公告")) {
			param.setItype("lq-tzjycy");
			title = "就业创业";
			itype="lq-tzjycy";
			setHeadText(title);

		} 
		sendRequest();
	}

	protected void showResultView(InformationDTOParam requestParam) {
		sendRequest(requestParam);
	}
   public void sendRequest(){
	   String domainName=ConstantParam.INFOSERVER + "/sjzggfw/api";
	   String resourceUrl="/jcxx/xxzx/information";
	    // The URL is built from the itype, pageNo and pageSize fields, not from requestParam.
	    // Example: pageNo 1 gives ?itype=lq-tzjycy&pageNo=1&pageSize=20.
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
					// Gson throws JsonParseException on malformed text and returns null on empty
					// input; both cases go to onError, so the toast and the load-more rollback
					// still happen.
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
				Toast.makeText(FirstNotifyActivity.this.getApplicationContext(), "获取信息失败，请稍后再试", Toast.LENGTH_LONG).show();
				// Only a failed load-more undoes its page step, so a retry asks for the same page;
				// the footer is then reset from the restored counter.
				if (action == 3) {
					pageno--;
					pageNo--;
					requestParam.setPageno(pageno);
					changeButtonStatus();
				}
			}
		});
   }
	
	public class QueryListAdapter extends DefaultListAdapter<XXFWDTOParam.Content> {
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView tv0;
			TextView tv1;
			TextView tv2;
			// A row layout is inflated only when no recycled view is passed in, and the inflater
			// is fetched from the activity on first use.
			if (convertView == null) {
				if (inf == null) {
					inf = getLayoutInflater();
				}
				convertView = inf.inflate(R.layout.notify_list_detail, parent, false);
			}

			tv0 = (TextView) convertView.findViewById(R.id.notify_head);
			tv1 = (TextView) convertView.findViewById(R.id.notify_sj);
			tv2 = (TextView) convertView.findViewById(R.id.notify_id);

			try {
				XXFWDTOParam.Content entity = list.get(position);
				// Title and id are set before the date is parsed, so a bad postDate blanks only
				// the date text.
				tv0.setText(entity.getPostTitle());
				// The id is stored in the row's notify_id view so that the click listener can read
				// it back.
				tv2.setText(entity.getId());
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				 // postDate must be a string of epoch milliseconds. If parsing or anything else
				 // fails, the catch leaves the date empty.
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
		public void onItemClick(AdapterView<?> views, View v,
				int pos, long position) {
			// The id is read from the clicked row's notify_id view, not from the adapter; a
			// clicked view without that child is ignored.
			TextView txtID = (TextView) v.findViewById(R.id.notify_id);
			if (txtID == null) {
				return;
			}
			String id = (String) txtID.getText();
			Intent intent = new Intent();
			intent.setClass(FirstNotifyActivity.this, NotifyDetailActivity.class);
			intent.putExtra("ID", id);
			// title is the value last set by sendRequest(InformationDTOParam).
			intent.putExtra("title", title);
			startActivity(intent);
		}

	};
	@Override
    public void onResume() {
        super.onResume();
        // Analytics page sessions are opened here and closed in onPause, so the calls must stay
        // paired.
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
