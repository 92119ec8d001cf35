/*
 * 替身（stand-in）：社保局服务器替身里企业与机关养老保险、灵活就业缴费的接口，以及支付平台的支付页替身。
 * 支付平台是收费服务，不重做：它的页面总是回答未支付，只有测试自己的调用（把 data 里订单的 paid 改为 true）才让它回答已支付。
 */
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

import standin.StandInServer.Call;
import standin.StandInServer.Refusal;

/**
 * 企业与机关养老保险、灵活就业缴费（data.json 的 pension：险种编号 → 身份证号 → 各类记录；lhjy：灵活就业缴费）
 */
class Pension implements StandInServer.Area {

	private static final Pattern PATH = Pattern.compile("/ggfw/(ie|ig)/(\\w+)\\.do");

	private final StandInServer server;

	Pension(StandInServer server) {
		this.server = server;
	}

	public Object answer(String path, Call c) throws Exception {
		if (path.equals("/payproxy/app/pay/apply.do")) {
			return payPage(c);
		}
		if (path.equals("/ggfw/insu/medic/query.do")) {
			return medicAccount(c);
		}
		Matcher m = PATH.matcher(path);
		if (!m.matches()) {
			return null;
		}
		String buss = m.group(1) + "0001";
		switch (m.group(2)) {
		case "dymx": return page(rows(buss, "dymx", c), "aae002", c);
		case "jfmx": return page(rows(buss, "jfmx", c), "aae003", c);
		case "jfmxSum": return sum(rows(buss, "jfmx", c), c);
		case "grzh": return server.year(rows(buss, "grzh", c), c);
		case "dytzqk":
		case "dytz": return server.year(rows(buss, "dytz", c), c);
		}
		if (buss.equals("ie0001")) {
			switch (m.group(2)) {
			case "paymentinfo": return paymentInfo(c);
			case "getJfjsje": return amount(c);
			case "savePaymentInfo": return save(c);
			case "pay": return pay(c);
			}
		}
		return null;
	}

	/** 登录人在这个险种下的一类记录 */
	private List<JsonNode> rows(String buss, String kind, Call c) throws Refusal {
		String idcard = c.person().path("idcard").asText();
		List<JsonNode> r = new ArrayList<JsonNode>();
		for (JsonNode row : server.data().path("pension").path(buss).path(idcard).path(kind)) {
			r.add(row);
		}
		return r;
	}

	/** 请求的起止年月（yyyyMM）之内的行，按年月从近到远，第 pageno 页（从 1 起）与总条数 */
	private Object page(List<JsonNode> all, final String month, Call c) throws Exception {
		List<JsonNode> in = within(all, month, c);
		Collections.sort(in, new Comparator<JsonNode>() {
			public int compare(JsonNode a, JsonNode b) {
				return b.path(month).asText().compareTo(a.path(month).asText());
			}
		});
		ObjectNode r = server.om.createObjectNode();
		r.put("total", in.size());
		ArrayNode data = r.putArray("data");
		data.addAll(StandInServer.page(in, c.param().path("pageno").asInt(1) - 1, c.param().path("pagesize").asInt(10)));
		return r;
	}

	private List<JsonNode> within(List<JsonNode> all, String month, Call c) throws Exception {
		String start = c.text("starttime");
		String end = c.text("endtime");
		List<JsonNode> in = new ArrayList<JsonNode>();
		for (JsonNode row : all) {
			String m = row.path(month).asText();
			if ((start.isEmpty() || m.compareTo(start) >= 0) && (end.isEmpty() || m.compareTo(end) <= 0)) {
				in.add(row);
			}
		}
		return in;
	}

	/** 缴费合计：范围内已到账（BAE152 为 1）的月数与金额（单位、个人、合计），欠费（2）的月数与金额 */
	private Object sum(List<JsonNode> all, Call c) throws Exception {
		double unit = 0, person = 0, paid = 0, owed = 0;
		int months = 0, owedMonths = 0;
		for (JsonNode row : within(all, "aae003", c)) {
			if (row.path("bae152").asText().equals("2")) {
				owedMonths += row.path("aae202").asInt();
				owed += row.path("aae020").asDouble();
			} else {
				months += row.path("aae202").asInt();
				paid += row.path("aae020").asDouble();
				unit += row.path("aae080").asDouble();
				person += row.path("aae082").asDouble();
			}
		}
		ObjectNode r = server.om.createObjectNode();
		ObjectNode d = r.putObject("data");
		d.put("aac001", c.person().path("ac01DTO").path("aac001").asText());
		d.put("aae180_unit", money(unit));
		d.put("aae180_person", money(person));
		d.put("month_count", String.valueOf(months));
		d.put("aae180_sum", money(paid));
		d.put("month_qf", String.valueOf(owedMonths));
		d.put("aae180_qf", money(owed));
		return r;
	}

