/*
 * Two-tab host for one exam: the first tab shows exam details through KsAllInfoDetail2Activity and
 * the second the person-state query KsPersonStateCx2Activity. onCreate copies the exam fields from
 * the extras and publishes itself through the static instance so that tab activities can read
 * fields such as s18. It then builds the tabs. Every touch passes through a GestureDetector in
 * dispatchTouchEvent, and horizontal flings cycle between the two tabs with wrap-around. The
 * header buttons either close this host or open VisitorMainActivity.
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

public class KsTab2Activity extends TabActivity {

	/** tab视图 */
	private TabHost tabHost;
	/** 标题TEXT */
	private TextView txtV_NM_FRAME_title;
	/** 系统菜单按钮（返回） */
	private ImageButton btn_NM_MAIN_menu;
	/** 首页按钮 */
	private ImageButton iBtn_NM_FRAME_home;
	
	/**获取当前tab*/
	int currentView = 0;
	/**最大tab数目*/
	private static int maxTabIndex = 1;
	
	Bundle bd;
    /**考试名称*/
	String s0; 
	/**考试类别*/
	String s1;
	/**考试开始时间*/
	String s2;
	/**考试结束时间*/
	String s3;
	/**报名开始时间*/
	String s4;
	/**报名结束时间*/
	String s5;
	/**审核开始时间*/
	String s6;
	/**审核结束时间*/
	String s7;
	/**提交审核结束时间*/
	String	s8;
	/**缴费开始时间*/
	String s9;
	/**缴费结束时间*/
	String s10;
	/**打印准考证开始时间*/
	String s11;
	/**打印准考证结束时间*/
	String s12;
	/**笔试开始时间*/
	String s13;
	/**笔试结束时间*/
	String s14;
	/**打印面试通知单开始时间*/
	String s15;
	/**打印面试通知单结束时间*/
	String s16;
	/**缴费地点*/
	String s17;
	/**考试流水号*/
	String s18;
	/**身份证号*/
	String sfzh;
	/**
	 * Set in onCreate and not cleared here; KsPersonStateCx2Activity reads s18 through it while it
	 * is hosted as a tab.
	 */
	public static KsTab2Activity instance;

	/** 手势操作 */
	GestureDetector gestureDetector;
	/**
	 * Forwards touches to the same gesture detector that dispatchTouchEvent uses.
	 */
	View.OnTouchListener listener;
	// touch最小距离
	private static final int SWIPE_MIN_DISTANCE = 120;
	// 最小速度
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.ks_tabhost);
		// Extras are keyed by Chinese labels, and each missing key leaves its field null.
		bd = getIntent().getExtras();
		// 获取前一个界面传递过来的数据
		s0 = bd.getString("考试名称");
		s1 = bd.getString("考试类别");
		s2 = bd.getString("考试起始时间");
		s3 = bd.getString("考试终止时间");
		
		s4 = bd.getString("报名起始时间");
		s5 = bd.getString("报名终止时间");
		s6 = bd.getString("审核起始时间");
		s7 = bd.getString("审核终止时间");
		s8 = bd.getString("提交审核终止时间");
		
		s9 = bd.getString("缴费起始时间");
		s10 = bd.getString("缴费终止时间");
		s11 = bd.getString("打印准考证起始时间");
		s12 = bd.getString("打印准考证终止时间");
		s13 = bd.getString("笔试起始时间");
		
		s14 = bd.getString("笔试终止时间");
		s15 = bd.getString("打印面试通知单起始时间");
		s16 = bd.getString("打印面试通知单终止时间");
		s17 = bd.getString("缴费地点");
		s18 = bd.getString("考试流水号");
		
		sfzh = bd.getString("sfzh");
		
		// Assigned before initTab so the tab activities find a populated instance when they read
		// it.
		instance = this;
		txtV_NM_FRAME_title = (TextView) findViewById(R.id.txtV_NM_FRAME_title);
		btn_NM_MAIN_menu = (ImageButton) findViewById(R.id.btn_NM_MAIN_menu);
		iBtn_NM_FRAME_home = (ImageButton) findViewById(R.id.iBtn_NM_FRAME_home);

		txtV_NM_FRAME_title.setText("考试信息查询");

		initTab();

		btn_NM_MAIN_menu.setOnClickListener(menuClickListener);
		iBtn_NM_FRAME_home.setOnClickListener(homeClickListener);

		gestureDetector = new GestureDetector(new MyListener());

		listener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		};
	}

	private void initTab() {
		tabHost = getTabHost();
		// The first tab's Intent carries no extras, while the second is built by get2Intent so
		// that it carries the ID number.
		tabHost.addTab(tabHost
				.newTabSpec("TS_HOME1")
				.setIndicator("考试详细信息")
				.setContent(
						new Intent(this, KsAllInfoDetail2Activity.class)));
		tabHost.addTab(tabHost.newTabSpec("TS_HOME2")
				.setIndicator("个人状态查询").setContent(get2Intent()));

		tabHost.setCurrentTab(0);
		
	}

	private Intent get2Intent() {
		Intent intent = new Intent();
		intent.setClass(KsTab2Activity.this, KsPersonStateCx2Activity.class);
		Bundle actionBundle = new Bundle();
		// KsPersonStateCx2Activity has no ID input, so this value is the only ID number it
		// validates and sends.
		actionBundle.putString("sfzh", sfzh);
		intent.putExtras(actionBundle);
		return intent;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// If the detector reports the event as handled, the event is rewritten to ACTION_CANCEL
		// before normal dispatch so child views abandon the touch; otherwise it passes through
		// unchanged.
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

	/** 系统菜单按钮单击事件 */
	private View.OnClickListener menuClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Finishing only this host returns to whichever screen launched it.
			KsTab2Activity.this.finish();
		}
	};

	/** 首页按钮单击事件 */
	private View.OnClickListener homeClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The home screen opens on top of this activity without finishing it, so back returns
			// here.
			Intent intent = new Intent();
			intent.setClass(KsTab2Activity.this, VisitorMainActivity.class);
			startActivity(intent);
		}
	};

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		StatService.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		StatService.onPause(this);
	}

	class MyListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			try {
				currentView = tabHost.getCurrentTab();
				// A left fling needs more than 120 pixels of travel and a horizontal speed over
				// 200 pixels per second. For example, moving x from 400 to 250 at -900 px/s moves
				// tab 0 to 1, and from tab 1 it wraps to 0.
				if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					// 向左滑
					if (currentView == maxTabIndex) {
						currentView = 0;
					} else {
						currentView++;
					}
					tabHost.setCurrentTab(currentView);
					Log.i("test", "righte1:" + e1.getX() + "  e2:" + e2.getX()
							+ " **" + currentView);

				} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					// 向右滑
					Log.i("test", "lefte1:" + e1.getX() + "  e2:" + e2.getX());

					// Right flings mirror left ones: tab 0 wraps to maxTabIndex, and any other
					// index steps back by one.
					if (currentView == 0) {
						currentView = maxTabIndex;
					} else {
						currentView--;
					}
					tabHost.setCurrentTab(currentView);
				}

			} catch (Exception e) {

			}
			// Returning false means a fling is never reported as consumed, so a fling alone does
			// not make dispatchTouchEvent cancel the event.
			return false;
		}

	}
}
