/*
 * Lists pension payment details page by page for a period of months given as yyyyMM. On create it
 * adds a load-more footer and a pull-to-refresh listener, then asks "/ie/dymx.do" for the last
 * year up to the current month, page 1, ten rows a page. Replies of type YalTreatmentResultBean go
 * to buildResultListData, which reads action to decide whether to replace the list or append to
 * it. A new query comes from pull-to-refresh, from loadMore, or from SettingQueryConditionActivity
 * through request code 100. startDate, endDate, pageno, action, loadedData and listsize are shared
 * across these paths and must stay in step with the request that is in flight.
 */
package com.neusoft.simobile.ggfw.activities.shbx.yalbx;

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
import com.neusoft.simobile.ggfw.data.shbx.yalbx.YalTreatmentDetailBean;
import com.neusoft.simobile.ggfw.data.shbx.yalbx.YalTreatmentResultBean;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

public class YalTreatmentDetailActivity extends NmFragmentActivity {
	public static final int RESULTVIEW = 1;
	public static final int TIMEVIEW = 2;
	private int action; // 1: new,2:others condition,3:CONDITION nextPage
	private QueryListAdapter adapter;
	View conditionbtn;
	View conditionbtnback;
	/**
	 * Total row count the server reports; it is compared with the loaded rows to decide if more
	 * pages exist.
	 */
	private int listsize = 0;
	/**
	 * The last page that has been received; it is raised only in buildResultListData for next-page
	 * replies.
	 */
	private int pageno = 1;
	private String startDate ;
	private String endDate;
	protected ListView listv;
	private Button loadMoreButton;
	private View loadMoreView;
	private RefreshableView refreshableView;
	protected ListView resultList;
	protected View resultView;
	private TextView txtQueryInput;
	/**
	 * All rows loaded so far for the current query; the adapter is given this same list.
	 */
	private List<YalTreatmentDetailBean> loadedData;

	
	ProgressDialog progressBar;
	
