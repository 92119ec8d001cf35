/*
 * 替身（stand-in）：社保局服务器替身里人事人才查询、考试与求职招聘的接口。
 */
package standin;

import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

import standin.StandInServer.Call;

/**
 * 人事人才查询（城市网站的 zajax.jsp 与 /s/*.action）、考试（/t/*.action）与求职招聘（/r/*）
 */
class Talent implements StandInServer.Area {

	private final StandInServer server;

	Talent(StandInServer server) {
		this.server = server;
	}

	public Object answer(String path, Call c) throws Exception {
		switch (path) {
		case "/si/pages/zcore/zajax.jsp": return zajax(c);
		case "/ggfw/s/daxx.action": return paged(c, rows("archives", "aac003", c.text("aac003"), "aac002", c.text("aac002")));
		case "/ggfw/s/gxdaxx.action": return paged(c, rows("graduateArchives", "xm", c.text("xm"), "bysj", c.text("bysj"), "byyx", c.text("byyx")));
		case "/ggfw/t/allexaminfo.action": return paged(c, rows("exams"));
		case "/ggfw/t/signupinfobysfzh.action": return paged(c, signedUp(c.text("name")));
		case "/ggfw/t/examresult.action": return examResult(c);
		case "/ggfw/r/xwdt.action": return paged(c, rows("jobNews"));
		case "/ggfw/r/mxqy.action": return paged(c, rows("employers", "star", "1"));
		case "/ggfw/r/gwzph.action": return paged(c, jobFairs(c.text("acb301"), c.text("acb30b"), c.text("acb30c")));
		case "/ggfw/r/zph_company.action": return paged(c, booths(c.text("acb300")));
		case "/ggfw/r/gwlist.action": return paged(c, rows("jobs", "aab001", c.text("aab001")));
		case "/ggfw/r/gwlistqt.action": return paged(c, otherJobs(c.text("aab001"), c.text("acb210")));
		case "/ggfw/r/getZpxx.action": return paged(c, jobsOf(c.text("aab004"), c.text("aca112")));
		case "/ggfw/r/qzdj.do": return register(c);
		default: return null;
		}
	}

	/** data.json 里 table 表中各列含给定文字的行；文字为空的条件不算（name, value 成对给出） */
	private List<JsonNode> rows(String table, String... conditions) {
		List<JsonNode> r = new ArrayList<JsonNode>();
		for (JsonNode row : server.data().path(table)) {
			if (matches(row, conditions)) {
				r.add(row);
			}
		}
		return r;
	}

	private static boolean matches(JsonNode row, String... conditions) {
		for (int i = 0; i + 1 < conditions.length; i += 2) {
			String value = conditions[i + 1];
			if (value != null && value.length() > 0 && !"null".equals(value)
					&& !row.path(conditions[i]).asText().contains(value)) {
				return false;
			}
		}
		return true;
	}

	/** 分页的回答：请求 bean 的 pageno（从 1 起）与 pagesize，总条数 total 与这一页的 data */
	private Object paged(Call c, List<JsonNode> all) throws Exception {
		int size = c.param().path("pagesize").asInt(10);
		ObjectNode r = server.om.createObjectNode();
		r.put("total", all.size());
		r.put("pageno", c.param().path("pageno").asInt(1));
		r.put("pagesize", size);
		r.putArray("data").addAll(StandInServer.page(all, c.param().path("pageno").asInt(1) - 1, size));
		return r;
	}

	// ---- 城市网站的查询页 zajax.jsp ----

	/**
	 * talentPages 里以 page 为名的表：列 name1..3 含 value1..3 的行（值编码了两次，这里再解一次），
	 * 第 n 页（从 1 起）每页 size 条，count 为全部相符的行数；不是这里的表时返回 null
	 */
	private Object zajax(Call c) throws Exception {
		JsonNode table = server.data().path("talentPages").path(String.valueOf(c.form.get("page")));
		if (table.isMissingNode()) {
			return null;
		}
		String[] conditions = new String[6];
		for (int i = 1; i <= 3; i++) {
			String value = c.form.get("value" + i);
			conditions[2 * i - 2] = String.valueOf(c.form.get("name" + i));
			conditions[2 * i - 1] = value == null ? "" : URLDecoder.decode(value, "UTF-8");
		}
		List<JsonNode> all = new ArrayList<JsonNode>();
		for (JsonNode row : table) {
			if (matches(row, conditions)) {
				all.add(row);
			}
		}
		int size = Integer.parseInt(c.form.get("size"));
		ObjectNode r = server.om.createObjectNode();
		r.put("count", all.size());
		r.putArray("resultArray").addAll(StandInServer.page(all, Integer.parseInt(c.form.get("n")) - 1, size));
		return server.om.writeValueAsBytes(r);
	}

	// ---- 考试 ----

	/** 身份证号（整个号码，与 examresult 一样）报名过的考试 */
	private List<JsonNode> signedUp(String sfzh) {
		List<JsonNode> r = new ArrayList<JsonNode>();
		for (JsonNode exam : server.data().path("exams")) {
			for (JsonNode s : rows("examSignups", "kslsh", exam.path("kslsh").asText())) {
				if (s.path("sfzh").asText().equalsIgnoreCase(sfzh)) {
					r.add(exam);
					break;
				}
			}
		}
		return r;
	}

