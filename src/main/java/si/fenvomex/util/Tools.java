/*
 * Static input checks for ID numbers, mobile numbers, e-mail, six-digit codes and password
 * strength. None of the checks throws on null input.
 */
package si.fenvomex.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * 输入内容的格式检查工具
 */
public class Tools {

	// 18位身份证前17位的加权因子
	private static final int[] ID_WEIGHT = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	// 加权和除以11的余数对应的校验位
	private static final char[] ID_CHECK = { '1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2' };

	/**
	 * 是否为有效的身份证号：15位（全数字，出生日期为19yyMMdd），或18位（最后一位可为X，出生日期和校验位正确）
	 */
	public static boolean isIDNum(String id) {
		if (id == null) {
			return false;
		}
		if (id.length() == 15) {
			// Fifteen digits with no leading zero. Positions 6 to 11 are read as a 1900s date.
			return Pattern.matches("[1-9]\\d{14}", id) && isBirthday("19" + id.substring(6, 12));
		}
		// Eighteen characters, with digits 6 to 13 as the birth date. The last character may be a
		// digit, X or x.
		if (id.length() != 18 || !Pattern.matches("[1-9]\\d{16}[0-9Xx]", id)
				|| !isBirthday(id.substring(6, 14))) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			// Each of the first 17 digits times its weight. A sum of 100 gives 100 % 11 = 1, so
			// the last character must be '0'.
			sum += (id.charAt(i) - '0') * ID_WEIGHT[i];
		}
		// toUpperCase lets a lowercase x match.
		return Character.toUpperCase(id.charAt(17)) == ID_CHECK[sum % 11];
	}

	/**
	 * yyyyMMdd 是否为1900年以后、不晚于今天的真实日期
	 */
	private static boolean isBirthday(String yyyyMMdd) {
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		// Non-lenient parsing rejects impossible dates such as 19990230 instead of rolling them
		// over.
		format.setLenient(false);
		try {
			Date date = format.parse(yyyyMMdd);
			// String comparison: "19000101" is greater than "1900" because it is longer, so dates
			// in 1900 pass and "18991231" fails. Today's date also passes.
			return yyyyMMdd.compareTo("1900") > 0 && !date.after(new Date());
		} catch (ParseException e) {
			return false;
		}
	}

	/**
	 * 是否为11位手机号
	 */
	public static boolean isMobilePhoneNum(String phone) {
		// Eleven digits: 1, then 3 to 9, then nine more digits.
		return phone != null && Pattern.matches("1[3-9]\\d{9}", phone);
	}

	/**
	 * 是否为电子邮箱地址
	 */
	public static boolean isEmail(String email) {
		return email != null
				&& Pattern.matches("[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}", email);
	}

	/**
	 * 是否为6位数字
	 */
	public static boolean is6Num(String str) {
		return str != null && Pattern.matches("\\d{6}", str);
	}

	/**
	 * 密码强度：0 弱（不足6位或只有一类字符），1 中（两类字符），2 强（三类及以上）。
	 * 字符分为数字、小写字母、大写字母和其他符号四类。
	 */
	public static int checkPassWordRank(String password) {
		// Fewer than six characters is rank 0, whatever the mix.
		if (password == null || password.length() < 6) {
			return 0;
		}
		boolean digit = false, lower = false, upper = false, other = false;
		for (int i = 0; i < password.length(); i++) {
			char c = password.charAt(i);
			if (c >= '0' && c <= '9') {
				digit = true;
			} else if (c >= 'a' && c <= 'z') {
				lower = true;
			} else if (c >= 'A' && c <= 'Z') {
				upper = true;
			} else {
				// Non-ASCII letters and digits fall here and count as symbols.
				other = true;
			}
		}
		// "abcdef" has 1 kind, so rank 0. "abc123" has 2, so rank 1. "Abc12!" has 4, so rank 2.
		int kinds = (digit ? 1 : 0) + (lower ? 1 : 0) + (upper ? 1 : 0) + (other ? 1 : 0);
		if (kinds >= 3) {
			return 2;
		}
		return kinds == 2 ? 1 : 0;
	}
}
