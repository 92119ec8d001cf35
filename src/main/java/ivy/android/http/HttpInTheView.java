/*
 * Runs JSON requests for an INetworkView on a background thread and hands the decoded reply or
 * error to the view's handler as a Message. send and postJson differ only in the client they use,
 * and both are gated by syncNetworking and start progress under the box's code. A session timeout
 * triggers reconnect, which logs in again with the stored user before the request is retried. The
 * login address comes from the "http" raw properties resource.
 */
package ivy.android.http;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import ivy.android.core.context.ContextHelper;
import ivy.android.core.context.data.AppUser;
import ivy.android.core.view.INetworkView;
import ivy.basic.ViException;
import ivy.core.tool.Str;
import ivy.http.CJsonHttp;
import ivy.http.HttpUtil;
import ivy.http.JsonHttp;
import ivy.http.data.SimpleUser;
import ivy.http.exception.SessionOutException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.type.TypeReference;

public class HttpInTheView {

	public static String fetchLoginUrl(Context context) throws Exception {
		InputStream res = null;
		try {
			int id = context.getResources().getIdentifier("http", "raw",
					context.getPackageName());
			Properties p = new Properties();
			res = context.getResources().openRawResource(id);
			p.load(res);
			// Returns an empty string when the resource lacks login.url.
			return p.getProperty("login.url", "");
		} catch (Exception e) {
			Log.e(context.getPackageName(), "Login URL load failed! Caused by "
					+ e.getMessage());
			// The exception is logged and then rethrown, so callers see the original exception.
			throw e;
		} finally {
			if (res != null) {
				try {
					res.close();
				} catch (IOException e) {
				}
			}
		}
	}

	public static boolean reconnect(final INetworkView view, final Context context)
			throws ViException {
		CJsonHttp cj = new CJsonHttp(context);
		try {
			HttpUtil.clearSession(context);
			AppUser user = ContextHelper.fetchUser(context, AppUser.class);
			if (user != null) {
				// Any failure here, or having no stored user, ends in the ViException carrying
				// ERR_RECONNECT.
				cj.sendJson(fetchLoginUrl(context),
						new SimpleUser(user.getUn(), user.getUp()));
				cj.decode(JsonNode.class);
				return true;
			}
		} catch (Exception e) {
		}
		throw new ViException(INetworkView.ERR_RECONNECT);
	}

	public static <T> void send(final INetworkView view, final Context context,
			final HttpBox box, final Class<T> valueType,
			final TypeReference<T> typer) {
		// Runs only when syncNetworking(true) returns true; otherwise the call is dropped with no
		// progress and no message.
		if (view.syncNetworking(true)) {
			view.startProgress(box.what);
			new Thread() {
				@Override
				public void run() {
					super.run();
					Message msg = new Message();
					// Makes at most two attempts; the second follows a session timeout and a
					// reconnect.
					loop: for (int i = 0; i < 2; i++) {
						try {
							CJsonHttp http = new CJsonHttp(context);
							http.sendJson(box.url, box.param);
							Object o = null;
							// valueType takes precedence over typer; when both are null the reply
							// obj is null.
							if (valueType != null) {
								o = http.decode(valueType);
							} else if (typer != null) {
								o = http.decode(typer);
							}
							msg.obj = o;
							msg.what = box.what;
							break loop;
						} catch (SessionOutException e) {
							if (i <= 1) {
								try {
									reconnect(view, context);
								} catch (ViException e1) {
									hanldException(msg, e1);
									break loop;
								}
							} else {
								hanldException(msg, e);
								break loop;
							}
						} catch (Exception e) {
							hanldException(msg, e);
							break loop;
						}
					}
					// If the view is gone, no handler runs to clear the flag, so it is cleared
					// here.
					if (view.isAlive()) {
						view.getHttpHandler().sendMessage(msg);
					} else {
						view.setNetworking(false);
					}
				}
			}.start();
		}
	}

	public static <T> void postJson(final INetworkView view,
			final Context context, final HttpBox box,
			final Class<T> valueType, final TypeReference<T> typer) {
		// Same flow as send, but it uses JsonHttp.postRequst.
		if (view.syncNetworking(true)) {
			view.startProgress(box.what);
			new Thread() {
				@Override
				public void run() {
					super.run();
					Message msg = new Message();
					loop: for (int i = 0; i < 2; i++) {
						try {
							JsonHttp http = new JsonHttp(context);
							http.postRequst(box.url, box.param);
							Object o = null;
							if (valueType != null) {
								o = http.decode(valueType);
							} else if (typer != null) {
								o = http.decode(typer);
							}
							msg.obj = o;
							msg.what = box.what;
							break loop;
						} catch (SessionOutException e) {
							if (i <= 1) {
								try {
									reconnect(view, context);
								} catch (ViException e1) {
									hanldException(msg, e1);
									break loop;
								}
							} else {
								hanldException(msg, e);
								break loop;
							}
						} catch (Exception e) {
							hanldException(msg, e);
							break loop;
						}
					}
					if (view.isAlive()) {
						view.getHttpHandler().sendMessage(msg);
					} else {
						view.setNetworking(false);
					}
				}
			}.start();
		}
	}

	/**
	 * Marks the message as NETWORKERROR (-1000) with the exception text, or with a fixed fallback
	 * text when that text is empty.
	 */
	protected static void hanldException(Message message, Exception e) {
		message.what = INetworkView.NETWORKERROR;
		message.obj = Str.isNotEmpty(e.getMessage()) ? e.getMessage() : "出错啦";
	}

}
