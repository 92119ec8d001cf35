package ivy.func.pn;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/**
 * 在通知栏显示推送消息
 */
public class Notifier {

	private static final String CHANNEL = "pn";

	private final Context context;

	private final NotificationManager manager;

	public Notifier(Context context) {
		this.context = context;
		this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.createNotificationChannel(new NotificationChannel(CHANNEL, "推送", NotificationManager.IMPORTANCE_DEFAULT));
	}

	public void notify(String id, String apiKey, String title, String message, String uri) {
		Notification n = new Notification.Builder(context, CHANNEL)
				.setSmallIcon(android.R.drawable.stat_notify_chat)
				.setContentTitle(title).setContentText(message).setAutoCancel(true).build();
		manager.notify(id == null ? 0 : id.hashCode(), n);
	}

	public void notify(MessageBody m) {
		notify(m.getId(), m.getApiKey(), m.getTitle(), m.getMessage(), m.getUri());
	}

}
