/*
 * 替身（stand-in）：社保局服务器替身里账户：注册、找回与修改密码、绑定手机与社保卡、个人信息的接口。
 * 发出的短信与邮件放在内存数据的 outbox 里（地址 → 最后一条），测试像手机一样从那里读验证码。
 */
package standin;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

import standin.StandInServer.Call;
import standin.StandInServer.Refusal;

/**
 * 账户：注册、找回与修改密码、绑定手机与社保卡、个人信息
 */
class Account implements StandInServer.Area {

	private static final String SUCCESS = "SUCCESS";

	private static final String FAIL = "FLAIL";

	private final StandInServer server;

	/** 发出的验证码 → 发给谁（idcard）、发到哪个手机（tel） */
	private final Map<String, ObjectNode> codes = new ConcurrentHashMap<String, ObjectNode>();

	Account(StandInServer server) {
		this.server = server;
	}

	/** 内存数据由服务器的多个线程读写：本范围的接口在 data() 上排队（测试也可以锁住它，让回答等一等） */
	public Object answer(String path, Call c) throws Exception {
		synchronized (server.data()) {
			return answerLocked(path, c);
		}
	}

	private Object answerLocked(String path, Call c) throws Exception {
		switch (path) {
		case "/ggfw/user/checkAccount.action": return tel(c.text("account")) == null;
		case "/ggfw/user/register.action": return register(c);
		case "/ggfw/common/resetpwd.action": return resetPassword(c);
		case "/ggfw/common/getUserRegInfo.action": return regInfo(c);
		case "/ggfw/common/resetpwd1.action": return resetPassword1(c);
		case "/ggfw/common/eidtpwd.do": return editPassword(c);
		case "/ggfw/common/bdsjh.do": return bindPhone(c);
		case "/ggfw/common/sjhyzm.do": return phoneCode(c);
		case "/ggfw/common/xgsjh.do": return changePhone(c);
		case "/ggfw/common/getsbklist.do": return cardList(c);
		case "/ggfw/common/bdsbk.do": return bindCard(c);
		case "/ggfw/common/changesbk.do": return changeCard(c);
		case "/ggfw/common/deletesbk.do": return deleteCard(c);
		case "/ggfw/common/modifycuruserinfo.do": return modifyInfo(c);
		}
		return null;
	}

	// ---- 注册 ----

	/** 以 tel 为账号（手机号）的人，没有时为 null */
	private JsonNode tel(String tel) {
		for (JsonNode p : server.data().path("people")) {
			if (tel.length() > 0 && p.path("tel").asText().equals(tel)) {
				return p;
			}
		}
		return null;
	}

	/** 注册（RegisterEntity）：新人放进 people；身份证号或账号已有人用时 errorinfo 说明原因 */
	private Object register(Call c) throws Exception {
		ObjectNode r = server.om.createObjectNode();
		String idcard = c.text("idcard");
		if (server.person(idcard) != null) {
			r.put("errorinfo", "该身份证号已注册，请直接登录");
		} else if (tel(c.text("account")) != null) {
			r.put("errorinfo", "用户名已使用，请输入其它用户名！");
		} else {
			ObjectNode p = ((ArrayNode) server.data().path("people")).addObject();
			p.put("idcard", idcard);
			p.put("password", c.text("sbkpwd"));
			p.put("name", c.text("name"));
			p.put("tel", c.text("account"));
			p.put("sbkh", c.text("sbkh"));
			p.put("stat", "正常");
			p.put("userid", String.valueOf(10000 + server.data().path("people").size()));
			p.putArray("buss");
			r.putAll(info(p));
			r.put("errorinfo", "");
		}
		return r;
	}

	// ---- 找回与修改密码 ----

	/** 往手机号或邮箱地址发一条消息：outbox 里留下它 */
	private void send(String address, String text) {
		ObjectNode outbox = server.data().with("outbox");
		outbox.put(address, text);
	}

	/** 六位随机数字 */
	private String digits() {
		return String.format("%06d", server.random.nextInt(1000000));
	}

	/** 给 p 发到手机 tel 的短信验证码，记下它 */
	private void sendCode(JsonNode p, String tel) {
		String code = digits();
		ObjectNode sent = server.om.createObjectNode();
		sent.put("idcard", p.path("idcard").asText());
		sent.put("tel", tel);
		codes.put(code, sent);
		send(tel, "您的验证码是" + code + "，请勿告诉他人。");
	}

