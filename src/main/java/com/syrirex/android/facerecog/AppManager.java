/*
 * A lazily created singleton holds every recognition activity that registered itself, so that
 * finishAllActivity can finish them together. Its methods synchronize on the instance.
 */
package com.syrirex.android.facerecog;

import android.app.Activity;

import java.util.Stack;

/**
 * 识别界面的Activity栈：识别结束时一次关闭全部界面
 */
public class AppManager {

	private static AppManager instance;
	/**
	 * Keeps references to the activities until finishAllActivity clears it.
	 */
	private Stack<Activity> activityStack = new Stack<Activity>();

	private AppManager() {
	}

	public static synchronized AppManager getAppManager() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	/**
	 * 界面创建时入栈
	 */
	public synchronized void addActivity(Activity activity) {
		activityStack.add(activity);
	}

	/**
	 * 关闭栈中全部界面并清空
	 */
	public synchronized void finishAllActivity() {
		for (Activity activity : activityStack) {
			// Skips entries that are null or already finishing.
			if (activity != null && !activity.isFinishing()) {
				activity.finish();
			}
		}
		// Cleared after the loop rather than inside it, so the iteration never sees the stack
		// change.
		activityStack.clear();
	}
}
