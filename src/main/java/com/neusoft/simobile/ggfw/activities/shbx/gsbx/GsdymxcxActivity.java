/*
 * Shows a paged list of records fetched from "/le/dymx.do" for a month range, with a
 * pull-to-refresh header and a load-more footer, and opens a detail screen when a row is tapped.
 * onCreate wires the views and calls setCondition, which fills the shared requestParam with the
 * last year and sends the first request. Every request goes through showResultView and sendRequest
 * to sendJsonRequest, and each reply comes back through doResponse into buildResultListData. The
 * action field records which trigger started the pending request, and the reply handler uses it to
 * choose between replacing the list and appending a page. pageno moves forward only when a
 * load-more reply arrives.
 */
package com.neusoft.simobile.ggfw.activities.shbx.gsbx;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.SettingQueryConditionActivity;
import com.neusoft.simobile.ggfw.activities.ListViewPageActivity;
import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.data.shbx.gsbx.Gs_dymx;
import com.neusoft.simobile.ggfw.data.shbx.gsbx.Gs_dymxDetailParam;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

public class GsdymxcxActivity extends NmFragmentActivity {
	/**
	 * Values for action; load-more uses the bare value 3, which has no constant.
	 */
	public static final int RESULTVIEW = 1;
	public static final int TIMEVIEW = 2;
	View conditionbtn;
	View conditionbtnback;
	protected ListView gsdylist;
	protected ListView listv;
	protected View resultView;
	private List<Gs_dymx> loadedData;
	/**
	 * Total record count reported by the server; changeButtonStatus compares it with the number of
	 * loaded rows.
	 */
	private int listsize = 0;
	private Button loadMoreButton;
	private View loadMoreView;
	private RefreshableView refreshableView;
	/**
	 * Number of the last page merged into loadedData; loadMore asks for pageno + 1 and leaves this
	 * unchanged until the reply arrives.
	 */
	private int pageno = 1;
	private String startDate;
	private String endDate;
	private QueryListAdapter adapter;
	/**
	 * A single request object that every trigger (first load, refresh, new range, load more)
	 * changes and sends again.
	 */
	private Gs_dymxDetailParam requestParam = new Gs_dymxDetailParam();
	ProgressDialog progressBar;
	private static final int DATA_PICKER_END = 200;
	private static final int DATA_PICKER_START = 100;
	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the activity, so
	 * message 110 from the refresh listener runs the reload on that thread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 110:
				// A refresh keeps the current range, restarts at page 1 and uses TIMEVIEW, so the
				// reply replaces the list. finishRefreshing runs as soon as the request is sent,
				// without waiting for the reply.
				pageno = 1;
				requestParam.setPageno(pageno);
				requestParam.setStarttime(startDate);
				requestParam.setEndtime(endDate);
				action = TIMEVIEW;
				showResultView(requestParam);
				refreshableView.finishRefreshing();
				break;
			}
		}
	};
	private TextView eTxt_NM_query_input_main;
	private int action;

	@Override
	public void startProgress() {
		// The dialog is built on first use and reused for later requests.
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
		if (progressBar != null) {
			progressBar.dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.gsdymx_list);// 加载客户自定义布局文件
		fetchChildView(R.id.layout_NM_QUERY_page);
		this.refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
		this.loadMoreView = getLayoutInflater().inflate(R.layout.load_more,
				null);
		this.loadMoreButton = (Button) loadMoreView
				.findViewById(R.id.loadMoreButton);
		this.gsdylist = (ListView) findViewById(R.id.gsdylist);
		// The footer is added here, before any adapter is set on the list in buildResultListData.
		this.gsdylist.addFooterView(this.loadMoreView);
		this.adapter = new QueryListAdapter();
		this.loadedData = new ArrayList<Gs_dymx>();
		this.eTxt_NM_query_input_main = (TextView) findViewById(R.id.eTxt_NM_query_input_main);
		this.eTxt_NM_query_input_main.setOnClickListener(eTxt_NM_query_input_mainClickListener);
		this.setHeadText("工伤待遇明细查询");
		// A random value from 0 to 99 is passed to the refresh view along with the listener.
		final int code = (int) (Math.random() * 100);
		refreshableView
				.setOnRefreshListener(
						new RefreshableView.PullToRefreshListener() {
							@Override
							public void onRefresh() {
								Message msg = Message.obtain();
								msg.what = 110;
								mHandler.sendMessage(msg);
							}
						}, code);
		// RESULTVIEW makes the first reply replace the (still empty) list.
		action = RESULTVIEW;
		Calendar cd=Calendar.getInstance(); //得到当前日期
		setCondition(cd);
	}
	/**
	 * The end month comes from a fresh Calendar, and the start month is the passed Calendar moved
	 * back one year. The caller's Calendar is changed. Both are formatted as yyyyMM, so the range
	 * runs from the same month a year ago to the current month. Page size is fixed at 10.
	 */
	private void setCondition(Calendar cdS){
		Calendar cd = Calendar.getInstance();
		
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMM");
		endDate = sDateFormat.format(cd.getTime());
		requestParam.setEndtime(endDate);
		cdS.add(cdS.YEAR,-1);
		startDate = sDateFormat.format(cdS.getTime());
		requestParam.setStarttime(startDate);
		requestParam.setPageno(pageno);
		requestParam.setPagesize(10);
		this.eTxt_NM_query_input_main.setText("最近一年情况");
		showResultView(requestParam);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 100 is the request code that turnTo uses. A null data Intent, for example when the
		// condition screen is left without a result, leaves the query unchanged.
		if (100 == requestCode) {
			if (data != null) {
				startDate = data.getStringExtra("start");
				endDate = data.getStringExtra("end");
				// A new range starts again at page 1 with TIMEVIEW, so the reply replaces the rows
				// already shown.
				pageno = 1;
				requestParam.setStarttime(startDate);
				requestParam.setEndtime(endDate);
				requestParam.setPageno(pageno);
				requestParam.setPagesize(10);
				String condition = data.getStringExtra("condition");
				this.eTxt_NM_query_input_main.setText(condition);
				action = TIMEVIEW;
				showResultView(requestParam);
			}
		}
	}

	private View.OnClickListener eTxt_NM_query_input_mainClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			turnTo(SettingQueryConditionActivity.class);
		}
	};

	/**
	 * Asks for the next page without advancing pageno. Action 3 makes buildResultListData append
	 * the reply and increment pageno then.
	 */
	public void loadMore(View view) {
		loadMoreButton.setText(R.string.loading_string);
		requestParam.setPageno(pageno + 1);
		requestParam.setStarttime(startDate);
		requestParam.setEndtime(endDate);
		action = 3;
		showResultView(requestParam);

	}

	/**
	 * The footer stays active while fewer rows are loaded than the server total. For example, with
	 * a total of 23, two pages of 10 give 20 < 23, so it stays enabled; after the third page 23 is
	 * not below 23, so it greys out and stops taking clicks.
	 */
	private void changeButtonStatus() {
		if (loadedData.size() < listsize) {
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
	 * Request code 100 routes the result back to onActivityResult.
	 */
	private void turnTo(Class cs) {
		Intent intent = new Intent();
		intent.setClass(this, cs);
		startActivityForResult(intent, 100);
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}

	public void onBackBtnClick() {
		this.onBackPressed();
	}

	/**
	 * Back does not pop to the previous screen. It starts ListViewPageActivity with CLEAR_TOP and
	 * menutype 4, then finishes this activity.
	 */
	@Override
	public void onBackPressed() {
		Intent i = new Intent();
		i.setClass(this, ListViewPageActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("menutype", 4);
		startActivity(i);
		GsdymxcxActivity.this.finish();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		return null;
	}

	/**
	 * Replies for the first load, a refresh or a new range replace loadedData. Load-more replies
	 * are appended and advance pageno. Setting the adapter again after a replace redraws the list
	 * from the top. An append only calls notifyDataSetChanged, so the scroll position is kept. The
	 * row click listener is set again on every reply.
	 */
	protected void buildResultListData(Gs_dymxDetailParam p) {
		if (gsdylist != null) {
			listsize = p.getTotal();
			List<Gs_dymx> resultData = p.getData();
			if (action == TIMEVIEW || action == RESULTVIEW) {
				// Removing the list from itself empties it.
				loadedData.removeAll(loadedData);
			} else if (action == 3) {
				pageno++;
			}
			loadedData.addAll(resultData);
			adapter.setList(loadedData);
			if (adapter.getCount() == 0 || action == TIMEVIEW || action == RESULTVIEW) {
				gsdylist.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
			changeButtonStatus();
			
			gsdylist.setOnItemClickListener(new AdapterView.OnItemClickListener(){

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// The load-more footer is also a list position, so a tap on it must not open
					// the detail screen.
					if (view == loadMoreView) {
						return;
					}
					// The detail values are read back from the tapped row's TextViews, so the
					// detail screen receives the same text that getView put there.
					TextView tvGsylf=(TextView)view.findViewById(R.id.gsylf); 
					TextView tvYcxscbz=(TextView)view.findViewById(R.id.ycxscbz); 
					TextView tvYcxylbz=(TextView)view.findViewById(R.id.ycxylbz); 
					TextView tvSzf=(TextView)view.findViewById(R.id.szf); 
					TextView tvYcxgwbz=(TextView)view.findViewById(R.id.ycxgwbz); 
					TextView tvJdf=(TextView)view.findViewById(R.id.jdf); 
					TextView tvFzqjf=(TextView)view.findViewById(R.id.fzqjf); 
					TextView tvHsbz=(TextView)view.findViewById(R.id.hsbz); 
					TextView tvJtbz=(TextView)view.findViewById(R.id.jtbz); 
					TextView tvSsbz=(TextView)view.findViewById(R.id.ssbz); 
					TextView tvScjt=(TextView)view.findViewById(R.id.scjt);
					TextView tvHlf=(TextView)view.findViewById(R.id.hlf); 
					TextView tvDqfxj=(TextView)view.findViewById(R.id.dqfxj);
					TextView tvGsfssj=(TextView)view.findViewById(R.id.gsfssj); 
					TextView tvZfhj=(TextView)view.findViewById(R.id.zfhj);
					String gsylf=(String) tvGsylf.getText();
					String  ycxscbz=(String) tvYcxscbz.getText();
					String ycxylbz =(String) tvYcxylbz.getText();
					String szf=(String) tvSzf.getText();
					String ycxgwbz =(String) tvYcxgwbz.getText();
					String jdf=(String) tvJdf.getText();
					String fzqjf  =(String) tvFzqjf.getText();
					String hsbz=(String) tvHsbz.getText();
					String jtbz  =(String) tvJtbz.getText();
					String ssbz =(String) tvSsbz.getText();
					String scjt  =(String) tvScjt.getText();
					String hlf =(String) tvHlf.getText();
					String dqfxj =  (String)tvDqfxj .getText();
					String gsfssj=  (String)tvGsfssj.getText();
					String zfhj  =(String) tvZfhj.getText();
					Intent intent = new Intent();
					intent.setClass(GsdymxcxActivity.this, GsDymxActivity.class);
					intent.putExtra("gsylf", gsylf);
					intent.putExtra("ycxscbz", ycxscbz);
					intent.putExtra("ycxylbz", ycxylbz);
					intent.putExtra("szf", szf);
					intent.putExtra("ycxgwbz", ycxgwbz);
					intent.putExtra("jdf", jdf);
					intent.putExtra("fzqjf", fzqjf);
					intent.putExtra("hsbz", hsbz);
					intent.putExtra("jtbz", jtbz);
					intent.putExtra("ssbz", ssbz);
					intent.putExtra("scjt", scjt);
					intent.putExtra("hlf", hlf);
					intent.putExtra("dqfxj", dqfxj);
					intent.putExtra("gsfssj", gsfssj);
					intent.putExtra("zfhj", zfhj);
					startActivity(intent);
					
					
				}});
			
			
			
		}
	}

	@Override
	public void doResponse(Object r) {
		if (r instanceof Gs_dymxDetailParam) {
			buildResultListData((Gs_dymxDetailParam) r);
		}
	}

	/**
	 * The reply is parsed as Gs_dymxDetailParam and delivered to doResponse.
	 */
	public void sendRequest(Gs_dymxDetailParam p) {
		String uri = "/le/dymx.do";
		sendJsonRequest(uri, p, Gs_dymxDetailParam.class);

	}

	protected void showResultView(Gs_dymxDetailParam requestParam) {
		sendRequest(requestParam);

	}

	/**
	 * Fills each row from the adapter's list. Coded fields are turned into display text through
	 * CodeList.getValue, using the code-set key passed with each value. Other fields are shown as
	 * they are.
	 */
	public class QueryListAdapter extends DefaultListAdapter<Gs_dymx> {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// inf belongs to DefaultListAdapter and is filled here on first use.
				if (inf == null)
					inf = GsdymxcxActivity.this.getLayoutInflater();
				convertView = inf.inflate(R.layout.gsdymx_list_item, parent,
						false);
			}
			TextView tvXzlx = (TextView) convertView.findViewById(R.id.xzlx);
			TextView tvJsq = (TextView) convertView.findViewById(R.id.jsq);
			TextView tvFfzt = (TextView) convertView.findViewById(R.id.ffzt);
			TextView tvZfhj = (TextView) convertView.findViewById(R.id.zfhj);
			TextView tvGsdj = (TextView) convertView.findViewById(R.id.gsdj);
			TextView tvFffs = (TextView) convertView.findViewById(R.id.fffs);
			TextView tvFfjg = (TextView) convertView.findViewById(R.id.ffjg);
			TextView tvGsylf = (TextView) convertView.findViewById(R.id.gsylf);
			TextView tvYcxscbz = (TextView) convertView.findViewById(R.id.ycxscbz);
			TextView tvYcxylbz = (TextView) convertView.findViewById(R.id.ycxylbz);
			TextView tvSzf = (TextView) convertView.findViewById(R.id.szf);
			TextView tvYcxgwbz = (TextView) convertView.findViewById(R.id.ycxgwbz);
			TextView tvJdf = (TextView) convertView.findViewById(R.id.jdf);
			TextView tvFzqjf = (TextView) convertView.findViewById(R.id.fzqjf);
			TextView tvHsbz = (TextView) convertView.findViewById(R.id.hsbz);
			TextView tvJtbz = (TextView) convertView.findViewById(R.id.jtbz);
			TextView tvSsbz = (TextView) convertView.findViewById(R.id.ssbz);
			TextView tvScjt = (TextView) convertView.findViewById(R.id.scjt);
			TextView tvHlf = (TextView) convertView.findViewById(R.id.hlf);
			TextView tvDqfxj = (TextView) convertView.findViewById(R.id.dqfxj);
			TextView tvGsfssj = (TextView) convertView.findViewById(R.id.gsfssj);

			// Any exception while filling a row is caught and ignored. Fields after the failing
			// one keep whatever text the view already had, which on a recycled view is the text of
			// an earlier row.
			try {
				Gs_dymx entity = list.get(position);
				
				tvXzlx.setText(CodeList.getValue(GsdymxcxActivity.this,"AAE140",entity.getAae140()));
				tvJsq.setText(entity.getAae002());
				tvFfzt.setText(CodeList.getValue(GsdymxcxActivity.this,"AAE117",entity.getAae117()));			
				tvZfhj.setText(entity.getAic142());
				tvGsdj.setText(CodeList.getValue(GsdymxcxActivity.this,"ALA040",entity.getAla040()));
				tvFffs.setText(CodeList.getValue(GsdymxcxActivity.this,"AAE145",entity.getAae145()));
				tvFfjg.setText(CodeList.getValue(GsdymxcxActivity.this,"BAE419",entity.getBae419()));
				tvGsylf.setText(entity.getAlc111());
				tvYcxscbz.setText(entity.getCic433());
				tvYcxylbz.setText(entity.getCic497());
				tvSzf.setText(entity.getAlc116());
				tvYcxgwbz.setText(entity.getCic443());
				tvJdf.setText(entity.getCic499());
				tvFzqjf.setText(entity.getAlb123());
				tvHsbz.setText(entity.getAlc122());
				tvJtbz.setText(entity.getAlc128());
				tvSsbz.setText(entity.getAlc129());
				tvScjt.setText(entity.getAlb118());
				tvHlf.setText(entity.getAic321());
				tvDqfxj.setText(entity.getAib019());
				tvGsfssj.setText(entity.getAlc020());

			} catch (Exception e) {
			}

			return convertView;
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		// Analytics sessions for both libraries start here and are closed in onPause.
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
