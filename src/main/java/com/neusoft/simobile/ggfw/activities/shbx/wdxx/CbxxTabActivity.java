/*
 * Shows the insurance contribution screens as one tab per business code the signed-in user has
 * bound, in a fixed order of eight known codes. onCreate first runs initData, which trims bussList
 * to the bound codes using the session decoded from the user's rid. It then runs initTab, which
 * adds one tab per remaining code and records the last index in maxTabIndex. A gesture detector is
 * created after the tabs, and dispatchTouchEvent feeds it every touch so a horizontal fling moves
 * to the next or previous tab, wrapping at both ends. The two header buttons close the screen or
 * open the visitor main screen.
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

public class CbxxTabActivity extends TabActivity {

	/**
	 * A fling changes tab only when the horizontal travel exceeds SWIPE_MIN_DISTANCE pixels and
	 * the horizontal speed exceeds SWIPE_THRESHOLD_VELOCITY; MyListener.onFling checks both.
	 */
	private static final int SWIPE_MIN_DISTANCE = 200;
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	/**
	 * Points at the most recently created instance; onCreate sets it and nothing here clears it.
	 */
	public static CbxxTabActivity instance = null;
	private TextView txtV_NM_FRAME_title;

	private ImageButton btn_NM_MAIN_menu;
	private ImageButton iBtn_NM_FRAME_home;

	static final int tab1 = 0x00; //对应tab1 即tabhost中的位置
	static final int tab2 = 0x01; // 对应tab2 即tabhost中的位置
	/**
	 * Last valid tab index, used for wrap-around. It starts at tab2, but initTab overwrites it
	 * with bussList.size() - 1, which is -1 when no code is bound. Being static, it is shared by
	 * every instance of this class.
	 */
	private static int maxTabIndex = tab2;
	static int tab = -1;
	public String lxr_s, lxdh_s, dzyx_s, jbsj_s, jbdd_s, zphmc_s, zphjs_s;
	GestureDetector gestureDetector;
	View.OnTouchListener listener;
	private TabHost tabhost;
	public LinearLayout container;
	/**
	 * Index the fling handler steps from; onFling reloads it from the tab host before each step.
	 */
	int currentView = 0;
	/**
	 * Codes to show as tabs. initData trims it to the bound ones, and its order decides the tab
	 * order.
	 */
	List<String> bussList = new ArrayList<String>();  //业务集合
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.wdxxtab);
		instance = this;
		txtV_NM_FRAME_title = (TextView) findViewById(R.id.txtV_NM_FRAME_title);
		btn_NM_MAIN_menu = (ImageButton) findViewById(R.id.btn_NM_MAIN_menu);
		iBtn_NM_FRAME_home = (ImageButton) findViewById(R.id.iBtn_NM_FRAME_home);
		txtV_NM_FRAME_title.setText("参保信息");
		tab = 0;
		// initData must run before initTab, because initTab builds one tab per entry left in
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
	 * Finds the bound codes as a double set difference. listm starts with all eight codes and
	 * loses every bound one, so only unbound codes remain, and those are then removed from
	 * bussList. Example: bound codes k0001 and j0001 leave listm with the other six, so bussList
	 * ends as [k0001, j0001]. Session codes outside the eight, and duplicates, change nothing.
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
		// If decoding throws, lists stays empty and listm keeps all eight codes, so bussList ends
		// up empty and no tabs are added.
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
	 * 参保信息初始化
	 */
	private void initTab() {
		tabhost = getTabHost();
		String tabhost_title = "";
		// tabhost_title is declared outside the loop, but every entry left in bussList matches one
		// of the eight branches, so each tab gets its own title.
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
			// The two work-injury codes open CbxxListActivity and every other code opens
			// CbxxActivity; both receive the code as the Buss extra.
			if("le0001".equals(buss)||"lg0001".equals(buss)){
				//跳转到列表
				inent.setClass(this, CbxxListActivity.class);
			}else{
				inent.setClass(this, CbxxActivity.class);
			}
			inent.putExtra("Buss", buss);
			tabhost.addTab(tabhost
					.newTabSpec(tabhost_name)
					.setIndicator(tabhost_title)
					.setContent(inent));
		}
		tabhost.setCurrentTab(0);
		// Example: three bound codes give tabs 0 to 2 and maxTabIndex 2.
		maxTabIndex  = bussList.size()-1;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every touch reaches the detector before the child views. When the detector reports the
		// event handled, the event is rewritten to ACTION_CANCEL so children drop their own
		// gesture, and it is still dispatched.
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
				// Reading the current tab first keeps swipes in step with tabs chosen by tapping.
				currentView = tabhost.getCurrentTab();
				// Finger moved left: go to the next tab, wrapping from maxTabIndex back to tab1.
				// With tabs 0 to 2, a fling on tab 2 lands on 0.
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
					// Finger moved right: go to the previous tab, wrapping from tab1 to
					// maxTabIndex. On tab 0 with three tabs, this lands on 2.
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
			// Returning false reports the fling as not consumed. Any exception thrown while
			// switching tabs is swallowed above.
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
			intent.setClass(CbxxTabActivity.this , VisitorMainActivity.class);
			// VisitorMainActivity is started on top of this one, which is not finished.
			startActivity(intent);
		}
	};
	
	@Override
	public void onResume() {
		super.onResume();
		// Each lifecycle hook reports the page to both analytics agents after the framework call.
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
