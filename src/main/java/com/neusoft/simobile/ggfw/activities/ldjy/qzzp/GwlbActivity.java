/*
 * Lists one employer's job posts page by page from the server. onCreate hides three sections,
 * reads twenty employer fields from the extras and asks for page 1 with 10 rows for AAB001/ACB210.
 * The request goes through showResultView, sendRequest and sendJsonRequest. The base class passes
 * the reply to doResponse, which sends R_CB21DTOParam replies to buildResultListData. The action
 * field records what caused the current request and decides whether results replace or extend
 * loadedData. Tapping a row opens GWTabActivity with that row's fields plus the employer fields.
 */
package com.neusoft.simobile.ggfw.activities.ldjy.qzzp;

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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.CustomNetworkFrameActivity;
import com.neusoft.simobile.ggfw.data.ldjy.qzzp.R_CB21DTO;
import com.neusoft.simobile.ggfw.data.ldjy.qzzp.R_CB21DTOParam;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

public class GwlbActivity extends CustomNetworkFrameActivity {
	/**
	 * RESULTVIEW marks the first load and TIMEVIEW marks a pull-to-refresh. Load-more uses the
	 * literal 3 for action.
	 */
	public static final int RESULTVIEW = 1;
	public static final int TIMEVIEW = 2;
	/**
	 * One request object is reused for every call. After onCreate only its page number changes.
	 */
	private R_CB21DTOParam requestParam = new R_CB21DTOParam();
	protected View resultView;
	private RefreshableView refreshableView;
	
	 View conditionbtnback;
	 
	 ProgressDialog progressBar;
	
	protected ListView listv;
	protected ListView gwlblist;
	
	private QueryListAdapter adapter;
	
	private View loadMoreView;
	private Button loadMoreButton;
	private  int action;
	/**
	 * listsize holds the total row count from the last reply. changeButtonStatus compares it with
	 * loadedData.size().
	 */
	private  int listsize=0;
	private  int pageno=1;
	View conditionbtn;  
	
	TextView dwmc_t;
	TextView twhm_t;
	/**
	 * Rows gathered from every page loaded so far. The adapter is given this same list.
	 */
	private List<R_CB21DTO>  loadedData;
	 private String AAB001;
	 private String AAB003;
	 private String AAB004;
	 private String AAB007;
	 private String AAB013;
	 private String AAB014;
	 private String AAB019;
	 private String AAB01A;
	 private String AAB042;
	 private String AAE004;
		private String AAE005;
		private String AAE006;
		private String AAE021;
		private String AAE022;
		private String AAE119;
		private String ACB404;
		private String ACE119;
		private String AAE120;
		private String BAB013;
		private String ACB210;
	
	@Override
	public void startProgress(){
		// The dialog is built once on first use and then shown again on later requests.
		if(progressBar==null){
			progressBar = new ProgressDialog(this);
			progressBar.setTitle("请稍等片刻。。。");
			progressBar.setMessage("正在获取数据。。。");
			progressBar.setCanceledOnTouchOutside(false);
		}
		progressBar.show();
	}
	@Override
	public void hideProgress(){
		// Calling this before any startProgress does nothing.
		if(progressBar!=null){
		progressBar.dismiss();	
		}
	}
	@Override
	public void doResponse(Object r) {
		// Replies of any other type are ignored.
		if(r instanceof R_CB21DTOParam){
			buildResultListData((R_CB21DTOParam)r);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gwlb_list);
		
		LinearLayout dw_l = (LinearLayout)findViewById(R.id.dw_l);
		LinearLayout tw_l = (LinearLayout)findViewById(R.id.tw_l);
		LinearLayout ckgdlayout=(LinearLayout)findViewById(R.id.ckgdlayout);
		
		dw_l.setVisibility(View.GONE);
		tw_l.setVisibility(View.GONE);
		ckgdlayout.setVisibility(View.GONE);
		
		gwlblist = (ListView)findViewById(R.id.gwlblist);

		adapter = new QueryListAdapter();
		 // Extras must be present. Only AAB001 and ACB210 go into the request; the others are only
		 // passed on when a row is tapped.
		 Bundle bundle = this.getIntent().getExtras();
		 AAB001 = bundle.getString("AAB001");
		 AAB003 = bundle.getString("AAB003");;
		 AAB004 = bundle.getString("AAB004");;
		 AAB007 = bundle.getString("AAB007");;
		 AAB013 = bundle.getString("AAB013");;
		 AAB014 = bundle.getString("AAB014");;
		 AAB019 = bundle.getString("AAB019");;
		 AAB01A = bundle.getString("AAB01A");;
		 AAB042 = bundle.getString("AAB042");;
		 AAE004 = bundle.getString("AAE004");
		 AAE005 = bundle.getString("AAE005");;
		 AAE006 = bundle.getString("AAE006");;
		 AAE021 = bundle.getString("AAE021");;
		 AAE022 = bundle.getString("AAE022");;
		 AAE119 = bundle.getString("AAE119");;
		 ACB404 = bundle.getString("ACB404");;
		 ACE119 = bundle.getString("ACE119");;
		 AAE120 = bundle.getString("AAE120");;
		 BAB013 = bundle.getString("BAB013");;
		 ACB210 = bundle.getString("ACB210");;
		
		refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);

