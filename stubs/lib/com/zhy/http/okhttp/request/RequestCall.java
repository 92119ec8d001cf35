/*
 * 替身（stand-in）：com.zhy okhttputils 的请求执行对象（替代实现）。
 * execute 交给 okhttp3 异步执行，成功（2xx）时以响应正文回调 onResponse，
 * 网络错误或非 2xx 状态回调 onError；回调都在主线程上执行，id 固定为 0。
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

	private final Request request;

	public RequestCall(Request request) {
		this.request = request;
	}

	/**
	 * Unlike okhttputils, this stub never calls onBefore or onAfter, does not check whether the
	 * call was cancelled, and has no default for a null callback, so a null callback fails on the
	 * main thread when the result is posted.
	 */
	public void execute(final StringCallback callback) {
		final int id = 0;
		OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(final Call call, final IOException e) {
				sendError(callback, call, e, id);
			}

			@Override
			public void onResponse(final Call call, Response response) {
				try {
					if (!response.isSuccessful()) {
						sendError(callback, call, new IOException("请求失败，响应码：" + response.code()), id);
						return;
					}
					final String body = response.body().string();
					OkHttpUtils.runOnMainThread(new Runnable() {
						public void run() {
							callback.onResponse(body, id);
						}
					});
				} catch (IOException e) {
					sendError(callback, call, e, id);
				} finally {
					response.close();
				}
			}
		});
	}

	private void sendError(final StringCallback callback, final Call call, final Exception e, final int id) {
		OkHttpUtils.runOnMainThread(new Runnable() {
			public void run() {
				callback.onError(call, e, id);
			}
		});
	}
}
