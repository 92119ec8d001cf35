/*
 * Shows a paged list of benefit payment records for a date range, fetched from /lg/dyxx.do, and
 * opens a detail screen for a tapped row. Each query path sets requestParam and then calls
 * showResultView, which calls sendRequest. The reply reaches doResponse and then
 * buildResultListData. There the shared action field decides whether the reply replaces the list
 * (first load, pull-to-refresh, new range) or is appended (load more), so each path must set
 * action before it sends. startDate, endDate and pageno carry the current query between calls, and
 * the range starts as the last year.
 */
package com.neusoft.simobile.ggfw.activities.shbx.jggsbx;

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
import com.neusoft.simobile.ggfw.activities.shbx.gsbx.GsDymxActivity;
import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.data.shbx.jggsbx.JgGs_dymx;
import com.neusoft.simobile.ggfw.data.shbx.jggsbx.JgGs_dymxDetailParam;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

public class JgGsdymxcxActivity extends NmFragmentActivity {

	/**
	 * Total record count from the latest reply; compared with the number of loaded rows to decide
	 * whether more pages remain.
	 */
	private int listsize = 0;
	/**
	 * Last page whose reply has been handled; load more asks for pageno + 1 and this only advances
	 * when that reply arrives.
	 */
	private int pageno = 1;

	private RefreshableView refreshableView;
	protected ListView resultList;

	private Button loadMoreButton;
	private View loadMoreView;
	private GsdyQueryListAdapter adapter;
	/**
	 * Rows gathered across pages; emptied on a replacing reply and handed to the adapter after
	 * every reply.
	 */
	private List<JgGs_dymx> loadedData;

	/**
	 * Kind of request in flight: RESULTVIEW for the first load, TIMEVIEW for refresh or a new
	 * range, 3 for load more; read when the reply is handled.
	 */
	private int action;
	public static final int RESULTVIEW = 1;
	public static final int TIMEVIEW = 2;
	View conditionbtn;
	View conditionbtnback;
	protected ListView listv;
	ProgressDialog progressBar;
	protected View resultView;
	private String startDate;
	private String endDate;
	private TextView eTxt_NM_query_input_main;// 条件用

	private int year_start;
	private int month_start;
	private int day_start;

	private int year_end;
	private int month_end;
	private int day_end;

	/**
	 * Used as the request code for the condition screen and as a showDialog id; onActivityResult
	 * reacts only to this code.
	 */
	private static final int DATA_PICKER_START = 100;
	private static final int DATA_PICKER_END = 200;

	protected ListView gsdylist;
	/**
	 * One request object that every query path changes and resends; pagesize 10 is set in
	 * setCondition and onActivityResult.
	 */
	JgGs_dymxDetailParam requestParam = new JgGs_dymxDetailParam();
	// 下拉刷新更新数据使用
	private Handler mHandler = new Handler() {
		// Message 110 comes from the pull-to-refresh listener, so the reload runs on the thread
		// that built this Handler. It restarts at page 1 with the stored range, and
		// finishRefreshing is called as soon as the request is sent, before its reply is handled.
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

	@Override
	public void startProgress() {
		// The dialog is built once and reused on later calls; touches outside it do not close it.
		if (progressBar == null) {
			progressBar = new ProgressDialog(this); // 在页面上显示圈圈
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
		// Replies of any other type are ignored; only the detail-list reply changes the screen.
		if (r instanceof JgGs_dymxDetailParam)
			this.buildResultListData((JgGs_dymxDetailParam) r);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.buildChildView(R.layout.jggsdymx_list);

		refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
		loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
		loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);

		resultList = (ListView) findViewById(R.id.gsdylist);
		resultList.addFooterView(loadMoreView);

		adapter = new GsdyQueryListAdapter();
		loadedData = new ArrayList<JgGs_dymx>();

		eTxt_NM_query_input_main = (TextView) this.findViewById(R.id.eTxt_NM_query_input_main);
		eTxt_NM_query_input_main.setOnClickListener(eTxt_NM_query_input_mainClickListener);
		this.setHeadText("待遇明细");
		// A random number from 0 to 99 is passed as the second argument of setOnRefreshListener.
		int code = (int) (Math.random() * 100);
		refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {

			@Override
			public void onRefresh() {
				Message msg = Message.obtain();
				msg.what = 110;
				mHandler.sendMessage(msg);

			}
		}, code);

		// Marks the first reply as replacing the still-empty list; setCondition then sends the
		// default one-year query.
		action = RESULTVIEW;
		Calendar cd = Calendar.getInstance();
		setCondition(cd);

	}

