/*
 * Parses a notification packet extension from a Smack XML pull parser into a
 * NotificationExtension. It walks the parser events until the root element ends or the document
 * ends, mapping each child element's text to a field by its one-letter name. Unknown child
 * elements are skipped, and parse errors are printed and then rethrown to the caller.
 */
package ivy.func.pn;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.provider.PacketExtensionProvider;
import org.xmlpull.v1.XmlPullParser;

/**
 * The notification packet extension provider.
 */
public class NotificationExProvider implements PacketExtensionProvider {

	public NotificationExProvider() {
		super();
	}

	public PacketExtension parseExtension(XmlPullParser parser) throws Exception {
		boolean done = false;
		NotificationExtension notification = new NotificationExtension();
		while (!done) {
			try {
				int eventType = parser.next();
				if (eventType == XmlPullParser.START_TAG) {
					String name = parser.getName();
					// nextText consumes the element's text and its end tag, so a child's end tag
					// never reaches the root check below.
					String value = parser.nextText();
					if (NotificationExtension.ELEMENT_ID.equals(name)) {
						notification.setId(value);
					} else if (NotificationExtension.ELEMENT_APIKEY.equals(name)) {
						notification.setApiKey(value);
					} else if (NotificationExtension.ELEMENT_TITLE.equals(name)) {
						notification.setTitle(value);
					} else if (NotificationExtension.ELEMENT_MESSAGE.equals(name)) {
						notification.setMessage(value);
					} else if (NotificationExtension.ELEMENT_URI.equals(name)) {
						notification.setUri(value);
					} else if (NotificationExtension.ELEMENT_CODE.equals(name)) {
						notification.setCode(value);
					} else if (NotificationExtension.ELEMENT_AU.equals(name)) {
						notification.setAu(value);
					} else if (NotificationExtension.ELEMENT_TIME.equals(name)) {
						notification.setTime(value);
					}
				} else if (eventType == XmlPullParser.END_TAG) {
					if (NotificationExtension.ROOTELEMENT.equals(parser.getName())) {
						done = true;
					}
				} else if (eventType == XmlPullParser.END_DOCUMENT) {
					// Stops at the end of the document when the root end tag never arrives.
					done = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
				throw e;
			}
		}
		return notification;
	}
}