	private static String money(double v) {
		return String.format("%.2f", v);
	}

	// ---- 医疗账户收支（SettingQueryConditionActivity 的查询部分）----

	/** 登录人的医疗账户收支（data.json 的 medicAccount） */
	private Object medicAccount(Call c) throws Refusal {
		ObjectNode r = server.om.createObjectNode();
		JsonNode rows = server.data().path("medicAccount").path(c.person().path("idcard").asText());
		r.put("data", rows.isMissingNode() ? server.om.createArrayNode() : rows);
		return r;
	}

	// ---- 灵活就业缴费 ----

	/** 登录人的灵活就业缴费数据；不是灵活就业人员时拒绝 */
	private ObjectNode flexible(Call c) throws Refusal {
		JsonNode f = server.data().path("lhjy").path(c.person().path("idcard").asText());
		if (f.isMissingNode()) {
			throw new Refusal(1, "您不是灵活就业人员，不能在此缴费");
		}
		return (ObjectNode) f;
	}

	/** 请求的起止月之间可缴费的月份；起止不在可缴费月份里或颠倒时拒绝 */
	private List<String> months(ObjectNode f, String start, String end) throws Refusal {
		List<String> r = new ArrayList<String>();
		for (JsonNode m : f.path("jfny")) {
			if (m.asText().compareTo(start) >= 0 && m.asText().compareTo(end) <= 0) {
				r.add(m.asText());
			}
		}
		if (r.isEmpty() || !r.contains(start) || !r.contains(end)) {
			throw new Refusal(1, "缴费年月不正确");
		}
		return r;
	}

	/** 已支付的月份（订单在支付平台已付的记录的月份） */
	private List<String> paidMonths(ObjectNode f) throws Refusal {
		List<String> r = new ArrayList<String>();
		for (JsonNode rec : f.path("records")) {
			if (paid(rec)) {
				for (JsonNode m : f.path("jfny")) {
					if (m.asText().compareTo(rec.path("jfkssj").asText()) >= 0 && m.asText().compareTo(rec.path("jfjssj").asText()) <= 0) {
						r.add(m.asText());
					}
				}
			}
		}
		return r;
	}

	private boolean paid(JsonNode rec) {
		return server.data().path("pension").path("orders").path("LHJY" + rec.path("jllsh").asText()).path("paid").asBoolean();
	}

	/** 起止月正好是这段的未作废记录 */
	private ObjectNode record(ObjectNode f, String start, String end) {
		ObjectNode found = null;
		for (JsonNode rec : f.path("records")) {
			if (rec.path("jfkssj").asText().equals(start) && rec.path("jfjssj").asText().equals(end)) {
				found = (ObjectNode) rec;
			}
		}
		return found;
	}

	/**
	 * 缴费信息：可缴费月份、已缴月份、所选起止月（没有时为第一个未缴月）是否已缴（0 未缴，1 部分已缴，2 全部已缴），
	 * 以及这段已保存的缴费记录（档次、基数、金额、流水号，核对状态 1 已核对，支付标志）
	 */
	private Object paymentInfo(Call c) throws Exception {
		JsonNode p = c.person();
		ObjectNode f = flexible(c);
		List<String> paid = paidMonths(f);
		String start = c.text("jfkssj");
		String end = c.text("jfjssj");
		if (start.isEmpty()) {
			for (JsonNode m : f.path("jfny")) {
				if (!paid.contains(m.asText())) {
					start = m.asText();
					break;
				}
			}
			start = start.isEmpty() ? f.path("jfny").path(0).asText() : start;
			end = start;
		}
		int paidIn = 0;
		List<String> range = months(f, start, end);
		for (String m : range) {
			paidIn += paid.contains(m) ? 1 : 0;
		}
		ObjectNode r = server.om.createObjectNode();
		r.put("xm", p.path("name").asText());
		r.put("sfzh", p.path("idcard").asText());
		r.put("grbh", p.path("ac01DTO").path("aac001").asText());
		r.put("jfkssj", start);
		r.put("jfjssj", end);
		r.put("jfny", f.path("jfny"));
		ArrayNode have = r.putArray("haveafordmonth");
		for (String m : paid) {
			have.add(m);
		}
		r.put("jfnyjj", paidIn == 0 ? "0" : paidIn < range.size() ? "1" : "2");
		r.put("sfsp", f.path("sfsp").asBoolean());
		ObjectNode rec = record(f, start, end);
		r.put("hdzt", rec == null ? "0" : "1");
		r.put("zfbz", rec != null && paid(rec) ? "1" : "0");
		if (rec != null) {
			r.put("jfdc", rec.path("jfdc").asText());
			r.put("jfjs", rec.path("jfjs").asText());
			r.put("je", rec.path("je").asText());
			r.put("jllsh", rec.path("jllsh").asText());
		}
		return r;
	}

