/*
 * Logs in through Screens.home, starts the app's NotificationService by hand from the intent the
 * home screen queued, and uses a PushServer on the Screens.serve server to deliver messages. A
 * chat message to another person must never show. A notification and then a chat message to the
 * logged-in person must raise the notification count to exactly one, then to two. The first active
 * notification must open MessageCenterActivity.
 */
package ivy.func.pn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.neusoft.simobile.ggfw.HomePageActivity;
import com.neusoft.simobile.ggfw.Screens;
import com.neusoft.simobile.ggfw.activities.MessageCenterActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.ConscryptMode;

import standin.PushServer;

/**
 * 推送：登录后的首页启动推送服务，替身推送服务器发给登录人的通知在通知栏显示，发给别人的不显示
 */
@RunWith(RobolectricTestRunner.class)
// Smack 3.2.1 与替身服务器的 STARTTLS 在 Robolectric 默认装入的 Conscrypt 下握手不成，用 JDK 自己的 TLS
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PushNotificationTest {

	private PushServer push;

	@Before
	public void serve() throws Exception {
		push = PushServer.start(Screens.serve());
	}

	@Test
	public void aNotificationToTheLoggedInPersonIsShownAndOneToAnotherIsNot() throws Exception {
		Activity home = Screens.home("130110197805122136", "123456");
		assertEquals(HomePageActivity.class, home.getClass());
		// 系统运行首页启动的推送服务
		final Intent[] started = new Intent[1];
		// Polls the started services, removing each intent, until one carries the
		// NotificationService action; the intents before it are dropped.
		Screens.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				started[0] = shadowOf(Screens.app()).getNextStartedService();
				return started[0] != null && NotificationService.SERVICE_NAME.equals(started[0].getAction());
			}
		});
		// Robolectric does not run started services itself, so the service is built from that
		// intent and given onStartCommand with flags 0 and startId 1.
		ServiceController<NotificationService> service = Robolectric.buildService(NotificationService.class, started[0]).create()
				.startCommand(0, 1);
		// Nothing is sent until the server reports this id card online.
		Screens.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return push.online("130110197805122136");
			}
		});

		// Sent first to another person; since shown(1) then requires exactly one notification,
		// this message must never appear.
		push.chat("130185196508230022", "{\"id\":\"90\",\"title\":\"给李秀兰的消息\",\"message\":\"不该显示\"}");
		push.notify("130110197805122136", "ggfw-lq", "养老金到账", "5月养老金已发放", "");
		assertEquals(Arrays.asList("养老金到账 5月养老金已发放"), shown(1));
		push.chat("130110197805122136", "{\"id\":\"91\",\"title\":\"认证提醒\",\"message\":\"请于年底前完成待遇资格认证\"}");
		// contains is used because the order of the two entries is not asserted.
		assertTrue(shown(2).contains("认证提醒 请于年底前完成待遇资格认证"));

		// The content PendingIntent's saved intent shows which screen a tap would open.
		Notification n = notificationManager().getActiveNotifications()[0].getNotification();
		Intent detail = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(MessageCenterActivity.class.getName(), detail.getComponent().getClassName());
		service.destroy();
	}

	private static NotificationManager notificationManager() {
		return (NotificationManager) Screens.app().getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/** 等通知栏有 n 条通知，返回各条的标题与内容 */
	private static List<String> shown(final int n) throws Exception {
		// Waits for at least n notifications, then requires exactly n, so an extra one, such as
		// the message to another person, fails.
		Screens.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(notificationManager()).getAllNotifications().size() >= n;
			}
		});
		List<String> texts = new ArrayList<String>();
		for (Notification m : shadowOf(notificationManager()).getAllNotifications()) {
			// A missing title or text extra would appear as null in the joined string.
			texts.add(m.extras.getString(Notification.EXTRA_TITLE) + " " + m.extras.getString(Notification.EXTRA_TEXT));
		}
		assertEquals(n, texts.size());
		return texts;
	}

}
