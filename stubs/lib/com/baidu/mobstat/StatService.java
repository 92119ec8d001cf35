/*
 * 替身（stand-in）：百度移动统计 SDK（com.baidu.mobstat）的替身。
 * 统计服务不重建：只保留应用调用到的方法，什么也不做、不发送任何数据。
 */
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

	/** 页面进入前台时的统计（替身不记录） */
	public static void onResume(Context context) {
	}

	/** 页面离开前台时的统计（替身不记录） */
	public static void onPause(Context context) {
	}
}
