/*
 * Shows the records returned by one server query as a list, with the fields to show and their
 * labels passed in by the caller. init reads the query values and field list from the starting
 * Intent, then sendRequest fetches JSON asynchronously and hands the parsed wrapper to
 * buildResultListData. buildResultListData either replaces or extends loadedData, depending on the
 * shared action flag, and binds it to QueryListAdapter. The caller must set action before each
 * sendRequest: 1 for entry or a new condition, 2 for pull-to-refresh, 3 for load more.
 * changeButtonStatus then compares the rows held with the server's count to enable or disable the
 * footer button.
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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import si.fenvomex.adapter.DefaultListAdapter;

/**
 * <p>
 * 事业单位公开招聘考察人员名单查询
 * </p>
 */
public class SydwgkzpkcrymdcxQueryResultActivity extends NmFragmentActivity {

	// 当前加载方式：1 进入界面，2 下拉刷新，3 加载更多
	private int action;

	// 适配器对象
	private QueryListAdapter adapter;

	/**
	 * Tapping this view opens the condition screen through turnTo; returning from it with data
	 * re-runs the query in onActivityResult.
	 */
	private TextView eTxt_NM_query_input_main;

	// 加载更多的按钮对象
	private Button loadMoreButton;

	// 加载更多的view对象
	private View loadMoreView;

	// 加载过的数据列表
	private List<RsrcCommmonBean> loadedData;

	ProgressDialog progressBar;

	// 定义下拉刷新view
	private RefreshableView refreshableView;

	// 展示列表对象
	protected ListView resultList;
	
	/**
	 * Field keys to show in each row, parsed from the "showlist" extra; getView matches each key
	 * against its fixed set of row slots.
	 */
	String[] showListKeys;
	
	/**
	 * Labels for showListKeys, matched by index, so it needs at least as many entries as
	 * showListKeys or getView fails on the missing index.
	 */
	String[] showListTexts;

	// 列表总长度
	private int listsize = 0;

	// 从服务器端获取数据时，开始页号
	// 每次获取的服务端的数据条数
	int pageNo = 1;
	int pageSize = 10;

	/**
	 * number and param3 come from the Intent and fill value1 and value2 of the query URL; showlist
	 * and showlisttext keep the raw extras before parsing.
	 */
	String param3 = "";
	String number = "";
	String showlist = "";
	String showlisttext = "";

