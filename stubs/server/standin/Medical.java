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

}
