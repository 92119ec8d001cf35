/*
 * Fetches a person's file records page by page and shows them in a list, with pull-to-refresh at
 * the top and a footer button for loading more. The name and ID extras from the query screen go
 * into one shared Rsrcbean request, and only its page number changes afterwards. Every fetch goes
 * through showResultView and sendRequest, and doResponse passes each Rsrcbean reply to
 * buildResultListData. The action field, set before each request, tells that method either to
 * replace the loaded rows (first load or refresh) or to append them and advance pageno (load
 * more).
 */
package com.neusoft.simobile.ggfw.activities.rsrc;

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
import com.neusoft.simobile.ggfw.data.rsrc.RsrcDTO;
import com.neusoft.simobile.ggfw.data.rsrc.Rsrcbean;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.RefreshableView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

public class RsrcActivity extends NmFragmentActivity {
	// 结果显示视图
	protected View resultView;
	// 条件选择按钮
	View conditionbtn;
	View conditionbtnback;
	// 加载进度条视图
	ProgressDialog progressBar;
	protected ListView resultList;
	protected ListView listv;
	private QueryListAdapter adapter;
	private int listsize = 0; // 总共获取数据的数量
	private int pageno = 1; // 第几页数据
	private Button loadMoreButton; // 加载更多数据的按钮
	private View loadMoreView; // 加载更多数据的分页布局
	public static final int RESULTVIEW = 1;
	public static final int TIMEVIEW = 2;
	private TextView eTxt_NM_query_input_main;
	private String aac002;
	private String aac003;
	private RefreshableView refreshableView;
	/**
	 * Holds RESULTVIEW, TIMEVIEW or 3 for load more. It is read only when the reply arrives, so it
	 * must be set before each request.
	 */
	private int action;
	// 是查询业务,还是加载数据或刷新的动作
	private Rsrcbean requestParam = new Rsrcbean();
	/**
	 * The one list handed to the adapter on every reply; it is cleared or appended in place, never
	 * replaced.
	 */
	private List<RsrcDTO> loadedData; // 已加载的数据集合

