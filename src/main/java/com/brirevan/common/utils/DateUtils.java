/*
 * Date helpers for the app's string and millisecond timestamps: parsing and formatting with fixed
 * patterns, list-style relative display, a child's age as text, and a school-age check. Every
 * formatter comes from format(), which builds a new SimpleDateFormat on each call, so no formatter
 * instance is shared between calls. Parsing failures return null, or the input unchanged, rather
 * than throwing.
 */
package com.brirevan.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {

	private static final String DATE_FORMAT = "yyyy-MM-dd";
	private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
	/** 上小学的年龄 */
	private static final int PRIMARY_SCHOOL_AGE = 6;

	private static SimpleDateFormat format(String pattern) {
		// SimpleDateFormat keeps mutable state, so a fresh instance per call lets these static
		// methods be used from any thread. Locale.CHINA fixes the locale-dependent symbols
		// regardless of the device setting.
		return new SimpleDateFormat(pattern, Locale.CHINA);
	}

	/**
	 * 当前时间的数字串，用作文件名，如 20150308142530
	 */
	public static String getDate() {
		return format("yyyyMMddHHmmss").format(new Date());
	}

	/**
	 * 按 yyyy-MM-dd 解析日期
	 * 
	 * @return 解析不了时为 null
	 */
	public static Date stringToDate(String str) {
		return stringToDate(str, DATE_FORMAT);
	}

	/**
	 * 按给定格式解析日期
	 * 
	 * @return 解析不了时为 null
	 */
	public static Date stringToDate(String str, String pattern) {
		if (str == null) {
			return null;
		}
		SimpleDateFormat format = format(pattern);
		// Strict parsing: a non-existent day such as the 30th of February fails instead of rolling
		// into March.
		format.setLenient(false);
		try {
			// trim tolerates surrounding spaces. DateFormat.parse(String) accepts a matching
			// prefix, so text after a valid date is ignored.
			return format.parse(str.trim());
		} catch (ParseException e) {
			QQ360Log.e("DateUtils", "日期解析失败：" + str + " " + pattern);
			return null;
		}
	}

	/**
	 * 按 yyyy-MM-dd HH:mm:ss 格式化
	 */
	public static String dateToString(Date date) {
		return dateToString(date, DATE_TIME_FORMAT);
	}

	public static String dateToString(Date date, String pattern) {
		// A null date makes format throw.
		return format(pattern).format(date);
	}

	/**
	 * 毫秒时间按给定格式格式化
	 */
	public static String longTimeToString(long time, String pattern) {
		return format(pattern).format(new Date(time));
	}

	/**
	 * 毫秒时间串（如消息日期）转为 yyyy-MM-dd HH:mm:ss；不是数字时原样返回
	 */
	public static String longTimeToString(String time) {
		if (time == null) {
			return "";
		}
		try {
			// Numeric input is read as epoch milliseconds in the device's default time zone.
			// Non-numeric text, such as an already formatted date, is returned as it is.
			return longTimeToString(Long.parseLong(time.trim()), DATE_TIME_FORMAT);
		} catch (NumberFormatException e) {
			return time;
		}
	}

	/**
	 * 把 yyyy-MM-dd HH:mm:ss 转为列表上显示的时间：今天显示“HH:mm”，昨天显示“昨天 HH:mm”，
	 * 今年显示“MM-dd HH:mm”，更早显示“yyyy-MM-dd”；解析不了时原样返回
	 */
	public static String formatDate(String dateTime) {
		Date date = stringToDate(dateTime, DATE_TIME_FORMAT);
		if (date == null) {
			// Unparseable input comes back unchanged, and null comes back as an empty string.
			return dateTime == null ? "" : dateTime;
		}
		Calendar target = Calendar.getInstance();
		target.setTime(date);
		Calendar today = Calendar.getInstance();
		Calendar yesterday = Calendar.getInstance();
		// Yesterday is computed with a calendar field, so month and year boundaries work: on the
		// first day of a year, yesterday is the last day of the previous year.
		yesterday.add(Calendar.DAY_OF_YEAR, -1);
		// The order matters: today and yesterday are checked before same-year, so a time from
		// yesterday never shows as MM-dd. Future dates within this year fall through to MM-dd
		// HH:mm.
		if (sameDay(target, today)) {
			return format("HH:mm").format(date);
		} else if (sameDay(target, yesterday)) {
			return "昨天 " + format("HH:mm").format(date);
		} else if (target.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
			return format("MM-dd HH:mm").format(date);
		}
		return format(DATE_FORMAT).format(date);
	}

	private static boolean sameDay(Calendar a, Calendar b) {
		// Year plus day-of-year identifies a calendar day; DAY_OF_YEAR alone would also match the
		// same date in another year.
		return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
				&& a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
	}

	/**
	 * 毫秒时间转为 yyyy-MM-dd
	 */
	public static String longToYYYY_MM_DD(Long time) {
		// time must not be null, because unboxing it throws NullPointerException.
		return longTimeToString(time.longValue(), DATE_FORMAT);
	}

	/**
	 * 毫秒时间转为 HH:mm
	 */
	public static String longToHHSS(Long time) {
		// time must not be null, because unboxing it throws NullPointerException.
		return longTimeToString(time.longValue(), "HH:mm");
	}

	/**
	 * 孩子在某一时刻的年龄，如“3岁2个月”、“5个月”、“12天”
	 * 
	 * @param birthday
	 *            生日（毫秒）
	 * @param now
	 *            计算年龄的时刻（毫秒）
	 */
	public static String getOldYear(long birthday, long now) {
		Calendar birth = Calendar.getInstance();
		birth.setTimeInMillis(birthday);
		Calendar current = Calendar.getInstance();
		current.setTimeInMillis(now);
		// A birth moment at or after the given time yields 0 days.
		if (!current.after(birth)) {
			return "0天";
		}
		// Counts calendar months, then removes one if the day of month has not been reached yet.
		// For example, born on day 20 and measured on day 10, three years and two calendar months
		// later: 3*12+2 = 38, then 37 because 10 < 20, giving 3岁1个月.
		int months = (current.get(Calendar.YEAR) - birth.get(Calendar.YEAR)) * 12
				+ current.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
		if (current.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)) {
			months--;
		}
		// Below one full month, the age is whole elapsed 24-hour days from the millisecond
		// difference, e.g. 12 gives 12天.
		if (months <= 0) {
			long days = (now - birthday) / (24L * 60 * 60 * 1000);
			return days + "天";
		}
		int years = months / 12;
		int restMonths = months % 12;
		if (years == 0) {
			return restMonths + "个月";
		}
		// Whole years drop the month part: 36 months give 3岁, and 37 give 3岁1个月.
		return restMonths == 0 ? years + "岁" : years + "岁" + restMonths + "个月";
	}

	/**
	 * 孩子现在是否已到上小学的年龄（满6周岁）
	 */
	public static Boolean canJoinPrimarySchool(Long birthday) {
		if (birthday == null) {
			return Boolean.FALSE;
		}
		Calendar limit = Calendar.getInstance();
		// The limit is six calendar years before now. A birthday at or before it counts, so the
		// sixth birthday itself qualifies.
		limit.add(Calendar.YEAR, -PRIMARY_SCHOOL_AGE);
		return Boolean.valueOf(birthday.longValue() <= limit.getTimeInMillis());
	}

	/**
	 * 日期的毫秒数串，用作本地消息的日期
	 */
	public static String detaildateToLong(Date date) {
		// date must not be null.
		return String.valueOf(date.getTime());
	}

	/**
	 * 群消息历史的起始时间串（yyyy-MM-dd HH:mm:ss）
	 */
	public static String ofDateToString(Date date) {
		return dateToString(date, DATE_TIME_FORMAT);
	}

	/**
	 * 解析 ofDateToString 给出的时间串
	 * 
	 * @return 解析不了时为 null
	 */
	public static Date ofStringToDate(String str) {
		return stringToDate(str, DATE_TIME_FORMAT);
	}
}
