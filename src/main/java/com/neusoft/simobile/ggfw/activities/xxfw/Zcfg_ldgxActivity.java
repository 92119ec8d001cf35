/*
 * Shows a paged list of notices of one information type, fetched over HTTP, with a row of tabs
 * that switch to sibling list screens. onCreate wires the list, its load-more footer and
 * pull-to-refresh, then loads the first page with action 1. A refresh goes through mHandler with
 * action 2, and loadMore uses action 3; all three run showResultView, then sendRequest(param),
 * then sendRequest(), which builds a GET URL from the itype, pageNo and pageSize fields. The
 * callback parses JSON into XXFWDTOParam, and buildResultListData replaces or appends rows by
 * action. The counters and action are read when the response arrives, so each path sets them
 * before sending.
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

public class Zcfg_ldgxActivity extends NmFragmentActivity {
	public static final int RESULTVIEW = 1;
	public static final int TIMEVIEW = 2;
	/**
	 * Total page count from the latest response, compared against pageNo in changeButtonStatus.
	 */
	private int listsize = 0;

	/**
	 * One-based page number, copied into requestParam; it moves in step with pageNo.
	 */
	private int pageno = 1;

	View conditionbtn;
	View conditionbtnback;

	private String itype;

	private InformationDTOParam requestParam = new InformationDTOParam();

	/**
	 * Zero-based page index; this one, not pageno, is put in the request URL.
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
	 * 1 means first load, 2 refresh, 3 load more; buildResultListData and onError read it to
	 * decide whether to replace rows or roll back a page.
	 */
	private int action;

	private View loadMoreView;
	private Button loadMoreButton;
	/**
	 * All rows loaded so far across pages; the adapter is handed this same list.
	 */
	private List<XXFWDTOParam.Content> loadedData;
	private RefreshableView refreshableView;
	ProgressDialog progressBar;

	/**
	 * The dialog is created on first use and reused on later calls.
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
	 * Guarded so hiding before any show does nothing.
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
		buildChildView(R.layout.bszn_ldgx_layout);
		setHeadText("劳动关系");
		TextView ldjy = (TextView) findViewById(R.id.ldjy);

		TextView rsrc = (TextView) findViewById(R.id.rsrc);

		TextView ldgx = (TextView) findViewById(R.id.ldgx);

		TextView shbx = (TextView) findViewById(R.id.shbx);

		TextView sbk = (TextView) findViewById(R.id.sbk);

		TextView view = (TextView) findViewById(R.id.other);

		// Each tab starts its screen and finishes this one, so it is not left on the back stack;
		// the ldgx tab restarts this same screen.
		ldjy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Zcfg_ldgxActivity.this,
						ZcfgActivity.class);
				startActivity(intent);
				Zcfg_ldgxActivity.this.finish();
			}
		});
		rsrc.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Zcfg_ldgxActivity.this,
						Zcfg_rsrcActivity.class);
				startActivity(intent);
				Zcfg_ldgxActivity.this.finish();
			}
		});
		ldgx.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Zcfg_ldgxActivity.this,
						Zcfg_ldgxActivity.class);
				startActivity(intent);
				Zcfg_ldgxActivity.this.finish();
			}
		});

		shbx.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Zcfg_ldgxActivity.this,
						Zcfg_shbxActivity.class);
				startActivity(intent);
				Zcfg_ldgxActivity.this.finish();
			}
		});
		sbk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Zcfg_ldgxActivity.this,
						Zcfg_sbkActivity.class);
				startActivity(intent);
				Zcfg_ldgxActivity.this.finish();
			}
		});
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Zcfg_ldgxActivity.this,
						Zcfg_otherActivity.class);
				startActivity(intent);
				Zcfg_ldgxActivity.this.finish();
			}
		});
		
		
		refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
		loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
		loadMoreButton = (Button) loadMoreView
				.findViewById(R.id.loadMoreButton);
		resultList = (ListView) findViewById(R.id.list_NotifyList);
		// The footer is attached before buildResultListData first calls setAdapter, an order older
		// Android versions require for footers.
		resultList.addFooterView(loadMoreView);
		resultList.setOnItemClickListener(onclicklist);
		adapter = new QueryListAdapter();
		loadedData = new ArrayList<XXFWDTOParam.Content>();
		// A value from 0 to 99, passed as the listener's second argument.
		int height = (int) (Math.random() * 100);
		refreshableView.setOnRefreshListener(
				new RefreshableView.PullToRefreshListener() {
					@Override
					public void onRefresh() {
						// The reload is posted to mHandler, created on the main thread, so it runs
						// there rather than on the caller's thread.
						Message msg = Message.obtain();
						msg.what = 110;
						mHandler.sendMessage(msg);
					}
				}, height);
		// Action 1 makes the first response replace the list and set the adapter.
		action = 1;
		setCondition();
	}

	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 110:
				// Both counters go back to the first page, and action 2 makes the response replace
				// rows instead of appending them.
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
	 * Requests the first page, 10 rows, using the current counters.
	 */
	private void setCondition() {
		requestParam.setPageno(pageno);

		requestParam.setPagesize(10);
		showResultView(requestParam);
	}

	public void loadMore(View view) {
		// The label stays "loading" until a response or a failed load more reaches
		// changeButtonStatus.
		loadMoreButton.setText(R.string.loading_string);
		// Both counters advance together: after the first load-more, pageno is 2 and pageNo is 1.
		pageno++;

		pageNo++;
		requestParam.setPageno(pageno);
		requestParam.setPagesize(10);
		action = 3;
		showResultView(requestParam);
	}

	private void changeButtonStatus() {
		// listsize holds the server's total page count. For example, with 3 pages, pageNo 0 and 1
		// keep the button active. After the second load-more, pageNo is 2 and the button is
		// greyed and made unclickable.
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
	 * Opens cls with request code 100 and a slide-from-right animation.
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
	 * Returning null means no dialog is built for any id.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {

		return null;
	}

	/**
	 * The list is rebuilt from the response: for actions 1 and 2 the old rows are dropped,
	 * otherwise the new page is appended. For example, a first load of 10 rows then one load-more
	 * gives 20 rows. Setting the adapter again redraws the whole list, while notifyDataSetChanged
	 * only refreshes it.
	 */
	protected void buildResultListData(XXFWDTOParam dto) {
		if (resultList != null) {

			listsize = dto.getTotalPages();
			List<XXFWDTOParam.Content> resultData = dto.getContent();
			if (action == 2 || action == 1) {
				// Removing the list's own elements empties it.
				loadedData.removeAll(loadedData);
			}
			loadedData.addAll(resultData);
			adapter.setList(loadedData);
			// An empty adapter also takes the setAdapter path.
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
		// Sets itype on both the field and param; the URL uses the field. The title is later
		// passed to the detail screen.
		itype = "lq-zcldgx";
		param.setItype(itype);
		title = "劳动关系";
		sendRequest();

	}

	protected void showResultView(InformationDTOParam requestParam) {
		sendRequest(requestParam);

	}

	public void sendRequest() {
		// The page comes from pageNo, so the first request asks for page 0 with 10 rows.
		String url = ConstantParam.SERVERADDRESS + "/sjzggfw/api/jcxx/xxzx/information?itype="
				+ itype + "&pageNo=" + pageNo + "&pageSize=" + pageSize;
		OkHttpUtils.get().url(url).build().execute(new StringCallback() {
			@Override
			public void onResponse(String response, int id) {
				System.out.println("请求成功:" + response);
				Gson gson = new Gson();
				XXFWDTOParam dto;
				// A parse failure goes to onError with no Call; Gson gives null for an empty body,
				// which is handled the same way.
				try {
					dto = gson.fromJson(response, XXFWDTOParam.class);
				} catch (JsonParseException e) {
					onError(null, e, id);
					return;
				}
				if (dto == null) {
					onError(null, new JsonParseException("empty response"), id);
					return;
				}
				buildResultListData(dto);
			}

			@Override
			public void onError(Call call, Exception e, int id) {
				System.out.println("请求失败:" + e.getMessage());
				// Only a failed load-more rolls back: pageNo 1 becomes 0 again, so the next tap
				// asks for the same page, and the footer label is restored. Failed first loads and
				// refreshes only show the toast.
				if (action == 3) {
					pageno--;
					pageNo--;
					requestParam.setPageno(pageno);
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

			// Returns when the clicked row has no notify_id view. Otherwise the row's hidden id
			// and the screen title are passed to the detail screen.
			TextView txtID = (TextView) v.findViewById(R.id.notify_id);
			if (txtID == null) {
				return;
			}
			String itemId = (String) txtID.getText();
			Intent intent = new Intent();
			intent.setClass(Zcfg_ldgxActivity.this, NotifyDetailActivity.class);
			intent.putExtra("ID", itemId);
			intent.putExtra("title", title);

			startActivity(intent);
		}
	};

	/**
	 * Uses the list and inf fields it inherits from DefaultListAdapter; inf is filled on the first
	 * inflate.
	 */
	public class QueryListAdapter extends DefaultListAdapter<XXFWDTOParam.Content> {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows keep their old text. The title and id are set before the date is
			// parsed, and a bad date blanks the date field.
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
				// Fields are written one by one, so an exception after the title and id still
				// leaves them set.
				XXFWDTOParam.Content entity = list.get(position);
				tv0.setText(entity.getPostTitle());
				tv2.setText(entity.getId());
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				// postDate must be a string of epoch milliseconds. A non-numeric value throws, and
				// the date is left blank.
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
	 * Both analytics services get the resume event, paired with the pause events in onPause.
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
