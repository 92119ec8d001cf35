/*
 * Represents the notification payload as a Smack IQ that is also a packet extension, holding eight
 * string fields and rendering them as XML. toXML, which getChildElementXML also returns, writes
 * the root element with its namespace and one child per field. NotificationExProvider reads the
 * same one-letter element names back into the fields.
 */
package ivy.func.pn;

import java.io.Serializable;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.PacketExtension;

/**
 * A Java object which represents the notification packet extension(IQ).
 */
public class NotificationExtension extends IQ implements PacketExtension, Serializable {

	private static final long serialVersionUID = 4131624034915602877L;

	private String apiKey;
	private String id;
	private String title;
	private String message;
	private String uri;
	private String code;
	private String time;
	private String au;

	/**
	 * The root name ends parsing in the provider, and the namespace is the key
	 * NotificationPacketListener uses to look up the extension.
	 */
	public static final String ROOTELEMENT = "n";
	public static final String STR_Q = "\"";
	public static final String STR_SLASH = "/";
	public static final String STR_G = ">";
	public static final String STR_L = "<";
	public static final String ROOTNAMESPACE = "ns:mobile:iq";

	/**
	 * Both toXML and the provider use these constants, so changing one renames the element on both
	 * sides, and peers that still send the old name are then ignored.
	 */
	public static final String ELEMENT_APIKEY = "a";
	public static final String ELEMENT_ID = "i";
	public static final String ELEMENT_TITLE = "t";
	public static final String ELEMENT_MESSAGE = "m";
	public static final String ELEMENT_URI = "u";
	public static final String ELEMENT_CODE = "c";
	public static final String ELEMENT_AU = "s";
	public static final String ELEMENT_TIME = "d";

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public NotificationExtension() {
	}

	public String getApiKey() {
		return apiKey;
	}

	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getElementName() {
		return ROOTELEMENT;
	}

	public String getNamespace() {
		return ROOTNAMESPACE;
	}

	public String toXML() {
		StringBuilder buf = new StringBuilder();
		buf.append(STR_L) //
				.append(ROOTELEMENT) //
				.append(" xmlns=\"") //
				.append(ROOTNAMESPACE) //
				.append(STR_Q) //
				.append(STR_G);
		// Without an id, only an empty root element is written. With one, every field is written
		// in this order, and a null field appears as the text null because StringBuilder appends
		// it that way.
		if (id != null) {
			createElement(buf, ELEMENT_ID, id);
			createElement(buf, ELEMENT_APIKEY, apiKey);
			createElement(buf, ELEMENT_CODE, code);
			createElement(buf, ELEMENT_MESSAGE, message);
			createElement(buf, ELEMENT_TITLE, title);
			createElement(buf, ELEMENT_URI, uri);
			createElement(buf, ELEMENT_AU, au);
			createElement(buf, ELEMENT_TIME, time);
		}
		buf.append(STR_L) //
				.append(STR_SLASH) //
				.append(ROOTELEMENT) //
				.append(STR_G);
		return buf.toString();
	}

	/**
	 * Values are appended as they are; for example, name t with value Hi gives <t>Hi</t>.
	 */
	public void createElement(StringBuilder buf, String name, String value) {
		buf.append(STR_L) //
				.append(name) //
				.append(STR_G) //
				.append(value) //
				.append(STR_L) //
				.append(STR_SLASH) //
				.append(name) //
				.append(STR_G);
	}

	@Override
	public String getChildElementXML() {
		return toXML();
	}

	public String getAu() {
		return au;
	}

	public void setAu(String au) {
		this.au = au;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

}
