/*
 * Starts a payment in a WebView for the period passed in by the caller. onCreate sets up the
 * WebView, copies the startdate and enddate Intent extras into a FlexibleEmployeePaymentDTO and
 * sends it to the backend. When the ResponseResult reply has status "y", doResponse turns its dto
 * map into a form body and POSTs it into the WebView. The WebView's client keeps every later link
 * inside it; any other status shows a toast and closes the screen.
 */
package com.neusoft.simobile.ggfw.activities.shbx.yalbx;

import com.neusoft.simobile.ggfw.constant.ConstantParam;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.data.common.ResponseResult;
import com.neusoft.simobile.ggfw.data.shbx.yalbx.FlexibleEmployeePaymentDTO;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

@SuppressLint("NewApi") 
public class YalLHJYWebActivity extends NmFragmentActivity {

	private WebView webview;
	ProgressDialog progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.shbx_yalbx_lhryjfweb);
		setHeadText("灵活就业人员缴费");

		webview = (WebView) findViewById(R.id.webview);
		WebSettings webSettings = webview.getSettings();
		webSettings.setJavaScriptEnabled(true);// 设置WebView是否支持JavaScript
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDisplayZoomControls(false);
		// DOM storage is enabled so pages that rely on localStorage or sessionStorage can work
		// inside the WebView.
		webSettings.setDomStorageEnabled(true);
		webview.requestFocus();
		webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webview.setWebViewClient(new webViewClient());

		// getStringExtra returns null for a missing extra, so an absent date reaches the DTO as
		// null.
		Intent intent = getIntent();
		String startdate = intent.getStringExtra("startdate");
		String enddate = intent.getStringExtra("enddate");

		FlexibleEmployeePaymentDTO f = new FlexibleEmployeePaymentDTO();
		f.setJfkssj(startdate);
		f.setJfjssj(enddate);

		// The request is sent only after the WebView is configured, because doResponse loads the
		// payment page into it.
		send(f);
	}

	/**
	 * Returning true after loadUrl keeps each navigated link in this same WebView instead of
	 * handing it to another app.
	 */
	class webViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}

	private void send(Object param) {
		String uri = "/ie/pay.do";
		// The ResponseResult reply to this request is handled in doResponse below.
		sendJsonRequest(uri, param, ResponseResult.class);
	}

	@Override
	public void doResponse(Object response) {
		super.doResponse(response);
		if (response instanceof ResponseResult) {
			ResponseResult e = (ResponseResult) response;
			if (e.getStatus().equals("y")) {
				String str = "";
				Map<?, ?> map = (Map<?, ?>) e.getDto();
				// Builds key=value pairs joined by & and skips null values, following the map's
				// key iteration order; for example a=1, b=null, c=2 gives a=1&c=2. Keys and values
				// are appended in their plain string form.
				for (Object key : map.keySet()) {
					if (map.get(key) != null) {
						if (!str.equals("")) {
							str += "&" + key + "=" + map.get(key);
						} else {
							str = key + "=" + map.get(key);
						}
					}
				}
				String url = ConstantParam.PAYMENT + "/payproxy/app/pay/apply.do";
				// postUrl sends these bytes as the POST body; getBytes() with no argument uses the
				// platform default charset.
				webview.postUrl(url, str.getBytes());
			} else {
				Toast.makeText(this, "缴费失败", Toast.LENGTH_LONG).show();
				this.finish();
			}
		}
	}

	@Override
	public void startProgress() {
		// One dialog is created lazily and reused for every request, and a touch outside it does
		// not dismiss it.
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
		// The null check covers a hide request that arrives before startProgress has ever created
		// the dialog.
		if (progressBar != null) {
			progressBar.dismiss();
		}
	}

	/**
	 * 友盟统计
	 */
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		StatService.onResume(this);
	}

	/**
	 * 友盟统计
	 */
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		StatService.onPause(this);
	}
}
