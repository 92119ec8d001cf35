/*
 * Opens a server-hosted page for reporting a work-injury accident (as the header text says) in a
 * WebView. The address is ConstantParam.PORTAL followed by a fixed JSP path.
 */
package com.neusoft.simobile.ggfw.activities.gs;

import com.neusoft.simobile.ggfw.constant.ConstantParam;

import android.os.Bundle;
import android.webkit.WebView;

import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.lq.R;

public class GssgbbActivity extends NmFragmentActivity{
	private WebView mWebView;
	
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildChildView(R.layout.activity_gssgbb);
        setHeadText("工伤事故报备");
        mWebView = (WebView) findViewById(R.id.webView);
        String url = ConstantParam.PORTAL + "/si/si/cognizance/mobileAccidentRecord130100.jsp";
        
        // JavaScript is switched on before loadUrl, so the page's scripts run from the very first
        // load.
        mWebView.getSettings().setJavaScriptEnabled(true);

        mWebView.loadUrl(url);
    }
}
