/*
 * Search form for job posts. onCreate fills five labels with fixed text, and tapping bs1 opens
 * GwsslbActivity. The new screen gets the typed job name under "gwmc" and the search type "gw"
 * under "sslx". onResume and onPause forward to two analytics SDKs.
 */
package com.neusoft.simobile.ggfw.activities.ldjy.qzzp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.lq.R;
import com.umeng.analytics.MobclickAgent;

public class GwssActivity extends Activity {
	
	 private TextView ss1;
	 private TextView ss2;
	 private TextView ss3;
	 private TextView ss4;
	 private TextView ss5;
	 private Button bs1;
	 private EditText gwmc;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.gwss);
		
		initView();
		initData();
		
		// The listener is attached only after initView and initData have filled the labels.
		bs1 = (Button)findViewById(R.id.bs1);
		bs1.setOnClickListener(ss);
	}
	
	private View.OnClickListener ss = new View.OnClickListener(){
	      @Override
	      public void onClick (View v){
	    	  // The field is looked up again on each tap, and its text is read at that moment. An
	    	  // empty field sends an empty string, not null.
	    	  gwmc = (EditText)findViewById(R.id.gwmc);
	    	  
	    	  Intent intent = new Intent();
	    	  intent.setClass(GwssActivity.this, GwsslbActivity.class);
	          Bundle b = new Bundle();
	          b.putString("gwmc", gwmc.getText().toString());
	          b.putString("sslx", "gw");
	          intent.putExtras(b);
	          GwssActivity.this.startActivity(intent);
	      }
    };
	
	private void initView(){
		ss1 = (TextView)findViewById(R.id.ss1);
		ss2 = (TextView)findViewById(R.id.ss2);
		ss3 = (TextView)findViewById(R.id.ss3);
		ss4 = (TextView)findViewById(R.id.ss4);
		ss5 = (TextView)findViewById(R.id.ss5);
		gwmc = (EditText)findViewById(R.id.gwmc);
	}
	
	private void initData(){
		// These counts and sample entries are fixed literals; no data is fetched for them.
		ss1.setText("当前招聘单位11112家");
		ss2.setText("当前发布岗位111120个");
		ss3.setText("当前招聘人数1233213个");
		ss4.setText("示例科技公司");
		ss5.setText("软件");
	}
	
	@Override
	public void onBackPressed(){
		super.onBackPressed();
		finish();
    }
	
	@Override  
	  public void onResume() {  
	      super.onResume();
		  // Paired with onPause so both SDKs see matching resume and pause events for this screen.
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
