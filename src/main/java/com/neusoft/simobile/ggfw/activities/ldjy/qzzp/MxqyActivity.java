/*
 * Shows a paged list of companies from the server, with no filter beyond page number and size.
 * onCreate sends page 1 with action 1, a pull-down posts message 110 to mHandler, which resends
 * page 1 with action 2, and loadMore asks for the next page with action 3. doResponse passes each
 * reply to buildResultListData, which replaces or appends loadedData according to action and
 * updates the footer through changeButtonStatus. Tapping a company opens Mxqy_DwjbxxActivity with
 * its details as extras.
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
import com.neusoft.simobile.ggfw.data.ldjy.qzzp.R_AB01DTO;
import com.neusoft.simobile.ggfw.data.ldjy.qzzp.R_AB01DTOParam;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

/**
 * 明星企业列表
 * 
 */
public class MxqyActivity extends NmFragmentActivity {
	private TextView eTxt_NM_query_input_main;

	protected View resultView;
	protected ListView listv;

	ProgressDialog progressBar;

	private static final int DATA_PICKER_START = 100;
	private static final int DATA_PICKER_END = 200;

	public static final int RESULTVIEW = 1;
	public static final int TIMEVIEW = 2;
	// 访问数据状态：1为初始查询，2为下拉刷新，3为加载更多。
	private int action;
	View conditionbtnback;
	View conditionbtn;

	private Button loadMoreButton;
	private View loadMoreView;
	/**
	 * Rows held since the last initial query or refresh; the item click and changeButtonStatus
	 * both read it.
	 */
	private List<R_AB01DTO> loadedData;

	protected ListView mxqylist;

	private RefreshableView refreshableView;
	// 请求参数
	private R_AB01DTOParam requestParam = new R_AB01DTOParam();
	// 总行数
	private int listsize = 0;
	// 当前页码
	private int pageno = 1;

	private QueryListAdapter adapter;

	/**
	 * Runs the refresh on the handler's looper: page 1, action 2 and a new request. The pull-down
	 * header is closed right after sending, not when the reply arrives.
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
		if (r instanceof R_AB01DTOParam) {
			R_AB01DTOParam result = (R_AB01DTOParam) r;
			buildResultListData(result);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.mxqy_list);
		fetchChildView(R.id.layout_NM_QUERY_page);

		// 刷新===============================================
		refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
		// The footer is built and added before buildResultListData first sets the adapter.
		loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
		loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);

		mxqylist = (ListView) findViewById(R.id.mxqylist);
		mxqylist.addFooterView(loadMoreView);
		adapter = new QueryListAdapter();


		setHeadText("明星企业");

		adapter = new QueryListAdapter();
		loadedData = new ArrayList<R_AB01DTO>();

		// 刷新
		int code = (int) (Math.random() * 100);// 获取随机数
		refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {

			@Override
			public void onRefresh() {
				Message msg = Message.obtain();
				msg.what = 110;
				mHandler.sendMessage(msg);
			}
		}, code);
		mxqylist.setOnItemClickListener(onclicklist);

		// 设置查询条件
		action = RESULTVIEW;
		requestParam.setPageno(pageno);
		requestParam.setPagesize(10);
		showResultView(requestParam);
	}

	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}

	// 设置监听事务
	protected AdapterView.OnItemClickListener onclicklist = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> views, View v, int pos, long position) {

			Intent intent = new Intent();
			intent.setClass(MxqyActivity.this, Mxqy_DwjbxxActivity.class);

			Bundle b = new Bundle();
			// Guards the footer row, whose pos equals loadedData.size(), so tapping it opens
			// nothing.
			if (pos >= loadedData.size()) {
				return;
			}
			R_AB01DTO entity = loadedData.get(pos);
			// These keys are the ones Mxqy_DwjbxxActivity reads back into its views.
			b.putString("AAB004", entity.getAab004());
			b.putString("AAB007", entity.getAab007());
			b.putString("AAE004", entity.getAae004());
			b.putString("AAE005", entity.getAae005());
			b.putString("AAE006", entity.getAae006());
			b.putString("ACB404", entity.getAcb404());
			intent.putExtras(b);
			startActivity(intent);
		}
	};

	@Override
	protected Dialog onCreateDialog(int id) {
		return null;
	}

	protected void buildResultListData(R_AB01DTOParam p) {
		if (mxqylist != null) {
			listsize = p.getTotal();// 获取总行数
			List<R_AB01DTO> resultData = p.getData();
			if (action == 2 || action == 1) {// 刷新操作 和 初始查询 执行
				// Removing the list's own elements from itself empties it, so page 1 of a refresh
				// or initial query replaces the old rows.
				loadedData.removeAll(loadedData);
			}
			loadedData.addAll(resultData);
			changeButtonStatus();

			adapter.setList(loadedData);
			// A load-more reply only notifies the attached adapter; other replies, or an empty
			// adapter, reattach it with setAdapter.
			if (adapter.getCount() != 0 && (action != 2 && action != 1)) {
				adapter.notifyDataSetChanged();
			} else {
				mxqylist.setAdapter(adapter);
			}
		}
	}

	public void loadMore(View view) {
		// Shows the loading text and asks for the next page with action 3, so the reply is
		// appended. Example: after two pages, pageno becomes 3.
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
		// A failed load-more steps pageno back, for example from 3 to 2, so the next tap retries
		// the same page; changeButtonStatus then replaces the loading text.
		if (action == 3) {
			pageno--;
			changeButtonStatus();
		}
	}

	private void changeButtonStatus() {
		// Clickable only while fewer rows are held than the server total. Example: with a total of
		// 15 and ten per page, the button stays enabled after page 1 and disables once page 2
		// brings the count to 15.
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

	public void sendRequest(R_AB01DTOParam p) {
		String uri;
		// The reply is parsed as R_AB01DTOParam, the only type doResponse passes on.
		uri = "/r/mxqy.action";
		sendJsonRequest(uri, p, R_AB01DTOParam.class);
	}

	protected void showResultView(final R_AB01DTOParam requestParam) {
		sendRequest(requestParam);
	}

	public class QueryListAdapter extends DefaultListAdapter<R_AB01DTO> {
		public QueryListAdapter() {
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				if (inf == null) {
					inf = MxqyActivity.this.getLayoutInflater();
				}
				convertView = inf.inflate(R.layout.mxqy_list_item, parent, false);
			}
			TextView tv0 = (TextView) convertView.findViewById(R.id.qymc);
			// Only the company name is shown; an exception while reading the entity leaves the
			// row's earlier text in place.
			try {
				R_AB01DTO entity = list.get(position);
				tv0.setText(entity.getAab004());
			} catch (Exception e) {
			}
			return convertView;
		}
	}

	/**
	 * 在页面恢复的时候调用
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Analytics sessions started here are closed in onPause.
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
