/*
 * 替身（stand-in）：社保局服务器替身里医疗保险与医疗（medic）界面的接口。
 */
package standin;

import standin.StandInServer.Call;

/**
 * 医疗保险与医疗（medic）界面
 */
class Medical implements StandInServer.Area {

	private final StandInServer server;

	Medical(StandInServer server) {
		this.server = server;
	}

	public Object answer(String path, Call c) throws Exception {
		return null;
	}

}
