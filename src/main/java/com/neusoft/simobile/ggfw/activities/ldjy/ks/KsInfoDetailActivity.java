/*
 * Shows a paged list of all exams and opens a detail screen for the tapped one. onCreate adds a
 * "load more" footer to the list and requests page 1 of size 10 from "/t/allexaminfo.action"
 * through setCondition, showResultView and sendRequest. The inherited request machinery hands the
 * reply to doResponse, and buildResultListData then replaces or extends loadedData according to
 * the action field (1 initial, 3 load more). changeButtonStatus compares the loaded count with the
 * server total to decide whether the footer button stays clickable. doNetworkError undoes the page
 * increment of a failed load-more.
 */
package com.neusoft.simobile.ggfw.activities.ldjy.ks;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.activities.ListViewPageActivity;
import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.data.ldjy.ks.T_EXAMDTO;
import com.neusoft.simobile.ggfw.data.ldjy.ks.T_EXAM_ParamBean;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import si.fenvomex.adapter.DefaultListAdapter;

/**
 * 考试信息列表界面.
 * 
 */
public class KsInfoDetailActivity extends NmFragmentActivity {
	/**
	 * Created on the first startProgress call and reused afterwards, so hideProgress does nothing
	 * until a request has shown it once.
	 */
	ProgressDialog progressBar;
	KsInfoAdapter adapter;
	/** 待显示的数据. */
	private List<T_EXAMDTO> loadedData;

	/** 查询请求参数. */
	private T_EXAM_ParamBean requestParam;

	/** 当前所显示的结果页码. */
	private int pageno = 1;
	/** 考试信息返回列表. */
	protected ListView resultList;
	/** 查询结果的记录总数. */
	private int listsize = 0;
	/** 控制动作 1：初始化 2：刷新 3：加载. */
	private int action;
	/** "加载更多"布局. */
	private View loadMoreView;
	/** "加载更多"按钮. */
	private Button loadMoreButton;

	@Override
	public void startProgress() {
		// Title and message are set only when the dialog is built, and touches outside it do not
		// dismiss it while a request is running.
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
		if (progressBar != null)
			progressBar.dismiss();
	}

	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// Back does not simply pop this screen: it starts ListViewPageActivity with menutype 8 and
		// CLEAR_TOP, so any activities above an existing instance of it are removed, and then this
		// one finishes.
		Intent i = new Intent();
		i.setClass(this, ListViewPageActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("menutype", 8);
		startActivity(i);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.ks_information_list);
		fetchChildView(R.id.layout_NM_QUERY_page);

		// 获得已在layout中定义的组件
		setHeadText("考试信息查询");

		// The footer is inflated without a parent and added to the list before any adapter is set,
		// which older Android releases require for addFooterView.
		loadMoreView = getLayoutInflater().inflate(R.layout.load_more, null);
		loadMoreButton = (Button) loadMoreView.findViewById(R.id.loadMoreButton);

		resultList = (ListView) findViewById(R.id.list_KsinfoList);
		resultList.setOnItemClickListener(onclicklist);

