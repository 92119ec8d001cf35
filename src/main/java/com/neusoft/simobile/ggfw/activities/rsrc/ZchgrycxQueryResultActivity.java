/*
 * Shows the people returned by a server query as a list, using the parameters and column choices
 * passed in the launching Intent. init reads those extras, builds the list with a load-more footer
 * and starts the first request. sendRequest fetches JSON, Gson parses it into a
 * RsrcCommmonBeanWrap, and buildResultListData merges it into loadedData. The shared action field
 * decides whether the merge replaces or appends rows: 1 on entry or a new query, 2 on
 * pull-to-refresh, 3 on load more. QueryListAdapter fills each row with only the columns named in
 * sla, labelled from slta.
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
import com.google.gson.JsonParseException;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.activities.ListViewPageActivity;
import com.neusoft.simobile.ggfw.activities.fwjg.QueryConditionActivity;
import com.neusoft.simobile.ggfw.activities.rsrc.dto.RsrcCommmonBean;
import com.neusoft.simobile.ggfw.activities.rsrc.dto.RsrcCommmonBeanWrap;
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

public class ZchgrycxQueryResultActivity extends NmFragmentActivity {

	private TextView eTxt_NM_query_input_main;

	/**
	 * Total row count reported by the server through getCount; changeButtonStatus compares it with
	 * loadedData.size().
	 */
	private int listsize = 0;// 数据总数
	
	/**
	 * Reset to 1 on a new query or refresh and incremented by loadMore; the request URL itself
	 * carries the fixed values n=1 and size=1000, and pageSize is not read in this class.
	 */
	int pageNo=1;
	int pageSize=10;
	/**
	 * Only ever holds this initial empty value and appears only in the debug print in sendRequest.
	 */
	String param1="";
	String param2="";
	String param3="";
	String number="";
	String showlist="";
	String showlisttext="";

	private RefreshableView refreshableView;

	private Button loadMoreButton;

	private View loadMoreView;

	private QueryListAdapter adapter;

	/**
	 * Rows gathered across requests: cleared on action 1 or 2, appended to on action 3, and handed
	 * to the adapter after every response.
	 */
	private List<RsrcCommmonBean> loadedData;

	protected ListView resultList;

	/**
	 * 操作标志，1：刚进页面或点击查询按钮进行查询、2：下拉刷新、3：点击加载更多
	 */
	private int action;

	/**
	 * loading图片显示logo
	 */
	ProgressDialog progressBar;
	
	/**
	 * Parallel arrays filled in init: sla holds the column keys to show and slta the label at the
	 * same index, so slta needs at least as many entries as sla.
	 */
	String[] sla;
	String[] slta;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置内容区域布局
		buildChildView(R.layout.gxbysdaqxcx_list);
		// 初始化
		init();
	}

	/**
	 * 
	 * 初始化
	 */
	private void init() {
		// 设置主标题
		setHeadText("职称合格人员");
		eTxt_NM_query_input_main = (TextView) findViewById(R.id.pay_query_input);// 查询引用按钮

		refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
		// The footer holds the load-more button, whose text, colour and clickability
		// changeButtonStatus sets after each response.
		loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
		loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
		resultList = (ListView) findViewById(R.id.list_ylmedicalinstitutionList);
		// The footer is added before setAdapter is first called, which older Android versions
		// require for list footers.
		resultList.addFooterView(loadMoreView);
		loadedData = new ArrayList<RsrcCommmonBean>();
		action = 1;
		adapter = new QueryListAdapter();

		eTxt_NM_query_input_main.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Opens the condition page with request code 100; onActivityResult reruns the
				// query only if that page returns an Intent.
				turnTo(QueryConditionActivity.class);
			}
		});

		refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
			@Override
			public void onRefresh() {
				// The refresh callback only posts message 110, so the refresh work runs in
				// mHandler on the thread that created it, the main thread.
				Message msg = Message.obtain();
				msg.what = 110;
				mHandler.sendMessage(msg);
			}
		}, (int) (Math.random() * 100));
		
		param2=getIntent().getStringExtra("vparam2");
		param3=getIntent().getStringExtra("vparam3");
		number=getIntent().getStringExtra("number");
		showlist=getIntent().getStringExtra("showlist");
		// Keeps the text between the first and second double quote and splits it on commas; for
		// example a"AAC003,AAD951"b gives the keys AAC003 and AAD951. The extra must contain at
		// least one double quote, or index 1 does not exist and an exception is thrown.
		sla=showlist.split("\"")[1].split(",");;
		showlisttext=getIntent().getStringExtra("showlisttext");
		slta=showlisttext.split("\"")[1].split(",");;
		// Called last, because the rows drawn from the response read sla and slta.
		sendRequest();

	}

	/**
	 * 发送请求
	 */
	public void sendRequest() {
		// 参数需编码两次
		String value2 = param3;
		String name2 = param2;
		String value1 = number;
		try {
			// Encoded twice, so a space becomes + and then %2B, and a non-ASCII byte such as %E5
			// becomes %25E5.
			value2 = URLEncoder.encode(value2, "UTF-8");
			value2 = URLEncoder.encode(value2, "UTF-8");
			// name2 and value1 are encoded once and only when present; a null value is written
			// into the URL as the text null by string concatenation.
			if (name2 != null) {
				name2 = URLEncoder.encode(name2, "UTF-8");
			}
			if (value1 != null) {
				value1 = URLEncoder.encode(value1, "UTF-8");
			}
		} catch (UnsupportedEncodingException e) {
			// Java guarantees UTF-8 support, so this handler is not reached in practice.
			e.printStackTrace();
		}
		System.out.println(param1 + "/" + param2 + "/" + value2);
		// The current time in milliseconds is appended as _, so each call builds a different URL
		// even when the query parameters repeat.
		String url = ConstantParam.SJZ12333 + "/si/pages/zcore/zajax.jsp?page=zckscx&n=1&size=1000&name1=CLSID&name2="+name2+"&name3=&class1=2&class2=2&class3=2&value1="+value1+"&value2="+value2+"&value3=&_=" + new Date().getTime();
		// The request is asynchronous: sendRequest returns at once, and the rows change only when
		// onResponse runs.
		OkHttpUtils.get().url(url).build().execute(new StringCallback() {
			@Override
			public void onResponse(String response, int id) {
                // 解析json
				Gson gson = new Gson();
				RsrcCommmonBeanWrap dto = null;
				try {
					// JsonSyntaxException is a subclass of JsonParseException, so malformed text
					// is caught here and leaves dto null; an empty response also yields null.
					dto = gson.fromJson(response, RsrcCommmonBeanWrap.class);
				} catch (JsonParseException e) {
					e.printStackTrace();
				}
				// A missing body or a missing result array shows the failure toast and leaves the
				// current rows and button state unchanged.
				if (dto == null || dto.getResultArray() == null) {
					Toast.makeText(getApplicationContext(), "查询职称合格人员失败，请稍后再试", Toast.LENGTH_LONG).show();
					return;
				}
				buildResultListData(dto);
			}

			@Override
			public void onError(Call call, Exception e, int id) {
				Toast.makeText(getApplicationContext(), "查询职称合格人员失败，请稍后再试", Toast.LENGTH_LONG).show();
				System.out.println("查询职称合格人员失败："+e.getMessage());
			}
		});
	}

	/**
	 * 
	 * 向list_ylmedicalinstitutionList中填充数据
	 * @param rsrcCommmonBeanWrap
	 */
	protected void buildResultListData(RsrcCommmonBeanWrap rsrcCommmonBeanWrap) {
		// resultList is assigned in init, so the toast branch only shows if that lookup found no
		// view.
		if (resultList != null) {
			// 设置总条目数
			listsize = rsrcCommmonBeanWrap.getCount();
			// 获取后台数据
			List<RsrcCommmonBean> resultData = rsrcCommmonBeanWrap.getResultArray();
			// 刚进页面或点击查询按钮进行查询、下拉刷新 需要清空数据
			if (action == 2 || action == 1) {
				// Removing the list's own elements from itself empties it, so a first query or
				// refresh replaces the rows rather than adding to them.
				loadedData.removeAll(loadedData);
			}
			loadedData.addAll(resultData);
			adapter.setList(loadedData);
			// On action 1 or 2, or when the adapter reports no rows, the adapter is attached
			// again; an action 3 response with rows only notifies the adapter so the list keeps
			// its place.
			if (adapter.getCount() == 0 || action == 2 || action == 1) {
				resultList.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
			// 判断并设置按钮状态
			changeButtonStatus();
		} else {
			Toast.makeText(getApplicationContext(), "无职称合格人员数据", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 列表适配器
	 */
	public class QueryListAdapter extends DefaultListAdapter<RsrcCommmonBean> {
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A row view is inflated only when no recycled view is offered; otherwise the recycled
			// view is refilled below.
			if (convertView == null) {
				if (null == inf) {
					inf = getLayoutInflater();
				}
				convertView = inf.inflate(R.layout.rsrc_common_list_detail, parent, false);
			}
			// inf and list come from DefaultListAdapter; list is the loadedData passed to setList.
			RsrcCommmonBean entity = list.get(position);
			//创建列表头和字段
			LinearLayout sAAE135= (LinearLayout) convertView.findViewById(R.id.sAAE135);
			LinearLayout sAAC003= (LinearLayout) convertView.findViewById(R.id.sAAC003);
			LinearLayout sAAC004= (LinearLayout) convertView.findViewById(R.id.sAAC004);
			LinearLayout sAAD951= (LinearLayout) convertView.findViewById(R.id.sAAD951);
			LinearLayout sAAB004= (LinearLayout) convertView.findViewById(R.id.sAAB004);
			LinearLayout sBAC087= (LinearLayout) convertView.findViewById(R.id.sBAC087);
			LinearLayout sAAD952= (LinearLayout) convertView.findViewById(R.id.sAAD952);
			LinearLayout sAAD953= (LinearLayout) convertView.findViewById(R.id.sAAD953);
			LinearLayout sAAD954= (LinearLayout) convertView.findViewById(R.id.sAAD954);
			LinearLayout sAAD955= (LinearLayout) convertView.findViewById(R.id.sAAD955);
			LinearLayout sAAD956= (LinearLayout) convertView.findViewById(R.id.sAAD956);
			LinearLayout sAAD957= (LinearLayout) convertView.findViewById(R.id.sAAD957);
			LinearLayout sAAD95A= (LinearLayout) convertView.findViewById(R.id.sAAD95A);
			LinearLayout sAAD95B= (LinearLayout) convertView.findViewById(R.id.sAAD95B);
			LinearLayout sAAD95C= (LinearLayout) convertView.findViewById(R.id.sAAD95C);
			LinearLayout sAAD95D= (LinearLayout) convertView.findViewById(R.id.sAAD95D);
			LinearLayout sAAD95E= (LinearLayout) convertView.findViewById(R.id.sAAD95E);
			LinearLayout sAAD95F= (LinearLayout) convertView.findViewById(R.id.sAAD95F);
			LinearLayout sAAD95G= (LinearLayout) convertView.findViewById(R.id.sAAD95G);
			LinearLayout sAAD95H= (LinearLayout) convertView.findViewById(R.id.sAAD95H);
			LinearLayout sAAD95I= (LinearLayout) convertView.findViewById(R.id.sAAD95I);
			LinearLayout sAAD95J= (LinearLayout) convertView.findViewById(R.id.sAAD95J);
			LinearLayout sRN= (LinearLayout) convertView.findViewById(R.id.sRN);
			
			TextView tAAE135= (TextView) convertView.findViewById(R.id.tAAE135);
			TextView tAAC003= (TextView) convertView.findViewById(R.id.tAAC003);
			TextView tAAC004= (TextView) convertView.findViewById(R.id.tAAC004);
			TextView tAAD951= (TextView) convertView.findViewById(R.id.tAAD951);
			TextView tAAB004= (TextView) convertView.findViewById(R.id.tAAB004);
			TextView tBAC087= (TextView) convertView.findViewById(R.id.tBAC087);
			TextView tAAD952= (TextView) convertView.findViewById(R.id.tAAD952);
			TextView tAAD953= (TextView) convertView.findViewById(R.id.tAAD953);
			TextView tAAD954= (TextView) convertView.findViewById(R.id.tAAD954);
			TextView tAAD955= (TextView) convertView.findViewById(R.id.tAAD955);
			TextView tAAD956= (TextView) convertView.findViewById(R.id.tAAD956);
			TextView tAAD957= (TextView) convertView.findViewById(R.id.tAAD957);
			TextView tAAD95A= (TextView) convertView.findViewById(R.id.tAAD95A);
			TextView tAAD95B= (TextView) convertView.findViewById(R.id.tAAD95B);
			TextView tAAD95C= (TextView) convertView.findViewById(R.id.tAAD95C);
			TextView tAAD95D= (TextView) convertView.findViewById(R.id.tAAD95D);
			TextView tAAD95E= (TextView) convertView.findViewById(R.id.tAAD95E);
			TextView tAAD95F= (TextView) convertView.findViewById(R.id.tAAD95F);
			TextView tAAD95G= (TextView) convertView.findViewById(R.id.tAAD95G);
			TextView tAAD95H= (TextView) convertView.findViewById(R.id.tAAD95H);
			TextView tAAD95I= (TextView) convertView.findViewById(R.id.tAAD95I);
			TextView tAAD95J= (TextView) convertView.findViewById(R.id.tAAD95J);
			TextView tRN= (TextView) convertView.findViewById(R.id.tRN);
			
			TextView AAE135= (TextView) convertView.findViewById(R.id.AAE135);
			TextView AAC003= (TextView) convertView.findViewById(R.id.AAC003);
			TextView AAC004= (TextView) convertView.findViewById(R.id.AAC004);
			TextView AAD951= (TextView) convertView.findViewById(R.id.AAD951);
			TextView AAB004= (TextView) convertView.findViewById(R.id.AAB004);
			TextView BAC087= (TextView) convertView.findViewById(R.id.BAC087);
			TextView AAD952= (TextView) convertView.findViewById(R.id.AAD952);
			TextView AAD953= (TextView) convertView.findViewById(R.id.AAD953);
			TextView AAD954= (TextView) convertView.findViewById(R.id.AAD954);
			TextView AAD955= (TextView) convertView.findViewById(R.id.AAD955);
			TextView AAD956= (TextView) convertView.findViewById(R.id.AAD956);
			TextView AAD957= (TextView) convertView.findViewById(R.id.AAD957);
			TextView AAD95A= (TextView) convertView.findViewById(R.id.AAD95A);
			TextView AAD95B= (TextView) convertView.findViewById(R.id.AAD95B);
			TextView AAD95C= (TextView) convertView.findViewById(R.id.AAD95C);
			TextView AAD95D= (TextView) convertView.findViewById(R.id.AAD95D);
			TextView AAD95E= (TextView) convertView.findViewById(R.id.AAD95E);
			TextView AAD95F= (TextView) convertView.findViewById(R.id.AAD95F);
			TextView AAD95G= (TextView) convertView.findViewById(R.id.AAD95G);
			TextView AAD95H= (TextView) convertView.findViewById(R.id.AAD95H);
			TextView AAD95I= (TextView) convertView.findViewById(R.id.AAD95I);
			TextView AAD95J= (TextView) convertView.findViewById(R.id.AAD95J);
			TextView RN= (TextView) convertView.findViewById(R.id.RN);
			
			//判断哪个字段参与显示
			for(int i=0;i<sla.length;i++) {
				if(sla[i].equals("AAE135")) {
					tAAE135.setText(slta[i]);
					AAE135.setText(entity.getAAE135());
					sAAE135.setVisibility(LinearLayout.VISIBLE);
				}else if(sla[i].equals("AAC003")) {
					tAAC003.setText(slta[i]);
					AAC003.setText(entity.getAAC003());
					sAAC003.setVisibility(LinearLayout.VISIBLE);
				}else if(sla[i].equals("AAC004")) {
					tAAC004.setText(slta[i]);
					AAC004.setText(entity.getAAC004());
					sAAC004.setVisibility(LinearLayout.VISIBLE);
				}else if(sla[i].equals("AAD951")) {
					tAAD951.setText(slta[i]);
					AAD951.setText(entity.getAAD951());
					sAAD951.setVisibility(LinearLayout.VISIBLE);
				}else if(sla[i].equals("AAB004")) {
					tAAB004.setText(slta[i]);
					AAB004.setText(entity.getAAB004());
					sAAB004.setVisibility(LinearLayout.VISIBLE);
				}else if(sla[i].equals("BAC087")) {
					tBAC087.setText(slta[i]);
					BAC087.setText(entity.getBAC087());
					sBAC087.setVisibility(LinearLayout.VISIBLE);
				}else if(sla[i].equals("AAD952")) {
					tAAD952.setText(slta[i]);
					AAD952.setText(entity.getAAD952());
					sAAD952.setVisibility(LinearLayout.VISIBLE);
				}else if(sla[i].equals("AAD953")) {
					tAAD953.setText(slta[i]);
					AAD953.setText(entity.getAAD953());
					sAAD953.setVisibility(LinearLayout.VISIBLE);
				}else if(sla[i].equals("AAD954")) {
					tAAD954.setText(slta[i]);
					AAD954.setText(entity.getAAD954());
					sAAD954.setVisibility(LinearLayout.VISIBLE);
				}else if(sla[i].equals("AAD955")) {
					tAAD955.setText(slta[i]);
					AAD955.setText(entity.getAAD955());
					sAAD955.setVisibility(LinearLayout.VISIBLE);
				}else if(sla[i].equals("AAD956")) {
					tAAD956.setText(slta[i]);
					AAD956.setText(entity.getAAD956());
					sAAD956.setVisibility(LinearLayout.VISIBLE);
				}else if(sla[i].equals("AAD957")) {
					tAAD957.setText(slta[i]);
					AAD957.setText(entity.getAAD957());
					sAAD957.setVisibility(LinearLayout.VISIBLE);
				}else if(sla[i].equals("AAD95A")) {
					tAAD95A.setText(slta[i]);
					AAD95A.setText(entity.getAAD95A());
					sAAD95A.setVisibility(LinearLayout.VISIBLE);
				}else if(sla[i].equals("AAD95B")) {
					tAAD95B.setText(slta[i]);
					AAD95B.setText(entity.getAAD95B());
					sAAD95B.setVisibility(LinearLayout.VISIBLE);
				}else if(sla[i].equals("AAD95C")) {
					tAAD95C.setText(slta[i]);
					AAD95C.setText(entity.getAAD95C());
					sAAD95C.setVisibility(LinearLayout.VISIBLE);
				}else if(sla[i].equals("AAD95D")) {
					tAAD95D.setText(slta[i]);
					AAD95D.setText(entity.getAAD95D());
					sAAD95D.setVisibility(LinearLayout.VISIBLE);
				}else if(sla[i].equals("AAD95E")) {
					tAAD95E.setText(slta[i]);
					AAD95E.setText(entity.getAAD95E());
					sAAD95E.setVisibility(LinearLayout.VISIBLE);
				}else if(sla[i].equals("AAD95F")) {
					tAAD95F.setText(slta[i]);
					AAD95F.setText(entity.getAAD95F());
					sAAD95F.setVisibility(LinearLayout.VISIBLE);
				}else if(sla[i].equals("AAD95G")) {
					tAAD95G.setText(slta[i]);
					AAD95G.setText(entity.getAAD95G());
					sAAD95G.setVisibility(LinearLayout.VISIBLE);
				}else if(sla[i].equals("AAD95H")) {
					tAAD95H.setText(slta[i]);
					AAD95H.setText(entity.getAAD95H());
					sAAD95H.setVisibility(LinearLayout.VISIBLE);
				}else if(sla[i].equals("AAD95I")) {
					tAAD95I.setText(slta[i]);
					AAD95I.setText(entity.getAAD95I());
					sAAD95I.setVisibility(LinearLayout.VISIBLE);
				}else if(sla[i].equals("AAD95J")) {
					tAAD95J.setText(slta[i]);
					AAD95J.setText(entity.getAAD95J());
					sAAD95J.setVisibility(LinearLayout.VISIBLE);
				}else {
					// RN 列不显示
					sla[i].equals("RN");
				}
			}
			return convertView;
		}
	}

	/**
	 * 
	 * 跳转到指定页面
	 * 
	 * @param cls
	 *            目标页面对应的类
	 */
	private void turnTo(Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		Bundle bundle = new Bundle();
		// Request code 100 is the value onActivityResult checks before querying again.
		startActivityForResult(intent, 100);// requestCode为100
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// When the condition page closes without returning data, the current results are kept.
		// action is reset to 1 here, so a query after load more (action 3) replaces the existing
		// rows.
		if (100 == requestCode && null != data) {
			action = 1;
			pageNo = 1;// 当前页
			// The returned Intent's extras are not read, so the new request reuses param2, param3
			// and number from the launching Intent.
			sendRequest();// 发送请求
		}
	}

	/**
	 * 判断并设置按钮状态
	 */
	private void changeButtonStatus() {
		// 如果加载的数据小于数据总数
		if (loadedData.size() < listsize) {
			// Example: a count of 25 with 10 rows loaded leaves the button active in blue; once 25
			// or more rows are loaded, it shows the all-loaded text in grey and ignores clicks.
			loadMoreButton.setText(R.string.loadMore_string);
			loadMoreButton.setTextColor(getResources().getColor(R.color.bluetextcolor));
			loadMoreButton.setClickable(true);
		} else {
			loadMoreButton.setText(R.string.allHasBeLoaded_string);
			loadMoreButton.setTextColor(getResources().getColor(R.color.graytextcolor));
			loadMoreButton.setClickable(false);
		}
	}

	/**
	 * 改写返回按钮点击触事件
	 */
	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		Intent i = new Intent();
		i.setClass(this, ListViewPageActivity.class);
		// FLAG_ACTIVITY_CLEAR_TOP closes every activity above ListViewPageActivity if it is
		// already in the task, and menutype 15 is passed to it as an extra.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("menutype", 15);
		startActivity(i);
		// This activity is finished after starting the list page, so back never returns to these
		// results.
		this.finish();
	}

	/**
	 * 鼠标点击加载更多按钮事件
	 * 
	 * @param view
	 */
	public void loadMore(View view) {
		// The button shows the loading text until the response calls changeButtonStatus; on a
		// failed request the loading text stays.
		loadMoreButton.setText(R.string.loading_string);
		// Action 3 makes buildResultListData append the response to the current rows instead of
		// replacing them.
		action = 3;
		pageNo++;
		sendRequest();
	}

	/**
	 * 当activity onResume状态时友盟统计的处理方法
	 */
	@Override
	public void onResume() {
		super.onResume();
		// The Umeng and Baidu analytics session calls are paired with the onPause calls below and
		// must stay in both methods.
		MobclickAgent.onResume(this);
		StatService.onResume(this);
	}

	/**
	 * 当activity onPause状态时友盟统计的处理方法
	 */
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		StatService.onPause(this);
	}

	/**
	 * A Handler created without a Looper binds to the thread that constructs the activity, so
	 * handleMessage runs on the main thread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 110:
				// 操作：下拉刷新
				action = 2;
				// 第一页
				pageNo = 1;
				// 重新查询数据
				sendRequest();
				// 结束上次下拉刷新
				refreshableView.finishRefreshing();
				// finishRefreshing runs right after sendRequest starts the request, so the pull
				// indicator closes before the response arrives.
				break;
			default:
				break;
			}
		}
	};
}