	/**
	 * Created on the activity's main thread, so handleMessage runs the reload there whichever
	 * thread posts the message. Only code 110 is acted on: it selects page 1 with action 2 so the
	 * reply replaces the list, and calls finishRefreshing as soon as the request is queued, before
	 * any reply arrives.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 110:// 下拉刷新
				action = 2;
				pageNo = 1;// 设置页号为1
				sendRequest();
				refreshableView.finishRefreshing();
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.gxbysdaqxcx_list);
		init();
	};

	private void init() {

		setHeadText("事业单位公开招聘考察人员名单查询");
		eTxt_NM_query_input_main = (TextView) findViewById(R.id.pay_query_input);

		refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
		loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
		loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
		resultList = (ListView) findViewById(R.id.list_ylmedicalinstitutionList);
		// Added before any adapter is set, which older ListView versions require for footers; its
		// button is the one loadMore and changeButtonStatus update.
		resultList.addFooterView(loadMoreView);

		// 设置列表的最初加载状态
		loadedData = new ArrayList<RsrcCommmonBean>();
		// action 1 marks the first load, so the first reply clears loadedData and sets the adapter
		// on the list.
		action = 1;
		adapter = new QueryListAdapter();

		eTxt_NM_query_input_main.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				turnTo(QueryConditionActivity.class);
			}
		});

		// 设置可下拉刷新
		refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
			@Override
			public void onRefresh() {
				// onRefresh only posts message 110; the reload itself runs in mHandler.
				Message msg = Message.obtain();
				msg.what = 110;// 下拉刷新
				mHandler.sendMessage(msg);
			}
		}, (int) (Math.random() * 100));
		
		Intent intent = getIntent();
		param3 = intent.getStringExtra("vparam3");
		number = intent.getStringExtra("number");
		showlist = intent.getStringExtra("showlist");
		// Keeps the text between the first and second double quote and splits it on commas: a
		// value of ["AAE135,AAC003"] splits into [, AAE135,AAC003 and ], so index 1 yields the
		// keys AAE135 and AAC003. The extra must be present and contain a double quote, or this
		// line throws.
		showListKeys = showlist.split("\"")[1].split(",");
		showlisttext = intent.getStringExtra("showlisttext");
		// Parsed the same way, so its entries must line up with showListKeys by position.
		showListTexts = showlisttext.split("\"")[1].split(",");
		// 默认加载数据
		sendRequest();

	}

	/**
	 * Builds a GET URL from number and param3 and fetches it asynchronously; a parsed reply
	 * reaches buildResultListData. The n and size values in the URL are fixed at 1 and 1000. The
	 * current time in milliseconds is appended, so every call has a distinct URL.
	 */
	public void sendRequest() {
		// 调用服务端查询数据，获取后拼装成bean对象

		String url = ConstantParam.SJZ12333 + "/si/pages/zcore/zajax.jsp"
				+"?page=sydwkccx&n=1&size=1000"
				+"&name1=CLSID&name2=AAE135&name3="
				+"&class1=2&class2=2&class3=2&value1="+number+"&value2="+param3+"&value3="
				+"&_="+new Date().getTime();
		// execute returns at once; buildResultListData reads action only when the reply arrives,
		// so action must keep its value until then.
		OkHttpUtils.get().url(url)
		.build()
		.execute(new StringCallback() {

			@Override
			public void onResponse(String response, int id) {
				System.out.println("请求成功:" + response);
				Gson gson = new Gson();
				// A body that is not valid JSON makes Gson throw and an empty body yields null;
				// either, or a reply without resultArray, shows a failure toast instead of
				// reaching buildResultListData.
				RsrcCommmonBeanWrap dto = null;
				try {
					dto = gson.fromJson(response, RsrcCommmonBeanWrap.class);
				} catch (JsonParseException e) {
					e.printStackTrace();
				}
				if (dto == null || dto.getResultArray() == null) {
					Toast.makeText(getApplicationContext(), "事业单位公开招聘考察人员名单查询失败，请稍后再试", Toast.LENGTH_LONG).show();
					return;
				}
				buildResultListData(dto);

			}

			@Override
			public void onError(Call call, Exception e, int id) {
				// Network or HTTP failures end here with a toast; loadedData, the adapter and the
				// footer button are left as they were.
				Toast.makeText(getApplicationContext(), "事业单位公开招聘考察人员名单查询失败，请稍后再试", Toast.LENGTH_LONG)
						.show();
				System.out.println("事业单位公开招聘考察人员名单查询失败：" + e.getMessage());
			}
		});

	}

	/**
	 * 构造查询结果信息列表
	 * 
	 * @param wrap
	 *            返回的数据
	 */
	protected void buildResultListData(RsrcCommmonBeanWrap wrap) {
		// 列表不存在时显示无数据的提示
		if (resultList != null) {
			// count is the server's total; changeButtonStatus compares it with the rows held so
			// far.
			listsize = wrap.getCount();
			List<RsrcCommmonBean> resultData = wrap.getResultArray();
			// 进入界面或下拉刷新时认为是新的查询，清空之前的数据
			if (action == 2 || action == 1) {
				loadedData.removeAll(loadedData);
			}

			// 将新获得的数据追加到已获得的数据之后
			loadedData.addAll(resultData);
			adapter.setList(loadedData);
			// Only a load-more reply with a non-empty adapter refreshes rows in place; first
			// loads, refreshes and empty results set the adapter anew. For example, action 3 with
			// 20 rows notifies, action 1 with 20 rows or action 3 with 0 rows calls setAdapter.
			if(adapter.getCount()!=0&&action!=2&& action!=1){			
				adapter.notifyDataSetChanged();		
			}else{
				resultList.setAdapter(adapter);
			}
			// Runs after every successful reply, so the loading text set by loadMore is replaced
			// here.
			changeButtonStatus();
		} else {
			Toast.makeText(getApplicationContext(), "无三支一扶成绩查询数据", Toast.LENGTH_LONG)
					.show();
		}

	}

