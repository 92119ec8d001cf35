/*
 * Shows a paged list of medical-insurance drug catalog rows fetched as JSON over HTTP GET, with
 * pull-to-refresh, a load-more footer and a search screen opened by tapping the input box. Every
 * path sets the shared fields action and pageNo and then calls sendRequest, which builds the URL
 * from them and the encoded filters p_name, p_address and p_jbjg. These paths are the first load
 * in init, a refresh through mHandler message 110, a search result in onActivityResult, and
 * loadMore. The reply is parsed by Gson into YlDrugCatalogParamBean. buildResultListData then
 * replaces or appends rows according to action, and changeButtonStatus enables the footer button
 * only while more rows remain.
 */
package com.neusoft.simobile.ggfw.activities.ggcx;

import com.neusoft.simobile.ggfw.constant.ConstantParam;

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
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.activities.ListViewPageActivity;
import com.neusoft.simobile.ggfw.activities.ggcx.dto.YlDrugCatalogBean;
import com.neusoft.simobile.ggfw.activities.ggcx.dto.YlDrugCatalogParamBean;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import si.fenvomex.adapter.DefaultListAdapter;

public class YlbxypmlActivity extends NmFragmentActivity {
	protected ListView resultList;
	
	/**
	 * Rows accumulated across pages and handed to the adapter. Actions 1 and 2 clear it before
	 * adding; action 3 appends.
	 */
	private List<YlDrugCatalogBean> loadedData;
	
	/**
	 * Total row count reported by the server. changeButtonStatus compares it with
	 * loadedData.size() to decide whether another page exists.
	 */
	private int listsize = 0;
	/**
	 * pageNo is 1-based. A refresh or a new search resets it to 1, and each load-more increments it before the
	 * request is sent.
	 */
	int pageNo = 1;
	/**
	 * Sent as the size parameter. With 10, page n covers rows 10*(n-1)+1 to 10*n.
	 */
	int pageSize = 10;
	//显示框
	private TextView eTxt_NM_query_input_main;
	
	
	/** 当前加载方式
	 * 1: 首次加载
	 * 2: 刷新或条件查询
	 * 3: 加载更多
	 */
	private int action;
	private QueryListAdapter adapter;
	
	ProgressDialog progressBar;

	@Override
	public void startProgress() {
		// The dialog is built on the first call and reused afterwards. hideProgress does nothing
		// if it was never built.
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
		buildChildView(R.layout.ggcx_ybypml);
		setHeadText("医疗保险药品目录");
		init();
	}