		resultList.addFooterView(loadMoreView); // 设置列表底部视图
		adapter = new KsInfoAdapter();// 初始化适配器
		loadedData = new ArrayList<T_EXAMDTO>();// 初始化加载数据集
		requestParam = new T_EXAM_ParamBean();// 初始化
		// Action 1 makes buildResultListData clear loadedData and attach the adapter when the
		// first reply arrives.
		action = 1;
		setCondition(); // 设置请求参数
	}

	/**
	 * 点击列表项监听器
	 */
	protected AdapterView.OnItemClickListener onclicklist = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> views, View v, int pos, long position) {
			Intent intent = new Intent();
			intent.setClass(KsInfoDetailActivity.this, KsTabActivity.class);
			Bundle b = new Bundle();
			// The footer row sits at position loadedData.size(), so a tap on it (or on anything
			// past the data) opens nothing.
			if (pos >= loadedData.size()) {
				return;
			}
			T_EXAMDTO entity = loadedData.get(pos);

			// Each field is stored under its Chinese label as the Bundle key, so KsTabActivity
			// only receives a value under the exact key written here.
			b.putString("考试流水号", entity.getKslsh());
			b.putString("考试名称", entity.getKsmc());
			b.putString("考试类别", entity.getKslb());
			b.putString("考试起始时间", entity.getKskssj());
			b.putString("考试终止时间", entity.getKszzsj());
			b.putString("报名起始时间", entity.getBmkssj());
			b.putString("报名终止时间", entity.getBmzzsj());
			b.putString("审核起始时间", entity.getShkssj());
			b.putString("审核终止时间", entity.getShzzsj());
			b.putString("提交审核终止时间", entity.getTjshzzsj());
			b.putString("缴费起始时间", entity.getJfkssj());
			b.putString("缴费终止时间", entity.getJfzzsj());
			b.putString("打印准考证起始时间", entity.getDyzkzkssj());
			b.putString("打印准考证终止时间", entity.getDyzkzzzsj());
			b.putString("笔试起始时间", entity.getBskssj());
			b.putString("笔试终止时间", entity.getBszzsj());
			b.putString("打印面试通知单起始时间", entity.getDymstzdkssj());
			b.putString("打印面试通知单终止时间", entity.getDymstzdzzsj());
			b.putString("缴费地点", entity.getJfdd());
			intent.putExtras(b);
			startActivity(intent);
		}
	};

	/**
	 * 加载更多方法.
	 * 
	 * @param view
	 */
	public void loadMore(View view) {
		// Example: with page 2 shown, a tap sets the button to the loading text, moves pageno to
		// 3, marks action 3 so the reply is appended, and requests page 3.
		loadMoreButton.setText(R.string.loading_string);
		pageno++;
		requestParam.setPageno(pageno);
		action = 3;
		showResultView(requestParam);
	}

	@Override
	public void doNetworkError(Object r) {
		super.doNetworkError(r);
		// Only a failed load-more is rolled back: pageno returns from 3 to 2 so the next tap asks
		// for the same page again, and the button leaves its loading text.
		if (action == 3) {
			pageno--;
			changeButtonStatus();
		}
	}

	/**
	 * 根据查询条件设置形成request对象用于发送数据请求，此处为考试信息.
	 */
	private void setCondition() {
		requestParam.setPageno(pageno);
		// The page size is fixed at 10, so a total of 23 records needs three requests: the initial
		// one and two load-more taps.
		requestParam.setPagesize(10);
		showResultView(requestParam);
	}

	/**
	 * 显示考试信息记录.
	 * 
	 * @param requestParam
	 *            考试信息请求bean
	 */
	protected void showResultView(T_EXAM_ParamBean requestParam) {
		sendRequest(requestParam);
	}

	/**
	 * 发送考试信息请求.
	 * 
	 * @param param
	 *            考试信息请求bean。
	 */
	public void sendRequest(T_EXAM_ParamBean param) {
		String uri = "/t/allexaminfo.action";
		sendJsonRequest(uri, param, T_EXAM_ParamBean.class);
	}

	/**
	 * 重载处理返回值函数.
	 */
	@Override
	public void doResponse(Object response) {
		if (response instanceof T_EXAM_ParamBean)
			buildResultListData((T_EXAM_ParamBean) response);
	}

	/**
	 * 处理考试信息的返回结果.
	 * 
	 * @param result
	 *            考试信息bean
	 */
	protected void buildResultListData(T_EXAM_ParamBean result) {
		if (resultList != null) {
			listsize = result.getTotal();
			List<T_EXAMDTO> resultData = result.getData();
			if (action == 2 || action == 1) {
				// Initial and refresh replies replace the whole list. A load-more reply (action 3)
				// skips this and is appended to the rows already shown.
				loadedData.removeAll(loadedData);
			}
			loadedData.addAll(resultData);
			adapter.setList(loadedData);
			// A fresh list or an empty adapter is attached anew with setAdapter. A load-more reply
			// only notifies the attached adapter, so the existing rows are updated in place rather
			// than the list being reset.
			if (adapter.getCount() == 0 || action == 2 || action == 1) {
				resultList.setAdapter(adapter);

			} else {
				adapter.notifyDataSetChanged();
			}
			changeButtonStatus();
		}
	}

	/**
	 * 设置按钮是否可点击，有待加载的数据，按钮可点击；否则，按钮置灰且不可点击.
	 */
	private void changeButtonStatus() {
		// Example: with a server total of 23, ten loaded rows leave the button blue and clickable.
		// After the third page, 23 rows are loaded, and the button turns gray with the all-loaded
		// text and stops responding.
		if (loadedData.size() < listsize) {
			loadMoreButton.setText(R.string.loadMore_string);
			loadMoreButton.setTextColor(this.getResources().getColor(R.color.bluetextcolor));
			loadMoreButton.setClickable(true);
		} else {
			loadMoreButton.setText(R.string.allHasBeLoaded_string);
			loadMoreButton.setTextColor(this.getResources().getColor(R.color.graytextcolor));
			loadMoreButton.setClickable(false);
		}
	}

	public class KsInfoAdapter extends DefaultListAdapter<T_EXAMDTO> {
		@SuppressLint("ResourceAsColor")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled row views are reused. The inherited inflater field is filled from this
			// activity the first time a new row is needed.
			if (convertView == null) {
				if (inf == null) {
					inf = KsInfoDetailActivity.this.getLayoutInflater();
				}
				convertView = inf.inflate(R.layout.ks_information_list_detail, parent, false);
			}
			TextView tv0 = (TextView) convertView.findViewById(R.id.ks_info_ksmc);// 考试名称
			TextView tv3 = (TextView) convertView.findViewById(R.id.ks_info_kssj);// 考试时间
			TextView tv2 = (TextView) convertView.findViewById(R.id.ks_info_fbsj);// 发布日期
			TextView tv1 = (TextView) convertView.findViewById(R.id.ks_info_kslb);// 考试类别
			// Any exception while binding a row is ignored, and the row view is returned with
			// whatever text it already held.
			try {
				T_EXAMDTO entity = list.get(position);

				tv0.setText(entity.getKsmc());
				// The raw category code is passed through CodeList.getValue under the "KSLB" key
				// before display instead of being shown directly.
				String kslb = CodeList.getValue(KsInfoDetailActivity.this, "KSLB", entity.getKslb());
				tv1.setText(kslb);
				tv2.setText(entity.getKsfbrq());
				// Start and end are joined with " / ", so start A and end B display as "A / B".
				tv3.setText(entity.getKskssj() + " / " + entity.getKszzsj());

			} catch (Exception e) {
			}
			return convertView;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Umeng and Baidu analytics must be told about every resume and its matching pause to time
		// this page.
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
