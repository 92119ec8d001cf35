/*
 * Loads a paged list of enrollment records, ten per page, for the "le0001" or "lg0001" business
 * code from the "Buss" extra, and shows it with a "load more" footer. onCreate sends page 1;
 * pull-to-refresh resends page 1, and the footer asks for the next one. Each request reuses
 * requestParam and goes through showResultView to sendJsonRequest. doResponse passes the reply to
 * buildResultListData, which uses the action field set before the send to replace the rows or to
 * append them and advance pageno. Only paging is involved, no date range.
 */
package com.neusoft.simobile.ggfw.activities.shbx.wdxx;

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

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.data.shbx.yalbx.YalCbxxBean;
import com.neusoft.simobile.ggfw.data.shbx.yalbx.YalRycbxxParam;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

public class CbxxListActivity extends NmFragmentActivity {
	public static final int RESULTVIEW = 1;
	public static final int TIMEVIEW = 2;
	/**
	 * 1 and 2 make the next reply replace the rows; 3 makes it append them.
	 */
	private int action;



	protected ListView listv;
	protected ListView resultList;
	protected View resultView;

	private QueryListAdapter adapter;
	private Button loadMoreButton;
	private View loadMoreView;
	private List<YalCbxxBean> loadedData;

	View conditionbtn;
	View conditionbtnback;
	ProgressDialog progressBar;

