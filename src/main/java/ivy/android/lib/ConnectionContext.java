/*
 * Process-wide static store of the loaded connection list and its default entry, filled by
 * pushList.
 */
package ivy.android.lib;

import java.util.List;

public class ConnectionContext {
	public static List<ConnBean> connList;
	public static ConnBean defaultConn;

	/**
	 * True when no default is set, even if the list holds entries.
	 */
	public static boolean isEmpty() {
		return defaultConn == null;
	}

	public static ConnBean[] toArray() {
		if (connList != null) {
			ConnBean[] beans = new ConnBean[connList.size()];
			for (int i = 0; i < connList.size(); i++) {
				beans[i] = connList.get(i);
			}
			return beans;
		} else {
			return new ConnBean[0];
		}
	}

	public static boolean pushList(List<ConnBean> l) {
		if (l != null) {
			connList = l;
			for (ConnBean b : l) {
				// The last flagged bean wins; with none flagged, the earlier default stays.
				if (b.isDefaultvalue()) {
					defaultConn = b;
				}
			}
			return true;
		} else {
			return true;
		}
	}
}
