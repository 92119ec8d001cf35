/*
 * Runs the home screen shown after login: a sliding side menu, a rotating banner of three images
 * and a grid of service entries built from HomeGridProvider. The banner is driven from two places:
 * a background Timer posts NEXTAD messages to a main-thread Handler, and horizontal swipes on the
 * ImageSwitcher call the same index logic directly. Both paths share pictureIndex, mCount and the
 * mImagebtns indicator row, which must stay in step: exactly one indicator is blue, the one at
 * pictureIndex. onCreate wires the menu entries, then buildView creates the banner and grid, and
 * onDestroy stops the timer and drops queued messages.
 */
package com.neusoft.simobile.ggfw;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.baidu.mobstat.StatService;
import com.neusoft.simobile.ggfw.activities.MessageCenterActivity;
import com.neusoft.simobile.ggfw.activities.MmxgActivity;
import com.neusoft.simobile.ggfw.activities.grzx.aboutus.AboutUsActivity;
import com.neusoft.simobile.ggfw.activities.grzx.grxx.GrzxJbxxActivity;
import com.neusoft.simobile.ggfw.activities.grzx.help.HelpActivity;
import com.neusoft.simobile.ggfw.activities.grzx.tie.TiePMActivity;
import com.neusoft.simobile.ggfw.activities.grzx.tie.TiePhoneActivity;
import com.neusoft.simobile.ggfw.constant.Util;
import com.neusoft.simobile.ggfw.func.data.NMSessionUser;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.unit.homegrid.HomeGridProvider;
import com.neusoft.simobile.ggfw.unit.homegrid.HomeGridUnit;
import com.neusoft.simobile.ggfw.view.SlidingLayout;
import com.umeng.analytics.MobclickAgent;

import ivy.android.acitivy.core.BasicActivity;
import ivy.android.core.context.ContextHelper;
import ivy.func.pn.ServiceManager;
import ivy.http.CHttpClient;
import ivy.http.HttpUtil;
import ivy.os.update.AppUpdateUtil;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import si.fenvomex.data.APKVersion;

