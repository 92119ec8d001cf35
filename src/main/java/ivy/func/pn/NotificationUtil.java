/*
 * Copies five fields into a new NotifcationObject; code, au and time are dropped, and null input
 * gives an empty object.
 */
package ivy.func.pn;

public class NotificationUtil {
	public static NotifcationObject NotificationExtensionToObject(NotificationExtension n) {
		NotifcationObject no = new NotifcationObject();
		if (null != n) {
			no.setApiKey(n.getApiKey());
			no.setId(n.getId());
			no.setMessage(n.getMessage());
			no.setTitle(n.getTitle());
			no.setUri(n.getUri());
		}
		return no;

	}
}
