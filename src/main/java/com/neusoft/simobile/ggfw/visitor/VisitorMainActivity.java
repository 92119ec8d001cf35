/*
 * Builds the visitor home screen: a sliding side menu whose entries mostly open the login screen,
 * an image carousel at the top, and a grid of service tiles that each open a listing or detail
 * activity. onCreate wires the side menu and then calls buildView, which sets up the sliding
 * layout, the title buttons, the carousel and the grid. The carousel keeps its state in
 * pictureIndex, mCount and the indicator array, and three paths change it: a Timer, swipes in
 * onTouch, and nextAd. The timer drives the carousel only through the SwitchADHandler. Back press
 * asks for confirmation, then broadcasts an exit action and finishes.
 */
package com.neusoft.simobile.ggfw.visitor;

import android.annotation.SuppressLint;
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
import com.neusoft.simobile.ggfw.NmLoginActivity;
import com.neusoft.simobile.ggfw.activities.ListViewPageActivity;
import com.neusoft.simobile.ggfw.activities.grzx.aboutus.AboutUsActivity;
import com.neusoft.simobile.ggfw.activities.grzx.help.HelpActivity;
import com.neusoft.simobile.ggfw.activities.gs.GssgbbActivity;
import com.neusoft.simobile.ggfw.activities.xxfw.BsznActivity;
import com.neusoft.simobile.ggfw.activities.xxfw.FirstNotifyActivity;
import com.neusoft.simobile.ggfw.activities.xxfw.ZcfgActivity;
import com.neusoft.simobile.ggfw.constant.Util;
import com.neusoft.simobile.ggfw.func.data.NMSessionUser;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.view.SlidingLayout;
import com.umeng.analytics.MobclickAgent;

import ivy.android.acitivy.core.BasicActivity;
import ivy.android.core.context.ContextHelper;
import ivy.http.CHttpClient;
import ivy.http.HttpUtil;
import ivy.os.update.AppUpdateUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import si.fenvomex.data.APKVersion;

/**
 * 游客主页
 * 
 * 
 */
