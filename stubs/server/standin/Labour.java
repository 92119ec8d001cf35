/*
 * 替身（stand-in）：社保局服务器替身里劳动关系：投诉、用工备案、信息修改、就业与贷款记录的接口。
 */
package standin;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

import standin.StandInServer.Call;
import standin.StandInServer.Refusal;

/**
 * 劳动关系：投诉、用工备案、信息修改、就业与贷款记录。数据在 data.json 的 labour 下。
 */
class Labour implements StandInServer.Area {

	private final StandInServer server;

	Labour(StandInServer server) {
		this.server = server;
	}

	public Object answer(String path, Call c) throws Exception {
		if (path.equals("/si/pages/zcore/zajax.jsp")) {
			String page = c.form.get("page");
			if ("jbno".equals(page)) {
				return complaintNo();
			} else if ("ldjctscx".equals(page)) {
				return complaints(c);
			}
		} else if (path.equals("/si/pages/zcore/zpost.jsp")) {
			String func = c.form.get("func");
			if ("ldjcts".equals(func)) {
				return fileComplaint(c);
			} else if ("getryda".equals(func)) {
				return filing(c);
			}
		}
		switch (path) {
		case "/ggfw/w/grjbxx.do": return filedPerson(c);
		case "/ggfw/w/getGrdwjbxx.do": return rows(labour().path("companies"), c);
		case "/ggfw/w/getGrygbaxx.do": return rows(labour().path("contracts"), c);
		case "/ggfw/w/getGrygbalsxx.do": return rows(labour().path("contractHistory"), c);
		case "/ggfw/w/getGrjtht.do": return rows(labour().path("agreements"), c);
		case "/ggfw/common/grxxxg.do": return saveContact(c);
		case "/ggfw/common/shjg.do": return review(c);
		}
		if (path.matches("/ggfw/r/(jysydjz|jyxx|syxx|jykndx|dksqxx|dkfkxx|dkhkxx)\\.do")) {
			return rows(labour().path("records").path(path.substring(8, path.length() - 3)), c);
		}
		return null;
	}

	private ObjectNode labour() {
		return (ObjectNode) server.data().path("labour");
	}

	// ---- 劳动监察投诉（zajax.jsp / zpost.jsp，不套 JInfo 信封） ----

	/** 下一个举报（投诉）编号的序号：今天已有的投诉数加一，四位 */
	private byte[] complaintNo() throws Exception {
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		int n = 0;
		for (JsonNode r : labour().path("complaints")) {
			if (r.path("ABA071").asText().startsWith(today)) {
				n++;
			}
		}
		ObjectNode row = server.om.createObjectNode();
		row.put("NUM", String.format("%04d", n + 1));
		return lookupAnswer(single(row), 1, 1);
	}

	/** 投诉查询：name1..3 / value1..3 成对过滤，第 n 页（从 1 起）每页 size 条 */
	private byte[] complaints(Call c) throws Exception {
		List<JsonNode> found = new ArrayList<JsonNode>();
		for (JsonNode r : labour().path("complaints")) {
			boolean ok = true;
			for (int i = 1; i <= 3; i++) {
				String name = c.form.get("name" + i);
				if (name != null && name.length() > 0 && !r.path(name).asText().equals(c.form.get("value" + i))) {
					ok = false;
				}
			}
			if (ok) {
				found.add(r);
			}
		}
		return lookupAnswer(found, Integer.parseInt(c.form.get("n")), Integer.parseInt(c.form.get("size")));
	}

	private List<JsonNode> single(JsonNode row) {
		List<JsonNode> l = new ArrayList<JsonNode>();
		l.add(row);
		return l;
	}

	/** 查询的应答：总条数 count 与这一页的 resultArray（每行带序号 RN） */
	private byte[] lookupAnswer(List<JsonNode> all, int n, int size) throws Exception {
		ObjectNode r = server.om.createObjectNode();
		r.put("count", all.size());
		ArrayNode rows = r.putArray("resultArray");
		int no = Math.max(n, 1) - 1;
		int rn = no * size;
		for (JsonNode row : StandInServer.page(all, no, size)) {
			ObjectNode o = rows.addObject();
			o.putAll((ObjectNode) row);
			o.put("RN", String.valueOf(++rn));
		}
		return server.om.writeValueAsBytes(r);
	}

	/** 应用先把文字 URL 编码再作为表单发出，这里解第二层 */
	private String field(Call c, String name) throws Exception {
		String v = c.form.get(name);
		return v == null ? "" : URLDecoder.decode(v, "UTF-8").trim();
	}

	/** 提交投诉：检查必填项与编号，按编号存下（待受理），回答 sc */
	private byte[] fileComplaint(Call c) throws Exception {
		ObjectNode r = server.om.createObjectNode();
		String no = field(c, "jsid");
		String refusal = null;
		if (no.length() == 0) {
			refusal = "缺少举报（投诉）编号";
		} else if (field(c, "jbdwmc").length() == 0 || field(c, "jbdwxw").length() == 0) {
			refusal = "单位名称和违法行为不能为空";
		}
		for (JsonNode old : labour().path("complaints")) {
			if (old.path("ABA071").asText().equals(no)) {
				refusal = "举报（投诉）编号 " + no + " 已经提交过";
			}
		}
		if (refusal != null) {
			r.put("sc", "false");
			r.put("message", refusal);
			return server.om.writeValueAsBytes(r);
		}
		ObjectNode row = ((ArrayNode) labour().path("complaints")).addObject();
		row.put("ABA071", no);
		row.put("BBA05F", field(c, "jbsj"));
		row.put("BBD01D", labour().path("complaintTypes").path(field(c, "jblx")).asText());
		row.put("AAC003", field(c, "jbrxm"));
		row.put("AAC004", code("AAC004", field(c, "jbrxb")));
		row.put("AAC002", field(c, "jbrsfz"));
		row.put("BBA065", field(c, "jbrdh"));
		row.put("BBA07A", field(c, "jbrdw"));
		row.put("BBA066", field(c, "jbrdz"));
		row.put("AAB004", field(c, "jbdwmc"));
		row.put("AAB013", field(c, "jbdwfzr"));
		row.put("AAE005", field(c, "jbdwdh"));
		row.put("AAE006", field(c, "jbdwdz"));
		row.put("BBB603", field(c, "jbdwxw"));
		row.put("BBA07AB", field(c, "jbdwzy"));
		row.put("BBA07AF", "待受理");
		row.put("BBA07AD", "");
		row.put("BBA07AC", "");
		r.put("sc", "true");
		return server.om.writeValueAsBytes(r);
	}

