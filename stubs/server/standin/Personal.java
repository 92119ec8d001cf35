/*
 * 替身（stand-in）：社保局服务器替身里关于、更多、消息、社保卡挂失与改密、个人账户与账单等较早的个人界面的接口。
 */
package standin;

import standin.StandInServer.Call;

/**
 * 关于、更多、消息、社保卡挂失与改密、个人账户与账单等较早的个人界面
 */
class Personal implements StandInServer.Area {

	private final StandInServer server;

	Personal(StandInServer server) {
		this.server = server;
	}

	public Object answer(String path, Call c) throws Exception {
		return null;
	}

}
