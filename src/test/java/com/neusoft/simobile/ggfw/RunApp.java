/*
 * Robolectric test that starts the test server through Screens and launches the app. It keeps
 * replacing the current screen with whatever Screens.follow returns, called with 5000, until it
 * returns null. Then it prints the last screen's class name and text.
 */
package com.neusoft.simobile.ggfw;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * README 的运行命令:启动替身服务器,从启动入口打开应用,跟随它自己的跳转,打印最后停下的界面
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

	@Test
	public void run() throws Exception {
		Screens.serve();
		Activity screen = Screens.launch();
		Activity next;
		while ((next = Screens.follow(screen, 5000)) != null) {
			screen = next;
		}
		System.out.println("界面: " + screen.getClass().getName());
		System.out.println("文字: " + Screens.texts(screen));
	}

}