public class VisitorMainActivity extends BasicActivity implements
		ViewSwitcher.ViewFactory, View.OnTouchListener {

	/* 轮循广告代码 */
	private Integer[] mImageIds =                 //轮循的三个 的图片ID 写在数组里
	  { R.drawable.pic_fwdt1, R.drawable.pic_fwdt2,R.drawable.pic_fwdt3 };
	
	/**
	 * Holds one indicator bar per carousel image, in the same order as mImageIds. The bar at
	 * pictureIndex shows blue and the others show gray.
	 */
	private ImageView[] mImagebtns;               //轮循的三个 的 图片 ImageView数组
	private ImageSwitcher mSwitcher;              //轮循 ImageSwitcher
	
	private View tabR_imgBtn_arry;                //横条容器 id
	/**
	 * The timer posts this message code, and SwitchADHandler matches it to advance the carousel.
	 * onDestroy also removes any queued messages with this code.
	 */
	private static final int NEXTAD = 100;
	/**
	 * The timer increments it, and every swipe and every nextAd call resets it to 0. Because the
	 * threshold is 1, each tick fires.
	 */
	private int mCount = 0;                       //轮循 计数器
	private Timer mTimer;                         //轮循 定时器
	private float touchDownX, touchUpX;           //点下位置 抬起位置
	/**
	 * Index into mImageIds of the picture now shown, and makeView reads it. It stays within 0 to
	 * length-1 because nextAd wraps around and onTouch checks the bounds before moving.
	 */
	private int pictureIndex;                     //广告 位置  index

	/**
	 * 底部图形菜单
	 */
	private GridView gridview; // 图形菜单
	private static final float PAGE_SIZE = 9f; // 图形菜单每页固定的长度

	private ImageButton menuButton;

	private LinearLayout contentLinearLayout;

	private SlidingLayout slidingLayout;
	
	private TextView txtV_NM_HOME_TITLE_id;   //标题 id
	private ImageView btn_logOff;			  //退出
	private TextView btn_logIn;				  //登入

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nm_home_page);
		
		LinearLayout menuLayout=(LinearLayout) findViewById(R.id.menu);
		// The side-menu background is the bitmap that Util.readBitMap returns for the resource,
		// wrapped in a BitmapDrawable.
		Drawable imagebakground = new BitmapDrawable(getResources(), Util.readBitMap(this,R.drawable.background_left));
		// setBackground exists only from API 16, so older versions use setBackgroundDrawable
		// instead. This branch is why onCreate suppresses the NewApi lint.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			menuLayout.setBackground(imagebakground);
		} else {
			menuLayout.setBackgroundDrawable(imagebakground);
		}
		
		ImageView iv=(ImageView) findViewById(R.id.img_myInfo);//个人中心
		ImageView aboutus=(ImageView) findViewById(R.id.img_aboutUs);//关于我们
		ImageView help=(ImageView) findViewById(R.id.img_deleteData);//帮助
		ImageView updateapk=(ImageView)findViewById(R.id.img_update);//更新APK
		
		LinearLayout tie=(LinearLayout) findViewById(R.id.layout_modify_mobile);//绑定手机
		LinearLayout sbk=(LinearLayout) findViewById(R.id.layout_modify_sbk);//社保卡
		
		//跳转个人中心
		tie.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The bind-mobile row, the social security card row and the personal-center icon
				// all open NmLoginActivity with no extras.
				Intent it=new Intent( VisitorMainActivity.this,NmLoginActivity.class);
				startActivity(it);
			}
		});	
		
		//跳转个人中心
		sbk.setOnClickListener(new View.OnClickListener() {
					
				@Override
				public void onClick(View v) {
					Intent it=new Intent( VisitorMainActivity.this,NmLoginActivity.class);
					startActivity(it);
				}
			});	
		
		//跳转个人中心
		iv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent it=new Intent( VisitorMainActivity.this,NmLoginActivity.class);
				startActivity(it);
			}
		});	
		
		//跳转到“关于我们”
				aboutus.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent iaboutus=new Intent( VisitorMainActivity.this,AboutUsActivity.class);
						startActivity(iaboutus);
					}
				});
				
				//跳转到“帮助”
				help.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent ihelp=new Intent( VisitorMainActivity.this,HelpActivity.class);
						startActivity(ihelp);
					}
				});
				
				//版本更新
				updateapk.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Builds an APKVersion from the "Version" preferences. Missing keys fall
						// back to version code 1, file size 0 and empty strings.
						SharedPreferences versionInfo = getSharedPreferences("Version",Context.MODE_PRIVATE);
						
						APKVersion version = new APKVersion();
						version.setVersioncode(versionInfo.getInt("versionCode", 1));
						version.setVersionname(versionInfo.getString("versionName", ""));
						version.setApkname(versionInfo.getString("apkFileName", ""));
						version.setFilesize(versionInfo.getLong("apkFileSize", 0));
						version.setComments(versionInfo.getString("updateContent", ""));
						
						// 调用检查更新工具类
						boolean needupdate = AppUpdateUtil.checkOrUpdate(version, VisitorMainActivity.this);
						// The boolean result only chooses the toast text. True reports a newer
						// version and asks for a restart, and false reports that the app is
						// current.
						if (needupdate){
							Toast.makeText(VisitorMainActivity.this,"有新版本程序，请重启程序进行更新",Toast.LENGTH_SHORT).show();
						}else {
							Toast.makeText(VisitorMainActivity.this,"已是最新版本",Toast.LENGTH_SHORT).show();
						}
					}
				});
				
		// buildView must run after setContentView, because every view it looks up comes from
		// nm_home_page.
		buildView();
	}

	public void buildView() {
		
		slidingLayout = (SlidingLayout) this.findViewById(R.id.slidingLayout);
		menuButton = (ImageButton) findViewById(R.id.menuButton);
		menuButton.setOnClickListener(menuBtnClickListener);
		contentLinearLayout = (LinearLayout) findViewById(R.id.content);
		// Both the content layout and, further down, the grid are passed to the sliding layout
		// through setScrollEvent.
		slidingLayout.setScrollEvent(contentLinearLayout);
		
		LinearLayout test = (LinearLayout) findViewById(R.id.layout_modify_pswd);//修改密码
		test.setOnClickListener(xgmmClickListener);
		
		NMSessionUser user = ContextHelper.fetchUser(this, NMSessionUser.class);
		txtV_NM_HOME_TITLE_id = (TextView)findViewById(R.id.txtV_NM_HOME_TITLE_id);
		txtV_NM_HOME_TITLE_id.requestFocus();
		
		//退出  登录  按钮
		btn_logOff = (ImageView) this.findViewById(R.id.iB_NM_HOME_TITLE_logOff);
		btn_logOff.setOnClickListener(btn_logOff_OnClickListener);
		// Visitors see only the login text and the log-off icon is hidden. Both share
		// btn_logOff_OnClickListener, so tapping login runs logOff and reaches NmLoginActivity
		// with "turn to" set to 100.
		btn_logOff.setVisibility(View.GONE);
		
		btn_logIn = (TextView) this.findViewById(R.id.iB_NM_HOME_TITLE_logIn);
		btn_logIn.setOnClickListener(btn_logOff_OnClickListener);
		btn_logIn.setVisibility(View.VISIBLE);
		//轮循广告 代码
		mSwitcher = (ImageSwitcher) findViewById(R.id.mSwitcher);
		mSwitcher.setInAnimation(AnimationUtils.loadAnimation(this,
				android.R.anim.fade_in));
		mSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this,
				android.R.anim.fade_out));
		// setFactory has the switcher build its child views through makeView, which shows
		// mImageIds[pictureIndex]. pictureIndex is still 0 at this point.
		mSwitcher.setFactory(this);
		mSwitcher.setOnTouchListener(this);
		// The container must be found before buidAD runs, because buidAD adds the indicator bars
		// to it and then starts the timer.
		tabR_imgBtn_arry = findViewById(R.id.tabR_imgBtn_arry);
		buidAD();

		gridview = (GridView) findViewById(R.id.gd_NM_HOME_content);
		slidingLayout.setScrollEvent(gridview);
		// The adapter binds each map's ItemImage and ItemText keys to the matching views of
		// gridview_detail. The blank maps from getData carry neither key.
		SimpleAdapter menuItem = new SimpleAdapter(this, getData(),
				R.layout.gridview_detail, new String[] { "ItemImage",
						"ItemText" }, new int[] { R.id.ItemImage,
						R.id.ItemText });
		gridview.setAdapter(menuItem);

		gridview.setOnItemClickListener(gridviewclicklistener);

	}

	/*
	 * 首页菜单点击事件
	 */
	private AdapterView.OnItemClickListener gridviewclicklistener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

			// position is 0-based, so adding 1 makes the case numbers match the tile order from
			// getData: position 0 is case 1. Positions 11 to 13 are the blank cells, so they fall
			// into default.
			switch (position+1) {
			case 1://本局概况
				Intent intent = new Intent(VisitorMainActivity.this,
						ListViewPageActivity.class);
				// menutype chooses what ListViewPageActivity lists. Tiles 1, 5, 7, 8, 9 and 10
				// send 55, 9, 11, 15, 17 and 58.
				intent.putExtra("menutype", 55);
				startActivity(intent);
				break;
			case 2://通知公告
				Intent it = new Intent(VisitorMainActivity.this,
						FirstNotifyActivity.class);
				startActivity(it);
				break;

			case 3://政策法规
				Intent it1 = new Intent(VisitorMainActivity.this,
						ZcfgActivity.class);
				startActivity(it1);
				break;
			case 4://办事指南
				Intent it2 = new Intent(VisitorMainActivity.this,
						BsznActivity.class);
				startActivity(it2);
				break;
			case 5://公共信息
				Intent it4 = new Intent(VisitorMainActivity.this,
						ListViewPageActivity.class);
				it4.putExtra("menutype", 9);
				startActivity(it4);
				break;
			case 6://社会保险
				Intent it5 = new Intent(VisitorMainActivity.this,
						NmLoginActivity.class);
				it5.putExtra("moduletitle", "社会保险");
				// Social insurance goes through the login screen with a module title and "turn to"
				// set to 0, whereas logOff sends 100 under the same key.
				it5.putExtra("turn to", 0);
				startActivity(it5);
				break;
			case 7://社会保障卡
				Intent it7 = new Intent(VisitorMainActivity.this,
						ListViewPageActivity.class);
				it7.putExtra("menutype", 11);
				startActivity(it7);
				break;
			case 8://人事人才
				Intent it6 = new Intent(VisitorMainActivity.this,
						ListViewPageActivity.class);
				it6.putExtra("menutype", 15);
				startActivity(it6);
				break;
			case 9://劳动关系
					Intent it8 = new Intent( VisitorMainActivity.this,ListViewPageActivity.class);
					it8.putExtra("menutype", 17);
					startActivity(it8);
					break;
			case 10://待遇资格认证
				Intent it9 = new Intent( VisitorMainActivity.this,ListViewPageActivity.class);
				it9.putExtra("menutype", 58);
				startActivity(it9);
				break;
			case 11://工伤事故报备
				Intent it10 = new Intent(VisitorMainActivity.this, GssgbbActivity.class);
				
				startActivity(it10);
			default:
				break;
			}
		}
	};
	
	private View.OnClickListener btn_logOff_OnClickListener=new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			
				logOff();
			
		}		
	};	
	

	/**
	 * Returns 14 maps in grid order. Items 1 to 11 carry an icon id under ItemImage and a label
	 * under ItemText, and items 12 to 14 are empty maps that fill blank cells. This order must
	 * stay in step with gridviewclicklistener, which maps position+1 to the same numbers.
	 */
	public ArrayList<HashMap<String, Object>> getData() {
		ArrayList<HashMap<String, Object>> memuList = new ArrayList<HashMap<String, Object>>();

		for (int i = 1; i <= 14; i++) {
			HashMap<String, Object> map;
			switch (i) {
			case 1:
				map = new HashMap<String, Object>();
				map.put("ItemImage", R.drawable.bjgk);
				map.put("ItemText", "本局概况");
				memuList.add(map);
				break;
			case 2:
				map = new HashMap<String, Object>();
				map.put("ItemImage", R.drawable.tzgg);
				map.put("ItemText", "通知公告");
				memuList.add(map);
				break;
			case 3:
				map = new HashMap<String, Object>();
				map.put("ItemImage", R.drawable.ico_zcfg);
				map.put("ItemText", "政策法规");
				memuList.add(map);
				break;
			case 4:
				map = new HashMap<String, Object>();
				map.put("ItemImage", R.drawable.ico_bszn);
				map.put("ItemText", "办事指南");
				memuList.add(map);
				break;
			case 5:
				map = new HashMap<String, Object>();
				map.put("ItemImage", R.drawable.ggxx);
				map.put("ItemText", "公共信息");
				memuList.add(map);
				break;
			case 6:
				map = new HashMap<String, Object>();
				map.put("ItemImage", R.drawable.shbx);
				map.put("ItemText", "社会保险");
				memuList.add(map);
				break;
			case 7:
				map = new HashMap<String, Object>();
				map.put("ItemImage", R.drawable.sbk);
				map.put("ItemText", "社会保障卡");
				memuList.add(map);
				break;
			case 8:
				map = new HashMap<String, Object>();
				map.put("ItemImage", R.drawable.rsrc);
				map.put("ItemText", "人事人才");
				memuList.add(map);
				break;
			case 9:
				map = new HashMap<String, Object>();
				map.put("ItemImage", R.drawable.ldgx);
				map.put("ItemText", "劳动关系");
				memuList.add(map);
				break;
			case 10:
				map = new HashMap<String, Object>();
				map.put("ItemImage", R.drawable.zgrz);
				map.put("ItemText", "待遇资格认证");
				memuList.add(map);
				break;
			case 11:
				map = new HashMap<String, Object>();
				map.put("ItemImage", R.drawable.gssgbb);
				map.put("ItemText", "工伤事故报备");
				memuList.add(map);
				break;
			default:
				// 空白格
				map = new HashMap<String, Object>();
				memuList.add(map);
				break;
			}
		}
		return memuList;
	}

	private void buidAD() {
		// Sizes the indicator array by mImageIds, so adding an image adds a bar.
		mImagebtns = new ImageView[mImageIds.length];
		for (int i = 0; i < mImageIds.length; i++) {
			ImageView ib = new ImageView(this);
			// Width 0 with weight 1 splits the container width evenly, so with three images each
			// bar takes a third.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.FILL_PARENT,
					1);
			ib.setImageResource(R.drawable.nm_home_line_gray);
			ib.setLayoutParams(params);
			ib.setScaleType(ImageView.ScaleType.CENTER_CROP);
			mImagebtns[i] = ib;
			((ViewGroup) tabR_imgBtn_arry).addView(mImagebtns[i]);
		}
		// 图片0 选中
		mImagebtns[0].setImageResource(R.drawable.nm_home_line_blue);
		// The timer thread never touches views; it only posts NEXTAD, and nextAd runs on the main
		// thread through the handler. The timer is cancelled in onDestroy.
		mTimer = new Timer();
		// The first run is after 5000 ms, then every 5000 ms. mCount goes from 0 to 1 and is reset
		// at once, so each tick posts one NEXTAD. A swipe resets mCount but the next tick still
		// fires on schedule.
		mTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				mCount++;
				if (mCount >= 1) {
					mCount = 0;
					Message msg = Message.obtain();
					msg.what = NEXTAD;
					handler.sendMessage(msg);
				}
			}
		}, 5000, 5000);

	}
	
	/**
	 * 退出注销登陆
	 * 
	 */
	private void logOff() {
			 // Sets autoLogIn21Days to false in the AppUser preferences, then clears HTTP cookies
			 // and session. Any exception from either step is swallowed. The finally block still
			 // opens NmLoginActivity with "turn to" set to 100 and finishes this activity.
			 try{
					SharedPreferences userInfo = getSharedPreferences("AppUser",	MODE_PRIVATE);
					userInfo.edit().putBoolean("autoLogIn21Days", false).commit();
					//清除存在的cookie & session
					 HttpUtil.clearAll(this);
				}catch(Exception e){

				}finally{
					
					Intent intent = new Intent();
					intent.putExtra("turn to", 100);
					intent.setClass(this, NmLoginActivity.class);
					
					
					intent.setClass(this, NmLoginActivity.class);
					startActivity(intent);
					finish();
				}		

	}

	@Override
	public void onBackPressed() {
		// Back never leaves directly and shows the exit confirmation instead.
		exitApp();
	}

	private void exitApp() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("退出程序！");
		builder.setMessage("确认要退出鹿泉人社吗?");
		builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				// On confirm, clears the CHttpClient context, broadcasts SIMOBILE_EXIT_ACTION to
				// any registered receivers, and finishes this activity.
				CHttpClient.clearContext();
				Intent intent = new Intent();
				intent.setAction("SIMOBILE_EXIT_ACTION");
				sendBroadcast(intent);
				finish();

			}
		});
		// A null listener means cancel only dismisses the dialog.
		builder.setNegativeButton("取消", null);
		builder.show();
	}

	private View.OnClickListener menuBtnClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			// Toggles the side menu: scrolls to the right layout if the left one is visible,
			// otherwise opens the left one.
			if (slidingLayout.isLeftLayoutVisible()) {
				slidingLayout.scrollToRightLayout();
			} else {
				slidingLayout.scrollToLeftLayout();
			}
		}
	};
	// 修改密码
	private View.OnClickListener xgmmClickListener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(VisitorMainActivity.this, NmLoginActivity.class);
			startActivity(intent);
		}
	};
	

	/*********************************************轮循广告代码******************************************/ 
	@Override
	public View makeView() {

	    ImageView i = new ImageView(this);
	    // Each switcher child gets a black background, a centered unscaled image and a full-frame
	    // size. Its first bitmap comes from the current pictureIndex, and later changes arrive
	    // through setImageDrawable.
	    i.setBackgroundColor(0xFF000000);
	    i.setScaleType(ImageView.ScaleType.CENTER);
	    i.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,FrameLayout.LayoutParams.FILL_PARENT));
	    Bitmap bmp = Util.readBitMap(this,mImageIds[this.pictureIndex]);//bitmap
	    i.setImageBitmap(bmp);
	    return i;
	}
    @Override  
    public boolean onTouch(View v, MotionEvent event) {  
        // Returns true for DOWN and for UP, so the switcher keeps receiving the gesture through
        // its UP. Other actions, such as MOVE, return false.
        boolean flag = false;  
        if (event.getAction() == MotionEvent.ACTION_DOWN) {  
            touchDownX = event.getX();  
            flag = true;  
        }  
        if (event.getAction() == MotionEvent.ACTION_UP) {  
            touchUpX = event.getX();  
            // 如果向右移动的距离大于100  
            if ((touchUpX - touchDownX) > 100) {  
                // Swipes do not wrap around. A right swipe on picture 0 is ignored, and so is a
                // left swipe on the last picture.
                if (pictureIndex > 0) {
                	mCount = 0;
                	mImagebtns[pictureIndex].setImageResource(R.drawable.nm_home_line_gray);
                	pictureIndex = pictureIndex == 0 ? mImageIds.length - 1 : pictureIndex - 1; 
                	// These animations stay set on the switcher afterwards. nextAd sets its own
                	// right_in and left_out pair on every call, so timer advances never reuse
                	// them.
                	mSwitcher.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.left_in));  
                    mSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.right_out)); 
                    Bitmap bmp = Util.readBitMap(this,mImageIds[this.pictureIndex]);//bitmap
            	    Drawable imagebakground = new BitmapDrawable(getResources(), bmp);	             	   
            	    mSwitcher.setImageDrawable(imagebakground);
            	    mImagebtns[pictureIndex].setImageResource(R.drawable.nm_home_line_blue);
                	
                }  
            }  
            // 如果向左移动的距离大于100  
            else if (touchDownX - touchUpX > 100) {  
                if (pictureIndex < mImageIds.length - 1) {
                    							    
                	nextAd();
                } 		
            }  
            flag = true;  
        }  
        return flag;  
    }  
 
           /***移动广告页并设置进度点**/
    private void nextAd(){
    	// Advances by one with wraparound, so with three images the index goes 0→1→2→0. It grays
    	// the old bar, moves the index, shows the new bitmap and then turns the new bar blue,
    	// which keeps exactly one bar blue.
    	mCount = 0;
    	mImagebtns[pictureIndex].setImageResource(R.drawable.nm_home_line_gray);
        pictureIndex = pictureIndex == mImageIds.length - 1 ? 0 : pictureIndex + 1;
        mSwitcher.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.right_in));  
	    mSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.left_out)); 	
    	Bitmap bmp = Util.readBitMap(this,mImageIds[this.pictureIndex]);//bitmap
	    Drawable imagebakground = new BitmapDrawable(getResources(), bmp);	             	   
	    mSwitcher.setImageDrawable(imagebakground);   
    	mImagebtns[pictureIndex].setImageResource(R.drawable.nm_home_line_blue);
    	
    }