	@Override
	public void startProgress() {
		// One dialog is created on first use and then reused. It cannot be dismissed by a touch
		// outside it.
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
	
	
	/**
	 * Created while the activity is built, so refresh work posted here runs on the thread that
	 * built the activity.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 110:
				// A refresh starts again at page 1 with the current period and marks the reply to
				// replace the list. finishRefreshing is called right after sending, without
				// waiting for the reply.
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.yaltreatment_list);
		refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
		// The footer is inflated without a parent and is attached to the list as a footer.
		loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
		loadMoreButton = (Button) loadMoreView
				.findViewById(R.id.loadMoreButton);

		// 根据Id在布局文件中获取ListView对象
		resultList = (ListView) findViewById(R.id.list_yaltreatmentList);
		resultList.addFooterView(loadMoreView);
		adapter = new QueryListAdapter();
		loadedData = new ArrayList<YalTreatmentDetailBean>();
		txtQueryInput =  (TextView) findViewById(R.id.query_input);
		txtQueryInput.setOnClickListener(eTxt_NM_query_input_mainClickListener);
		setHeadText("待遇明细");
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
		action = RESULTVIEW;
		Calendar cd = Calendar.getInstance();
		setCondition(cd);
	}
	
	/**
	 * Moves the given calendar back one year to get the start. For example, if the current month
	 * is M of year Y, the query covers month M of Y-1 through month M of Y. The argument itself is
	 * changed.
	 */
	private void setCondition(Calendar cdS){
		Calendar cd = Calendar.getInstance();
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMM");
		endDate = sDateFormat.format(cd.getTime());
		requestParam.setEndtime(endDate);
		cdS.add(Calendar.YEAR, -1);
		startDate	=	sDateFormat.format(cdS.getTime());
		requestParam.setStarttime(startDate);
		
		requestParam.setPageno(pageno);
		// Each page holds ten rows; every request here uses this size.
		requestParam.setPagesize(10);
		txtQueryInput.setText("最近一年情况");
		showResultView(requestParam);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (100 == requestCode) {
			if (null == data) {
				return;
			}
			
			// This local object hides the field of the same name, so the field keeps its previous
			// values. loadMore later copies startDate and endDate into the field, so the next
			// pages still use the newly chosen period.
			YalTreatmentResultBean requestParam = new YalTreatmentResultBean();
			startDate = data.getStringExtra("start");
			endDate = data.getStringExtra("end");
			pageno = 1;
			requestParam.setStarttime(startDate);
			requestParam.setEndtime(endDate);
			requestParam.setPageno(pageno);
			requestParam.setPagesize(10);
			String condition = data.getStringExtra("condition");
			txtQueryInput.setText(condition);
			action = TIMEVIEW;
			showResultView(requestParam);
		}

	}
	

	public void loadMore(View view) {
		loadMoreButton.setText(R.string.loading_string);
		// The page number is raised only when the reply arrives. If the request fails, the next
		// tap asks for the same page again.
		requestParam.setPageno(pageno + 1);
		requestParam.setStarttime(startDate);
		requestParam.setEndtime(endDate);
		// 3 marks a next-page request, so the reply is appended and pageno is raised.
		action = 3;
		showResultView(requestParam);
	}

	private void changeButtonStatus() {

		// For example, with 25 rows in total and 20 loaded, the button stays active; once 25 are
		// loaded it shows "all loaded" in grey and ignores taps.
		if (loadedData.size() < listsize) {
			loadMoreButton.setText(R.string.loadMore_string);
			loadMoreButton.setTextColor(getResources().getColor(
					R.color.bluetextcolor));
			loadMoreButton.setClickable(true);
		}
		else {
			loadMoreButton.setText(R.string.allHasBeLoaded_string);
			loadMoreButton.setTextColor(getResources().getColor(
					R.color.graytextcolor));	
			loadMoreButton.setClickable(false);
		}
	}

	private View.OnClickListener eTxt_NM_query_input_mainClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// The chosen period returns through onActivityResult with request code 100.
			turnTo(SettingQueryConditionActivity.class);
			
		}
	};
	
	private void turnTo(Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		startActivityForResult(intent, 100);
	    overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}

	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}
	@Override
	public void onBackPressed(){
		Intent i = new Intent();
		i.setClass(this, ListViewPageActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("menutype", 1);
		startActivity(i);
		finish();
	}

	@Override
	protected Dialog onCreateDialog(int id) {

		// No dialogs are created by id for this screen.
		return null;
	}

	protected void buildResultListData(YalTreatmentResultBean result) {
		if (resultList != null) {
			listsize = result.getTotal();
			List<YalTreatmentDetailBean> resultData = result.getData();
			// A new query or refresh (TIMEVIEW or RESULTVIEW) clears the rows first. A next-page
			// reply (3) keeps them and raises pageno, so ten rows and then one more page give
			// twenty.
			if (action == TIMEVIEW  ||action == RESULTVIEW) {
				loadedData.removeAll(loadedData);
			} else if (action == 3) {
				pageno += 1;
			}
			loadedData.addAll(resultData);
			adapter.setList(loadedData);
			// A fresh or empty list gets the adapter set again so it starts from the top; appended
			// rows only trigger a change notification.
			if (adapter.getCount() == 0 || action == TIMEVIEW || action == RESULTVIEW) {
				resultList.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
			changeButtonStatus();
		}
	}

	@Override
	public void doResponse(Object response) {
		// Only replies of this type are handled, and the parent's doResponse is not called here.
		if (response instanceof YalTreatmentResultBean) {
			buildResultListData((YalTreatmentResultBean) response);
		}
	}

	public void sendRequest(YalTreatmentResultBean param) {
		String uri = "/ie/dymx.do";
		sendJsonRequest(uri, param, YalTreatmentResultBean.class);
	}

	/**
	 * Shared request for the first load, refreshes and next pages; its page size stays as set in
	 * setCondition.
	 */
	private YalTreatmentResultBean requestParam = new YalTreatmentResultBean();

	protected void showResultView(YalTreatmentResultBean requestParam) {
			sendRequest(requestParam);
		
	}

	public class QueryListAdapter extends DefaultListAdapter<YalTreatmentDetailBean> {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are reused when the list offers one. The inflater is fetched once and kept in
			// the adapter's inf.
			if (convertView == null) {
				if (inf == null){
					inf = YalTreatmentDetailActivity.this.getLayoutInflater();
				}
				convertView =  inf.inflate(R.layout.yaltreatment_list_detail, parent, false);
			}
			TextView txtGrbh = (TextView) convertView
					.findViewById(R.id.grbh);
			TextView txtJsq = (TextView) convertView
					.findViewById(R.id.jsq);
			TextView txtDyje = (TextView) convertView
					.findViewById(R.id.dyje);
			TextView txtFfjg = (TextView) convertView
					.findViewById(R.id.ffjg);
			TextView txtYhzh = (TextView) convertView
					.findViewById(R.id.yhzh);
			TextView txtJbylj = (TextView) convertView
					.findViewById(R.id.jbylj);
			TextView txtBfje = (TextView) convertView
					.findViewById(R.id.bfje);
			TextView txtTfje = (TextView) convertView
					.findViewById(R.id.tfje);
			TextView txtQnf = (TextView) convertView
					.findViewById(R.id.qnf);
			TextView txtYeybt = (TextView) convertView
					.findViewById(R.id.yeybt);
			TextView txtHlf = (TextView) convertView
					.findViewById(R.id.hlf);
			TextView txtJzgbbt = (TextView) convertView
					.findViewById(R.id.jzgbbt);
			TextView txtSzf = (TextView) convertView
					.findViewById(R.id.szf);
			try {
				YalTreatmentDetailBean entity = list.get(position);
				txtGrbh.setText(entity.getAac001());
				txtJsq.setText(entity.getAae002());
				txtDyje.setText(entity.getAic142());
				// The payment agency is stored as a code and is shown as its text from code list
				// BAE419.
				txtFfjg.setText(CodeList.getValue(YalTreatmentDetailActivity.this, "BAE419", entity.getBae419()));
				txtYhzh.setText(entity.getAae010());
				txtJbylj.setText(entity.getBac417());
				txtBfje.setText(entity.getBac456());
				txtTfje.setText(entity.getBac457());
				txtQnf.setText(entity.getBac431());
				txtYeybt.setText(entity.getBac432());
				txtHlf.setText(entity.getBac442());
				txtJzgbbt.setText(entity.getBac439());
				txtSzf.setText(entity.getBac434());

			} catch (Exception e) {
				// If reading the row fails, the row is returned with only the fields set so far
				// filled in.
				return convertView;
			}
			return convertView;
		}
	}
	    public void onResume() {
		    super.onResume();
		    // Both analytics services are told when the screen becomes visible, and the matching
		    // pause calls are made in onPause.
		    MobclickAgent.onResume(this);
		    StatService.onResume(this);
		}

		
		public void onPause() {
		    super.onPause();
		    MobclickAgent.onPause(this);
		    StatService.onPause(this);
		}
}
