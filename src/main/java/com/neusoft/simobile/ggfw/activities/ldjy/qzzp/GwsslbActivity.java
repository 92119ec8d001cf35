/*
 * Shows a paged list of job postings fetched from the server, filtered by the company and position
 * names passed in the launching intent. onCreate sets the filter and page size and sends the first
 * query. Pull-to-refresh (through mHandler) and the footer's loadMore send further queries, each
 * first setting action so that buildResultListData knows whether to replace or append the rows
 * that doResponse hands it. loadedData, pageno, listsize and requestParam are shared by all three
 * paths, and changeButtonStatus compares loadedData against listsize to enable or disable the
 * footer button. Tapping a row opens GWTabActivity with that posting's fields as extras.
 */
package com.neusoft.simobile.ggfw.activities.ldjy.qzzp;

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

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.data.ldjy.qzzp.R_CB21AB01DTO;
import com.neusoft.simobile.ggfw.data.ldjy.qzzp.R_CB21AB01DTOParam;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

/**
 * 岗位列表
 * 
 */
public class GwsslbActivity extends NmFragmentActivity {

	/**
	 * Created once in onCreate and reused; buildResultListData points it at loadedData on every
	 * reply.
	 */
	private QueryListAdapter adapter;

	protected View resultView;
	protected ListView listv;
	protected ListView gwlblist;

	ProgressDialog progressBar;


	private String gwmc;
	private String sslx;
	private String dwmc;

	private Button loadMoreButton;
	private View loadMoreView;
	/**
	 * Every row fetched since the last initial query or refresh, in page order; the item click
	 * indexes into it by list position.
	 */
	private List<R_CB21AB01DTO> loadedData;

	public static final int RESULTVIEW = 1;
	public static final int TIMEVIEW = 2;
	// 访问数据状态：1为初始查询，2为下拉刷新，3为加载更多。
	private int action;

	// 请求参数
	private R_CB21AB01DTOParam requestParam = new R_CB21AB01DTOParam();
	// 总行数
	private int listsize = 0;
	// 当前页码
	private int pageno = 1;

	View conditionbtnback;
	View conditionbtn;

	private RefreshableView refreshableView;
	/**
	 * Runs the refresh on the handler's looper: it resets to page 1, marks action 2 so the reply
	 * replaces the list, sends the query, and closes the pull-down header right after sending
	 * rather than when the reply arrives.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 110:// 下拉刷新
				pageno = 1;// 重置刷新页码
				requestParam.setPageno(pageno);// 重置刷新页码
				action = 2;
				showResultView(requestParam);
				refreshableView.finishRefreshing();
				break;
			}
		}
	};

	@Override
	public void startProgress() {
		// The dialog is built on the first call and reused on later calls.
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

	/**
	 * 服务器端返回响应时的消息传递
	 */
	@Override
	public void doResponse(Object r) {
		// Replies of any other type are ignored here.
		if (r instanceof R_CB21AB01DTOParam) {
			R_CB21AB01DTOParam result = (R_CB21AB01DTOParam) r;
			buildResultListData(result);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.gwsslb_list);

		fetchChildView(R.id.layout_NM_QUERY_page);
		
		gwlblist = (ListView) findViewById(R.id.gwlblist);
		adapter = new QueryListAdapter();
		setHeadText("岗位列表");
		// Requires extras; the company and position names read here become the query filter below.
		Bundle bundle = this.getIntent().getExtras();
		sslx = bundle.getString("sslx");
		dwmc = bundle.getString("dwmc");
		gwmc = bundle.getString("gwmc");

		// 刷新================================================
		refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
		// A random value from 0 to 99 is handed to the refresh view along with the listener.
		int code = (int) (Math.random() * 100);// 获取随机数
		refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {

			@Override
			public void onRefresh() {
				// The listener only posts message 110; the page reset and request run in mHandler.
				Message msg = Message.obtain();
				msg.what = 110;
				mHandler.sendMessage(msg);
			}
		}, code);

