/*
 * 替身（stand-in）：com.zhy okhttputils 的字符串回调（替代实现）。
 * 两个方法都在主线程上被调用；id 为请求的编号（替身固定为 0）。
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {

	/** 请求成功，response 为响应正文 */
	public abstract void onResponse(String response, int id);

	/** 网络错误或响应码不是 2xx */
	public abstract void onError(Call call, Exception e, int id);
}
