/*
 * Hashes passwords with MD5 as lowercase hex. The salt is appended in braces, so "abc" with salt
 * "s" hashes "abc{s}", and a null or empty salt hashes the password alone. Checking a password
 * re-encodes it and compares the strings.
 */
package com.syrirex.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 密码加密：密码与盐按 "密码{盐}" 合并后取 MD5，结果为32位小写十六进制
 */
public class Md5PwdEncoder implements PwdEncoder {

	public String encodePassword(String rawPass) {
		return encodePassword(rawPass, null);
	}

	public String encodePassword(String rawPass, String salt) {
		String saltedPass = mergePasswordAndSalt(rawPass, salt);
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			byte[] digest = messageDigest.digest(saltedPass.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < digest.length; i++) {
				// OR-ing in 0x100 forces three hex digits, and substring(1) keeps the last two.
				// Byte 0x0a gives "10a", then "0a", so each byte adds exactly two characters.
				sb.append(Integer.toHexString((digest[i] & 0xff) | 0x100).substring(1));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			// MD5 and UTF-8 are required on every Java platform, so this wraps a failure that is
			// not expected in practice.
			throw new IllegalStateException(e);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	public boolean isPasswordValid(String encPass, String rawPass) {
		return isPasswordValid(encPass, rawPass, null);
	}

	public boolean isPasswordValid(String encPass, String rawPass, String salt) {
		if (encPass == null) {
			return false;
		}
		// The comparison is case-sensitive, so a stored uppercase hash never matches.
		return encPass.equals(encodePassword(rawPass, salt));
	}

	// 盐为空时只用密码
	private String mergePasswordAndSalt(String password, String salt) {
		// A null password is hashed as the empty string, not rejected.
		if (password == null) {
			password = "";
		}
		if (salt == null || "".equals(salt)) {
			return password;
		}
		return password + "{" + salt + "}";
	}
}
