/*
 * Lists notices of one information type, fetched page by page over HTTP, with tabs that move to
 * sibling list screens. onCreate sets up the list, the load-more footer and pull-to-refresh, then
 * requests the first page with action 1. Refresh (posted through mHandler, action 2) and loadMore
 * (action 3) also call showResultView, which runs sendRequest(param) and then sendRequest(). The
 * URL is built from the itype, pageNo and pageSize fields, and the parsed XXFWDTOParam goes to
 * buildResultListData. The footer state is then set from the total page count. The counters and
 * action must be updated before each request, because the callback reads them when the response
 * returns.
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

public class Zcfg_otherActivity extends NmFragmentActivity {
	public static final int RESULTVIEW = 1;
	public static final int TIMEVIEW = 2;
	/**
	 * Server total page count, updated on each successful response.
	 */
	private int listsize = 0;

	/**
	 * One-based page number kept in requestParam; it rises and falls with pageNo.
	 */
	private int pageno = 1;

	View conditionbtn;
	View conditionbtnback;

	private String itype;

	private InformationDTOParam requestParam = new InformationDTOParam();

	/**
	 * Zero-based page index sent in the URL.
	 */
	private int pageNo = 0;
	private int pageSize = 10;
	private String title;
	protected ListView resultList;
	protected ListView listv;
	protected View resultView;
	private String str;
	private QueryListAdapter adapter;

	private String gg;
	private String type = "jycy";
	/**
	 * Selects the response handling: 1 initial load, 2 refresh, 3 load more.
	 */
	private int action;

	private View loadMoreView;
	private Button loadMoreButton;
	/**
	 * Rows from every loaded page; this exact list is given to the adapter.
	 */
	private List<XXFWDTOParam.Content> loadedData;
	private RefreshableView refreshableView;
	ProgressDialog progressBar;

	/**
	 * The dialog is made once and then shown again on each call.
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
	 * Nothing to dismiss if the dialog was never created.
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
		buildChildView(R.layout.bszn_other_layout);
		setHeadText("其他事项");
		TextView ldjy = (TextView) findViewById(R.id.ldjy);

		TextView rsrc = (TextView) findViewById(R.id.rsrc);

		TextView ldgx = (TextView) findViewById(R.id.ldgx);

		TextView shbx = (TextView) findViewById(R.id.shbx);

		TextView sbk = (TextView) findViewById(R.id.sbk);
		
		TextView other = (TextView) findViewById(R.id.other);

		// Each tab opens its screen and finishes this one; the other tab reopens this screen
		// itself.
		ldjy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Zcfg_otherActivity.this,
						ZcfgActivity.class);
				startActivity(intent);
				Zcfg_otherActivity.this.finish();
			}
		});
		rsrc.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Zcfg_otherActivity.this,
						Zcfg_rsrcActivity.class);
				startActivity(intent);
				Zcfg_otherActivity.this.finish();
			}
		});
		ldgx.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Zcfg_otherActivity.this,
						Zcfg_ldgxActivity.class);
				startActivity(intent);
				Zcfg_otherActivity.this.finish();
			}
		});

		shbx.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Zcfg_otherActivity.this,
						Zcfg_shbxActivity.class);
				startActivity(intent);
				Zcfg_otherActivity.this.finish();
			}
		});
		sbk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Zcfg_otherActivity.this,
						Zcfg_sbkActivity.class);
				startActivity(intent);
				Zcfg_otherActivity.this.finish();
			}
		});
		other.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Zcfg_otherActivity.this,
						Zcfg_otherActivity.class);
				startActivity(intent);
				Zcfg_otherActivity.this.finish();
			}
		});
		
		
		refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
		loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
		loadMoreButton = (Button) loadMoreView
				.findViewById(R.id.loadMoreButton);
		resultList = (ListView) findViewById(R.id.list_NotifyList);
		// Added before any setAdapter call, which older Android versions require for a footer.
		resultList.addFooterView(loadMoreView);
		resultList.setOnItemClickListener(onclicklist);
		adapter = new QueryListAdapter();
		loadedData = new ArrayList<XXFWDTOParam.Content>();
		// Random integer from 0 to 99, given as the second argument of setOnRefreshListener.
		int height = (int) (Math.random() * 100);
		refreshableView.setOnRefreshListener(
				new RefreshableView.PullToRefreshListener() {
					@Override
					public void onRefresh() {
						// Posting message 110 makes the reload run on the main thread through
						// mHandler.
						Message msg = Message.obtain();
						msg.what = 110;
						mHandler.sendMessage(msg);
					}
				}, height);
		// Action 1 makes the first response replace the rows and attach the adapter.
		action = 1;
		setCondition();
	}

	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 110:
				// Refresh restarts at the first page (pageno 1, pageNo 0) and uses action 2, so
				// the old rows are replaced.
				pageno = 1;
				pageNo = 0;
				requestParam.setPageno(pageno);
				requestParam.setPagesize(10);
				action = 2;
				showResultView(requestParam);
				// 告诉控件刷新完毕了。
				refreshableView.finishRefreshing();
				break;
			default:
				break;
			}
		}

	};

	/**
	 * Fetches the first page of 10 rows.
	 */
	private void setCondition() {
		requestParam.setPageno(pageno);

		requestParam.setPagesize(10);
		showResultView(requestParam);
	}

	public void loadMore(View view) {
		// The label is restored by changeButtonStatus after a response or a failed load more.
		loadMoreButton.setText(R.string.loading_string);
		// After two load-mores, pageno is 3 and the URL's pageNo is 2.
		pageno++;

		pageNo++;
		requestParam.setPageno(pageno);
		requestParam.setPagesize(10);
		action = 3;
		showResultView(requestParam);
	}

	private void changeButtonStatus() {
		// listsize is the server's totalPages. With 2 pages, pageNo 0 leaves the button active,
		// and the first load-more makes pageNo 1, which disables it.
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
	 * Starts cls with request code 100 and a slide-from-right animation.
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

	/**
	 * No dialog is supplied for any id.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {

		return null;
	}

	/**
	 * Stores totalPages, then either clears and refills loadedData (actions 1 and 2) or appends
	 * the new page (action 3). Replacing rows or an empty adapter leads to setAdapter, which
	 * redraws the list; appending only notifies the adapter. For example, 10 rows plus a 10-row
	 * page gives 20.
	 */
	protected void buildResultListData(XXFWDTOParam dto) {
		if (resultList != null) {

			listsize = dto.getTotalPages();
			List<XXFWDTOParam.Content> resultData = dto.getContent();
			if (action == 2 || action == 1) {
				// Removing all of its own elements leaves the list empty.
				loadedData.removeAll(loadedData);
			}
			loadedData.addAll(resultData);
			adapter.setList(loadedData);
			if (adapter.getCount() == 0 || action == 2 || action == 1) {
				resultList.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
			changeButtonStatus();
		}
	}

	@Override
	public void doResponse(Object response) {
		boolean isInformation = response instanceof InformationDTOParam;

	}

	public void sendRequest(InformationDTOParam param) {
		// Sets this screen's itype on the field and on param; only the field reaches the URL. The
		// title goes to the detail screen.
		itype = "lq-zcqtsx";
		param.setItype(itype);
		title = "其他事项";
		sendRequest();

	}

	protected void showResultView(InformationDTOParam requestParam) {
		sendRequest(requestParam);

	}

	public void sendRequest() {
		// The page value is pageNo, so the first request asks for page 0.
		String url = ConstantParam.SERVERADDRESS + "/sjzggfw/api/jcxx/xxzx/information?itype="
				+ itype + "&pageNo=" + pageNo + "&pageSize=" + pageSize;
		OkHttpUtils.get().url(url).build().execute(new StringCallback() {
			@Override
			public void onResponse(String response, int id) {
				System.out.println("请求成功:" + response);
				Gson gson = new Gson();
				// An empty or unparseable response body is handled as a failed request.
				XXFWDTOParam dto;
				try {
					dto = gson.fromJson(response, XXFWDTOParam.class);
				} catch (JsonParseException e) {
					// Gson also returns null for an empty body, so both cases take the same path.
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
				System.out.println("请求失败:" + e.getMessage());
				// A failed load-more steps both counters back, so pageNo 2 returns to 1 and the
				// same page is asked for again, then restores the footer label. Other failures
				// only show the toast.
				if (action == 3) {
					pageno--;
					pageNo--;
					changeButtonStatus();
				}
				Toast.makeText(getApplicationContext(), "获取信息失败，请稍后再试",
						Toast.LENGTH_LONG).show();
			}
		});
	}

	protected AdapterView.OnItemClickListener onclicklist = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {

			// Rows without a notify_id view are ignored; otherwise that view's text is sent as the
			// ID.
			TextView txtID = (TextView) v.findViewById(R.id.notify_id);
			if (txtID == null) {
				return;
			}
			String itemId = (String) txtID.getText();
			Intent intent = new Intent();
			intent.setClass(Zcfg_otherActivity.this, NotifyDetailActivity.class);
			intent.putExtra("ID", itemId);
			intent.putExtra("title", title);

			startActivity(intent);
		}
	};

	/**
	 * Relies on the list and inf fields inherited from DefaultListAdapter, setting inf lazily.
	 */
	public class QueryListAdapter extends DefaultListAdapter<XXFWDTOParam.Content> {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reused views keep earlier text, so every field is rewritten for this row.
			if (convertView == null) {
				if (inf == null)
					inf = getLayoutInflater();
				convertView = inf.inflate(R.layout.notify_list_detail, parent,
						false);
			}

			TextView tv0 = (TextView) convertView
					.findViewById(R.id.notify_head);
			TextView tv1 = (TextView) convertView.findViewById(R.id.notify_sj);

			TextView tv2 = (TextView) convertView.findViewById(R.id.notify_id);

			try {
				// The title and id are written before the date is parsed, so a bad date blanks
				// only the date.
				XXFWDTOParam.Content entity = list.get(position);
				tv0.setText(entity.getPostTitle());
				tv2.setText(entity.getId());
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				// postDate is parsed as epoch milliseconds held in a string. Anything non-numeric
				// throws and leaves the date empty.
				Date date = new Date(Long.parseLong(entity.getPostDate()));
				String transTime = format.format(date);
				tv1.setText(transTime);
			} catch (Exception e) {
				tv1.setText("");
			}
			return convertView;
		}

	}

	/**
	 * Resume is reported to both analytics services, matched by the pause calls in onPause.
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
