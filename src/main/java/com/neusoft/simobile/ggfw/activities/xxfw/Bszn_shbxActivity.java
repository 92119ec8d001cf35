/*
 * Shows a paged list of guide entries under the header 社会保险, below a row of six category tabs that
 * each open a sibling screen and finish this one. Setup in onCreate connects the tabs, a
 * pull-to-refresh view and a list with a load-more footer, and starts the first load. A refresh
 * posts to mHandler and the footer calls loadMore; both reach sendRequest(), which issues a GET
 * built from the itype, pageNo and pageSize fields. The callback parses the body with Gson, and
 * buildResultListData replaces or extends the rows depending on action before updating the footer
 * button. Those callbacks depend on the action field and the two page counters, which each request
 * path sets beforehand.
 */
package com.neusoft.simobile.ggfw.activities.xxfw;

import com.neusoft.simobile.ggfw.constant.ConstantParam;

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
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.data.notify.InformationDTOParam;
import com.neusoft.simobile.ggfw.data.notify.XXFWDTOParam;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import si.fenvomex.adapter.DefaultListAdapter;

/**
 * 办事指南界面
 *
 */
public class Bszn_shbxActivity extends NmFragmentActivity{
	

	protected ListView listv;
	protected ListView resultList;// 结果列表
	protected View resultView;
	public static final int RESULTVIEW = 1;// 结果列表视图
	public static final int TIMEVIEW = 2;// 数据的idview
	private int action;// 操作状态
	private QueryListAdapter adapter;// 列表多项目适配器类
	private View loadMoreView;
	private Button loadMoreButton;// 查看更多按钮
	private int listsize=0;//数据总页数
	private int pageno = 1;//页数
	private InformationDTOParam requestParam = new InformationDTOParam();
	private RefreshableView refreshableView;
	/**
	 * Lazily created on the first startProgress call and reused afterwards; hideProgress checks
	 * for null so it is harmless before that call.
	 */
	ProgressDialog progressBar;
	
