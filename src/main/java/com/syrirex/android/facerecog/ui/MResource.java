/*
 * Resolves ids at run time through Resources.getIdentifier with the context's package name;
 * callers must check for 0.
 */
package com.syrirex.android.facerecog.ui;

import android.content.Context;

/**
 * 按类型和名称查找应用包中的资源ID（如 "layout"、"activity_recognize"），找不到时返回0
 */
public class MResource {

	public static int getIdByName(Context context, String className, String name) {
		return context.getResources().getIdentifier(name, className, context.getPackageName());
	}
}
