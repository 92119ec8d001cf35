/*
 * Shows a paged list of payment records over a month range, headed 公务员缴费明细 (civil servant payment
 * details), fetched as JSON from /k/gwyjfmx.do at ten rows per page. Each kind of query updates
 * the one shared requestParam and sends it through showResultView: the first load over the last
 * year, a pull-to-refresh, a range picked on SettingQueryConditionActivity, or the footer's
 * load-more. Each path sets action before sending. When doResponse gets a K_GWYJFMXDTOParam reply,
 * buildResultListData reads action to decide whether to replace loadedData (1 or 2) or to append a
 * page and advance pageno (3). The footer button stays enabled only while fewer rows are loaded
 * than the total the reply reports.
 */
package com.neusoft.simobile.ggfw.activities.shbx.ylbx;

import android.app.Dialog;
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

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.SettingQueryConditionActivity;
import com.neusoft.simobile.ggfw.activities.ListViewPageActivity;
import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.data.shbx.ylbx.K_GWYJFMXDTO;
import com.neusoft.simobile.ggfw.data.shbx.ylbx.K_GWYJFMXDTOParam;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

public class GwyPaymentDetailActivity extends NmFragmentActivity {
	
	/**
	 * Action codes read by buildResultListData: both 1 and 2 clear the loaded rows before adding
	 * the reply, while load-more uses 3, which has no constant.
	 */
	public static final int TIMEVIEW = 2;
	public static final int RESULTVIEW = 1;
	private QueryListAdapter adapter;
	/**
	 * Total row count from the latest reply, which changeButtonStatus compares with loadedData's
	 * size.
	 */
	private int listsize = 0;
	/**
	 * Last page the list holds. Load-more asks for pageno + 1.
	 */
	private int pageno = 1;
	/**
	 * One request object is reused for every query, so each path must set the page and month range
	 * itself before sending.
	 */
	private K_GWYJFMXDTOParam requestParam = new K_GWYJFMXDTOParam();
	protected ListView listv;
	protected ListView resultList;
	protected View resultView;
	/**
	 * Set just before each send and read when the reply arrives.
	 */
	private int action;
	private List<K_GWYJFMXDTO> loadedData;
	private Button loadMoreButton;
	private View loadMoreView;

	@Override
	public void startProgress(){
		// Built once on first use and reused afterwards. A touch outside the dialog does not
		// dismiss it.
		if(progressBar==null){
			progressBar= new ProgressDialog(this);
			progressBar.setTitle("请稍等片刻。。。");
			progressBar.setMessage("正在获取数据。。。");
			progressBar.setCanceledOnTouchOutside(false);
		}
		progressBar.show();
	}

	@Override
	public void hideProgress(){
		// Lets a hide run safely before any show has created the dialog.
		if (progressBar!=null){
			progressBar.dismiss();
		}
	}

	ProgressDialog progressBar;
	private RefreshableView refreshableView;
	private Handler mHandler=new Handler()
	{
		// The refresh goes back to page 1 with the current range. It uses action 2 so the reply
		// replaces the list instead of being appended.
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 110:
					pageno=1;
					requestParam.setPageno(pageno);
					requestParam.setStarttime(startDate);
					requestParam.setEndtime(endDate);
					action = 2;
					showResultView(requestParam);
					refreshableView.finishRefreshing();
					break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.ylpayment_list);
		refreshableView = (RefreshableView)findViewById(R.id.refreshable_view);

		// The load-more footer is inflated without a parent and added below the rows, so it
		// scrolls with the list.
		loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
		loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
		resultList = (ListView) findViewById(R.id.list_ylpaymentList);
		resultList.addFooterView(loadMoreView);

		adapter = new QueryListAdapter();
		loadedData = new ArrayList<K_GWYJFMXDTO>();

		eTxt_NM_query_input_main=(TextView)findViewById(R.id.pay_query_input);
		eTxt_NM_query_input_main.setOnClickListener(eTxt_NM_query_input_mainClickListener);

