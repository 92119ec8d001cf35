/*
 * Fetches treatment detail records for a range of months from the "/ig/dymx.do" endpoint and shows
 * them ten per page, with pull-to-refresh, a load-more footer and a screen for picking a new date
 * range. First load, refresh, a new range and load-more all fill the shared requestParam and call
 * showResultView, which sends the request. When a JgYalTreatmentResultBean comes back through
 * doResponse, buildResultListData reads the action field to decide whether to replace or append
 * the rows. The fields pageno, startDate, endDate, action, listsize and loadedData are shared by
 * these paths, so each request sets them before it is sent.
 */
package com.neusoft.simobile.ggfw.activities.shbx.jgyalbx;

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
import com.neusoft.simobile.ggfw.activities.shbx.yalbx.YalDymxActivity;
import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.data.shbx.jgyalbx.JgYalTreatmentDetailBean;
import com.neusoft.simobile.ggfw.data.shbx.jgyalbx.JgYalTreatmentResultBean;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

public class JgYalTreatmentDetailActivity extends NmFragmentActivity {

	/**
	 * Action codes read by buildResultListData: RESULTVIEW and TIMEVIEW replace the rows. The
	 * value 2 set by a refresh equals TIMEVIEW, so it replaces them too. The value 3 from loadMore
	 * appends them.
	 */
	public static final int RESULTVIEW = 0x01;
	public static final int TIMEVIEW = 0x02;
	/**
	 * Set just before each request and read when its answer arrives, so it always describes the
	 * most recent request sent.
	 */
	private int action;
	/**
	 * Total row count reported by the last response; load-more stays enabled while fewer rows than
	 * this are held.
	 */
	private int listsize = 0;
	/**
	 * One-based number of the last page shown; reset to 1 by a refresh or a new range.
	 */
	private int pageno = 1;
	/**
	 * Month bounds as yyyyMM strings, kept so that refresh and load-more reuse the current range.
	 */
	private String startDate;
	private String endDate;

	ProgressDialog progressBar;
	protected View resultView;

	View conditionbtn;
	View conditionbtnback;

	private RefreshableView refreshableView;
	private View loadMoreView;
	private Button loadMoreButton;

	private QueryListAdapter adapter;

	private TextView txtQueryInput;

	/**
	 * Reused request object for first load, refresh and load-more; page size stays 10 from
	 * setCondition.
	 */
	private JgYalTreatmentResultBean requestParam = new JgYalTreatmentResultBean();

	protected ListView listv;
	protected ListView resultList;
	private List<JgYalTreatmentDetailBean> loadedData;

