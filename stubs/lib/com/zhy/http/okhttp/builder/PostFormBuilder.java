/*
 * 替身（stand-in）：com.zhy okhttputils 的表单 POST 请求构建器（替代实现，只有应用调用的方法）。
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

public class PostFormBuilder {

	private String url;
	// 表单参数，保持添加顺序
	private Map<String, String> params = new LinkedHashMap<String, String>();

	public PostFormBuilder url(String url) {
		this.url = url;
		return this;
	}

	public PostFormBuilder addParams(String key, String val) {
		params.put(key, val);
		return this;
	}

	/**
	 * Unlike okhttputils, which switches to a multipart body when files are added, this stub
	 * always posts a url-encoded FormBody and takes no files, headers or id.
	 */
	public RequestCall build() {
		FormBody.Builder body = new FormBody.Builder();
		for (Map.Entry<String, String> e : params.entrySet()) {
			body.add(e.getKey(), e.getValue());
		}
		return new RequestCall(new Request.Builder().url(url).post(body.build()).build());
	}
}
