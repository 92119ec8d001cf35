/*
 * Shows a paged list of reimbursement records from the /k/bxxxcx.do request, and draws a four-step
 * approval progress for each row. Every query shares one requestParam, which holds the page
 * number, the page size and the chosen start and end months. onCreate, pull-to-refresh, the
 * condition screen and the footer button each set requestParam and the action field, then call
 * showResultView. The reply reaches buildResultListData through doResponse. action then decides
 * whether loadedData is replaced or appended to, and the footer button is updated from the
 * server's total. pageno moves forward only there, after an appended page has arrived.
 */
package com.neusoft.simobile.ggfw.activities.shbx.ylbx;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.NmLoginActivity;
import com.neusoft.simobile.ggfw.SettingQueryConditionActivity;
import com.neusoft.simobile.ggfw.activities.shbx.ylbx.dto.K_BXXXCX_SJZDTO;
import com.neusoft.simobile.ggfw.activities.shbx.ylbx.dto.K_BXXXCX_SJZDTOParam;
import com.neusoft.simobile.ggfw.func.data.NMSessionUser;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;

import ivy.android.core.context.ContextHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

public class BxxxcxActivity extends NmFragmentActivity {
	protected ListView listv;
	View conditionbtn;
	View conditionbtnback;
	/**
	 * Tells what the next response does to the list: RESULTVIEW (1) or TIMEVIEW (2) replaces it,
	 * and 3 appends a page. The pull-to-refresh handler writes the literal 2, which equals
	 * TIMEVIEW.
	 */
	private int action;
	/**
	 * Total row count from the last response; changeButtonStatus compares loadedData.size()
	 * against it.
	 */
	private int listsize = 0;
	/**
	 * Last page number merged into loadedData; it starts at 1 and is reset to 1 by refresh and by
	 * a new condition.
	 */
	private int pageno = 1;
	private String startDate, endDate;
	ProgressDialog progressBar;

	public static final int RESULTVIEW = 1;
	public static final int TIMEVIEW = 2;

	/**
	 * The single request object reused by every query, so the page size and the chosen months
	 * carry over into refresh and load more.
	 */
	private K_BXXXCX_SJZDTOParam requestParam = new K_BXXXCX_SJZDTOParam();

	private TextView eTxt_NM_query_input_main;

	@Override
	public void startProgress() {
		// The dialog is built once, on the first call, and the same instance is shown again on
		// later calls.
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
		// Nothing is dismissed if startProgress has never created the dialog.
		if (progressBar != null)
			progressBar.dismiss();
	}

	/**
	 * 判断是否登陆
	 */
	private void isLogin() {
		NMSessionUser user = ContextHelper.fetchUser(this, NMSessionUser.class);
		// A missing session user, a null un and an empty un all count as not logged in.
		if (user == null || user.getUn() == null || "".equals(user.getUn())) {
			Intent i = new Intent();
			i.setClass(BxxxcxActivity.this, NmLoginActivity.class);
			this.startActivity(i);
			this.overridePendingTransition(R.anim.in_from_right,
					R.anim.out_to_left);
			this.finish();
			return;
		}
	}

