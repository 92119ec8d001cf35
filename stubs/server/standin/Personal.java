/*
 * 替身（stand-in）：社保局服务器替身里关于、更多、消息、社保卡挂失与改密、个人账户与账单等较早的个人界面的接口。
 */
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

import standin.StandInServer.Call;
import standin.StandInServer.Refusal;

/**
 * 关于、更多、消息、社保卡挂失与改密、个人账户与账单等较早的个人界面
 */
class Personal implements StandInServer.Area {

	/** 这些界面比较的成功与失败答复 */
	static final String SUCCESS = "SUCCESS";

	static final String FAIL = "FLAIL";

	private final StandInServer server;

	Personal(StandInServer server) {
		this.server = server;
	}

	public Object answer(String path, Call c) throws Exception {
		switch (path) {
		case "/ggfw/insu/age.do": return pensionAccount(c);
		case "/ggfw/insu/personalinfo.do": return insuInfo(c);
		case "/ggfw/insu/monthbill.do": return monthBill(c);
		case "/ggfw/card/lostcardvoli.do": return sendCode(c.person());
		case "/ggfw/card/lostcard.do": return reportLost(c);
		case "/ggfw/card/modifypassvoli.do": return passwordCode(c);
		case "/ggfw/card/modifypass.do": return modifyPassword(c);
		case "/ggfw/zsk/details.do": return policy(c);
		}
		return null;
	}

	// ---- 社保卡：短信验证码、挂失、改密 ----

	/** 给这个人预留的手机号发验证码：记在 data.json 的 sms（手机号 → 最近一条验证码）里 */
	private String sendCode(JsonNode p) {
		String code = String.format("%06d", server.random.nextInt(1000000));
		((ObjectNode) server.data().path("sms")).put(p.path("tel").asText(), code);
		return SUCCESS;
	}

	/** 验证码对时用掉它 */
	private boolean checkCode(JsonNode p, String code) {
		ObjectNode sms = (ObjectNode) server.data().path("sms");
		String tel = p.path("tel").asText();
		if (code.length() > 0 && code.equals(sms.path(tel).asText())) {
			sms.remove(tel);
			return true;
		}
		return false;
	}

	/** 挂失：请求体是验证码；对时把卡状态改为挂失 */
	private String reportLost(Call c) throws Exception {
		JsonNode p = c.person();
		if (!checkCode(p, c.param().asText())) {
			return FAIL;
		}
		((ObjectNode) p).put("stat", "挂失");
		return SUCCESS;
	}

	/** 改密第一步：请求体是手机号，须是预留的手机号 */
	private String passwordCode(Call c) throws Exception {
		JsonNode p = c.person();
		if (!p.path("tel").asText().equals(c.param().asText())) {
			throw new Refusal(1, "手机号码与预留的手机号码不一致");
		}
		return sendCode(p);
	}

	/** 改密第二步：验证码与原密码都对时换成新密码 */
	private String modifyPassword(Call c) throws Exception {
		JsonNode p = c.person();
		ObjectNode passwords = (ObjectNode) server.data().path("cardPasswords");
		String idcard = p.path("idcard").asText();
		if (!passwords.path(idcard).asText().equals(c.text("old")) || !checkCode(p, c.text("code"))) {
			return FAIL;
		}
		passwords.put(idcard, c.text("password"));
		return SUCCESS;
	}

	// ---- 养老账户、参保信息、月账单 ----

	/** 这个人在 data.json 的 key 下的行里，年月 ym 在 [st, et] 之内的；et 不含时 endOpen */
	private List<JsonNode> rows(String key, JsonNode p, String st, String et, boolean endOpen) {
		List<JsonNode> r = new ArrayList<JsonNode>();
		for (JsonNode row : server.data().path(key).path(p.path("idcard").asText())) {
			String ym = row.path("ym").asText();
			int toEnd = et.length() == 0 ? -1 : ym.compareTo(et);
			if ((st.length() == 0 || ym.compareTo(st) >= 0) && (endOpen ? toEnd < 0 : toEnd <= 0)) {
				r.add(row);
			}
		}
		return r;
	}

	/** 年月 yyyyMM 当月 15 日正午的毫秒数（应用按日期解） */
	private static long time(String ym) {
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.set(Integer.parseInt(ym.substring(0, 4)), Integer.parseInt(ym.substring(4, 6)) - 1, 15, 12, 0);
		return cal.getTimeInMillis();
	}

