/*
 * Application-level ViException that keeps a plain message.
 */
package ivy.basic;

/**
 * 应用自身的异常,CHttpClient 原样抛出
 */
public class AppException extends ViException {

	private static final long serialVersionUID = 1L;

	public AppException(String message) {
		super(message);
	}

}
