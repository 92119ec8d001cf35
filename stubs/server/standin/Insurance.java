/*
 * 替身（stand-in）：社保局服务器替身里失业、工伤、生育、城居保险与我的信息的接口。
 */
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ObjectNode;

import standin.StandInServer.Call;

/**
 * 失业（/j）、企业工伤（/le）、机关工伤（/lg）、生育（/m）、城居（/kc）保险的明细、合计与审核信息。
 * 数据在 data.json 的 insurance 里：险种编号 → 身份证号 → jfmx（缴费，按 aae003 取范围）、
 * dymx（待遇，按 aae002 取范围）、cbxx（工伤的参保记录）、dysh（失业待遇审核）。
 */
class Insurance implements StandInServer.Area {

	private final StandInServer server;

	Insurance(StandInServer server) {
		this.server = server;
	}

	public Object answer(String path, Call c) throws Exception {
		if (!path.matches("/ggfw/(j|le|lg|m|kc)/[a-zA-Z]+\\.do")) {
			return null;
		}
		String prefix = path.split("/")[2];
		String name = path.substring(path.lastIndexOf('/') + 1, path.length() - 3);
		if (name.equals("jfmx") || name.equals("jfxx")) {
			return server.paged(ranged(rows(prefix, "jfmx", c), "aae003", c), c);
		}
		if (name.equals("jfmxSum") && !prefix.equals("m") && !prefix.equals("kc")) {
			return sum(ranged(rows(prefix, "jfmx", c), "aae003", c));
		}
		if (name.equals("dymx") || name.equals("dyxx") || (prefix.equals("kc") && name.equals("xfxx"))) {
			return server.paged(ranged(rows(prefix, "dymx", c), "aae002", c), c);
		}
		if (name.equals("cbxx") && prefix.startsWith("l")) {
			return server.paged(rows(prefix, "cbxx", c), c);
		}
		if (name.equals("dysh") && prefix.equals("j")) {
			JsonNode r = mine(prefix, c).path("dysh");
			if (r.isMissingNode()) {
				throw new StandInServer.Refusal(1, "没有查询到失业待遇审核信息");
			}
			return r;
		}
		return null;
	}

	/** 会话里的人在这个险种下的数据 */
	private JsonNode mine(String prefix, Call c) throws StandInServer.Refusal {
		return server.data().path("insurance").path(prefix + "0001").path(c.person().path("idcard").asText());
	}

	private List<JsonNode> rows(String prefix, String kind, Call c) throws StandInServer.Refusal {
		List<JsonNode> r = new ArrayList<JsonNode>();
		for (JsonNode row : mine(prefix, c).path(kind)) {
			r.add(row);
		}
		return r;
	}

	/** 期别字段落在请求的 starttime–endtime（yyyyMM，含两端）里的行；没给的一端不限 */
	private List<JsonNode> ranged(List<JsonNode> all, String field, Call c) throws Exception {
		String start = c.text("starttime");
		String end = c.text("endtime");
		List<JsonNode> r = new ArrayList<JsonNode>();
		for (JsonNode row : all) {
			String month = row.path(field).asText();
			if ((start.length() == 0 || month.compareTo(start) >= 0) && (end.length() == 0 || month.compareTo(end) <= 0)) {
				r.add(row);
			}
		}
		return r;
	}

	/**
	 * 缴费合计：已到账（bae152 为 1）的单位、个人缴费金额（aae080、aae082）、月数（aae202）与金额（aae020），
	 * 欠费（其他标志）的月数与金额
	 */
	private ObjectNode sum(List<JsonNode> rows) {
		double unit = 0, person = 0, paid = 0, owed = 0;
		int months = 0, owedMonths = 0;
		for (JsonNode row : rows) {
			if (row.path("bae152").asText().equals("1")) {
				unit += row.path("aae080").asDouble();
				person += row.path("aae082").asDouble();
				paid += row.path("aae020").asDouble();
				months += row.path("aae202").asInt();
			} else {
				owed += row.path("aae020").asDouble();
				owedMonths += row.path("aae202").asInt();
			}
		}
		ObjectNode r = server.om.createObjectNode();
		ObjectNode s = r.putObject("data");
		s.put("aac001", rows.isEmpty() ? "" : rows.get(0).path("aac001").asText());
		s.put("aae180_unit", String.format(Locale.ROOT, "%.2f", unit));
		s.put("aae180_person", String.format(Locale.ROOT, "%.2f", person));
		s.put("month_count", String.valueOf(months));
		s.put("aae180_sum", String.format(Locale.ROOT, "%.2f", paid));
		s.put("month_qf", String.valueOf(owedMonths));
		s.put("aae180_qf", String.format(Locale.ROOT, "%.2f", owed));
		return r;
	}

}
