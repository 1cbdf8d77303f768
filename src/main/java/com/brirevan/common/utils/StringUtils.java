/*
 * Whitespace-aware string checks. isEmpty treats "  " as empty. isMobileNumber trims before
 * matching, so " 13812345678 " passes while "12812345678" fails on its second digit.
 */
package com.brirevan.common.utils;

import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {

	/** 大陆手机号：1开头的11位数字，第二位3-9 */
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

	/**
	 * 是否为null、空串或只有空白
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}

	/**
	 * 是否为有效的手机号码
	 */
	public static boolean isMobileNumber(String mobile) {
		return mobile != null && MOBILE.matcher(mobile.trim()).matches();
	}
}