	/** 档次（JFDC 代码，社平工资的百分数）的缴费基数与这段月份的缴费金额 */
	private ObjectNode compute(ObjectNode f, Call c) throws Exception {
		List<String> range = months(f, c.text("jfkssj"), c.text("jfjssj"));
		boolean tier = false;
		for (JsonNode code : server.data().path("aa10")) {
			tier |= code.path("aaa100").asText().equals("JFDC") && code.path("aaa102").asText().equals(c.text("jfdc"));
		}
		if (!tier) {
			throw new Refusal(1, "没有这个缴费档次");
		}
		double base = f.path("sgpz").asDouble() * Double.parseDouble(c.text("jfdc")) / 100;
		ObjectNode r = server.om.createObjectNode();
		r.put("js", money(base));
		r.put("je", money(base * f.path("bl").asDouble() * range.size()));
		return r;
	}

	private Object amount(Call c) throws Exception {
		return compute(flexible(c), c);
	}

	/** 保存缴费申报：基数和金额由替身按档次重算，含已缴月份时不保存 */
	private Object save(Call c) throws Exception {
		ObjectNode f = flexible(c);
		ObjectNode computed = compute(f, c);
		ObjectNode r = server.om.createObjectNode();
		List<String> paid = paidMonths(f);
		for (String m : months(f, c.text("jfkssj"), c.text("jfjssj"))) {
			if (paid.contains(m)) {
				r.put("status", "n");
				r.put("message", "所选月份 " + m + " 已缴费，不能保存");
				return r;
			}
		}
		ObjectNode rec = record(f, c.text("jfkssj"), c.text("jfjssj"));
		if (rec == null) {
			ArrayNode records = f.has("records") ? (ArrayNode) f.get("records") : f.putArray("records");
			rec = records.addObject();
			rec.put("jllsh", f.path("grbh").asText() + String.format("%03d", records.size()));
			rec.put("jfkssj", c.text("jfkssj"));
			rec.put("jfjssj", c.text("jfjssj"));
		}
		rec.put("jfdc", c.text("jfdc"));
		rec.put("jfjs", computed.path("js").asText());
		rec.put("je", computed.path("je").asText());
		r.put("status", "y");
		r.put("message", "保存成功，流水号 " + rec.path("jllsh").asText());
		return r;
	}

	/** 在线支付：为这段已保存的记录开支付平台的订单，回答支付页要的表单字段 */
	private Object pay(Call c) throws Exception {
		ObjectNode f = flexible(c);
		ObjectNode rec = record(f, c.text("jfkssj"), c.text("jfjssj"));
		ObjectNode r = server.om.createObjectNode();
		if (rec == null || paid(rec)) {
			r.put("status", "n");
			r.put("message", rec == null ? "请先保存缴费信息" : "这段月份已缴费");
			return r;
		}
		String ddh = "LHJY" + rec.path("jllsh").asText();
		JsonNode pension = server.data().path("pension");
		ObjectNode orders = pension.has("orders") ? (ObjectNode) pension.get("orders") : ((ObjectNode) pension).putObject("orders");
		if (!orders.has(ddh)) {
			ObjectNode o = orders.putObject(ddh);
			o.put("je", rec.path("je").asText());
			o.put("paid", false);
		}
		r.put("status", "y");
		ObjectNode dto = r.putObject("dto");
		dto.put("ddh", ddh);
		dto.put("je", rec.path("je").asText());
		dto.put("xm", c.person().path("name").asText());
		dto.put("jfkssj", rec.path("jfkssj").asText());
		dto.put("jfjssj", rec.path("jfjssj").asText());
		return r;
	}

	/** 支付平台的支付页：订单号与金额，是否已支付 */
	private byte[] payPage(Call c) throws Exception {
		JsonNode o = server.data().path("pension").path("orders").path(c.form.get("ddh"));
		if (o.isMissingNode()) {
			throw new java.io.FileNotFoundException("订单 " + c.form.get("ddh"));
		}
		c.type = "text/html;charset=UTF-8";
		return ("<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>在线支付</title></head><body><p>订单 " + c.form.get("ddh")
				+ "</p><p>金额 " + o.path("je").asText() + " 元</p><p>" + (o.path("paid").asBoolean() ? "已支付" : "未支付")
				+ "</p></body></html>").getBytes(StandInServer.UTF8);
	}

}
