/*
 * Handles the package-specific SHOW_NOTIFICATION broadcast and passes its payload to a Notifier. A
 * serialized MessageBody extra is used when present; without it, five separate string extras are
 * read instead.
 */
package ivy.func.pn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.Serializable;

public final class NotificationReceiver extends BroadcastReceiver {

	private static final String LOGTAG = PnLogUtil.makeLogTag(NotificationReceiver.class);

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d(LOGTAG, "NotificationReceiver.onReceive()...");
		String action = intent.getAction();
		Log.d(LOGTAG, "action=" + action);
		// Other actions are ignored, because the action includes this app's package name.
		if ((context.getPackageName() + ".SHOW_NOTIFICATION").equals(action)) {
			Serializable notiObject = intent.getSerializableExtra("NOTIFICATION_NOTICE");
			Notifier notifier = new Notifier(context);
			// A missing notice extra means the sender used the separate string extras.
			if (null == notiObject) {
				String notificationId = intent.getStringExtra("NOTIFICATION_ID");
				String notificationApiKey = intent.getStringExtra("NOTIFICATION_API_KEY");
				String notificationTitle = intent.getStringExtra("NOTIFICATION_TITLE");
				String notificationMessage = intent.getStringExtra("NOTIFICATION_MESSAGE");
				String notificationUri = intent.getStringExtra("NOTIFICATION_URI");
				notifier.notify(notificationId, notificationApiKey, notificationTitle, notificationMessage,
						notificationUri);
			} else if (notiObject instanceof MessageBody) {
				notifier.notify((MessageBody) notiObject);
			}

		}
	}
}