	// 处理改变
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			/** 刷新动作 */
			case 110:
				// 刷新列表
				pageno = 1;
				requestParam.setPageno(pageno);
				action = TIMEVIEW;
				showResultView(requestParam);
				refreshableView.finishRefreshing();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 初始化方法
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.daxx_list);
		Bundle bundle = this.getIntent().getExtras();
		aac003 = bundle.getString("aac003");
		aac002 = bundle.getString("aac002");
		refreshableView = (RefreshableView) findViewById(R.id.refreshable_view);
		loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
		loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);
		resultList = (ListView) this.findViewById(R.id.list_ylmedicalinstitutionList);
		// 添加查看更多
		resultList.addFooterView(loadMoreView);
		adapter = new QueryListAdapter();
			loadedData = new ArrayList<RsrcDTO>();
		eTxt_NM_query_input_main = (TextView) findViewById(R.id.pay_query_input);
		eTxt_NM_query_input_main.setOnClickListener(eTxt_NM_query_input_mainClickListener);
		setHeadText("人事人才档案查询");
		int code = (int) (Math.random() * 100);
		refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
			@Override
			public void onRefresh() {
				Message msg = Message.obtain();
				msg.what = 110;
				mHandler.sendMessage(msg);
			}
		}, code);
		// RESULTVIEW is overwritten by TIMEVIEW before the first request, so the first reply is
		// handled like a refresh; both values clear the list the same way.
		action = RESULTVIEW;
		pageno = 1;
		// Name, ID and the page size of ten stay fixed for every later refresh and load more,
		// because those reuse this same request object.
		requestParam.setAac003(aac003);
		requestParam.setAac002(aac002);
		requestParam.setPageno(pageno);
		requestParam.setPagesize(10);
		action = TIMEVIEW;// 传递加载更多或刷新的action

		showResultView(requestParam);
	}

	// 加载更多数据事件
	public void loadMore(View view) {
		// 改变LoadMoreButton的状态,改为“加载中”
		loadMoreButton.setText(R.string.loading_string);
		// The page number moves ahead only when the reply arrives, so a failed request asks for
		// the same page again.
		requestParam.setPageno(pageno + 1);
		action = 3;// 传递加载更多或刷新的action
		showResultView(requestParam);

	}

	/**
	 * Compares rows loaded with the server's total. With a total of 25 and 20 loaded, the button
	 * reads load more and takes clicks; at 25 of 25 it turns gray and stops taking clicks.
	 */
	private void changeButtonStatus() { // 查看更多按钮的状态变化
		if (loadedData.size() < listsize) { // 按数量，设置状态
			loadMoreButton.setText(R.string.loadMore_string);
			loadMoreButton.setTextColor(this.getResources().getColor(R.color.bluetextcolor));
			loadMoreButton.setClickable(true);
		} else {
			loadMoreButton.setText(R.string.allHasBeLoaded_string);
			loadMoreButton.setTextColor(this.getResources().getColor(
					R.color.graytextcolor));
			loadMoreButton.setClickable(false);

		}
	}

	private View.OnClickListener eTxt_NM_query_input_mainClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			Intent intent = new Intent(RsrcActivity.this,
					QueryRsrcActivity.class);
			startActivity(intent);
		}

	};

	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		Intent i = new Intent();
		i.setClass(this, QueryRsrcActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("menutype", 15);
		startActivity(i);
		finish();
	}

	public class QueryListAdapter extends DefaultListAdapter<RsrcDTO> {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// 基本的ListView操作过程
			if (convertView == null) {
				if (inf == null)
					inf = getLayoutInflater();
				convertView = inf.inflate(R.layout.daxx_list_item, parent, false);
			}
			TextView name = (TextView) convertView.findViewById(R.id.xm);// 姓名
			TextView sfz = (TextView) convertView.findViewById(R.id.Ssfz);// 身份证
			TextView cdsj = (TextView) convertView.findViewById(R.id.Scdsj);// 插档时间
			TextView dazt = (TextView) convertView.findViewById(R.id.Sdazt);// 档案状态
			TextView zcsj = (TextView) convertView.findViewById(R.id.Szcsj);// 注册时间
			TextView daqx = (TextView) convertView.findViewById(R.id.Sdaqx);// 档案区县
			TextView szjg = (TextView) convertView.findViewById(R.id.szjg);// 档案所在单位

			RsrcDTO entity;
			// Any exception while binding is caught, and the row is returned with whatever text it
			// already held.
			try {
				entity = list.get(position);
				name.setText(entity.getAac003());
				sfz.setText(entity.getAac002());
				// 根据档案状态代码翻译
				if(entity.getAtc70q() == null){
					dazt.setText(" ");
				}else{
				dazt.setText(CodeList.getValue(RsrcActivity.this,"ATC70Q",entity.getAtc70q()));
				}
				cdsj.setText(entity.getAtc70h());
				daqx.setText(entity.getAtc70w());
				zcsj.setText(entity.getAtc70x());
				szjg.setText(entity.getSzjg());
			} catch (Exception e) {
			}

			return convertView;
		}

	}

	@Override
	public void doResponse(Object response) {
		// Replies of any other type are ignored.
		if (response instanceof Rsrcbean) {
			buildResultListData((Rsrcbean) response);
		}

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		return null;
	}

	protected void buildResultListData(Rsrcbean result) {
		// 加载数据的总条数
		if (resultList != null) {
			listsize = result.getTotal();
			List<RsrcDTO> resultData = result.getData();
			// First load and refresh replace the rows. Any other action, that is 3 from loadMore,
			// appends and only now moves pageno forward to match the page received. Example: with
			// pageno 2, load more asks for page 3, and when the reply arrives pageno becomes 3.
			if (action == TIMEVIEW||action == RESULTVIEW) {
				loadedData.removeAll(loadedData);
			} else {
				pageno++;
			}
			loadedData.addAll(resultData);
			adapter.setList(loadedData);

			// After a replace the adapter is set again, which redraws the list from the top; an
			// append only notifies, so the scroll position stays.
			if ((adapter.getCount() == 0) || (action == RESULTVIEW)
					|| (action == TIMEVIEW)) {
				// 创建时候先创建listVIEW
				resultList.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
			changeButtonStatus();
		}
	}

	/**
	 * 从服务器请求数据
	 */

	public void sendRequest(Rsrcbean param) {
		// Posts the request as JSON to this relative path, naming Rsrcbean as the expected reply
		// type.
		String uri = "/s/daxx.action";
		sendJsonRequest(uri, param, Rsrcbean.class);
	}

	@Override
	public void startProgress() {
		// The dialog is built once and reused on later fetches; touches outside it do not close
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
		if (progressBar != null) {
			progressBar.dismiss();
		}
	}

	protected void showResultView(Rsrcbean requestParam) {
		sendRequest(requestParam);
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
}
