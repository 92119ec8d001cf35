/*
 * Collects search conditions for a graduate records lookup and hands them to
 * GxbysdaqxcxListActivity. A year spinner, a search-item spinner and a text field make up the
 * form. Selection listeners copy the chosen spinner texts into param1 and param2. The query
 * button's click reads param3 and checks both spinners. It then calls send, which turns the
 * search-item label into a field code before starting the list screen. The progress dialog is
 * created lazily and reused, and resume/pause are reported to two analytics SDKs.
 */
package com.neusoft.simobile.ggfw.activities.rsrc;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GxbysdaqxcxActivity extends NmFragmentActivity {
	/**
	 * param1 and param2 stay null until their spinner first reports a selection; param3 is only
	 * filled when the query button is clicked.
	 */
	String param1, param2, param3;
	Spinner tj1, tj2;
	Button query;
	EditText tj3;
	private List<String> data_list1, data_list2;
	private ArrayAdapter<String> arr_adapter1, arr_adapter2;
	ProgressDialog progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.rsrc_gxbysqxcx);
		setHeadText("高校毕业生档案去向查询");
		tj1 = (Spinner) this.findViewById(R.id.tj1);
		tj2 = (Spinner) this.findViewById(R.id.tj2);
		tj3 = (EditText) this.findViewById(R.id.tj3);
		query = (Button) this.findViewById(R.id.query);
		setSpinner();
		queryData();
	}

	/**
	 * Only wires the click handler; nothing is sent until the button is pressed.
	 */
	private void queryData() {
		query.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				param3 = tj3.getText().toString();
				// Each placeholder is item 0 of its list, so leaving either spinner at position 0
				// blocks the search. The text field may be empty.
				if (param1.equals("选择毕业年份") || param2.equals("选择检索项目")) {
					// A duration of 1 is the value of Toast.LENGTH_LONG.
					Toast.makeText(getApplicationContext(), "请选择查询条件", 1).show();
				} else {
					send();
				}
			}

		});

	}

	void send() {
		// Only the school item maps to BAC085; any other selection, which past the placeholder
		// check is the name item, maps to AAC003. The list screen sends this code as name2 in its
		// request URL.
		String field;
		if (param2.equals("毕业院校"))
			field = "BAC085";
		else
			field = "AAC003";
		Intent i = new Intent(GxbysdaqxcxActivity.this,
				GxbysdaqxcxListActivity.class);
		// The extra keys vparam1 to vparam3 must match the ones GxbysdaqxcxListActivity reads in
		// init.
		i.putExtra("vparam1", param1);
		i.putExtra("vparam2", field);
		i.putExtra("vparam3", param3);
		startActivity(i);
	}

	private void setSpinner() {
		data_list1 = new ArrayList<String>();
		data_list1.add("选择毕业年份");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		// Formatting the current date with "yyyy" yields the current year as an int. The loop adds
		// every year from 1997 through it inclusive, so the list holds y - 1996 years after the
		// placeholder.
		int y = Integer.parseInt(sdf.format(new Date()));
		for (int i = 1997; i <= y; i++) {
			data_list1.add("" + i);
		}
		arr_adapter1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, data_list1);
		arr_adapter1
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		tj1.setAdapter(arr_adapter1);

		data_list2 = new ArrayList<String>();
		data_list2.add("选择检索项目");
		data_list2.add("姓名");
		data_list2.add("毕业院校");
		arr_adapter2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, data_list2);
		arr_adapter2
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		tj2.setAdapter(arr_adapter2);
		tj1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// The position can index data_list1 directly because arr_adapter1 was built over
				// that same list.
				param1 = data_list1.get(arg2);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		tj2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				param2 = data_list2.get(arg2);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
	}

	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}

	@Override
	public void startProgress() {
		// The dialog is built only on the first call; later calls show the same instance again.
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
	public void onResume() {
		super.onResume();
		// The analytics onResume/onPause calls are paired across onResume and onPause.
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
