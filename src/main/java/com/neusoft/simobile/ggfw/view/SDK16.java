/*
 * Forwards a Runnable to View.postOnAnimation, an API 16 call, from a class marked for Jelly Bean.
 */
package com.neusoft.simobile.ggfw.view;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class SDK16 {

	public static void postOnAnimation(View view,Runnable r){
		view.postOnAnimation(r);
	}
}
