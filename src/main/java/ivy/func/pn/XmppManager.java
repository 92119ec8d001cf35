package ivy.func.pn;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.provider.ProviderManager;

/**
 * 推送连接的管理者:按 ServiceManager 存下的地址和账号(client_preferences)连接推送服务器并登录,
 * 注册通知扩展的解析器和监听器,保持连接
 */
public class XmppManager {

	private static final String LOGTAG = PnLogUtil.makeLogTag(XmppManager.class);

	private static final String XMPP_RESOURCE_NAME = "AndroidpnClient";

	private final Context context;

	private final SharedPreferences sharedPrefs;

	private XMPPConnection connection;

	public XmppManager(Context context) {
		this.context = context;
		this.sharedPrefs = context.getSharedPreferences("client_preferences", Context.MODE_PRIVATE);
	}

	public Context getContext() {
		return context;
	}

	/**
	 * 连接并登录;已登录时什么也不做
	 */
	public synchronized void connect() {
		// Returns at once when already logged in, so repeated service starts do not open extra
		// connections.
		if (connection != null && connection.isAuthenticated()) {
			return;
		}
		String host = sharedPrefs.getString("XMPP_HOST", "127.0.0.1");
		int port = sharedPrefs.getInt("XMPP_PORT", 5222);
		// Must be registered before any packet arrives, or notification extensions would not be
		// parsed into NotificationExtension.
		ProviderManager.getInstance().addExtensionProvider(NotificationExtension.ROOTELEMENT,
				NotificationExtension.ROOTNAMESPACE, new NotificationExProvider());
		XMPPConnection c = new XMPPConnection(new ConnectionConfiguration(host, port));
		try {
			c.connect();
			// The listener is added before login so packets sent right after login are not missed.
			c.addPacketListener(new NotificationPacketListener(this), null);
			c.login(sharedPrefs.getString("XMPP_USERNAME", ""), sharedPrefs.getString("XMPP_PASSWORD", ""),
					XMPP_RESOURCE_NAME);
			// The field is set only after a successful login, so a failed attempt leaves the
			// previous value.
			connection = c;
			Log.i(LOGTAG, "Logged in to " + host + ":" + port);
		} catch (XMPPException e) {
			Log.e(LOGTAG, "XMPP connection failed", e);
			// Closes the half-open connection. Only XMPPException is caught here.
			c.disconnect();
		}
	}

	public synchronized void disconnect() {
		if (connection != null) {
			connection.disconnect();
			connection = null;
		}
	}

}