		gwlblist.setOnItemClickListener(onclicklist);
		loadedData = new ArrayList<R_CB21AB01DTO>();
		// The footer is added here, before buildResultListData first calls setAdapter, which older
		// ListView versions require for footer views.
		loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
		gwlblist.addFooterView(loadMoreView);
		loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);

		// 设置查询条件
		requestParam.setPageno(pageno);
		// Ten rows per page; changeButtonStatus compares the growing loadedData count against the
		// server's total.
		requestParam.setPagesize(10);
		requestParam.setAab004(dwmc);
		requestParam.setAca112(gwmc);
		
		// Action 1 makes the first reply clear loadedData and attach the adapter.
		action = RESULTVIEW;
		showResultView(requestParam); //首次查询结果画面
	}

	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}

	//加载更多
	public void loadMore(View view) {
		// Called with the footer button's view; it shows the loading text, advances to the next
		// page and marks action 3 so the reply is appended. Example: with pageno 2, a tap requests
		// page 3.
		loadMoreButton.setText(R.string.loading_string);
		// 设置查询条件
		pageno = pageno + 1;
		requestParam.setPageno(pageno);// 设置页码
		action = 3;
		showResultView(requestParam);
	}

	@Override
	public void doNetworkError(Object r) {
		super.doNetworkError(r);
		// Only a failed load-more rolls back: pageno returns to the last page that arrived, so the
		// next tap asks for the same page again, and the button loses its loading text. Example:
		// page 3 fails and pageno goes from 3 back to 2.
		if (action == 3) {
			pageno--;
			changeButtonStatus();
		}
	}

	//判断是否加载更多
	private void changeButtonStatus() {
		// Enabled while fewer rows are held than the server total. Example: with a total of 23 and
		// ten per page, the button stays enabled after pages 1 and 2 (20 rows). Page 3 brings the
		// count to 23, and the button turns gray and unclickable.
		if (loadedData.size() < listsize) {
			loadMoreButton.setText(R.string.loadMore_string);
			loadMoreButton.setTextColor(getResources().getColor(R.color.bluetextcolor));
			loadMoreButton.setClickable(true);
		} else {
			loadMoreButton.setText(R.string.allHasBeLoaded_string);
			loadMoreButton.setTextColor(getResources().getColor(R.color.graytextcolor));
			loadMoreButton.setClickable(false);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		return null;
	}

	protected void buildResultListData(R_CB21AB01DTOParam p) {
		if (gwlblist != null) {
			// listsize is overwritten with the total from each reply.
			listsize = p.getTotal();// 获取总行数
			List<R_CB21AB01DTO> resultData = p.getData();
			if (action == 2 || action == 1) {// 刷新操作 和 初始查询 执行
				// Removing a list's own elements from itself empties it, so a refresh or initial
				// query starts over with only page 1.
				loadedData.removeAll(loadedData);
			}
			loadedData.addAll(resultData);
			changeButtonStatus();

			adapter.setList(loadedData);
			// A load-more reply only notifies the adapter that is already attached; initial
			// queries, refreshes and an empty adapter reattach it with setAdapter.
			if (adapter.getCount() != 0 && (action != 2 && action != 1)) {
				adapter.notifyDataSetChanged();
			} else {
				gwlblist.setAdapter(adapter);
			}
		}
	}

	public void sendRequest(R_CB21AB01DTOParam p) {
		String uri;
		// The reply is parsed as R_CB21AB01DTOParam, the only type doResponse passes on.
		uri = "/r/getZpxx.action";
		sendJsonRequest(uri, p, R_CB21AB01DTOParam.class);
	}

	protected void showResultView(final R_CB21AB01DTOParam requestParam) {
		sendRequest(requestParam);
	}

	public class QueryListAdapter extends DefaultListAdapter<R_CB21AB01DTO> {
		public QueryListAdapter() {
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A row is inflated only when no recycled view is given; the inflater is taken from
			// the activity on first use.
			if (convertView == null) {
				if (inf == null) {
					inf = GwsslbActivity.this.getLayoutInflater();
				}
				convertView = inf.inflate(R.layout.gwsslb_list_item, parent, false);
			}
			TextView tv0 = (TextView) convertView.findViewById(R.id.gwmc);
			TextView tv1 = (TextView) convertView.findViewById(R.id.yx);
			TextView tv2 = (TextView) convertView.findViewById(R.id.gzdd);
			TextView tv3 = (TextView) convertView.findViewById(R.id.fbsj);
			TextView tv4 = (TextView) convertView.findViewById(R.id.dwmc);
			// The posting name, yx, the work place and bcb210 come from the cb21 part, and the
			// company name comes from ab01. Any exception while reading the entity leaves the
			// row's text as it was, which for a recycled view is the previous row's text.
			try {
				R_CB21AB01DTO entity = list.get(position);
				tv0.setText(entity.getCb21dto().getAca112());
				tv1.setText(entity.getCb21dto().getAcb21i());
				tv2.setText(entity.getCb21dto().getAcb204());

				tv3.setText(entity.getCb21dto().getBcb210());
				tv4.setText(entity.getAb01dto().getAab004());
			} catch (Exception e) {
			}
			return convertView;
		}
	}

	// 设置监听事务
	protected AdapterView.OnItemClickListener onclicklist = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> views, View v, int pos, long position) {

			Intent intent = new Intent();
			intent.setClass(GwsslbActivity.this, GWTabActivity.class);
			// Tapping the footer row gives pos equal to loadedData.size(), so get throws and the
			// empty catch makes that tap do nothing; a missing cb21 or ab01 part ends the same
			// way.
			try {
				Bundle b = new Bundle();
				R_CB21AB01DTO entity = loadedData.get(pos);
				b.putString("gwmc", entity.getCb21dto().getAca112());
				b.putString("dwmc", entity.getAb01dto().getAab004());
				b.putString("yxq", entity.getCb21dto().getBcb211());// 有效期
				b.putString("zprs", entity.getCb21dto().getAcb21d());
				b.putString("yx", entity.getCb21dto().getAcb21i());
				b.putString("dysm", entity.getCb21dto().getAcb228());
				b.putString("gzdd", entity.getCb21dto().getAcb204());
				b.putString("lxr", entity.getCb21dto().getBcb212());
				b.putString("lxdh", entity.getCb21dto().getAae005());
				b.putString("gzsm", entity.getCb21dto().getAcb216());
				b.putString("ACB210", entity.getCb21dto().getAcb210());
				b.putString("AAB004", entity.getAb01dto().getAab004());
				b.putString("AAB007", entity.getAb01dto().getAab007());
				b.putString("AAE004", entity.getAb01dto().getAae004());
				b.putString("AAE005", entity.getAb01dto().getAae005());
				b.putString("AAE006", entity.getAb01dto().getAae006());
				b.putString("ACB404", entity.getAb01dto().getAcb404());
				b.putString("AAB001", entity.getAb01dto().getAab001());
				b.putString("ACB210", entity.getCb21dto().getAcb210());
				intent.putExtras(b);
				startActivity(intent);
			} catch (Exception e) {
			}
		}
	};

	/**
	 * 在页面恢复的时候调用
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Both analytics sessions are paired with the matching calls in onPause.
		MobclickAgent.onResume(this);// 统计时长
		StatService.onResume(this);// 百度统计
	}

	/**
	 * 在页面暂停的时候调用
	 */
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		StatService.onPause(this);// 百度统计
	}

}
