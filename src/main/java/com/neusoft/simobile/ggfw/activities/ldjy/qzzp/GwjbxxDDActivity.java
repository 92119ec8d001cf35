/*
 * Shows the same ten job fields as the plain detail screen, taken from the same Intent keys. The
 * layout is hosted inside NmFragmentActivity: buildChildView is handed the gwjbxx layout and
 * setHeadText sets a fixed header title. The views are then looked up and filled in the same
 * order: initView first, then initData. Analytics resume and pause are forwarded to both SDKs.
 */
package com.neusoft.simobile.ggfw.activities.ldjy.qzzp;

import android.os.Bundle;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.NmFragmentActivity;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

public class GwjbxxDDActivity extends NmFragmentActivity{
	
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
		// initView runs after this call, which receives the layout whose ids initView looks up.
		buildChildView(R.layout.gwjbxx);
		setHeadText("岗位信息");
		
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
		// The launching Intent must include extras. Each of the ten keys may be absent, which
		// gives null and leaves the field blank.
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
		
		// The field values go straight from the extras to the views with no formatting or checks,
		// so the sender decides the text shown.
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
		  // The calls come after super and mirror onPause, so the time each SDK records matches
		  // the time this screen is visible.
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
