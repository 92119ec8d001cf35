/*
 * 替身（stand-in）：社保局服务器替身里待遇资格认证（人脸）的后台 MainServlet的接口。
 */
package standin;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

import standin.StandInServer.Call;
import standin.StandInServer.Refusal;

/**
 * 待遇资格认证（人脸）的后台 MainServlet：请求体是 {head{sessionId}, fnId, sysCode, data}，
 * 回答 {fnId, data{respCode（0 成功）, isReUpload, respMsg, respData}}，不套 JInfo 信封。
 * 完成的认证存在 data.json 的 faceCertifications 里（人、系统、批次、时间、结果）。
 */
class Face implements StandInServer.Area {

	private final StandInServer server;

	/** 认证后台的会话：sessionId → 登录的人 */
	private final Map<String, JsonNode> sessions = new ConcurrentHashMap<String, JsonNode>();

	/** 打开的认证批次：batchId → 批次（人、系统、后台比对的分数） */
	private final Map<Integer, ObjectNode> batches = new ConcurrentHashMap<Integer, ObjectNode>();

	private final AtomicInteger lastBatch = new AtomicInteger();

	Face(StandInServer server) {
		this.server = server;
	}

	public Object answer(String path, Call c) throws Exception {
		if (!path.equals("/ws/services/MainServlet")) {
			return null;
		}
		String fnId = c.text("fnId");
		JsonNode data = c.param().path("data");
		ObjectNode r = server.om.createObjectNode();
		r.put("fnId", fnId);
		ObjectNode d = r.putObject("data");
		d.put("isReUpload", 0);
		try {
			JsonNode respData;
			if (fnId.equals("userLogin")) {
				respData = userLogin(data);
			} else {
				JsonNode p = sessions.get(c.param().path("head").path("sessionId").asText());
				if (p == null) {
					throw new Refusal(1002, "会话已失效，请重新登录");
				}
				if (!p.path("userid").asText().equals(data.path("sysNo").asText())) {
					throw new Refusal(1003, "人员编号与登录人不符");
				}
				if (fnId.equals("ifCanIdentify")) {
					respData = ifCanIdentify(p, c.text("sysCode"));
				} else if (fnId.equals("backendRecognize")) {
					respData = backendRecognize(batch(p, data), data);
				} else if (fnId.equals("completeIdentify")) {
					respData = completeIdentify(p, batch(p, data), data);
				} else {
					throw new Refusal(1009, "不支持的功能：" + fnId);
				}
			}
			d.put("respCode", 0);
			d.put("respMsg", "成功");
			d.put("respData", respData);
		} catch (Refusal e) {
			d.put("respCode", e.code);
			d.put("respMsg", e.getMessage());
		}
		return server.om.writeValueAsBytes(r);
	}

	/** 按身份证号和姓名找人，开会话；sysNo 为人员编号 */
	private JsonNode userLogin(JsonNode data) throws Refusal {
		JsonNode p = server.person(data.path("idCard").asText());
		if (p == null || !p.path("name").asText().equals(data.path("username").asText())) {
			throw new Refusal(1001, "查无此人，请核对姓名和身份证号");
		}
		String sessionId = new BigInteger(128, server.random).toString(16);
		sessions.put(sessionId, p);
		ObjectNode r = server.om.createObjectNode();
		r.put("sessionId", sessionId);
		r.put("sysNo", p.path("userid").asInt());
		return r;
	}

	/** 开一个认证批次 */
	private JsonNode ifCanIdentify(JsonNode p, String sysCode) {
		int batchId = lastBatch.incrementAndGet();
		ObjectNode b = server.om.createObjectNode();
		b.put("idcard", p.path("idcard").asText());
		b.put("sysCode", sysCode);
		batches.put(batchId, b);
		ObjectNode r = server.om.createObjectNode();
		r.put("batchId", batchId);
		return r;
	}

	/** 登录人自己打开的批次 */
	private ObjectNode batch(JsonNode p, JsonNode data) throws Refusal {
		ObjectNode b = batches.get(data.path("batchId").asInt());
		if (b == null || !b.path("idcard").asText().equals(p.path("idcard").asText())) {
			throw new Refusal(1004, "认证批次不存在或已完成");
		}
		return b;
	}

	/** 给提交的照片打分：不能解成图片的 0 分，图片按亮度的对比度（标准差/64，最高 1） */
	private JsonNode backendRecognize(ObjectNode b, JsonNode data) throws Exception {
		double sum = 0, max = 0, min = 1;
		int n = 0;
		for (JsonNode compare : data.path("compareData")) {
			for (JsonNode pic : compare.path("pics")) {
				double s = score(pic.asText());
				sum += s;
				max = Math.max(max, s);
				min = Math.min(min, s);
				n++;
			}
		}
		if (n == 0) {
			throw new Refusal(1005, "没有提交照片");
		}
		ObjectNode score = b.putObject("score");
		score.put("avgScore", round(sum / n));
		score.put("maxScore", round(max));
		score.put("minScore", round(min));
		ObjectNode r = server.om.createObjectNode();
		r.put("score", score);
		return r;
	}

	private static double score(String base64) {
		BufferedImage img;
		try {
			img = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
		} catch (Exception e) {
			return 0;
		}
		if (img == null) {
			return 0;
		}
		double sum = 0, sq = 0;
		int n = img.getWidth() * img.getHeight();
		for (int y = 0; y < img.getHeight(); y++) {
			for (int x = 0; x < img.getWidth(); x++) {
				int rgb = img.getRGB(x, y);
				double l = 0.299 * (rgb >> 16 & 0xff) + 0.587 * (rgb >> 8 & 0xff) + 0.114 * (rgb & 0xff);
				sum += l;
				sq += l * l;
			}
		}
		double mean = sum / n;
		return Math.min(1, Math.sqrt(Math.max(0, sq / n - mean * mean)) / 64);
	}

	private static double round(double d) {
		return Math.round(d * 100) / 100.0;
	}

	/** 完成认证：按上报的活体结果定认证结果，连同时间存给这个人，批次关闭 */
	private JsonNode completeIdentify(JsonNode p, ObjectNode b, JsonNode data) throws Refusal {
		if (!b.has("score")) {
			throw new Refusal(1006, "尚未进行后台比对");
		}
		boolean alive = data.path("aliveData").path(0).path("result").asInt() == 1;
		batches.remove(data.path("batchId").asInt());
		JsonNode certs = server.data().get("faceCertifications");
		ObjectNode cert = (certs instanceof ArrayNode ? (ArrayNode) certs : server.data().putArray("faceCertifications")).addObject();
		cert.put("idcard", p.path("idcard").asText());
		cert.put("name", p.path("name").asText());
		cert.put("sysCode", b.path("sysCode").asText());
		cert.put("batchId", data.path("batchId").asInt());
		cert.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		cert.put("avgScore", b.path("score").path("avgScore").asDouble());
		cert.put("identifyResult", alive ? "1" : "0");
		ObjectNode r = server.om.createObjectNode();
		r.put("identifyResult", alive ? "1" : "0");
		r.put("identifyMsg", alive ? "活体检测通过" : "活体检测未通过");
		return r;
	}

}