		// (int)(Math.random()*100) gives a value from 0 to 99, passed as the listener's second
		// argument.
		int pageHash = (int)(Math.random()*100);
		refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {

			@Override
			public void onRefresh() {
				// The refresh is posted to mHandler as what 110 instead of being handled here, so
				// the request starts from the thread that created the handler.
				Message msg = Message.obtain();
				msg.what = 110;
				mHandler.sendMessage(msg);
			}
		}, pageHash);
		gwlblist.setOnItemClickListener(onclicklist);
		loadedData = new ArrayList<R_CB21DTO>();
		loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
		// The footer is added before any setAdapter call, and its button is kept for the load-more
		// status.
		gwlblist.addFooterView(loadMoreView);
		loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
		requestParam.setPageno(pageno);
		requestParam.setPagesize(10);
		requestParam.setAab001(AAB001);
		requestParam.setAcb210(ACB210);
		
		this.action = RESULTVIEW;
		showResultView(requestParam);
		

	}

	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 110:
				
				// Refresh goes back to page 1 and marks TIMEVIEW so the reply replaces the list.
				// finishRefreshing runs as soon as the request is sent, without waiting for the
				// reply.
				pageno=1;
				requestParam.setPageno(pageno);
				action = TIMEVIEW;
				showResultView(requestParam);
				refreshableView.finishRefreshing();
				break;
			}
		}
	};

	protected AdapterView.OnItemClickListener onclicklist = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> views, View v, int pos,
				long position) {
			final Intent intent = new Intent();	
				intent.setClass(GwlbActivity.this, GWTabActivity.class);
		       try
		         {
		            Bundle b = new Bundle();
		            // pos indexes loadedData directly. A position outside the list makes get
		            // throw, the empty catch swallows it, and no screen opens.
		            R_CB21DTO entity = loadedData.get(pos);
		            
		    
		            b.putString("gwmc", entity.getAca112());
					// dwmc comes from the employer extra AAB004, not from the row.
					b.putString("dwmc",AAB004);
					b.putString("yxq",entity.getBcb211());
					b.putString("zprs",entity.getAcb21d());
					b.putString("yx",entity.getAcb21i());
					b.putString("dysm",entity.getAcb228());
					b.putString("gzdd",entity.getAcb204());
					b.putString("lxr",entity.getBcb212());
					b.putString("lxdh",entity.getAae005());
					b.putString("gzsm",entity.getAcb216());
					b.putString("ACB210",entity.getAcb210());
					b.putString("AAB001",AAB001);
					b.putString("AAB003",AAB003);
					b.putString("AAB004",AAB004);
					b.putString("AAB007",AAB007);
					b.putString("AAB013",AAB013);
					b.putString("AAB014",AAB014);
					b.putString("AAB019",AAB019);
					b.putString("AAB01A",AAB01A);
					b.putString("AAB042",AAB042);
					b.putString("AAE004",AAE004);
					b.putString("AAE005",AAE005);
					b.putString("AAE006",AAE006);
					b.putString("AAE021",AAE021);
					b.putString("AAE022",AAE022);
					b.putString("AAE119",AAE119);
					b.putString("ACB404",ACB404);
					b.putString("ACE119",ACE119);
					b.putString("AAE120",AAE120);
					b.putString("BAB013",BAB013);
		            
		            intent.putExtras(b);
		            GwlbActivity.this.startActivity(intent);
		         }catch(Exception e){}
		};
	};

	public void loadMore(View view) {
		loadMoreButton.setText(R.string.loading_string);
		
		// pageno advances before the reply arrives, and doNetworkError steps it back, so after a
		// failed request the next tap asks for the same page again.
		pageno++;
		requestParam.setPageno(pageno);
		
		// Action 3 makes buildResultListData append the reply to the rows already loaded.
		action = 3;
		showResultView(requestParam);
	}

	@Override
	public void doNetworkError(Object r) {
		super.doNetworkError(r);
		// Only load-more failures are undone. A failed first load or refresh leaves pageno at 1
		// and the button text unchanged.
		if (action == 3) {
			pageno--;
			changeButtonStatus();
		}
	}


	private void changeButtonStatus() {
		
		// Example: total 23 with 20 loaded keeps "load more" blue and clickable. Once page 3
		// brings the count to 23, the button turns grey, shows all loaded and stops responding. A
		// total of 0 with no rows also shows all loaded.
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

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		return dialog;
	}

	@SuppressWarnings("unused")
	protected void buildResultListData(R_CB21DTOParam p) {
		List<R_CB21DTO> resultData;
		// Replies are only applied once the list view exists.
		if ( gwlblist != null) {
			listsize = p.getTotal();
			resultData = p.getData();
			if(action == TIMEVIEW || action == RESULTVIEW){
				// Removing the list from itself empties it, so a first load or refresh starts from
				// no rows.
				loadedData.removeAll(loadedData);
			}
			loadedData.addAll(resultData);
			changeButtonStatus();
			adapter.setList(loadedData);
			// Setting the adapter again redraws the list from the top after a first load or
			// refresh. Appended pages only notify, so the list keeps its scroll position.
			if( adapter.getCount()==0 || action ==TIMEVIEW || action == RESULTVIEW){
				gwlblist.setAdapter(adapter);
			}else{
				adapter.notifyDataSetChanged();
			}
		}
	}

	public void sendRequest(R_CB21DTOParam p) {
		// A relative path; sendJsonRequest is told to parse the reply as R_CB21DTOParam, which
		// doResponse then checks for.
		String uri = "/r/gwlistqt.action";
		sendJsonRequest(uri, p, R_CB21DTOParam.class);
	}
    

	/**
	 * Each row shows aca112, acb21i, acb204 and bcb210 in the gwmc, yx, gzdd and fbsj views. A
	 * recycled convertView is reused instead of inflating a new one, and inf is taken from the
	 * Activity on first need.
	 */
	public  class QueryListAdapter extends DefaultListAdapter<R_CB21DTO> {
		public  View getView(int position, View convertView, ViewGroup parent) {
			if( convertView == null){
				if(inf==null){
					inf = getLayoutInflater();
				}
				convertView = inf.inflate(R.layout.gwlb_list_item, parent, false);
			}
			TextView tv0 = (TextView)convertView.findViewById(R.id.gwmc);
			TextView tv1 = (TextView)convertView.findViewById(R.id.yx);
			TextView tv2 = (TextView)convertView.findViewById(R.id.gzdd);
			TextView tv3 = (TextView)convertView.findViewById(R.id.fbsj);
			try{
			// list is the same loadedData instance passed in through setList.
			R_CB21DTO entity = list.get(position);
				tv0.setText(entity.getAca112());
				tv1.setText(entity.getAcb21i());
				tv2.setText(entity.getAcb204());
				tv3.setText(entity.getBcb210());
			}catch(Exception e){}
			return convertView;
		}
	}
	
	/**
	 * Only forwards to sendRequest. Callers set action and the page number before calling.
	 */
	protected void showResultView(R_CB21DTOParam requestParam) {
			sendRequest(requestParam);
	}
	
	@Override  
	  public void onResume() {  
	      super.onResume();
		  // The SDKs are notified after super, matching the pause calls below.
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
