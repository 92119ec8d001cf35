/*
 * 替身（stand-in）：推送服务器（XMPP）拿不到。这里在本进程里启动 Apache Vysper（vysper-core 0.7），
 * 监听 standin.push.port（默认 28222），域名 127.0.0.1，要求 TLS（证书在旁边的 push.jks，keytool 生成）；
 * 账号是替身服务器此刻 people 里的身份证号和密码，和应用的登录一样。测试用 notify/chat 给一个人发推送。
 */
package standin;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.vysper.mina.TCPEndpoint;
import org.apache.vysper.storage.StorageProvider;
import org.apache.vysper.storage.inmemory.MemoryStorageProviderRegistry;
import org.apache.vysper.xmpp.addressing.Entity;
import org.apache.vysper.xmpp.addressing.EntityImpl;
import org.apache.vysper.xmpp.authorization.AccountCreationException;
import org.apache.vysper.xmpp.authorization.AccountManagement;
import org.apache.vysper.xmpp.authorization.UserAuthorization;
import org.apache.vysper.xmpp.delivery.failure.IgnoreFailureStrategy;
import org.apache.vysper.xmpp.server.XMPPServer;
import org.apache.vysper.xmpp.stanza.MessageStanzaType;
import org.apache.vysper.xmpp.stanza.StanzaBuilder;
import org.apache.vysper.xmpp.state.resourcebinding.ResourceRegistry;
import org.codehaus.jackson.JsonNode;

/**
 * 推送服务器：把通知（n 扩展）或正文为 JSON 的聊天消息发给一个人
 */
public class PushServer {

	public static final String DOMAIN = "127.0.0.1";

	private static final String KEYSTORE = "stubs/server/standin/push.jks";

	private static PushServer running;

	private final XMPPServer xmpp = new XMPPServer(DOMAIN);

	private final Entity server = EntityImpl.parseUnchecked(DOMAIN);

	private int lastId;

	private PushServer() {
	}

	/** 启动推送服务器，账号是替身服务器的 people；本 JVM 里已在运行时返回运行中的那个 */
	public static synchronized PushServer start(StandInServer data) throws Exception {
		if (running == null) {
			PushServer s = new PushServer();
			MemoryStorageProviderRegistry registry = new MemoryStorageProviderRegistry();
			Map<Class<? extends StorageProvider>, StorageProvider> accounts = new HashMap<Class<? extends StorageProvider>, StorageProvider>();
			accounts.put(UserAuthorization.class, new Accounts(data));
			accounts.put(AccountManagement.class, accounts.get(UserAuthorization.class));
			registry.setEntries(accounts);
			s.xmpp.setStorageProviderRegistry(registry);
			TCPEndpoint endpoint = new TCPEndpoint();
			endpoint.setPort(Integer.getInteger("standin.push.port", 28222));
			s.xmpp.addEndpoint(endpoint);
			s.xmpp.setTLSCertificateInfo(new File(KEYSTORE), "standin");
			s.xmpp.start();
			running = s;
		}
		return running;
	}

	private static Entity user(String idcard) {
		return EntityImpl.parseUnchecked(idcard + "@" + DOMAIN);
	}

	/** 这个人是否已登录推送服务器 */
	public boolean online(String idcard) {
		ResourceRegistry registry = xmpp.getServerRuntimeContext().getResourceRegistry();
		List<String> bound = registry.getBoundResources(user(idcard), false);
		return bound != null && !bound.isEmpty() && !registry.getAvailableResources(user(idcard)).isEmpty();
	}

	/** 发通知：消息带 n 扩展（编号、apiKey、标题、内容、地址、时间） */
	public void notify(String idcard, String apiKey, String title, String message, String uri) throws Exception {
		StanzaBuilder b = StanzaBuilder.createMessageStanza(server, user(idcard), MessageStanzaType.NORMAL, null, null);
		b.startInnerElement("n", "ns:mobile:iq");
		element(b, "i", String.valueOf(++lastId));
		element(b, "a", apiKey);
		element(b, "t", title);
		element(b, "m", message);
		element(b, "u", uri);
		element(b, "d", String.valueOf(System.currentTimeMillis()));
		b.endInnerElement();
		relay(idcard, b);
	}

	/** 发聊天消息，正文为 JSON（MessageBody 的字段） */
	public void chat(String idcard, String json) throws Exception {
		relay(idcard, StanzaBuilder.createMessageStanza(server, user(idcard), MessageStanzaType.CHAT, null, json));
	}

	private static void element(StanzaBuilder b, String name, String text) {
		b.startInnerElement(name, "ns:mobile:iq").addText(text).endInnerElement();
	}

	private void relay(String idcard, StanzaBuilder b) throws Exception {
		xmpp.getServerRuntimeContext().getStanzaRelay().relay(user(idcard), b.build(),
				IgnoreFailureStrategy.IGNORE_FAILURE_STRATEGY);
	}

	/** 推送账号：替身服务器此刻的 people，登记、改密码或找回密码后随之改变；账号不在推送服务器上增改 */
	private static class Accounts implements UserAuthorization, AccountManagement {

		private final StandInServer data;

		Accounts(StandInServer data) {
			this.data = data;
		}

		public boolean verifyCredentials(Entity jid, String password, Object credentials) {
			JsonNode p = data.person(jid.getNode());
			return p != null && p.path("password").asText().equals(password);
		}

		public boolean verifyCredentials(String username, String password, Object credentials) {
			return verifyCredentials(EntityImpl.parseUnchecked(username), password, credentials);
		}

		public boolean verifyAccountExists(Entity jid) {
			return data.person(jid.getNode()) != null;
		}

		public void addUser(Entity jid, String password) throws AccountCreationException {
			throw new AccountCreationException("推送账号随替身服务器的 people");
		}

		public void changePassword(Entity jid, String password) throws AccountCreationException {
			throw new AccountCreationException("推送账号随替身服务器的 people");
		}

	}

}
