/*
 * Hosts a two-tab exam information screen whose tabs launch a detail activity and a personal
 * status activity through Intents. onCreate copies nineteen string extras from the launching
 * Intent into fields, sets the header, builds the tabs and then creates a gesture detector. Every
 * window touch goes through dispatchTouchEvent into that detector, whose fling handler steps one
 * tab left or right and wraps at both ends. The header buttons close this screen or open the
 * visitor main screen.
 */
package com.neusoft.simobile.ggfw.activities.ldjy.ks;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TabHost;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.visitor.VisitorMainActivity;
import com.umeng.analytics.MobclickAgent;

public class KsTabActivity extends TabActivity{

	/**
	 * Static handle to the latest created instance, assigned in onCreate.
	 */
	public static KsTabActivity instance=null; 
	private TabHost tabHost;
	int currentView = 0;
	/**
	 * Index of the last tab. initTab adds two tabs, so the wrap-around in onFling only lands on a
	 * real tab while this equals the tab count minus one.
	 */
	private static int maxTabIndex = 1;
	private TextView txtV_NM_FRAME_title;
	private ImageButton btn_NM_MAIN_menu, iBtn_NM_FRAME_home;
	/**
	 * Minimum horizontal travel in pixels for a fling to switch tabs; the velocity threshold below
	 * is in pixels per second.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	GestureDetector gestureDetector;
	View.OnTouchListener touchListener;
	// 接收intent传递的参数
	Bundle bundle;
	// 接收intent传递的详细参数
	String s0;
	String s1;
	String s2;
	String s3;
	String s4;
	String s5;
	String s6;
	String s7;
	String s8;
	String s9;
	String s10;
	String s11;
	String s12;
	String s13;
	String s14;
	String s15;
	String s16;
	String s17;
	String s18;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.ks_tabhost);
		
		// Intent传递参数的接收
        bundle = getIntent().getExtras();
    	s0 = bundle.getString("考试名称");
    	s1 = bundle.getString("考试类别");
    	s2 = bundle.getString("考试起始时间");
    	s3 = bundle.getString("考试终止时间");
    	s4 = bundle.getString("报名起始时间");
    	s5 = bundle.getString("报名终止时间");
    	s6 = bundle.getString("审核起始时间");
    	s7 = bundle.getString("审核终止时间");
    	s8 = bundle.getString("提交审核终止时间");
    	s9 = bundle.getString("缴费起始时间");
    	s10 = bundle.getString("缴费终止时间");
    	s11 = bundle.getString("打印准考证起始时间");
    	s12 = bundle.getString("打印准考证终止时间");
    	s13 = bundle.getString("笔试起始时间");
    	s14 = bundle.getString("笔试终止时间");
    	s15 = bundle.getString("打印面试通知单起始时间");
    	s16 = bundle.getString("打印面试通知单终止时间");
    	s17 = bundle.getString("缴费地点");
    	s18 = bundle.getString("考试流水号");
		
    	instance = this;
		txtV_NM_FRAME_title = (TextView) findViewById(R.id.txtV_NM_FRAME_title);
		btn_NM_MAIN_menu = (ImageButton) findViewById(R.id.btn_NM_MAIN_menu);    	
    	iBtn_NM_FRAME_home = (ImageButton) findViewById(R.id.iBtn_NM_FRAME_home);
    	
    	txtV_NM_FRAME_title.setText("考试信息查询");
    	
    	initTab();
    	
    	btn_NM_MAIN_menu.setOnClickListener(finishClickListener);
    	iBtn_NM_FRAME_home.setOnClickListener(homeClickListener);
		
		// Built last in onCreate. dispatchTouchEvent calls it on every touch, so it must exist
		// before the first event arrives.
		gestureDetector = new GestureDetector(new MyListener());
		touchListener = new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		};
	}
	
	private void initTab(){
    	tabHost = getTabHost();
    	// TAB1
    	tabHost.addTab(tabHost.newTabSpec("TS_HOME1").setIndicator("考试详细信息")
        		.setContent(new Intent(this, KsAllInfoDetailActivity.class)));
        // TAB2
    	tabHost.addTab(tabHost.newTabSpec("TS_HOME2").setIndicator("个人状态查询")
        		.setContent(new Intent(this, KsPersonStateCxActivity.class)));    
    	// currentView starts at 0 to match this call; onFling re-reads the current tab.
    	tabHost.setCurrentTab(0);
    }
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// When the detector reports the event handled, the action is rewritten to ACTION_CANCEL,
		// so the views underneath get a cancel instead of the original action.
		if (gestureDetector.onTouchEvent(ev)) {
			ev.setAction(MotionEvent.ACTION_CANCEL);
		}
		return super.dispatchTouchEvent(ev);
	}
	
	class MyListener extends GestureDetector.SimpleOnGestureListener {
		
		@Override 
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) { 
			try {
				// Re-reads the live tab, then steps it in the fling's direction. On tab 1, a swipe
				// from x 400 to x 200 at 500 px/s gives 400 - 200 = 200 > 120 and 500 > 200, so it
				// wraps to tab 0.
				currentView = tabHost.getCurrentTab();
				if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) { 
					// Fling left 
					if(currentView==maxTabIndex){
						currentView=0;
					}else{
						currentView=currentView+1;
					}
					tabHost.setCurrentTab(currentView);
					Log.i("test", "righte1:"+e1.getX()+"  e2:"+e2.getX()+" **"+currentView);
				}else if(e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY){
					Log.i("test", "lefte1:"+e1.getX()+"  e2:"+e2.getX());
					if(currentView==0){
						currentView=maxTabIndex;
					}else{
						currentView=currentView-1;
					}
					tabHost.setCurrentTab(currentView);
				}
			} catch (Exception e) { 
				// nothing 
			} 
			// Exceptions above are dropped and false is returned in every case, so the fling is
			// not reported as handled.
			return false; 
		}
	}
	
	private View.OnClickListener finishClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			finish();
		}
	};
	
	private View.OnClickListener homeClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			// Opens the visitor main screen without finishing this one.
			Intent intent = new Intent();
			intent.setClass(KsTabActivity.this, VisitorMainActivity.class);
			startActivity(intent);
		}
	};
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Resume and pause are forwarded to both analytics services, and the two pairs of calls
		// must stay matched.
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
