/*
 * Collects query conditions and hands them back to the screen that started it: name and address
 * from two text fields and the text of the selected region from a spinner. The caller's 'ishidden'
 * bundle decides which of the three condition rows stay visible, and the spinner is filled from
 * CodeList's area list when the screen is created. Pressing the search button puts all three
 * values into the result with RESULT_OK and closes the screen.
 */
package com.neusoft.simobile.ggfw.activities.ggcx;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.comm.CodeList;
import com.neusoft.simobile.ggfw.data.common.AreacodeDTO;
import com.neusoft.simobile.ggfw.data.fwjg.XZQHBean;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class QueryConditionActivity extends NmFragmentActivity {

	private Button btnQuery;
	private EditText txtName;
	private EditText txtAddress;
	private Spinner xzqhSpinner;
	private LinearLayout layout1;
	private LinearLayout layout2;
	private LinearLayout layout3;
	public static final int RESULTVIEW = 1;
	public static final int TIMEVIEW = 2;

	protected View resultView;
	View conditionbtn;
	View conditionbtnback;
	View progressBar;
	protected ListView resultList;

	private ArrayAdapter<XZQHBean> adapter;

	/**
	 * Region choices for the spinner, built in onCreate from the area list without its first
	 * entry.
	 */
	List<XZQHBean> xzqhlist = new ArrayList<XZQHBean>();

	@Override
	public void startProgress() {
		if (progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
			resultList.setVisibility(View.GONE);
		}
	}

	@Override
	public void hideProgress() {
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
		if (resultList != null) {
			resultList.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		buildChildView(R.layout.sbquery_view);
		setHeadText("查询");

		btnQuery = (Button) findViewById(R.id.btnSearch);
		btnQuery.setOnClickListener(onbuttonclicklistener);

		txtName = (EditText) findViewById(R.id.query_input);
		txtAddress = (EditText) findViewById(R.id.query_input2);
		xzqhSpinner = (Spinner) findViewById(R.id.query_input3);
		layout1 = (LinearLayout) findViewById(R.id.querycondition1);
		layout2 = (LinearLayout) findViewById(R.id.querycondition2);
		layout3 = (LinearLayout) findViewById(R.id.querycondition3);
		List<AreacodeDTO> list = CodeList.getAreacodeList(this);
		// Starts at index 1, so the first area entry never appears in the spinner; a list with one
		// entry or none leaves it empty.
		for (int i = 1; i < list.size(); i++) {
			AreacodeDTO item = list.get(i);
			XZQHBean bean = new XZQHBean(item.getAreacode(), item.getName());
			xzqhlist.add(bean);
		}
		adapter = new ArrayAdapter<XZQHBean>(this, android.R.layout.simple_spinner_dropdown_item, xzqhlist);
		xzqhSpinner.setAdapter(adapter);

		// A key missing from the bundle reads as false, so a row stays visible only when its key
		// is true; with no bundle at all, every row stays visible.
		Bundle bundle = getIntent().getBundleExtra("ishidden");
		if (null != bundle) {
			if (!bundle.getBoolean("name")) {
				layout1.setVisibility(View.GONE);
			}
			if (!bundle.getBoolean("address")) {
				layout2.setVisibility(View.GONE);
			}
			if (!bundle.getBoolean("jbjg")) {
				layout3.setVisibility(View.GONE);
			}

		}

	}

	protected void showConditionLayout() {

	}

	protected void hideCondition() {

	}

	private View.OnClickListener onbuttonclicklistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// All three values are sent even for hidden rows; jbjg is the toString text of the
			// selected XZQHBean, the same text the spinner shows.
			String name = txtName.getText().toString().trim();
			String address = txtAddress.getText().toString().trim();
			String jbjg = xzqhSpinner.getSelectedItem().toString().trim();
			Intent data = new Intent();
			data.putExtra("name", name);
			data.putExtra("address", address);
			data.putExtra("jbjg", jbjg);
			returnToQueryPage(data);
		}
	};

	private void returnToQueryPage(Intent data) {
		setResult(RESULT_OK, data);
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

}
