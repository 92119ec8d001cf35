/*
 * 替身（stand-in）：社保局服务器的替身。局里的服务器拿不到，测试和运行命令在本进程里启动这个小服务器，
 * 监听 127.0.0.1:28080（系统属性 standin.port 可改），数据取自旁边的 data.json（系统属性 standin.data 可改）。
 * 它按应用发送的样子应答（表单字段 data 或 JSON 请求体），JSON 接口的回答都是 CJsonHttp 解的 JInfo 信封。
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.MissingNode;
import org.codehaus.jackson.node.ObjectNode;

/**
 * 社保局服务器的替身。新接口：在 answer 里加一行 case，再写一个读 Call 的方法；
 * 要会话的接口调用 c.person()，没有有效会话时它回答 infocode 2（会话超时）。
 */
public class StandInServer implements HttpHandler {

	public static final Charset UTF8 = Charset.forName("UTF-8");

	private static StandInServer running;

	final ObjectMapper om = new ObjectMapper();

	private final ObjectNode data;

	/** JSESSIONID → 登录的人（data.json 里 people 的一行） */
	final Map<String, JsonNode> sessions = new ConcurrentHashMap<String, JsonNode>();

	final SecureRandom random = new SecureRandom();

	private final Account account = new Account(this);

	/** 各业务范围的接口，各在 standin 包的一个类里；按顺序问，不是它的地址时它回答 null */
	private final Area[] areas = { account, new Personal(this), new Lookups(this), new Pension(this),
			new Medical(this), new Insurance(this), new Labour(this), new Talent(this), new Face(this) };

	private HttpServer http;

	private ExecutorService pool;

	private StandInServer() throws IOException {
		String path = System.getProperty("standin.data", "stubs/server/standin/data.json");
		data = (ObjectNode) om.readTree(new File(path));
	}

	/**
	 * 启动替身服务器；本 JVM 里已在运行时返回运行中的那个
	 */
	public static synchronized StandInServer start() throws IOException {
		if (running == null) {
			StandInServer s = new StandInServer();
			int port = Integer.getInteger("standin.port", 28080);
			s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
			s.http.createContext("/", s);
			s.pool = Executors.newCachedThreadPool();
			s.http.setExecutor(s.pool);
			s.http.start();
			running = s;
		}
		return running;
	}

	public void stop() {
		synchronized (StandInServer.class) {
			http.stop(0);
			pool.shutdownNow();
			if (running == this) {
				running = null;
			}
		}
	}

	/** 内存里的数据（测试可以改它） */
	public ObjectNode data() {
		return data;
	}

	/** 改 version.properties 与 findupdate.action 报出的最新版本号 */
	public void setVersionCode(int versionCode) {
		((ObjectNode) data.path("version")).put("versionCode", versionCode);
	}

	/**
	 * 按路径找接口：返回 byte[] 时原样发出（类型在 c.type），其他返回值放进 JInfo 信封的 data
	 */
	private Object answer(String path, Call c) throws Exception {
		switch (path) {
		case "/ggfwserver/android/applq/version.properties": return versionProperties(c);
		case "/ggfwserver/android/applq/ggfw-mobile.apk":
		case "/ggfw/android/applq/ggfw-mobile.apk": return apk(c);
		case "/ggfw/login.action": return login(c);
		case "/ggfw/common/codelist.action": return codeList(c);
		case "/ggfw/common/bussnames.do": return bussNames(c);
		case "/ggfw/android/findupdate.action": return findUpdate(c);
		case "/sjzggfw/api/jcxx/xxzx/information": return information(c);
		case "/ggfw/info/notice.action": return notice(c);
		case "/m/xw.html": return articlePage(c);
		}
		if (path.matches("/ggfw/[a-z]+/(cbxx|jbxx)\\.do") && !path.matches("/ggfw/l[eg]/cbxx\\.do")) {
			return insured(path.split("/")[2], path.endsWith("cbxx.do"), c);
		}
		for (Area a : areas) {
			Object r = a.answer(path, c);
			if (r != null) {
				return r;
			}
		}
		throw new FileNotFoundException(path);
	}

	// ---- 版本与更新文件 ----