	/** 用掉验证码 code；它须是发给 idcard 的（idcard 为空时不论）；不对时为 null */
	private ObjectNode useCode(String code, String idcard) {
		ObjectNode sent = codes.get(code);
		if (sent == null || idcard.length() > 0 && !sent.path("idcard").asText().equals(idcard)) {
			return null;
		}
		codes.remove(code);
		return sent;
	}

	/**
	 * 短信找回密码：没有验证码时，给身份证号 username 的人存着的手机发验证码（带了 phone 时它须是那个手机号）；
	 * 带验证码时设新密码 password，没有新密码时生成一个用短信发给他；验证码不对时回答 FLAIL
	 */
	private Object resetPassword(Call c) throws Exception {
		String code = c.text("code");
		if (code.length() == 0) {
			JsonNode p = server.person(c.text("username"));
			if (p == null) {
				throw new Refusal(1, "该身份证号未注册");
			}
			if (c.text("phone").length() > 0 && !c.text("phone").equals(p.path("tel").asText())) {
				throw new Refusal(1, "手机号与注册时的手机号不符");
			}
			sendCode(p, p.path("tel").asText());
			return SUCCESS;
		}
		ObjectNode sent = useCode(code, c.text("username"));
		if (sent == null) {
			return FAIL;
		}
		ObjectNode p = (ObjectNode) server.person(sent.path("idcard").asText());
		String password = c.text("password");
		if (password.length() == 0) {
			password = digits();
			send(p.path("tel").asText(), "您的新密码是" + password + "，请登录后及时修改。");
		}
		p.put("password", password);
		return SUCCESS;
	}

	/** 注册时留的找回信息（ForgetPassParam 的 userInfo）：账号、社保卡号与两个安全问题，不带邮箱与答案 */
	private Object regInfo(Call c) throws Exception {
		JsonNode p = server.person(c.text("username"));
		if (p == null) {
			throw new Refusal(1, "该身份证号未注册");
		}
		ObjectNode r = server.om.createObjectNode();
		r.put("username", c.text("username"));
		ObjectNode info = r.putObject("userInfo");
		info.put("account", p.path("tel").asText());
		info.put("sbkh", p.path("sbkh").asText());
		for (String k : new String[] { "mmwt1", "mmwt2" }) {
			info.put(k, p.path(k).asText());
		}
		return r;
	}

	/**
	 * 邮箱或安全问题找回密码：userInfo 里填的邮箱（type 为 email）或两个答案须与注册时的相同；
	 * 生成新密码，type 为 email 时发到注册邮箱，否则用短信发到手机
	 */
	private Object resetPassword1(Call c) throws Exception {
		ObjectNode p = (ObjectNode) server.person(c.text("username"));
		if (p == null) {
			throw new Refusal(1, "该身份证号未注册");
		}
		boolean email = "email".equals(c.text("type"));
		if (email && p.path("email").asText().length() == 0) {
			return FAIL;
		}
		JsonNode info = c.param().path("userInfo");
		if (email && !p.path("email").asText().equals(info.path("email").asText())) {
			throw new Refusal(1, "您填写的不是注册时填写的邮箱");
		}
		if (!email && (p.path("wtda1").asText().length() == 0 || !p.path("wtda1").asText().equals(info.path("wtda1").asText())
				|| !p.path("wtda2").asText().equals(info.path("wtda2").asText()))) {
			throw new Refusal(1, "您输入的安全问题答案有误");
		}
		String password = digits();
		p.put("password", password);
		send(p.path(email ? "email" : "tel").asText(), "您的新密码是" + password + "，请登录后及时修改。");
		return email ? "新密码已发送至您的注册邮箱" : "新密码已通过短信发送至您的手机";
	}

	/** 修改登录密码（ResetCardPassParam）：原密码 old 须对 */
	private Object editPassword(Call c) throws Exception {
		ObjectNode p = (ObjectNode) c.person();
		if (!p.path("password").asText().equals(c.text("old"))) {
			return "原密码不正确";
		}
		p.put("password", c.text("password"));
		return SUCCESS;
	}

	// ---- 绑定手机号 ----