	/** 报名与成绩：身份证号、报名号与考试流水号都相符的报名；没有时两项都是空的 */
	private Object examResult(Call c) throws Exception {
		ObjectNode r = server.om.createObjectNode();
		ObjectNode signup = r.putObject("signup");
		ObjectNode result = r.putObject("signipresult");
		for (JsonNode s : server.data().path("examSignups")) {
			if (s.path("sfzh").asText().equalsIgnoreCase(c.text("sfzh")) && s.path("bmh").asText().equals(c.text("bmh"))
					&& s.path("kslsh").asText().equals(c.text("kslsh"))) {
				r.put("what", "1");
				for (String f : new String[] { "bmlsh", "kslsh", "bmh", "bkzt", "sfzh", "xm" }) {
					signup.put(f, s.path(f).asText());
				}
				result.putAll((ObjectNode) s.path("result"));
				result.put("bmlsh", s.path("bmlsh").asText());
				result.put("kslsh", s.path("kslsh").asText());
				result.put("bkzt", s.path("bkzt").asText());
			}
		}
		return r;
	}

	// ---- 求职招聘 ----

	/** 名称含 name、举办期与 from–to 有交集的招聘会（日期 yyyy-M-d，可不补零） */
	private List<JsonNode> jobFairs(String name, String from, String to) throws StandInServer.Refusal {
		List<JsonNode> r = new ArrayList<JsonNode>();
		for (JsonNode f : rows("jobFairs", "acb301", name)) {
			if ((from.length() == 0 || day(f.path("acb30c").asText()).compareTo(day(from)) >= 0)
					&& (to.length() == 0 || day(f.path("acb30b").asText()).compareTo(day(to)) <= 0)) {
				r.add(f);
			}
		}
		return r;
	}

	/** 日期 yyyy-M-d 变为可比较的 yyyyMMdd；不是日期时拒绝 */
	private static String day(String date) throws StandInServer.Refusal {
		try {
			return new SimpleDateFormat("yyyyMMdd").format(new SimpleDateFormat("yyyy-M-d").parse(date));
		} catch (ParseException e) {
			throw new StandInServer.Refusal(1, "日期应为 年-月-日：" + date);
		}
	}

	/** 招聘会的入场单位：展位（cb35DTO）与单位（ab01DTO） */
	private List<JsonNode> booths(String acb300) {
		List<JsonNode> r = new ArrayList<JsonNode>();
		for (JsonNode b : server.data().path("fairBooths")) {
			if (b.path("acb300").asText().equals(acb300)) {
				ObjectNode o = server.om.createObjectNode();
				o.put("cb35DTO", b);
				o.put("ab01DTO", employer(b.path("aab001").asText()));
				r.add(o);
			}
		}
		return r;
	}

	private JsonNode employer(String aab001) {
		for (JsonNode e : server.data().path("employers")) {
			if (e.path("aab001").asText().equals(aab001)) {
				return e;
			}
		}
		return server.om.createObjectNode();
	}

	/** 单位的其他岗位 */
	private List<JsonNode> otherJobs(String aab001, String acb210) {
		List<JsonNode> r = new ArrayList<JsonNode>();
		for (JsonNode j : rows("jobs", "aab001", aab001)) {
			if (!j.path("acb210").asText().equals(acb210)) {
				r.add(j);
			}
		}
		return r;
	}

	/** 单位名称含 aab004、岗位名称含 aca112 的岗位与其单位 */
	private List<JsonNode> jobsOf(String aab004, String aca112) {
		List<JsonNode> r = new ArrayList<JsonNode>();
		for (JsonNode j : rows("jobs", "aca112", aca112)) {
			JsonNode e = employer(j.path("aab001").asText());
			if (matches(e, "aab004", aab004)) {
				ObjectNode o = server.om.createObjectNode();
				o.put("cb21dto", j);
				o.put("ab01dto", e);
				r.add(o);
			}
		}
		return r;
	}

	/** 求职登记：存下登录人的登记（jobSeekers），回答 appcode "0000"；没有求职工种时不存，回答 appcode "0001" */
	private Object register(Call c) throws Exception {
		JsonNode p = c.person();
		ObjectNode r = server.om.createObjectNode();
		if (c.text("aca112").trim().length() == 0) {
			r.put("appcode", "0001");
			r.put("retString", "求职工种不能为空");
			return r;
		}
		ObjectNode entry = server.om.createObjectNode();
		entry.putAll((ObjectNode) c.param());
		entry.put("aac001", p.path("idcard").asText());
		JsonNode list = server.data().path("jobSeekers");
		if (!list.isArray()) {
			list = server.data().putArray("jobSeekers");
		}
		synchronized (list) {
			((ArrayNode) list).add(entry);
		}
		r.put("appcode", "0000");
		r.put("retString", "求职登记成功");
		return r;
	}

}