	private byte[] versionProperties(Call c) throws IOException {
		JsonNode v = data.path("version");
		Properties p = new Properties();
		p.setProperty("versionCode", v.path("versionCode").asText());
		p.setProperty("versionName", v.path("versionName").asText());
		p.setProperty("apkFileName", v.path("apkFileName").asText());
		p.setProperty("apkFileSize", String.valueOf(apkBytes().length));
		p.setProperty("updateContent", v.path("updateContent").asText());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		p.store(out, null);
		c.type = "text/plain;charset=UTF-8";
		return out.toByteArray();
	}

	private byte[] apk(Call c) {
		c.type = "application/vnd.android-package-archive";
		return apkBytes();
	}

	/** 替身生成的更新文件：几行文字，不是真正的安装包 */
	private byte[] apkBytes() {
		JsonNode v = data.path("version");
		StringBuilder b = new StringBuilder();
		for (int i = 1; i <= 100; i++) {
			b.append(i).append(' ').append(v.path("apkFileName").asText()).append(' ')
					.append(v.path("versionName").asText()).append(" 替身服务器生成的更新文件，不是安装包\n");
		}
		return b.toString().getBytes(UTF8);
	}

	private Object findUpdate(Call c) {
		JsonNode v = data.path("version");
		ObjectNode r = om.createObjectNode();
		r.put("versioncode", v.path("versionCode").asInt());
		r.put("versionname", v.path("versionName").asText());
		r.put("apkname", v.path("apkFileName").asText());
		r.put("apkfullname", v.path("apkFileName").asText());
		r.put("filesize", apkBytes().length);
		r.put("updatepath", v.path("updatepath").asText());
		r.put("comments", v.path("updateContent").asText());
		return r;
	}

	// ---- 登录与公共代码 ----

	/** 身份证号找人，找不到时为 null */
	JsonNode person(String idcard) {
		for (JsonNode p : data.path("people")) {
			if (p.path("idcard").asText().equalsIgnoreCase(idcard)) {
				return p;
			}
		}
		return null;
	}

	/** 登录：查身份证号和密码，开会话，回答 NMSessionUser（rid 为 UserSession 的 JSON，与切换社保卡后的一样） */
	private Object login(Call c) throws Exception {
		JsonNode p = person(c.text("username"));
		if (p == null || !p.path("password").asText().equals(c.text("password"))) {
			throw new Refusal(1, "身份证号或密码不正确");
		}
		c.open(p);
		return account.user(p);
	}

	/** 代码表：AA10 代码与 AA26 行政区划 */
	private Object codeList(Call c) {
		ObjectNode r = om.createObjectNode();
		r.put("listCodeDTO", data.path("aa10"));
		r.put("listAreaDTO", data.path("aa26"));
		return r;
	}

	/** 登录人 15 位身份证号下有数据的业务名称 */
	private Object bussNames(Call c) throws Refusal {
		String id = c.person().path("idcard").asText();
		String id15 = id.substring(0, 6) + id.substring(8, 17);
		JsonNode names = data.path("records15").path(id15);
		ObjectNode r = om.createObjectNode();
		r.put("list", names.isMissingNode() ? om.createArrayNode() : names);
		return r;
	}

	/**
	 * 各险种的参保信息 /{险种}/cbxx.do（data.json 的 insured 里 险种编号 → 身份证号 的 ac02DTO 与 ab01DTO）
	 * 与人员基本信息 /{险种}/jbxx.do（people 里这个人的 ac01DTO 与 ae06DTO）；没有参加这个险种时拒绝。
	 * 工伤（le、lg）的参保信息是按单位分页的列表，由 Insurance 回答
	 */
	private Object insured(String prefix, boolean cbxx, Call c) throws Refusal {
		JsonNode p = c.person();
		JsonNode r = data.path("insured").path(prefix + "0001").path(p.path("idcard").asText());
		if (r.isMissingNode()) {
			throw new Refusal(1, "没有查询到参保信息");
		}
		ObjectNode o = om.createObjectNode();
		o.put(cbxx ? "ac02DTO" : "ac01DTO", (cbxx ? r : p).path(cbxx ? "ac02DTO" : "ac01DTO"));
		o.put(cbxx ? "ab01DTO" : "ae06DTO", (cbxx ? r : p).path(cbxx ? "ab01DTO" : "ae06DTO"));
		return o;
	}

	// ---- 信息：通知公告、政策法规、办事指南、本局概况 ----