	// ---- 用工备案 ----

	/** 身份证号 aae135 的人的用工备案：message 里是含 contractinfo 的 JSON 文字，日期为毫秒数 */
	private byte[] filing(Call c) throws Exception {
		ObjectNode r = server.om.createObjectNode();
		JsonNode p = server.person(c.form.get("aae135"));
		List<JsonNode> filed = p == null ? new ArrayList<JsonNode>() : own(labour().path("filings"), p);
		if (filed.isEmpty()) {
			r.put("sc", "false");
			r.put("message", "该人员无用工备案信息");
			return server.om.writeValueAsBytes(r);
		}
		JsonNode f = filed.get(0);
		ObjectNode info = server.om.createObjectNode();
		info.put("orgname", f.path("orgname").asText());
		info.put("contract_status", f.path("contract_status").asText());
		info.put("contract_type", f.path("contract_type").asText());
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		for (String d : new String[] { "contract_startdate", "contract_enddate", "contract_stopdate" }) {
			if (f.has(d)) {
				info.put(d, String.valueOf(day.parse(f.path(d).asText()).getTime()));
			}
		}
		ObjectNode message = server.om.createObjectNode();
		message.put("contractinfo", info);
		r.put("sc", "true");
		r.put("message", server.om.writeValueAsString(message));
		return server.om.writeValueAsBytes(r);
	}

	/** 会话里的人的用工备案个人信息（人员信息里取）；没有备案时拒绝 */
	private Object filedPerson(Call c) throws Exception {
		JsonNode p = c.person();
		if (own(labour().path("filings"), p).isEmpty()) {
			throw new Refusal(1, "没有用工备案信息");
		}
		ObjectNode r = server.om.createObjectNode();
		r.put("aac002", p.path("idcard").asText());
		r.put("aac003", p.path("name").asText());
		r.put("aac004", p.path("ac01DTO").path("aac004").asText());
		r.put("aac005", p.path("ac01DTO").path("aac005").asText());
		r.put("aac026", p.path("ae06DTO").path("aae006").asText());
		r.put("aae139", p.path("tel").asText());
		r.put("aaz500", p.path("sbkh").asText());
		return r;
	}

	/** all 里这个人（aac001）的行 */
	private List<JsonNode> own(JsonNode all, JsonNode p) {
		String aac001 = p.path("ac01DTO").path("aac001").asText();
		List<JsonNode> r = new ArrayList<JsonNode>();
		for (JsonNode row : all) {
			if (row.path("aac001").asText().equals(aac001)) {
				r.add(row);
			}
		}
		return r;
	}

	/** 会话里的人的行，按请求的 pageno（从 1 起）与 pagesize 分页；没有 pagesize 时全部 */
	private Object rows(JsonNode all, Call c) throws Exception {
		List<JsonNode> mine = own(all, c.person());
		int size = c.param().path("pagesize").asInt(0);
		size = size > 0 ? size : Math.max(mine.size(), 1);
		int no = Math.max(c.param().path("pageno").asInt(1), 1);
		ObjectNode r = server.om.createObjectNode();
		r.put("total", mine.size());
		r.put("pageno", no);
		r.put("pagesize", size);
		ArrayNode data = r.putArray("data");
		for (JsonNode row : StandInServer.page(mine, no - 1, size)) {
			data.add(row);
		}
		return r;
	}

	// ---- 联系信息修改与审核 ----

	/** 保存修改：各项作为待审核（state 0）记下；已有待审核的修改时回答 FLAIL */
	private Object saveContact(Call c) throws Exception {
		JsonNode p = c.person();
		for (JsonNode old : own(labour().path("reviews"), p)) {
			if ("0".equals(old.path("state").asText())) {
				return Personal.FAIL;
			}
		}
		String aac001 = p.path("ac01DTO").path("aac001").asText();
		for (JsonNode item : c.param().path("list")) {
			ObjectNode row = ((ArrayNode) labour().path("reviews")).addObject();
			row.putAll((ObjectNode) item);
			row.put("aac001", aac001);
			row.put("state", "0");
		}
		return Personal.SUCCESS;
	}

	/** 审核结果：这个人在请求的业务（如 ie0001，修改记录的 aac093 列着 ie,k…）下最后一次修改的审核状态，没有修改时为空 */
	private Object review(Call c) throws Exception {
		String buss = c.param().asText().replace("0001", "");
		String state = "";
		for (JsonNode r : own(labour().path("reviews"), c.person())) {
			if (Arrays.asList(r.path("aac093").asText().split(",")).contains(buss)) {
				state = r.path("state").asText();
			}
		}
		return state;
	}

	/** AA10 代码的文字 */
	private String code(String type, String value) {
		for (JsonNode a : server.data().path("aa10")) {
			if (a.path("aaa100").asText().equals(type) && a.path("aaa102").asText().equals(value)) {
				return a.path("aaa103").asText();
			}
		}
		return value;
	}

}
