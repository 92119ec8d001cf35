/*
 * 替身（stand-in）：社保局服务器替身里公共查询（zajax.jsp 与 /g/*.action）、社会保障卡（含卡照片上传）、工伤事故报备的接口。
 */
package standin;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

import standin.StandInServer.Call;

/**
 * 公共查询（zajax.jsp 与 /g/*.action）、社会保障卡、工伤事故报备
 */
class Lookups implements StandInServer.Area {

	/** 本范围在 zajax.jsp 上的 page 名（data.json 的 zajax 里各一张表） */
	private static final String PAGES = "sbkbkjg|ylbxjg|ylbxyd|gsbxjg|ylyp|ylfw";

	/** /g/*.action：请求 bean 的字段 → 行里按它筛选的列（name 的列随表而定；jbjg、xzqh 按行政区划，其余按含有） */
	private static final String[][] G_FILTERS = { { "name", "akb021" }, { "address", "aae006" }, { "jbjg", "aab034" },
			{ "xzqh", "aab301" } };

	private static final String ACCIDENT_PAGE = "/si/si/cognizance/mobileAccidentRecord130100.jsp";

	/** 没有卡的人挂失、改卡密码时的拒绝 */
	private static final String NO_CARD = "未查询到社会保障卡信息";

	private final StandInServer server;

	Lookups(StandInServer server) {
		this.server = server;
	}

	public Object answer(String path, Call c) throws Exception {
		if (path.equals("/si/pages/zcore/zajax.jsp") && (c.form.get("page") + "").matches(PAGES)) {
			return zajax(c);
		}
		if (path.equals("/si/pages/zcore/zpost.jsp") && "getsbkjd".equals(c.form.get("func"))) {
			return progress(c);
		}
		if (path.matches("/ggfw/g/(ypml|ydjy|jgxx|ydxx|gsjg|fwxx|zlml)\\.action")) {
			return catalogue(path.substring(8, path.indexOf('.')), c);
		}
		switch (path) {
		case "/ggfw/Sbk/jbxx.do": return cardHolder(c);
		case "/ggfw/Sbk/gssbk.do": return reportLost(c);
		case "/ggfw/Sbk/eidtnewpwd.do": return changePassword(c);
		case "/ggfw/card/uploadpicture.do": return uploadPhoto(c);
		case ACCIDENT_PAGE: return accident(c);
		}
		return null;
	}

	// ---- 城市网站的公共查询 zajax.jsp ----

	/** page 表里列 name1..3 含有 value1..3（地址里编码了两次）的行，第 n 页（从 1 起）size 行，count 为全部符合的行数 */
	private byte[] zajax(Call c) throws IOException {
		List<JsonNode> rows = new ArrayList<JsonNode>();
		for (JsonNode r : server.data().path("zajax").path(c.form.get("page"))) {
			boolean ok = true;
			for (int i = 1; i <= 3; i++) {
				String col = c.form.get("name" + i), value = c.form.get("value" + i);
				if (col != null && col.length() > 0 && value != null && value.length() > 0) {
					ok &= r.path(col).asText().contains(URLDecoder.decode(value, "UTF-8"));
				}
			}
			if (ok) {
				rows.add(r);
			}
		}
		int size = Integer.parseInt(c.form.get("size")), n = Integer.parseInt(c.form.get("n"));
		ObjectNode o = server.om.createObjectNode();
		o.put("count", rows.size());
		ArrayNode list = o.putArray("resultArray");
		int rn = (n - 1) * size;
		for (JsonNode r : StandInServer.page(rows, n - 1, size)) {
			((ObjectNode) list.addObject().putAll((ObjectNode) r)).put("RN", ++rn);
		}
		return server.om.writeValueAsBytes(o);
	}

	// ---- 应用自己接口上的查询 /g/*.action ----

	/** 表 table 里符合请求 bean 各字段的行，第 pageno 页（从 1 起）pagesize 行，total 为全部符合的行数 */
	private Object catalogue(String table, Call c) throws IOException {
		String name = table.equals("ypml") ? "aka061" : table.matches("fwxx|zlml") ? "aka091" : "akb021";
		List<JsonNode> rows = new ArrayList<JsonNode>();
		for (JsonNode r : server.data().path("g").path(table)) {
			boolean ok = true;
			for (String[] f : G_FILTERS) {
				String want = c.text(f[0]);
				String col = f[0].equals("name") ? name : f[1];
				if (want.length() > 0) {
					ok &= f[0].equals("jbjg") || f[0].equals("xzqh") ? r.path(col).asText().startsWith(want.replaceAll("(00)+$", ""))
							: r.path(col).asText().contains(want);
				}
			}
			if (ok) {
				rows.add(r);
			}
		}
		int size = c.param().path("pagesize").asInt(10);
		ObjectNode o = server.om.createObjectNode();
		o.put("total", rows.size());
		o.putArray("data").addAll(StandInServer.page(rows, c.param().path("pageno").asInt(1) - 1, size));
		return o;
	}

	// ---- 社会保障卡 ----

	/** data.json 的 cards 里这个人的卡；没有时他没有卡（MissingNode） */
	private JsonNode card(JsonNode p) {
		return server.data().path("cards").path(p.path("idcard").asText());
	}

