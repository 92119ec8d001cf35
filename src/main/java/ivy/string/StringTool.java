/*
 * Splits text into display lines under a width budget.
 */
package ivy.string;

import java.util.ArrayList;
import java.util.List;

public class StringTool {

	/**
	 * Each character costs size units, and a line ends before the character that pushes the sum
	 * past len_limited or at a newline, which is dropped. Example: "abcde" with limit 4 and size 2
	 * gives "ab", "cd", "e". An empty src gives one empty string.
	 */
	public static String[] StringFormat(String src, int len_limited, int size) {
		List<String> list = new ArrayList<String>();
		int cur = 0;
		int count = 0;
		int num = 0;
		int start = 0;
		boolean flag = false;

		int size2 = src.length();

		do {
			num = 0;
			count = start;
			flag = false;
			while (count < size2) {
				if (src.charAt(count) == '\n') {
					count++;
					flag = true;
					break;
				}
				num += size;
				if (num > len_limited)
					break;
				count++;
			}
			cur++;
			if (flag)
				list.add(src.substring(start, count - 1));
			else
				list.add(src.substring(start, count));
			start = count;
		} while (start < size2);
		String[] ret = new String[cur];
		list.toArray(ret);
		return ret;
	}

}
