/*
 * 替身（stand-in）：com.zhy okhttputils 网络库的小型替代实现，按应用的调用方式编写：
 * OkHttpUtils.get()/post() 建立请求，build().execute(StringCallback) 把请求交给 okhttp3 异步执行，
 * 结果经主线程 Handler（Looper.getMainLooper()）回调 StringCallback。
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

	private static OkHttpClient okHttpClient;

	/** GET 请求 */
	public static GetBuilder get() {
		return new GetBuilder();
	}

	/** 表单 POST 请求 */
	public static PostFormBuilder post() {
		return new PostFormBuilder();
	}

	/** 全部请求共用一个 okhttp3 客户端 */
	public static synchronized OkHttpClient getOkHttpClient() {
		if (okHttpClient == null) {
			okHttpClient = new OkHttpClient();
		}
		return okHttpClient;
	}

	/** 在主线程执行回调 */
	public static void runOnMainThread(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}
}