	/** 绑定手机号（Bdxx）：没有验证码时给新手机 phoneno 发验证码；带验证码时把它存为登录人的手机号 */
	private Object bindPhone(Call c) throws Exception {
		JsonNode p = c.person();
		String tel = c.text("phoneno");
		ObjectNode r = server.om.createObjectNode();
		if (c.text("code").length() == 0) {
			checkPhone(p, tel);
			sendCode(p, tel);
			r.put("appcode", "0000");
			r.put("retString", "验证码已发送");
		} else if (!setPhone(p, useCode(c.text("code"), p.path("idcard").asText()), tel)) {
			r.put("appcode", "0001");
			r.put("retString", "验证码不正确");
		} else {
			r.put("appcode", "0000");
			r.put("retString", "手机号绑定成功");
		}
		return r;
	}

	/** 新手机号 tel 须是手机号，且没有别人用着 */
	private void checkPhone(JsonNode p, String tel) throws Refusal {
		if (!tel.matches("1[3-9]\\d{9}")) {
			throw new Refusal(1, "手机号格式不正确");
		}
		if (tel(tel) != null && tel(tel) != p) {
			throw new Refusal(1, "该手机号已被其他用户使用");
		}
	}

	/** 验证码发到的手机号是 tel（tel 为 null 时不论）时，存为 p 的手机号 */
	private boolean setPhone(JsonNode p, ObjectNode sent, String tel) {
		if (sent == null || tel != null && !sent.path("tel").asText().equals(tel)) {
			return false;
		}
		((ObjectNode) p).put("tel", sent.path("tel").asText());
		return true;
	}

	/** 修改手机号第一步：请求体是新手机号，给它发验证码 */
	private Object phoneCode(Call c) throws Exception {
		JsonNode p = c.person();
		String tel = c.param().asText();
		checkPhone(p, tel);
		sendCode(p, tel);
		return SUCCESS;
	}

	/** 修改手机号第二步：请求体是验证码，对时把它发到的手机号存为登录人的手机号 */
	private Object changePhone(Call c) throws Exception {
		JsonNode p = c.person();
		return setPhone(p, useCode(c.param().asText(), p.path("idcard").asText()), null) ? SUCCESS : FAIL;
	}

	// ---- 绑定的社保卡 ----

	/** p 绑定的社保卡（data.json 的 boundCards 里 身份证号 → 卡的列表）；没有时先放进他自己的卡 */
	private ArrayNode cards(JsonNode p) {
		ObjectNode all = server.data().with("boundCards");
		String idcard = p.path("idcard").asText();
		if (!all.has(idcard)) {
			all.putArray(idcard).add(card(p, "1", "1", "1"));
		}
		return (ArrayNode) all.get(idcard);
	}

	private ObjectNode card(JsonNode holder, String id, String isDefault, String isReg) {
		ObjectNode card = server.om.createObjectNode();
		card.put("id", id);
		card.put("name", holder.path("name").asText());
		card.put("idcard", holder.path("idcard").asText());
		card.put("sbkh", holder.path("sbkh").asText());
		card.put("isDefaultSbk", isDefault);
		card.put("isRegSbk", isReg);
		return card;
	}

	private Object cardList(Call c) throws Exception {
		ObjectNode r = server.om.createObjectNode();
		r.put("sbks", cards(c.person()));
		return r;
	}

	private ObjectNode reply(String appcode, String text) {
		ObjectNode r = server.om.createObjectNode();
		r.put("appcode", appcode);
		r.put("retString", text);
		return r;
	}

	/** 绑定社保卡（BindSbkParam）：卡号 sbk 须是身份证号 idcard 那个人的卡，且还没有绑定 */
	private Object bindCard(Call c) throws Exception {
		ArrayNode cards = cards(c.person());
		JsonNode holder = server.person(c.text("idcard"));
		if (holder == null || !holder.path("sbkh").asText().equals(c.text("sbk"))) {
			return reply("0001", "社保卡号与身份证号不符");
		}
		int id = 0;
		for (JsonNode card : cards) {
			if (card.path("sbkh").asText().equals(c.text("sbk"))) {
				return reply("0002", "该社保卡已绑定");
			}
			id = Math.max(id, card.path("id").asInt());
		}
		cards.add(card(holder, String.valueOf(id + 1), "0", "0"));
		return reply("0000", "社保卡绑定成功");
	}

	/** 切换正在使用的社保卡（CRSbkParam）：回答以那张卡的持卡人为查询对象的 UserSession */
	private Object changeCard(Call c) throws Exception {
		JsonNode p = c.person();
		boolean found = false;
		for (JsonNode card : cards(p)) {
			found |= card.path("id").asText().equals(c.text("id"));
		}
		if (!found) {
			throw new Refusal(1, "没有这张社保卡");
		}
		for (JsonNode card : cards(p)) {
			((ObjectNode) card).put("isDefaultSbk", card.path("id").asText().equals(c.text("id")) ? "1" : "0");
		}
		return session(p);
	}

