/*
 * Lists the recruitment review groups returned by an HTTP GET to the portal's zajax.jsp page, ten
 * per page. It offers pull-to-refresh, a load-more footer and a search entry that opens a
 * condition screen. Rows are either headings or entries; tapping an entry's link takes a code from
 * its CLSID text and opens a detail query screen with it. The action field (1 first load, 2
 * refresh or return from the condition screen, 3 load more) and pageNo are set before each
 * sendRequest. They are read again when the reply or error arrives, to decide whether rows are
 * replaced or appended and whether the page is rolled back.
 */
package com.neusoft.simobile.ggfw.activities.rsrc;

import com.neusoft.simobile.ggfw.constant.ConstantParam;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.activities.ListViewPageActivity;
import com.neusoft.simobile.ggfw.activities.fwjg.QueryConditionActivity;
import com.neusoft.simobile.ggfw.activities.rsrc.dto.ZchgrycxBean;
import com.neusoft.simobile.ggfw.activities.rsrc.dto.ZchgrycxBeanWrap;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import si.fenvomex.adapter.DefaultListAdapter;

/**
 * 事业单位公开招聘考察名单查询
 */
public class SydwgkzpkcrymdcxActivity extends NmFragmentActivity {

	private QueryListAdapter adapter; // 适配器

	private TextView eTxt_NM_query_input_main;

	// 加载进度条视图
	ProgressDialog progressBar;
	// 下拉刷新

	private RefreshableView refreshableView;

	private Button loadMoreButton; // 加载更多数据的按钮
	private View loadMoreView; // 加载更多数据的分页布局

	private int action; // 是查询业务,还是加载数据或刷新的动作
	private List<ZchgrycxBean> loadedData; // 已加载的数据集合
	protected ListView resultList;
	private int listsize = 0; // 总共获取数据的数量

	/**
	 * Starts at 1 and is reset to 1 by a refresh and by a result from the condition screen.
	 */
	int pageNo = 1;
	int pageSize = 10;

