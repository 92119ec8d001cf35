/*
 * Shows a paged list fetched from a server over HTTP GET, with pull-to-refresh, a load-more footer
 * and a jump to a query-condition screen. sendRequest builds the URL from pageNo and pageSize,
 * Gson turns the reply into a ZchgrycxBeanWrap, and buildResultListData merges its rows into
 * loadedData for QueryListAdapter. The shared field action tells the merge step whether to replace
 * the rows (1 or 2) or append them (3). listsize holds the server's total count, and
 * changeButtonStatus compares it with loadedData to enable or disable the footer. init must run
 * before the first request, because it creates the views, the list and the adapter that the
 * response handler uses.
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

//三支一扶的成绩查询
public class SzyfcjcxActivity extends NmFragmentActivity {
	/**
	 * Mode of the pending request: 1 is the first load or a reload after the condition screen, 2
	 * is pull-to-refresh, 3 is load-more.
	 */
	private int action;

	private QueryListAdapter adapter;
	private TextView eTxt_NM_query_input_main;
	private Button loadMoreButton;
	/**
	 * Rows gathered across all pages so far; the same list instance is handed to the adapter each
	 * time.
	 */
	private List<ZchgrycxBean> loadedData;
	ProgressDialog progressBar;
	private RefreshableView refreshableView;
	private View loadMoreView;
	/**
	 * Total row count from the last response; while loadedData holds fewer rows, more pages
	 * remain.
	 */
	private int listsize=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.gxbysdaqxcx_list);
		init();
	}

	private void init() {
		setHeadText("三支一扶成绩查询");
		eTxt_NM_query_input_main = (TextView) findViewById(R.id.pay_query_input);
		refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
		loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
		loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
		resultList = (ListView) findViewById(R.id.list_ylmedicalinstitutionList);
		// The footer is added here, before buildResultListData ever calls setAdapter.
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
		// The pull callback posts message 110 instead of requesting directly, so mHandler does the
		// reload. The second argument is a random int from 0 to 99.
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
	/**
	 * Pages are counted from 1, and each request asks for 10 rows.
	 */
	int pageNo=1;
	int pageSize=10;
	//根据网址的返回值来解析
	public void sendRequest() {
		// The current time in the _ parameter makes every URL distinct. For example, pageNo 2
		// gives n=2&size=10.
		String url=ConstantParam.SJZ12333 + "/si/pages/zcore/zajax.jsp?page=szyfcxlist&n="+pageNo+"&size="+pageSize+"&name1=&name2=&name3=&value1=&value2=&value3=&_="+new Date().getTime(); //发送请求的地址
		OkHttpUtils
		.get()
		.url(url).build().execute(new StringCallback(){

			@Override
			public void onResponse(String response, int id) {
				try {

					Gson gson = new Gson();
					// A reply that fails to parse is dropped by the catch below, so the list stays
					// as it was and no message is shown.
					ZchgrycxBeanWrap dto = gson.fromJson(response, ZchgrycxBeanWrap.class); //使用解析类处理网页返回值
					buildResultListData(dto);


				} catch (Exception e) {

				}

			}

			@Override
			public void onError(Call arg0, Exception e, int id) {
				Toast.makeText(getApplicationContext(), "三支一扶成绩查询失败，请稍后再试", Toast.LENGTH_LONG).show();
				System.out.println("三支一扶成绩查询失败："+e.getMessage());
				// A failed load-more rolls pageNo back so the next tap asks for the same page, and
				// it restores the footer text.
				if (action == 3) {
					pageNo -= 1;
					changeButtonStatus();
				}
			}});

	}
	protected void buildResultListData(ZchgrycxBeanWrap wrap) {

		if (resultList != null) {
			listsize=wrap.getCount();
			List<ZchgrycxBean> resultData = wrap.getResultArray();
			// removeAll on the list itself empties it, so modes 1 and 2 replace the old rows.
			if (action == 2 || action == 1) {
				loadedData.removeAll(loadedData);
			}
			loadedData.addAll(resultData);
			adapter.setList(loadedData);
			// Appended pages only notify the adapter. A replace, or an adapter that is still
			// empty, reattaches the adapter, and ListView redraws from the top.
			if (adapter.getCount() != 0 && (action != 2 && action != 1)) {
				adapter.notifyDataSetChanged();
			} else {
				resultList.setAdapter(adapter);
			}
			changeButtonStatus();
		}else{
			Toast.makeText(getApplicationContext(), "无三支一扶成绩数据", Toast.LENGTH_LONG).show();
		}
	}
	public class QueryListAdapter extends DefaultListAdapter<ZchgrycxBean> {
	
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				if (this.inf == null) {
					this.inf = getLayoutInflater();
				}
				convertView = this.inf.inflate(
						R.layout.zchgrycx_list_detail, parent,
						false);
			}
			final LinearLayout tl = (LinearLayout) convertView
					.findViewById(R.id.title_layout);
			final LinearLayout cl = (LinearLayout) convertView
					.findViewById(R.id.content_layout);
			TextView lb = (TextView) convertView.findViewById(R.id.lb);
			TextView cx = (TextView) convertView
					.findViewById(R.id.cx);
			TextView title = (TextView) convertView.findViewById(R.id.title);
			ZchgrycxBean entity = this.list.get(position);
			// A CLS of "0" marks a heading row that shows only the title. Any other value shows
			// the label and the cx button.
			if (entity.getCLS().equals("0")) {
					tl.setVisibility(View.VISIBLE);
					cl.setVisibility(View.GONE);
					title.setText(entity.getCXMC());
			} else {
					tl.setVisibility(View.GONE);
					cl.setVisibility(View.VISIBLE);
					lb.setText(entity.getCXMC());
					final String url=entity.getCLSID();
					// The listener is set on every bind, so a recycled row always acts on its
					// current entity's CLSID.
					cx.setOnClickListener(new View.OnClickListener(){	
						@Override
						public void onClick(View view) {
							// The code is the text after the fourth '=' and before the first '>'.
							// For a CLSID made of a=b=c=d=123>x, the code is 123.
							String code=url.split("=")[4].split(">")[0];					
							System.out.println("三支一扶成绩查询代码："+code);
							Intent i=new Intent(SzyfcjcxActivity.this,SzyfcjcxQueryActivity.class);
							i.putExtra("page", "szyfcxname");
							i.putExtra("value1", code);
							startActivity(i);
					
						}});
					
					
			}

			return convertView;
		}
	}
	/**
	 * Opens the condition screen with request code 100, sliding in from the right.
	 * onActivityResult listens for that code.
	 */
	private void turnTo(Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		Bundle bundle = new Bundle();
		startActivityForResult(intent, 100);
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a result that carries an Intent triggers a reload from page 1. The returned data
		// itself is not read.
		if (100 == requestCode && null != data) {
			action = 1;
			pageNo = 1;
			sendRequest();
		}
	}

	public void loadMore(View view) {
		loadMoreButton.setText(R.string.loading_string);
		action = 3;
		// The page number moves forward before the request is sent; onError undoes it if the
		// request fails.
		pageNo += 1;
		sendRequest();
	}

	private void changeButtonStatus() {

		// With a total of 25, two loaded pages give 20 < 25, so the button stays enabled; after
		// the third page, 25 disables it.
		if (loadedData.size() < listsize) {
			loadMoreButton.setText(R.string.loadMore_string);
			loadMoreButton.setTextColor(this.getResources().getColor(
					R.color.bluetextcolor));
			loadMoreButton.setClickable(true);
		} else {
			loadMoreButton.setText(R.string.allHasBeLoaded_string);
			loadMoreButton.setTextColor(this.getResources().getColor(
					R.color.graytextcolor));
			loadMoreButton.setClickable(false);
		}
	}

	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// Back returns to ListViewPageActivity with CLEAR_TOP and menutype 15, and this screen
		// finishes.
		Intent i = new Intent();
		i.setClass(this, ListViewPageActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("menutype", 15);
		startActivity(i);
		finish();
	}
	@Override
	public void onResume() {
		super.onResume();
		// The analytics resume calls here are paired with the pause calls in onPause.
		MobclickAgent.onResume(this);
		StatService.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		StatService.onPause(this);
	}
	protected ListView resultList;
	// 刷新
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 110:
				action = 2;
				pageNo = 1;
				sendRequest();
				// The refresh header closes as soon as the request is queued, not when its
				// response arrives.
				refreshableView.finishRefreshing();
				break;

			}
		}
	};
}
