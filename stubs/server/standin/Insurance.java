/*
 * 替身（stand-in）：社保局服务器替身里失业、工伤、生育、城居保险与我的信息的接口。
 */
package standin;

import standin.StandInServer.Call;

/**
 * 失业、工伤、生育、城居保险与我的信息
 */
class Insurance implements StandInServer.Area {

	private final StandInServer server;

	Insurance(StandInServer server) {
		this.server = server;
	}

	public Object answer(String path, Call c) throws Exception {
		return null;
	}

}