	/**
	 * Created on the main thread with the default constructor, so messages posted from the refresh
	 * listener are handled there. Message 110 reloads page 1 and replaces the rows.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 110:
				pageno = 1;
				requestParam.setPageno(pageno);
				action = 2;
				showResultView(requestParam);
				// The pull indicator closes as soon as the request is sent, not when the data
				// arrives.
				refreshableView.finishRefreshing();
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If nobody is logged in, isLogin starts the login screen and calls finish().
		// onCreate still goes on to build the views and send the first request.
		isLogin();
		buildChildView(R.layout.yl_bxxx_list);
		refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
		loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
		loadMoreButton = (Button) loadMoreView
				.findViewById(R.id.loadMoreButton);
		resultList = (ListView) findViewById(R.id.list_ylpaymentList);
		// The footer is added before setAdapter is called, which older Android versions require
		// for list footers.
		resultList.addFooterView(loadMoreView);
		adapter = new QueryListAdapter();
		loadedData = new ArrayList<K_BXXXCX_SJZDTO>();
		eTxt_NM_query_input_main = (TextView) findViewById(R.id.pay_query_input);
		eTxt_NM_query_input_main.setOnClickListener(eTxt_NM_query_input_mainClickListener);
		setHeadText("报销信息");

		// A value from 0 to 99, passed to the refresh view together with the listener.
		int code = (int) (Math.random() * 100);
		refreshableView.setOnRefreshListener(
				new RefreshableView.PullToRefreshListener() {
					@Override
					public void onRefresh() {
						Message msg = Message.obtain();
						msg.what = 110;
						mHandler.sendMessage(msg);
					}
				}, code);
		// With RESULTVIEW, the first response replaces the still empty list and installs the
		// adapter.
		action = RESULTVIEW;
		Calendar cd = Calendar.getInstance();
		setCondition(cd);
	}

	private void setCondition(Calendar cdS) {
		Calendar cd = Calendar.getInstance();
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMM");
		endDate = sDateFormat.format(cd.getTime());
		// 初始化页面
		requestParam.setPageno(pageno);
		requestParam.setPagesize(10);

		showResultView(requestParam);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (100 == requestCode && data != null) {
			// The chosen months go into requestParam, so load more and refresh keep them.
			startDate = data.getStringExtra("start");
			endDate = data.getStringExtra("end");
			requestParam.setStarttime(startDate);
			requestParam.setEndtime(endDate);
			// A new condition restarts paging from page 1, and TIMEVIEW below makes the response
			// replace the old rows.
			pageno = 1;
			requestParam.setPageno(pageno);
			requestParam.setPagesize(10);
			String condition = data.getStringExtra("condition");
			// The condition text returned by the condition screen is shown in the query box.
			eTxt_NM_query_input_main.setText(condition);
			action = TIMEVIEW;
			showResultView(requestParam);
		}
	}

	/**
	 * This is called from the footer button. pageno is bumped only when the response comes back,
	 * so a failed request is asked for again on the next tap.
	 */
	public void loadMore(View view) {
		loadMoreButton.setText(R.string.loading_string);
		// Asks for the page after pageno but leaves pageno unchanged; for example, with pageno 2
		// the request asks for page 3.
		requestParam.setPageno(pageno + 1);
		action = 3;
		showResultView(requestParam);
	}

	/**
	 * 根据已装载数据量的相对大小设定按钮状态
	 */
	private void changeButtonStatus() {
		// Example with page size 10 and a total of 25: at 10 and 20 rows the button stays blue and
		// clickable. After the third page 25 is not less than 25, so the button turns grey and
		// stops taking clicks.
		if (loadedData.size() < listsize) {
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

	private android.view.View.OnClickListener eTxt_NM_query_input_mainClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Opens the condition screen, whose result comes back to onActivityResult.
			turnTo(SettingQueryConditionActivity.class);
		}
	};

	/**
	 * 跳转页面
	 */
	private void turnTo(Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		// Request code 100 must match the check in onActivityResult; otherwise the chosen months
		// are never applied.
		startActivityForResult(intent, 100);
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}

	public void onBackBtnClick() {
		onBackPressed();
	}

	public void onBackPressed() {
		// Back only closes this screen; no result is set.
		finish();
	}

	protected Dialog onCreateDialog(int id) {
		return null;
	}

	protected ListView resultList;
	protected View resultView;

	// 页面刷新
	private RefreshableView refreshableView;
	private Button loadMoreButton;
	private View loadMoreView;
	private QueryListAdapter adapter;
	private List<K_BXXXCX_SJZDTO> loadedData;

	/**
	 * Merges one response into the list according to action. getData() must return a non-null
	 * list, because addAll throws on null; an empty page adds nothing.
	 */
	protected void buildResultListData(K_BXXXCX_SJZDTOParam param) {
		if (resultList != null) {
			listsize = param.getTotal();
			List<K_BXXXCX_SJZDTO> rs = param.getData();
			// Fresh loads clear the rows first. An appended page moves pageno up here, so a page
			// that never arrives is not counted.
			if (action == TIMEVIEW || action == RESULTVIEW)
				loadedData.removeAll(loadedData);
			else if (action == 3)
				++pageno;

			loadedData.addAll(rs);
			adapter.setList(loadedData);
			// An append only notifies the existing adapter, which keeps the scroll position. Fresh
			// loads, and an append while the adapter is still empty, reattach the adapter, and the
			// list redraws from the top.
			if (adapter.getCount() != 0 && action != TIMEVIEW
					&& action != RESULTVIEW) {
				adapter.notifyDataSetChanged();
			} else {
				resultList.setAdapter(adapter);
			}
			changeButtonStatus();
		}
	}

	@Override
	public void doResponse(Object response) {
		// Responses of any other type are ignored.
		if (response instanceof K_BXXXCX_SJZDTOParam)
			this.buildResultListData((K_BXXXCX_SJZDTOParam) response);

	}

