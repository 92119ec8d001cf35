/*
 * Shows a paged list of notices of type lq-tzrc, fetched with OkHttp and parsed by Gson into
 * XXFWDTOParam. onCreate wires the category tabs, the pull-to-refresh view and a load-more footer,
 * then starts the first load. Every load runs showResultView, then sendRequest(param), which fixes
 * the type and header title, then sendRequest(), whose callback passes the parsed page to
 * buildResultListData. The fields pageno, pageNo, action and listsize are shared along this path:
 * action decides whether a page replaces or extends the list, and listsize decides whether the
 * footer stays enabled. Tapping a row opens NotifyDetailActivity with that row's id.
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

public class Tzgg_rsrcActivity extends NmFragmentActivity {
	ProgressDialog progressBar;
	protected ListView resultList;
	protected View resultView;
	private RefreshableView refreshableView;
	protected ListView listv;
	/**
	 * Holds the total page count from the last parsed response, not a row count;
	 * changeButtonStatus compares it with pageNo.
	 */
	private int listsize = 0;
	/**
	 * 1-based page number kept in requestParam. Every change to it is matched by a change to
	 * pageNo, so it stays equal to pageNo + 1.
	 */
	private int pageno = 1;
	private View loadMoreView;
	private Button loadMoreButton;
	private QueryListAdapter adapter;
	private InformationDTOParam requestParam = new InformationDTOParam();
	private List<XXFWDTOParam.Content> loadedData;
	/**
	 * Kind of the pending load: RESULTVIEW for the first load, TIMEVIEW for a pull-to-refresh, 3
	 * for load-more. Only 3 appends rows; the other two replace them.
	 */
	private int action;
	public static final int RESULTVIEW = 1;
	public static final int TIMEVIEW = 2;
	private String str;
	/**
	 * 0-based page index sent as the pageNo query parameter, next to pageSize.
	 */
	private int pageNo = 0;
	private int pageSize = 10;
	private String title;
	private String itype;
	View conditionbtn;
	View conditionbtnback;
	private String gg;
	/**
	 * Pull-to-refresh arrives here as message 110 and reloads from the first page, dropping any
	 * pages appended before. The request is asynchronous, so finishRefreshing closes the pull
	 * header before the response comes back.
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
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The notice id is read back from the hidden notify_id view that getView fills before
			// it parses the date.
			TextView txtID = (TextView) view.findViewById(R.id.notify_id);
			if (txtID == null) {
				return;
			}
			String notifyId = (String) txtID.getText();
			Intent intent = new Intent();
			intent.setClass(Tzgg_rsrcActivity.this, NotifyDetailActivity.class);
			// The detail screen gets the id under the key ID, along with the category title that
			// sendRequest set before any row could be shown.
			intent.putExtra("ID", notifyId);
			intent.putExtra("title", title);
			startActivity(intent);

		}
	};

	/**
	 * Builds the dialog on the first call only and shows the same one on later calls; touches
	 * outside it do not close it.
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
		// Marks this screen's own category tab with a gainsboro background.
		rsrc.setBackgroundColor(getResources().getColor(R.color.gainsboro));
		// Each tab starts its category's activity and finishes this one, so switching replaces the
		// screen instead of stacking it. The rsrc tab restarts this same activity, which reloads
		// from page one.
		ldjy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(Tzgg_rsrcActivity.this,
						FirstNotifyActivity.class);
				startActivity(intent);
				Tzgg_rsrcActivity.this.finish();
			}
		});
		rsrc.setOnClickListener(new View.OnClickListener() {// 人事人才

					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent(Tzgg_rsrcActivity.this,
								Tzgg_rsrcActivity.class);
						startActivity(intent);
						Tzgg_rsrcActivity.this.finish();
					}
				});
		ldgx.setOnClickListener(new View.OnClickListener() {// 劳动关系
					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent(Tzgg_rsrcActivity.this,
								Tzgg_ldgxActivity.class);
						startActivity(intent);
						Tzgg_rsrcActivity.this.finish();
					}
				});

		shbx.setOnClickListener(new View.OnClickListener() {// 社会保险
					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent(Tzgg_rsrcActivity.this,
								Tzgg_shbxActivity.class);
						startActivity(intent);
						Tzgg_rsrcActivity.this.finish();
					}
				});

		sbk.setOnClickListener(new View.OnClickListener() {// 社保卡
					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent(Tzgg_rsrcActivity.this,
								Tzgg_sbkActivity.class);
						startActivity(intent);
						Tzgg_rsrcActivity.this.finish();
					}
				});

		other.setOnClickListener(new View.OnClickListener() {// 其他
					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent(Tzgg_rsrcActivity.this,
								Tzgg_otherActivity.class);
						startActivity(intent);
						Tzgg_rsrcActivity.this.finish();
					}
				});
		
		
		this.refreshableView = (RefreshableView) this
				.findViewById(R.id.refreshable_view);

		loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
		loadMoreButton = (Button) loadMoreView
				.findViewById(R.id.loadMoreButton);

		resultList = (ListView) this.findViewById(R.id.list_NotifyList);
		// The footer is added before any adapter is set; the adapter is first bound later in
		// buildResultListData, and older ListView versions accept footers only before that.
		resultList.addFooterView(loadMoreView);
		resultList.setOnItemClickListener(onclicklist);

		// The adapter and backing list must exist before setCondition, because the first response
		// goes straight into buildResultListData, which uses both.
		adapter = new QueryListAdapter();
		loadedData = new ArrayList<XXFWDTOParam.Content>();

		int code = (int) (Math.random() * 100);
		refreshableView.setOnRefreshListener(
				new RefreshableView.PullToRefreshListener() {
					@Override
					public void onRefresh() {
						// The listener only posts message 110, so the reload runs in
						// mHandler.handleMessage on the thread of the looper that mHandler was
						// created with.
						Message msg = Message.obtain();
						msg.what = 110;
						mHandler.sendMessage(msg);
					}
				}, code);
		// RESULTVIEW makes the first response replace the empty list and bind the adapter.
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
		// The loading text stays until changeButtonStatus replaces it after a response, or after a
		// failed load-more.
		loadMoreButton.setText(R.string.loading_string);
		// Both counters advance together. After the first page, pageno becomes 2 and pageNo 1, so
		// the URL asks for pageNo=1, and action 3 makes the rows append.
		pageno += 1;
		pageNo += 1;
		requestParam.setPageno(pageno);
		requestParam.setPagesize(10);
		action = 3;
		showResultView(requestParam);
	}

	/**
	 * With totalPages 0 or 1, the footer is disabled right after the first load, because pageNo +
	 * 1 is already 1.
	 */
	private void changeButtonStatus() {
		// Rule: the footer stays clickable while pageNo + 1 < totalPages. With totalPages 3, it is
		// still enabled at pageNo 1 and disabled once pageNo reaches 2.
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
	 * Opens cls for a result with request code 100. overridePendingTransition must follow the
	 * start call for the slide animation to apply to it.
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
	 * Merges one parsed page into loadedData, then updates the list and the footer; nothing
	 * happens if the list view was not found.
	 */
	protected void buildResultListData(XXFWDTOParam data) {
		if (resultList != null) {
			listsize = data.getTotalPages();
			List<XXFWDTOParam.Content> resultData = data.getContent();
			if (action == TIMEVIEW || action == RESULTVIEW) {
				// removeAll with the list itself empties it. For example, after two load-mores (30
				// rows), a refresh first clears all 30 and then adds its 10.
				loadedData.removeAll(loadedData);
			}
			loadedData.addAll(resultData);
			adapter.setList(loadedData);
			// A first or refreshed load binds the adapter again; an appended page only notifies
			// the adapter that is already bound.
			if (adapter.getCount() == 0 || action == TIMEVIEW
					|| action == RESULTVIEW)

				resultList.setAdapter(adapter);
			else
				adapter.notifyDataSetChanged();

			// Runs after listsize is updated, so the footer reflects this response's page count.
			changeButtonStatus();
		}
	}

	@Override
	public void doResponse(Object response) {
		boolean isInfo = response instanceof InformationDTOParam;

	}

	/**
	 * Renders each notice as a notify_list_detail row and reuses recycled rows; inf and list come
	 * from DefaultListAdapter.
	 */
	public class QueryListAdapter extends DefaultListAdapter<XXFWDTOParam.Content> {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A row is inflated only when no recycled one is passed in. Inflating against parent
			// without attaching gives it the list's layout params.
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
			// postDate is parsed as epoch milliseconds in a string, e.g. "0" formats as 1970-01-01
			// in the device time zone. The title and id are set first, and a bad date leaves the
			// date empty.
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
	 * Fixes this screen's category: the type goes into requestParam and the itype field, and the
	 * header shows the title before the request is sent.
	 */
	public void sendRequest(InformationDTOParam requestParam) {
		requestParam.setItype("lq-tzrc");
		title = "人事人才";
		itype = "lq-tzrc";
		setHeadText(title);
		this.sendRequest();
	}

	protected void showResultView(InformationDTOParam requestParam) {
		this.sendRequest(requestParam);
	}

	public void sendRequest() {
			// The query is built from the fields alone. The first load asks for
			// itype=lq-tzrc&pageNo=0&pageSize=10, and requestParam's 1-based pageno does not
			// appear in the URL.
			String url = ConstantParam.SERVERADDRESS + "/sjzggfw/api/jcxx/xxzx/information?itype="+itype+"&pageNo="+pageNo+"&pageSize="+pageSize+"";
		    OkHttpUtils

		            .get()
		            .url(url)
		            .build()
		            .execute(new StringCallback() {
		    @Override

		                public void onError(Call call, Exception e, int id) {
		                System.out.println("请求失败:"+e.getMessage());
		                    // On failure the list is left as it is, and a load-more steps its
		                    // counters back so the same page is requested again.
		                    if (action == 3) {
		                        pageno -= 1;
		                        pageNo -= 1;
		                        requestParam.setPageno(pageno);
		                        changeButtonStatus();
		                    }
		                    Toast.makeText(getApplicationContext(),"获取信息失败，请稍后再试",Toast.LENGTH_LONG).show();
		                }

		                @Override

		                public void onResponse(String response, int id) {
		                System.out.println("请求成功:"+response);
		                    Gson gson = new Gson();
		                    XXFWDTOParam dto;
		                    try {
		                        dto = gson.fromJson(
		                        		response,XXFWDTOParam.class);
		                    } catch (JsonParseException e) {
		                        dto = null;
		                    }
		                    // Gson returns null for an empty body, and malformed JSON is caught
		                    // above, so both cases go through onError as a failure with the toast.
		                    if (dto == null) {
		                        onError(null, new Exception("empty response"), id);
		                        return;
		                    }

		                    buildResultListData(dto);
		                }
		            });
	

}
	/**
	 * Reports resume to both analytics agents; onPause reports the matching pause, so the two
	 * overrides must stay paired.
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
