/*
 * Holds the HTML body of one policy-detail reply.
 */
package com.neusoft.simobile.ggfw.zsk;

/**
 * 政策知识库
 * 
 * 政策详情查询结果：body 为政策正文（HTML）
 */
public class ZSKDocument {

	private String body;

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}
}
