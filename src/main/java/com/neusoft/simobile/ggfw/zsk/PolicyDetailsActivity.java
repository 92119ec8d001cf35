/*
 * Shows one policy document. The heading text and a document code come from the launching Intent,
 * the code is sent as a JSON request, and the returned HTML body is rendered in a WebView.
 * onCreate inflates the layout before initView looks up the WebView, and doResponse relies on
 * myWebView being set by then.
 */
package com.neusoft.simobile.ggfw.zsk;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.lq.R;

/**
 * 政策知识库
 * 主要业务逻辑Activity
 */
public class PolicyDetailsActivity extends NmFragmentActivity{

	private WebView myWebView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.policy_details_page);
		fetchChildView(R.id.layout_policy_details_page);
		initView();
		initData();
	}

	
	/**
	 * 加载界面
	 */
	private void initView(){

		myWebView = (WebView) findViewById(R.id.myWebView);
		myWebView.getSettings().setDefaultTextEncodingName("UTF-8");
		myWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);//设置 缓存模式
		
		setHeadText(getIntent().getStringExtra(getString(R.string.policy_search_key)));
	}

	/**
	 * 加载数据
	 */
	private void initData(){

		ZSKGetDetialsParam p = new ZSKGetDetialsParam();
		p.setZlcode(getIntent().getStringExtra("zlcode"));
		send(p);
	}
	
	/**
	 * 发送政策详情请求
	 */
	private void send(ZSKGetDetialsParam p){
		
		String url = getString(R.string.do_ZSK_get_details);
		sendJsonRequest(url, p, ZSKDocument.class);
	}
	
	@Override
	public void doResponse(Object r) {
		super.doResponse(r);
		
		// Other response types get only the superclass handling.
		if(r instanceof ZSKDocument)
		{
			// A null base URL leaves relative links in the body with no base, and the body is read
			// as UTF-8 HTML.
			myWebView.loadDataWithBaseURL(null,((ZSKDocument)r).getBody(), "text/html", "utf-8", null);
		}
	}
}