		setHeadText("公务员缴费明细");
		int code = (int)(Math.random()*100);
		refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
			@Override
			public void onRefresh() {
				// Posting to mHandler runs the refresh on the thread that created the activity,
				// because a default Handler binds to that thread's looper.
				Message msg =Message.obtain();
				msg.what=110;
				mHandler.sendMessage(msg);
			}
		},code);
		// The first load counts as a fresh result, so its reply fills the empty list.
		action = RESULTVIEW;

		Calendar cd = Calendar.getInstance();
		setCondition(cd);
	}

	private String startDate;
	private String endDate;
	private TextView eTxt_NM_query_input_main;
	/**
	 * Builds the default range in yyyyMM form: endDate is the current month, and startDate is the
	 * same month one year back. The one-year-back value comes from moving the passed Calendar, so
	 * the caller's Calendar is changed. The method also sets the page size to 10, labels the query
	 * box and sends the first request.
	 */
	private void setCondition(Calendar cdS) {
		Calendar cd = Calendar.getInstance();
		SimpleDateFormat sDateFormat=new SimpleDateFormat("yyyyMM");
		endDate=sDateFormat.format(cd.getTime());//当前时间
		requestParam.setEndtime(endDate);
		cdS.add(Calendar.YEAR, -1);
		startDate=sDateFormat.format(cdS.getTime());//一年前时间
		requestParam.setStarttime(startDate);
		requestParam.setPageno(pageno);
		requestParam.setPagesize(10);
		eTxt_NM_query_input_main.setText("最近一年情况");
		showResultView(requestParam);
	}

	View conditionbtn;
	View conditionbtnback;
	private View.OnClickListener eTxt_NM_query_input_mainClickListener  = new  View.OnClickListener() {
		@Override
		public void onClick(View view) {
			turnTo(SettingQueryConditionActivity.class);
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
									Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only replies from the picker opened by turnTo (request code 100) that carry an Intent
		// are used; resultCode is not checked. The start, end and condition extras replace the
		// range and the label.
		if(100==requestCode&&data!=null){
			startDate = data.getStringExtra("start");
			endDate = data.getStringExtra("end");
			pageno = 1;
			requestParam.setStarttime(startDate);
			requestParam.setEndtime(endDate);
			requestParam.setPageno(pageno);
			requestParam.setPagesize(10);
			String condition = data.getStringExtra("condition");
			eTxt_NM_query_input_main.setText(condition);
			action = TIMEVIEW;
			showResultView(requestParam);
		}
	}

	/**
	 * Called from the footer button; pageno is advanced only when the response arrives, so a
	 * failed request is asked for again on the next tap.
	 */
	public void loadMore(View view) {
		// The loading label stays until changeButtonStatus resets it when the reply is handled.
		loadMoreButton.setText(R.string.loading_string);
		requestParam.setPageno(pageno + 1);
		requestParam.setStarttime(startDate);
		requestParam.setEndtime(endDate);
		action = 3;
		showResultView(requestParam);
	}

	/**
	 * With a reported total of 25 and pages of 10, the button stays active at 10 and 20 rows and
	 * turns gray and unclickable at 25. A total of 0 disables it at once.
	 */
	private void changeButtonStatus() {
		if (loadedData.size() < listsize) {
			loadMoreButton.setText(R.string.loadMore_string);
			loadMoreButton.setTextColor(getResources().getColor(R.color.bluetextcolor));
			loadMoreButton.setClickable(true);
		} else {
			loadMoreButton.setText(R.string.allHasBeLoaded_string);
			loadMoreButton.setTextColor(getResources().getColor(
					R.color.graytextcolor));
			loadMoreButton.setClickable(false);
		}
	}

	private void turnTo(Class<? extends Object> cls) {
		Intent intent = new Intent();
		intent.setClass(GwyPaymentDetailActivity.this, cls);
		// Request code 100 is the value onActivityResult matches.
		startActivityForResult(intent, 100);
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}
	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// Back always goes to ListViewPageActivity with menutype 2, clearing any activities above
		// it on the stack, and then finishes this screen.
		Intent i = new Intent();
		i.setClass(this, ListViewPageActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("menutype", 2);
		startActivity(i);
		this.finish();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		return null;
	}

	protected void buildResultListData(K_GWYJFMXDTOParam param) {
		if (resultList != null) {
			// The total is taken from each reply, so a refresh or a new range can change how many
			// rows are expected.
			listsize = param.getTotal();
			List<K_GWYJFMXDTO> resultData = param.getData();
			if(action == RESULTVIEW||action == TIMEVIEW ){
				loadedData.removeAll(loadedData);
			}else if(action == 3){
				// The page counter advances only here, once the requested page has actually
				// arrived.
				pageno++;
			}
			loadedData.addAll(resultData);
			adapter.setList(loadedData);
			// Fresh results or an empty adapter get a new binding. Appended pages only notify, so
			// the rows already shown stay in place.
			if(adapter.getCount() == 0 || action == RESULTVIEW || action == TIMEVIEW){
				resultList.setAdapter(adapter);
			}else{
				adapter.notifyDataSetChanged();
			}
			changeButtonStatus();
		}
	}

	@Override
	public void doResponse(Object response) {
		// Replies of any other type are ignored.
		if (response instanceof K_GWYJFMXDTOParam) {
			buildResultListData((K_GWYJFMXDTOParam) response);
		}
	}


	public class QueryListAdapter extends DefaultListAdapter<K_GWYJFMXDTO> {
		@SuppressWarnings("ResourceType")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Row views are recycled: a new one is inflated only when none is supplied, and the
			// inflater is fetched once and kept.
			if (null == convertView) {
				if (null == inf)
					inf = GwyPaymentDetailActivity.this.getLayoutInflater();
				convertView = inf.inflate(R.layout.ylgwypayment_list_detail, parent, false);
			}
			TextView tv0 = (TextView) convertView.findViewById(R.id.pay_fkssq);
			TextView tv1 = (TextView) convertView.findViewById(R.id.pay_jfjs);
			TextView tv2 = (TextView) convertView.findViewById(R.id.pay_hzhje);
			TextView tv3 = (TextView) convertView.findViewById(R.id.pay_jfbz);
			TextView tv4 = (TextView) convertView.findViewById(R.id.pay_dwmc);
			// Fills five views from the entity at this position, with the AAE115 field shown
			// through CodeList.getValue instead of its raw value. Any exception is swallowed, and
			// the row keeps whatever text its views already held.
			try {
				K_GWYJFMXDTO entity = list.get(position);
				tv0.setText(entity.getAae002());
				tv1.setText(entity.getAkc010());
				tv2.setText(entity.getAkc061());
				tv3.setText(CodeList.getValue(GwyPaymentDetailActivity.this,"AAE115",entity.getAae115()));
				tv4.setText(entity.getAab004());
			} catch (Exception e) {

			}

			return convertView;
		}
	}

	public void sendRequest(K_GWYJFMXDTOParam param) {
		String uri = "/k/gwyjfmx.do";
		sendJsonRequest(uri, param, K_GWYJFMXDTOParam.class);
	}
	protected void showResultView(K_GWYJFMXDTOParam requestParam) {
		// Only sends the request; the list changes later, when buildResultListData handles the
		// reply.
		sendRequest(requestParam);
	}
	/**
	 * 友盟页面跟踪接口
	 **/
	@Override
	public void onResume() {
		super.onResume();
		// Page visits are reported to both Umeng and Baidu statistics, paired with the calls in
		// onPause.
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
