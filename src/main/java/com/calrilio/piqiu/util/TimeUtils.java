/*
 * Splits a millisecond duration into years, months, days, hours, minutes and seconds, using fixed
 * 365-day years and 30-day months. Each unit is taken from what is left after the larger ones, so
 * every field below years stays under its next unit.
 */
package com.calrilio.piqiu.util;

public class TimeUtils {

	private static final long MILLIS_PER_SECOND = 1000L;
	private static final long MILLIS_PER_MINUTE = 60L * MILLIS_PER_SECOND;
	private static final long MILLIS_PER_HOUR = 60L * MILLIS_PER_MINUTE;
	private static final long MILLIS_PER_DAY = 24L * MILLIS_PER_HOUR;
	private static final long MILLIS_PER_MONTH = 30L * MILLIS_PER_DAY;
	private static final long MILLIS_PER_YEAR = 365L * MILLIS_PER_DAY;

	public static TimeSpan getTimeSpan(long beginMillis, long endMillis) {
		// If end is before begin the duration is negative; division truncates toward zero, so
		// every field then comes out zero or negative, e.g. -90 s gives -1 minute and -30 seconds.
		long duration = endMillis - beginMillis;

		return buildTimeSpan(duration);
	}

	/**
	 * Each conversion truncates, dropping any remainder smaller than its unit.
	 */
	public static int toYears(long millis) {
		return (int) (millis / MILLIS_PER_YEAR);
	}

	public static int toMonths(long millis) {
		return (int) (millis / MILLIS_PER_MONTH);
	}

	public static int toDays(long millis) {
		return (int) (millis / MILLIS_PER_DAY);
	}

	public static int toHours(long millis) {
		return (int) (millis / MILLIS_PER_HOUR);
	}

	public static int toMinutes(long millis) {
		return (int) (millis / MILLIS_PER_MINUTE);
	}

	public static int toSeconds(long millis) {
		return (int) (millis / MILLIS_PER_SECOND);
	}

	/**
	 * 构建一个timespan
	 * 
	 * @param millis
	 *            时间差（毫秒）
	 */
	private static TimeSpan buildTimeSpan(long millis) {
		// Example: 400 days and 3 hours gives 1 year, then 35 days leave 1 month, then 5 days and
		// 3 hours.
		TimeSpan timespan = new TimeSpan();
		timespan.years = toYears(millis);
		// The int field times a long constant is computed as a long, so the subtraction does not
		// overflow for large year counts.
		timespan.months = toMonths(millis - timespan.years * MILLIS_PER_YEAR);
		timespan.days = toDays(millis - timespan.years * MILLIS_PER_YEAR - timespan.months * MILLIS_PER_MONTH);
		timespan.hours = toHours(millis - timespan.years * MILLIS_PER_YEAR - timespan.months * MILLIS_PER_MONTH
				- timespan.days * MILLIS_PER_DAY);
		timespan.minutes = toMinutes(millis - timespan.years * MILLIS_PER_YEAR - timespan.months * MILLIS_PER_MONTH
				- timespan.days * MILLIS_PER_DAY - timespan.hours * MILLIS_PER_HOUR);
		timespan.seconds = toSeconds(millis - timespan.years * MILLIS_PER_YEAR - timespan.months * MILLIS_PER_MONTH
				- timespan.days * MILLIS_PER_DAY - timespan.hours * MILLIS_PER_HOUR - timespan.minutes
				* MILLIS_PER_MINUTE);

		return timespan;
	}

}
