/*
 * Shows the basic-information screens as one tab per business code the signed-in user has bound.
 * Each tab hosts JbxxActivity with the code in its Buss extra. onCreate runs initData to trim
 * bussList to the bound codes taken from the session decoded out of the user's rid, then initTab
 * to add the tabs in the fixed order and set maxTabIndex. dispatchTouchEvent passes every touch to
 * a gesture detector whose fling handler steps to the next or previous tab, with wrap-around. The
 * header buttons close the screen or open the visitor main screen.
 */
package com.neusoft.simobile.ggfw.activities.shbx.wdxx;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.data.common.UserBuss;
import com.neusoft.simobile.ggfw.data.common.UserSession;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.visitor.VisitorMainActivity;
import com.umeng.analytics.MobclickAgent;

import ivy.android.core.context.ContextHelper;
import ivy.android.core.context.data.AppUser;
import ivy.basic.ViException;
import ivy.json.Json;

import java.util.ArrayList;
import java.util.List;

public class JbxxTabActivity extends TabActivity {

	/**
	 * A fling changes tab only when the horizontal travel exceeds SWIPE_MIN_DISTANCE pixels and
	 * the horizontal speed exceeds SWIPE_THRESHOLD_VELOCITY.
	 */
	private static final int SWIPE_MIN_DISTANCE = 200;
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	/**
	 * Points at the most recently created instance; onCreate sets it and nothing here clears it.
	 */
	public static JbxxTabActivity instance = null;
	private TextView txtV_NM_FRAME_title;

	private ImageButton btn_NM_MAIN_menu;
	private ImageButton iBtn_NM_FRAME_home;

