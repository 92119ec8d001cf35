/*
 * Runs a local HttpServer on a free loopback port and points CJsonHttp at it. It checks
 * form-encoded requests, decoding of the JSON envelope by infocode, session cookies shared across
 * instances and their clearing, root URL building by CHttpClient, and an AppUser saved and read
 * back through ContextHelper. The handler picks its reply by the ending of the path and records
 * each request's Cookie header in order, so tests read cookies by index. start clears the stored
 * session so that no cookie from an earlier test is sent.
 */
package ivy.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import ivy.android.core.context.ContextHelper;
import ivy.android.core.context.data.AppUser;
import ivy.basic.ViException;
import ivy.http.data.SimpleUser;
import ivy.http.exception.SessionOutException;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 框架的请求、信封解码、会话 Cookie、根地址和用户上下文
 */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

	private HttpServer server;

	private String root;

	/**
	 * One entry per request in arrival order, holding the Cookie header or null when none was
	 * sent.
	 */
	private final List<String> cookies = new ArrayList<String>();

	private Application app;

	@Before
	public void start() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// Port 0 lets the system choose a free port, which is read back to build root.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) {
				try {
					String path = ex.getRequestURI().getPath();
					// With the \A delimiter, next() returns the whole body as one token; an empty
					// body makes next() throw, which ends in the RuntimeException below.
					String form = new java.util.Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
					cookies.add(ex.getRequestHeaders().getFirst("Cookie"));
					String body;
					// echo answers infocode 0 with the decoded data field inside the envelope, so
					// a form of data=%7B%22a%22%3A1%7D gives {"infocode":0,"data":{"a":1}} and a
					// session cookie; out gives infocode 2, and any other path gives infocode 1.
					if (path.endsWith("echo")) {
						String data = URLDecoder.decode(form.substring("data=".length()), "UTF-8");
						body = "{\"infocode\":0,\"data\":" + data + "}";
						ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=s1; Path=/");
					} else if (path.endsWith("out")) {
						body = "{\"infocode\":2,\"infomessage\":\"会话超时\"}";
					} else {
						body = "{\"infocode\":1,\"infomessage\":\"密码错误\"}";
					}
					byte[] b = body.getBytes("UTF-8");
					ex.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
					// The length is taken from the UTF-8 bytes, not the string, because each
					// Chinese character in the messages takes three bytes.
					ex.sendResponseHeaders(200, b.length);
					OutputStream os = ex.getResponseBody();
					os.write(b);
					os.close();
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
		server.start();
		// root ends in /ggfw/, so root + "echo" requests /ggfw/echo.
		root = "http://127.0.0.1:" + server.getAddress().getPort() + "/ggfw/";
		HttpUtil.clearSession(app);
	}

	@After
	public void stop() {
		server.stop(0);
	}

	@Test
	public void requestIsSentAsFormDataAndDecodedFromTheEnvelope() throws Exception {
		CJsonHttp http = new CJsonHttp(app);
		http.sendJson(root + "echo", new SimpleUser("130102198001011234", "123456"));
		// echo returns the data that was sent, so the decoded SimpleUser must match the one
		// posted.
		SimpleUser u = http.decode(SimpleUser.class);
		assertEquals("130102198001011234", u.getUsername());
		assertEquals("123456", u.getPassword());

		// infocode 1 must surface as a ViException carrying infomessage; a SessionOutException
		// here fails the test.
		http.sendJson(root + "wrong", null);
		try {
			http.decode(SimpleUser.class);
			fail();
		} catch (SessionOutException e) {
			fail();
		} catch (ViException e) {
			assertEquals("密码错误", e.getMessage());
		}

		// infocode 2 must surface as a SessionOutException carrying infomessage.
		http.sendJson(root + "out", null);
		try {
			http.decode(SimpleUser.class);
			fail();
		} catch (SessionOutException e) {
			assertEquals("会话超时", e.getMessage());
		}
	}

	@Test
	public void sessionCookieIsKeptAndSentBack() throws Exception {
		// Separate CJsonHttp instances share the session: the first request carries no cookie, and
		// the second carries the JSESSIONID that echo set.
		new CJsonHttp(app).sendJson(root + "echo", new SimpleUser());
		new CJsonHttp(app).sendJson(root + "wrong", null);
		assertEquals(null, cookies.get(0));
		assertEquals("JSESSIONID=s1", cookies.get(1));

		// After clearSession the third request again sends no Cookie header.
		HttpUtil.clearSession(app);
		new CJsonHttp(app).sendJson(root + "wrong", null);
		assertEquals(null, cookies.get(2));
	}

	@Test
	public void rootUrlComesFromRawHttpAndFromHttpProperties() {
		// InitHttpTask.run is called directly on the test thread; with nothing saved in
		// http_properties, builduri prefixes the path with the default root.
		new InitHttpTask(app).run();
		assertEquals("http://127.0.0.1:28080/ggfw/login.action", new CHttpClient(app).builduri("/login.action"));

		app.getSharedPreferences("http_properties", 0).edit().putString(HttpURLPool.KEY_DOMAIN, "10.0.0.2:8080")
				.putString(HttpURLPool.KEY_URL, "si").commit();
		assertEquals("http://10.0.0.2:8080/si/login.action", new CHttpClient(app).builduri("/login.action"));
	}

	@Test
	public void userContextIsSavedAndReadBack() {
		AppUser user = new AppUser();
		user.setUn("130102198001011234");
		user.setUp("123456");
		user.setRem(true);
		user.setRid("{\"name\":\"张三\"}");
		// Every field set here, including the JSON string in rid, must come back unchanged from
		// fetchUser.
		ContextHelper.saveUserContext(app, user);

		AppUser back = ContextHelper.fetchUser(app, AppUser.class);
		assertEquals("130102198001011234", back.getUn());
		assertEquals("123456", back.getUp());
		assertTrue(back.isRem());
		assertEquals("{\"name\":\"张三\"}", back.getRid());
	}

}
