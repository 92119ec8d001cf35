/*
 * Delivers a finished request back to its view on the handler's thread: it hides the progress for
 * that message code, clears the networking flag, then dispatches by message code.
 */
package ivy.android.core.handler;

import android.os.Handler;
import android.os.Message;

import ivy.android.core.view.INetworkView;

public class NetworkHandler extends Handler {
	/***
	 * 原始接口
	 */
	INetworkView view;

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		view.hideProgress(msg.what);
		synchronized (view.getNetworking()) {
			view.setNetworking(false);
		}
		switch (msg.what) {
		case INetworkView.NETWORKERROR:
			view.doNetworkError(msg.obj);
			break;
		// No break here, so a 1000 result also reaches doResponse(obj, what), because 1000 exceeds
		// NETWORKLINE.
		case INetworkView.NETWORKFINE:
			if (msg.obj != null) {
				view.doResponse(msg.obj);
			}
		default:
			if (msg.what > INetworkView.NETWORKLINE) {
				view.doResponse(msg.obj, msg.what);
			}
			break;
		}
	}

	public NetworkHandler(INetworkView view) {
		this.view = view;
	}

}