//************************轮循广告代码到此为止*********/
    
    /******************统计软件**************************/

	@Override
	public void onResume() {
	  super.onResume();
	  // Both analytics SDKs receive matching onResume and onPause calls for this activity.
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
	  // Cancelling the timer stops new ticks. Removing the queued NEXTAD messages keeps one that
	  // was already posted from calling nextAd on a destroyed activity.
	  if (mTimer != null) {
	    mTimer.cancel();
	  }
	  handler.removeMessages(NEXTAD);
	  super.onDestroy();
	}

    /********************************************************/
	//轮循时用到的Handler，使用弱引用能避免内存泄漏，handler普通型会造成内存泄漏
		//处理“定时”，让轮循效果能轮下去	
		static class SwitchADHandler extends Handler {
			/**
			 * Holds a weak reference to the owning activity, which handleMessage reads on every
			 * message. Only NEXTAD leads to any action.
			 */
			WeakReference<VisitorMainActivity> mActivity;

			public SwitchADHandler(VisitorMainActivity mActivity) {
				this.mActivity = new WeakReference<VisitorMainActivity>(mActivity);
			}

			@Override
			public void handleMessage(Message msg) { // handle message
				// The weak reference keeps queued messages from holding the activity, and a
				// message arriving after it is collected is dropped.
				VisitorMainActivity activity = this.mActivity.get();
				super.handleMessage(msg);
				if (activity == null) {
					return;
				}
				switch (msg.what) {
				case NEXTAD:
					activity.nextAd();
					break;
				default:					
					break;
				}
			}
		}
		
		/**
		 * Created during field initialisation, so it exists before onCreate starts the timer. The
		 * no-argument Handler constructor binds it to the constructing thread's looper, the main
		 * thread, so nextAd runs there.
		 */
		private Handler handler = new SwitchADHandler(this);
		
	
	
}
