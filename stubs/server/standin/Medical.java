/*
 * 替身（stand-in）：社保局服务器替身里医疗保险与医疗（medic）界面的接口。
 */
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

import standin.StandInServer.Call;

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
		return null;
	}

	// ---- 医疗保险（/k，data.json 的 medical：身份证号 → 各类记录）----

	/**
	 * 医疗账户（grzh，按年度 aae001）；缴费（jfmx，按 aae003）、公务员补助缴费（gwyjfmx，按 aae002）、
	 * 账户消费（xfxx，按发生日期 bkc041 yyyyMMdd）、报销（bxxxcx，按经办日期 occurdate 的年月）在请求的起止之内，从近到远；
	 * 门诊统筹（mztcxx）、慢性病备案（mxbba）按请求的医疗机构条件，慢性病审批（mxbxx）、医保状态（ybzt）全部；都分页
	 */
	private Object medical(String name, Call c) throws Exception {
		switch (name) {
		case "grzh": return year(records(name, c), c);
		case "jfmx": return page(within(records(name, c), "aae003", 6, c), c);
		case "gwyjfmx": return page(within(records(name, c), "aae002", 6, c), c);
		case "xfxx": return page(within(records(name, c), "bkc041", 8, c), c);
		case "bxxxcx": return page(within(records(name, c), "occurdate", 6, c), c);
		case "mztcxx": return page(institution(records(name, c), "akb073", c), c);
		case "mxbba": return page(institution(records(name, c), "akb082", c), c);
		case "mxbxx":
		case "ybzt": return page(records(name, c), c);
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

	/** 第 pageno 页（从 1 起，每页 pagesize 条，默认 10）与总条数 */
	private ObjectNode page(List<JsonNode> all, Call c) throws Exception {
		int size = c.param().path("pagesize").asInt(0) > 0 ? c.param().path("pagesize").asInt() : 10;
		int no = Math.max(c.param().path("pageno").asInt(1), 1);
		ObjectNode r = server.om.createObjectNode();
		r.put("total", all.size());
		r.putArray("data").addAll(StandInServer.page(all, no - 1, size));
		return r;
	}

	/** 请求的年度（aae001）的行 */
	private ObjectNode year(List<JsonNode> all, Call c) throws Exception {
		ObjectNode r = server.om.createObjectNode();
		r.put("year", c.text("year"));
		ArrayNode data = r.putArray("data");
		for (JsonNode row : all) {
			if (row.path("aae001").asText().equals(c.text("year"))) {
				data.add(row);
			}
		}
		return r;
	}

}