	static final int tab1 = 0x00; //对应tab1 即tabhost中的位置
	static final int tab2 = 0x01; // 对应tab2 即tabhost中的位置
	/**
	 * Last valid tab index, used for wrap-around. initTab sets it to bussList.size() - 1, which is
	 * -1 with no bound code. It is static and shared by every instance.
	 */
	private static int maxTabIndex = tab2;
	static int tab = -1;
	public String lxr_s, lxdh_s, dzyx_s, jbsj_s, jbdd_s, zphmc_s, zphjs_s;
	GestureDetector gestureDetector;
	View.OnTouchListener listener;
	private TabHost tabhost;
	public LinearLayout container;
	/**
	 * Index the fling handler steps from. Only onFling updates it, so a tab chosen by tapping is
	 * not reflected here.
	 */
	int currentView = 0;
	/**
	 * Codes to show as tabs. initData trims it to the bound ones, and its order decides the tab
	 * order.
	 */
	List<String> bussList = new ArrayList<String>();  //业务集合
	private int selected;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.wdxxtab);
		instance = this;
		txtV_NM_FRAME_title = (TextView) findViewById(R.id.txtV_NM_FRAME_title);
		btn_NM_MAIN_menu = (ImageButton) findViewById(R.id.btn_NM_MAIN_menu);
		iBtn_NM_FRAME_home = (ImageButton) findViewById(R.id.iBtn_NM_FRAME_home);
		txtV_NM_FRAME_title.setText("基本信息");
		tab = 0;
		// initData must run before initTab, because initTab adds one tab per entry left in
		// bussList.
		initData();
		initTab();
		// 手势监听
		gestureDetector = new GestureDetector(new MyListener());
		listener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		};
		// 返回按钮
		btn_NM_MAIN_menu.setOnClickListener(fh);
		// 访客身份返回主页按钮
		iBtn_NM_FRAME_home.setOnClickListener(fhzm);
	}

	/**
	 * Removes the unbound codes from bussList. listm starts with all eight codes and loses every
	 * bound code, and what remains is then removed from bussList. Example: bound codes m0001 and
	 * ie0001 give bussList [ie0001, m0001], following the fixed order rather than the session
	 * order. Unknown or duplicate session codes change nothing.
	 */
	private void initData(){
		bussList.add("ie0001");  //业务编号
		bussList.add("ig0001");
		bussList.add("k0001");
		bussList.add("j0001");
		bussList.add("le0001");
		bussList.add("lg0001");
		bussList.add("m0001");
		bussList.add("kc0001");
		
		List<String> lists = new ArrayList<String>(); //已经绑定的业务集合
		List<String> listm = new ArrayList<String>(); //全部业务集合
		
		listm.add("ie0001");  //业务编号
		listm.add("ig0001");
		listm.add("k0001");
		listm.add("j0001");
		listm.add("le0001");
		listm.add("lg0001");
		listm.add("m0001");
		listm.add("kc0001");

		AppUser user = ContextHelper.fetchUser(this, AppUser.class);
		String s = user.getRid();
		UserSession userSession;
		// If decoding throws, lists stays empty and every code is removed from bussList, so no
		// tabs are added.
		try {
			userSession = Json.decode(s, UserSession.class);
			List<UserBuss> list = userSession.getBindUserbussList();
			for (int i = 0; i < list.size(); i++) {
				lists.add(list.get(i).getBussbh());
			}
		} catch (ViException e) {
			e.printStackTrace();
		}
		listm.removeAll(lists);
		//只保留已绑定的业务
		bussList.removeAll(listm);
	}

	/**
	 * 基本信息标签页初始化
	 */
	private void initTab() {
		tabhost = getTabHost();
		String tabhost_title = "";
		// Every entry left in bussList matches one of the eight branches, so the shared
		// tabhost_title is always reset for each tab.
		for(int i=0;i<bussList.size();i++){
			String buss = bussList.get(i);
			String tabhost_name = "TS_HOME"+i;
			if ("ie0001".equals(buss)) {
				 tabhost_title = "企业养老保险";
			} else if("ig0001".equals(buss)){
				tabhost_title = "机关养老保险";
			}else if("k0001".equals(buss)){
				tabhost_title = "医疗保险";
			}else if("j0001".equals(buss)){
				tabhost_title = "失业保险";
			}else if("le0001".equals(buss)){
				tabhost_title = "企业工伤保险";
			}else if("lg0001".equals(buss)){
				tabhost_title = "机关工伤保险";
			}else if("m0001".equals(buss)){
				tabhost_title = "生育保险";
			}else if("kc0001".equals(buss)){
				tabhost_title = "城居保险";
			}
			Intent inent = new Intent();
			// Every code, including the work-injury ones, opens JbxxActivity.
			inent.setClass(this, JbxxActivity.class);
			inent.putExtra("Buss", buss);
			tabhost.addTab(tabhost
					.newTabSpec(tabhost_name)
					.setIndicator(tabhost_title)
					.setContent(inent));
		}
		tabhost.setCurrentTab(0);
		// Example: two bound codes give tabs 0 and 1 and maxTabIndex 1.
		maxTabIndex  = bussList.size()-1;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The detector sees each touch before the child views. An event it reports as handled
		// becomes ACTION_CANCEL so children drop their gesture, and it is then dispatched as
		// usual.
		if (gestureDetector.onTouchEvent(ev)) {
			ev.setAction(MotionEvent.ACTION_CANCEL);
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	class MyListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			try {
				// Finger moved left: step forward from currentView, wrapping from maxTabIndex to
				// tab1. Example: with three tabs, after tapping tab 2 while currentView is still
				// 0, a left fling lands on tab 1.
				if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					if (currentView == maxTabIndex) {
						currentView = tab1;
					} else {
						currentView++;
					}
					tabhost.setCurrentTab(currentView);
					Log.i("test", "righte1:" + e1.getX() + "  e2:" + e2.getX()
							+ " **" + currentView);
				} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					// Finger moved right: step back, wrapping from tab1 to maxTabIndex. From 0
					// with three tabs, this lands on 2.
					Log.i("test", "lefte1:" + e1.getX() + "  e2:" + e2.getX());
					if (currentView == tab1) {
						currentView = maxTabIndex;
					} else {
						currentView--;
					}
					tabhost.setCurrentTab(currentView);
				}
			} catch (Exception e) {
				// nothing
			}
			// Always reports the fling as not consumed. Exceptions thrown while switching tabs are
			// swallowed above.
			return false;
		}
	}
	
	private View.OnClickListener fh = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The back button only finishes this activity.
			finish();

		}
	};
	
	// 访客身份返回主页
	private View.OnClickListener fhzm = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {   //进入主菜单页面
			Intent intent = new Intent();
			intent.setClass(JbxxTabActivity.this , VisitorMainActivity.class);
			// VisitorMainActivity is started on top of this one, which is not finished.
			startActivity(intent);
		}
	};
	
	@Override
	public void onResume() {
		super.onResume();
		// Reports the page to both analytics agents after the framework call, mirrored in onPause.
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
