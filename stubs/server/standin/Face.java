/*
 * 替身（stand-in）：社保局服务器替身里待遇资格认证（人脸）的后台 MainServlet的接口。
 */
package standin;

import standin.StandInServer.Call;

/**
 * 待遇资格认证（人脸）的后台 MainServlet
 */
class Face implements StandInServer.Area {

	private final StandInServer server;

	Face(StandInServer server) {
		this.server = server;
	}

	public Object answer(String path, Call c) throws Exception {
		return null;
	}

}
