package com.briretix.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server writes them ("yyyy-MM-dd HH:mm:ss Z") and as the screens show them.
 */
public class TimeUtil {

	/**
	 * A value in this form reads like "2016-05-04 13:22:00 +0800".
	 */
	public static final String formatString = "yyyy-MM-dd HH:mm:ss Z";

	/** time in milliseconds, formatted with pattern. */
	public static String format(long time, String pattern) {
		// A new formatter on each call, because SimpleDateFormat keeps state between calls.
		// Locale.US keeps the digits ASCII.
		return new SimpleDateFormat(pattern, Locale.US).format(new Date(time));
	}

	/** Six months ago in the server format. */
	public static String getDate6MonthAgoS() {
		Calendar c = Calendar.getInstance();
		// Calendar clamps the day, so six months before 31 August is the last day of February.
		c.add(Calendar.MONTH, -6);
		return format(c.getTimeInMillis(), formatString);
	}

	/** A server date, or null when it cannot be read; a bare "yyyy-MM-dd..." is read as that day. */
	static Date parse(String date) {
		if (date == null) {
			return null;
		}
		try {
			// parse reads from the start and ignores trailing text.
			return new SimpleDateFormat(formatString, Locale.US).parse(date);
		} catch (Exception e) {
		}
		// The fallback reads the first ten characters as local midnight. Input shorter than ten
		// characters makes substring throw, which gives null.
		try {
			return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date.substring(0, 10));
		} catch (Exception e) {
			return null;
		}
	}

	/** Whether the server date falls on today's local date. */
	public static boolean isToday(String date) {
		Date d = parse(date);
		if (d == null) {
			return false;
		}
		// Comparing yyyyMMdd strings in the default zone checks the calendar day, not a 24-hour
		// window.
		SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.US);
		return f.format(d).equals(f.format(new Date()));
	}

	/** "2016年05月04日 星期三"; the input unchanged when it cannot be read. */
	public static String formatYMDZE(String date) {
		Date d = parse(date);
		return d == null ? date : new SimpleDateFormat("yyyy年MM月dd日 E", Locale.CHINA).format(d);
	}

	/** "2016年05月04日 13:22"; the input unchanged when it cannot be read. */
	public static String formatYMDZhm(String date) {
		Date d = parse(date);
		return d == null ? date : new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA).format(d);
	}

	/** How long ago: 刚刚, N分钟前, N小时前, 昨天, N天前, else the date. */
	public static String getRecent(String date) {
		Date d = parse(date);
		if (d == null) {
			return date;
		}
		// Seconds elapsed. A date in the future gives a negative value and so shows 刚刚.
		long diff = (System.currentTimeMillis() - d.getTime()) / 1000;
		if (diff < 60) {
			return "刚刚";
		} else if (diff < 3600) {
			return diff / 60 + "分钟前";
		} else if (diff < 86400) {
			return diff / 3600 + "小时前";
		} else if (diff < 2 * 86400) {
			return "昨天";
		} else if (diff < 30 * 86400) {
			return diff / 86400 + "天前";
		}
		// Used for dates 30 days or more back.
		return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(d);
	}
}
