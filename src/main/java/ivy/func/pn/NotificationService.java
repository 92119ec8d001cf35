package ivy.func.pn;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 推送服务,由 ServiceManager 启动和停止
 */
public class NotificationService extends Service {

	public static final String SERVICE_NAME = "ivy.func.pn.NotificationService";

	public static Intent getIntent() {
		return new Intent(SERVICE_NAME);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

}