	/** 持卡人基本信息：people 里的本人信息，单位与所在区县取自他的参保信息，卡号与有效期限只在他有卡时给出 */
	private Object cardHolder(Call c) throws Exception {
		JsonNode p = c.person();
		ObjectNode o = server.om.createObjectNode();
		if (!card(p).isMissingNode()) {
			o.put("sbkh", p.path("sbkh").asText());
			o.put("validityday", card(p).path("validityday").asText());
		}
		o.put("name", p.path("name").asText());
		o.put("idcard", p.path("idcard").asText());
		o.put("sex", p.path("ac01DTO").path("aac004").asText());
		o.put("birthday", p.path("ac01DTO").path("aac006").asText());
		o.put("tel", p.path("ae06DTO").path("aae005").asText());
		o.put("address", p.path("ae06DTO").path("aae006").asText());
		o.put("mobile", p.path("tel").asText());
		for (JsonNode buss : server.data().path("insured")) {
			JsonNode r = buss.path(p.path("idcard").asText());
			if (!r.isMissingNode()) {
				o.put("areaCode", r.path("ac02DTO").path("aab034").asText());
				o.put("companyname", r.path("ab01DTO").path("aab004").asText());
				break;
			}
		}
		return o;
	}

	/** 制卡进度：按身份证号 aae135 回答卡的进度串（| 分隔），没有卡时 sc 为 false */
	private byte[] progress(Call c) throws IOException {
		JsonNode p = server.person(c.form.get("aae135") + "");
		String s = p == null ? "" : card(p).path("progress").asText();
		ObjectNode o = server.om.createObjectNode();
		o.put("sc", String.valueOf(s.length() > 0));
		o.put("message", s.length() > 0 ? s : "未查询到制卡信息");
		return server.om.writeValueAsBytes(o);
	}

	/** 挂失：请求体是挂失原因；没有卡或卡已挂失时拒绝，否则把卡的状态改为挂失并记下原因 */
	private Object reportLost(Call c) throws Exception {
		ObjectNode p = (ObjectNode) c.person();
		ObjectNode o = server.om.createObjectNode();
		if (card(p).isMissingNode() || "挂失".equals(p.path("stat").asText())) {
			o.put("appcode", "1001");
			o.put("retString", card(p).isMissingNode() ? NO_CARD : "该社会保障卡已挂失，不能重复挂失");
			return o;
		}
		p.put("stat", "挂失");
		((ObjectNode) card(p)).put("gsyy", c.param().asText());
		o.put("appcode", "0000");
		o.put("retString", "挂失成功");
		return o;
	}

	/** 改卡密码：要有卡，原密码须与卡的密码相同，新密码为 6 位数字且两次相同，才存下新密码 */
	private Object changePassword(Call c) throws Exception {
		JsonNode card = card(c.person());
		String msg;
		if (card.isMissingNode()) {
			msg = NO_CARD;
		} else if (!card.path("password").asText().equals(c.text("old"))) {
			msg = "原密码不正确";
		} else if (!c.text("password").matches("\\d{6}")) {
			msg = "新密码须为6位数字";
		} else if (!c.text("password").equals(c.text("twpwd"))) {
			msg = "两次输入的新密码不一致";
		} else {
			((ObjectNode) card).put("password", c.text("password"));
			msg = "密码修改成功";
		}
		ObjectNode o = server.om.createObjectNode();
		o.put("retString", msg);
		return o;
	}

	/** 上传卡照片：会话里的人的照片（文件名、字节数、Base64）按身份证号存进 cardPhotos；没有会话或没有照片时 FAIL */
	private Object uploadPhoto(Call c) throws Exception {
		String id = c.sessionId();
		JsonNode p = id == null ? null : server.sessions.get(id);
		if (p == null || c.text("photo").length() == 0) {
			return "FAIL";
		}
		ObjectNode o = server.data().with("cardPhotos").putObject(p.path("idcard").asText());
		o.put("name", c.text("name"));
		o.put("size", Base64.getDecoder().decode(c.text("photo")).length);
		o.put("photo", c.text("photo"));
		return Personal.SUCCESS;
	}

	// ---- 工伤事故报备 ----

	/** 事故报备页：GET 给出报备表单；POST 检查必填项后把报备存进 data.json 的 accidents，回答报备编号 */
	private byte[] accident(Call c) {
		String[][] fields = { { "dwmc", "用人单位" }, { "xm", "受伤职工姓名" }, { "sfzh", "身份证号" }, { "sgsj", "事故时间" },
				{ "sgdd", "事故地点" }, { "sgjg", "事故经过" } };
		StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>工伤事故报备</title></head><body>");
		if ("POST".equals(c.ex.getRequestMethod())) {
			ObjectNode r = server.om.createObjectNode();
			String missing = "";
			for (String[] f : fields) {
				String v = c.form.containsKey(f[0]) ? c.form.get(f[0]).trim() : "";
				r.put(f[0], v);
				missing += v.length() == 0 ? f[1] + " " : "";
			}
			if (missing.length() > 0) {
				b.append("<p>请填写：").append(missing.trim()).append("</p>");
			} else {
				ArrayNode all = server.data().has("accidents") ? (ArrayNode) server.data().get("accidents")
						: server.data().putArray("accidents");
				r.put("bbbh", String.format("GS%06d", all.size() + 1));
				all.add(r);
				b.append("<p>报备成功，报备编号：").append(r.path("bbbh").asText()).append("</p></body></html>");
				c.type = "text/html;charset=UTF-8";
				return b.toString().getBytes(StandInServer.UTF8);
			}
		}
		b.append("<form method=\"post\" action=\"").append(ACCIDENT_PAGE).append("\">");
		for (String[] f : fields) {
			b.append("<p>").append(f[1]).append("：<input name=\"").append(f[0]).append("\"></p>");
		}
		b.append("<p><input type=\"submit\" value=\"报备\"></p></form></body></html>");
		c.type = "text/html;charset=UTF-8";
		return b.toString().getBytes(StandInServer.UTF8);
	}

}
