/*
 * 替身（stand-in）：社保局服务器替身里医疗保险与医疗（medic）界面的接口。
 */
package standin;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ObjectNode;

import standin.StandInServer.Call;
import standin.StandInServer.Refusal;

/**
 * 医疗保险与医疗（medic）界面
 */
class Medical implements StandInServer.Area {

	private final StandInServer server;

	Medical(StandInServer server) {
		this.server = server;
	}

	public Object answer(String path, Call c) throws Exception {
		if (path.matches("/ggfw/k/\\w+\\.do")) {
			return medical(path.substring("/ggfw/k/".length(), path.length() - 3), c);
		}
		switch (path) {
		case "/ggfw/busi/kc/queryKc44.do": return kcRows("kc44", "bkc014", c);
		case "/ggfw/busi/kc/queryKc95.do": return kcRows("kc95", "bkc041", c);
		case "/ggfw/busi/kc/queryKc43.do": return kcRows("kc43", "aae003", c);
		case "/ggfw/busi/kc/getKc01.do": return kc01(c);
		case "/ggfw/fj/getfj.do": return attachment(c);
		}
		return null;
	}

	// ---- 医疗（medic）界面：/busi/kc 的账户明细、消费明细、缴费明细、人员基本信息，附件下载（data.json 的 kc）----

	/** 登录人的 kc 数据 */
	private JsonNode kc(Call c) throws Refusal {
		return server.data().path("kc").path(c.person().path("idcard").asText());
	}

	/**
	 * 登录人的一类明细里日期字段的年月落在请求的 starttime–endtime（取前 6 位 yyyyMM，含两端，没给的一端不限）的行，
	 * 从近到远，总条数与第 pageno 页（请求不分页时为全部）
	 */
	private Object kcRows(String kind, final String date, Call c) throws Exception {
		String start = month(c.text("starttime"));
		String end = month(c.text("endtime"));
		List<JsonNode> in = new ArrayList<JsonNode>();
		for (JsonNode row : kc(c).path(kind)) {
			String m = month(row.path(date).asText());
			if ((start.isEmpty() || m.compareTo(start) >= 0) && (end.isEmpty() || m.compareTo(end) <= 0)) {
				in.add(row);
			}
		}
		Collections.sort(in, new Comparator<JsonNode>() {
			public int compare(JsonNode a, JsonNode b) {
				return b.path(date).asText().compareTo(a.path(date).asText());
			}
		});
		int size = c.param().path("pagesize").asInt(0) > 0 ? c.param().path("pagesize").asInt() : Math.max(in.size(), 1);
		ObjectNode r = server.om.createObjectNode();
		r.put("total", in.size());
		r.putArray("data").addAll(StandInServer.page(in, Math.max(c.param().path("pageno").asInt(1), 1) - 1, size));
		return r;
	}

	private static String month(String date) {
		return date.length() > 6 ? date.substring(0, 6) : date;
	}

	/** 人员基本信息：姓名、身份证号取自登录人，其余取自 kc01；没有时拒绝 */
	private Object kc01(Call c) throws Refusal {
		JsonNode row = kc(c).path("kc01");
		if (row.isMissingNode()) {
			throw new Refusal(1, "没有查询到医疗保险人员信息");
		}
		ObjectNode r = server.om.createObjectNode();
		r.putAll((ObjectNode) row);
		r.put("aac002", c.person().path("idcard").asText());
		r.put("aac003", c.person().path("name").asText());
		return r;
	}

	/** 附件下载 getfj.do?fjid=编号：附件的内容；没有这个附件时 404 */
	private byte[] attachment(Call c) throws Exception {
		JsonNode fj = server.data().path("kc").path("fj").path(String.valueOf(c.form.get("fjid")));
		if (fj.isMissingNode()) {
			throw new FileNotFoundException("附件 " + c.form.get("fjid"));
		}
		c.type = "application/octet-stream";
		return fj.asText().getBytes(StandInServer.UTF8);
	}

	// ---- 医疗保险（/k，data.json 的 medical：身份证号 → 各类记录）----

	/**
	 * 医疗账户（grzh，按年度 aae001）；缴费（jfmx，按 aae003）、公务员补助缴费（gwyjfmx，按 aae002）、
	 * 账户消费（xfxx，按发生日期 bkc041 yyyyMMdd）、报销（bxxxcx，按经办日期 occurdate 的年月）在请求的起止之内，从近到远；
	 * 门诊统筹（mztcxx）、慢性病备案（mxbba）按请求的医疗机构条件，慢性病审批（mxbxx）、医保状态（ybzt）全部；都分页
	 */
	private Object medical(String name, Call c) throws Exception {
		switch (name) {
		case "grzh": return server.year(records(name, c), c);
		case "jfmx": return server.paged(within(records(name, c), "aae003", 6, c), c);
		case "gwyjfmx": return server.paged(within(records(name, c), "aae002", 6, c), c);
		case "xfxx": return server.paged(within(records(name, c), "bkc041", 8, c), c);
		case "bxxxcx": return server.paged(within(records(name, c), "occurdate", 6, c), c);
		case "mztcxx": return server.paged(institution(records(name, c), "akb073", c), c);
		case "mxbba": return server.paged(institution(records(name, c), "akb082", c), c);
		case "mxbxx":
		case "ybzt": return server.paged(records(name, c), c);
		}
		return null;
	}

	/** 登录人的一类医疗保险记录 */
	private List<JsonNode> records(String kind, Call c) throws Exception {
		List<JsonNode> r = new ArrayList<JsonNode>();
		for (JsonNode row : server.data().path("medical").path(c.person().path("idcard").asText()).path(kind)) {
			r.add(row);
		}
		return r;
	}

	/** 字段的前 length 位（年月或日期）落在请求的 starttime–endtime（含两端，按文字比较）里的行，从近到远；没给的一端不限 */
	private List<JsonNode> within(List<JsonNode> all, final String field, int length, Call c) throws Exception {
		String start = c.text("starttime");
		String end = c.text("endtime");
		List<JsonNode> r = new ArrayList<JsonNode>();
		for (JsonNode row : all) {
			String d = row.path(field).asText();
			d = d.substring(0, Math.min(length, d.length()));
			if ((start.isEmpty() || d.compareTo(start) >= 0) && (end.isEmpty() || d.compareTo(end) <= 0)) {
				r.add(row);
			}
		}
		Collections.sort(r, new Comparator<JsonNode>() {
			public int compare(JsonNode a, JsonNode b) {
				return b.path(field).asText().compareTo(a.path(field).asText());
			}
		});
		return r;
	}

	/**
	 * 医疗机构符合请求条件的行：名称（nameField 列）与地址（aae006）含有请求的 name、address，
	 * 经办机构（aab034）在请求的 jbjg 行政区划之内；没给的条件不限
	 */
	private List<JsonNode> institution(List<JsonNode> all, String nameField, Call c) throws Exception {
		String area = c.text("jbjg").replaceAll("(00)+$", "");
		List<JsonNode> r = new ArrayList<JsonNode>();
		for (JsonNode row : all) {
			if (row.path(nameField).asText().contains(c.text("name")) && row.path("aae006").asText().contains(c.text("address"))
					&& row.path("aab034").asText().startsWith(area)) {
				r.add(row);
			}
		}
		return r;
	}

}
