/*
 * Lists the user's unemployment-insurance payment details page by page, by default for the range
 * from the same month one year ago to the current month. Each query goes through showResultView to
 * "/j/jfmx.do", and doResponse passes the reply to buildResultListData. The shared field action
 * decides whether a reply replaces the list (1 for the first load, 2 for a new query or refresh)
 * or is appended (3 for load more). pageno is advanced only when an appended page arrives.
 * Choosing a new range opens SettingQueryConditionActivity, and the sum button opens
 * SyjfmxSumActivity with the current range.
 */
package com.neusoft.simobile.ggfw.activities.shbx.sybx;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.SettingQueryConditionActivity;
import com.neusoft.simobile.ggfw.activities.ListViewPageActivity;
import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.data.shbx.sybx.J_JC02DTO;
import com.neusoft.simobile.ggfw.data.shbx.sybx.J_JC02DTOParam;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

public class SyjfmxcxActivity extends NmFragmentActivity {

	View conditionbtn;
	View conditionbtnback;

	private TextView eTxt_NM_query_input_main;
	protected View resultView;
	public static final int RESULTVIEW = 0x01;
	public static final int TIMEVIEW = 0x02;
	ProgressDialog progressBar;
	protected ListView listv;

	private DatePicker date_picker_start;
	private DatePicker date_picker_end;
	private static final int DATA_PICKER_START = 100;
	private static final int DATA_PICKER_END = 200;
	private String startDate;
	private String endDate;

	/**
	 * listsize holds the total row count from the last reply. It is compared with
	 * loadedData.size() to decide whether more pages remain.
	 */
	private int listsize = 0;// 列表最大条数
	private int lastitem = 0;
	private Button loadMoreButton;
	private View loadMoreView;
	private RefreshableView refreshableView;
	protected ListView sylist;
	private QueryListAdapter adapter;
	private List<J_JC02DTO> loadedData;
	/**
	 * pageno is the highest page already shown. Load-more requests ask for pageno + 1.
	 */
	private int pageno = 1;
	private int action;

	private J_JC02DTOParam requestParam = new J_JC02DTOParam();

	private LinearLayout sumLayout;

