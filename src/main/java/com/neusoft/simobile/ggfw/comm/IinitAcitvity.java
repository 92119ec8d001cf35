/*
 * Three initialization hooks for implementers; the interface fixes no calling order.
 */
package com.neusoft.simobile.ggfw.comm;

public interface IinitAcitvity {

	/**
	 * 初始化事件
	 */
	public void initEvent();
	
	/**
	 * 初始化页面内容
	 */
	public void initView();
	
	/**
	 * 初始化数据
	 */
	public void initData();
}
