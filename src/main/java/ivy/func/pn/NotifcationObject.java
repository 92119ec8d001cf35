/*
 * Serializable holder for a notification's key, id, message, title and uri. It is filled only
 * through its setters.
 */
package ivy.func.pn;

import java.io.Serializable;

/**
 * 通知对象
 */
public class NotifcationObject implements Serializable {

	private static final long serialVersionUID = 1L;

	private String apiKey;
	private String id;
	private String message;
	private String title;
	private String uri;

	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

}