	/**
	 * <p>
	 * 跳转操作
	 * </p>
	 * 
	 * @param cls
	 *            跳转目标映射类
	 * @return void
	 */
	private void turnTo(Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		Bundle mBundle = new Bundle();
		// Request code 100 is the one onActivityResult checks before re-querying.
		this.startActivityForResult(intent, 100);
		// Applies the slide animation to the transition just started.
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a result from the condition screen that carries an Intent triggers a new query; a
		// cancelled return with no data leaves the list unchanged. action is reset to 1, so the
		// new rows replace the list.
		if (100 == requestCode && data != null) {
			action = 1;
			this.pageNo = 1;
			sendRequest();
		}
	}

	/**
	 * <p>
	 * 加载更多事件
	 * </p>
	 * 
	 * @param view
	 * @return void
	 */
	public void loadMore(View view) {
		// 改变加载更多按钮的文本为"加载中......."
		loadMoreButton.setText(R.string.loading_string);
		// action 3 makes buildResultListData append the reply to loadedData instead of replacing
		// it.
		action = 3;
		pageNo++;
		sendRequest();
	}

	/**
	 * <p>
	 * 根据已加载记录的条数动态设置加载状态的显示
	 * </p>
	 * 
	 * @return void
	 */
	private void changeButtonStatus() {
		// 若已加载记录的长度小于总长度，则文本显示为加载更多，反之显示全部加载完毕
		if (loadedData.size() < listsize) {
			// Example: a count of 25 with 10 rows loaded lands here, and the button stays
			// clickable so loadMore can run.
			loadMoreButton.setText(R.string.loadMore_string);
			loadMoreButton.setTextColor(getResources().getColor(R.color.bluetextcolor));
			loadMoreButton.setClickable(true);
		} else {
			// Also reached when the count is 0 and no rows are loaded; the button is no longer
			// clickable, so taps don't trigger another load.
			loadMoreButton.setText(R.string.allHasBeLoaded_string);
			loadMoreButton.setTextColor(getResources().getColor(R.color.graytextcolor));
			loadMoreButton.setClickable(false);
		}
	}

	@Override
	public void onBackBtnClick() {
		// The header back button takes the same route as the system back key.
		onBackPressed();
	}

	@Override
	public void onBackPressed() {

		Intent i = new Intent();
		i.setClass(SydwgkzpkcrymdcxQueryResultActivity.this,
				 ListViewPageActivity.class);
		// CLEAR_TOP closes the activities above an existing ListViewPageActivity in the task
		// instead of stacking a new one above this screen.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("menutype", 15);
		startActivity(i);
		// finish removes this screen, so going back from the list does not return here.
		finish();
		return;
	}


	@Override
	public void onResume() {
		super.onResume();
		// Both analytics agents get resume here and pause in onPause, keeping their calls paired
		// with the activity lifecycle.
		MobclickAgent.onResume(this);
		StatService.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		StatService.onPause(this);
	}

	/**
	 * <p>
	 * 查询结果列表对象适配器
	 * </p>
	 */
	public class QueryListAdapter extends DefaultListAdapter<RsrcCommmonBean> {