	// 处理刷新列表
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {

			/** 刷新动作 */
			case 110:// 下拉刷新
				action = 2;
				pageNo = 1;
				sendRequest();
				refreshableView.finishRefreshing();
				break;

			default:
				break;
			}

		}

	};

	/**
	 * 初始化方法
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.gxbysdaqxcx_list);
		init();
	}

	private void init() {
		setHeadText("考察人员名单查询");
		eTxt_NM_query_input_main = (TextView) findViewById(R.id.pay_query_input);
		refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
		loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
		loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
		resultList = (ListView) this.findViewById(R.id.list_ylmedicalinstitutionList);
		resultList.addFooterView(loadMoreView);
		loadedData = new ArrayList<ZchgrycxBean>();

		action = 1;
		adapter = new QueryListAdapter();
		eTxt_NM_query_input_main.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				turnTo(QueryConditionActivity.class);
			}
		});

		refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {

			@Override
			public void onRefresh() {
				Message msg = Message.obtain();
				msg.what = 110;
				mHandler.sendMessage(msg);
			}
		}, (int) (Math.random() * 100));

		sendRequest();
	}

	public void sendRequest() {
		// Filter names and values are sent empty, so the query has no filter. The trailing _
		// parameter is the current time in milliseconds, which makes each URL different. For
		// example, page 2 gives n=2&size=10.
		String url = ConstantParam.HRSSPORTAL + "/si/pages/zcore/zajax.jsp?" + "page=sydwkccxlist&n=" + pageNo
				+ "&size=" + pageSize + "&name1=&name2=&name3=&value1=&value2=&value3=&_="
				+ new Date().getTime();
		OkHttpUtils.get().url(url).build().execute(new StringCallback() {
			@Override
			public void onResponse(String response, int id) {
				// The reply is parsed with Gson into ZchgrycxBeanWrap. Parse errors and errors
				// while building the list are caught and dropped, leaving the screen as it was.
				try {
					Gson gson = new Gson();
					ZchgrycxBeanWrap dto = gson.fromJson(response, ZchgrycxBeanWrap.class);
					buildResultListData(dto);
				} catch (Exception e) {
				}

			}

			@Override
			public void onError(Call call, Exception e, int i) {
				Toast.makeText(getApplicationContext(), "事业单位公开招聘考察人员名单查询失败，请稍后再试", Toast.LENGTH_LONG)
						.show();
				System.out.println("事业单位公开招聘考察人员名单查询失败：" + e.getMessage());
				// Only a failed load more gives back the page number and restores the button; a
				// failed first load or refresh changes neither.
				if (action == 3) {
					pageNo--;
					changeButtonStatus();
				}

			}

		});
	}

	protected void buildResultListData(ZchgrycxBeanWrap result) {

		// 加载数据的总条数
		if (resultList != null) {
			listsize = result.getCount();
			List<ZchgrycxBean> resultData = result.getResultArray();
			// Action 1 or 2 replaces the rows, and action 3 keeps them and appends the new page.
			// pageNo is not touched here, since loadMore already advanced it.
			if (action == 2 || action == 1) {
				loadedData.removeAll(loadedData);
			}
			loadedData.addAll(resultData);
			adapter.setList(loadedData);

			// A replace sets the adapter again, redrawing from the top; an append only notifies,
			// so the scroll position stays.
			if ((adapter.getCount() == 0) || (action == 2) || (action == 1)) {
				// 创建时候先创建listVIEW
				resultList.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
			changeButtonStatus();
		} else {
			Toast.makeText(getApplicationContext(), "无事业单位公开招聘考察人员名单数据", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 
	 * 跳转到指定的活动窗口
	 * 
	 * @param cls
	 */

	private void turnTo(Class<?> cls) {

		Intent intent = new Intent();
		intent.setClass(this, cls);
		Bundle bundle = new Bundle();
		this.startActivityForResult(intent, 100);
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);

	}

	/**
	 * 回调结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a return that carries an Intent refetches from page 1 as a refresh. Leaving that
		// screen without a result gives null data and leaves the list as it is.
		if (100 == requestCode) {// 返回时带有数据则刷新列表
			if (null != data) {
				action = 2;
				pageNo = 1;
				sendRequest();
			}
		}
	}

	// 加载更多数据事件
	public void loadMore(View view) {
		// 改变LoadMoreButton的状态,改为“加载中”
		loadMoreButton.setText(R.string.loading_string);
		action = 3;
		// The page goes up before the request and is rolled back on a network error, so the next
		// click asks for the same page again.
		pageNo++;
		sendRequest();
	}

	/**
	 * The footer button stays clickable while fewer rows are loaded than the server's total count.
	 */
	private void changeButtonStatus() { // 查看更多按钮的状态变化
		if (loadedData.size() < listsize) { // 按数量，设置状态
			loadMoreButton.setText(R.string.loadMore_string);
			loadMoreButton.setTextColor(this.getResources().getColor(R.color.bluetextcolor));
			loadMoreButton.setClickable(true);
		} else {
			loadMoreButton.setText(R.string.allHasBeLoaded_string);
			loadMoreButton.setTextColor(this.getResources().getColor(R.color.graytextcolor));
			loadMoreButton.setClickable(false);

		}
	}

	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		Intent i = new Intent();
		i.setClass(this, ListViewPageActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("menutype", 15);
		startActivity(i);
		finish();
	}

	public class QueryListAdapter extends DefaultListAdapter<ZchgrycxBean> {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// 基本的ListView操作过程
			if (convertView == null) {
				if (inf == null)
					inf = getLayoutInflater();
				convertView = inf.inflate(R.layout.zchgrycx_list_detail, parent, false);
			}
			LinearLayout tl = (LinearLayout) convertView.findViewById(R.id.title_layout);
			LinearLayout cl = (LinearLayout) convertView.findViewById(R.id.content_layout);
			TextView lb = (TextView) convertView.findViewById(R.id.lb);
			TextView cx = (TextView) convertView.findViewById(R.id.cx);

			TextView title = (TextView) convertView.findViewById(R.id.title);

			ZchgrycxBean entity = list.get(position);
			// A CLS of "0" marks a heading row, where only the title layout shows CXMC. Any other
			// value shows the content layout, with CXMC as the label and a link view.
			if (entity.getCLS().equals("0")) {
				tl.setVisibility(View.VISIBLE);
				cl.setVisibility(View.GONE);
				title.setText(entity.getCXMC());

			} else {
				tl.setVisibility(View.GONE);
				cl.setVisibility(View.VISIBLE);
				lb.setText(entity.getCXMC());
				String url = entity.getCLSID();

				cx.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						// Takes the fifth piece after splitting CLSID on "=", then cuts it at the
						// first ">". For a CLSID such as a=b=c=d=X12>go, the code is X12. A CLSID
						// with fewer than four "=" signs throws when tapped.
						String code = url.split("=")[4].split(">")[0];
						System.out.println("事业单位公开招聘考察人员名单查询代码：" + code);

						Intent i = new Intent(SydwgkzpkcrymdcxActivity.this,
								SydwgkzpkcrymdcxQueryActivity.class);
						// The detail screen gets the page name sydwkccxname and the code as
						// value1.
						i.putExtra("page", "sydwkccxname");
						i.putExtra("value1", code);
						startActivity(i);
					}
				});

			}

			return convertView;
		}
	}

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