	private RefreshableView refreshableView;
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			// Message 110 comes from the refresh listener and goes back to page 1 with TIMEVIEW,
			// so the rows are replaced. finishRefreshing runs as soon as the request is issued.
			case 110: {
				pageno = 1;
				requestParam.setPageno(pageno);
				action = TIMEVIEW;
				showResultView(requestParam);
				refreshableView.finishRefreshing();
				break;
			}
			}

		}
	};

	/**
	 * Total reported by the server, compared with the size of loadedData to enable the footer.
	 */
	private int listsize = 0;
	/**
	 * Last page applied; it only grows in buildResultListData when an append reply arrives.
	 */
	private int pageno = 1;
	/**
	 * One parameter object is reused for every request; pagesize is set once in setCondition and
	 * kept.
	 */
	private YalRycbxxParam requestParam = new YalRycbxxParam();
	private String buss;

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
		if (progressBar != null) {
			progressBar.dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.cbxxlist);
		buss = getIntent().getStringExtra("Buss");
		refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
		
		loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
		loadMoreButton = (Button) loadMoreView
				.findViewById(R.id.loadMoreButton);

		resultList = (ListView) findViewById(R.id.cbxxList);
		// The footer is added before setAdapter, as older ListView versions require.
		resultList.addFooterView(loadMoreView);

		adapter = new QueryListAdapter();
		loadedData = new ArrayList<>();
		setHeadText("参保信息");
		int code = (int) (Math.random() * 100);;
		refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
			@Override
			public void onRefresh() {
				Message msg = Message.obtain();
				msg.what = 110;
				mHandler.sendMessage(msg);
			}
		}, code);
		
		// The first reply replaces the empty list and attaches the adapter.
		action = RESULTVIEW;
		setCondition();
	}
	private void setCondition(){
		requestParam.setPageno(pageno);
		requestParam.setPagesize(10);
		showResultView(requestParam);
	}

	public void loadMore(View view) {
		loadMoreButton.setText(R.string.loading_string);
		// pageno itself is not changed until the reply arrives.
		requestParam.setPageno(pageno + 1);
		action = 3;
		showResultView(requestParam);
	}
	/**
	 * With a total of 14, 10 loaded rows keep the footer clickable, while 14 disable it and show
	 * the all-loaded text.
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

	


	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}

	/**
	 * No managed dialog is created for any id.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		return null;
	}

	public class QueryListAdapter extends DefaultListAdapter<YalCbxxBean> {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				if (null == inf) {
					inf = getLayoutInflater();
				}

				convertView = inf.inflate(R.layout.cbxx_list_detail, parent,
						false);
			}
			TextView txtgrbh = (TextView) convertView.findViewById(R.id.grbh);
			TextView txtxzlx = (TextView) convertView.findViewById(R.id.xzlx);
			TextView txtbccbrq = (TextView) convertView.findViewById(R.id.bccbrq);
			TextView txtrycbzt = (TextView) convertView.findViewById(R.id.rycbzt);
			TextView txtsccbrq = (TextView) convertView.findViewById(R.id.sccbrq);
			TextView txtstjfys = (TextView) convertView.findViewById(R.id.stjfys);
			TextView txtdwbh = (TextView) convertView.findViewById(R.id.dwbh);
			TextView txtdwmc = (TextView) convertView.findViewById(R.id.dwmc);
			TextView txtdz = (TextView) convertView.findViewById(R.id.dz);
			TextView txtyzbm = (TextView) convertView.findViewById(R.id.yzbm);
			TextView txtcz = (TextView) convertView.findViewById(R.id.cz);
			TextView txtfddbrxm = (TextView) convertView.findViewById(R.id.fddbrxm);
			TextView txtfddbrdh = (TextView) convertView.findViewById(R.id.fddbrdh);

			TextView txtjbjg = (TextView) convertView.findViewById(R.id.jbjg);
			// Every field is cleared first, so a reused row never keeps text from the record it
			// showed before.
			for (TextView tv : new TextView[] { txtgrbh, txtxzlx, txtbccbrq, txtrycbzt, txtsccbrq,
					txtstjfys, txtdwbh, txtdwmc, txtdz, txtyzbm, txtcz, txtfddbrxm, txtfddbrdh, txtjbjg }) {
				tv.setText("");
			}
			// If either DTO is null, the exception thrown here stops the binding, so later fields
			// stay blank.
			try {
				YalCbxxBean entity = list.get(position);
				txtgrbh.setText(entity.getAc02DTO().getAac001());
				// Code fields, including the agency further down, are shown as display text from
				// CodeList.
				txtxzlx.setText(CodeList.getValue(CbxxListActivity.this, "AAE140", entity.getAc02DTO().getAae140()));
				txtbccbrq.setText(entity.getAc02DTO().getAac030());
				txtrycbzt.setText(CodeList.getValue(CbxxListActivity.this, "AAC008", entity.getAc02DTO().getAac008()));
				txtsccbrq.setText(entity.getAc02DTO().getAac049());
				txtstjfys.setText(entity.getAc02DTO().getAae200());
				txtdwbh.setText(entity.getAb01DTO().getAab001());
				txtdwmc.setText(entity.getAb01DTO().getAab004());
				txtdz.setText(entity.getAb01DTO().getAae006());
				txtyzbm.setText(entity.getAb01DTO().getAae007());
				txtcz.setText(entity.getAb01DTO().getBae012());
				txtfddbrxm.setText(entity.getAb01DTO().getAae045());
				txtfddbrdh.setText(entity.getAb01DTO().getBab015());
				txtjbjg.setText(CodeList.getValue(CbxxListActivity.this, "AAB034", entity.getAc02DTO().getAab034()));
			} catch (Exception e) {
			}
			return convertView;
		}
	}

	

	/**
	 * Example: with 10 of 14 rows shown, loadMore sends page 2 with action 3. Here pageno becomes
	 * 2, 4 rows are appended to make 14, the adapter is notified, and the footer is disabled.
	 * getData must not be null, because addAll is called on it.
	 */
	protected void buildResultListData(YalRycbxxParam param) {
		if (resultList != null) {
			listsize = param.getTotal();
			List<YalCbxxBean> resultData = param.getData();
			if (action == TIMEVIEW || action == RESULTVIEW) {
				// Removing the list from itself empties it before a replace.
				loadedData.removeAll(loadedData);
			} else if (action == 3) {
				pageno++;
			}
			loadedData.addAll(resultData);
			adapter.setList(loadedData);
			// A replace or an empty list reattaches the adapter; an append only notifies it.
			if (adapter.getCount() == 0 || action == TIMEVIEW
					|| action == RESULTVIEW) {
				resultList.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
			changeButtonStatus();
		}
	}

	@Override
	public void doResponse(Object response) {
		// Replies of any other type are ignored.
		if (response instanceof YalRycbxxParam) {
			buildResultListData((YalRycbxxParam) response);
		}
	}

	/**
	 * Only the two codes map to an endpoint; any other code leaves uri empty.
	 */
	public void sendRequest(YalRycbxxParam param) {
		String uri ="";
		if ("le0001".equals(buss)) {
			uri = "/le/cbxx.do";
		}else if ("lg0001".equals(buss)) {
			uri = "/lg/cbxx.do";
		}		
		sendJsonRequest(uri, param, YalRycbxxParam.class);
	}

	protected void showResultView(YalRycbxxParam requestParam) {
		sendRequest(requestParam);
	}

	@Override
	public void onResume() {
		super.onResume();
	    // Analytics resume calls; they must stay paired with the ones in onPause.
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
