/*
 * Lists a person's pension payment records ten per page, and lets the user change the date range,
 * pull to refresh, load more pages or open a totals screen. Every query goes through
 * showResultView to sendRequest. The reply reaches doResponse as a JgYalPaymentParamBean, which
 * buildResultListData merges into loadedData. The shared fields action, pageno, startDate and
 * endDate tie these steps together. action records whether the pending reply is the first load
 * (1), a reset from refresh or a new range (2), or a next page (3), and so decides whether the
 * list is replaced or appended.
 */
package com.neusoft.simobile.ggfw.activities.shbx.jgyalbx;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.SettingQueryConditionActivity;
import com.neusoft.simobile.ggfw.activities.ListViewPageActivity;
import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.data.shbx.jgyalbx.JgYalPayDetailBean;
import com.neusoft.simobile.ggfw.data.shbx.jgyalbx.JgYalPaymentParamBean;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

@SuppressLint("HandlerLeak")
public class JgYalPaymentDetailActivity extends NmFragmentActivity {
	public static final int RESULTVIEW = 1;
	public static final int TIMEVIEW = 2;
	/**
	 * Total row count reported by the latest reply; it is compared with loadedData.size() to
	 * decide whether more pages remain.
	 */
	private int listsize = 0;

	View conditionbtn;
	View conditionbtnback;

	private QueryListAdapter adapter;

	private TextView eTxt_NM_query_input_main;
	
	private LinearLayout sumLayout;

	protected ListView resultList;

	protected View resultView;
	
	protected ListView listv;

	private Button loadMoreButton;

	private View loadMoreView;

	/**
	 * The last page already merged into loadedData. It advances only when a load-more reply
	 * arrives, so a load-more that gets no reply leaves it unchanged.
	 */
	private int pageno = 1;

	/**
	 * One request object is reused for every query, and each path that sends it first rewrites the
	 * fields it depends on.
	 */
	private JgYalPaymentParamBean requestParam = new JgYalPaymentParamBean();;
	ProgressDialog progressBar;

	/**
	 * Rows shown by the adapter, accumulated across pages and cleared when action is 1 or 2.
	 */
	private List<JgYalPayDetailBean> loadedData;

	private Button sumbtn;

	private String startDate;

	private String endDate;

	/**
	 * Kind of request in flight: 1 initial, 2 reset, 3 next page. buildResultListData reads it
	 * when the reply arrives.
	 */
	private int action;

	private RefreshableView refreshableView;

	@Override
	public void startProgress() {

		if (progressBar == null) {
			// 产生一个等待的窗口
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

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		buildChildView(R.layout.jgyalpayment_list);
		refreshableView = (RefreshableView) this
				.findViewById(R.id.refreshable_view);
		loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);

		loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);

		resultList = (ListView) findViewById(R.id.list_yalpaymentList);

		// The footer is added before any adapter is set, which older Android versions require for
		// addFooterView.
		resultList.addFooterView(loadMoreView);

		adapter = new QueryListAdapter();
		loadedData = new ArrayList<JgYalPayDetailBean>();

		eTxt_NM_query_input_main = (TextView) findViewById(R.id.pay_query_input);
		eTxt_NM_query_input_main
				.setOnClickListener(eTxt_NM_query_input_mainClickListener);

