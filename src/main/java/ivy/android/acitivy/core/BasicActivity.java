/*
 * Base activity that finishes itself when the exit broadcast arrives and tracks whether it is in
 * the foreground through threadAlive. It also holds preference objects handed in from outside and
 * offers an optional event queue. The receiver is registered in onCreate and unregistered in
 * onDestroy, so overriding subclasses must call through to super. Events flow only after
 * enableEvent(true) creates the handler: putEvent queues a Message, and the handler passes it to
 * onEvent, which subclasses override. onDestroy drops the handler, so later putEvent calls return
 * false.
 */
package ivy.android.acitivy.core;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import ivy.android.core.view.IBasicActivity;

public class BasicActivity extends Activity implements IBasicActivity  {
	//守护线程
	protected boolean threadAlive;
	
	public static class Constants{
		
		
		/**
		 * Every created BasicActivity subscribes to this action, so one broadcast with it finishes
		 * all instances still registered.
		 */
		public static final String EXIT_ACTION="SIMOBILE_EXIT_ACTION";
	}
	
	
    /**
     * Null until enableEvent(true); while null, putEvent queues nothing and returns false.
     */
    private Handler mEventHandler = null;
	//注销所有Activiy
    private BroadcastReceiver broadcastReceiver=new BroadcastReceiver() {
    	   @Override
    	      public void onReceive(Context context, Intent intent) {
    	        //收到广播后关闭自己
    	          finish();
    	      }
    	  };
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//注册销毁Activity
		IntentFilter filter=new IntentFilter();
		filter.addAction(Constants.EXIT_ACTION);
		// Paired with the unregister in onDestroy; each instance registers its own receiver.
		registerReceiver(broadcastReceiver,filter);
  }
	public boolean isThreadAlive() {
		return threadAlive;
	}
	public void setThreadAlive(boolean threadAlive) {
		this.threadAlive = threadAlive;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// threadAlive is true only between onResume and onPause; NetWorkActivity.isAlive reports
		// it.
		threadAlive = true;
	}
	@Override
	protected void onPause() {
		threadAlive = false;
		super.onPause();
	}
	/**
	 * Actitity销毁
	 */
	@Override
	protected void onDestroy() {
		unregisterReceiver(broadcastReceiver);
		super.onDestroy();
		// From here on, putEvent returns false for this activity.
		enableEvent(false);
	}
	
	
	/**
	 * toast消息
	 * @param mes
	 */
	protected void toastMessage(String mes){
		 Toast.makeText(getApplicationContext(),mes, Toast.LENGTH_SHORT).show();
	 }
    /**
     * 统一化的事件
     */
    public void defaultEffect() {}

	private SharedPreferences pref;
	private SharedPreferences.Editor editor;
	@Override
	public SharedPreferences getPref() {
		return this.pref;
	}

	@Override
	public Editor getEditor() {
		return this.editor;
	}

	@Override
	public void setPref(SharedPreferences pref) {
		this.pref=pref;
	}

	@Override
	public void setEditor(Editor editor) {
		this.editor=editor;
	}
	
	/**
	 * 放入事件逻辑在主线程中触发
	 * @param iWhat
	 * @param iArg1
	 * @param iArg2
	 * @param oArg
	 * @param iDelayed
	 * @return
	 */
    public final boolean putEvent(int iWhat, int iArg1, int iArg2, Object oArg, int iDelayed) {
        boolean bRet = false;
        // Reads the field once into a local so that a concurrent enableEvent(false) cannot null it
        // between the check and the send.
        Handler oHandler = mEventHandler;
        if(null != oHandler) {
            Message oMsg = oHandler.obtainMessage(iWhat, iArg1, iArg2, oArg);
            if(null != oMsg) {
                // For example, iDelayed 500 delivers after about 500 ms; zero or a negative value
                // sends at once.
                if(iDelayed > 0) {
                    oHandler.sendMessageDelayed(oMsg, iDelayed);
                } else {
                    oHandler.sendMessage(oMsg);
                }
                // True means only that the message was queued, not that onEvent handled it.
                bRet = true;
            }
        }
        return bRet;
    }
	
	
    /**
     * 事件逻辑封装,请在此对事件实现逻辑处理封装
     * @param iWhat
     * @param iArg1
     * @param iArg2
     * @param oArg
     * @return
     */
    public boolean onEvent(int iWhat, int iArg1, int iArg2, Object oArg) {
    	
    	// Default handles nothing; the handler ignores the return value.
    	return false;
    }

	
    /**
     * 启用或者禁用事件处理逻辑
     * @param bEnable
     * @return
     */
    public final boolean enableEvent(boolean bEnable) {
        boolean bRet = this.initHandler(bEnable);
        return bRet;
    }

    /**
     * 初始化消息处理对象,处理相关消息逻辑，并发送事件，此方法为内部使用
     * @param bInit
     * @return
     */
    private final boolean initHandler(boolean bInit) {
        boolean bRet = false;
        if(bInit) {
            // Binds to the calling thread's looper and falls back to the main looper when that
            // thread has none, so onEvent runs on the thread that enabled events.
            Looper oLooper = Looper.myLooper();
            if(null == oLooper) {
                oLooper = Looper.getMainLooper();
            }
            if(null != oLooper) {
                // Each enable call replaces the handler, and messages already queued on an earlier
                // handler still reach onEvent.
                Handler oHandler = new Handler(oLooper) {
                    public void handleMessage(Message msg) {
                        if(null != msg) {
                        	onEvent(msg.what, msg.arg1, msg.arg2, msg.obj);
                        }
                    }
                };
                mEventHandler = oHandler;
                bRet = true;
            }
        } else {
            // Disabling always succeeds.
            mEventHandler = null;
            bRet = true;
        }
        return bRet;
    }
}
