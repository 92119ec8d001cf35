/*
 * 替身（stand-in）：社保局服务器替身里企业与机关养老保险、灵活就业缴费的接口。
 */
package standin;

import standin.StandInServer.Call;

/**
 * 企业与机关养老保险、灵活就业缴费
 */
class Pension implements StandInServer.Area {

	private final StandInServer server;

	Pension(StandInServer server) {
		this.server = server;
	}

	public Object answer(String path, Call c) throws Exception {
		return null;
	}

}
