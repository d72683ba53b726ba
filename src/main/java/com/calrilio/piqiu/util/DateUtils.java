/*
 * Formats and parses timestamps with a caller-given pattern, and shows dates as "今天" when they
 * fall on the current day, otherwise as month and day.
 */
package com.calrilio.piqiu.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
	
	public static String formatDate(long timestamp, String pattern) {
		
		SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
		return dateFormat.format(new Date(timestamp));
	}
	
	
	public static Date parseDate(String source, String pattern) {
		
		Date date;
		try {
			// A bad pattern or unparseable text lands in the catch, so callers get null instead of
			// an exception.
			date = new SimpleDateFormat(pattern).parse(source);
		} catch (Exception e) {
			date = null;
		}
		
		return date;
	}
	
	/**
	 * Both dates are read in the default time zone; the year must match too, or the same
	 * day-of-year a year ago would count.
	 */
	public static boolean isToday(long timestamp) {
        Calendar c = Calendar.getInstance();
        int cYear = c.get(Calendar.YEAR);
        int cDay = c.get(Calendar.DAY_OF_YEAR);
        c.setTimeInMillis(timestamp);
        int targetYear = c.get(Calendar.YEAR);
        int targetDay = c.get(Calendar.DAY_OF_YEAR);
        
        return cYear == targetYear && cDay == targetDay;
	}
	
	public static String formatDateOrToday(long timestamp) {
		
		if (isToday(timestamp)) {
			return "今天";
		}
		
		return formatDate(timestamp, "MM月dd日");
	}

}
