package ivy.func.pn;

import android.content.Context;

/**
 * 推送连接的管理者,向监听器提供上下文
 */
public class XmppManager {

	private final Context context;

	public XmppManager(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

}
