/*
 * Hex MD5 helpers over UTF-8 bytes. parseStrToMd5L32 produces the 32-character lowercase digest,
 * and parseStrToMd5L16 slices 16 characters from its middle. A null input, or a missing algorithm
 * or charset, yields null.
 */
package com.brirevan.common.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 密码MD5加密
 */
public class MD5PasswordEncoder {

	/**
	 * 16位小写MD5：32位小写MD5的第9到第24位
	 */
	public static String parseStrToMd5L16(String str) {
		String md5 = parseStrToMd5L32(str);
		return md5 == null ? null : md5.substring(8, 24);
	}

	/**
	 * 32位小写MD5（UTF-8编码）
	 */
	static String parseStrToMd5L32(String str) {
		if (str == null) {
			return null;
		}
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] bytes = digest.digest(str.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : bytes) {
				// Masking maps bytes to 0–255 so negative bytes print as two hex digits, and
				// values below 16 get a leading 0. For example, 0x0a gives 0a and -1 gives ff.
				int v = b & 0xff;
				if (v < 16) {
					sb.append('0');
				}
				sb.append(Integer.toHexString(v));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			QQ360Log.e("MD5PasswordEncoder", e.toString());
		} catch (UnsupportedEncodingException e) {
			QQ360Log.e("MD5PasswordEncoder", e.toString());
		}
		return null;
	}
}
