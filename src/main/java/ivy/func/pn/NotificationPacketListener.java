/*
 * Receives packets from the XMPP connection and turns notification payloads into a broadcast that
 * NotificationReceiver handles, with an action built from the package name. It recognizes three
 * packet shapes: a NotificationIQ, a packet carrying a NotificationExtension under its namespace,
 * and a Message whose body looks like JSON and decodes to a MessageBody.
 */
package ivy.func.pn;

import android.content.Intent;
import android.util.Log;

import ivy.basic.ViException;
import ivy.core.tool.Str;
import ivy.json.Json;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.PacketExtension;

/**
 * A listener class for monitor the incoming notification packets from the IM
 * Server.
 */
public class NotificationPacketListener implements PacketListener {

	private static final String LOGTAG = PnLogUtil.makeLogTag(NotificationPacketListener.class);

	private final XmppManager xmppManager;

	public NotificationPacketListener(XmppManager xmppManager) {
		this.xmppManager = xmppManager;
	}

	public void sendBroadcast(String id, String key, String title, String message, String url) {
	}

	public void sendBroadcast(MessageBody body) {
		// The action and the extra key must match the ones NotificationReceiver checks.
		String broadcastCallback = xmppManager.getContext().getPackageName() + ".SHOW_NOTIFICATION";
		Intent intent = new Intent(broadcastCallback);
		intent.putExtra("NOTIFICATION_NOTICE", body);
		xmppManager.getContext().sendBroadcast(intent);

	}

	@Override
	public void processPacket(Packet packet) {
		Log.d(LOGTAG, "NotificationPacketListener.processPacket()...");
		Log.d(LOGTAG, "packet.toXML()=" + packet.toXML());
		if (packet instanceof NotificationIQ) {
			NotificationIQ noti = (NotificationIQ) packet;
			if (noti.getChildElementXML().contains("androidpn:iq:notification")) {
				sendBroadcast(noti.getId(), noti.getApiKey(), noti.getTitle(), noti.getMessage(), noti.getUri());
			}
		} else {
			PacketExtension es = packet.getExtension(NotificationExtension.ROOTNAMESPACE);
			if (es instanceof NotificationExtension) {
				NotificationExtension noti = (NotificationExtension) es;
				// toXML always embeds this namespace, so this check passes for any
				// NotificationExtension.
				if (noti.getChildElementXML().contains("ns:mobile:iq")) {
					sendBroadcast(MessageBody.factory(noti));
				}
			} else if (packet instanceof Message) {
				Message m = (Message) packet;
				String body = m.getBody();
				if (Str.isEmpty(body)) {
					Log.i(LOGTAG, "Message body is empty");
				} else if (stringIsJson(body)) {
					MessageBody message;
					try {
						// A body that fails to decode is dropped without any broadcast.
						message = Json.decode(body, MessageBody.class);
						sendBroadcast(message);
					} catch (ViException e) {
					}
				}
			}
		}
	}

	/**
	 * Checks only the first and last characters; for example, {a} passes while {a fails. The
	 * caller makes sure the body is not empty.
	 */
	public static boolean stringIsJson(String body) {
		return (body.startsWith("{") && body.endsWith("}")) || (body.startsWith("[") && body.endsWith("]"));
	}
}
