/*
 * 替身（stand-in）：社保局服务器替身里公共查询（zajax.jsp 与 /g/*.action）、社会保障卡、工伤事故报备的接口。
 */
package standin;

import standin.StandInServer.Call;

/**
 * 公共查询（zajax.jsp 与 /g/*.action）、社会保障卡、工伤事故报备
 */
class Lookups implements StandInServer.Area {

	private final StandInServer server;

	Lookups(StandInServer server) {
		this.server = server;
	}

	public Object answer(String path, Call c) throws Exception {
		return null;
	}

}