	@Override
	public void startProgress() {
		// The dialog is built once and then shown again on later calls.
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
		buildChildView(R.layout.jgyaltreatment_list);
		refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
		loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
		loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
		resultList = (ListView) findViewById(R.id.list_yaltreatmentList);
		// The footer is added here, before any adapter is attached in buildResultListData; tapping
		// it is ignored by the item click handler.
		resultList.addFooterView(loadMoreView);
		adapter = new QueryListAdapter();
		loadedData = new ArrayList<JgYalTreatmentDetailBean>();

		txtQueryInput = (TextView) findViewById(R.id.query_input);
		txtQueryInput.setOnClickListener(eTxt_NM_query_input_mainClickListener);

		this.setHeadText("待遇明细");
		int code = (int) (Math.random() * 100);
		refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
			@Override
			public void onRefresh() {
				Message msg = Message.obtain();
				// The refresh itself is posted to mHandler as message 0x6e, which restarts the
				// query at page 1.
				msg.what = 0x6e;
				mHandler.sendMessage(msg);
			}
		}, code);

		// The first load uses RESULTVIEW so that its response replaces the empty list.
		action = RESULTVIEW;
		Calendar cd = Calendar.getInstance();
		// The passed Calendar is moved back one year for the start month, while the end month
		// comes from a fresh Calendar. So for current month M of year Y the range is M of Y-1 to M
		// of Y.
		setCondition(cd);
	}

	private void setCondition(Calendar cdS) {
		// 设置查询条件
		Calendar cd = Calendar.getInstance();
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMM");
		endDate = sDateFormat.format(cd.getTime());
		requestParam.setEndtime(endDate);

		// 设置开始时间
		cdS.add(Calendar.YEAR, (-1));// 设置起时间
		startDate = sDateFormat.format(cdS.getTime()); // 赋给全局变量
		requestParam.setStarttime(startDate);

		// 设置页数
		this.requestParam.setPageno(pageno);
		this.requestParam.setPagesize(10);
		this.txtQueryInput.setText("最近一年情况");
		showResultView(requestParam);

	}

	private View.OnClickListener eTxt_NM_query_input_mainClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Starts the condition screen with request code 100, which onActivityResult handles.
			turnTo(SettingQueryConditionActivity.class);
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 100:
			// With no result data, the current range and list stay as they are.
			if (data != null) {
				// A separate request object is sent here, but the startDate and endDate fields are
				// updated, so later refreshes and load-more calls use the new range.
				JgYalTreatmentResultBean requestParam = new JgYalTreatmentResultBean();
				startDate = data.getStringExtra("start");
				endDate = data.getStringExtra("end");
				pageno = 1;

				requestParam.setStarttime(startDate);
				requestParam.setEndtime(endDate);
				requestParam.setPageno(pageno);
				requestParam.setPagesize(10);

				String condition = data.getStringExtra("condition");
				txtQueryInput.setText(condition);
				// TIMEVIEW makes the answer replace the rows rather than append them.
				action = TIMEVIEW;
				showResultView(requestParam);

			}
			break;
		}
	}

	/*
	 * 底部更多加载
	 */
	public void loadMore(View view) {
		// The label is reset by changeButtonStatus once a response is handled.
		loadMoreButton.setText(R.string.loading_string);
		// The page number is raised only when the answer arrives, so a failed request is asked
		// for again on the next tap.
		requestParam.setPageno(pageno + 1);
		requestParam.setStarttime(startDate);
		requestParam.setEndtime(endDate);
		action = 3;
		/*
		 * 异步更新
		 */
		showResultView(requestParam);
	}

	private void changeButtonStatus() {
		// Example: listsize 23 with 20 rows loaded keeps the button active; after the third page
		// brings 23 rows it shows all loaded and stops taking taps.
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

	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0x6e:
				// A refresh keeps the current date range but restarts at page 1; action 2 matches
				// TIMEVIEW, so the rows are replaced.
				pageno = 1;
				requestParam.setPageno(pageno);
				requestParam.setStarttime(startDate);
				requestParam.setEndtime(endDate);
				action = 2;
				showResultView(requestParam);
				// The refresh indicator stops as soon as the request is sent; the list changes
				// later, when the response is handled.
				refreshableView.finishRefreshing();
				break;
			}
		}

	};

	private void turnTo(Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		// The same code 100 is matched in onActivityResult to pick up the chosen range.
		startActivityForResult(intent, 100);
		// 设置切换动画，从右边进入，左边退出
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}

	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}
	@Override
	public void onBackPressed() {
		// Back returns to ListViewPageActivity with CLEAR_TOP and menutype 12, and this screen
		// finishes instead of simply popping the stack.
		Intent i = new Intent();
		i.setClass(this, ListViewPageActivity.class);
		
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
		i.putExtra("menutype", 12);
		startActivity(i);
		this.finish();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// No dialogs are built through this callback.
		return null;
	}

	protected void buildResultListData(JgYalTreatmentResultBean result) {

		if (resultList == null) {
			return;
		}
		// Recorded on every response, so the load-more state follows the latest total from the
		// server.
		listsize = result.getTotal();

		List<JgYalTreatmentDetailBean> resultData = result.getData();

		if (action == TIMEVIEW || action == RESULTVIEW) {
			
			// Only a fresh query (first load, a refresh or a new date range) clears the
			// accumulated rows; load-more (action 3) appends to them and raises the page number.
			loadedData.removeAll(loadedData);
		} else if (action == 3) {
			pageno++;
		}

		loadedData.addAll(resultData);
		adapter.setList(loadedData);
		// setAdapter is used for fresh queries or an empty adapter. Otherwise notifyDataSetChanged
		// keeps the scroll position after appending a page.
		if (adapter.getCount() == 0 || action == TIMEVIEW || action == RESULTVIEW) {
			resultList.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}

		changeButtonStatus();

		// Each response sets this listener again, replacing the previous one.
		resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The load-more footer is also a list item, so taps on it are ignored here.
				if (view == loadMoreView) {
					return;
				}
				// The detail values are read back from the tapped row's text views as shown and
				// passed as string extras to YalDymxActivity. The dyje text is sent under the key
				// "zfhj".
				TextView txtGrbh = (TextView) view.findViewById(R.id.grbh);
				TextView txtJbylj = (TextView) view.findViewById(R.id.jbylj);
				TextView txtBfje = (TextView) view.findViewById(R.id.bfje);
				TextView txtTfje = (TextView) view.findViewById(R.id.tfje);
				TextView txtQnf = (TextView) view.findViewById(R.id.qnf);
				TextView txtYeybt = (TextView) view.findViewById(R.id.yeybt);
				TextView txtHlf = (TextView) view.findViewById(R.id.hlf);
				TextView txtJzgbbt = (TextView) view.findViewById(R.id.jzgbbt);
				TextView txtSzf = (TextView) view.findViewById(R.id.szf);
				TextView txtDyje = (TextView) view.findViewById(R.id.dyje);

				String grbh = (String) txtGrbh.getText();
				String jbylj = (String) txtJbylj.getText();
				String bfje = (String) txtBfje.getText();
				String tfje = (String) txtTfje.getText();
				String qnf = (String) txtQnf.getText();
				String yeybt = (String) txtYeybt.getText();
				String hlf = (String) txtHlf.getText();
				String jzgbbt = (String) txtJzgbbt.getText();
				String szf = (String) txtSzf.getText();
				String zfhj = (String) txtDyje.getText();

				Intent intent = new Intent();
				intent.setClass(JgYalTreatmentDetailActivity.this, YalDymxActivity.class);

				intent.putExtra("grbh", grbh);
				intent.putExtra("jbylj", jbylj);
				intent.putExtra("bfje", bfje);
				intent.putExtra("tfje", tfje);
				intent.putExtra("qnf", qnf);
				intent.putExtra("yeybt", yeybt);
				intent.putExtra("hlf", hlf);
				intent.putExtra("jzgbbt", jzgbbt);
				intent.putExtra("szf", szf);
				intent.putExtra("zfhj", zfhj);

				startActivity(intent);

			}
		});

	}

	@Override
	public void doResponse(Object response) {
		// Responses of any other type are ignored.
		if (response instanceof JgYalTreatmentResultBean) {
			JgYalTreatmentResultBean result = (JgYalTreatmentResultBean) response;
			buildResultListData(result);
		}
	}

	public void sendRequest(JgYalTreatmentResultBean requestPara) {

		// The request is handed to sendJsonRequest together with the result class
		// JgYalTreatmentResultBean, the type doResponse accepts.
		String uri = "/ig/dymx.do";
		sendJsonRequest(uri, requestPara, JgYalTreatmentResultBean.class);
	}

	protected void showResultView(JgYalTreatmentResultBean requestParam) {
		// Every query path goes through here, so a change of endpoint or parameters affects first
		// load, refresh, new range and load-more alike.
		sendRequest(requestParam);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Both analytics services are paired with the matching calls in onPause.
		MobclickAgent.onResume(this);
		StatService.onResume(this);
		
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		StatService.onPause(this);
	}

	public class QueryListAdapter extends DefaultListAdapter<JgYalTreatmentDetailBean> {
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Row views are reused when given; the inflater is fetched from the activity only when
			// first needed.
			if (convertView == null) {
				if (inf == null)
					inf = JgYalTreatmentDetailActivity.this.getLayoutInflater();
				convertView = inf.inflate(R.layout.jgyaltreatment_list_detail, parent, false);
			}

			TextView txtGrbh = (TextView) convertView.findViewById(R.id.grbh);
			TextView txtXzlx = (TextView) convertView.findViewById(R.id.xzlx);
			TextView txtJsq = (TextView) convertView.findViewById(R.id.jsq);
			TextView txtFfzt = (TextView) convertView.findViewById(R.id.ffzt);
			TextView txtDyje = (TextView) convertView.findViewById(R.id.dyje);
			TextView txtFfjg = (TextView) convertView.findViewById(R.id.ffjg);
			TextView txtJbylj = (TextView) convertView.findViewById(R.id.jbylj);
			TextView txtBfje = (TextView) convertView.findViewById(R.id.bfje);
			TextView txtTfje = (TextView) convertView.findViewById(R.id.tfje);
			TextView txtQnf = (TextView) convertView.findViewById(R.id.qnf);
			TextView txtYeybt = (TextView) convertView.findViewById(R.id.yeybt);
			TextView txtHlf = (TextView) convertView.findViewById(R.id.hlf);
			TextView txtJzgbbt = (TextView) convertView.findViewById(R.id.jzgbbt);
			TextView txtSzf = (TextView) convertView.findViewById(R.id.szf);

			try {
				JgYalTreatmentDetailBean entity = list.get(position);
				txtGrbh.setText(entity.getAac001());
				// Insurance type, payout state and the paying body are shown through CodeList
				// lookups under the lists AAE140, AAE117 and BAE419. All other fields are shown as
				// received.
				txtXzlx.setText(CodeList.getValue(JgYalTreatmentDetailActivity.this, "AAE140", entity.getAae140()));
				txtJsq.setText(entity.getAae002());
				txtFfzt.setText(CodeList.getValue(JgYalTreatmentDetailActivity.this, "AAE117", entity.getAae117()));
				txtDyje.setText(entity.getAic142());
				txtFfjg.setText(CodeList.getValue(JgYalTreatmentDetailActivity.this, "BAE419",
						entity.getBae419()));
				txtJbylj.setText(entity.getBac417());
				txtBfje.setText(entity.getBac456());
				txtTfje.setText(entity.getBac457());
				txtQnf.setText(entity.getBac431());
				txtYeybt.setText(entity.getBac432());
				txtHlf.setText(entity.getBac442());
				txtJzgbbt.setText(entity.getBac439());
				txtSzf.setText(entity.getBac434());
			} catch (Exception e) {
			}

			return convertView;
		}
	}

}
