package com.privomex.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats epoch milliseconds as dates: the full date and the short month-day form.
 */
public class AppUtil {

	public static String getDate(Long time) {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
	}

	public static String getDate1(long time) {
		return new SimpleDateFormat("MM-dd").format(new Date(time));
	}
}
