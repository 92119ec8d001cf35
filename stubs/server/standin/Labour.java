/*
 * 替身（stand-in）：社保局服务器替身里劳动关系：投诉、用工备案、信息修改、就业与贷款记录的接口。
 */
package standin;

import standin.StandInServer.Call;

/**
 * 劳动关系：投诉、用工备案、信息修改、就业与贷款记录
 */
class Labour implements StandInServer.Area {

	private final StandInServer server;

	Labour(StandInServer server) {
		this.server = server;
	}

	public Object answer(String path, Call c) throws Exception {
		return null;
	}

}
