/*
 * Checked exception of the framework; the message is the text meant for display.
 */
package ivy.basic;

/**
 * 框架的受检异常,消息即提示给用户的文字
 */
public class ViException extends Exception {

	private static final long serialVersionUID = 1L;

	public ViException(String message) {
		super(message);
	}

}
