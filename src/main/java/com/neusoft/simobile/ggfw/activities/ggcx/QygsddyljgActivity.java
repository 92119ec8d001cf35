/*
 * Lists medical institutions page by page from a GET request to the portal's zajax.jsp with
 * page=gsbxjg, showing each record's code, name and address, with a load-more footer, pull to
 * refresh and name and address filters chosen on QueryConditionActivity. sendRequest builds the
 * URL from pageNo, pageSize and the encoded filters in p_name, p_address and p_jbjg, parses the
 * JSON reply with Gson and passes it to buildResultListData. The action field, set before each
 * request, tells that method whether to replace the list (1 first load, 2 new search or refresh)
 * or append (3 load more). pageNo is advanced before a load-more request and stepped back if that
 * request fails.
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
import com.neusoft.simobile.ggfw.activities.ggcx.dto.GsMedicalInstitutionBean;
import com.neusoft.simobile.ggfw.activities.ggcx.dto.GsMedicalInstitutionParamBean;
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

/**
 * 企业工伤定点医疗机构查询
 *
 */
public class QygsddyljgActivity extends NmFragmentActivity{

	private QueryListAdapter adapter;	//List结果集适配器
	private String name;				//医院名称
	private String address;				//医院地址
	/**
	 * Text of the region chosen on the condition screen; after two rounds of encoding it is sent
	 * as value3.
	 */
	private String jbjg;
	private String param1;				//urlencode之后的name传递参数
	private String param2;				//urlencode之后的address传递参数
	private String param3;
	private String p_name = "";			//urlencode之后的name传递参数
	private String p_address = "";		//urlencode之后的address传递参数
	private String p_jbjg = "";			//urlencode之后的jbjg传递参数
	private TextView eTxt_NM_query_input_main;	// 筛选
	private Button loadMoreButton;
	private View loadMoreView;
	ProgressDialog progressBar;
	protected ListView resultList;
	/**
	 * Total count from the last reply; more pages remain while loadedData holds fewer rows.
	 */
	private int listsize = 0;
	private List<GsMedicalInstitutionBean> loadedData;
	/**
	 * 1 first load, 2 new search or refresh, 3 load more; read by buildResultListData and by the
	 * error callback.
	 */
	private int action;
	/**
	 * Page sent in the n parameter, starting at 1; loadMore increments it before sending.
	 */
	int pageNo = 1;
	int pageSize = 10;
	private com.neusoft.simobile.ggfw.view.RefreshableView refreshableView;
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.ggcx_qygsddyljg);
		setHeadText("企业工伤保险定点医疗机构");
		init();
	}
	
	private void init() {
		// Replaces the heading set in onCreate with the caller's 'title' extra.
		setHeadText(getIntent().getStringExtra("title"));
		eTxt_NM_query_input_main = (TextView) findViewById(R.id.pay_query_input);
		
		refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
		loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
		loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
		
		resultList = (ListView) findViewById(R.id.list_ylmedicalinstitutionList);
		resultList.addFooterView(loadMoreView);
		loadedData = new ArrayList<GsMedicalInstitutionBean>();
		action = 1;
		adapter = new QueryListAdapter();
		eTxt_NM_query_input_main.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				turnTo(QueryConditionActivity.class);
			}
		});
		refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
			@Override
			public void onRefresh() {
				Message msg = Message.obtain();
				msg.what = 110;
				mHandler.sendMessage(msg);
			}
		}, (int) (Math.random() * 100));
		// First load with empty filters, page 1 and action 1.
		sendRequest();
	}
	
	/**
	 * Opens the condition screen with request code 100, with the name and address rows shown and
	 * the region row hidden.
	 */
	private void turnTo(Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(this,cls);
		Bundle bundle = new Bundle();
		bundle.putBoolean("name", true);
		bundle.putBoolean("address", true);
		bundle.putBoolean("jbjg", false);

		intent.putExtra("ishidden", bundle);
		startActivityForResult(intent, 100);
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any reply to request 100 carrying data runs a new search from page 1 that replaces the
		// list.
		if(100 == requestCode){
			if(data != null){
				name = data.getStringExtra("name");
				address = data.getStringExtra("address");
				jbjg = data.getStringExtra("jbjg");
				action = 2;
				pageNo = 1;
				// Each filter is encoded twice before it goes into the URL. Example: 'a b' becomes
				// 'a+b' after the first pass and 'a%2Bb' after the second.
				try {
					param1=URLEncoder.encode(name ,"UTF-8");
					p_name = URLEncoder.encode(param1,"UTF-8");
					param2=URLEncoder.encode(address ,"UTF-8");
					p_address = URLEncoder.encode(param2,"UTF-8");
					param3=URLEncoder.encode(jbjg ,"UTF-8");
					p_jbjg = URLEncoder.encode(param3,"UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				showResultView();
			}
		}
	}
	
	/**
	 * 列表内容的适配器
	 */
	public class QueryListAdapter extends DefaultListAdapter<GsMedicalInstitutionBean> {
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				if (inf == null) {
					inf = getLayoutInflater();
				}
				convertView = inf.inflate(R.layout.ggcx_qygsddyljg_list_detail, parent, false);

			}
			
			TextView code = (TextView) convertView.findViewById(R.id.code);
			TextView name = (TextView) convertView.findViewById(R.id.name);
			TextView address = (TextView) convertView.findViewById(R.id.address);
			
			try {
				GsMedicalInstitutionBean entity = list.get(position);
				code.setText(entity.getAKB020());
				name.setText(entity.getAKB021());
				address.setText(entity.getAAE006());
			} catch (Exception e) {
				
			}

			return convertView;
		}
	}
	
	protected void showResultView() {
		sendRequest();
	}
	
	/**
	 * The filter pairs map AKB021 to the name and AAE006 to the address, with name3 sent empty
	 * next to value3; the trailing _ carries the current time in milliseconds so every URL
	 * differs. Example: page 2 with no filters ends in
	 * n=2&size=10&name1=AKB021&name2=AAE006&name3=&value1=&value2=&value3=&_= followed by the
	 * time.
	 */
	public void sendRequest(){
		String url=ConstantParam.SIPORTAL + "/si/pages/zcore/zajax.jsp?page=gsbxjg&n="
		+ pageNo + "&size=" + pageSize
		+ "&name1=AKB021&name2=AAE006&name3=&value1=" + p_name + "&value2=" + p_address+"&value3="+p_jbjg+"&_="+new Date().getTime();
		System.out.println(url);
		OkHttpUtils.get()//
		.url(url)//
		.build()//
		.execute(new StringCallback() {
			@Override
			public void onResponse(String response, int id) {
				System.out.println("请求成功:"+response);
                Gson gson=new Gson();
                GsMedicalInstitutionParamBean dto = null;
                // A reply that Gson cannot parse leaves dto null, so the user gets a toast and the
                // list is left as it is.
                try {
                	dto = gson.fromJson(response, GsMedicalInstitutionParamBean.class);
                } catch (JsonParseException e) {
                	e.printStackTrace();
                }
                if (dto == null) {
                	Toast.makeText(getApplicationContext(), "获取社保卡网点信息失败，请稍后再试", Toast.LENGTH_LONG).show();
                	return;
                }
                
                buildResultListData(dto);
			}

			@Override
			public void onError(Call call, Exception e, int id) {
				System.out.println("请求失败:"+e.getMessage());
				Toast.makeText(getApplicationContext(), "获取社保卡网点信息失败，请稍后再试", Toast.LENGTH_LONG).show();
				// Only load more moved pageNo before sending, so only it steps back. Example:
				// loadMore turns pageNo 2 into 3; a failed request returns it to 2 and
				// changeButtonStatus replaces the loading text.
				if (action == 3) {
					pageNo--;
					changeButtonStatus();
				}
			}
		});
	}
	
	/**
	 * Modes 1 and 2 empty loadedData and reattach the adapter; mode 3 appends the page and only
	 * notifies the adapter. An empty result also takes the reattach path.
	 */
	protected void buildResultListData(GsMedicalInstitutionParamBean param) {
		
		if(resultList != null){
			// 取出结果List
			listsize = param.getCount();
			List<GsMedicalInstitutionBean> resultData = param.getResultArray();
			
			if(action == 2 || action == 1){
				loadedData.removeAll(loadedData);
			}
			loadedData.addAll(resultData);
			adapter.setList(loadedData);
			if(adapter.getCount() == 0 || action == 2 || action == 1){
				resultList.setAdapter(adapter);
			}else{
				adapter.notifyDataSetChanged();
			}
			changeButtonStatus();
		}
    }
	
	/**
	 * Shows the loading text and increments pageNo before sending, whereas a search or refresh
	 * resets it to 1.
	 */
	public void loadMore(View view) {
		loadMoreButton.setText(R.string.loading_string);
		action = 3;
		pageNo++;
		sendRequest();
	}
	
	/**
	 * Example: a count of 23 with 20 rows loaded keeps the button blue and clickable; once the
	 * third page brings 23 it turns gray and stops responding.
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
	
	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		Intent i = new Intent(); // intent 是定义的一个Intent对象
        i.setClass(this, ListViewPageActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("menutype",9);
        startActivity(i);
		finish();
	}
	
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
	
	private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Refresh returns to page 1 in replace mode and keeps the current encoded filters;
                // the refresh indicator closes once the request is sent, before any reply.
                case 110:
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
}
