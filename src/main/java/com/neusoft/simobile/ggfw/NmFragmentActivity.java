/*
 * Base screen that supplies a shared frame: a title bar with back, home and log-off buttons, a
 * content container that subclasses fill with their own layouts, an optional message queue, and
 * horizontal swipe detection. onCreate sets the frame layout and wires the buttons. The home
 * button picks its destination from the stored user each time it is tapped. putEvent only queues
 * messages after enableEvent(true); they then reach onEvent on the handler's looper thread, and
 * onDestroy switches the queue off. Every touch passes through dispatchTouchEvent to the gesture
 * detector, whose onFling calls the overridable step hooks.
 */
package com.neusoft.simobile.ggfw;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neusoft.simobile.ggfw.activities.MessageCenterActivity;
import com.neusoft.simobile.ggfw.activities.MorePage;
import com.neusoft.simobile.ggfw.func.data.NMSessionUser;
import com.neusoft.simobile.ggfw.lq.R;
import com.neusoft.simobile.ggfw.visitor.VisitorMainActivity;

import ivy.android.core.context.ContextHelper;
import ivy.android.core.context.data.AppUser;
import ivy.http.HttpUtil;

public class NmFragmentActivity extends CustomNetworkFrameActivity implements
		OnGestureListener {
	public static final int SENDREQUEST = 0;
	public static final int MESSAGECODE = 11;
	protected LinearLayout cview;
	protected TextView titleView;
	protected ImageView iBtn_back, iBtn_home;
	protected ImageView iB_NM_HOME_TITLE_logOff;
	private LayoutInflater inflater;
	protected LinearLayout cchild;
	private GestureDetector mGesturedetector;
	private Handler mEventHandler = null;
	/**
	 * Set by setCurrentCls and returned unchanged by getCurrentCls.
	 */
	private Class<?> currentCls;
	/**
	 * Destination of the home button, recomputed on each tap.
	 */
	private Class<?> homeCls;
	
	/**
	 * Finishes this screen on any broadcast it receives.
	 */
	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver(){
		@Override
        public void onReceive(Context context, Intent intent){
            finish();
        }
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mGesturedetector = new GestureDetector(this, this);
		setContentView(R.layout.nm_frame_layout);
		inflater = getLayoutInflater();
		// Must follow setContentView, because the lookups search the layout that was just set.
		initVIew();
		
		homeCls = HomePageActivity.class;
		
		
	}

	View.OnClickListener iBtn_backClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onBackBtnClick();
		}
	};
	
	View.OnClickListener iBtn_ib0ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			
			// Checked on every tap, so logging in or out after onCreate still sends the user to
			// the right home screen.
			if(booleanlogin()){
				homeCls = HomePageActivity.class;
			}else{
				homeCls = VisitorMainActivity.class;
			}
			
			Intent intent = new Intent();
				
			intent.setClass(NmFragmentActivity.this, homeCls);
			
			startActivity(intent);
		}
	};

	/**
	 * Binds the title bar views and attaches the back, home and log-off click handlers.
	 */
	private void initVIew() {
		cview = (LinearLayout) findViewById(R.id.layout_NM_FRAME_contentView);
		titleView = (TextView) findViewById(R.id.txtV_NM_FRAME_title);
		iBtn_back = (ImageView) findViewById(R.id.btn_NM_MAIN_menu);
		iBtn_back.setOnClickListener(iBtn_backClickListener);
		iBtn_home = (ImageView) findViewById(R.id.iBtn_NM_FRAME_home);
		iBtn_home.setOnClickListener(iBtn_ib0ClickListener);
		iB_NM_HOME_TITLE_logOff = (ImageView)findViewById(R.id.iB_NM_HOME_TITLE_logOff);
		iB_NM_HOME_TITLE_logOff.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				logOff();
				
			}
		});
		
	}

	/**
	 * Clears HTTP state and the stored remember flag and username, so booleanlogin reports logged
	 * out afterwards. Any exception from these steps is caught and ignored, and the finally block
	 * always opens the visitor screen and closes this one.
	 */
	private void logOff() {
		try {
			
			HttpUtil.clearAll(this);
			
			NMSessionUser user = ContextHelper.fetchUser(this,
					NMSessionUser.class);
			user.setRem(false);
			// A null username is what booleanlogin treats as not logged in.
			user.setUn(null);
			ContextHelper.saveUserContext(this, user);
		} catch (Exception e) {
		} finally {
			Intent intent = new Intent();
			intent.setClass(this, VisitorMainActivity.class);
			startActivity(intent);
			finish();
		}
	}


	@Override
	protected void onDestroy() {
		// With the handler cleared, later putEvent calls return false.
		enableEvent(false);
		super.onDestroy();
	}

	public void setBtnHomeVisible(int visibility) {
		iBtn_home.setVisibility(visibility);
	}

	public void setBtnBackVisible(int visibility) {
		iBtn_back.setVisibility(visibility);
	}

	public void onBackBtnClick() {
		this.onBackPressed();
	}

	/**
	 * 放入消息，并指定延迟时间，如果延迟时间为0则表示立即执行
	 * */
	public final boolean putEvent(int iWhat, int iArg1, int iArg2,
			Object oArg, int iDelayed) {
		// Returns false when no handler is active. A delay of 0 or below sends the message at
		// once; 500 posts it after 500 ms.
		boolean bRet = false;
		Handler oHandler = mEventHandler;
		if (oHandler != null) {
			Message oMsg = oHandler.obtainMessage(iWhat, iArg1, iArg2, oArg);
			if (oMsg != null) {
				if (iDelayed > 0) {
					oHandler.sendMessageDelayed(oMsg, iDelayed);
				} else {
					oHandler.sendMessage(oMsg);
				}
				bRet = true;
			}
		}
		return bRet;
	}

	/**
	 * Hook for subclasses to handle queued messages; the default ignores them.
	 */
	public boolean onEvent(int iWhat, int iArg1, int iArg2, Object oArg) {
		return false;
	}

	public final boolean enableEvent(boolean bEnable) {
		boolean bRet = initHandler(bEnable);
		return bRet;
	}

	/**
	 * Uses the calling thread's looper, or the main looper if that thread has none. Each enable
	 * replaces the handler, and disabling drops it.
	 */
	private final boolean initHandler(boolean bEnable) {
		boolean bRet = false;
		if (bEnable) {
			Looper looper = Looper.myLooper();
			if (looper == null) {
				looper = Looper.getMainLooper();
			}
			if (looper != null) {
				Handler oHandler = new Handler(looper) {
					@Override
					public void handleMessage(Message msg) {
						if (msg != null) {
							NmFragmentActivity.this.onEvent(msg.what, msg.arg1,
									msg.arg2, msg.obj);
						}
					}
				};
				mEventHandler = oHandler;
				bRet = true;
			}
		} else {
			mEventHandler = null;
			bRet = true;
		}
		return bRet;
	}

	@Override
	public void defaultEffect() {
		// 动画效果定义
		overridePendingTransition(R.anim.bottom_to_top, R.anim.donothing);
	}

	/**
	 * Inflates the given layout and attaches it inside the content container.
	 */
	public void buildChildView(int id) {
		inflater.inflate(id, cview);

	}

	/**
	 * Searches the whole window and caches the result in cchild; the found view must be a
	 * LinearLayout or the cast fails.
	 */
	public LinearLayout fetchChildView(int id) {
		cchild = (LinearLayout) findViewById(id);
		return cchild;
	}

	public void setHeadText(CharSequence head) {
		this.titleView.setText(head);
	}

	public CharSequence getHeadText() {
		return this.titleView.getText();
	}
	
	public void setTitleTextFromString(final int id){
        this.setHeadText(this.getResources().getString(id));
    }

	/**
	 * Empty hooks for subclasses.
	 */
	public void switchView(int childViewID) {
	}
	
	public void switchView(int childViewID,int type) {
		
	}
	public Class<?> getCurrentCls() {
		return currentCls;
	}
	
	/**
	 * Only VisitorMainActivity changes the home target here; the other branches do nothing.
	 */
	@SuppressLint("NewApi")
	public void setCurrentCls(Class<?> currentCls) {
		this.currentCls = currentCls;
		if(VisitorMainActivity.class.equals(currentCls)){
			homeCls = VisitorMainActivity.class;
		}else if(MorePage.class.equals(currentCls)){
		} else if(MessageCenterActivity.class.equals(currentCls)){
			
		}

	}
	//手势存储相关全局变量
	private static final int FLING_MIN_DISTANCE=100;
	/**
	 * A fling must travel more than 100 pixels horizontally, with a horizontal speed above 150
	 * pixels per second.
	 */
	private static final int FLING_MIN_VELOCITY=150;
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return mGesturedetector.onTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	//单次手势处理程序
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Example: a fling from x=400 to x=250 covers 150 > 100, and with velocityX -800
		// (magnitude 800 > 150) it calls turnToNextStep. Vertical motion is not checked, and false
		// is returned either way.
		if (e1.getX()-e2.getX()>FLING_MIN_DISTANCE&&Math.abs(velocityX)>FLING_MIN_VELOCITY) {
            //向左手势
			turnToNextStep();//由于每个activity单元都各不相同，所以不在这边处理，而是交给具体的activity段具体的手势
        } else if (e2.getX()-e1.getX()>FLING_MIN_DISTANCE&&Math.abs(velocityX)>FLING_MIN_VELOCITY) {
            //向右手势
        	turnToPreStep();
        }
		return false;
	}
    /**
     * 向左手势具体实现程序
     */
	public void turnToNextStep() {
	}

	/**
	 * 向右手势具体实现程序
	 */
	public void turnToPreStep() {
	}
	
	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}


	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	/**
	 * Lets the normal view dispatch run first, then always feeds the gesture detector. The
	 * detector's result is returned in place of the views' result.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		  super.dispatchTouchEvent(ev);  
		return onTouchEvent(ev);
	}
	
	/**
	 * Counts the user as logged in only when the stored username is neither null nor empty.
	 */
	private boolean booleanlogin(){
		AppUser user = ContextHelper.fetchUser(this,AppUser.class);
		if(user.getUn()==null || "".equals(user.getUn())){
			return false;
		}else {
			return true;
		}
	}
}
