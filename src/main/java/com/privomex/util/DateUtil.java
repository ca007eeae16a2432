package com.privomex.util;

import java.util.Calendar;
import java.util.TimeZone;

public class DateUtil {

	/** The current time in GMT, in milliseconds since the epoch (callers divide by 1000). */
	public static long getGMTUnixTimeByCalendar() {
		return Calendar.getInstance(TimeZone.getTimeZone("GMT")).getTimeInMillis();
	}
}
