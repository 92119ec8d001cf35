/*
 * Lets the user pick a search item and type a value, then checks with the server before opening
 * ZchgrycxQueryResultActivity. The page and value1 extras from the launching list are kept in type
 * and number and reused in every request. On the query button, send issues one GET, reads the
 * column layout (SHOWLIST, SHOWNAMES) from the first result, maps the chosen item to a field name
 * and hands all of it to the result screen. The selected item reaches send through param2, which
 * the tj2 spinner listener keeps current.
 */
package com.neusoft.simobile.ggfw.activities.rsrc;

import com.neusoft.simobile.ggfw.constant.ConstantParam;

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
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * 人社厅人才信息公布之职称合格人员查询
 * 
 */
public class ZchgrycxQueryActivity extends NmFragmentActivity{
	Spinner tj1;
	Spinner tj2;
	EditText tj3;
	Button query;
	String param1;
	/**
	 * Label of the selected tj2 entry, not its position; the checks in queryData and send compare
	 * strings.
	 */
	String param2;
	String param3;
	private ArrayAdapter<String> arr_adapter1;
	private ArrayAdapter<String> arr_adapter2;
	private List<String> data_list2;
	private List<String> data_list1;
	ProgressDialog progressBar;
	String type;
	String number;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.buildChildView(R.layout.rsrc_zchgrycxquery);
		setHeadText("职称合格人员情况查询");
		tj1=(Spinner) findViewById(R.id.tj1);
		tj2=(Spinner) findViewById(R.id.tj2);
		tj3=(EditText) findViewById(R.id.tj3);
		query=(Button) findViewById(R.id.query);
		// Registering the click listener before type and number are read is harmless, since send
		// runs only on a click.
		setSpinner();
		queryData();
		type = getIntent().getStringExtra("page");
		number = getIntent().getStringExtra("value1");
	}
	private void queryData() {
		query.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				param3 = tj3.getText().toString();
				// The placeholder at position 0 is rejected before any request, so by the time
				// send runs param2 is 姓名 or 准考证号.
				if (param2.equals("选择检索项目")) {
					Toast.makeText(getApplicationContext(), "请选择查询条件", Toast.LENGTH_LONG)
							.show();
					return;
				} else
					send();
			}
		});
	}
	void send(){
		// name1=CLSID with value1=number filters by the code cut from the list row; n=1 and
		// size=10 are fixed, and the _ timestamp keeps each URL distinct.
		String url = ConstantParam.SJZ12333 + "/si/pages/zcore/zajax.jsp?page="+type+
				"&n=1&size=10&name1=CLSID&name2=&name3=&class1=2&class2=1&class3=1&value1="+number+
				"&value2=&value3=&_="+new Date().getTime();

		OkHttpUtils.get().url(url).build().execute(new StringCallback() {
			@Override
			public void onResponse(String response, int id) {
				System.out.println("请求成功:"+response);
				// Only the first element of resultArray is read; an empty array shows a message,
				// and a body that is not JSON or lacks the key gets the failure toast.
				String showlist;
				String showlisttext;
				try {
					JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
					if (jsonObject.get("resultArray").getAsJsonArray().size() == 0) {
						Toast.makeText(getApplicationContext(), "未查询到职称合格人员", Toast.LENGTH_LONG).show();
						return;
					}
					// toString on a JsonElement returns its JSON text, so a string value keeps its
					// surrounding quotes when it is passed on.
					showlist = jsonObject.get("resultArray").getAsJsonArray().get(0).getAsJsonObject().get("SHOWLIST").toString();
					showlisttext = jsonObject.get("resultArray").getAsJsonArray().get(0).getAsJsonObject().get("SHOWNAMES").toString();
				} catch (RuntimeException e) {
					Toast.makeText(getApplicationContext(), "查询职称合格人员失败，请稍后再试", Toast.LENGTH_LONG).show();
					return;
				}
				// 检索项目对应的字段名，不覆盖下拉框的选中值
				String field;
				// Any choice other than 姓名 is 准考证号 here, because the placeholder was already
				// rejected on click.
				if (param2.equals("姓名")) {
					field = "AAC003";
				} else {
					field = "AAD951";
				}
				// The typed text is passed on unchecked, so an empty field still opens the result
				// screen.
				Intent i = new Intent(ZchgrycxQueryActivity.this,ZchgrycxQueryResultActivity.class);
				i.putExtra("vparam2", field);
				i.putExtra("vparam3", param3);
				i.putExtra("type", type);
				i.putExtra("number", number);
				i.putExtra("showlist", showlist);
				i.putExtra("showlisttext", showlisttext);
				startActivity(i);
			}

			@Override
			public void onError(Call call, Exception e, int id) {
				Toast.makeText(getApplicationContext(), "查询职称合格人员失败，请稍后再试", Toast.LENGTH_LONG).show();
				System.out.println("查询职称合格人员失败：" + e.getMessage());
			}
		});

	
	}
	private void setSpinner() {
		// 数据2
		data_list2 = new ArrayList<String>();
		data_list2.add("选择检索项目");
		data_list2.add("姓名");
		data_list2.add("准考证号");

		// 适配器2
		arr_adapter2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, data_list2);
		// 设置样式
		arr_adapter2
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// 加载适配器
		tj2.setAdapter(arr_adapter2);
		// 获取选中状态
		tj1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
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
		// The dialog is built once and then reused; touching outside it does not close it.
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
		// Guards the case where hideProgress is called before startProgress ever built the dialog.
		if (progressBar != null) {
			progressBar.dismiss();
		}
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