		sumbtn = (Button) findViewById(R.id.sumbtn);
		sumbtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(JgYalPaymentDetailActivity.this,
						JgYalPaymentSumActivity.class);
				// Passes the range of the last query to the totals screen.
				intent.putExtra("startdate",requestParam.getStarttime());
				intent.putExtra("enddate",requestParam.getEndtime());
				startActivity(intent);
			}
		});
		//缴费合计显示
		sumLayout = (LinearLayout) findViewById(R.id.sumLayout);
		
		// 设置header title
		setHeadText("缴费明细");

		// 下拉刷新
		int code = (int) (Math.random() * 100);
		// code is a random value from 0 to 99, passed to the refresh view together with the
		// listener.
		refreshableView.setOnRefreshListener(
				new RefreshableView.PullToRefreshListener() {
					@Override
					public void onRefresh() {
						// The refresh callback only posts message 110; the reset itself happens in
						// mHandler.handleMessage.
						Message msg = Message.obtain();
						msg.what = 110;
						mHandler.sendMessage(msg);
					}
				}, code);
		
		// Marks the first query as an initial load, so its reply replaces the list.
		action = 1;
		Calendar cd = Calendar.getInstance();
		setCondition(cd);
	}

	/**
	 * 设置默认查询条件为近一年
	 */
	private void setCondition(Calendar cdS) {
		// Uses two calendars: a fresh one for the end month, and the passed-in one shifted back a
		// year for the start month. Both become "yyyyMM" strings of the same month one year apart.
		Calendar cd = Calendar.getInstance();
		//封装初始化数据
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMM");
		endDate = sDateFormat.format(cd.getTime());
		requestParam.setEndtime(endDate);
		cdS.add(Calendar.YEAR, -1);// 获取近一年的起始时间
		startDate = sDateFormat.format(cdS.getTime());
		requestParam.setStarttime(startDate);
		
		// pageno is still 1 here, so the first query asks for page 1 with 10 rows.
		requestParam.setPageno(pageno);
		requestParam.setPagesize(10);

		eTxt_NM_query_input_main.setText("最近一年情况");
		showResultView(requestParam);
	}

	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 下拉刷新
			case 110:
				// Resets to page 1 and resends the stored range with action 2, so the reply
				// replaces the list instead of appending to it.
				pageno = 1;
				requestParam.setPageno(pageno);
				requestParam.setStarttime(startDate);
				requestParam.setEndtime(endDate);
				action = 2;
				showResultView(requestParam);
				// Called right after the request is sent, not when its reply arrives.
				refreshableView.finishRefreshing();
				break;
			default:
				break;
			}
		}
	};

	// 条件选择
	private OnClickListener eTxt_NM_query_input_mainClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// The condition screen is opened with request code 100, which onActivityResult checks
			// for.
			turnTo(SettingQueryConditionActivity.class);
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results from the condition screen are handled; null data leaves the current range
		// and list untouched.
		if (100 == requestCode) {//通过requestCode进行判断
			if (data != null) {
				// 获取起始和结束的时间
				startDate = data.getStringExtra("start");
				endDate = data.getStringExtra("end");
				pageno = 1;
				requestParam.setStarttime(startDate);
				requestParam.setEndtime(endDate);
				requestParam.setPageno(pageno);
				requestParam.setPagesize(10);
                //条件汇总
				String condition = data.getStringExtra("condition");
				// The summary text from the condition screen replaces the "last year" label.
				eTxt_NM_query_input_main.setText(condition);
				// action 2 makes the reply clear the pages loaded so far.
				action = 2;
				showResultView(requestParam);
			}
		}
	}

	// 加载更多
	public void loadMore(View view) {
		loadMoreButton.setText(R.string.loading_string);
		// Asks for the next page without changing pageno; buildResultListData advances pageno once
		// that page arrives. Example: with page 2 loaded this requests page 3, and pageno becomes
		// 3 after the reply.
		requestParam.setPageno(pageno + 1);
		requestParam.setStarttime(startDate);
		requestParam.setEndtime(endDate);
		action = 3;
		showResultView(requestParam);
	}

	/**
	 * 改变按钮状态
	 */
	private void changeButtonStatus() {
		// Example with a total of 25: after two pages, 20 < 25, so the button stays active. After
		// the third page, 25 is not < 25, so the button shows "all loaded" and stops taking
		// clicks.
		if (loadedData.size() < listsize) {
			loadMoreButton.setText(R.string.loadMore_string);
			loadMoreButton.setTextColor(this.getResources().getColor(R.color.bluetextcolor));
			loadMoreButton.setClickable(true);
		} else {
			loadMoreButton.setText(R.string.allHasBeLoaded_string);
			loadMoreButton.setTextColor(this.getResources().getColor(R.color.graytextcolor));
			loadMoreButton.setClickable(false);
		}
	}

	/**
	 * 跳转Activity
	 * 
	 * @param cls
	 */

	private void turnTo(Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(JgYalPaymentDetailActivity.this, cls);
		startActivityForResult(intent, 100);
		// The transition is set right after startActivityForResult, so it applies to this screen
		// change.
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}

	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// Instead of popping the back stack, starts the list page with CLEAR_TOP and menutype 12,
		// then finishes this screen.
		Intent i = new Intent();
		i.setClass(this, ListViewPageActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("menutype", 12);
		this.startActivity(i);
		finish();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// No managed dialogs exist; every id returns null.
		Dialog dialog = null;
		return dialog;
	}

	/**
	 * 建立查询结果列表，数据展示
	 * 
	 * @param p
	 */
	protected void buildResultListData(JgYalPaymentParamBean p) {
		if (resultList != null) {
			// listsize is taken from every reply, so it always tracks the latest total.
			listsize = p.getTotal();
			List<JgYalPayDetailBean> resultData = p.getData();
			
			if(action==2 || action==1){
				// removeAll with the list itself empties it. Actions 1 and 2 replace the rows;
				// action 3 keeps them and counts the new page as loaded.
				loadedData.removeAll(loadedData);
			}else if(action==3){
				pageno++;
			}
			loadedData.addAll(resultData);
			adapter.setList(loadedData);
			// A reset or an empty adapter rebinds the adapter to the list; an appended page only
			// notifies the adapter of the change.
			if (adapter.getCount() == 0 || action == 2 || action == 1) {
				resultList.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
			changeButtonStatus();
		}
		// The totals bar is shown only while at least one row is loaded.
		if(loadedData.size()>0){
			sumLayout.setVisibility(View.VISIBLE);
		}else{
			sumLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Builds a row view for each entry in loadedData; the list field and the inf inflater come
	 * from DefaultListAdapter.
	 */
	public class QueryListAdapter extends
			DefaultListAdapter<JgYalPayDetailBean> {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// Reuses recycled row views; a new one is inflated only when none is given, and the
			// inflater is fetched just once.
			if (convertView == null) {
				if (inf == null) {
					inf = getLayoutInflater();
				}
				convertView = inf.inflate(R.layout.jgyalpayment_list_detail, parent, false);
			}
			TextView txtFkny = (TextView) convertView.findViewById(R.id.pay_fkny);
			TextView txtJflx = (TextView) convertView.findViewById(R.id.pay_jflx);
			TextView txtJfjs = (TextView) convertView.findViewById(R.id.pay_jfjs);
			TextView txtYjje = (TextView) convertView.findViewById(R.id.pay_yjje);
			TextView txtDwjfje = (TextView) convertView.findViewById(R.id.pay_dwjfje);
			TextView txtGrjfje = (TextView) convertView.findViewById(R.id.pay_grjfje);
			TextView txtHzhje = (TextView) convertView.findViewById(R.id.pay_hzhje);
			TextView txtJfbz = (TextView) convertView.findViewById(R.id.pay_jfbz);
			TextView txtJfys = (TextView) convertView.findViewById(R.id.pay_jfys);
			// Any exception while filling the row is caught, so the row view is still returned.
			try {
				JgYalPayDetailBean entity = this.list
						.get(position);
				txtFkny.setText(entity.getAae003());//缴费年月
				// Coded fields are translated through the "AAA115" and "BAE152" code lists; the
				// other fields are shown as received.
				txtJflx.setText(CodeList.getValue(JgYalPaymentDetailActivity.this,"AAA115", entity.getAaa115()));//缴费类型
				txtJfjs.setText(entity.getAae180());//缴费基数
				txtYjje.setText(entity.getAae020());//月缴金额
				txtDwjfje.setText(entity.getAae080());//单位缴费金额
				txtGrjfje.setText(entity.getAae082());//个人缴费金额
				txtHzhje.setText(entity.getAae021());//划账户金额
				txtJfbz.setText(CodeList.getValue(JgYalPaymentDetailActivity.this,"BAE152", entity.getBae152()));//缴费标志
				txtJfys.setText(entity.getAae202());//缴费月数
			} catch (Exception localException) {
			}

			return convertView;
		}
	}

	@Override
	public void doResponse(Object r) {
		if (r instanceof JgYalPaymentParamBean) {
			// 请求并返回列表
			buildResultListData((JgYalPaymentParamBean) r);
		}
	}

	public void sendRequest(JgYalPaymentParamBean p) {
		// Every page and range query goes to this one path, and the reply is typed as
		// JgYalPaymentParamBean.
		String uri="/ig/jfmx.do";
		sendJsonRequest(uri,p,JgYalPaymentParamBean.class);
	}

	protected void showResultView(JgYalPaymentParamBean requestParam) {
		sendRequest(requestParam);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// 统计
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
