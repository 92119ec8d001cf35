/*
 * Lists medical account spending records page by page for a date range. Records come from
 * /k/xfxx.do, requested with a K_KC55DTOParam that holds start and end dates as yyyyMMdd, a page
 * number and a page size of 10. The shared requestParam is sent from four places: onCreate for the
 * last year (action RESULTVIEW), the condition screen's result for the chosen months (TIMEVIEW),
 * pull-to-refresh through mHandler (TIMEVIEW, page 1) and loadMore for the next page (action 3).
 * Each response goes through doResponse to buildResultListData, where action decides whether
 * loadedData is replaced or extended. startDate, endDate and pageno stay in fields, so later
 * requests repeat the current range.
 */
package com.neusoft.simobile.ggfw.activities.shbx.ylbx;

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
import com.neusoft.simobile.ggfw.data.shbx.ylbx.K_KC55DTO;
import com.neusoft.simobile.ggfw.data.shbx.ylbx.K_KC55DTOParam;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

/**
 * 医疗保险
 */
public class YlXfDetailActivity extends NmFragmentActivity {
	protected View resultView;
	protected ListView listv;
	/**
	 * Page of the last request: set to 1 by each new range or refresh and raised by loadMore.
	 */
	private int pageno = 1;
	private QueryListAdapter adapter ;
	/**
	 * RESULTVIEW or TIMEVIEW for a new query and 3 for load more; read when the response arrives
	 * to choose between replacing and appending.
	 */
	private int action;
	private String startDate;
	private String endDate;
	protected ListView resultList;
	private TextView eTxt_NM_query_input_main;
	private Button loadMoreButton;
	private RefreshableView refreshableView;
	
	/**
	 * Every row loaded for the current range across pages; both the adapter and item clicks read
	 * from it.
	 */
	private List<K_KC55DTO> loadedData;
	
	private K_KC55DTOParam requestParam = new K_KC55DTOParam();


	View conditionbtn;
	View conditionbtnback;
	private View loadMoreView;

