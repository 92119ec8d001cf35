/*
 * A tab host for one job posting, with three tabs whose content comes from GwjbxxActivity,
 * DwjbxxActivity and GwlbActivity. onCreate reads job and company strings from the incoming extras
 * and then builds the tabs from them in initTab. A single Bundle collects values for all three
 * intents. A GestureDetector checks every touch in dispatchTouchEvent, and horizontal flings move
 * between tabs, wrapping at both ends. The header back button finishes the activity, and the home
 * button starts VisitorMainActivity.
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

/*
 * 劳动就业
 * 就业公共信息
 * 岗位搜索 结果列表 详细信息
 */
public class GWTabActivity extends TabActivity {
	public LinearLayout container;

	/**
	 * 滑动切换标签的阈值
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;
	/**
	 * A fling switches tabs when its horizontal travel is over SWIPE_MIN_DISTANCE pixels and its X
	 * velocity is over SWIPE_THRESHOLD_VELOCITY.
	 */
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;

	/**
	 * Set in onCreate, so it refers to the most recently created instance.
	 */
	public static GWTabActivity instance;
	static final int tab1 = 0;
	static final int tab2 = 1;
	static final int tab3 = 2;

	/**
	 * Three tabs are added, at indexes 0 to 2; wrapping runs up to index 2.
	 */
	private static int maxTabIndex = 2;

	GestureDetector gestureDetector;
	View.OnTouchListener listener;
	private TabHost th;
	static int tab = -1;

	/********** 控件 ****************/
	private TextView txtV_NM_FRAME_title;

	private ImageButton btn_NM_MAIN_menu;

	private ImageButton iBtn_NM_FRAME_home;

	/**
	 * Used in onFling to hold the tab index while the next one is worked out.
	 */
	int currentView = 0;