	/**
	 * The end is the current month and the start is cdS moved back one year, both as six-digit
	 * yyyyMM strings; cdS itself is changed by the add call.
	 */
	private void setCondition(Calendar cdS) {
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

	/**
	 * Opens the condition screen; its answer comes back through onActivityResult under
	 * DATA_PICKER_START.
	 */
	private View.OnClickListener eTxt_NM_query_input_mainClickListener = new View.OnClickListener() {

		public void onClick(View v) {
			turnTo(SettingQueryConditionActivity.class);

		}
	};

	View.OnClickListener query_OnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The parts are joined without zero padding, so month 5 and day 7 add "57", not
			// "0507".
			requestParam.setStarttime(String.valueOf(year_start) + String.valueOf(month_start)
					+ String.valueOf(day_start));
			requestParam.setEndtime(String.valueOf(year_end) + String.valueOf(month_end)
					+ String.valueOf(day_end));

			showResultView(requestParam);

		}
	};
	View.OnClickListener start_onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			showDialog(DATA_PICKER_START);

		}
	};
	View.OnClickListener end_onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			showDialog(DATA_PICKER_END);

		}
	};

	@Override
	protected void onActivityResult(int arg0, int arg1, Intent arg2) {
		super.onActivityResult(arg0, arg1, arg2);
		// Only this request code with returned data is handled; the result code is not checked.
		if (DATA_PICKER_START == arg0 && arg2 != null) {
			startDate = arg2.getStringExtra("start");
			endDate = arg2.getStringExtra("end");
			// The chosen range is kept for a later refresh or load more; paging starts again at
			// page 1 and the reply replaces the list.
			pageno = 1;
			requestParam.setStarttime(startDate);
			requestParam.setEndtime(endDate);
			requestParam.setPageno(pageno);
			requestParam.setPagesize(10);
			// The condition screen's own wording of the choice becomes the condition text.
			String condition = arg2.getStringExtra("condition");
			eTxt_NM_query_input_main.setText(condition);
			action = TIMEVIEW;
			showResultView(requestParam);

		}
	}

	/**
	 * pageno is not advanced here, so two taps before a reply both ask for the same page. Example:
	 * with page 2 shown this asks for page 3, and buildResultListData moves pageno to 3 when the
	 * reply comes.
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
	 * More pages remain while fewer rows are loaded than the reported total: with a total of 25,
	 * 20 loaded keeps the button active and 25 disables it; an empty reply with total 0 also
	 * disables it.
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

	private void turnTo(Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		// The request code is always DATA_PICKER_START, the only code onActivityResult handles.
		startActivityForResult(intent, DATA_PICKER_START);

	}

	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}

	/**
	 * Back always returns to ListViewPageActivity with menutype 13, clearing activities above it,
	 * and closes this screen.
	 */
	@Override
	public void onBackPressed() {
		Intent i = new Intent();
		i.setClass(this, ListViewPageActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("menutype", 13);
		startActivity(i);
		finish();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Returns null for every id, so no dialog is built for DATA_PICKER_START or
		// DATA_PICKER_END.
		return null;
	}

	protected void buildResultListData(JgGs_dymxDetailParam p) {
		if (resultList != null) {

			// listsize takes the reply's total on every reply, load more included.
			listsize = p.getTotal();
			List<JgGs_dymx> resultData = p.getData();
			if ((action == TIMEVIEW) || (action == RESULTVIEW)) {
				// removeAll with the list itself as argument empties it.
				loadedData.removeAll(loadedData);
			} else if (action == 3) {
				pageno++;
			}
			// The reply's rows are appended; a null data list would make addAll throw
			// NullPointerException.
			loadedData.addAll(resultData);
			adapter.setList(loadedData);
			// 首次加载或下拉刷新时重新设置adapter，加载更多时只通知数据变化
			if (adapter.getCount() == 0 || (action == TIMEVIEW) || (action == RESULTVIEW))
				resultList.setAdapter(adapter);
			else
				adapter.notifyDataSetChanged();
			changeButtonStatus();
			// The listener is set again on each reply. It reads the texts the tapped row already
			// shows, not the entity, so the detail screen gets exactly what getView displayed.
			resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// The load-more footer is also a list item, so taps on it do nothing here.
					if (view == loadMoreView) {
						return;
					}
					TextView tv_Gsylf = (TextView) view.findViewById(R.id.gsylf);

					TextView tv_cic433 = (TextView) view.findViewById(R.id.ycxscbz);
					TextView tv_cic497 = (TextView) view.findViewById(R.id.ycxylbz);

					TextView tv_szf = (TextView) view.findViewById(R.id.szf);
					TextView tv_cic443 = (TextView) view.findViewById(R.id.ycxgwbz);
					TextView tv_jdf = (TextView) view.findViewById(R.id.jdf);
					TextView tv_fzqjf = (TextView) view.findViewById(R.id.fzqjf);

					TextView tv_hsbz = (TextView) view.findViewById(R.id.hsbz);
					TextView tv_jtbz = (TextView) view.findViewById(R.id.jtbz);
					TextView tv_ssbz = (TextView) view.findViewById(R.id.ssbz);
					TextView tv_scjt = (TextView) view.findViewById(R.id.scjt);
					TextView tv_hlf = (TextView) view.findViewById(R.id.hlf);
					TextView tv_dqfxj = (TextView) view.findViewById(R.id.dqfxj);
					TextView tv_gsfssj = (TextView) view.findViewById(R.id.gsfssj);
					TextView tv_zfhj = (TextView) view.findViewById(R.id.zfhj);

					String GsylfText = (String) tv_Gsylf.getText();

					String cic433Text = (String) tv_cic433.getText();
					String cic497Text = (String) tv_cic497.getText();

					String szfText = (String) tv_szf.getText();
					String cic443Text = (String) tv_cic443.getText();
					String jdfText = (String) tv_jdf.getText();
					String fzqjfText = (String) tv_fzqjf.getText();

					String hsbzText = (String) tv_hsbz.getText();
					String jtbzText = (String) tv_jtbz.getText();
					String ssbzText = (String) tv_ssbz.getText();
					String scjtText = (String) tv_scjt.getText();
					String hlfText = (String) tv_hlf.getText();
					String dqfxjText = (String) tv_dqfxj.getText();
					String gsfssjText = (String) tv_gsfssj.getText();
					String zfhjText = (String) tv_zfhj.getText();

					Intent intent = new Intent();
					intent.setClass(JgGsdymxcxActivity.this, GsDymxActivity.class);

					// Extra keys match the view ids; for example, the gsylf view holds getAlc111
					// as set in getView.
					intent.putExtra("gsylf", GsylfText);

					intent.putExtra("ycxscbz", cic433Text);
					intent.putExtra("ycxylbz", cic497Text);

					intent.putExtra("szf", szfText);
					intent.putExtra("ycxgwbz", cic443Text);
					intent.putExtra("jdf", jdfText);
					intent.putExtra("fzqjf", fzqjfText);

					intent.putExtra("hsbz", hsbzText);
					intent.putExtra("jtbz", jtbzText);
					intent.putExtra("ssbz", ssbzText);
					intent.putExtra("scjt", scjtText);
					intent.putExtra("hlf", hlfText);
					intent.putExtra("dqfxj", dqfxjText);
					intent.putExtra("gsfssj", gsfssjText);
					intent.putExtra("zfhj", zfhjText);

					JgGsdymxcxActivity.this.startActivity(intent);

				}
			});

		}
	}

	public void sendRequest(JgGs_dymxDetailParam p) {
		String uri = "/lg/dyxx.do";
		this.sendJsonRequest(uri, p, JgGs_dymxDetailParam.class);
	}

	protected void showResultView(JgGs_dymxDetailParam requestParam) {

		sendRequest(requestParam);

	}

	/**
	 * Fills each row from list at its position, turning coded fields into text through
	 * CodeList.getValue with a category key and setting other fields as they are. Recycled views
	 * are reused, and the inflater is fetched from the activity the first time it is needed.
	 */
	public class GsdyQueryListAdapter extends DefaultListAdapter<JgGs_dymx> {
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				if (inf == null) {
					inf = JgGsdymxcxActivity.this.getLayoutInflater();
				}
				convertView = inf.inflate(R.layout.gsdymx_list_item, parent, false);
			}
			TextView tv_Aae140 = (TextView) convertView.findViewById(R.id.xzlx);// 险种类型
			TextView tv_Aae002 = (TextView) convertView.findViewById(R.id.jsq);// 结算期
			TextView tv_Aae117 = (TextView) convertView.findViewById(R.id.ffzt);// 发放状态
			TextView tv_Gsylf = (TextView) convertView.findViewById(R.id.zfhj);// 支付合计

			TextView tv_Ala040 = (TextView) convertView.findViewById(R.id.gsdj);// 工伤等级
			TextView tv_Aae145 = (TextView) convertView.findViewById(R.id.fffs);// 发放方式
			TextView tv_Bae419 = (TextView) convertView.findViewById(R.id.ffjg);// 发放机构

			TextView tv_cae131 = (TextView) convertView.findViewById(R.id.gsylf);
			TextView tv_cic141 = (TextView) convertView.findViewById(R.id.ycxscbz);
			TextView tv_cic142 = (TextView) convertView.findViewById(R.id.ycxylbz);
			TextView tv_cic143 = (TextView) convertView.findViewById(R.id.szf);
			TextView tv_cic144 = (TextView) convertView.findViewById(R.id.ycxgwbz);
			TextView tv_cic145 = (TextView) convertView.findViewById(R.id.jdf);
			TextView tv_cic146 = (TextView) convertView.findViewById(R.id.fzqjf);
			TextView tv_cic147 = (TextView) convertView.findViewById(R.id.hsbz);
			TextView tv_cic148 = (TextView) convertView.findViewById(R.id.jtbz);

			TextView tv_cic149 = (TextView) convertView.findViewById(R.id.ssbz);
			TextView tv_cic150 = (TextView) convertView.findViewById(R.id.scjt);
			TextView tv_cic151 = (TextView) convertView.findViewById(R.id.hlf);
			TextView tv_cic152 = (TextView) convertView.findViewById(R.id.dqfxj);
			TextView tv_cic154 = (TextView) convertView.findViewById(R.id.gsfssj);

			JgGs_dymx entity = null;
			// Any exception leaves the row partly filled, and a recycled view then keeps text from
			// the row it showed before.
			try {
				entity = list.get(position);
				tv_Aae140.setText(CodeList.getValue(JgGsdymxcxActivity.this, "AAE140", entity.getAae140()));// 险种类型
				tv_Aae002.setText(entity.getAae002());// 结算期
				tv_Aae117.setText(CodeList.getValue(JgGsdymxcxActivity.this, "AAE117", entity.getAae117()));// 发放状态
				tv_Gsylf.setText(entity.getAic142());// 支付合计

				tv_Ala040.setText(CodeList.getValue(JgGsdymxcxActivity.this, "ALA040", entity.getAla040()));// 工伤等级
				tv_Aae145.setText(CodeList.getValue(JgGsdymxcxActivity.this, "AAE145", entity.getAae145()));// 发放方式
				tv_Bae419.setText(CodeList.getValue(JgGsdymxcxActivity.this, "BAE419", entity.getBae419()));// 发放机构

				tv_cae131.setText(entity.getAlc111());
				tv_cic141.setText(entity.getCic433());
				tv_cic142.setText(entity.getCic497());
				tv_cic143.setText(entity.getAlc116());
				tv_cic144.setText(entity.getCic443());
				tv_cic145.setText(entity.getCic499());
				tv_cic146.setText(entity.getAlb123());
				tv_cic147.setText(entity.getAlc122());
				tv_cic148.setText(entity.getAlc128());
				tv_cic149.setText(entity.getAlc129());
				tv_cic150.setText(entity.getAlb118());
				tv_cic151.setText(entity.getAic321());
				tv_cic152.setText(entity.getAib019());
				tv_cic154.setText(entity.getAlc020());
			} catch (Exception ex) {
			}

			return convertView;
		}
	}

	/**
	 * Reports page resume to both analytics agents; onPause reports the matching pause.
	 */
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
