/*
 * Screen for looking up a three-support-one-assist exam score: it reads an ID number typed by the
 * user, and on a button tap sends a GET request whose page type and post code come from the
 * launching intent. The reply's first resultArray row is handed, with the inputs, to
 * SzyfcjcxQueryResultActivity. An empty or unparseable reply only shows a toast.
 */
package com.neusoft.simobile.ggfw.activities.rsrc;

import com.neusoft.simobile.ggfw.constant.ConstantParam;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;

import okhttp3.Call;

public class SzyfcjcxQueryActivity extends NmFragmentActivity {
	String type;
	EditText tj3;//身份证号
	Button query;//查询按钮
	String param3;
	ProgressDialog progressBar;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.rsrc_szyfcjcxquery);
		setHeadText("三支一扶成绩查询");
        tj3=(EditText) findViewById(R.id.tj3);
        query=(Button) findViewById(R.id.query);
        // Wiring the listener before type and number are read is fine, because send() reads these
        // fields only when the button is tapped.
        queryData();
        type=getIntent().getStringExtra("page");
        number=getIntent().getStringExtra("value1");//岗位代码
	}

	String number;
	private void queryData() {
		query.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View view) {
				param3=tj3.getText().toString();
				send();				
			}});	
		
	}
	
	//根据岗位代码和身份证号输出成绩
	void send(){
		// The trailing millisecond timestamp makes each request URL distinct, even for repeated
		// queries with the same inputs.
		String url=ConstantParam.SJZ12333 + "/si/pages/zcore/zajax.jsp?page="+encodeParam(type)+"&n=1&size=10&name1=CLSID&name2=&name3=&class1=2&class2=1&class3=1&value1="+encodeParam(number)+"&value2=&value3=&_="+new Date().getTime(); //发送请求的地址
		OkHttpUtils
		.get()
		.url(url).build().execute(new StringCallback(){

			@Override
			public void onResponse(String response, int id) {
				//跳转到结果页,输出成绩
				
				System.out.println("请求成功:"+response);
				String showlist;
				String showlisttext;
				try {
					JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
					if (jsonObject.get("resultArray").getAsJsonArray().size() == 0) {
						Toast.makeText(getApplicationContext(), "未查询到三支一扶成绩", Toast.LENGTH_LONG).show();
						return;
					}
					// JsonElement.toString() keeps JSON form, so a string value reaches the next
					// screen with its surrounding quotes, and an object or array arrives as raw
					// JSON text.
					showlist=jsonObject.get("resultArray").getAsJsonArray().get(0).getAsJsonObject().get("SHOWLIST").toString();
					showlisttext=jsonObject.get("resultArray").getAsJsonArray().get(0).getAsJsonObject().get("SHOWNAMES").toString();
				} catch (RuntimeException e) {
					// 不是 JSON 或缺 resultArray 的回答（如出错页）
					Toast.makeText(getApplicationContext(), "三支一扶成绩查询失败，请稍后再试", Toast.LENGTH_LONG).show();
					return;
				}
				// Besides the two reply fields, the typed ID, page type and post code are passed
				// on unchanged.
				Intent i=new Intent(SzyfcjcxQueryActivity.this,SzyfcjcxQueryResultActivity.class);
				i.putExtra("vparam3", param3);
				i.putExtra("type", type);
				i.putExtra("number", number);
				i.putExtra("showlist", showlist);
				i.putExtra("showlisttext", showlisttext);
				startActivity(i);
			}

	

			@Override
			public void onError(Call arg0, Exception e, int id) {
				Toast.makeText(getApplicationContext(), "三支一扶成绩查询失败，请稍后再试", Toast.LENGTH_LONG).show();
				System.out.println("三支一扶成绩查询失败："+e.getMessage());

			}});
		
	}
	private static String encodeParam(String value) {
		try {
			// String.valueOf turns a missing extra into the text "null", so a null post code is
			// sent as value1=null rather than failing.
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always available in Java, so this branch is not expected to run.
			throw new IllegalStateException(e);
		}
	}
	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}

	

   	@Override
	public void startProgress() {
		// The dialog is built once on first use and reused on later calls.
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
		// Both analytics SDKs get matching resume and pause calls so that they can time each visit
		// to the screen.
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
