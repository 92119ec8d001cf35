/*
 * Android service that owns one XmppManager. It connects on every start command and disconnects on
 * destroy. Both calls run on new threads, keeping network work off the main thread.
 */
package ivy.func.pn;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 推送服务,由 ServiceManager 启动和停止:启动时在子线程里连接推送服务器,停止时断开
 */
public class NotificationService extends Service {

	public static final String SERVICE_NAME = "ivy.func.pn.NotificationService";

	private XmppManager xmppManager;

	public static Intent getIntent() {
		// Implicit intent built from the service's action name.
		return new Intent(SERVICE_NAME);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		xmppManager = new XmppManager(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Repeated start commands each start a thread. connect returns at once when already logged
		// in, so only the first one logs in.
		new Thread(new Runnable() {
			@Override
			public void run() {
				xmppManager.connect();
			}
		}).start();
		// START_STICKY asks the system to restart the service after it is killed.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				xmppManager.disconnect();
			}
		}).start();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; the service is controlled only by start and stop.
		return null;
	}

}