	/**
	 * Renders each K_BXXXCX_SJZDTO as a detail card, taking rows from the inherited list field
	 * that setList fills.
	 */
	public class QueryListAdapter extends
			DefaultListAdapter<K_BXXXCX_SJZDTO> {
		private LinearLayout more;

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The inflater is fetched once and kept in the inherited inf field.
			if (inf == null) {

				inf = getLayoutInflater();
			}
			// Each row is inflated anew: the progress below only sets the colours of the steps
			// reached, so a recycled row would keep the previous row's progress.
			convertView = inf.inflate(R.layout.ylbxbxxx_list_detail2,
					parent, false);

			TextView ybndText = (TextView) convertView.findViewById(R.id.ybnd);
			TextView ddjgmcText = (TextView) convertView
					.findViewById(R.id.ddjgmc);
			TextView ddjgjbmcText = (TextView) convertView
					.findViewById(R.id.ddjgjbmc);
			TextView jbjgmcText = (TextView) convertView
					.findViewById(R.id.jbjgmc);
			TextView dwmcText = (TextView) convertView.findViewById(R.id.dwmc);
			TextView rylbmcText = (TextView) convertView
					.findViewById(R.id.rylbmc);
			TextView isgwyText = (TextView) convertView.findViewById(R.id.isgwy);
			TextView bxlbmcText = (TextView) convertView
					.findViewById(R.id.bxlbmc);
			TextView bxjeText = (TextView) convertView.findViewById(R.id.bxje);
			TextView bxjdmcText = (TextView) convertView
					.findViewById(R.id.bxjdmc);
			TextView zeText = (TextView) convertView.findViewById(R.id.ze);
			TextView fhrText = (TextView) convertView.findViewById(R.id.fhr);
			TextView ksshrqText = (TextView) convertView
					.findViewById(R.id.ksshrq);
			TextView jbrqText = (TextView) convertView.findViewById(R.id.jbrq);
			TextView zfsjText = (TextView) convertView.findViewById(R.id.zfsj);
			TextView ldspText = (TextView) convertView.findViewById(R.id.ldsp);
			TextView bxjssjText = (TextView) convertView
					.findViewById(R.id.bxjssj);
			TextView bxbksjText = (TextView) convertView
					.findViewById(R.id.bxbksj);
			ImageView y_1 = (ImageView) convertView.findViewById(R.id.y_1);
			ImageView y_2 = (ImageView) convertView.findViewById(R.id.y_2);
			ImageView y_3 = (ImageView) convertView.findViewById(R.id.y_3);
			ImageView y_4 = (ImageView) convertView.findViewById(R.id.y_4);

			TextView t_1 = (TextView) convertView.findViewById(R.id.t_1);
			TextView t_2 = (TextView) convertView.findViewById(R.id.t_2);
			TextView t_3 = (TextView) convertView.findViewById(R.id.t_3);
			TextView t_4 = (TextView) convertView.findViewById(R.id.t_4);

			more = (LinearLayout) convertView.findViewById(R.id.more);

			View zl_1 = (View) convertView.findViewById(R.id.zl_1);
			View yl_1 = (View) convertView.findViewById(R.id.yl_1);
			View zl_2 = (View) convertView.findViewById(R.id.zl_2);
			View yl_2 = (View) convertView.findViewById(R.id.yl_2);
			View zl_3 = (View) convertView.findViewById(R.id.zl_3);
			View yl_3 = (View) convertView.findViewById(R.id.yl_3);
			View zl_4 = (View) convertView.findViewById(R.id.zl_4);
			View yl_4 = (View) convertView.findViewById(R.id.yl_4);

			try {
				K_BXXXCX_SJZDTO entity = (K_BXXXCX_SJZDTO) list
						.get(position);
				ddjgmcText.setText(entity.getAgencyname());
				// Any wantjoinofficial value other than "0" shows 是. A null value throws, and the
				// catch below leaves the rest of the row as inflated.
				if (entity.getWantjoinofficial().equals("0")) {
					isgwyText.setText("不是");
				} else {
					isgwyText.setText("是");
				}
				bxlbmcText.setText(entity.getAnteuptypename());
				zeText.setText(entity.getAmount());
				fhrText.setText(entity.getAuditoptcode());
				ksshrqText.setText(entity.getAuditdate());
				jbrqText.setText(entity.getOccurdate());
				ybndText.setText(entity.getMediyear());
				dwmcText.setText(entity.getUnitname());
				zfsjText.setText(entity.getCanceldate());
				ldspText.setText(entity.getLeadauditdate());
				bxjssjText.setText(entity.getAccountdate());
				bxbksjText.setText(entity.getApprdate());
				rylbmcText.setText(entity.getPersonnalclassname());
				bxjeText.setText(entity.getAnteupamount());
				bxjdmcText.setText(entity.getApprovalschedulename());
				ddjgjbmcText.setText(entity.getHosgradename());
				jbjgmcText.setText(entity.getOrgname());
				// approvalschedule picks the progress drawn. "1" makes step 1 current; "2" or "3"
				// mark step 1 done and step 2 current; "4" marks steps 1-2 done and step 3
				// current; "5" marks steps 1-3 done and step 4 current. Done steps and the
				// connectors leading into the current step get #89C03B, and the current step's
				// label gets #2479b6. Any other value leaves the layout defaults.
				if (entity.getApprovalschedule().equals("1")) {
					zl_1.setBackgroundColor(Color.parseColor("#89C03B"));
					t_1.setTextColor(Color.parseColor("#2479b6"));
					y_1.setBackgroundResource(R.drawable.circle_cheched);
				} else if (entity.getApprovalschedule().equals("2")
						|| entity.getApprovalschedule().equals("3")) {
					zl_1.setBackgroundColor(Color.parseColor("#89C03B"));
					yl_1.setBackgroundColor(Color.parseColor("#89C03B"));
					zl_2.setBackgroundColor(Color.parseColor("#89C03B"));
					t_1.setTextColor(Color.parseColor("#89C03B"));
					y_1.setBackgroundResource(R.drawable.circle_compeleted);
					t_2.setTextColor(Color.parseColor("#2479b6"));
					y_2.setBackgroundResource(R.drawable.circle_cheched);
				} else if (entity.getApprovalschedule().equals("4")) {
					zl_1.setBackgroundColor(Color.parseColor("#89C03B"));
					yl_1.setBackgroundColor(Color.parseColor("#89C03B"));
					zl_2.setBackgroundColor(Color.parseColor("#89C03B"));
					yl_2.setBackgroundColor(Color.parseColor("#89C03B"));
					zl_3.setBackgroundColor(Color.parseColor("#89C03B"));
					t_1.setTextColor(Color.parseColor("#89C03B"));
					y_1.setBackgroundResource(R.drawable.circle_compeleted);

					t_2.setTextColor(Color.parseColor("#89C03B"));
					y_2.setBackgroundResource(R.drawable.circle_compeleted);

					t_3.setTextColor(Color.parseColor("#2479b6"));
					y_3.setBackgroundResource(R.drawable.circle_cheched);

				} else if (entity.getApprovalschedule().equals("5")) {
					zl_1.setBackgroundColor(Color.parseColor("#89C03B"));
					yl_1.setBackgroundColor(Color.parseColor("#89C03B"));
					zl_2.setBackgroundColor(Color.parseColor("#89C03B"));
					yl_2.setBackgroundColor(Color.parseColor("#89C03B"));
					zl_3.setBackgroundColor(Color.parseColor("#89C03B"));
					yl_3.setBackgroundColor(Color.parseColor("#89C03B"));
					zl_4.setBackgroundColor(Color.parseColor("#89C03B"));
					t_1.setTextColor(Color.parseColor("#89C03B"));
					y_1.setBackgroundResource(R.drawable.circle_compeleted);

					t_2.setTextColor(Color.parseColor("#89C03B"));
					y_2.setBackgroundResource(R.drawable.circle_compeleted);

					t_3.setTextColor(Color.parseColor("#89C03B"));
					y_3.setBackgroundResource(R.drawable.circle_compeleted);

					t_4.setTextColor(Color.parseColor("#2479b6"));
					y_4.setBackgroundResource(R.drawable.circle_cheched);

				}
			} catch (Exception e) {

			}

			// The row is returned even after a swallowed exception, showing only what was set
			// before the failure.
			return convertView;
		}

	}

	/**
	 * Posts param as JSON to /k/bxxxcx.do and names K_BXXXCX_SJZDTOParam as the reply type, which
	 * is the only type doResponse handles.
	 */
	public void sendRequest(K_BXXXCX_SJZDTOParam param) {
		String uri = "/k/bxxxcx.do";
		sendJsonRequest(uri, param, K_BXXXCX_SJZDTOParam.class);
	}

	/**
	 * Every load path comes through here; the shared request is sent as it stands.
	 */
	protected void showResultView(K_BXXXCX_SJZDTOParam requestParam) {
		sendRequest(requestParam);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Analytics sessions for both libraries are resumed here and paused again in onPause.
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
