/*
 * Posts push messages to the status bar on channel "pn". Tapping a notification opens the detail
 * activity returned by fetchDetailClass, with the message fields as extras.
 */
package ivy.func.pn;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * 在通知栏显示推送消息;点通知打开 ServiceManager 存下的详情界面
 */
public class Notifier extends NoticeBasic {

	private static final String LOGTAG = PnLogUtil.makeLogTag(Notifier.class);

	private static final String CHANNEL = "pn";

	private final NotificationManager manager;

	public Notifier(Context context) {
		// context is the field inherited from NoticeBasic.
		this.context = context;
		this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Notification channels require API 26 or later. Creating a channel that already exists
		// does not duplicate it.
		manager.createNotificationChannel(new NotificationChannel(CHANNEL, "推送", NotificationManager.IMPORTANCE_DEFAULT));
	}

	public void notify(String id, String apiKey, String title, String message, String uri) {
		Notification.Builder b = new Notification.Builder(context, CHANNEL)
				.setSmallIcon(android.R.drawable.stat_notify_chat)
				.setContentTitle(title).setContentText(message).setAutoCancel(true);
		try {
			Intent detail = new Intent(context, fetchDetailClass());
			detail.putExtra("NOTIFICATION_ID", id);
			detail.putExtra("NOTIFICATION_API_KEY", apiKey);
			detail.putExtra("NOTIFICATION_TITLE", title);
			detail.putExtra("NOTIFICATION_MESSAGE", message);
			detail.putExtra("NOTIFICATION_URI", uri);
			// NEW_TASK is needed because the activity is started from outside an activity context.
			detail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The request code is the id's hash, or 0 for a null id. So messages with the same id
			// share one PendingIntent, and FLAG_UPDATE_CURRENT replaces its extras.
			b.setContentIntent(PendingIntent.getActivity(context, id == null ? 0 : id.hashCode(), detail,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		} catch (ClassNotFoundException e) {
			Log.e(LOGTAG, "No detail class", e);
		}
		// The same hash is the notification id, so a new message with an existing id replaces the
		// shown one.
		manager.notify(id == null ? 0 : id.hashCode(), b.build());
	}

	public void notify(MessageBody m) {
		notify(m.getId(), m.getApiKey(), m.getTitle(), m.getMessage(), m.getUri());
	}

}
