package ivy.core.tool;

/**
 * For string tools.
 */
public class Str {
	
	/**
	 * Check the empty.
	 */
	public static boolean isEmpty(String str) {
		return null == str || str.length() == 0;
	}
	
	/**
	 * Check the not empty.
	 */
	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	/**
	 * Make the first char as upper.
	 */
	public static String upperFirstChar(String str) {
		if (isEmpty(str)) {
			return str;
		}
		char c = str.charAt(0);
		// Only ASCII letters change, since 'a' (97) minus 32 is 'A' (65). For example, "name"
		// becomes "Name". Other first characters are returned as they are.
		if ('a' <= c && 'z' >= c) {
			c -= 32;
		}
		return (char)c+str.substring(1);
	}
	
	/**
	 * Make the first char as lower.
	 */
	public static String lowerFirstChar(String str) {
		if (isEmpty(str)) {
			return str;
		}
		char c = str.charAt(0);
		// The mirror case: 'A' (65) plus 32 gives 'a' (97), so "Name" becomes "name".
		if ('A' <= c && 'Z' >= c) {
			c += 32;
		}
		return (char)c+str.substring(1);
	}
}
