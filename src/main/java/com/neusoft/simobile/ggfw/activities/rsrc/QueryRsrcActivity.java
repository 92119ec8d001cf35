/*
 * Collects a name and an 18-character ID number, checks them, and opens RsrcActivity with both
 * values as extras "aac003" and "aac002". On creation it builds the form and fills a list of area
 * beans from CodeList's area codes. It hides either input row when the launching intent's
 * "ishidden" bundle turns that row off. Back, from either the header button or the system key,
 * goes to ListViewPageActivity with activities above it cleared, instead of simply popping the
 * stack.
 */
package com.neusoft.simobile.ggfw.activities.rsrc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.activities.ListViewPageActivity;
import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.data.common.AreacodeDTO;
import com.neusoft.simobile.ggfw.data.fwjg.XZQHBean;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class QueryRsrcActivity extends NmFragmentActivity {

	// 结果显示视图
	protected View resultView;
	// 条件选择按钮
	View conditionbtn;
	View conditionbtnback;
	// 加载进度条视图
	View progressBar;
	protected ListView resultList;
	private Button btnQuery;
	private ArrayAdapter<XZQHBean> adapter;
	private EditText name, idcard;
	public static final int RESULTVIEW = 1;
	public static final int TIMEVIEW = 2;

	private LinearLayout layout1, layout2, layout3;

	/**
	 * 行政区划列表
	 */
	List<XZQHBean> xzqhlist = new ArrayList<XZQHBean>();

	/**
	 * Shows the loading view in place of the result list; does nothing when there is no progress
	 * view.
	 */
	@Override
	public void startProgress() {
		if (progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
			resultList.setVisibility(View.GONE);
		}
	}

	/**
	 * Each view is checked on its own, so the list is shown again even when there is no progress
	 * view.
	 */
	@Override
	public void hideProgress() {
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
		if (resultList != null) {
			resultList.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 初始化方法
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.rsrcquery_view);
		setHeadText("查询");

		btnQuery = (Button) findViewById(R.id.btnSearch);
		btnQuery.setOnClickListener(onbuttonclicklistener);
		name = (EditText) this.findViewById(R.id.query_input);
		idcard = (EditText) this.findViewById(R.id.query_input2);
		layout1 = (LinearLayout) this.findViewById(R.id.querycondition1);

		layout2 = (LinearLayout) this.findViewById(R.id.querycondition2);
		List<AreacodeDTO> list = CodeList.getAreacodeList(this);
		for (int i = 0; i < list.size(); i++) {
			AreacodeDTO data = list.get(i);
			XZQHBean dto = new XZQHBean(data.getAreacode(), data.getName());
			xzqhlist.add(dto);
		}
		adapter = new ArrayAdapter<XZQHBean>(this,
				android.R.layout.simple_spinner_dropdown_item, xzqhlist);
		// Bundle.getBoolean returns false for a missing key. So when the bundle is present, any
		// flag not set to true hides its row. With no bundle at all, both rows stay visible.
		Bundle bundle = this.getIntent().getBundleExtra("ishidden");
		if (bundle != null) {
			if (bundle.getBoolean("aac003") == false) {
				layout1.setVisibility(View.GONE);
			}
			if (bundle.getBoolean("aac002") == false) {
				layout2.setVisibility(View.GONE);
			}
		}

	}

	protected void showConditionLayout() {

	}

	protected void hideCondition() {

	}

	private void returnToQueryPage(Intent data) {
		this.setResult(RESULT_OK, data);
		finish();
	}

	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}

	/**
	 * Opens ListViewPageActivity with menu type 15; CLEAR_TOP drops any activities above an
	 * existing instance, and finish removes this one.
	 */
	@Override
	public void onBackPressed() {
		Intent i = new Intent();
		i.setClass(this, ListViewPageActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("menutype", 15);
		startActivity(i);
		finish();
	}

	// 查询按钮单击监听
	private View.OnClickListener onbuttonclicklistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Both inputs are trimmed and checked in order: empty name, empty ID, then ID length.
			// For example, a 15-character ID passes the first two checks and stops at the length
			// toast. Only a nonblank name with an 18-character ID starts the result screen, and
			// this activity stays open underneath it.
			String aac003 = name.getText().toString().trim();
			String aac002 = idcard.getText().toString().trim();

			if (aac003.equals("")) {
				Toast.makeText(QueryRsrcActivity.this, "姓名不能为空！",
						Toast.LENGTH_SHORT).show();
			} else if (aac002.equals("")) {
				Toast.makeText(QueryRsrcActivity.this, "身份证号不能为空！",
						Toast.LENGTH_SHORT).show();
			} else if (aac002.length() != 18) {
				Toast.makeText(QueryRsrcActivity.this, "身份证位数不对",
						Toast.LENGTH_SHORT).show();
			} else {
				Intent intent = new Intent(QueryRsrcActivity.this,
						RsrcActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("aac003", aac003);
				bundle.putString("aac002", aac002);
				intent.putExtras(bundle);
				startActivity(intent);
			}

		}
	};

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