		/**
		 * Builds one row: inflates the row layout only when no recycled view is given, then for
		 * each configured key fills that slot's label and value and makes its container visible.
		 * Keys outside the listed slots are ignored, and RN matches but fills nothing. Containers
		 * are never hidden again here, so recycled rows stay consistent only because every row
		 * uses the same showListKeys.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// 在View为空的情况下，通过inflater来加载item布局的xml
			if (null == convertView) {
				// inf is kept on the adapter and set on first use, so one inflater serves every
				// row.
				if (null == inf) {
					inf = getLayoutInflater();
				}
				// attachToRoot is false so the row takes its layout params from parent without
				// being added to it; the ListView adds the returned view itself.
				convertView = inf.inflate(R.layout.rsrc_common_list_detail, parent, false);

			}
			// 当前行数据
			RsrcCommmonBean entity = (RsrcCommmonBean) list.get(position);
			
			// Each field has three views: an s-prefixed container, a t-prefixed label and a value
			// view named after the key.
			LinearLayout sAAE135 = (LinearLayout)convertView.findViewById(R.id.sAAE135);
			LinearLayout sAAC003 = (LinearLayout)convertView.findViewById(R.id.sAAC003);
			LinearLayout sAAC004 = (LinearLayout)convertView.findViewById(R.id.sAAC004);
			LinearLayout sAAD951 = (LinearLayout)convertView.findViewById(R.id.sAAD951);
			LinearLayout sAAB004 = (LinearLayout)convertView.findViewById(R.id.sAAB004);
			LinearLayout sBAC087 = (LinearLayout)convertView.findViewById(R.id.sBAC087);
			LinearLayout sAAD952 = (LinearLayout)convertView.findViewById(R.id.sAAD952);
			LinearLayout sAAD953 = (LinearLayout)convertView.findViewById(R.id.sAAD953);
			LinearLayout sAAD954 = (LinearLayout)convertView.findViewById(R.id.sAAD954);
			LinearLayout sAAD955 = (LinearLayout)convertView.findViewById(R.id.sAAD955);
			LinearLayout sAAD956 = (LinearLayout)convertView.findViewById(R.id.sAAD956);
			LinearLayout sAAD957 = (LinearLayout)convertView.findViewById(R.id.sAAD957);
			LinearLayout sAAD95A = (LinearLayout)convertView.findViewById(R.id.sAAD95A);
			LinearLayout sAAD95B = (LinearLayout)convertView.findViewById(R.id.sAAD95B);
			LinearLayout sAAD95C = (LinearLayout)convertView.findViewById(R.id.sAAD95C);
			LinearLayout sAAD95D = (LinearLayout)convertView.findViewById(R.id.sAAD95D);
			LinearLayout sAAD95E = (LinearLayout)convertView.findViewById(R.id.sAAD95E);
			LinearLayout sAAD95F = (LinearLayout)convertView.findViewById(R.id.sAAD95F);
			LinearLayout sAAD95G = (LinearLayout)convertView.findViewById(R.id.sAAD95G);
			LinearLayout sAAD95H = (LinearLayout)convertView.findViewById(R.id.sAAD95H);
			LinearLayout sAAD95I = (LinearLayout)convertView.findViewById(R.id.sAAD95I);
			LinearLayout sAAD95J = (LinearLayout)convertView.findViewById(R.id.sAAD95J);
			LinearLayout sRN = (LinearLayout)convertView.findViewById(R.id.sRN);
			
			
			TextView tAAE135 = (TextView)convertView.findViewById(R.id.tAAE135);
			TextView tAAC003 = (TextView)convertView.findViewById(R.id.tAAC003);
			TextView tAAC004 = (TextView)convertView.findViewById(R.id.tAAC004);
			TextView tAAD951 = (TextView)convertView.findViewById(R.id.tAAD951);
			TextView tAAB004 = (TextView)convertView.findViewById(R.id.tAAB004);
			TextView tBAC087 = (TextView)convertView.findViewById(R.id.tBAC087);
			TextView tAAD952 = (TextView)convertView.findViewById(R.id.tAAD952);
			TextView tAAD953 = (TextView)convertView.findViewById(R.id.tAAD953);
			TextView tAAD954 = (TextView)convertView.findViewById(R.id.tAAD954);
			TextView tAAD955 = (TextView)convertView.findViewById(R.id.tAAD955);
			TextView tAAD956 = (TextView)convertView.findViewById(R.id.tAAD956);
			TextView tAAD957 = (TextView)convertView.findViewById(R.id.tAAD957);
			TextView tAAD95A = (TextView)convertView.findViewById(R.id.tAAD95A);
			TextView tAAD95B = (TextView)convertView.findViewById(R.id.tAAD95B);
			TextView tAAD95C = (TextView)convertView.findViewById(R.id.tAAD95C);
			TextView tAAD95D = (TextView)convertView.findViewById(R.id.tAAD95D);
			TextView tAAD95E = (TextView)convertView.findViewById(R.id.tAAD95E);
			TextView tAAD95F = (TextView)convertView.findViewById(R.id.tAAD95F);
			TextView tAAD95G = (TextView)convertView.findViewById(R.id.tAAD95G);
			TextView tAAD95H = (TextView)convertView.findViewById(R.id.tAAD95H);
			TextView tAAD95I = (TextView)convertView.findViewById(R.id.tAAD95I);
			TextView tAAD95J = (TextView)convertView.findViewById(R.id.tAAD95J);
			TextView tRN = (TextView)convertView.findViewById(R.id.tRN);
			
			TextView AAE135 = (TextView)convertView.findViewById(R.id.AAE135);
			TextView AAC003 = (TextView)convertView.findViewById(R.id.AAC003);
			TextView AAC004 = (TextView)convertView.findViewById(R.id.AAC004);
			TextView AAD951 = (TextView)convertView.findViewById(R.id.AAD951);
			TextView AAB004 = (TextView)convertView.findViewById(R.id.AAB004);
			TextView BAC087 = (TextView)convertView.findViewById(R.id.BAC087);
			TextView AAD952 = (TextView)convertView.findViewById(R.id.AAD952);
			TextView AAD953 = (TextView)convertView.findViewById(R.id.AAD953);
			TextView AAD954 = (TextView)convertView.findViewById(R.id.AAD954);
			TextView AAD955 = (TextView)convertView.findViewById(R.id.AAD955);
			TextView AAD956 = (TextView)convertView.findViewById(R.id.AAD956);
			TextView AAD957 = (TextView)convertView.findViewById(R.id.AAD957);
			TextView AAD95A = (TextView)convertView.findViewById(R.id.AAD95A);
			TextView AAD95B = (TextView)convertView.findViewById(R.id.AAD95B);
			TextView AAD95C = (TextView)convertView.findViewById(R.id.AAD95C);
			TextView AAD95D = (TextView)convertView.findViewById(R.id.AAD95D);
			TextView AAD95E = (TextView)convertView.findViewById(R.id.AAD95E);
			TextView AAD95F = (TextView)convertView.findViewById(R.id.AAD95F);
			TextView AAD95G = (TextView)convertView.findViewById(R.id.AAD95G);
			TextView AAD95H = (TextView)convertView.findViewById(R.id.AAD95H);
			TextView AAD95I = (TextView)convertView.findViewById(R.id.AAD95I);
			TextView AAD95J = (TextView)convertView.findViewById(R.id.AAD95J);
			TextView RN = (TextView)convertView.findViewById(R.id.RN);
					
			// Example: keys AAC003,AAB004 with texts Name,Unit put label Name and getAAC003() in
			// the AAC003 slot, then label Unit and getAAB004() in the AAB004 slot; every other
			// slot keeps whatever the layout or an earlier bind left.
			for(int i = 0; i < showListKeys.length; i++){
				if(showListKeys[i].equals("AAE135")){
					tAAE135.setText(showListTexts[i]);
					AAE135.setText(entity.getAAE135());
					sAAE135.setVisibility(View.VISIBLE);
				}else if(showListKeys[i].equals("AAC003")){
					tAAC003.setText(showListTexts[i]);
					AAC003.setText(entity.getAAC003());
					sAAC003.setVisibility(View.VISIBLE);
				}else if(showListKeys[i].equals("AAC004")){
					tAAC004.setText(showListTexts[i]);
					AAC004.setText(entity.getAAC004());
					sAAC004.setVisibility(View.VISIBLE);
				}else if(showListKeys[i].equals("AAD951")){
					tAAD951.setText(showListTexts[i]);
					AAD951.setText(entity.getAAD951());
					sAAD951.setVisibility(View.VISIBLE);
				}else if(showListKeys[i].equals("AAB004")){
					tAAB004.setText(showListTexts[i]);
					AAB004.setText(entity.getAAB004());
					sAAB004.setVisibility(View.VISIBLE);
				}else if(showListKeys[i].equals("BAC087")){
					tBAC087.setText(showListTexts[i]);
					BAC087.setText(entity.getBAC087());
					sBAC087.setVisibility(View.VISIBLE);
				}else if(showListKeys[i].equals("AAD952")){
					tAAD952.setText(showListTexts[i]);
					AAD952.setText(entity.getAAD952());
					sAAD952.setVisibility(View.VISIBLE);
				}else if(showListKeys[i].equals("AAD953")){
					tAAD953.setText(showListTexts[i]);
					AAD953.setText(entity.getAAD953());
					sAAD953.setVisibility(View.VISIBLE);
				}else if(showListKeys[i].equals("AAD954")){
					tAAD954.setText(showListTexts[i]);
					AAD954.setText(entity.getAAD954());
					sAAD954.setVisibility(View.VISIBLE);
				}else if(showListKeys[i].equals("AAD955")){
					tAAD955.setText(showListTexts[i]);
					AAD955.setText(entity.getAAD955());
					sAAD955.setVisibility(View.VISIBLE);
				}else if(showListKeys[i].equals("AAD956")){
					tAAD956.setText(showListTexts[i]);
					AAD956.setText(entity.getAAD956());
					sAAD956.setVisibility(View.VISIBLE);
				}else if(showListKeys[i].equals("AAD957")){
					tAAD957.setText(showListTexts[i]);
					AAD957.setText(entity.getAAD957());
					sAAD957.setVisibility(View.VISIBLE);
				}else if(showListKeys[i].equals("AAD95A")){
					tAAD95A.setText(showListTexts[i]);
					AAD95A.setText(entity.getAAD95A());
					sAAD95A.setVisibility(View.VISIBLE);
				}else if(showListKeys[i].equals("AAD95B")){
					tAAD95B.setText(showListTexts[i]);
					AAD95B.setText(entity.getAAD95B());
					sAAD95B.setVisibility(View.VISIBLE);
				}else if(showListKeys[i].equals("AAD95C")){
					tAAD95C.setText(showListTexts[i]);
					AAD95C.setText(entity.getAAD95C());
					sAAD95C.setVisibility(View.VISIBLE);
				}else if(showListKeys[i].equals("AAD95D")){
					tAAD95D.setText(showListTexts[i]);
					AAD95D.setText(entity.getAAD95D());
					sAAD95D.setVisibility(View.VISIBLE);
				}else if(showListKeys[i].equals("AAD95E")){
					tAAD95E.setText(showListTexts[i]);
					AAD95E.setText(entity.getAAD95E());
					sAAD95E.setVisibility(View.VISIBLE);
				}else if(showListKeys[i].equals("AAD95F")){
					tAAD95F.setText(showListTexts[i]);
					AAD95F.setText(entity.getAAD95F());
					sAAD95F.setVisibility(View.VISIBLE);
				}else if(showListKeys[i].equals("AAD95G")){
					tAAD95G.setText(showListTexts[i]);
					AAD95G.setText(entity.getAAD95G());
					sAAD95G.setVisibility(View.VISIBLE);
				}else if(showListKeys[i].equals("AAD95H")){
					tAAD95H.setText(showListTexts[i]);
					AAD95H.setText(entity.getAAD95H());
					sAAD95H.setVisibility(View.VISIBLE);
				}else if(showListKeys[i].equals("AAD95I")){
					tAAD95I.setText(showListTexts[i]);
					AAD95I.setText(entity.getAAD95I());
					sAAD95I.setVisibility(View.VISIBLE);
				}else if(showListKeys[i].equals("AAD95J")){
					tAAD95J.setText(showListTexts[i]);
					AAD95J.setText(entity.getAAD95J());
					sAAD95J.setVisibility(View.VISIBLE);
				}else if(showListKeys[i].equals("RN")){
					
				}
				
			}

			return convertView;
		}
	}
}
