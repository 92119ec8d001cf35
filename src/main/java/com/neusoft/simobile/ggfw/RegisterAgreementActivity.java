/*
 * Shows the user service agreement from an HTML file bundled in the app assets and moves on to
 * RegisterFirstPageActivity only once the agreement checkbox is ticked. The activity is the click
 * listener for both the checkbox and the done button, but onClick acts only on the button, so
 * checkbox clicks pass through the switch. The progress dialog is built on the first startProgress
 * call and reused after that.
 */
package com.neusoft.simobile.ggfw;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;

import com.neusoft.simobile.ggfw.lq.R;

@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
public class RegisterAgreementActivity extends NmFragmentActivity implements View.OnClickListener {

	private View btn_done;
	private CheckBox check;

	private WebView webView;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.nm_register_agreement);

		// iBtn_home is inherited from the base activity and hidden on this screen.
		iBtn_home.setVisibility(View.GONE);
		webView=(WebView) findViewById(R.id.wvContent);
		setHeadText("用户服务协议");
		webView.loadUrl("file:///android_asset/agreement.htm");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new WebChromeClient());
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		// Pinch zoom works through the built-in zoom support, while the on-screen zoom buttons
		// stay hidden.
		webView.getSettings().setDisplayZoomControls(false);

		
		
		initView();
	}

	private void initView(){
		check = (CheckBox) findViewById(R.id.cbox_NM_REGISTER_4_agreement_term);
		check.setOnClickListener(this);

		btn_done = (Button) findViewById(R.id.btn_NM_REGISTER_1_done);
		btn_done.setOnClickListener(this);
	}



	ProgressDialog progressBar;

	@Override
	public void startProgress() {
		// Built on the first call and reused; hideProgress checks for null so it can be called
		// before the dialog has ever been shown.
		if (progressBar == null) {
			progressBar = new ProgressDialog(this) ;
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
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_NM_REGISTER_1_done:
			// While the box is unticked, the user gets a toast and stays here; once it is ticked,
			// the register page opens and this screen stays in the back stack because it is not
			// finished.
			if (!check.isChecked()) {
				toastMessage("请确认是否同意服务协议!");
				break;
			}
			Intent intent = new Intent();
			intent.setClass(this,
					RegisterFirstPageActivity.class);
			startActivity(intent);
			
			break;
		}
	}

}
