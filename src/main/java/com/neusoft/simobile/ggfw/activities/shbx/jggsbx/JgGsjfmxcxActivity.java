/*
 * Shows a paged list of contribution records requested through sendJsonRequest from "/lg/jfxx.do",
 * with a footer button for more pages and a button that opens a totals screen. One shared
 * requestParam holds the range in yyyyMM form, the page number and a page size of 10. onCreate
 * sets the range to the last year, and the condition screen (request code 100) or a
 * pull-to-refresh resets it to page 1. Each reply reaches buildResultListData through doResponse,
 * and the action field decides whether the reply replaces or extends loadedData. The sum button
 * passes the current range to JgGsjfmxSumActivity.
 */
package com.neusoft.simobile.ggfw.activities.shbx.jggsbx;

import android.annotation.SuppressLint;
import android.app.Dialog;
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

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.SettingQueryConditionActivity;
import com.neusoft.simobile.ggfw.activities.ListViewPageActivity;
import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.data.shbx.jggsbx.JgGs_jfmx;
import com.neusoft.simobile.ggfw.data.shbx.jggsbx.JgGs_jfmxDetailParam;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

public class JgGsjfmxcxActivity extends NmFragmentActivity {
	/**
	 * Values of action that make the next reply replace the list; the value 3, set by loadMore,
	 * makes it append instead.
	 */
	public final static int RESULTVIEW = 1;
	public final static int TIMEVIEW = 2;
	private static final int DATA_PICKER_START = 100;
    private static final int DATA_PICKER_END = 200;
    /**
     * Total record count reported by the last reply, compared with loadedData.size() to decide
     * whether more pages remain.
     */
    private int listsize = 0;
    /**
     * Last page merged into the list; requests for the next page use pageno + 1.
     */
    private int pageno = 1;
    private int action;
    private int year_start;
    private int month_start;
    private int day_start;
    private int year_end;
    private int month_end;
    private int day_end;
    private JgGsQueryListAdapter adapter;
    private Button loadMoreButton;
    private View loadMoreView;
    private List<JgGs_jfmx> loadedData;
    private RefreshableView refreshableView;
    private TextView eTxt_NM_query_input_main;
    private Button sumbtn;
    private LinearLayout sumLayout;
    /**
     * A single request object is reused and changed in place by every query path, so its range and
     * page always reflect the latest request.
     */
    JgGs_jfmxDetailParam requestParam = new JgGs_jfmxDetailParam();
    /**
     * Message 110 comes from the pull-to-refresh listener; it repeats the current range from page
     * 1 and marks the reply as a replacement.
     */
    private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 110:
				pageno = 1;
				requestParam.setPageno(pageno);
				requestParam.setStarttime(startDate);
				requestParam.setEndtime(endDate);
				action = TIMEVIEW;
				showResultView(requestParam);
				refreshableView.finishRefreshing();
				break;
			default:
				break;
			}
		}
	};
    View conditionbtn;
	View conditionbtnback;
	ProgressDialog progressBar;
	protected ListView gslist;
	protected ListView listv;
	private String startDate;
	private String endDate;
	
	@Override
	public void startProgress() {
		// The dialog is built on first use and then reused for every request.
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
	public void doResponse(Object r) {
		// Replies of any other type are ignored.
		if(r instanceof JgGs_jfmxDetailParam ){
			buildResultListData((JgGs_jfmxDetailParam)r);
		}
	}
	
	protected ListView resultList;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.buildChildView(R.layout.jggsjfmx_list);
		refreshableView = (RefreshableView)findViewById(R.id.refreshable_view);
		loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
		loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
		resultList = (ListView) findViewById(R.id.gslist);
		// The footer is added before setAdapter is first called in buildResultListData, which
		// older ListView versions require.
		resultList.addFooterView(loadMoreView);
		adapter = new JgGsQueryListAdapter();
		loadedData = new ArrayList<JgGs_jfmx>();
		eTxt_NM_query_input_main = (TextView) findViewById(R.id.eTxt_NM_query_input_main);
		eTxt_NM_query_input_main
				.setOnClickListener(eTxt_NM_query_input_mainClickListener);
		sumbtn = (Button)findViewById(R.id.sumbtn);
		sumbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(JgGsjfmxcxActivity.this, JgGsjfmxSumActivity.class);
				intent.putExtra("startdate", requestParam.getStarttime());
				intent.putExtra("enddate", requestParam.getEndtime());
				startActivity(intent);
			}
		});
		sumLayout = (LinearLayout)findViewById(R.id.sumLayout);
		setHeadText("缴费明细");
		int SERIAL = (int)(Math.random()*100);
		refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
			@Override
			public void onRefresh() {
				Message msg = Message.obtain();
				msg.what = 110;
				mHandler.sendMessage(msg);
			}
		}, SERIAL);
		// Marks the first reply, from the initial one-year query, as a replacement of the empty
		// list.
		action = RESULTVIEW;
		Calendar cd = Calendar.getInstance();
		setCondition(cd);
	}
	/**
	 * 将当前系统时间定为查询的结束时间，往前一年为起始时间
	 * @param cdS
	 */
	@SuppressLint("SimpleDateFormat")
	private void setCondition(Calendar cdS) {
		// The end month is taken from a fresh Calendar, while the caller's Calendar is moved back
		// one year. The range therefore runs from the same month a year earlier to the current
		// month.
		Calendar cd = Calendar.getInstance();
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMM");
		endDate = sDateFormat.format(cd.getTime());
		requestParam.setEndtime(endDate);
		cdS.add(Calendar.YEAR, -1);
		startDate = sDateFormat.format(cdS.getTime());
		requestParam.setStarttime(startDate);
		requestParam.setPageno(pageno);
		requestParam.setPagesize(10);
		eTxt_NM_query_input_main.setText("最近一年情况");
		showResultView(requestParam);
	}
    private View.OnClickListener eTxt_NM_query_input_mainClickListener =new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			turnTo(SettingQueryConditionActivity.class);
		}
	};
	@Override
	protected void onActivityResult(int arg0, int arg1, Intent arg2) {
		super.onActivityResult(arg0, arg1, arg2);
		// A cancelled condition screen returns no Intent, so the previous range and list are kept.
		if(100==arg0&&arg2!=null){
			// The chosen range is kept for later refreshes, load-more and the sum screen; paging
			// starts again at page 1 and the reply replaces the list.
			startDate=arg2.getStringExtra("start");
			endDate=arg2.getStringExtra("end");
			pageno = 1;
			requestParam.setPageno(pageno);
			requestParam.setPagesize(10);
			requestParam.setStarttime(startDate);
			requestParam.setEndtime(endDate);
			
			String condition = arg2.getStringExtra("condition");
			eTxt_NM_query_input_main.setText(condition);
			action = TIMEVIEW;
			showResultView(requestParam);
		}
	}
	public void loadMore(View view) {
		loadMoreButton.setText(R.string.loading_string);
		// pageno is increased only when the response arrives, so a failed request is asked for
		// again on the next tap.
		requestParam.setPageno(pageno + 1);
		requestParam.setStarttime(startDate);
		requestParam.setEndtime(endDate);
		// Marks the reply as a further page to be appended.
		action = 3;
		showResultView(requestParam);
	}

	private void changeButtonStatus() {
		// With a total of 25, the button stays active after one or two pages (10 or 20 rows) and
		// becomes grey and unclickable once all 25 are loaded.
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
	private void turnTo(Class<?> cls){
		Intent intent =new Intent();
		intent.setClass(this, cls);
		// Request code 100 is the one onActivityResult checks before reading the chosen range.
		startActivityForResult(intent, 100);
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}
	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		Intent i = new Intent();
		i.setClass(this, ListViewPageActivity.class);
		// Returns to the list page with menu type 13, clearing activities stacked above it, and
		// then closes this screen.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("menutype", 13);
		startActivity(i);
		finish();
	}
	@Override
	protected Dialog onCreateDialog(int DATE_DIALOG_ID) {
	        // No dialogs are created by id here.
	        return null;
	}
	
	protected void buildResultListData(JgGs_jfmxDetailParam p) {
		if (resultList != null) {
			listsize = p.getTotal();
			List<JgGs_jfmx> resultData = p.getData();
			if (action == TIMEVIEW||action == RESULTVIEW) {
				// A replacement clears the rows already shown before adding the new page; an
				// append only advances pageno, and only now that the page has arrived.
				loadedData.removeAll(loadedData);
			} else if (action == 3) {
				pageno++;
			}
			loadedData.addAll(resultData);
			adapter.setList(loadedData);
			// Appends only refresh the adapter, which keeps the scroll position. Replacements, or
			// an append that leaves the list empty, reattach the adapter so the list is rebuilt
			// from the top.
			if(adapter.getCount() != 0 && action != TIMEVIEW &&action != RESULTVIEW)
			{
				adapter.notifyDataSetChanged();
			}else{
				resultList.setAdapter(adapter);
			}
			changeButtonStatus();
		}
		// The sum area is shown only when at least one record is listed, so the totals screen is
		// not reachable for an empty result.
		if (loadedData.size() > 0) {
			sumLayout.setVisibility(View.VISIBLE);
		} else {
			sumLayout.setVisibility(View.GONE);
		}
	}
	public void sendRequest(JgGs_jfmxDetailParam p) {
		String uri = "/lg/jfxx.do" ;
		sendJsonRequest(uri, p, JgGs_jfmxDetailParam.class);
	}

	protected void showResultView(JgGs_jfmxDetailParam requestParam) {
		sendRequest(requestParam);
	}
	
	public class JgGsQueryListAdapter extends DefaultListAdapter<JgGs_jfmx> {
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows are reused, and only new rows are inflated.
			if (convertView == null) {
				if (inf == null) {
					inf = getLayoutInflater();
				}
				convertView = inf.inflate(R.layout.jggsjfmx_list_item, parent,
						false);
			}
			TextView txtFkny = (TextView)convertView.findViewById(R.id.pay_fkny);
			TextView txtJflx = (TextView)convertView.findViewById(R.id.pay_jflx);
			TextView txtJfjs = (TextView)convertView.findViewById(R.id.pay_jfjs);
			TextView txtYjje = (TextView)convertView.findViewById(R.id.pay_yjje);
			TextView txtDwjfje = (TextView)convertView.findViewById(R.id.pay_dwjfje);
			TextView txtGrjfje = (TextView)convertView.findViewById(R.id.pay_grjfje);
			TextView txtJfbz = (TextView)convertView.findViewById(R.id.pay_jfbz);
			TextView txtJfys = (TextView)convertView.findViewById(R.id.pay_jfys);
			try{
				JgGs_jfmx entity = list.get(position);
				txtFkny.setText(entity.getAae003());
				// Payment type and flag are stored as codes and turned into display text by
				// looking up the AAA115 and BAE152 code lists.
				txtJflx.setText(CodeList.getValue(JgGsjfmxcxActivity.this,"AAA115",entity.getAaa115()));
				txtJfjs.setText(entity.getAae180());
				txtYjje.setText(entity.getAae020());
				txtDwjfje.setText(entity.getAae080());
				txtGrjfje.setText(entity.getAae082());
				txtJfbz.setText(CodeList.getValue(JgGsjfmxcxActivity.this,"BAE152",entity.getBae152()));
				txtJfys.setText(entity.getAae202());
			}catch(Exception e){
				
			}
			return convertView;
		}
	}
	@Override
    public void onResume() {
    	super.onResume();
		// Both analytics SDKs need matching resume and pause calls for each screen visit.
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