	/** 存着的文章（data.json 的 articles）里 itype 类别的；withSub 时也含它的小类（lq-tz 含 lq-tzrc），不论有没有 "lq-" */
	private List<JsonNode> articles(String itype, boolean withSub) {
		String want = itype.replace("lq-", "");
		List<JsonNode> r = new ArrayList<JsonNode>();
		for (JsonNode a : data.path("articles")) {
			String t = a.path("itype").asText().replace("lq-", "");
			if (withSub ? t.startsWith(want) : t.equals(want)) {
				r.add(a);
			}
		}
		return r;
	}

	/** 第 no 页（从 0 起），每页 size 条 */
	static List<JsonNode> page(List<JsonNode> all, int no, int size) {
		return all.subList(Math.min(no * size, all.size()), Math.min((no + 1) * size, all.size()));
	}

	/** 第 pageno 页（从 1 起，每页 pagesize 条，默认 10）与总条数 */
	ObjectNode paged(List<JsonNode> all, Call c) throws Exception {
		int size = c.param().path("pagesize").asInt(0) > 0 ? c.param().path("pagesize").asInt() : 10;
		int no = Math.max(c.param().path("pageno").asInt(1), 1);
		ObjectNode r = om.createObjectNode();
		r.put("total", all.size());
		r.putArray("data").addAll(StandInServer.page(all, no - 1, size));
		return r;
	}

	/** 请求的年度（aae001）的行 */
	ObjectNode year(List<JsonNode> all, Call c) throws Exception {
		ObjectNode r = om.createObjectNode();
		r.put("year", c.text("year"));
		ArrayNode data = r.putArray("data");
		for (JsonNode row : all) {
			if (row.path("aae001").asText().equals(c.text("year"))) {
				data.add(row);
			}
		}
		return r;
	}

	/** 信息中心接口：一页文章（pageNo 从 0 起）与总页数；应用用 Gson 直接解，不套 JInfo 信封 */
	private byte[] information(Call c) throws Exception {
		List<JsonNode> all = articles(c.form.get("itype"), false);
		int size = Integer.parseInt(c.form.get("pageSize"));
		ObjectNode r = om.createObjectNode();
		r.put("totalPages", (all.size() + size - 1) / size);
		ArrayNode content = r.putArray("content");
		for (JsonNode a : page(all, Integer.parseInt(c.form.get("pageNo")), size)) {
			ObjectNode o = content.addObject();
			o.put("id", a.path("id").asText());
			o.put("postTitle", a.path("title").asText());
			o.put("postDate", String.valueOf(new SimpleDateFormat("yyyy-MM-dd").parse(a.path("date").asText()).getTime()));
		}
		return om.writeValueAsBytes(r);
	}

	/** 通知信息（InformationDTOParam）：类别及其小类的一页（pageno 从 1 起）与总条数 */
	private Object notice(Call c) throws IOException {
		List<JsonNode> all = articles(c.text("itype"), true);
		int size = c.param().path("pagesize").asInt(10);
		ObjectNode r = om.createObjectNode();
		r.put("total", all.size());
		ArrayNode list = r.putArray("data");
		for (JsonNode a : page(all, c.param().path("pageno").asInt(1) - 1, size)) {
			ObjectNode o = list.addObject();
			o.put("id", a.path("id").asText());
			o.put("title", a.path("title").asText());
			o.put("czsj", a.path("date").asText());
		}
		return r;
	}

	/** 文章页 xw.html?aaa=编号 */
	private byte[] articlePage(Call c) throws FileNotFoundException {
		for (JsonNode a : data.path("articles")) {
			if (a.path("id").asText().equals(c.form.get("aaa"))) {
				c.type = "text/html;charset=UTF-8";
				String title = a.path("title").asText();
				return ("<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>" + title + "</title></head><body><h3>" + title
						+ "</h3><p>" + a.path("date").asText() + "</p><p>" + a.path("text").asText() + "</p></body></html>").getBytes(UTF8);
			}
		}
		throw new FileNotFoundException("文章 " + c.form.get("aaa"));
	}

	// ---- HTTP ----

