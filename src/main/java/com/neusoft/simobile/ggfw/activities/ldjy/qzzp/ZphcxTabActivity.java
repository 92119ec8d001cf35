/*
 * Shows a two-tab screen for one job fair. onCreate copies nine string extras from the launching
 * intent into public fields. initTab puts the same nine values into one bundle and gives it to
 * Zphcx_dwActivity and Zphcx_dwlbActivity, which become the tab contents. Every touch passes
 * through dispatchTouchEvent into a GestureDetector, whose MyListener turns long, fast horizontal
 * flings into a move to the next or previous tab, wrapping at either end. The header buttons
 * either close this screen or open VisitorMainActivity.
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

public class ZphcxTabActivity extends TabActivity {

	private int selected;
	/**
	 * Static reference to the most recently created instance, set in onCreate.
	 */
	public static ZphcxTabActivity instance;

	static final int tab1 = 0;
	static final int tab2 = 1;
	/**
	 * Must equal the index of the last tab. initTab adds two tabs, at indexes 0 and 1, and onFling
	 * wraps at this value, so adding a tab needs this raised.
	 */
	private static int maxTabIndex = 1;
	static int tab = -1;

	// 定义View对象
	private TabHost th;

	public String acb300;
	public String acb301;
	public String acb303;
	public String acb304;
	public String aae004;
	public String aae005;
	public String jbsj;
	public String acb30d;
	public String acb30e;

	// 头部
	private TextView txtV_NM_FRAME_title;
	private ImageButton btn_NM_MAIN_menu; // 返回
	private ImageButton iBtn_NM_FRAME_home; // 返回首页

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.zphcxtab);
		instance = this;

		txtV_NM_FRAME_title = (TextView) findViewById(R.id.txtV_NM_FRAME_title);
		btn_NM_MAIN_menu = (ImageButton) findViewById(R.id.btn_NM_MAIN_menu);
		iBtn_NM_FRAME_home = (ImageButton) findViewById(R.id.iBtn_NM_FRAME_home);

		txtV_NM_FRAME_title.setText("招聘会信息");
		// getExtras() returns null when the intent carries no extras, and the next line would then
		// throw, so a caller must always pass the bundle.
		Bundle b = getIntent().getExtras();

		acb300 = b.getString("acb300");
		acb301 = b.getString("acb301");
		acb303 = b.getString("acb303");
		acb304 = b.getString("acb304");
		aae004 = b.getString("aae004");
		aae005 = b.getString("aae005");
		jbsj = b.getString("jbsj");
		acb30d = b.getString("acb30d");
		acb30e = b.getString("acb30e");

		tab = 0;

		// Runs after the fields are filled, because it copies them into the tabs' bundle.
		initTab();

		// dispatchTouchEvent sends every touch on this screen to this detector.
		gestureDetector = new GestureDetector(new MyListener());
		listener = new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		};

		btn_NM_MAIN_menu.setOnClickListener(fh);
		iBtn_NM_FRAME_home.setOnClickListener(fhzm);

	}

	/**
	 * 初始化Tab
	 */
	private void initTab() {
		th = this.getTabHost();
		Intent intent1 = new Intent(ZphcxTabActivity.this, Zphcx_dwActivity.class);
		Intent intent2 = new Intent(ZphcxTabActivity.this,
				Zphcx_dwlbActivity.class);
		Bundle b = new Bundle();
		b.putString("acb300", acb300);
		b.putString("acb301", acb301);
		b.putString("acb303", acb303);
		b.putString("acb304", acb304);
		b.putString("aae004", aae004);
		b.putString("aae005", aae005);
		b.putString("jbsj", jbsj);
		b.putString("acb30d", acb30d);
		b.putString("acb30e", acb30e);

		intent1.putExtras(b);
		// Both tabs get the same bundle, so each child activity reads the same nine keys.
		intent2.putExtras(b);

		th.addTab(th.newTabSpec("TS_HOME1").setIndicator("招聘会简介")
				.setContent(intent1));
		th.addTab(th.newTabSpec("TS_HOME2").setIndicator("入场单位")
				.setContent(intent2));
		// The screen opens on the first tab.
		th.setCurrentTab(0);

	}

	GestureDetector gestureDetector;
	View.OnTouchListener listener;
	/**
	 * Re-read from th at the start of each fling, so a tab chosen by tapping its indicator is
	 * followed too.
	 */
	int currentView = 0;
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_MIN_DISTANCE = 120;

	private static final int SWIPE_THRESHOLD_VELOCITY = 200;

	class MyListener extends GestureDetector.SimpleOnGestureListener {

		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			try {
				currentView = th.getCurrentTab();
				// Example: a fling from x 400 to x 200 at x velocity -800 moves 200 px, which is
				// over 120, at a speed of 800, which is over 200, so it counts as a leftward
				// swipe. On tab 1 it wraps to tab 0. Vertical travel is not checked.
				if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					if (currentView == maxTabIndex)
						currentView = 0;
					else
						currentView++;
					th.setCurrentTab(currentView);
					Log.i("test", "righte1:" + e1.getX() + "  e2:" + e2.getX()
							+ " **" + currentView);

				} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					Log.i("test", "lefte1:" + e1.getX() + "  e2:" + e2.getX());
					// A rightward swipe goes back one tab, wrapping from tab 0 to maxTabIndex.
					if (currentView == 0)
						currentView = maxTabIndex;
					else
						currentView--;
					th.setCurrentTab(currentView);
				}

			} catch (Exception e) {

			}
			// Any exception during handling is dropped, leaving the tab as last set. The fling is
			// always reported as not consumed, even when the tab changed.
			return false;
		}
	}

	// 重写dispatchTouchEvent
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// When the detector reports the event as handled, the event is turned into ACTION_CANCEL
		// before normal dispatch, so child views abandon the touch instead of treating it as a
		// tap.
		if (gestureDetector.onTouchEvent(ev)) {
			ev.setAction(MotionEvent.ACTION_CANCEL);
		}
		return super.dispatchTouchEvent(ev);
	}

	private View.OnClickListener fh = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Closes only this screen.
			finish();
		}
	};

	private View.OnClickListener fhzm = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			Intent intent = new Intent();
			intent.setClass(ZphcxTabActivity.this, VisitorMainActivity.class);
			// Opens VisitorMainActivity without calling finish() on this screen.
			startActivity(intent);
		}
	};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	public LinearLayout container;

	@Override
	public void onResume() {
		super.onResume();
		// Analytics resume, paired with the pause calls in onPause.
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
