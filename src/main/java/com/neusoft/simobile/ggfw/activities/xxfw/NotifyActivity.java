/*
 * Lists the notices of one category, fetched page by page from the notice endpoint, and opens a
 * tapped item in NotifyDetailActivity. onCreate wires up the list, its load-more footer and a
 * pull-to-refresh listener, then requests page 1. Pull-to-refresh goes through mHandler and the
 * footer goes through loadMore, and both end in sendRequest, which picks the category from the
 * "menutype" extra. doResponse hands each reply to buildResultListData. The fields pageno,
 * requestParam and action carry state from a request to its response: action 1 or 2 replaces the
 * list, and 3 appends a page.
 */
package com.neusoft.simobile.ggfw.activities.xxfw;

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

import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.data.notify.InformationDTO;
import com.neusoft.simobile.ggfw.data.notify.InformationDTOParam;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

public class NotifyActivity extends NmFragmentActivity {
	protected ListView listv;
	private String gg;
	ProgressDialog progressBar;
	@Override
	public void startProgress() {
		// Built on the first request and reused afterwards; touching outside it does not cancel
		// it.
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
		// Calls made before any dialog exists are ignored.
		if (progressBar != null)
			progressBar.dismiss();
	}
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.notify_list);

		refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);

		loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
		loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
		
		// 构建查询结果界面

		resultList = (ListView) findViewById(R.id.list_NotifyList);
		// The footer is added here, before any adapter is set, which older ListView versions
		// require.
		resultList.addFooterView(loadMoreView);
		resultList.setOnItemClickListener(onclicklist);
		adapter = new QueryListAdapter();
		loadedData = new ArrayList<InformationDTO>();
		//通知公告、政策法规、办事指南、社保动态、职称考试、违规发布
		setHeadText("通知公告");
		// A random id in 0..99 is passed to the refresh view along with the listener.
		int code = (int) (Math.random() * 100);
		refreshableView.setOnRefreshListener(
                new RefreshableView.PullToRefreshListener(){

                    // The callback only posts message 110, so the reload itself runs in mHandler.
                    public void onRefresh() {
                        Message msg = Message.obtain();
                        msg.what = 110;
                        mHandler.sendMessage(msg);
                    }
                }, code);
		// Action 1 makes the first response replace the list contents.
		action = RESULTVIEW;
		setCondition();
	}

	private void setCondition() {
		requestParam.setPageno(pageno);
		requestParam.setPagesize(10);
		showResultView(requestParam);
	}

	/**
	 * Action codes checked by buildResultListData and doNetworkError: 1 is the first load, 2 is
	 * pull-to-refresh and the bare literal 3 is load-more.
	 */
	public static final int RESULTVIEW = 1;
	public static final int TIMEVIEW = 2;
	/**
	 * The total record count from the last response, compared with loadedData's size to decide
	 * whether more pages exist.
	 */
	private int listsize = 0;
	private int pageno = 1; // 页码

	private String title;
	private RefreshableView refreshableView;
	private InformationDTOParam requestParam = new InformationDTOParam();
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// 根据消息类型进行不同的处理
			switch (msg.what) {
			case 110:
				pageno = 1;
				requestParam.setPageno(pageno);
				requestParam.setPagesize(10);
				// TIMEVIEW makes the response replace the rows, and pageno restarts at 1 so the
				// next loadMore asks for page 2.
				action = TIMEVIEW;
				showResultView(requestParam);
				// The refresh indicator is closed right after the request is issued.
				refreshableView.finishRefreshing();
				break;
			default:
				break;
			}
		}
	};

	protected AdapterView.OnItemClickListener onclicklist = new AdapterView.OnItemClickListener() {

		

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int pos, long position) {
		TextView txtID = (TextView) view.findViewById(R.id.notify_id);
		// A clicked view with no notify_id child has no id to open, so it is ignored.
		if (txtID == null) {
			return;
		}
		// The id is read back from the hidden TextView filled in getView. title holds the short
		// category code set by sendRequest, which NotifyDetailActivity maps back to a header
		// label.
		String id = (String) txtID.getText();
		Intent intent = new Intent();
		intent.setClass(NotifyActivity.this, NotifyDetailActivity.class);
		intent.putExtra("ID", id);
        intent.putExtra("title", title);
		startActivity(intent);
	}};
	protected View resultView;

	@Override
	protected Dialog onCreateDialog(int id) {
		// No managed dialogs are created here; progress is shown through startProgress and
		// hideProgress.
		return null;
	}


	/**************
	 * 动态生成查询结果内容
	 * 
	 * 
	 **************/
	protected ListView resultList;
	private QueryListAdapter adapter;
	private List<InformationDTO> loadedData;
	private View loadMoreView;
	private Button loadMoreButton;
	private int action;
	@SuppressWarnings("rawtypes")
	protected void buildResultListData(InformationDTOParam param) {
		if (resultList != null) {
			listsize = param.getTotal();
			List<InformationDTO> resultData = param.getData();
			// Actions 1 and 2 start over, so earlier rows are cleared. Action 3 keeps them: 10
			// loaded plus a page of 10 gives 20 rows.
			if (action == 2 || action == 1) {
				loadedData.removeAll(loadedData);
			}
			loadedData.addAll(resultData);
			adapter.setList(loadedData);

			// A new or refreshed list, or an empty adapter, gets the adapter set again; otherwise
			// only a change notice is sent, so the scroll position stays.
			if (adapter.getCount() == 0 || action == 2 || action == 1) {

				resultList.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}

			// This must run after loadedData is updated, because the button state compares its
			// size with listsize.
			changeButtonStatus();

		}
	}

	@Override
	public void doResponse(Object response) {
		if (response instanceof InformationDTOParam) {
			buildResultListData((InformationDTOParam) response);
		}
	}

	@Override
	public void doNetworkError(Object r) {
		super.doNetworkError(r);
		// Only a failed load-more is rolled back: the page goes back so the next tap asks for the
		// same page, and the button leaves its loading text.
		if (action == 3) {
			pageno--;
			requestParam.setPageno(pageno);
			changeButtonStatus();
		}
	}

	public void sendRequest(InformationDTOParam param) {
		String uri = "/info/notice.action";
		Bundle bundle = getIntent().getExtras();  
		  // The extra is read on every request, and any label not matched falls to the last
		  // branch. The first branch sets no header because onCreate already set that text.
		  gg = bundle.getString("menutype");  
		if (gg.equals("通知公告"))  
        {  
        	param.setItype("lq-tz");
        	title = "tz";
        } else if (gg.equals("政策法规")) {
        	param.setItype("lq-zc");
        	title = "zc";
        	setHeadText("政策法规"); 
        }else if (gg.equals("办事指南")) {
        	param.setItype("lq-zn");
        	title = "zn";
        	setHeadText("办事指南");
        }else if (gg.equals("社保动态")) {
        	param.setItype("lq-zm");
        	title = "zm";
        	setHeadText("社保动态");
        }else if (gg.equals("职称考试")) {
        	param.setItype("lq-zk");
        	title = "zk";
        	setHeadText("职称考试");
        }else {
        	param.setItype("lq-wg");
        	title = "wg";
        	setHeadText("违规发布");
        }
		sendJsonRequest(uri, param, InformationDTOParam.class);	
		
	}

	protected void showResultView(InformationDTOParam param) {
		sendRequest(param);
	}