public class HomePageActivity extends BasicActivity implements ViewSwitcher.ViewFactory,
		View.OnTouchListener {

	private static final String TAG = "HomePageActivity";

	private ImageSwitcher mSwitcher;
	/**
	 * One indicator view per banner image, created in buidAD; the entry at pictureIndex is drawn
	 * blue and the others gray.
	 */
	private ImageView[] mImagebtns;
	private Integer[] mImageIds = {

	R.drawable.pic_fwdt1, R.drawable.pic_fwdt2, R.drawable.pic_fwdt3, };
	private View tabR_imgBtn_arry; // 广告位滑动图片
	/**
	 * Index into mImageIds of the image currently shown; kept within 0..mImageIds.length-1 by
	 * nextAd and onTouch.
	 */
	private int pictureIndex; // 轮播图片的索引
	private float touchDownX;
	private float touchUpX;
	private static final int NEXTAD = 100; // 广告图片轮播的标识 ID
	private TextView txtV_NM_HOME_TITLE_id;
	private ImageView btn_logOff;
	private GridView gridview;
	private SlidingLayout slidingLayout;
	private ImageButton menuButton;
	private LinearLayout contentLinearLayout;
	private HomeGridProvider homeGridProvider;
	private List<String> group;
	private List<List<String>> childGroup;
	private LinearLayout layout_modify_pswd;

	private static final float PAGE_SIZE = 9f;
	/**
	 * Request code for the personal-info screen, matched in onActivityResult to refresh the
	 * greeting.
	 */
	private final int REQUEST_GRZX_JBXX = 0x2002;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nm_home_page);

		homeGridProvider = new HomeGridProvider();

		LinearLayout menuLayout = (LinearLayout)findViewById(R.id.menu);
		Drawable imagebakground = new BitmapDrawable(getResources(), Util.readBitMap(HomePageActivity.this,R.drawable.background_left));
		// setBackground exists only from API 16, so older devices fall back to
		// setBackgroundDrawable with the same drawable.
		if(Build.VERSION.SDK_INT >= 16) {
			// API version is 16 or greater
			menuLayout.setBackground(imagebakground);
		}
		else {
			menuLayout.setBackgroundDrawable(imagebakground);
		}

		ImageView imgMyInfo = (ImageView)findViewById(R.id.img_myInfo);
		ImageView aboutus = (ImageView) findViewById(R.id.img_aboutUs);
		ImageView help=(ImageView) findViewById(R.id.img_deleteData);
		ImageView updateapk=(ImageView) findViewById(R.id.img_update);

		LinearLayout tie = (LinearLayout)findViewById(R.id.layout_modify_mobile);
		LinearLayout sbk = (LinearLayout)findViewById(R.id.layout_modify_sbk);

		tie.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				//修改绑定手机
				Intent it = new Intent(HomePageActivity.this,TiePhoneActivity.class);
				startActivity(it);
			}
		});
		sbk.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				//领取社保卡
				Intent it = new Intent(HomePageActivity.this,TiePMActivity.class);
				startActivity(it);
			}
		});
		imgMyInfo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent it = new Intent(HomePageActivity.this,GrzxJbxxActivity.class);
				startActivityForResult(it, REQUEST_GRZX_JBXX);
			}
		});

		aboutus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent iaboutus= new Intent(HomePageActivity.this,
						AboutUsActivity.class);
				startActivity(iaboutus);
			}

		});

		help.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent ihelp= new Intent(HomePageActivity.this,
						HelpActivity.class);

				startActivity(ihelp);

			}

		});
		updateapk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				 // Builds the version description from values cached in the "Version" preferences;
				 // missing entries default to code 1, empty strings and size 0.
				 final SharedPreferences version = getSharedPreferences(
		                    "Version", Context.MODE_PRIVATE);
				APKVersion av = new APKVersion();
				av.setVersioncode(version.getInt("versionCode", 1));
				av.setVersionname(version.getString("versionName", ""));
				av.setApkname(version.getString("apkFileName", ""));
				av.setFilesize(version.getLong("apkFileSize", 0));
				av.setComments(version.getString("updateContent", ""));
				// The return value only chooses which toast to show: a restart hint when an update
				// is needed, otherwise an already-up-to-date message.
				boolean needupdate=AppUpdateUtil.checkOrUpdate(av, HomePageActivity.this);
				if(needupdate)
				Toast.makeText(HomePageActivity.this, "有新版本程序，请重启程序进行更新", Toast.LENGTH_SHORT).show();
				else
					Toast.makeText(HomePageActivity.this, "已是最新版本", Toast.LENGTH_SHORT).show();


			}

		});
		// buildView needs the content view set above because it looks up all banner, grid and
		// title views by id.
		buildView();
		// 推送:点通知打开消息中心,设置界面为关于我们(服务器设置)
		new ServiceManager(this, MessageCenterActivity.class, AboutUsActivity.class).startService();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The greeting is refreshed only when the info screen finishes with RESULT_OK, so a
		// cancelled edit leaves the title unchanged.
		if (requestCode == this.REQUEST_GRZX_JBXX && resultCode == Activity.RESULT_OK) {
			welcomeUser();
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Must run after setContentView; it also calls welcomeUser, which requires
	 * txtV_NM_HOME_TITLE_id to be assigned first.
	 */
	public void buildView() {
		slidingLayout = (SlidingLayout) this.findViewById(R.id.slidingLayout);
		menuButton = (ImageButton) this.findViewById(R.id.menuButton);
		menuButton.setOnClickListener(menuBtnClickListener);
		contentLinearLayout = (LinearLayout) this.findViewById(R.id.content);
		slidingLayout.setScrollEvent(this.contentLinearLayout);
		txtV_NM_HOME_TITLE_id = (TextView) findViewById(R.id.txtV_NM_HOME_TITLE_id);
		this.welcomeUser();

		txtV_NM_HOME_TITLE_id.requestFocus();
		btn_logOff = (ImageView) findViewById(R.id.iB_NM_HOME_TITLE_logOff);
		btn_logOff.setOnClickListener(btn_logOff_OnClickListener);

		layout_modify_pswd = (LinearLayout)findViewById(R.id.layout_modify_pswd);
		layout_modify_pswd.setOnClickListener(xgmmClickListener);

		/********************图片广告*******************/
		mSwitcher = (ImageSwitcher) findViewById(R.id.mSwitcher);
		// setFactory calls makeView to create the switcher's child views, and each one loads
		// mImageIds[pictureIndex], which is the first image at this point.
		mSwitcher.setFactory(this);
		mSwitcher.setOnTouchListener(this);

		tabR_imgBtn_arry = findViewById(R.id.tabR_imgBtn_arry);
		// buidAD needs tabR_imgBtn_arry assigned first, because it adds the indicator views to
		// that container.
		buidAD();
		/********************九宫格*******************/
		gridview = (GridView) this.findViewById(R.id.gd_NM_HOME_content);
		slidingLayout.setScrollEvent(this.gridview);
		// The adapter and gridviewclicklistener both read homeGridProvider, so the clicked
		// position is used directly as the provider index.
		SimpleAdapter menuItem = new SimpleAdapter(this, homeGridProvider.getItems(),
				R.layout.gridview_detail, new String[] { "ItemImage", "ItemText" },
				new int[] { R.id.ItemImage, R.id.ItemText });
		gridview.setAdapter(menuItem);
		// 单击跳到服务的指定功能界面
		gridview.setOnItemClickListener(this.gridviewclicklistener);
	}

	/**
	 * Reads the stored session user and shows its name in the title; logOff saves a user whose
	 * name is null.
	 */
	private void welcomeUser() {
		NMSessionUser user = ContextHelper.fetchUser(this,
				NMSessionUser.class);
		txtV_NM_HOME_TITLE_id.setText("欢迎您【" + user.getName() + "】");
	}

	// buid AD贴片资源
	private void buidAD() {
		// Each indicator gets width 0 and weight 1, so with three images each takes one third of
		// the container width.
		mImagebtns = new ImageView[mImageIds.length];
		for (int i = 0; i < mImageIds.length; i++) {
			ImageView ib = new ImageView(this);
			android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(
					0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
			ib.setImageResource(R.drawable.nm_home_line_gray);
			ib.setLayoutParams(params);
			ib.setScaleType(ImageView.ScaleType.CENTER_CROP);
			mImagebtns[i] = ib;
			((ViewGroup) tabR_imgBtn_arry).addView(mImagebtns[i]);
		}
		mImagebtns[0].setImageResource(R.drawable.nm_home_line_blue);
		// 设置定时器，实现定时轮播广告
		mTimer = new Timer();
		// The first tick comes after 5000 ms, then every 5000 ms; with AD_DELAY_TIME at 1, every
		// tick reaches the threshold and sends NEXTAD.
		mTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				// run executes on the Timer thread, so it only counts and posts a message; the
				// view changes happen in the handler on the main thread.
				mCount++;
				if (mCount >= AD_DELAY_TIME) {
					mCount = 0;
					Message msg = Message.obtain();
					msg.what = NEXTAD;
					handler.sendMessage(msg);
				}
			}

		}, 5000, 5000);
	}

	private int mCount = 0;
	/**
	 * Number of 5-second ticks between automatic banner changes.
	 */
	private final static int AD_DELAY_TIME = 1;
	private Timer mTimer;

	/**
	 * Created during construction on the main thread, so the handler is bound to the main looper
	 * and handleMessage may change views.
	 */
	private Handler handler = new SwitchADHandler(this);

	static class SwitchADHandler extends Handler {
		/**
		 * A weak reference, so a message still queued does not keep the activity itself reachable.
		 */
		WeakReference<HomePageActivity> mActivity;

		public SwitchADHandler(HomePageActivity mActivity) {
			this.mActivity = new WeakReference<HomePageActivity>(mActivity);
		}

		@Override
		public void handleMessage(Message msg) {
			HomePageActivity activity = mActivity.get();
			super.handleMessage(msg);
			switch (msg.what) {
			case NEXTAD:// 广告轮播
				activity.nextAd();
				break;
			}
		}
	}

	private View.OnClickListener btn_logOff_OnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			logOff();
		}
	};
	private AdapterView.OnItemClickListener gridviewclicklistener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			// 单击跳到服务的指定功能界面
			HomeGridUnit unit = homeGridProvider.getUnit(arg2);
			// Each grid unit names its target activity; the unit's text travels as "moduletitle"
			// for the next screen's title.
			Intent intent = new Intent(HomePageActivity.this, unit.getWhichActivty());
			intent.putExtra("moduletitle", unit.getGridText());
			if (unit.isHasListMenu()) {
				// A failure while reading the list-menu id is caught and logged, and the screen
				// still opens without "menutype".
				try {
					intent.putExtra("menutype", unit.getListMenuId());
				} catch (Exception e) {
					// 菜单文件没有配置,异常处理
					e.printStackTrace();
				}
			}
			startActivity(intent);
		}
	};

	private View.OnClickListener xgmmClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			Intent intent = new Intent(HomePageActivity.this, MmxgActivity.class);
			startActivity(intent);
		}
	};

	/**
	 * Clears HTTP state and saves a session user with remember-me off and name and credentials set
	 * to null.
	 */
	private void logOff() {
		try {
			HttpUtil.clearAll(this);
			NMSessionUser user = ContextHelper.fetchUser(this,
					NMSessionUser.class);
			user.setRem(false);
			user.setUn(null);
			user.setUp(null);
			user.setName(null);
			ContextHelper.saveUserContext(this, user);

		} catch (Exception e) {
			// nothing need throw
		} finally {
			// Runs in finally, so the login screen opens and this activity finishes even if
			// clearing the session threw.
			Intent intent = new Intent();
			// 接受回传识别Id
			intent.putExtra("turn to", 100);
			intent.setClass(this, NmLoginActivity.class);
			startActivity(intent);
			finish();
		}
	}

	// 拦截系统‘返回’按键
	@Override
	public void onBackPressed() {
		exitApp();
	}

	// 退出对话框
	private void exitApp() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("退出程序！");
		builder.setMessage("确认要退出鹿泉人社吗?");
		// On confirm, clears the HTTP client context, broadcasts SIMOBILE_EXIT_ACTION and finishes
		// this activity.
		builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				CHttpClient.clearContext();
				Intent intent = new Intent();
				intent.setAction("SIMOBILE_EXIT_ACTION");
				sendBroadcast(intent);
				HomePageActivity.this.finish();
			}
		});
		// 取消按钮的点击监听器
		builder.setNegativeButton("取消", null);
		builder.show();
	}

	// 创建ImageSwitcher的内容的接口方法ViewFactory#makeView()
	public View makeView() {
		ImageView i = new ImageView(this);
		i.setBackgroundColor(0xFF000000);
		i.setScaleType(ImageView.ScaleType.CENTER);
		i.setLayoutParams(new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		Bitmap bmp = Util.readBitMap(HomePageActivity.this,
				mImageIds[pictureIndex]);
		i.setImageBitmap(bmp);
		return i;
	}

	// ImageSwitcher滑动的触摸事件方法
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			touchDownX = event.getX();
			return true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			touchUpX = event.getX();
			if (touchUpX - touchDownX > 100) {
				// A right swipe goes back one image, and only when not on the first; e.g. from
				// index 1 it shows index 0 with left-in and right-out animations.
				if (pictureIndex > 0) {
					mCount = 0;
					mImagebtns[pictureIndex]
							.setImageResource(R.drawable.nm_home_line_gray);
					pictureIndex = pictureIndex == 0 ? mImageIds.length - 1
							: pictureIndex - 1;
					mSwitcher.setInAnimation(AnimationUtils.loadAnimation(this,
							R.anim.left_in));
					mSwitcher.setOutAnimation(AnimationUtils.loadAnimation(
							this, R.anim.right_out));
					Bitmap bmp = Util.readBitMap(HomePageActivity.this,
							mImageIds[pictureIndex]);
					Drawable imagebakground = new BitmapDrawable(
							getResources(), bmp);
					mSwitcher.setImageDrawable(imagebakground);
					mImagebtns[pictureIndex]
							.setImageResource(R.drawable.nm_home_line_blue);
				}
			} else if (touchDownX - touchUpX > 100) {
				// A left swipe advances only when not on the last image, so swipes never wrap,
				// whereas the timer does.
				if (pictureIndex < mImageIds.length - 1) {
					nextAd();
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * Advances the banner, wrapping from the last image to the first; with three images, index 2
	 * becomes 0. It moves the blue indicator to the new index and resets mCount.
	 */
	private void nextAd() {
		mCount = 0;
		mImagebtns[pictureIndex].setImageResource(R.drawable.nm_home_line_gray);
		pictureIndex = pictureIndex == mImageIds.length - 1 ? 0
				: pictureIndex + 1;

		mSwitcher.setInAnimation(AnimationUtils.loadAnimation(this,
				R.anim.right_in));
		mSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this,
				R.anim.left_out));
		Bitmap bmp = Util.readBitMap(HomePageActivity.this,
				mImageIds[pictureIndex]);
		Drawable imagebakground = new BitmapDrawable(getResources(), bmp);
		mSwitcher.setImageDrawable(imagebakground);
		mImagebtns[pictureIndex].setImageResource(R.drawable.nm_home_line_blue);
	}

	private View.OnClickListener menuBtnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Toggles the side menu: when the left menu is showing, it scrolls back to the
			// content.
			if (slidingLayout.isLeftLayoutVisible()) {
				slidingLayout.scrollToRightLayout();
			} else {
				slidingLayout.scrollToLeftLayout();
			}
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

	@Override
	protected void onDestroy() {
		// Cancelling the timer stops new ticks, and removing queued NEXTAD messages keeps nextAd
		// from running after the activity is destroyed.
		if (mTimer != null) {
			mTimer.cancel();
		}
		handler.removeMessages(NEXTAD);
		super.onDestroy();
	}
}
