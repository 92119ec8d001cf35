/*
 * Shows a paged list of work-injury payment records for a month range and lets the user change the
 * range, pull to refresh, load further pages or open a totals screen. Every query goes through
 * showResultView and sendRequest to "/le/jfmx.do" using the one shared requestParam. The answer
 * arrives in doResponse and then buildResultListData. The action field is set just before each
 * request, and buildResultListData reads it to decide whether the rows replace the list or are
 * appended to it. pageno, listsize and loadedData together track paging and drive the load-more
 * button.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.SettingQueryConditionActivity;
import com.neusoft.simobile.ggfw.activities.ListViewPageActivity;
import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.data.shbx.gsbx.Gs_jfmx;
import com.neusoft.simobile.ggfw.data.shbx.gsbx.Gs_jfmxDetailParam;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

/**
 * 工伤缴费明细查询
 */
public class GsjfmxcxActivity extends NmFragmentActivity {
	/**
	 * Shown only while loadedData holds at least one row, and hidden otherwise.
	 */
	private LinearLayout sumLayout;  //合计信息
	// 刷新处理
	private RefreshableView refreshableView;
	// 加载更多按钮
	private Button loadMoreButton;
	// 加载更多视图
	private View loadMoreView;
	protected ListView gslist; // 查询结果列表ListView
	private QueryListAdapter adapter;
	/**
	 * Rows from every page loaded so far. A fresh query empties it first, while a load-more
	 * appends to it.
	 */
	private List<Gs_jfmx> loadedData;
	/**
	 * The total record count reported by the last response. Comparing it with loadedData.size()
	 * decides whether more pages remain.
	 */
	private int listsize=0;
	//当前页
	private int pageno = 1;
	/**
	 * One request object is changed in place and sent again for every query. Its page size is set
	 * to 10 in setCondition and onActivityResult.
	 */
	private Gs_jfmxDetailParam requestParam = new Gs_jfmxDetailParam();
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				// 110 is the message code that the pull-to-refresh listener posts in onCreate.
				case 110:
					// 发起请求刷新数据
					// 重置查询条件
					pageno = 1;
					requestParam.setPageno(pageno);
					requestParam.setStarttime(startDate);
					requestParam.setEndtime(endDate);
					// TIMEVIEW makes the coming response replace the rows instead of appending.
					action=TIMEVIEW;
					showResultView(requestParam);
					// Refresh ends as soon as the request is sent, not when its response comes
					// back.
					refreshableView.finishRefreshing();
					break;
				default:
					break;
			}
		}
	};
	private TextView eTxt_NM_query_input_main;
	//选择日期属性
	private static final int DATA_PICKER_START = 100;
	private static final int DATA_PICKER_END = 200;
	private String startDate;
	private String endDate;
	/**
	 * Holds RESULTVIEW (first query), TIMEVIEW (re-query) or 3 (load more). It is set before each
	 * request and read when the response arrives.
	 */
	private int action; //动作
	/**
	 * 查询区域(顶部横滚条)点击事件处理(跳转至时间选择)
	 */
	private View.OnClickListener eTxt_NM_query_input_mainClickListener = new View
			.OnClickListener() {
		public void onClick(View arg0) {
			turnTo(SettingQueryConditionActivity.class);
		}
	};
	public static final int TIMEVIEW = 2;
	public static final int RESULTVIEW = 1;
	protected View resultView;
	View conditionbtn;
	View conditionbtnback;
	private Button sumbtn;
	ProgressDialog progressBar;
	@Override
	public void startProgress() {
		// The dialog is built on first use and reused on later calls.
		if (progressBar == null) {
			progressBar = new ProgressDialog(this);
			// 请稍等片刻。。。
			progressBar.setTitle("请稍等片刻。。。");
			// 正在获取数据。。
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
		buildChildView(R.layout.gsjfmx_list);
		fetchChildView(R.id.layout_NM_QUERY_page);
		refreshableView=(RefreshableView)findViewById(R.id.refreshable_view);
		// 加载更多按钮处理 start
		loadMoreView = this.getLayoutInflater().inflate(R.layout.load_more, null);
		loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
		// 加载更多按钮处理 end
		//取得查询结果列表
		gslist = (ListView)findViewById(R.id.gslist);
		//设置更多按钮加载的范围
		gslist.addFooterView(loadMoreView);
		adapter = new QueryListAdapter();
		loadedData = new ArrayList<Gs_jfmx>();
		eTxt_NM_query_input_main = (TextView) findViewById(R.id.eTxt_NM_query_input_main);
		eTxt_NM_query_input_main.setOnClickListener(eTxt_NM_query_input_mainClickListener);
		sumbtn=(Button)findViewById(R.id.sumbtn);
		sumbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent();
				intent.setClass(GsjfmxcxActivity.this,GsjfmxSumActivity.class);
				// Passes the yyyyMM range of the last request, so the totals cover the same span
				// as the list.
				intent.putExtra("startdate",requestParam.getStarttime());
				intent.putExtra("enddate",requestParam.getEndtime());
				startActivity(intent);
			}
		});
		sumLayout=(LinearLayout)findViewById(R.id.sumLayout);
		// 设置标题
		setHeadText("工伤缴费明细查询");
		// (int)(Math.random()*100) yields a value from 0 to 99, which is handed to the refresh
		// view along with the listener.
		int code= (int)(Math.random()*100);
		refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {

			@Override
			public void onRefresh() {
				Message msg=Message.obtain();
				msg.what=110;
				mHandler.sendMessage(msg);
			}
		},code);
		// Set before setCondition sends the first query, so its response replaces the empty list.
		action = RESULTVIEW;
		Calendar cd = Calendar.getInstance();
		//设置查询条件
		setCondition(cd);
	}
	/**
	 * 设置查询条件
	 * @param cdS
	 */
	private void setCondition(Calendar cdS) {
		// The end month comes from a new Calendar, and the start is the passed Calendar moved back
		// one year. Both are formatted as yyyyMM, so the start is the same month one year earlier.
		Calendar cd = Calendar.getInstance();
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMM");
		//结束日期
		endDate = sDateFormat.format(cd.getTime());
		requestParam.setEndtime(endDate);
		//起始日期
		cdS.add(Calendar.YEAR,-1);
		startDate = sDateFormat.format(cdS.getTime());
		requestParam.setStarttime(startDate);
		requestParam.setPageno(pageno);
		requestParam.setPagesize(10);
		eTxt_NM_query_input_main.setText("最近一年情况");
		// 发送查询请求
		showResultView(requestParam);
	}
	/**
	 * 日期选择后处理
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results from the picker with data are handled. If the picker returns no Intent, the
		// current range and list stay as they are, and resultCode is not checked.
		if (DATA_PICKER_START == requestCode && null != data) {
			// 存取当前选择的起始日期
			startDate = data.getStringExtra("start");
			endDate = data.getStringExtra("end");
			//从第一页开始
			pageno = 1;
			requestParam.setStarttime(startDate);
			requestParam.setEndtime(endDate);
			requestParam.setPageno(pageno);
			requestParam.setPagesize(10);
			String condition = data.getStringExtra("condition");
			//顯示查詢條件
			eTxt_NM_query_input_main.setText(condition);
			action = TIMEVIEW;
			//刷新一览，发送请求
			showResultView(requestParam);
		}
	}
	/**
	 * 加载更多处理
	 */
	public void loadMore(View view) {
		// 加载更多中修改按钮文字
		loadMoreButton.setText(R.string.loading_string);
		// The page number is raised only when the response arrives, so a failed request is asked
		// for again on the next tap.
		requestParam.setPageno(pageno+1);
		requestParam.setStarttime(startDate);
		requestParam.setEndtime(endDate);
		// 3 marks a load-more. It tells buildResultListData to advance pageno and append rows.
		action = 3;
		showResultView(requestParam);
	}
	/**
	 * 改变加载更多按钮状态
	 */
	private void changeButtonStatus() {
		// 还有未加载的数据时启用按钮，全部加载后修改按钮文字颜色并禁用之
		if ( loadedData.size() < listsize) {
			// More rows remain, so the button is enabled with blue text.
			loadMoreButton.setText(R.string.loadMore_string);
			loadMoreButton.setTextColor(getResources().getColor(R.color.bluetextcolor));
			// 可用按钮
			loadMoreButton.setClickable(true);
		} else {
			// Also reached when the total is 0 or a page came back short. The button is greyed out
			// and made unclickable.
			loadMoreButton.setText(R.string.allHasBeLoaded_string);
			loadMoreButton.setTextColor(getResources().getColor(R.color.graytextcolor));
			// 禁用按钮
			loadMoreButton.setClickable(false);
		}
	}
	/**
	 * 链接画面跳转
	 */
	private void turnTo(Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		// Uses DATA_PICKER_START, the request code that onActivityResult checks for the picker's
		// answer.
		startActivityForResult(intent, DATA_PICKER_START);
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}
	/****
	 * 返回键监听
	 */
	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}
	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		// With FLAG_ACTIVITY_CLEAR_TOP, activities above an existing ListViewPageActivity are
		// removed. It receives menutype 4, and this screen then finishes.
		intent.setClass(this, ListViewPageActivity.class);
		// 清除其上的Activity
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("menutype", 4);
		startActivity(intent);
		finish();
	}
	@Override
	protected Dialog onCreateDialog(int id) {
		// Returning null means this activity creates no managed dialogs.
		return null;
	}
	/**
	 * 构造输出列表数据
	 */
	protected void buildResultListData(Gs_jfmxDetailParam param) {
		// 显示查询结果画面
		if (null != gslist) {
			// Read first, so that changeButtonStatus compares against the newest total.
			listsize=param.getTotal();
			List<Gs_jfmx> resultData = param.getData();
			// 清空已经加载的数据,并加入当前页的数据
			// 如果是查询条件发送请求，更新数据
			if ( action == TIMEVIEW || action==RESULTVIEW) {
				// A fresh query drops all earlier rows before adding page 1.
				loadedData.removeAll(loadedData);
			} else if (action == 3) {
				// pageno moves forward only here, in step with the pageno+1 that loadMore sent.
				pageno = pageno + 1;
			}
			loadedData.addAll(resultData);
			adapter.setList(loadedData);
			// 重新查询时重设适配器，加载更多时刷新数据表
			if (adapter.getCount() == 0 || action == TIMEVIEW || action == RESULTVIEW) {
				gslist.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
			// 改变加载更多按钮状态
			changeButtonStatus();
		}
		// Runs even when gslist is null, so the totals bar follows whatever loadedData holds.
		if(loadedData.size()>0){
			sumLayout.setVisibility(View.VISIBLE);
		}else{
			sumLayout.setVisibility(View.GONE);
		}
	}
	@Override
	public void doResponse(Object response) {
		// Responses of any other type are ignored.
		if (response instanceof Gs_jfmxDetailParam) {
			buildResultListData((Gs_jfmxDetailParam) response);
		}
	}
	public void sendRequest(Gs_jfmxDetailParam param) {
		String uri = "/le/jfmx.do";
		// Passes Gs_jfmxDetailParam.class as the expected response type, the only type that
		// doResponse accepts.
		sendJsonRequest(uri, param,Gs_jfmxDetailParam.class);
	}
	protected void showResultView(Gs_jfmxDetailParam requestParam) {
		//显示查询结果页面进行数据发送
		sendRequest(requestParam);
	}
	/***
	 * listview适配器，加载数据和加载界面用的
	 */
	public class QueryListAdapter extends DefaultListAdapter<Gs_jfmx> {
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows are reused. The inflater kept in the base adapter's inf field is set
			// on first use.
			if (convertView == null) {
				if (null == inf) {
					inf = GsjfmxcxActivity.this.getLayoutInflater();
				}
				convertView = inf.inflate(R.layout.gsjfmx_list_item, parent, false);
			}
			TextView txtFkny=(TextView)convertView.findViewById(R.id.pay_fkny);
			TextView txtJflx=(TextView)convertView.findViewById(R.id.pay_jflx);
			TextView txtJfjs=(TextView)convertView.findViewById(R.id.pay_jfjs);
			TextView txtYjje=(TextView)convertView.findViewById(R.id.pay_yjje);
			TextView txtDwjfje=(TextView)convertView.findViewById(R.id.pay_dwjfje);
			TextView txtGrjfje=(TextView)convertView.findViewById(R.id.pay_grjfje);
			TextView txtJfbz=(TextView)convertView.findViewById(R.id.pay_jfbz);
			TextView txtJfys=(TextView)convertView.findViewById(R.id.pay_jfys);
			try {
				Gs_jfmx entity = list.get(position);
				txtFkny.setText(entity.getAae003());
				// The type and flag columns go through CodeList with the code tables "AAA115" and
				// "BAE152", which turn stored codes into display text.
				txtJflx.setText(CodeList.getValue(GsjfmxcxActivity.this,"AAA115",entity.getAaa115()));
				txtJfjs.setText(entity.getAae180());
				txtYjje.setText(entity.getAae020());
				txtDwjfje.setText(entity.getAae080());
				txtGrjfje.setText(entity.getAae082());
				txtJfbz.setText(CodeList.getValue(GsjfmxcxActivity.this,"BAE152",entity.getBae152()));
				txtJfys.setText(entity.getAae202());
			} catch (Exception e) {
			}
			return convertView;
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		// Lifecycle events are forwarded to both statistics libraries, matching the onPause calls
		// below.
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