	public void handle(HttpExchange ex) throws IOException {
		int status = 200;
		byte[] body;
		Call c = new Call(this, ex);
		try {
			Object r = answer(ex.getRequestURI().getPath(), c);
			if (r instanceof byte[]) {
				body = (byte[]) r;
			} else {
				body = envelope(0, "成功", r);
			}
		} catch (Refusal e) {
			body = envelope(e.code, e.getMessage(), null);
		} catch (FileNotFoundException e) {
			status = 404;
			c.type = "text/plain;charset=UTF-8";
			body = ("没有这个地址: " + e.getMessage()).getBytes(UTF8);
		} catch (Exception e) {
			e.printStackTrace();
			status = 500;
			c.type = "text/plain;charset=UTF-8";
			body = String.valueOf(e).getBytes(UTF8);
		}
		ex.getResponseHeaders().set("Content-Type", c.type);
		ex.sendResponseHeaders(status, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	private byte[] envelope(int infocode, String infomessage, Object r) throws IOException {
		ObjectNode info = om.createObjectNode();
		info.put("infocode", infocode);
		info.put("infomessage", infomessage);
		if (r != null) {
			info.put("data", om.valueToTree(r));
		}
		return om.writeValueAsBytes(info);
	}

	/** 一次请求：表单与查询参数、请求 bean 的 JSON、会话 */
	public static class Call {

		final StandInServer server;

		final HttpExchange ex;

		/** 表单字段与地址里的查询参数 */
		public final Map<String, String> form = new HashMap<String, String>();

		private final String body;

		private JsonNode param;

		/** 回答的类型 */
		String type = "application/json;charset=UTF-8";

		Call(StandInServer server, HttpExchange ex) throws IOException {
			this.server = server;
			this.ex = ex;
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			InputStream in = ex.getRequestBody();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			body = new String(out.toByteArray(), UTF8);
			parseForm(ex.getRequestURI().getRawQuery());
			if (!isJson()) {
				parseForm(body);
			}
		}

		private boolean isJson() {
			String ct = ex.getRequestHeaders().getFirst("Content-Type");
			return ct != null && ct.startsWith("application/json");
		}

		private void parseForm(String s) throws IOException {
			if (s == null || s.length() == 0) {
				return;
			}
			for (String pair : s.split("&")) {
				int i = pair.indexOf('=');
				String k = i < 0 ? pair : pair.substring(0, i);
				String v = i < 0 ? "" : pair.substring(i + 1);
				form.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
			}
		}

		/** 请求 bean 的 JSON：JSON 请求体，或表单字段 data；没有时为 MissingNode */
		public JsonNode param() throws IOException {
			if (param == null) {
				String json = isJson() ? body : form.get("data");
				param = json == null || json.trim().length() == 0 ? MissingNode.getInstance()
						: server.om.readTree(json);
			}
			return param;
		}

		/** 请求 bean 的一个字段的文字，没有时为 "" */
		public String text(String name) throws IOException {
			JsonNode n = param().path(name);
			return n.isValueNode() && !n.isNull() ? n.asText() : "";
		}

		String sessionId() {
			List<String> cookies = ex.getRequestHeaders().get("Cookie");
			if (cookies != null) {
				for (String line : cookies) {
					for (String part : line.split(";")) {
						part = part.trim();
						if (part.startsWith("JSESSIONID=")) {
							return part.substring("JSESSIONID=".length());
						}
					}
				}
			}
			return null;
		}

		/** 会话里登录的人；没有有效会话时回答 infocode 2（会话超时） */
		public JsonNode person() throws Refusal {
			String id = sessionId();
			JsonNode p = id == null ? null : server.sessions.get(id);
			if (p == null) {
				throw new Refusal(2, "会话超时，请重新登录");
			}
			return p;
		}

		/** 登录成功：请求带着有效会话时沿用它，否则开新会话并发 JSESSIONID */
		void open(JsonNode p) {
			String id = sessionId();
			if (id == null || !server.sessions.containsKey(id)) {
				id = new BigInteger(128, server.random).toString(16).toUpperCase();
				ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + id + "; Path=/");
			}
			server.sessions.put(id, p);
		}

	}

	/** 一个业务范围的接口 */
	public interface Area {

		/** 回答 path（含 context，如 /ggfw/ie/grzh.do）的请求；不是本范围的地址时返回 null */
		Object answer(String path, Call c) throws Exception;

	}

	/** 业务上的拒绝：回答它的 infocode 与说明 */
	public static class Refusal extends Exception {

		final int code;

		public Refusal(int code, String message) {
			super(message);
			this.code = code;
		}

	}

}
