package ivy.func.pn;

public class PnLogUtil {

	/**
	 * Make log tag by class
	 */
	public static String makeLogTag(Class<?> cls) {
		// For example, NotificationReceiver gives the tag "Androidpn_NotificationReceiver".
		return "Androidpn_" + cls.getSimpleName();
	}

}
