/*
 * Shows one notice in a WebView. onCreate reads the "ID" and "title" extras, turns the category
 * code into a header label, then calls initData, which loads a page built from the server address
 * and the ID. send and doResponse form a second path: they post the ID to the content action and
 * load the returned string as a URL.
 */
package com.neusoft.simobile.ggfw.activities.xxfw;

import com.neusoft.simobile.ggfw.constant.ConstantParam;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
public class NotifyDetailActivity extends NmFragmentActivity {
	private WebView wvContent;
	ProgressDialog progressBar;
	@Override
	public void startProgress() {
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.notify_list_detail_info);
		wvContent = (WebView) findViewById(R.id.wvContent);

		Intent intent = getIntent();
		ID = intent.getStringExtra("ID");
		Bundle bundle = getIntent().getExtras();  
		  // NotifyActivity sends these codes. Any other value, such as the labels from
		  // OtherNotifyActivity, becomes the header text as it is, and "wg" is matched by suffix.
		  String gg = bundle.getString("title");  
		if (gg.equals("tz"))  
        {  
        	setHeadText("通知公告");
        } else if (gg.equals("zc")) {
        	setHeadText("政策法规"); 
        }else if (gg.equals("zn")) {
        	setHeadText("办事指南");
        }else if (gg.equals("zm")) {
        	setHeadText("社保动态");
        }else if (gg.equals("zk")) {
        	setHeadText("职称考试");
        }else if (gg.endsWith("wg")){
        	setHeadText("违规发布");
        }else{
        	setHeadText(gg);
        }
		
		
		initData();

	}

	private String ID;

	private void initData() {
		sendRequest();
	}

	private void send() {
		String uri = "/info/inforcontent.action";
		// The ID must be numeric; otherwise parseLong throws NumberFormatException.
		Long params = Long.parseLong(ID);
		sendJsonRequest(uri, params, String.class);
	}

	@Override
	public void doResponse(Object response) {
		if (response instanceof String) {
			setValue((String) response);
		}
	}

	public void sendRequest() {
		
	
		 // The ID goes in as the aaa query parameter, and the page is loaded directly with no JSON
		 // request.
		 String requestUrl =
				 ConstantParam.SERVERADDRESS + "/m/xw.html?aaa="+ID;
		 
		 setValue(requestUrl);
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("SetJavaScriptEnabled")
	private void setValue(String result) {

		 // The settings are applied on every call, before loadUrl, so they hold for the page being
		 // loaded.
		 wvContent.getSettings().setJavaScriptEnabled(true);
		 wvContent.getSettings().setDomStorageEnabled(true);
		 wvContent.getSettings().setSupportZoom(true);
		 wvContent.getSettings().setBuiltInZoomControls(true);
		 // Zooming stays enabled while the on-screen zoom buttons are hidden.
		 wvContent.getSettings().setDisplayZoomControls(false);
		 
		 	wvContent.getSettings().setBlockNetworkImage(false);
		 	// setMixedContentMode exists only from API 21 onward. Here it lets an HTTPS page load
		 	// HTTP resources.
		 	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
             // 5.0以上开启混合模式加载
		 		wvContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
         }

		 	wvContent.loadUrl(result);
	}
	@Override
	public void onResume() {
	    super.onResume();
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
