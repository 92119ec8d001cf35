/*
 * Shows a benefit breakdown ("待遇明细") passed in through intent extras. onCreate reads fifteen
 * string extras. Fourteen are amounts: an empty or missing amount becomes "0", and each amount is
 * parsed as a double and shown with exactly two decimals. The gsfssj extra is displayed as text
 * without formatting. The header back button uses the inherited onBackPressed, and onResume and
 * onPause report the page to the Umeng and Baidu analytics SDKs.
 */
package com.neusoft.simobile.ggfw.activities.shbx.gsbx;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;

public class GsDymxActivity extends NmFragmentActivity {
	/**
	 * Each TextView is named after the extra key and the view id it shows: tvGsylf shows extra
	 * "gsylf" in view R.id.gsylf, and so on.
	 */
	TextView tvGsylf;
	TextView tvYcxscbz;
	TextView tvYcxylbz;
	TextView tvSzf;
	TextView tvYcxgwbz;
	TextView tvJdf;
	TextView tvFzqjf;
	TextView tvHsbz;
	TextView tvJtbz;
	TextView tvSsbz;
	TextView tvScjt;
	TextView tvHlf;
	TextView tvDqfxj;
	TextView tvGsfssj;
	TextView tvZfhj;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildChildView(R.layout.shbx_gsbx_dymx);
		setHeadText("待遇明细");
		
		tvGsylf = (TextView) findViewById(R.id.gsylf);  
		tvYcxscbz = (TextView) findViewById(R.id.ycxscbz);
		tvYcxylbz = (TextView) findViewById(R.id.ycxylbz);
		tvSzf = (TextView) findViewById(R.id.szf); 
		tvYcxgwbz = (TextView) findViewById(R.id.ycxgwbz); 
		tvJdf = (TextView) findViewById(R.id.jdf); 
		tvFzqjf = (TextView) findViewById(R.id.fzqjf); 
		tvHsbz = (TextView) findViewById(R.id.hsbz); 
		tvJtbz = (TextView) findViewById(R.id.jtbz); 
		tvSsbz = (TextView) findViewById(R.id.ssbz); 
		tvScjt = (TextView) findViewById(R.id.scjt); 
		tvHlf = (TextView) findViewById(R.id.hlf); 
		tvDqfxj = (TextView) findViewById(R.id.dqfxj); 
		tvGsfssj = (TextView) findViewById(R.id.gsfssj);
		tvZfhj = (TextView) findViewById(R.id.zfhj); 
		
		
		Intent intent = this.getIntent();
		// missing or empty amounts (a row passes "" for a null field) are shown as 0
		String gsylf = TextUtils.isEmpty(intent.getStringExtra("gsylf"))?"0":intent.getStringExtra("gsylf");
		String ycxscbz = TextUtils.isEmpty(intent.getStringExtra("ycxscbz"))?"0":intent.getStringExtra("ycxscbz");
		String ycxylbz = TextUtils.isEmpty(intent.getStringExtra("ycxylbz"))?"0":intent.getStringExtra("ycxylbz");
		String szf = TextUtils.isEmpty(intent.getStringExtra("szf"))?"0":intent.getStringExtra("szf");
		String ycxgwbz = TextUtils.isEmpty(intent.getStringExtra("ycxgwbz"))?"0":intent.getStringExtra("ycxgwbz");
		String jdf = TextUtils.isEmpty(intent.getStringExtra("jdf"))?"0":intent.getStringExtra("jdf");
		String fzqjf = TextUtils.isEmpty(intent.getStringExtra("fzqjf"))?"0":intent.getStringExtra("fzqjf");
		String hsbz = TextUtils.isEmpty(intent.getStringExtra("hsbz"))?"0":intent.getStringExtra("hsbz");
		String jtbz = TextUtils.isEmpty(intent.getStringExtra("jtbz"))?"0":intent.getStringExtra("jtbz");
		String ssbz = TextUtils.isEmpty(intent.getStringExtra("ssbz"))?"0":intent.getStringExtra("ssbz");
		String scjt = TextUtils.isEmpty(intent.getStringExtra("scjt"))?"0":intent.getStringExtra("scjt");
		String hlf = TextUtils.isEmpty(intent.getStringExtra("hlf"))?"0":intent.getStringExtra("hlf");
		String dqfxj = TextUtils.isEmpty(intent.getStringExtra("dqfxj"))?"0":intent.getStringExtra("dqfxj");
		// gsfssj gets no "0" default and is never parsed. A missing value yields null, which
		// setText shows as empty.
		String gsfssj = intent.getStringExtra("gsfssj");
		String zfhj = TextUtils.isEmpty(intent.getStringExtra("zfhj"))?"0":intent.getStringExtra("zfhj");
		
		// The pattern always gives two decimals and no grouping, for example "1234.5" becomes
		// "1234.50", "3.456" becomes "3.46" and "0" becomes "0.00". The decimal separator follows
		// the device's default locale.
		DecimalFormat df=new DecimalFormat("0.00");
		
		// Double.parseDouble throws NumberFormatException on non-numeric text such as "abc", so
		// every non-empty amount extra must be a plain number. Surrounding whitespace is tolerated
		// because parseDouble trims it.
		tvGsylf.setText(df.format(Double.parseDouble(gsylf)));
		tvYcxscbz.setText(df.format(Double.parseDouble(ycxscbz)));
		tvYcxylbz.setText(df.format(Double.parseDouble(ycxylbz)));
		tvSzf.setText(df.format(Double.parseDouble(szf)));
		tvYcxgwbz.setText(df.format(Double.parseDouble(ycxgwbz)));
		tvJdf.setText(df.format(Double.parseDouble(jdf)));
		tvFzqjf.setText(df.format(Double.parseDouble(fzqjf)));
		tvHsbz.setText(df.format(Double.parseDouble(hsbz)));
		tvJtbz.setText(df.format(Double.parseDouble(jtbz)));
		tvSsbz.setText(df.format(Double.parseDouble(ssbz)));
		tvScjt.setText(df.format(Double.parseDouble(scjt)));
		tvHlf.setText(df.format(Double.parseDouble(hlf)));
		tvDqfxj.setText(df.format(Double.parseDouble(dqfxj)));
		tvGsfssj.setText(gsfssj);
		tvZfhj.setText(df.format(Double.parseDouble(zfhj)));
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Paired with the pause calls in onPause, so the analytics SDKs can time the page visit.
		MobclickAgent.onResume(this);
		StatService.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		StatService.onPause(this);
	}

	/**
	 * The header back button behaves like the system back key, using the onBackPressed inherited
	 * from NmFragmentActivity.
	 */
	@Override
	public void onBackBtnClick() {
		onBackPressed();
	}
	
}
