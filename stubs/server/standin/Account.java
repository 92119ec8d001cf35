/*
 * 替身（stand-in）：社保局服务器替身里账户：注册、找回与修改密码、绑定手机与社保卡、个人信息的接口。
 */
package standin;

import standin.StandInServer.Call;

/**
 * 账户：注册、找回与修改密码、绑定手机与社保卡、个人信息
 */
class Account implements StandInServer.Area {

	private final StandInServer server;

	Account(StandInServer server) {
		this.server = server;
	}

	public Object answer(String path, Call c) throws Exception {
		return null;
	}

}
