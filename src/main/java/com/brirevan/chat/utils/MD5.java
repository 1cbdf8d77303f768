/*
 * Turns a string into its MD5 digest as hex text, upper case through getMD5Str and lower case
 * through Md5. Both encode the string as UTF-8 in digest and differ only in the digit table handed
 * to toHex.
 */
package com.brirevan.chat.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要工具
 */
public class MD5 {

	private static final char[] HEX_UPPER = "0123456789ABCDEF".toCharArray();
	private static final char[] HEX_LOWER = "0123456789abcdef".toCharArray();

	/**
	 * 字符串(UTF-8)的MD5值，32位大写十六进制；用于聊天账号密码和推送key
	 */
	public static String getMD5Str(String str) {
		return toHex(digest(str), HEX_UPPER);
	}

	/**
	 * 字符串(UTF-8)的MD5值，32位小写十六进制；用于缓存文件名
	 */
	public static String Md5(String str) {
		return toHex(digest(str), HEX_LOWER);
	}

	private static byte[] digest(String str) {
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			return messageDigest.digest(str.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			// MD5 and UTF-8 must exist on every Java platform, so these checked exceptions are
			// rethrown unchecked instead of being declared.
			throw new IllegalStateException(e);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String toHex(byte[] bytes, char[] digits) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			// Each byte gives two digits, high nibble first. The mask drops the sign bits the
			// shift carries for negative bytes, so byte -89 (0xA7) yields 'A' then '7'.
			sb.append(digits[(b >> 4) & 0x0f]);
			sb.append(digits[b & 0x0f]);
		}
		return sb.toString();
	}
}
