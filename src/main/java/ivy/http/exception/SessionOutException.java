/*
 * ViException signalling that the server session has timed out.
 */
package ivy.http.exception;

import ivy.basic.ViException;

/**
 * 会话超时(infocode 为 2)
 */
public class SessionOutException extends ViException {

	private static final long serialVersionUID = 1L;

	public SessionOutException(String message) {
		super(message);
	}

}
