/*
 * 替身（stand-in）：社保局服务器替身里人事人才查询、考试与求职招聘的接口。
 */
package standin;

import standin.StandInServer.Call;

/**
 * 人事人才查询、考试与求职招聘
 */
class Talent implements StandInServer.Area {

	private final StandInServer server;

	Talent(StandInServer server) {
		this.server = server;
	}

	public Object answer(String path, Call c) throws Exception {
		return null;
	}

}
