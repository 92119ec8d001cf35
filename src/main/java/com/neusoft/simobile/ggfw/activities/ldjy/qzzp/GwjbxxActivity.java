/*
 * Shows one job post's details without any network call. onCreate inflates the gwjbxx layout, then
 * initView finds ten TextViews, then initData fills each with the matching string extra ("gwmc"
 * through "gzsm") from the launching Intent. initView must run first, because initData writes into
 * the views it stores. onResume and onPause forward each lifecycle change to two analytics SDKs.
 */
package com.neusoft.simobile.ggfw.activities.ldjy.qzzp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

public class GwjbxxActivity extends Activity {
	
	/**
	 * Each *_s field keeps the extra shown in the TextView of the same name.
	 */
	private String gwmc_s;
	private String dwmc_s;
	private String yxq_s;
	private String zprs_s;
	private String yx_s;
	private String dysm_s;
	private String gzdd_s;
	private String lxr_s;
	private String lxdh_s;
	private String gzsm_s;
	
	private TextView gwmc;
	private TextView dwmc;
	private TextView yxq;
	private TextView zprs;
	private TextView yx;
	private TextView dysm;
	private TextView gzdd;
	private TextView lxr;
	private TextView lxdh;
	private TextView gzsm;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.gwjbxx);
		
		initView();
		initData();
	}
	
	private void initView(){
		gwmc = (TextView)findViewById(R.id.gwmc);
		dwmc = (TextView)findViewById(R.id.dwmc);
		yxq = (TextView)findViewById(R.id.yxq);
		zprs = (TextView)findViewById(R.id.zprs);
		yx = (TextView)findViewById(R.id.yx);
		dysm = (TextView)findViewById(R.id.dysm);
		gzdd = (TextView)findViewById(R.id.gzdd);
		lxr = (TextView)findViewById(R.id.lxr);
		lxdh = (TextView)findViewById(R.id.lxdh);
		gzsm = (TextView)findViewById(R.id.gzsm);
		
	}
	
	private void initData(){
		// The launching Intent must carry a Bundle. A key it lacks gives null from getString,
		// which setText shows as empty text.
		Bundle bundle = this.getIntent().getExtras();    
		gwmc_s = bundle.getString("gwmc");
		dwmc_s = bundle.getString("dwmc");
		yxq_s = bundle.getString("yxq");
		zprs_s = bundle.getString("zprs");
		yx_s = bundle.getString("yx");
		dysm_s = bundle.getString("dysm");
		gzdd_s = bundle.getString("gzdd");
		lxr_s = bundle.getString("lxr");
		lxdh_s = bundle.getString("lxdh");
		gzsm_s = bundle.getString("gzsm");
		
		gwmc.setText(gwmc_s);
		dwmc.setText(dwmc_s);
		yxq.setText(yxq_s);
		zprs.setText(zprs_s);
		yx.setText(yx_s);
		dysm.setText(dysm_s);
		gzdd.setText(gzdd_s);
		lxr.setText(lxr_s);
		lxdh.setText(lxdh_s);
		gzsm.setText(gzsm_s);
	}
	
	@Override
	public void onBackPressed(){
		super.onBackPressed();
		finish();
    }
	
	@Override  
	  public void onResume() {  
	      super.onResume();
		  // Both SDK calls come after super and are paired with the pause calls in onPause, so
		  // each resume is matched by a pause.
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