	ProgressDialog progressBar;
	@Override
	public void startProgress() {
		if (null == progressBar) {
			progressBar = new ProgressDialog(this);
			progressBar.setTitle("请稍等片刻。。。");
			progressBar.setMessage("正在获取数据。。。");
			progressBar.setCanceledOnTouchOutside(false);
		}
		progressBar.show();
	}
	@Override
	public void hideProgress() {
		// Does nothing if startProgress never ran.
		if(progressBar != null){
			progressBar.dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.ylxfmx_list);
		refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
		loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
		loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
		resultList=(ListView) findViewById(R.id.list_ylXfMxList);
		// The footer sits after all data rows, so its list position equals loadedData.size().
		resultList.addFooterView(loadMoreView);
		resultList.setOnItemClickListener(onclicklist);
		adapter = new QueryListAdapter();
		loadedData = new ArrayList<K_KC55DTO>();
		
		eTxt_NM_query_input_main = (TextView) findViewById(R.id.pay_query_input);
		eTxt_NM_query_input_main.setOnClickListener(eTxt_NM_query_input_mainClickListener);
		this.setHeadText("医疗账户消费明细");

		// A value from 0 to 99, passed along with the refresh listener.
		int code = (int)(Math.random()*100);
		refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
			@Override
			public void onRefresh() {
				// The refresh callback posts message 110 instead of requesting directly; mHandler,
				// created with the activity, handles it on that thread's looper.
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
	 * The range runs from one year ago to now. The end is today's date, and the start is the
	 * passed calendar moved back one year, which changes that calendar object. The page is
	 * whatever pageno holds, which is 1 at creation.
	 */
	private void setCondition(Calendar cdS) {
		Calendar cd = Calendar.getInstance();
		SimpleDateFormat sDateFormat=new SimpleDateFormat("yyyyMMdd"); 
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
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 100, the one turnTo uses, is handled, and only when data came back; a
		// return without data keeps the current list.
		if (100 == requestCode && data != null) {
			// The picker returns months; they are kept as yyyyMMdd, from day 01 of the start month
			// to day 31 of the end month (no date of that month comes after it), the form that every
			// request of this screen sends, so load more and refresh keep the chosen range.
			startDate = data.getStringExtra("start") + "01";
			endDate = data.getStringExtra("end") + "31";
			pageno = 1;
			requestParam.setStarttime(startDate);
			requestParam.setEndtime(endDate);
			requestParam.setPageno(pageno);
			requestParam.setPagesize(10);
			// The returned condition text replaces the field's label, for example the initial
			// 最近一年情况.
			String condition = data.getStringExtra("condition");
			eTxt_NM_query_input_main.setText(condition);
			action = TIMEVIEW;
			showResultView(requestParam);
		}
	}

	/**
	 * 加载更多
	 */
	public void loadMore(View view) {
		// pageno rises before the send, so after page 1 the request asks for page 2. The dates are
		// copied from the fields so that the same range is paged.
		loadMoreButton.setText(R.string.loading_string);
		pageno ++;
		requestParam.setPageno(pageno);
		requestParam.setStarttime(startDate);
		requestParam.setEndtime(endDate);
		// 3 is neither RESULTVIEW nor TIMEVIEW, so buildResultListData appends this page.
		action = 3;
		showResultView(requestParam);
	}
	
	private void changeButtonStatus() {
		// The button stays active while fewer rows are loaded than the server's total. With a
		// total of 23, it stays active after pages 1 and 2 (10 and 20 rows) and turns gray and
		// unclickable once page 3 brings 23.
		if(loadedData.size() < listsize){
			loadMoreButton.setText(R.string.loadMore_string);
			loadMoreButton.setTextColor(getResources().getColor(R.color.bluetextcolor));
			loadMoreButton.setClickable(true);
		}else{
			loadMoreButton.setText(R.string.allHasBeLoaded_string);
			loadMoreButton.setTextColor(getResources().getColor(R.color.graytextcolor));
			loadMoreButton.setClickable(false);
		}
	}

	/**
	 * Request code 100 is the value onActivityResult checks.
	 */
	private void turnTo(Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		this.startActivityForResult(intent,100);
	}

	public class QueryListAdapter extends DefaultListAdapter<K_KC55DTO> {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A view passed in by the list is reused, and a new one is inflated only when none is
			// given; inf is fetched once.
			if (convertView == null) {
				if (inf == null) {
					inf = getLayoutInflater();
				}
				convertView = inf.inflate(
						R.layout.ylxfmx_list_info,
						parent,
						false);
			}
			TextView tv0 = (TextView) convertView.findViewById(R.id.xfmx_info_sssj);
			TextView tv1 = (TextView) convertView.findViewById(R.id.xfmx_info_type);
			TextView tv2 = (TextView) convertView.findViewById(R.id.xfmx_info_yymc);
			TextView tv3 = (TextView) convertView.findViewById(R.id.xfmx_info_totalcount);
			TextView tv4 = (TextView) convertView.findViewById(R.id.xfmx_info_grzh);
			TextView tv5 = (TextView) convertView.findViewById(R.id.xfmx_info_tcjj);
			TextView tv6 = (TextView) convertView.findViewById(R.id.xfmx_info_xjzf);
			TextView tv7 = (TextView) convertView.findViewById(R.id.xfmx_info_gwyzf);
			TextView tv8 = (TextView) convertView.findViewById(R.id.xfmx_info_dbzf);
			try {
				DecimalFormat df = new DecimalFormat("0.00");//保留两位小数函数
				K_KC55DTO entity = list.get(position);
				// A null amount counts as 0, and each amount is shown with two decimals, so null
				// gives 0.00 and 12.5 gives 12.50. Any exception while filling the row is caught,
				// and the row is still returned.
				String totalcount = entity.getBkc050()==null?"0":entity.getBkc050();
				String grzh = entity.getBkc051()==null?"0":entity.getBkc051();
				String tcjj = entity.getBkc054()==null?"0":entity.getBkc054();
				String xjzf = entity.getBkc056()==null?"0":entity.getBkc056();
				String gwyzf = entity.getZkc296()==null?"0":entity.getZkc296();
				String dbzf = entity.getZkc037()==null?"0":entity.getZkc037();
				
				
				tv0.setText(entity.getBkc041());
				// The type code is shown as its text from the BKC042 code list.
				tv1.setText(CodeList.getValue(YlXfDetailActivity.this, "BKC042", entity.getBkc042()));
				tv2.setText(entity.getBkc005());
				tv3.setText(df.format(Double.parseDouble(totalcount)));
				tv4.setText(df.format(Double.parseDouble(grzh)));
				tv5.setText(df.format(Double.parseDouble(tcjj)));
				tv6.setText(df.format(Double.parseDouble(xjzf)));
				tv7.setText(df.format(Double.parseDouble(gwyzf)));
				tv8.setText(df.format(Double.parseDouble(dbzf)));
			} catch (Exception e) {
			}


			return convertView;
		}
	}
	protected AdapterView.OnItemClickListener onclicklist = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
			Intent intent = new Intent();
			intent.setClass(YlXfDetailActivity.this, YlXfDetailAllInfoActivity.class);
			Bundle b = new Bundle();
			// Taps on the load-more footer arrive at position loadedData.size() and are ignored
			// here.
			if (pos < 0 || pos >= loadedData.size()) {
				return;
			}
			K_KC55DTO entity = loadedData.get(pos);
			// Keys are display labels, and amounts are passed as received, so nulls are not turned
			// into 0 as they are in the list rows.
			b.putString("发生日期", entity.getBkc041());
			b.putString("类别", CodeList.getValue(YlXfDetailActivity.this, "BKC042", entity.getBkc042()));
			b.putString("医院名称", entity.getBkc005());
			b.putString("总费用", entity.getBkc050());
			b.putString("基本账户支付", entity.getBkc051());
			b.putString("补充账户支付", entity.getBkc052());
			b.putString("补助账户支付", entity.getBkc053());
			b.putString("基本统筹支付", entity.getBkc054());
			b.putString("补助基金支付", entity.getBkc055());
			b.putString("自费", entity.getBkc056());
			b.putString("其它自付", entity.getBkc057());		
			intent.putExtras(b);
			startActivity(intent);

		}
	};
	private View.OnClickListener eTxt_NM_query_input_mainClickListener = new View.OnClickListener() {//点击
		@Override
		public void onClick(View v) {
				turnTo(SettingQueryConditionActivity.class);
		}
	};
	@Override
	public void onBackBtnClick() {
		onBackPressed();

	}

	@Override
	public void onBackPressed() {
		Intent i = new Intent();
		i.setClass(this, ListViewPageActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("menutype", 2);
		startActivity(i);
		this.finish();
	}

	protected void buildResultListData(K_KC55DTOParam p) {
		if(resultList != null){
			// listsize takes the server's total count, which changeButtonStatus compares with the
			// number of rows loaded.
			listsize = p.getTotal();
			List<K_KC55DTO> resultData = p.getData();
			if (action == TIMEVIEW||action == RESULTVIEW) {
				// A new query or refresh drops earlier rows first, while load more keeps them and
				// appends.
				loadedData.removeAll(loadedData);
			}
			loadedData.addAll(resultData);
			adapter.setList(loadedData);
			// The adapter is set again for a new query or an empty list; otherwise it is only
			// notified, so the rows already shown stay in place.
			if(adapter.getCount()==0||action == TIMEVIEW||action == RESULTVIEW){
				resultList.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
			changeButtonStatus();
		}
	}
	/**
	 * Total record count the last response reported for the current range.
	 */
	private int listsize=0;//列表数量
	@Override
	public void doResponse(Object response) {
		if (response instanceof K_KC55DTOParam) {
			buildResultListData((K_KC55DTOParam) response);
		}
	}
	
	public void sendRequest(K_KC55DTOParam p) {
		String uri = "/k/xfxx.do";
		sendJsonRequest(uri, p, K_KC55DTOParam.class);
	}

	/**
	 * Every request of this screen passes through here.
	 */
	protected void showResultView(K_KC55DTOParam requestParam)
	{
		sendRequest(requestParam);
	}
	
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			// Refresh reloads page 1 of the current range, replacing the rows; the refresh
			// indicator is closed right after the request is sent.
			case 110:
				pageno = 1;
				requestParam.setPageno(1);
				requestParam.setStarttime(startDate);
				requestParam.setEndtime(endDate);
				action = TIMEVIEW;
				showResultView(requestParam);
				refreshableView.finishRefreshing();
				break;
			}
		}
	};
	

	/**
	 * Action values for new queries; load more uses 3, which is neither of them.
	 */
	public static final int RESULTVIEW = 1;
	public static final int TIMEVIEW = 2;

	/******************************************统计接口*************************************************/
	
	
	@Override
	public void onResume() {
		// Both analytics services are told of each resume, paired with the calls in onPause.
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