	/** 传递参数 */
	// 岗位信息
	public String gwmc;
	public String dwmc;
	public String yxq;
	public String zprs;
	public String yx;
	public String dysm;
	public String gzdd;
	public String lxr;
	public String lxdh;
	public String gzsm;
	// 单位信息
	private String AAB001;
	private String AAB003;
	private String AAB004;
	private String AAB007;
	private String AAB013;
	private String AAB014;
	private String AAB019;
	private String AAB01A;
	private String AAB042;
	private String AAE004;
	private String AAE005;
	private String AAE006;
	private String AAE021;
	private String AAE022;
	private String AAE119;
	private String ACB404;
	private String ACE119;
	private String AAE120;
	private String BAB013;
	private String ACB210;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.gwtab);

		instance = this;
		// 标题
		txtV_NM_FRAME_title = (TextView) this
				.findViewById(R.id.txtV_NM_FRAME_title);
		// 返回
		btn_NM_MAIN_menu = (ImageButton) this
				.findViewById(R.id.btn_NM_MAIN_menu);
		// 返回首页
		iBtn_NM_FRAME_home = (ImageButton) this
				.findViewById(R.id.iBtn_NM_FRAME_home);
		txtV_NM_FRAME_title.setText("岗位详细信息");

		// Each value is read by key, and a missing key gives null.
		Bundle bundle = this.getIntent().getExtras();
		gwmc = bundle.getString("gwmc");
		dwmc = bundle.getString("dwmc");
		yxq = bundle.getString("yxq");
		zprs = bundle.getString("zprs");
		yx = bundle.getString("yx");
		dysm = bundle.getString("dysm");
		gzdd = bundle.getString("gzdd");
		lxr = bundle.getString("lxr");
		lxdh = bundle.getString("lxdh");
		gzsm = bundle.getString("gzsm");
		AAB001 = bundle.getString("AAB001");
		AAB003 = bundle.getString("AAB003");
		AAB004 = bundle.getString("AAB004");
		AAB007 = bundle.getString("AAB007");
		AAB013 = bundle.getString("AAB013");
		AAB014 = bundle.getString("AAB014");
		AAB019 = bundle.getString("AAB019");
		AAB01A = bundle.getString("AAB01A");
		AAB042 = bundle.getString("AAB042");
		AAE004 = bundle.getString("AAE004");
		AAE005 = bundle.getString("AAE005");
		AAE006 = bundle.getString("AAE006");
		AAE021 = bundle.getString("AAE021");
		AAE022 = bundle.getString("AAE022");
		AAE119 = bundle.getString("AAE119");
		ACB404 = bundle.getString("ACB404");
		ACE119 = bundle.getString("ACE119");
		AAE120 = bundle.getString("AAE120");
		BAB013 = bundle.getString("BAB013");
		ACB210 = bundle.getString("ACB210");

		tab = 0;
		// initTab has to come after the reads above, because it copies these fields into the tab
		// intents.
		initTab();
		// The detector must exist before any touch arrives, because dispatchTouchEvent uses it
		// without a null check.
		gestureDetector = new GestureDetector(new MyListener());

		listener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		};

		btn_NM_MAIN_menu.setOnClickListener(fh);
		iBtn_NM_FRAME_home.setOnClickListener(fhzm);
	}

	private View.OnClickListener fh = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			finish();
		}
	};
	
	private View.OnClickListener fhzm = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(GWTabActivity.this, VisitorMainActivity.class);
			startActivity(intent);
		}
	};

	private void initTab() {

		th = this.getTabHost();
		
		// The same Bundle b keeps growing. intent1 gets only the job keys, while intent2 and
		// intent31 get the job keys plus every company key added below.
		Intent intent1 = new Intent(this, GwjbxxActivity.class);
		Bundle b = new Bundle();
		b.putString("gwmc", gwmc);
		// The dwmc key for the job tab is filled from the company field AAB004, not from the
		// incoming dwmc.
		b.putString("dwmc", AAB004);
		b.putString("yxq", yxq);
		b.putString("zprs", zprs);
		b.putString("yx", yx);
		b.putString("dysm", dysm);
		b.putString("gzdd", gzdd);
		b.putString("lxr", lxr);
		b.putString("lxdh", lxdh);
		b.putString("gzsm", gzsm);
		intent1.putExtras(b);
		
		Intent intent2 = new Intent(this, DwjbxxActivity.class);
		b.putString("AAB001", AAB001);
		b.putString("AAB003", AAB003);
		b.putString("AAB004", AAB004);
		b.putString("AAB007", AAB007);
		b.putString("AAB013", AAB013);
		b.putString("AAB014", AAB014);
		b.putString("AAB019", AAB019);
		b.putString("AAB01A", AAB01A);
		b.putString("AAB042", AAB042);
		b.putString("AAE004", AAE004);
		b.putString("AAE005", AAE005);
		b.putString("AAE006", AAE006);
		b.putString("AAE021", AAE021);
		b.putString("AAE022", AAE022);
		b.putString("AAE119", AAE119);
		b.putString("ACB404", ACB404);
		b.putString("ACE119", ACE119);
		b.putString("AAE120", AAE120);
		b.putString("BAB013", BAB013);
		b.putString("ACB210", ACB210);
		intent2.putExtras(b);
		
		Intent intent31 = new Intent(this, GwlbActivity.class);
		intent31.putExtras(b);

		
		// The order of addTab calls sets the tab indexes 0, 1 and 2, which the fling wrap-around
		// depends on.
		th.addTab(th.newTabSpec("TS_HOME1").setIndicator("岗位信息")
				.setContent(intent1));

		th.addTab(th.newTabSpec("TS_HOME2").setIndicator("公司信息")
				.setContent(intent2));
		
		th.addTab(th.newTabSpec("TS_HOME3").setIndicator("该公司其他岗位")
				.setContent(intent31));
		// Always opens on the job information tab.
		th.setCurrentTab(0);

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// 识别到滑动手势时取消本次触摸事件
		if (gestureDetector.onTouchEvent(ev)) {
			ev.setAction(MotionEvent.ACTION_CANCEL);

		}

		// The event is always passed on, so the tab content still gets touches while the detector
		// watches them.
		return super.dispatchTouchEvent(ev);

	}

	class MyListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {

			// Any exception while switching is swallowed, and the fling is then ignored.
			try {
				// Starts from the real current tab, so a tap on a tab title is taken into account.
				currentView = th.getCurrentTab();

				// A leftward fling, where the start X is more than 120 pixels right of the end,
				// moves forward; from tab 2 it wraps to 0.
				if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					if (currentView == maxTabIndex) {
						currentView = 0;
					} else {

						currentView++;
					}
					th.setCurrentTab(currentView);

					Log.i("test", "righte1:" + e1.getX() + "  e2:" + e2.getX()
							+ " **" + currentView);
				} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					Log.i("test", "lefte1:" + e1.getX() + "  e2:" + e2.getX());
					if (currentView == 0) {
						currentView = maxTabIndex;
					} else {

						currentView--;
					}
					th.setCurrentTab(currentView);

				}
			} catch (Exception e) {

			}
			// Returns false in every case, so the fling is reported as not handled.
			return false;
		}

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
		// Both analytics SDKs get a resume call here, paired with the pause calls in onPause.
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
