/*
 * Lists archive-arrival records for graduates that match a name, graduation time and school passed
 * in the launching intent. Records come ten per page, with pull-to-refresh and a load-more footer.
 * One shared Gxdaxxbean request object carries the criteria and page number, and onCreate, the
 * refresh handler and loadMore each set pageno or action before sending it. Replies reach
 * doResponse, where buildResultListData uses action to decide whether to replace or extend
 * loadedData, advancing pageno only for an appended page. The footer button is then enabled or
 * greyed out by comparing the loaded rows with the total reported by the server.
 */
package com.neusoft.simobile.ggfw.activities.rsrc;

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
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.data.rsrc.GxdaxxDTO;
import com.neusoft.simobile.ggfw.data.rsrc.Gxdaxxbean;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

/**
 * 查询大中专毕业生到档信息
 */
public class DzzDaxxActivity extends NmFragmentActivity {

	public static final int RESULTVIEW = 1;
	public static final int TIMEVIEW = 2;
	/**
	 * Created on the first request and reused afterwards.
	 */
	ProgressDialog progressBar;
	

	protected ListView listv;
	View conditionbtn;
	View conditionbtnback;


	protected ListView resultList;
	protected View resultView;
	

	/**
	 * 查询条件-姓名
	 */
	private String xm;
	/**
	 * 查询条件-毕业时间
	 */
	private String bysj;
	/**
	 * 查询条件-毕业院校
	 */
	private String byyx;
	/**
	 * 下拉刷新
	 */
	private RefreshableView refreshableView;
	/**
	 * 动作
	 * 1:初始化；
	 * 2：下拉刷新；
	 * 3：点击加载更多
	 */
	private int action;
	/**
	 * listview adapter
	 */
	private QueryListAdapter adapter;

	/**
	 * 初始化控件
	 */
	private TextView eTxt_NM_query_input_main;// 查询主页面-查询条件
	/**
	 * Footer button inflated in onCreate; changeButtonStatus switches its text, colour and
	 * clickability after each reply.
	 */
	private Button loadMoreButton;
	private View loadMoreView;
	/**
	 * 当前已加载的数据
	 */
	private List<GxdaxxDTO> loadedData;
	/**
	 * 请求参数
	 */
	private int listsize = 0;
	/**
	 * Number of the last page appended to loadedData; a refresh resets it to 1, and only a
	 * load-more reply in buildResultListData raises it.
	 */
	private int pageno = 1;
	/**
	 * A single request object is reused for every query: onCreate sets the criteria and the page
	 * size of 10 once, and later calls change only the page number.
	 */
	private Gxdaxxbean requestParam = new Gxdaxxbean();
	/**
	 * Runs refresh requests on the thread that created the activity, driven by message code 110
	 * from the pull-to-refresh listener.
	 */
	private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 110:
            	// A refresh restarts at page 1 and sets action 2, so the reply replaces the loaded
            	// rows instead of being appended.
            	pageno = 1;
				requestParam.setPageno(pageno);
				action = 2 ;
				showResultView(requestParam);
				// finishRefreshing runs right after the request is sent, without waiting for the
				// reply.
				refreshableView.finishRefreshing();
            // Case 110 has no break, so control falls into default, which does nothing further.
            default:
                