//==========================================查询结果展示界面开始====================================================
	public void loadMore(View view) {
		// The public one-View signature fits a layout onClick handler. The page moves forward
		// before the request, and doNetworkError undoes this on failure.
		loadMoreButton.setText(R.string.loading_string);
		pageno++;
		requestParam.setPageno(pageno);
		requestParam.setPagesize(10);
		action = 3;
		showResultView(requestParam);
	}

	private void changeButtonStatus() {
		// Take a total of 23 with pages of 10: after two pages, 20 < 23 keeps the button active.
		// After the third page, 23 rows reach the total and the button turns grey and unclickable.
		if (loadedData.size() < listsize) {
			loadMoreButton.setText(R.string.loadMore_string);
			loadMoreButton.setTextColor(getResources().getColor(
					R.color.bluetextcolor));
			loadMoreButton.setClickable(true);
		} else {
			loadMoreButton.setText(R.string.allHasBeLoaded_string);
			loadMoreButton.setTextColor(getResources().getColor(R.color.graytextcolor));
			loadMoreButton.setClickable(false);
		}
	}
	
	private void turnTo(Class<?> classes) {
		Intent intent = new Intent();
		intent.setClass(this, classes);
		// Opens the given screen with request code 100 and a right-to-left slide.
		startActivityForResult(intent, 100);
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}

	// 以下定义字段输出
	View conditionbtn;
	View conditionbtnback;

	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}

	// 以下定义用于生成查询结果的adapter
	public class QueryListAdapter extends DefaultListAdapter<InformationDTO> {

		/**
		 * Reuses convertView when one is given and fetches the inflater into the inherited inf
		 * field only once.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			View row = convertView;
			if (row == null) {
				if (inf == null) {
					inf = getLayoutInflater();
				}
				row = inf.inflate(R.layout.notify_list_detail, parent, false);
			}
			TextView txtHHxm = (TextView) row.findViewById(R.id.notify_head);
			TextView txtHHid = (TextView) row.findViewById(R.id.notify_sj);
			TextView txtHHjyzt = (TextView) row.findViewById(R.id.notify_id);

			// Any exception while binding is swallowed, and the row is returned as it stands.
			try {
				InformationDTO e = list.get(position);
				txtHHxm.setText(e.getTitle());

				txtHHid.setText(e.getCzsj());

				// The id goes into a hidden view that onItemClick reads back.
				txtHHjyzt.setText(e.getId());

			} catch (Exception e) {

			}

			return row;
		}
	}
	
	@Override
	public void onResume() {
	    super.onResume();
	    // Each resume is reported to both analytics agents, paired with the calls in onPause.
	    MobclickAgent.onResume(this);
	    com.baidu.mobstat.StatService.onResume(this);
	}
	@Override
	public void onPause() {
	    super.onPause();
	    MobclickAgent.onPause(this);
	    com.baidu.mobstat.StatService.onPause(this);
	}
}
