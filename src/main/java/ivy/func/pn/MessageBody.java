/*
 * Serializable push message with eight string fields. The factory copies all of them from a
 * NotificationExtension, and Notifier reads them back when posting.
 */
package ivy.func.pn;

import java.io.Serializable;

/**
 * 推送消息体,来自扩展包或 JSON 聊天消息
 */
public class MessageBody implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String apiKey;
	private String title;
	private String message;
	private String uri;
	private String code;
	private String time;
	private String au;

	/**
	 * Copies each getter value as is; nulls stay null. A field added to this class must also be
	 * copied here, or it stays null.
	 */
	public static MessageBody factory(NotificationExtension n) {
		MessageBody m = new MessageBody();
		m.setId(n.getId());
		m.setApiKey(n.getApiKey());
		m.setTitle(n.getTitle());
		m.setMessage(n.getMessage());
		m.setUri(n.getUri());
		m.setCode(n.getCode());
		m.setTime(n.getTime());
		m.setAu(n.getAu());
		return m;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getApiKey() {
		return apiKey;
	}

	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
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

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getAu() {
		return au;
	}

	public void setAu(String au) {
		this.au = au;
	}

}
