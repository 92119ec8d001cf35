/*
 * Shows paged results of the graduate records query described by the extras passed from
 * GxbysdaqxcxActivity. sendRequest builds a GET URL from the page number and search values and
 * parses the JSON reply with Gson. The rows go through buildResultListData into the ListView via
 * QueryListAdapter. The action field records why a request was sent: 1 for the first load or new
 * conditions, 2 for pull-to-refresh, 3 for load more. The response handling uses it to choose
 * between replacing and appending rows, and the error path uses it to roll back pageNo. A footer
 * button compares rows shown against the server's total count.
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.activities.ListViewPageActivity;
import com.neusoft.simobile.ggfw.activities.fwjg.QueryConditionActivity;
import com.neusoft.simobile.ggfw.activities.rsrc.dto.GxbysdaqxcxBean;
import com.neusoft.simobile.ggfw.activities.rsrc.dto.GxbysdaqxcxBeanWrap;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import si.fenvomex.adapter.DefaultListAdapter;

/**高校毕业生档案去向查询
 */
public class GxbysdaqxcxListActivity extends NmFragmentActivity {

	private RefreshableView refreshableView;
	private Button loadMoreButton;
	private View loadMoreView;
	/**
	 * Holds every row currently shown; the same list object is handed to the adapter on each
	 * response.
	 */
	private List<GxbysdaqxcxBean> loadedData;
	private QueryListAdapter adapter;
	/**
	 * The total row count reported by the last successful response, used by changeButtonStatus.
	 */
	private int listsize = 0;
	private int action;
	private TextView eTxt_NM_query_input_main;

	protected ListView resultList;
	ProgressDialog progressBar;
	/**
	 * pageNo is 1-based and goes out as n, with pageSize as size, so page 2 asks for rows 11 to
	 * 20.
	 */
	int pageNo = 1;
	int pageSize = 10;