	/**
	 * 生成可变的进度对话框
	 */
	// Progress对话框显示/隐藏
	@Override
	public void startProgress() {

		if (progressBar == null) {

			// Configured once on creation; later calls only show the existing dialog, which cannot
			// be dismissed by a touch outside it.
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
	
	View conditionbtn;
	View conditionbtnback;
	private String gg;
	private String str;

	/**
	 * 接收activity创建事件
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 窗口主布局初始化
		buildChildView(R.layout.bszn_layout);
		setHeadText("社会保险");
		
		//监听器
				TextView ldjy=(TextView) findViewById(R.id.ldjy);
				TextView rsrc=(TextView) findViewById(R.id.rsrc);
				TextView ldgx=(TextView) findViewById(R.id.ldgx);
				TextView shbx=(TextView) findViewById(R.id.shbx);
				TextView sbk=(TextView) findViewById(R.id.sbk);
				TextView other=(TextView) findViewById(R.id.other);
				// Marks the 社会保险 tab as the current one with a gainsboro background.
				shbx.setBackgroundColor(getResources().getColor(R.color.gainsboro));	
				// Every tab launches its activity and then calls finish, so moving between
				// categories swaps screens rather than piling them up.
				ldjy.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent=new Intent(Bszn_shbxActivity.this,BsznActivity.class);
						startActivity(intent);
						finish();
					}
				});
				rsrc.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent=new Intent(Bszn_shbxActivity.this,Bszn_rsrcActivity.class);
						startActivity(intent);
						finish();
					}
				});
				ldgx.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent=new Intent(Bszn_shbxActivity.this,Bszn_ldgxActivity.class);
						startActivity(intent);
						finish();
					}
				});
				shbx.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The current tab relaunches this activity and finishes the old instance,
						// so the list reloads from page one.
						Intent intent=new Intent(Bszn_shbxActivity.this,Bszn_shbxActivity.class);
						startActivity(intent);
						finish();
					}
				});
				sbk.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent=new Intent(Bszn_shbxActivity.this,Bszn_sbkActivity.class);
						startActivity(intent);
						finish();
					}
				});
				other.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent=new Intent(Bszn_shbxActivity.this,Bszn_otherActivity.class);
						startActivity(intent);
						finish();
					}
				});

				refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
				// 页脚查看更多按钮
				loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
				loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
				// 逐级加载数据列表
				resultList = (ListView) findViewById(R.id.list_NotifyList);
				// Added before any adapter is set, so the load-more row is the list's last row;
				// the click listener ignores rows without a notify_id view.
				resultList.addFooterView(loadMoreView);
				resultList.setOnItemClickListener(onclicklist);
				adapter = new QueryListAdapter();
				// Created here because every response clears or extends this same list instance.
				loadedData = new ArrayList<XXFWDTOParam.Content>();
				// A random value in the range 0 to 99 is handed to the refresh view together with
				// the listener.
				int code = (int) (Math.random() * 100);
				refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
					@Override
					public void onRefresh() {
						// The refresh listener only posts message 110; the handler does the actual
						// reset and reload.
						Message msg = Message.obtain();
						msg.what = 110;
						mHandler.sendMessage(msg);

					}
				}, code);
				// action为1是对应无数据情况，action为2是下拉刷新数据加载
				action = RESULTVIEW;
				// 加载数据
				setCondition();
	}
	//条件查询
	private void setCondition() {
		// 查询初始条件适应
		requestParam.setPageno(pageno);
		requestParam.setPagesize(10);
		// The request reads itype from the parameter object and paging from the pageNo and
		// pageSize fields, so the pageno and pagesize set here do not change the URL.
		showResultView(requestParam);
	}
	//查看更多响应
	public void loadMore(View view) {

		loadMoreButton.setText(R.string.loading_string);
		// pageno (one-based, in requestParam) and pageNo (zero-based, in the URL) move in step.
		// After two clicks they are 3 and 2.
		pageno++;
		pageNo++;
		requestParam.setPageno(pageno);
		requestParam.setPagesize(10);
		// Action 3 tells buildResultListData to append, and tells onError to undo this increment
		// if the request fails.
		action = 3;
		showResultView(requestParam);
	}
	// 更改按钮状态
	private void changeButtonStatus() {
		// The button is enabled while a page follows the zero-based pageNo among the totalPages
		// last received.
		if (pageNo + 1 < listsize) {
			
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
	
	// 弹向下个视图页面
		private void turnTo(Class<?> cls) {
			Intent intent = new Intent();
			intent.setClass(this, cls);
			startActivityForResult(intent, 100);
			// 开始转入动画
			overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
		}
		
	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}
	
	/**
	 * 接收activity创建dialog事件
	 */
	@Override
	protected Dialog onCreateDialog(int id) {

		return null;
	}
	
	/**
	 * 数据结果的获取
	 * 
	 * @param dto
	 */
	protected void buildResultListData(XXFWDTOParam dto) {

		if (resultList != null) {
			// Stored for changeButtonStatus, which enables the button while pageNo + 1 is below
			// this value. With 2 pages, the button is disabled once pageNo reaches 1.
			listsize = dto.getTotalPages();
			List<XXFWDTOParam.Content> resultData = dto.getContent();
			if(action == TIMEVIEW || action == RESULTVIEW){
				// Empties the list in place for the initial load and for a refresh; a load-more
				// response skips this and is appended.
				loadedData.removeAll(loadedData);
			}
			// 合并前后两次加载所得到的数据
			loadedData.addAll(resultData);
			adapter.setList(loadedData);
			// Resetting the adapter redraws from the top and is used for fresh loads or an empty
			// list; appended pages use notifyDataSetChanged so the scroll position is kept.
			if(adapter.getCount() == 0 || action == TIMEVIEW || action == RESULTVIEW){
				resultList.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
			// Re-evaluated on every parsed response, which also replaces the loading text that
			// loadMore put on the button.
			changeButtonStatus();
		}

	}
	@Override
	public void doResponse(Object response) {
		boolean isInformation = response instanceof InformationDTOParam;
	}
	//listView数据逻辑
	private List<XXFWDTOParam.Content> loadedData;

	protected AdapterView.OnItemClickListener onclicklist = 
			new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View view, 
				int position, long rowId) 
		{
			
			TextView txtID = (TextView)view.findViewById(R.id.notify_id);
			// Returns without opening anything when the clicked row has no notify_id view.
			if (txtID == null) {
				return;
			}
			String id =(String)txtID.getText();
			
			Intent intent = new Intent();
		intent.setClass(Bszn_shbxActivity.this, NotifyDetailActivity.class);
			intent.putExtra("ID",id);
			// title holds the header set by sendRequest(param), which the first load in onCreate
			// has already called.
			intent.putExtra("title",title);
			startActivity(intent);
		}
	};
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 110:

				// A refresh resets both counters to the first page, and TIMEVIEW makes the
				// response replace every row.
				pageno = 1;
				pageNo = 0;
				requestParam.setPageno(pageno);
				requestParam.setPagesize(10);
				action = TIMEVIEW;
				showResultView(requestParam);
				// Closes the pull-to-refresh indicator as soon as the request is sent, not when
				// its data arrives.
				refreshableView.finishRefreshing();
				break;
			}
		}
	};
	
	public void sendRequest(InformationDTOParam param) {
		// Set on every request; sendRequest() reads this field to choose the category in the URL.
		itype = "lq-znshbx";
		param.setItype(itype);
		this.title = "社会保险";
		sendRequest();
	}
	//分页参数初始化
		private int pageNo = 0;
		private int pageSize = 10;
		private String type = "jycy";
	protected void showResultView(InformationDTOParam requestParam) {
		sendRequest(requestParam);
	}
	private String itype,title;
	/**
	 * 发出http请求
	 * 
	 */
	public void sendRequest(){
		// For the first page, the query reads itype=lq-znshbx&pageNo=0&pageSize=10, appended to
		// ConstantParam.SERVERADDRESS.
		String url=ConstantParam.SERVERADDRESS + "/sjzggfw/api/jcxx/xxzx/information?itype="+itype+"&pageNo="+pageNo+"&pageSize="+pageSize;
		OkHttpUtils
		.get()//
		.url(url)//
		.build()//
		.execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				System.out.println("请求失败:"+e.getMessage());
				Toast.makeText(getApplicationContext(), "获取信息失败，请稍后再试", Toast.LENGTH_LONG).show();
				// Only a failed load-more is rolled back. For example, pageNo returns from 2 to 1
				// and the button becomes clickable again; a failed first load or refresh changes
				// no counters.
				if (action == 3) {
					pageno--;
					pageNo--;
					requestParam.setPageno(pageno);
					changeButtonStatus();
				}
			}
			@Override
			public void onResponse(String response, int id) {
				System.out.println("请求成功:"+response);
				Gson gson = new Gson();
				XXFWDTOParam dto;
				try {
					// A JsonParseException, or the null that Gson returns for an empty body, is
					// routed to onError with a null Call, so the rollback also covers unreadable
					// responses.
					dto = gson.fromJson(response, XXFWDTOParam.class);
				} catch (JsonParseException e) {
					dto = null;
				}
				if (dto == null) {
					onError(null, new Exception("empty response"), id);
					return;
				}
				buildResultListData(dto);
			}

		});
		
	}
	@Override
	public void onResume() {
		super.onResume();
		// Umeng and Baidu analytics are notified on resume here and on pause below, and the two
		// calls must stay paired.
		MobclickAgent.onResume(this);			//友盟统计
		StatService.onResume(this);
		//百度统计
	}
	
	@Override
	public void onPause() {
		super.onPause();  
		MobclickAgent.onPause(this);			//友盟统计
		StatService.onPause(this);   
		//百度统计
	}
	
	
	

	/**
	 * 数据列表逻辑，包括数据填充
	 * 
	 */
	public class QueryListAdapter extends DefaultListAdapter<XXFWDTOParam.Content> {
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a row only when there is none to recycle; the inherited inflater is fetched
			// from the activity the first time it is needed.
			if (convertView == null) {
				if (inf == null)
					inf = getLayoutInflater();
				convertView = inf.inflate(R.layout.notify_list_detail, parent,
						false);
			}
			TextView tv0 = (TextView) convertView.findViewById(R.id.notify_head);
			TextView tv1 = (TextView) convertView.findViewById(R.id.notify_sj);
			TextView tv2 = (TextView) convertView.findViewById(R.id.notify_id);
			try {
				// postDate must be a string of epoch milliseconds. If parsing throws, the title and
				// id are already set and the date is left empty.
				XXFWDTOParam.Content entity = list.get(position);
				tv0.setText(entity.getPostTitle());
				tv2.setText(entity.getId());
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				Date date = new Date(Long.parseLong(entity.getPostDate()));
				String transTime = format.format(date);
				tv1.setText(transTime);

			} catch (Exception e) {
				// Blanks the date so a recycled row does not keep the date of a previous entry.
				tv1.setText("");
			}
			return convertView;
		}
	}





}
