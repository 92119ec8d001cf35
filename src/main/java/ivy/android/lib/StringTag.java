/*
 * Log tags used by the connection classes for errors and info.
 */
package ivy.android.lib;

public class StringTag {
	public static final String errorTag = "Android Lib Error";
	public static final String infoTag = "Android Lib Info";
}