	String param1 = "";
	String param2 = "";
	String param3 = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.gxbysdaqxcx_list);
		init();
	}

	/**
	 * 初始化
	 */
	private void init() {

		this.setHeadText("高校毕业生档案去向查询");
		eTxt_NM_query_input_main = (TextView) findViewById(R.id.pay_query_input);

		// 自定义动态刷新控件
		refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);

		// The footer is inflated without a parent so it can be added to the ListView as a footer
		// view.
		loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
		loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);

		// 取得ListView对象
		resultList = (ListView) findViewById(R.id.list_ylmedicalinstitutionList);
		// The footer is added here, before any setAdapter call on resultList.
		resultList.addFooterView(loadMoreView);
		loadedData = new ArrayList<GxbysdaqxcxBean>();
		// Starting at 1 makes the first response replace, not append.
		action = 1;
		adapter = new QueryListAdapter();

		// Opens QueryConditionActivity with request code 100; its result comes back in
		// onActivityResult.
		eTxt_NM_query_input_main.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 转入查询条件页面
				turnTo(QueryConditionActivity.class);
			}
		});

		// 为自定义动态刷新控件设置监听器
		refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
			@Override
			public void onRefresh() {
				// 发送重新刷新信息
				Message msg = Message.obtain();
				// The refresh callback only posts message 110; the reload itself runs in
				// mHandler.handleMessage.
				msg.what = 110;
				mHandler.sendMessage(msg);
			}
		}, (int) (Math.random() * 100));
		// 接收主界面传递过来的参数
		param1 = getIntent().getStringExtra("vparam1");
		// These extras are the selected year, the field code chosen by send, and the raw search
		// text.
		param2 = getIntent().getStringExtra("vparam2");
		param3 = getIntent().getStringExtra("vparam3");
		// 开始获得数据
		sendRequest();
	}

	/**
	 * Message 110 restarts from page 1 with action 2 so the reply replaces the list.
	 * finishRefreshing is called right after the asynchronous request is issued, not when its
	 * reply arrives.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 110:
				action = 2;
				// 页码初始化
				pageNo = 1;
				// 发送联网信息
				sendRequest();
				// 停止刷新
				refreshableView.finishRefreshing();
				break;
			default:
				break;
			}
		}
	};

	  /**
	   * Encodes the value twice as UTF-8. For example, "a b" becomes "a+b" and then "a%2Bb", and
	   * the % of any escaped byte becomes %25. If an exception is caught, the value built so far
	   * is returned, "" if the first pass failed.
	   */
	  private String getURLEncode(String value) {
			String encoded = "";
			try {
				encoded = URLEncoder.encode(value, "UTF-8");
				encoded = URLEncoder.encode(encoded, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace(); 
			}
			return encoded;
			
		}
		
	/**
	 * 获得数据
	 */
	public void sendRequest() {
		System.out.println(param1+"/"+param2+"/"+param3);
		// Only param3 is encoded; param1 and param2 are appended as given. The third condition
		// slot is left empty. The trailing _ parameter is the current time in milliseconds, so
		// every request URL differs.
		String url = ConstantParam.SJZ12333 + "/si/pages/zcore/zajax.jsp?"
				+ "page" + "=" + "bysqxcx" + "&"
				+ "n" + "=" + pageNo  + "&"
				+ "size" + "=" + pageSize  + "&"
				+"name1"+"="+"AAE001"+"&name2="+param2+"&name3=&class1=2&class2=2&class3=2&value1="+param1+"&value2="+getURLEncode(param3)+"&value3="+"&"
				+ "_" + "=" + (new Date()).getTime();
		OkHttpUtils.get().url(url).build().execute(new StringCallback() {
			@Override
			public void onResponse(String response, int id) {
				System.out.println("查询高校毕业生成功："+response);
				Gson gson = new Gson();
				GxbysdaqxcxBeanWrap dto = null;
				// A reply Gson cannot parse leaves dto null and ends in the "no data" toast below,
				// like a reply without resultArray.
				try {
					dto = gson.fromJson(response, GxbysdaqxcxBeanWrap.class);
				} catch (JsonParseException e) {
					e.printStackTrace();
				}
				// On this path the list, listsize and the footer button are left unchanged.
				if (dto == null || dto.getResultArray() == null) {
					Toast.makeText(getApplicationContext(),"无高校毕业生档案去向数据", Toast.LENGTH_LONG).show();
					return;
				}
				buildResultListData(dto);
			}

			@Override
			public void onError(Call call, Exception e, int id) {
				Toast.makeText(getApplicationContext(),"高校毕业生档案去向查询失败，请稍后再试", Toast.LENGTH_LONG).show();
				System.out.println("高校毕业生档案去向查询失败："+e.getMessage());
				// Only a failed load-more steps pageNo back, so the next tap asks for the same
				// page again, and resets the button text. Failed first loads and refreshes keep
				// their page 1.
				if (action == 3) {
					pageNo -= 1;
					changeButtonStatus();
				}
			}
		});
	}

	/** 查询结果列表显示 */
	protected void buildResultListData(GxbysdaqxcxBeanWrap wrap) {
		if (resultList != null) {
			// count is the server's total, not the size of this page.
			listsize = wrap.getCount();
			List<GxbysdaqxcxBean> resultData = wrap.getResultArray();
			// 刷新或首次加载时先清空旧数据，加载更多时追加
			if (action == 2 || action == 1) {
				// Passing the list to its own removeAll empties it before the new page is added.
				loadedData.removeAll(loadedData);
			}
			loadedData.addAll(resultData);
			adapter.setList(loadedData);
			// setAdapter on replace redraws from the top. When appending, notifyDataSetChanged
			// keeps the scroll position, so a second 10-row page grows the list from 10 to 20
			// rows.
			if (adapter.getCount() == 0 || action == 2 || action == 1) {
				resultList.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
			// 改变按钮的状态
			changeButtonStatus();
		}
		else{
			Toast.makeText(getApplicationContext(),"无高校毕业生档案去向数据", Toast.LENGTH_LONG).show();
		}
	}

	/** 跳转 */
	private void turnTo(Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(GxbysdaqxcxListActivity.this, cls);
		Bundle bundle = new Bundle();
		startActivityForResult(intent, 100);
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}

	// 返回刷新
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a result carrying an Intent triggers a new first-page search, with action 1 so the
		// list is replaced. Cancelling with no data does nothing.
		if (100 == requestCode) {
			if (null != data) {
				action = 1;
				// 页码初始化
				pageNo = 1;
				sendRequest();
			}
		}
	}

	public void loadMore(View view) {
		loadMoreButton.setText(R.string.loading_string);
		// pageNo is advanced before the request; onError undoes it if the request fails.
		action = 3;
		// 页面数据加一
		pageNo += 1;
		sendRequest();
	}

	private void changeButtonStatus() {
		// loadedData 当前已经显示出来的数量
		if (loadedData.size() < listsize) {// 按钮的状态可以改变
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
	 * 页面元素的响应
	 */
	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		Intent i = new Intent();
		i.setClass(this, ListViewPageActivity.class);
		// CLEAR_TOP returns to an existing ListViewPageActivity instance in the task if there is
		// one, passing menutype 15. finish then removes this screen.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("menutype", 15);
		startActivity(i);
		finish();
	}

	public class QueryListAdapter extends
			DefaultListAdapter<GxbysdaqxcxBean> {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Row views are reused when the ListView passes one back; the inflater is fetched only
			// once.
			if (convertView == null) {
				if (inf == null) {
					inf = getLayoutInflater();
				}
				convertView = inf.inflate(R.layout.gxbysdaqxcx_list_detail, parent, false);
			}
			TextView niandu = (TextView) convertView.findViewById(R.id.niandu);
			TextView xingming = (TextView) convertView.findViewById(R.id.xingming);
			TextView xingbie = (TextView) convertView.findViewById(R.id.xingbie);
			TextView xueli = (TextView) convertView.findViewById(R.id.xueli);

			TextView biyeyuanxiao = (TextView) convertView.findViewById(R.id.biyeyuanxiao);
			TextView zuanye = (TextView) convertView.findViewById(R.id.zuanye);
			TextView danganquxiang = (TextView) convertView.findViewById(R.id.danganquxiang);
			
			// Any exception while binding is swallowed. A reused view may then keep text from the
			// row it showed before.
			try {
				GxbysdaqxcxBean entity = list.get(position);
				niandu.setText(entity.getAAE001());
				xingming.setText(entity.getAAC003());
				xingbie.setText(entity.getAAC004());
				xueli.setText(entity.getAAC011());
				biyeyuanxiao.setText(entity.getBAC085());
				zuanye.setText(entity.getBAC087());
				danganquxiang.setText(entity.getAAE013());
			} catch (Exception e) {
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
