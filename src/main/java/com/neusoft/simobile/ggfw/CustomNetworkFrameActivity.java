package com.neusoft.simobile.ggfw;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import ivy.android.core.handler.NetworkHandler;
import ivy.android.core.view.IBasicActivity;
import ivy.android.core.view.INetworkView;
import ivy.android.http.HttpBox;
import ivy.android.http.HttpInTheView;
import ivy.http.CJsonHttp;

import org.codehaus.jackson.type.TypeReference;

/**
 * @类型名: CustomNetworkFrameActivity
 * @描述: 支持网络访问的Activity
 */
public class CustomNetworkFrameActivity extends FragmentActivity implements
		INetworkView, IBasicActivity {

	/**
	 * Any activity receiving EXIT_ACTION finishes, so sending this one broadcast closes all open
	 * screens.
	 */
	public static class Constants {
		public static final String EXIT_ACTION = "SIMOBILE_EXIT_ACTION";
	}

	/** 表示ACTION_ACTIVITY_RESULT */
	public static final int SESSIONREQUEST = 9071;
	/** Log输出标识 */
	private static final String LTAG = CustomNetworkFrameActivity.class
			.getSimpleName();
	/** 用于构造SharedPreferences */
	private SharedPreferences pref;
	/** 用于构造SharedPreferences */
	private SharedPreferences.Editor editor;
	/** 激活状态 */
	protected boolean threadAlive;
	/** 网络访问接口 */
	public CJsonHttp http;
	/** 网络状态码接收器 */
	private SDKReceiver mReceiver;
	/** 事件处理Handler */
	public Handler networdhandler = new NetworkHandler(this);
	/** 网络访问状态 */
	protected Boolean networking = false;
	/** 事件处理Handler */
	private Handler mEventHandler = null;

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.app.FragmentActivity#onCreate(android.os.Bundle)
	 */
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		// 注册exit receiver
		IntentFilter filter = new IntentFilter();
		filter.addAction(Constants.EXIT_ACTION);
		// Both receivers are registered here and unregistered in onDestroy. Keep the two in step,
		// or unregisterReceiver throws IllegalArgumentException.
		registerReceiver(this.broadcastReceiver, filter);

		// 注册网络监控receiver
		IntentFilter iFilter = new IntentFilter();
		iFilter.addAction("permission check error");
		iFilter.addAction("network error");
		this.mReceiver = new SDKReceiver();
		this.registerReceiver(this.mReceiver, iFilter);
	}

	@Override
	public boolean isThreadAlive() {
		return this.threadAlive;
	}

	@Override
	public void setThreadAlive(boolean flag) {
		this.threadAlive = flag;
	}

	protected void onResume() {
		super.onResume();
		// threadAlive is true only between onResume and onPause. isAlive() reports it so callers
		// can see whether the screen is in the foreground.
		this.threadAlive = true;
	}

	protected void onPause() {
		this.threadAlive = false;
		super.onPause();
	}

	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};

	protected void onDestroy() {
		unregisterReceiver(this.broadcastReceiver);
		// 注销无用receiver
		unregisterReceiver(this.mReceiver);
		super.onDestroy();
	}

	/**
	 * 用于构造Toast提示信息
	 * 
	 * @param mes
	 * @return 无
	 */
	protected void toastMessage(String mes) {
		Toast.makeText(this.getApplicationContext(), mes, 0).show();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ivy.android.core.view.IBasicActivity#getPref()
	 */
	@Override
	public SharedPreferences getPref() {
		return this.pref;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ivy.android.core.view.IBasicActivity#getEditor()
	 */
	@Override
	public SharedPreferences.Editor getEditor() {
		return this.editor;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * ivy.android.core.view.IBasicActivity#setPref(android.content.SharedPreferences
	 * )
	 */
	@Override
	public void setPref(SharedPreferences pref) {
		this.pref = pref;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * ivy.android.core.view.IBasicActivity#setEditor(android.content.SharedPreferences
	 * .Editor)
	 */
	@Override
	public void setEditor(SharedPreferences.Editor editor) {
		this.editor = editor;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ivy.android.core.view.INetworkView#startProgress()
	 */
	@Override
	public void startProgress() {
		if (this.fetchProgressBar() != null) {
			this.fetchProgressBar().setVisibility(View.VISIBLE);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ivy.android.core.view.INetworkView#hideProgress()
	 */
	@Override
	public void hideProgress() {
	}

	/**
	 * 发送Json请求并使用缺省的HTTP回调
	 * 
	 * @param uri
	 *            ：请求REST地址
	 * @param httpParam
	 *            :请求业务数据
	 * @param typer
	 *            ：响应Json解析对象(仅支持List<Class></>,Map<Class,Class></>)
	 * @return
	 */
	public <T> void sendJsonRequest(String uri, Object httpParam,
			TypeReference<T> typer) {
		// 1000 is the default request code. Only this code drives startProgress(int) and
		// hideProgress(int).
		this.sendJsonRequest(uri, httpParam, typer, 1000);
	}

	/**
	 * 发送Json请求并使用缺省的HTTP回调
	 * 
	 * @param uri
	 *            ：请求REST地址
	 * @param httpParam
	 *            :请求业务数据
	 * @param valueType
	 *            ：响应Json解析对象类型
	 * @return
	 */
	public <T> void sendJsonRequest(String uri, Object httpParam,
			Class<T> valueType) {
		this.sendJsonRequest(uri, httpParam, valueType, 1000);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ivy.android.core.view.INetworkView#doResponse(java.lang.Object)
	 */
	@Override
	public void doResponse(Object r) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * ivy.android.core.view.INetworkView#doNetworkError(java.lang.Object)
	 */
	@Override
	public void doNetworkError(Object r) {
		if (r != null) {
			Toast.makeText(this.getApplicationContext(), r.toString(), 0)
					.show();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * ivy.android.core.view.INetworkView#doResponse(java.lang.Object, int)
	 */
	@Override
	public void doResponse(Object r, int what) {
	}

	/**
	 * 发送Json请求并使用缺省的HTTP回调
	 * 
	 * @param uri
	 *            ：请求REST地址
	 * @param httpParam
	 *            :请求业务数据
	 * @param valueType
	 *            ：响应Json解析对象类型
	 * @return
	 */
	public <T> void sendJsonRequest(String uri, Object httpParam,
			Class<T> valueType, int what) {
		// A Class target and a null TypeReference. The TypeReference overload passes null for the
		// Class instead, so only one target is set.
		this.sendReqeust(uri, httpParam, valueType, null, what);
	}

	/**
	 * 发送Json请求并使用缺省的HTTP回调
	 * 
	 * @param uri
	 *            ：请求REST地址
	 * @param httpParam
	 *            :请求业务数据
	 * @param valueType
	 *            ：响应Json解析对象类型
	 * @param typer
	 *            ：响应Json解析对象泛型(仅支持List<Class></>,Map<Class,Class></>)
	 * @return
	 */
	protected <T> void sendReqeust(String uri, Object httpParam,
			Class<T> valueType, TypeReference<T> typer, int what) {
		HttpBox box = new HttpBox(uri, httpParam, what);
		HttpInTheView.send(this, this, box, valueType, typer);
	}

	/**
	 * 发送Json请求并使用缺省的HTTP回调
	 * 
	 * @param uri
	 *            ：请求REST地址
	 * @param httpParam
	 *            :请求业务数据
	 * @param typer
	 *            ：响应Json解析对象(仅支持List<Class></>,Map<Class,Class></>)
	 * @return
	 */
	public <T> void sendJsonRequest(String uri, Object httpParam,
			TypeReference<T> typer, int what) {
		this.sendReqeust(uri, httpParam, null, typer, what);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ivy.android.core.view.INetworkView#defaultEffect()
	 */
	@Override
	public void defaultEffect() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ivy.android.core.view.INetworkView#fetchProgressBar()
	 */
	@Override
	public ProgressBar fetchProgressBar() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ivy.android.core.view.INetworkView#pushProgressBar(android.widget.
	 * ProgressBar)
	 */
	@Override
	public void pushProgressBar(ProgressBar value) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ivy.android.core.view.INetworkView#getNetworking()
	 */
	@Override
	public Boolean getNetworking() {
		return this.networking;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ivy.android.core.view.INetworkView#setNetworking(boolean)
	 */
	@Override
	public void setNetworking(boolean state) {
		this.networking = state;
	}

	/**
	 * @描述: 构建网络访问请求
	 * @param uri
	 * @param httpParam
	 * @param valueType
	 * @param typer
	 * @return 无
	 */
	public <T> void post(String uri, Object httpParam, Class<T> valueType,
			TypeReference<T> typer, int what) {
		HttpBox box = new HttpBox(uri, httpParam, what);
		// Unlike sendReqeust, which uses HttpInTheView.send, this path uses postJson.
		HttpInTheView.postJson(this, this, box, valueType, typer);

	}

	/**
	 * @描述: 构建网络访问,通过资源ID来访问
	 * @param resId
	 *            R.string.xxxxx
	 * @param httpParam
	 * @param valueType
	 * @param typer
	 * @param what
	 * @return 无
	 */
	public <T> void post(int resId, Object httpParam, Class<T> valueType,
			TypeReference<T> typer, int what) {
		String url = null;
		// Resolves a string resource holding the request address.
		url = this.getString(resId);
		this.post(url, httpParam, valueType, typer, what);
	}

	/**
	 * @描述:构建网络访问,默认为网络事件实时刷新或不刷新；
	 * @param uri
	 * @param httpParam
	 * @param valueType
	 * @param typer
	 * @return 无
	 */
	public <T> void post(String uri, Object httpParam, Class<T> valueType,
			TypeReference<T> typer) {
		this.post(uri, httpParam, valueType, typer, 1000);
	}

	/**
	 * @描述:构建网络访问,默认为网络事件实时刷新或不刷新；
	 * @param uri
	 * @param httpParam
	 * @param valueType
	 * @param typer
	 * @return 无
	 */
	public <T> void post(int uri, Object httpParam, Class<T> valueType,
			TypeReference<T> typer) {
		this.post(uri, httpParam, valueType, typer, 1000);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ivy.android.core.view.INetworkView#syncNetworking(boolean)
	 */
	@Override
	public synchronized boolean syncNetworking(boolean state) {
		// Locking on a Boolean field is fragile because the field is reassigned to another object
		// below. The method is also synchronized on this, so that outer lock is what serializes
		// callers.
		synchronized (this.networking) {
			// Acts as a try-lock: returns false when a request is already in flight, and otherwise
			// marks one as started. Passing false always clears the flag and returns true.
			if (state) {
				if (this.networking) {
					return false;
				}
				this.networking = true;
			} else {
				this.networking = false;
			}
			return true;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ivy.android.core.view.INetworkView#isAlive()
	 */
	@Override
	public boolean isAlive() {
		return this.threadAlive;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ivy.android.core.view.INetworkView#getHttpHandler()
	 */
	@Override
	public Handler getHttpHandler() {
		return this.networdhandler;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ivy.android.core.view.INetworkView#hideProgress(int)
	 */
	@Override
	public void hideProgress(int what) {
		switch (what) {
			// Only code 1000 affects progress, so requests made with another what, such as
			// BingPhoneActivity's 100 and 200, get no automatic progress display.
			case 1000:
				this.hideProgress();
				break;
			default:
				break;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ivy.android.core.view.INetworkView#startProgress(int)
	 */
	@Override
	public void startProgress(int what) {
		switch (what) {
			case 1000:
				this.startProgress();
				break;
			default:
				break;
		}
	}

	/**
	 * @类型名: SDKReceiver
	 * @描述: 接收网络状态信息
	 */
	public class SDKReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String s = intent.getAction();
			Log.d(LTAG, "action: " + s);
			// Matches actions by their literal strings, which must be the same strings registered
			// in onCreate.
			if (s
					.equals("permission check error")) {
				Log.i(LTAG,
						"key 验证出错! 请在 AndroidManifest.xml 文件中检查 key 设置");
			} else if (s
					.equals("network error")) {
				Log.i(LTAG, "网络出错");
			}
		}
	}

}
