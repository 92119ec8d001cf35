/*
 * Sends a string as a JSON POST on a new thread for each call and reports back through the given
 * Handler. The Handler gets a start message first, then either an error message or a success
 * message with the response text. Because the messages come from a worker thread, the Handler
 * decides which thread handles them.
 */
package com.syrirex.http;

import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 在子线程中以 POST 方式发送字符串，结果交给 Handler：
 * what 0 开始，1 连接失败（obj 为异常信息），2 成功（obj 为返回的字符串）
 */
public class HttpConnectionUtils {

	private static final int DID_START = 0;
	private static final int DID_ERROR = 1;
	private static final int DID_SUCCEED = 2;

	/**
	 * Timeouts in milliseconds: 15 s to connect, 20 s to read.
	 */
	private static final int CONNECT_TIMEOUT = 15000;
	private static final int READ_TIMEOUT = 20000;

	private Handler handler;

	public HttpConnectionUtils(Handler handler) {
		this.handler = handler;
	}

	public void post(final String url, final String data) {
		new Thread(new Runnable() {
			public void run() {
				handler.sendMessage(Message.obtain(handler, DID_START));
				HttpURLConnection conn = null;
				try {
					conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(CONNECT_TIMEOUT);
					conn.setReadTimeout(READ_TIMEOUT);
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
					OutputStream out = conn.getOutputStream();
					// A null body is sent as an empty body. Closing the stream finishes the
					// request before the response code is read.
					out.write((data == null ? "" : data).getBytes("UTF-8"));
					out.close();
					int code = conn.getResponseCode();
					// Any status other than 200 is reported as an error with text such as "HTTP
					// 404", and the body is not read.
					if (code != HttpURLConnection.HTTP_OK) {
						handler.sendMessage(Message.obtain(handler, DID_ERROR, "HTTP " + code));
						return;
					}
					InputStream in = conn.getInputStream();
					ByteArrayOutputStream bos = new ByteArrayOutputStream();
					byte[] buf = new byte[1024];
					int len;
					while ((len = in.read(buf)) != -1) {
						bos.write(buf, 0, len);
					}
					in.close();
					// The body is decoded as UTF-8 and passed through HttpHandler.removeBOM before
					// delivery.
					String response = HttpHandler.removeBOM(new String(bos.toByteArray(), "UTF-8"));
					handler.sendMessage(Message.obtain(handler, DID_SUCCEED, response));
				} catch (Exception e) {
					// Timeouts, bad URLs and I/O failures all arrive here; the message text may be
					// null.
					handler.sendMessage(Message.obtain(handler, DID_ERROR, e.getMessage()));
				} finally {
					if (conn != null) {
						// Runs after both the early return and the error path.
						conn.disconnect();
					}
				}
			}
		}).start();
	}
}