	private void init() {
		setHeadText(getIntent().getStringExtra("title"));
		eTxt_NM_query_input_main = (TextView) findViewById(R.id.pay_query_input);
		refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
		loadMoreView = this.getLayoutInflater().inflate(R.layout.load_more, null);
		loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
		resultList = (ListView)findViewById(R.id.list_ylmedicalinstitutionList);
		// The footer is added here, before buildResultListData first calls setAdapter. Older
		// Android versions accept a footer only before an adapter is set.
		resultList.addFooterView(loadMoreView);
		loadedData = new ArrayList<YlDrugCatalogBean>();
		// Action 1 makes the first reply clear loadedData and set the adapter.
		action = 1;
		adapter =new QueryListAdapter();
		eTxt_NM_query_input_main.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				turnTo(QueryConditionActivity.class);
			}
		});
		
		refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
			@Override
			public void onRefresh() {
				// The refresh listener only posts message 110. The reload itself runs in
				// mHandler.handleMessage.
				Message msg = Message.obtain();
				msg.what = 110;// 发送更新命令
				mHandler.sendMessage(msg);
			}
		}, (int) (Math.random() * 100));
		sendRequest();
	}

	
	private void turnTo(Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		Bundle b = new Bundle();
		// The bundle goes out under "ishidden" with request code 100. onActivityResult only
		// handles code 100.
		b.putBoolean("name", true);
		b.putBoolean("address", false);
		b.putBoolean("jbjg", false);
		intent.putExtra("ishidden", b);
		startActivityForResult(intent, 100);
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}
	
	private RefreshableView refreshableView;
	
	private View loadMoreView;
	private Button loadMoreButton;
	
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 110:// for normal refresh
				// A refresh restarts at page 1 with action 2, so the reply replaces the list
				// instead of appending to it.
				action = 2;
				pageNo = 1;
				sendRequest();
				refreshableView.finishRefreshing();
				break;
			default:
				break;
			}
		}
	};
	
	private String name;
	private String address;
	private String jbjg;
	
	private String param1;
	private String param2;
	private String param3;
	
	/**
	 * The empty defaults mean the first request is sent with empty value1, value2 and value3.
	 */
	private String p_name = "";
	private String p_address = "";
	private String p_jbjg = "";
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A return with null data, or with another request code, leaves the filters and paging
		// unchanged.
		if (100 == requestCode && data != null) {
			// 获取查询条件
			name = data.getStringExtra("name");
			address = data.getStringExtra("address");
			jbjg = data.getStringExtra("jbjg");
			action = 2;
			pageNo = 1;
			try {
				// Each value is URL-encoded twice with UTF-8. For example, a space becomes "+" and
				// then "%2B". param1 to param3 keep the once-encoded form, and only the p_ fields
				// go into the URL.
				param1 = URLEncoder.encode(name, "UTF-8");        
				p_name = URLEncoder.encode(param1, "UTF-8");        
				param2 = URLEncoder.encode(address, "UTF-8");        
				p_address = URLEncoder.encode(param2, "UTF-8");        
				param3 = URLEncoder.encode(jbjg, "UTF-8");        
				p_jbjg = URLEncoder.encode(param3, "UTF-8");   
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}        
			showResultView();
		}
		
	}
	
	
	
	protected void showResultView() {
		//发送请求
		sendRequest();
	}
	
	/**
	 * 发送查询请求 */
	public void sendRequest() {
		// Only name1 is set, to AKA031, while value2 and value3 are still appended. The "_" value
		// is the current time in milliseconds, so no two request URLs are identical.
		String  url = ConstantParam.SJZ12333 + "/si/pages/zcore/zajax.jsp?page=ylyp&n="+pageNo+"&size="+pageSize+"&name1=AKA031&name2=&name3=&value1=" +
								p_name + "&value2="+p_address+"&value3="+p_jbjg+"&_="+new Date().getTime();
		System.out.println(url);
		OkHttpUtils.get().url(url)
		.build()
		.execute(new StringCallback() {
			@Override
			public void onResponse(String response, int id) {
				System.out.println("请求成功:" + response);
				Gson gson = new Gson();
				YlDrugCatalogParamBean dto;
				try {
					// Both a parse failure and a null result, which Gson returns for an empty
					// body, are sent to onError. That way they get the same page rollback and
					// toast as a network failure.
					dto = gson.fromJson(response, YlDrugCatalogParamBean.class);
				} catch (JsonParseException e) {
					onError(null, e, id);
					return;
				}
				if (dto == null) {
					onError(null, new Exception("empty response"), id);
					return;
				}
				buildResultListData(dto);
			}

			@Override
			public void onError(Call call, Exception e, int id) {
				System.out.println("请求失败:" + e.getMessage());
				// Only a load-more undoes its page increment. For example, if page 3 fails, pageNo
				// goes back to 2 and the next loadMore asks for 3 again. Refreshes and searches
				// already start at 1.
				if (action == 3) {
					pageNo--;
					changeButtonStatus();
				}
				Toast.makeText(getApplicationContext(), "获取社保卡网点信息失败，请稍后再试", Toast.LENGTH_LONG).show();
			}
		});
	}
	


	protected void buildResultListData(YlDrugCatalogParamBean paramBean) {
		if(resultList!=null){
			// The server's total replaces listsize on every reply, so a new search updates the
			// limit used by changeButtonStatus.
			listsize = paramBean.getCount();
			List<YlDrugCatalogBean> resultData = paramBean.getResultArray();
			/** 1: 首次加载 2: 刷新或条件查询 3: 加载更多
			 * */
			if(action == 2 || action == 1){
				// Passing the list to its own removeAll empties it.
				loadedData.removeAll(loadedData);
			}
			loadedData.addAll(resultData);
			adapter.setList(loadedData);
			//设置适配器.第一次加载或刷新后则设置适配器  
			if(adapter.getCount() ==0||action == 2||action == 1){
				//重设适配器 
			resultList.setAdapter(adapter);
			}else{
				adapter.notifyDataSetChanged();  
			}
			
			changeButtonStatus();
		}
	}

	
	public void loadMore(View view) {
		loadMoreButton.setText(R.string.loading_string);
		// pageNo is raised before the request. onError lowers it again if the request fails.
		action = 3;
		pageNo++;
		//加载更多
		sendRequest();
	}
	
	private void changeButtonStatus(){
		// Example: the server count is 25 and pageSize is 10. After pages 1 and 2 there are 20
		// rows, so the button stays active. After page 3 there are 25, so it turns grey and stops
		// responding.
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
	

	// 返回按钮功能
	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// Back does not pop the stack. It starts ListViewPageActivity with FLAG_ACTIVITY_CLEAR_TOP
		// and menutype 9, then finishes this screen.
		Intent i = new Intent();
		i.setClass(this, ListViewPageActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("menutype", 9);
		startActivity(i);
		this.finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Both analytics agents are told about resume here and about pause in onPause. They need
		// these calls in pairs.
		MobclickAgent.onResume(this);
		StatService.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		StatService.onPause(this);
	}

	
	/**
	 * Each row reuses convertView when it is given one, and the inflater is fetched once into inf.
	 * Any exception while filling a row is caught, and the view is still returned.
	 */
	public class QueryListAdapter extends DefaultListAdapter<YlDrugCatalogBean> {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				if (inf == null) {
					inf = YlbxypmlActivity.this.getLayoutInflater();
				}
				convertView = inf.inflate(R.layout.ggcx_ylbxypml_list_detail, parent, false);
			}
			// 显示业务信息
			TextView dlmc = ((TextView) convertView.findViewById(R.id.dlmc));
			TextView flmc = ((TextView) convertView.findViewById(R.id.flmc));
			TextView ypmc = ((TextView) convertView.findViewById(R.id.ypmc));
			TextView jxmc = ((TextView) convertView.findViewById(R.id.jxmc));
			TextView zgsfzfbl = ((TextView) convertView.findViewById(R.id.zgsfzfbl));
			TextView jmsfzfbl = ((TextView) convertView.findViewById(R.id.jmsfzfbl));
			try {
				YlDrugCatalogBean entity = list.get(position);
				
				dlmc.setText(entity.getAKA032());
				flmc.setText(entity.getAKA030());
				ypmc.setText(entity.getAKA031());
				// The server can send the literal text "null". In that case this field is shown empty.
				if(!entity.getAKA033().equals("null")){
					jxmc.setText(entity.getAKA033());
				}else{
					jxmc.setText("");
				}
				zgsfzfbl.setText(entity.getAKA034());
				jmsfzfbl.setText(entity.getAKA035());
			} catch (Exception e) {
			}
			return convertView;
		}
		
	}
}