	/** 养老账户：InsuQueryParam 的起止年月 st–et，或最近 month 个月（到本月），都没有时全部 */
	private Object pensionAccount(Call c) throws Exception {
		JsonNode p = c.person();
		String st = c.text("st");
		String et = c.text("et");
		int month = c.param().path("month").asInt(0);
		if (month > 0) {
			SimpleDateFormat f = new SimpleDateFormat("yyyyMM");
			Calendar cal = Calendar.getInstance();
			et = f.format(cal.getTime());
			cal.add(Calendar.MONTH, -month);
			st = f.format(cal.getTime());
		}
		ObjectNode r = server.om.createObjectNode();
		ArrayNode list = r.putArray("data");
		for (JsonNode row : rows("pensionAccounts", p, st, et, false)) {
			ObjectNode o = list.addObject();
			o.put("userkey", p.path("idcard").asText());
			o.put("time", time(row.path("ym").asText()));
			o.put("settper", time(row.path("settper").asText()));
			o.put("unit", row.path("unit").asText());
			o.put("wage", row.path("wage").asText());
			o.put("unitcon", row.path("unitcon").asText());
			o.put("indcon", row.path("indcon").asText());
			o.put("balance", row.path("balance").asText());
		}
		return r;
	}

	/** 月账单：st 那个月（et 是下个月，不含）；合计 fee 为单位与个人缴费之和 */
	private Object monthBill(Call c) throws Exception {
		JsonNode p = c.person();
		ObjectNode r = server.om.createObjectNode();
		ArrayNode list = r.putArray("data");
		for (JsonNode row : rows("monthBills", p, c.text("st"), c.text("et"), true)) {
			ObjectNode o = list.addObject();
			o.put("userkey", p.path("idcard").asText());
			o.put("time", String.valueOf(time(row.path("ym").asText())));
			o.put("insu", row.path("insu").asText());
			o.put("state", row.path("state").asText());
			o.put("wage", row.path("wage").asText());
			o.put("unitfee", row.path("unitfee").asText());
			o.put("personalfee", row.path("personalfee").asText());
			o.put("fee", String.format("%.2f", row.path("unitfee").asDouble() + row.path("personalfee").asDouble()));
		}
		return r;
	}

	/** AA10 代码 type 的值 value 的文字；没有时为 fallback */
	private String code(String type, String value, String fallback) {
		for (JsonNode a : server.data().path("aa10")) {
			if (a.path("aaa100").asText().equals(type) && a.path("aaa102").asText().equals(value)) {
				return a.path("aaa103").asText();
			}
		}
		return fallback;
	}

	/** 参保信息：这个人在各险种 insured 里的参保行 */
	private Object insuInfo(Call c) throws Exception {
		String idcard = c.person().path("idcard").asText();
		ObjectNode r = server.om.createObjectNode();
		ArrayNode list = r.putArray("data");
		Iterator<Map.Entry<String, JsonNode>> it = server.data().path("insured").getFields();
		while (it.hasNext()) {
			JsonNode e = it.next().getValue().path(idcard);
			if (e.isMissingNode()) {
				continue;
			}
			JsonNode ac02 = e.path("ac02DTO");
			JsonNode ab01 = e.path("ab01DTO");
			String area = ac02.path("aab034").asText();
			String date = ac02.path("aac030").asText();
			ObjectNode o = list.addObject();
			o.put("insu", code("AAE140", ac02.path("aae140").asText(), ab01.path("aae045").asText()));
			o.put("company", ab01.path("aab004").asText());
			o.put("status", code("AAC008", ac02.path("aac008").asText(), ""));
			o.put("date", date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6));
			for (JsonNode a : server.data().path("aa26")) {
				if (a.path("areacode").asText().equals(area)) {
					o.put("district", a.path("name").asText());
				}
			}
			o.put("institution", server.data().path("agencies").path(area).asText());
		}
		return r;
	}

	// ---- 政策知识库 ----

	/** 政策详情：按检索号 zlcode 找存着的文章，正文为 HTML */
	private Object policy(Call c) throws Exception {
		for (JsonNode a : server.data().path("articles")) {
			if (a.path("id").asText().equals(c.text("zlcode"))) {
				ObjectNode r = server.om.createObjectNode();
				r.put("body", "<h3>" + a.path("title").asText() + "</h3><p>" + a.path("date").asText() + "</p><p>"
						+ a.path("text").asText() + "</p>");
				return r;
			}
		}
		throw new Refusal(1, "没有找到这条政策");
	}

}
