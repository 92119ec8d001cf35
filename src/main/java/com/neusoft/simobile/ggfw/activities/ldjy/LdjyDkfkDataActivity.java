/*
 * Shows loan disbursement records (as the header text says), fetched ten at a time from
 * "/r/dkfkxx.do" through the inherited sendJsonRequest; the answer arrives in doResponse. The
 * action field records why a request was sent: 1 for the first load, 2 for a pull-to-refresh and 3
 * for a load-more click. buildResultListData uses it to either replace or append to loadedData.
 * pageno and requestParam hold the page being asked for, and listsize, the server's total, decides
 * whether the footer button may fetch more. A network error during load-more steps pageno back so
 * the same page is requested again.
 */
package com.neusoft.simobile.ggfw.activities.ldjy;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.data.ldjy.LdjyDkfkxxBean;
import com.neusoft.simobile.ggfw.data.ldjy.LdjyDkfkxxParamBean;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;

import ivy.android.view.adapter.DefaultListAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LdjyDkfkDataActivity extends NmFragmentActivity {
	/**
	 * Action of the first load in onCreate; like TIMEVIEW, it makes the next response replace the
	 * loaded rows instead of appending.
	 */
	public static final int RESULTVIEW = 1;
	/**
	 * Action of a pull-to-refresh; the handler assigns the literal 2, which equals this constant.
	 */
	public static final int TIMEVIEW = 2;
	private int action;
	
	private QueryListAdapter adapter;
	protected ListView resultList;
	private View loadMoreView;   //加载更多按钮
	/**
	 * Every row received so far, in page order; the adapter is handed this same list.
	 */
	private List<LdjyDkfkxxBean> loadedData; //当前装载的数据
	/**
	 * Total record count from the last response, compared with loadedData.size() to enable or
	 * disable the footer button.
	 */
	private int listsize = 0;
	/**
	 * Starts at 1; loadMore raises it, a refresh resets it, and a failed load-more lowers it
	 * again.
	 */
	private int pageno = 1; //请求页号
	private LdjyDkfkxxParamBean requestParam = new LdjyDkfkxxParamBean();
	private Button loadMoreButton;
	protected ListView listv;
	private RefreshableView refreshableView;
	ProgressDialog progressBar;
	
	/**
	 * Message 110 comes from the pull-to-refresh listener and restarts at page 1 with action 2, so
	 * the response replaces the list rather than appending.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 110:
				pageno = 1;
				requestParam.setPageno(pageno);
				action = 2;
				showResultView(requestParam);
				// The refresh header is hidden as soon as the request is sent, not when its
				// response arrives.
				refreshableView.finishRefreshing(); // 隐藏下拉刷新的布局
				break;
			default:
				break;
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		buildChildView(R.layout.ldjy_list);

		refreshableView = (RefreshableView)findViewById(R.id.refreshable_view_ldjy);
		loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
		loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
		
		resultList = (ListView)findViewById(R.id.list_ldjy);
		// The footer is added before any adapter is set on the list, which older ListView versions
		// require.
		resultList.addFooterView(loadMoreView);
		adapter = new QueryListAdapter();
		
		loadedData = new ArrayList<LdjyDkfkxxBean>();
		setHeadText("贷款放款信息");
		
		//下拉刷新
		int code = (int)((100*Math.random()));
		// code is a value from 0 to 99, passed to the registration together with the callback.
		refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
			
			@Override
			public void onRefresh() {
				Message msg = Message.obtain();
				msg.what = 110;
				mHandler.sendMessage(msg);
			}
		}, code);
		
		// First request: page 1 with 10 rows; because action is RESULTVIEW, its response clears
		// loadedData before filling it.
		action = RESULTVIEW;
		requestParam.setPageno(pageno);
		requestParam.setPagesize(10);
		showResultView(requestParam);
	}
	
	/**
	 * 查询结果显示画面
	 */
	protected void showResultView(LdjyDkfkxxParamBean requestParam) {
		sendRequest(requestParam);
	}
	
	/**
	 * 发送请求
	 * @param 请求条件对象
	 */
	public void sendRequest(LdjyDkfkxxParamBean p) {
		String url = "/r/dkfkxx.do";
		sendJsonRequest(url, p, LdjyDkfkxxParamBean.class);
	}
	
	/**
	 * 处理返回
	 */
	@Override
	public void doResponse(Object r) {		
		if(r instanceof LdjyDkfkxxParamBean) {
			LdjyDkfkxxParamBean responseResult = (LdjyDkfkxxParamBean)r;
			buildResultListData(responseResult);
		}
	}
	
	/**
	 * 画面ListView渲染
	 * @param p 查询结果
	 */
	protected void buildResultListData(LdjyDkfkxxParamBean p) {
		if (resultList != null) {
			listsize = p.getTotal();
			List<LdjyDkfkxxBean> resultData = p.getData();
			//刷新查询、查询没有数据时，都需要将已装载数据清空
			if (action == TIMEVIEW || action == RESULTVIEW) { 
				// removeAll with the list itself as argument empties it, the same as clear().
				loadedData.removeAll(loadedData);
			}
			loadedData.addAll(resultData);
			adapter.setList(loadedData);
			// An empty adapter is reattached too, so a result with no rows still sets the adapter
			// on the list.
			if (adapter.getCount() == 0 || action == TIMEVIEW || action == RESULTVIEW) {
				resultList.setAdapter(adapter);				
			} else {
				adapter.notifyDataSetChanged();	
			}
			changeButtonStatus();
		}
	}
	
	/**
	 * 根据listsize与已装载的数量改变more按钮状态
	 */
	private void changeButtonStatus() {
		// Example with a total of 25 and pages of 10: after pages 1 and 2 the counts 10 and 20 are
		// below 25, so the button stays clickable. After page 3, 25 is not below 25, so it shows
		// the all-loaded text and stops taking clicks.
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
	 * 点击more按钮触发方法
	 * @param view
	 */
	public void loadMore(View view) {
		// The loading text stays until a response or a network error runs changeButtonStatus;
		// action 3 makes buildResultListData append.
		loadMoreButton.setText(R.string.loading_string);
		pageno++;
		requestParam.setPageno(pageno);
		action = 3; //加载更多，追加到已装载数据
		showResultView(requestParam);
	}

	@Override
	public void doNetworkError(Object r) {
		super.doNetworkError(r);
		// Only a failed load-more is undone: pageno returns to the last page received and the
		// button leaves its loading text. A failed first load or refresh leaves pageno at 1.
		if (action == 3) {
			pageno--;
			changeButtonStatus();
		}
	}
	
	/**
	 * ListView渲染用Adapter
	 */
	public class QueryListAdapter extends DefaultListAdapter<LdjyDkfkxxBean> {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A row is inflated only when no recycled view is passed in; inf, the inherited
			// inflater, is taken from the activity on first use.
			if (convertView == null) {
				if (inf == null)
					inf = getLayoutInflater();
				convertView = inf.inflate(R.layout.ldjy_dkfkxx_list_detail, parent, false);
			}
			
			TextView txtDkbh = (TextView)convertView.findViewById(R.id.dkfkxx_dkbh);
			TextView txtSqbh = (TextView)convertView.findViewById(R.id.dkfkxx_sqbh);
			TextView txtGrbh = (TextView)convertView.findViewById(R.id.dkfkxx_grbh);
			TextView txtFkdate = (TextView)convertView.findViewById(R.id.dkfkxx_fkdate);
			TextView txtHkdate = (TextView)convertView.findViewById(R.id.dkfkxx_hkdate);
			TextView txtPzje = (TextView)convertView.findViewById(R.id.dkfkxx_pzje);
			TextView txtHkbj = (TextView)convertView.findViewById(R.id.dkfkxx_hkbj);
			// Any exception while filling the row is caught, so the row is still returned with
			// whatever text was set before the failure.
			try {
				LdjyDkfkxxBean entity = list.get(position);
				DecimalFormat df = new DecimalFormat("0.00");
				
				String s =  "0";
				// A missing amount becomes "0" and shows as 0.00; "1500" shows as 1500.00, and
				// text that is not a number throws inside the try.
				if (entity.getAcc1ch() == null) {
					s =  "0";
				} else {
					s =  entity.getAcc1ch();
				}
				
				txtDkbh.setText(entity.getAcc1c0());
				txtSqbh.setText(entity.getAcc1b0());
				txtGrbh.setText(entity.getAac001());
				txtFkdate.setText(entity.getAcc1c6());
				txtHkdate.setText(entity.getAcc1c7());
				txtPzje.setText(df.format(Double.parseDouble(s)));
				// The raw code is turned into display text through CodeList under the key ACC1CI.
				txtHkbj.setText(CodeList.getValue(LdjyDkfkDataActivity.this, "ACC1CI", entity.getAcc1ci()));
			} catch (Exception e) {
			}
			
			return convertView;
		}
		
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// No dialog id is handled here; every id yields null.
		return null;
	}
	
	@Override
	public void startProgress(){
		// The dialog is built once and reused on later calls; touching outside it does not close
		// it.
		if(progressBar==null){
			progressBar = new ProgressDialog(this);
			progressBar.setTitle("请稍等片刻。。。");
			progressBar.setMessage("正在获取数据。。。");
			progressBar.setCanceledOnTouchOutside(false);
		}
		progressBar.show();
	};
	@Override
	public void hideProgress(){
		// Does nothing if startProgress has never run.
		if(progressBar!=null){
			progressBar.dismiss();
		}
	};

}
