/*
 * Smack IQ packet for androidpn notifications. getChildElementXML writes only the fields that are
 * set.
 */
package ivy.func.pn;

import org.jivesoftware.smack.packet.IQ;

/**
 * androidpn:iq:notification 通知
 */
public class NotificationIQ extends IQ {

	private String id;
	private String apiKey;
	private String title;
	private String message;
	private String uri;

	@Override
	public String getChildElementXML() {
		// For id "7" with all other fields null, the output is <notification
		// xmlns="androidpn:iq:notification"><id>7</id></notification>.
		StringBuilder buf = new StringBuilder();
		buf.append("<notification xmlns=\"androidpn:iq:notification\">");
		append(buf, "id", id);
		append(buf, "apiKey", apiKey);
		append(buf, "title", title);
		append(buf, "message", message);
		append(buf, "uri", uri);
		buf.append("</notification>");
		return buf.toString();
	}

	private void append(StringBuilder buf, String name, String value) {
		if (value != null) {
			buf.append("<").append(name).append(">").append(value).append("</").append(name).append(">");
		}
	}

	public String getId() {
		return id;
	}

	public String getApiKey() {
		return apiKey;
	}

	public String getTitle() {
		return title;
	}

	public String getMessage() {
		return message;
	}

	public String getUri() {
		return uri;
	}

}
