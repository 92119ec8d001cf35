/*
 * Holds the document code sent as the policy details request body.
 */
package com.neusoft.simobile.ggfw.zsk;

/**
 * 政策知识库
 * 
 * 政策详情查询参数装饰
 */
public class ZSKGetDetialsParam {

	private String zlcode;

	public String getZlcode() {
		return zlcode;
	}

	public void setZlcode(String zlcode) {
		this.zlcode = zlcode;
	}
}