	/**
	 * Both messages are posted from the refresh listener and the load-more path, and they run on
	 * the main thread.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// A pull-to-refresh restarts at page 1 with the current range, and action 2 makes the
			// reply replace the list.
			case 110:
				pageno = 1;
				requestParam.setPageno(pageno);
				requestParam.setStarttime(startDate);
				requestParam.setEndtime(endDate);
				action = 2;
				showResultView(requestParam);
				// The refresh indicator is closed as soon as the request is sent, not when the
				// reply arrives.
				refreshableView.finishRefreshing();
				break;
			case 111:
				// Paging is skipped once the button shows that everything is loaded.
				if (!loadMoreButton.getText().toString()
						.equals("已全部加载")) {
					loadMoreButton.setText(R.string.loading_string);
					requestParam.setPageno(pageno + 1);
					action = 3;
					showResultView(requestParam);
				}
				break;
			}
		}
	};
	private Button sumbtn;

	/**
	 * The dialog is created once and reused for later requests. It cannot be closed by touching
	 * outside it.
	 */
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
		if (progressBar != null)
			progressBar.dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.syjfmx_list);
		fetchChildView(R.id.layout_NM_QUERY_page);

		refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
		loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
		loadMoreButton = (Button) loadMoreView
				.findViewById(R.id.loadMoreButton);
		sylist = (ListView) findViewById(R.id.sylist);
		sylist.addFooterView(loadMoreView);
		adapter = new QueryListAdapter();
		loadedData = new ArrayList<J_JC02DTO>();
		eTxt_NM_query_input_main = (TextView) findViewById(R.id.eTxt_NM_query_input_main);
		eTxt_NM_query_input_main
				.setOnClickListener(eTxt_NM_query_input_mainClickListener);

		sumbtn = (Button) findViewById(R.id.sumbtn);
		// The extras come from requestParam, so the totals use whatever range the list last
		// requested.
		sumbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent();
				i.setClass(SyjfmxcxActivity.this, SyjfmxSumActivity.class);
				i.putExtra("startdate", requestParam.getStarttime());
				i.putExtra("enddate", requestParam.getEndtime());
				startActivity(i);
			}
		});

		sumLayout = (LinearLayout) findViewById(R.id.sumLayout);
		setHeadText("缴费明细");

		int refreshId = (int) (Math.random() * 100);
		refreshableView.setOnRefreshListener(
				new RefreshableView.PullToRefreshListener() {
					@Override
					public void onRefresh() {
						Message m = Message.obtain();
						m.what = 110;
						mHandler.sendMessage(m);
					}
				}, refreshId);
		action = 1;
		// 默认查询一年数据
		Calendar cd = Calendar.getInstance();
		// Calendar.getInstance() gives the current time, and setCondition moves it back one year
		// for the start month.
		setCondition(cd);

	}

	/**
	 * Both months are formatted as yyyyMM. For example, run in May 2024, it sets end 202405 and
	 * start 202305, asks for page 1 with 10 rows, and sends the query right away.
	 */
	private void setCondition(Calendar cd) {
		Calendar cal_2 = Calendar.getInstance();
		SimpleDateFormat sp = new SimpleDateFormat("yyyyMM");
		endDate = sp.format(cal_2.getTime());
		requestParam.setEndtime(endDate);
		// 一年前
		cd.add(Calendar.YEAR, -1);
		startDate = sp.format(cd.getTime());
		requestParam.setStarttime(startDate);

		requestParam.setPageno(pageno);
		requestParam.setPagesize(10);
		eTxt_NM_query_input_main.setText("最近一年情况");
		showResultView(requestParam);
	}

	/**
	 * Only replies for DATA_PICKER_START, which turnTo uses, are handled. A null data Intent (for
	 * example when the picker is left without a result) keeps the current list.
	 */
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {

		case DATA_PICKER_START:
			if (data != null) {
				startDate = data.getStringExtra("start");
				endDate = data.getStringExtra("end");
				// A new range restarts paging at page 1, and the returned "condition" text becomes
				// the label shown in the query field.
				pageno = 1;
				requestParam.setStarttime(startDate);
				requestParam.setEndtime(endDate);
				requestParam.setPageno(pageno);
				requestParam.setPagesize(10);
				String condition = data.getStringExtra("condition");
				eTxt_NM_query_input_main.setText(condition);
				// 说明是查询进来
				action = 2;
				showResultView(requestParam);
			}
			break;
		default:
			break;
		}
	}

	private View.OnClickListener eTxt_NM_query_input_mainClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			turnTo(SettingQueryConditionActivity.class);
		}
	};

	/**
	 * Unlike message 111, this path also resets the range to the stored start and end before
	 * asking for the next page.
	 */
	public void loadMore(View v) {
		loadMoreButton.setText(R.string.loading_string);
		requestParam.setPageno(pageno + 1);
		requestParam.setStarttime(startDate);
		requestParam.setEndtime(endDate);
		action = 3;
		showResultView(requestParam);
	}

	/**
	 * When fewer rows are loaded than the reported total, the button stays active. For example,
	 * with total 25, after two pages 20 < 25 keeps it clickable, and after the third page 25 rows
	 * turn it gray and unclickable.
	 */
	private void changeButtonStatus() {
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

	/**
	 * The result comes back in onActivityResult under DATA_PICKER_START.
	 */
	private void turnTo(Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		startActivityForResult(intent, DATA_PICKER_START);
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}

	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}

	/**
	 * This always goes to ListViewPageActivity with menutype 3, clearing activities above it if it
	 * is already in the task.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		intent.setClass(this, ListViewPageActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("menutype", 3);
		startActivity(intent);
		finish();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		return null;
	}

	// 返回显示视图
	public class QueryListAdapter extends DefaultListAdapter<J_JC02DTO> {

		public QueryListAdapter() {
		}

		/**
		 * Rows reuse convertView when the list supplies one. The inflater comes from the inherited
		 * inf field and is fetched on first use.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				if (inf == null)
					inf = getLayoutInflater();

				convertView = inf.inflate(R.layout.syjfmx_list_item, parent,
						false);
			}

			TextView txtFkny = (TextView) convertView
					.findViewById(R.id.pay_fkny);
			TextView txtJflx = (TextView) convertView
					.findViewById(R.id.pay_jflx);
			TextView txtJfjs = (TextView) convertView
					.findViewById(R.id.pay_jfjs);
			TextView txtGrjfje = (TextView) convertView
					.findViewById(R.id.pay_grjfje);
			TextView txtJfbz = (TextView) convertView
					.findViewById(R.id.pay_jfbz);
			TextView txtJfys = (TextView) convertView
					.findViewById(R.id.pay_jfys);

			// The payment type and the flag codes are turned into display text by
			// CodeList.getValue under the keys "AAA115" and "BAE152". Any exception while filling
			// a row is swallowed, and the row is still returned.
			try {
				J_JC02DTO entity = list.get(position);

				txtFkny.setText(entity.getAae003());
				txtJflx.setText(CodeList.getValue(SyjfmxcxActivity.this,
						"AAA115", entity.getAaa115()));
				txtJfjs.setText(entity.getAae180());
				txtGrjfje.setText(entity.getAae020());
				txtJfbz.setText(CodeList.getValue(SyjfmxcxActivity.this,
						"BAE152", entity.getBae152()));
				txtJfys.setText(entity.getAae202());
			} catch (Exception e) {
			}

			return convertView;
		}

	}

	/**
	 * listsize is refreshed from every reply, so the load-more button state follows the server's
	 * latest total.
	 */
	protected void buildResultListData(J_JC02DTOParam array) {

		if (sylist != null) {

			listsize = array.getTotal();
			List<J_JC02DTO> resultData = array.getData();
			// 首次加载或重新查询
			if (action == 2 || action == 1) {
				// removeAll on the list itself empties it, so a first load or requery shows only
				// the new rows.
				loadedData.removeAll(loadedData);
			} else if (action == 3) {
				// pageno is advanced only here, after a load-more reply arrives, so a request that
				// fails never skips a page.
				pageno += 1;
			}

			this.loadedData.addAll(resultData);

			adapter.setList(this.loadedData);

			// Appended pages only refresh the existing adapter. A first load or requery sets the
			// adapter again, which also covers the first time it is attached.
			if (adapter.getCount() != 0 && action != 2 && action != 1) {
				adapter.notifyDataSetChanged();
			} else {
				sylist.setAdapter(adapter);
			}

			changeButtonStatus();

		}
	}

	@Override
	public void doResponse(Object result) {
		if (result instanceof J_JC02DTOParam) {
			buildResultListData((J_JC02DTOParam) result);
		}
	}

	public void sendRequest(J_JC02DTOParam queryBean) {
		String uri = "/j/jfmx.do";

		sendJsonRequest(uri, queryBean, J_JC02DTOParam.class);
	}

	protected void showResultView(J_JC02DTOParam requestParam) {
		sendRequest(requestParam);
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