                break;
            }
        }
    };

    @Override
    public void startProgress() {
    	if(progressBar == null){
        	progressBar = new ProgressDialog(this);
        	progressBar.setTitle("请稍等片刻。。。");
        	progressBar.setMessage("正在获取数据。。。");
        	progressBar.setCanceledOnTouchOutside(false);
    	}
        progressBar.show();
    }

    @Override
    public void hideProgress() {
    	if(progressBar != null){
    		progressBar.dismiss();
    	}
    }

    @Override
    public void doResponse(Object response) {
        // Only Gxdaxxbean replies, the type named in sendRequest, update the list.
        if (response instanceof Gxdaxxbean) {
        	buildResultListData((Gxdaxxbean)response);
       }
    }



	// 查询主页面-查询条件监听事件
	private View.OnClickListener eTxt_NM_query_input_mainClickListener = new View.OnClickListener() {

		// Opens the search screen with startActivity, so nothing comes back to this activity
		// through a result.
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(DzzDaxxActivity.this,QueryGxdaxxActivity.class);
			startActivity(intent);
		}
	};

	
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		buildChildView(R.layout.ddxx_list);
		// getExtras must not be null here; if a key is missing, that criterion stays null in the
		// request.
		Bundle bundle = getIntent().getExtras();
		xm = bundle.getString("xm");
		bysj = bundle.getString("bysj");
		byyx = bundle.getString("byyx");
		// 下拉刷新
		refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
		
        // Inflated without a parent and added as the list footer before any adapter is set.
        loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
        loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);

		// 创建list item
		resultList = (ListView) findViewById(R.id.list_ylmedicalinstitutionList);
		resultList.addFooterView(loadMoreView);              // 设置列表底部视图  

		adapter = new QueryListAdapter();
		loadedData=new ArrayList<GxdaxxDTO>();

		eTxt_NM_query_input_main = (TextView) findViewById(R.id.pay_query_input);
		eTxt_NM_query_input_main
				.setOnClickListener(eTxt_NM_query_input_mainClickListener);
		setHeadText("大中专毕业生到档查询");
		
		// Casting Math.random() times 100 to int gives a value from 0 to 99, which is passed along
		// with the refresh listener.
		int code = (int) (Math.random() * 100);
		refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
			@Override
			public void onRefresh() {
				Message msg =Message.obtain();  
				msg.what = 110;  
				mHandler.sendMessage(msg);  
			}

		}, code);
		
		// action 1 is overwritten by 2 before the request goes out, and buildResultListData treats
		// both the same way by clearing old rows.
		action = 1;
		pageno=1;
        
		requestParam.setXm(xm);
		requestParam.setBysj(bysj);
		requestParam.setByyx(byyx);
		requestParam.setPageno(pageno);
		// Every later request keeps this page size because the same object is reused.
		requestParam.setPagesize(10);
		
		action = 2 ;
		showResultView(requestParam);
		
	}
	/**
     * 加载更多 
     * @param view
     */
	public void loadMore(View view){
		// The loading text stays until changeButtonStatus resets the button when the reply
		// arrives.
		loadMoreButton.setText(R.string.loading_string);
		// pageno is raised only when the next page's response arrives, so a failed request is
		// asked for again on the next tap.
		requestParam.setPageno(pageno+1);
		action = 3;
		showResultView(requestParam);
	}
	/**
     * 改变button状态 
     */
	private void changeButtonStatus(){
        // More rows exist while the loaded count is below the total. With a total of 25 and pages
        // of 10, the count goes 10, then 20 (both below 25, button enabled), then 25, which
        // disables the button.
        if(loadedData.size()<listsize){
            loadMoreButton.setText(R.string.loadMore_string);
            loadMoreButton.setTextColor(getResources().getColor(R.color.bluetextcolor));
            loadMoreButton.setClickable(true);
        }else{
            loadMoreButton.setText(R.string.allHasBeLoaded_string);
            loadMoreButton.setTextColor(getResources().getColor(R.color.graytextcolor));
    		loadMoreButton.setClickable(false);
        }
	}
		

		public void onBackBtnClick() {
			onBackPressed();
		}
		@Override
		public void onBackPressed() {
			
			Intent i = new Intent();
			// Returns to the search screen, clearing the activities above it if it is already in
			// the task, and passes menutype 15 to it.
			i.setClass(this, QueryGxdaxxActivity.class);
			// 从此界面为起点结束所有的acitivty
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.putExtra("menutype", 15);
			startActivity(i);
			finish();
		}
		
		@Override
		protected Dialog onCreateDialog(int id) {
			return null;
		}

	protected void buildResultListData(Gxdaxxbean result) {
		if (resultList != null) {
			// The total is read from every reply and drives changeButtonStatus.
			listsize = result.getTotal();
			
			List<GxdaxxDTO> resultData = result.getData();
			if(action==2|| action==1){
				// removeAll called with the list itself empties it, so a first load or a refresh
				// starts from nothing.
				loadedData.removeAll(loadedData);
			}else if(action==3){
				// Advancing pageno here rather than in loadMore keeps it at the last page actually
				// appended.
				pageno=pageno+1;
			}
			loadedData.addAll(resultData);
				adapter.setList(loadedData);
		        // A fresh load, or an empty adapter, sets the adapter on the ListView; an appended
		        // page only notifies the adapter that is already attached.
		        if(adapter.getCount() == 0||action ==2||action ==1){
		        	resultList.setAdapter(adapter);      	
		        }else{
		        	adapter.notifyDataSetChanged();
		        }
			changeButtonStatus();
            
		}
	}

	public class QueryListAdapter extends DefaultListAdapter<GxdaxxDTO> {

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			if (view == null) {
				if (inf == null) {
					inf = getLayoutInflater();
				}
				view = inf.inflate(R.layout.ddxx_list_item, parent, false);
			}

			TextView Sxm = (TextView) view.findViewById(R.id.Gxm);
			TextView Sbyyx = (TextView) view.findViewById(R.id.Gbyyx);
			TextView Scdsj = (TextView) view.findViewById(R.id.Gddsj);
			TextView Ssfqd = (TextView) view.findViewById(R.id.Gsfqd);
			TextView Szcsj = (TextView) view.findViewById(R.id.Gqdsj);
			TextView Sqdr = (TextView) view.findViewById(R.id.Gqdr);

			try {
				GxdaxxDTO entity = list.get(position);
				Sxm.setText(entity.getXm());
				Sbyyx.setText(entity.getByyx());
				// A null sfqd shows a single space; otherwise CodeList turns the value into
				// display text under the SFQD code type.
				if(entity.getSfqd()==null){
					Ssfqd.setText(" ");
				}else{
					Ssfqd.setText(CodeList.getValue(DzzDaxxActivity.this,"SFQD", entity.getSfqd()));
				}
				
				Scdsj.setText(entity.getSdsj());
				Szcsj.setText(entity.getQdsj());
				Sqdr.setText(entity.getQdr());
			} catch (Exception e) {
			}
			return view;
		}
	}

	public void sendRequest(Gxdaxxbean requestParam) {
		// Relative path for sendJsonRequest; Gxdaxxbean is both the request and the reply type,
		// which is the type doResponse checks for.
		String uri = "/s/gxdaxx.action";
		sendJsonRequest(uri, requestParam, Gxdaxxbean.class);
	}

	/**
	 * Only sends the request; the list changes when the reply comes back.
	 */
	protected void showResultView(Gxdaxxbean requestParam) {
		sendRequest(requestParam);

	}
	
	public void onResume() {
		super.onResume();
		// Resume is forwarded to both analytics services, paired with the matching calls in
		// onPause.
		MobclickAgent.onResume(this);
		StatService.onResume(this);
	}
	
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		StatService.onPause(this);
	}

}
