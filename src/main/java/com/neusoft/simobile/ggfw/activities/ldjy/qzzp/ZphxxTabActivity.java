/*
 * Hosts two tabs, GwssActivity and DwssActivity, under a title bar whose buttons either finish the
 * activity or open VisitorMainActivity. It stores itself in the static `instance` field when
 * created. Every touch passes through a GestureDetector in dispatchTouchEvent before normal
 * dispatch. A horizontal fling there switches tabs, wrapping around at either end.
 */
package com.neusoft.simobile.ggfw.activities.ldjy.qzzp;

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
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.visitor.VisitorMainActivity;
import com.umeng.analytics.MobclickAgent;

public class ZphxxTabActivity extends TabActivity {
  static final int tab1 = 0;

	static final int tab2 = 1;
    /**
     * Highest tab index; it must match the number of tabs added in initTab minus one, or flings
     * will select a missing tab or skip one.
     */
    private static int maxTabIndex =1; 
  
	static int tab = -1;
	public LinearLayout container;
	private int selected;
	private TabHost th;
	/*** 当前显示的frame索引 */
	 int currentView = tab1;
	public static ZphxxTabActivity instance;
	private TextView txtV_NM_FRAME_title;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.zphxxtab);
		instance = this;
		txtV_NM_FRAME_title = (TextView) findViewById(R.id.txtV_NM_FRAME_title);
		btn_NM_MAIN_menu = (ImageButton)findViewById(R.id.btn_NM_MAIN_menu);
		iBtn_NM_FRAME_home = (ImageButton)findViewById(R.id.iBtn_NM_FRAME_home);
		txtV_NM_FRAME_title.setText("招聘会信息");
		tab = 0;
		initTab();
		// The detector must exist before any touch, because dispatchTouchEvent calls it without a
		// null check.
		gestureDetector = new GestureDetector(new MyListener());
		listener = new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		};
		btn_NM_MAIN_menu.setOnClickListener(fh);
		iBtn_NM_FRAME_home.setOnClickListener(fhzm);
	}

private View.OnClickListener fh = new View.OnClickListener(){

	@Override
	public void onClick(View v) {
		finish();
	}};
	
	private View.OnClickListener fhzm = new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(ZphxxTabActivity.this, VisitorMainActivity.class);
			startActivity(intent);
		}};
	private ImageButton btn_NM_MAIN_menu;
	private ImageButton iBtn_NM_FRAME_home;
	
	private void initTab() {

		th = this.getTabHost();
		th.addTab(th
				.newTabSpec("TS_HOME1")
				.setIndicator("岗位名称")
				.setContent(
						new Intent(this, GwssActivity.class)));
		th.addTab(th
				.newTabSpec("TS_HOME2")
				.setIndicator("单位名称")
				.setContent(
						new Intent(this, DwssActivity.class)));

		// Tab 0 is shown first, matching currentView's starting value.
		th.setCurrentTab(0);
	}

	GestureDetector gestureDetector;
	View.OnTouchListener listener;

	private final static int SWIPE_MIN_DISTANCE = 120;// 移动最小距离
	private final static int SWIPE_MAX_OFF_PATH = 250;
	private final static int SWIPE_THRESHOLD_VELOCITY = 200;// 最小滑动速度

	class MyListener extends GestureDetector.SimpleOnGestureListener {

		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			try {
				// Reads the real current tab first, so flings work after the user also switches
				// tabs by tapping.
				currentView = th.getCurrentTab();
				// 向左滑动 当前的索引加1
				if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					if (currentView == maxTabIndex)
						currentView = tab1;
					else
						currentView++;
					th.setCurrentTab(currentView);
					Log.i("test","righte1:" + e1.getX() + "  e2:" + e2.getX() + " **"+currentView);
				}
				// 向右滑动 当前的索引减一
				else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					Log.i("test","lefte1:" + e1.getX() + "  e2:" + e2.getX());
					if (currentView == tab1)
						currentView = maxTabIndex;
					else
						currentView--;
					th.setCurrentTab(currentView);
				}
			} catch (Exception e) {
			}
			// Returning false means onFling itself never reports the gesture as consumed.
			return false;
		}

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// When the detector reports the event consumed, it is turned into a cancel before normal
		// dispatch, so child views drop that gesture.
		if (gestureDetector.onTouchEvent(ev))
			ev.setAction(MotionEvent.ACTION_CANCEL);
		return super.dispatchTouchEvent(ev);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}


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
}