	/** 删除绑定的社保卡（CRSbkParam）：本人的卡和正在使用的卡不能删 */
	private Object deleteCard(Call c) throws Exception {
		ArrayNode cards = cards(c.person());
		for (int i = 0; i < cards.size(); i++) {
			JsonNode card = cards.get(i);
			if (card.path("id").asText().equals(c.text("id"))) {
				if ("1".equals(card.path("isRegSbk").asText()) || "1".equals(card.path("isDefaultSbk").asText())) {
					return reply("0001", "本人的社保卡和正在使用的社保卡不能删除");
				}
				cards.remove(i);
				return reply("0000", "社保卡删除成功");
			}
		}
		return reply("0001", "没有这张社保卡");
	}

	// ---- 个人信息 ----

	/** 用户基本信息（UserInfo）：账号即手机号 */
	private ObjectNode info(JsonNode p) {
		ObjectNode info = server.om.createObjectNode();
		info.put("account", p.path("tel").asText());
		info.put("name", p.path("name").asText());
		info.put("idcard", p.path("idcard").asText());
		info.put("sbkh", p.path("sbkh").asText());
		return info;
	}

	/** p 的 UserSession，与登录回答的 rid 一样；查询对象是正在使用的社保卡的持卡人 */
	private ObjectNode session(JsonNode p) {
		JsonNode bound = p;
		for (JsonNode card : cards(p)) {
			if ("1".equals(card.path("isDefaultSbk").asText()) && server.person(card.path("idcard").asText()) != null) {
				bound = server.person(card.path("idcard").asText());
			}
		}
		ObjectNode session = server.om.createObjectNode();
		session.put("userid", p.path("userid").asText());
		session.put("account", p.path("tel").asText());
		session.put("idcard", p.path("idcard").asText());
		session.put("name", p.path("name").asText());
		session.put("userinfo", info(p));
		session.put("userbussList", buss(p));
		session.put("bindUserName", bound.path("name").asText());
		session.put("bindUseridcard", bound.path("idcard").asText());
		session.put("bindUserbussList", buss(bound));
		return session;
	}

	private ArrayNode buss(JsonNode p) {
		ArrayNode buss = server.om.createArrayNode();
		for (JsonNode b : p.path("buss")) {
			buss.addObject().putAll((ObjectNode) b);
			((ObjectNode) buss.get(buss.size() - 1)).put("idcard", p.path("idcard").asText());
		}
		return buss;
	}

	/**
	 * 修改当前用户基本信息（UserBasicInfoParam）：存姓名、账号（手机号）和社保卡号，回答新的 NMSessionUser
	 * （与登录的回答一样，不带密码）；身份证号不能改，账号不能与别人重复
	 */
	private Object modifyInfo(Call c) throws Exception {
		ObjectNode p = (ObjectNode) c.person();
		if (!p.path("idcard").asText().equals(c.text("idcard"))) {
			throw new Refusal(1, "身份证号不能修改");
		}
		JsonNode other = tel(c.text("account"));
		if (c.text("account").length() == 0 || other != null && other != p) {
			throw new Refusal(1, "账号为空或已被其他用户使用");
		}
		if (c.text("name").length() == 0) {
			throw new Refusal(1, "姓名不能为空");
		}
		p.put("name", c.text("name"));
		p.put("tel", c.text("account"));
		p.put("sbkh", c.text("sbkh"));
		for (JsonNode card : cards(p)) {
			if ("1".equals(card.path("isRegSbk").asText())) {
				((ObjectNode) card).putAll(card(p, card.path("id").asText(), card.path("isDefaultSbk").asText(), "1"));
			}
		}
		return user(p);
	}

	/** 登录与改个人信息的回答 NMSessionUser（不带密码）：rid 为 p 的 UserSession 的 JSON */
	ObjectNode user(JsonNode p) throws IOException {
		ObjectNode user = server.om.createObjectNode();
		user.put("un", p.path("idcard").asText());
		user.put("name", p.path("name").asText());
		user.put("tel", p.path("tel").asText());
		user.put("idno", p.path("idcard").asText());
		user.put("stat", p.path("stat").asText());
		user.put("rid", server.om.writeValueAsString(session(p)));
		return user;
	}

}
