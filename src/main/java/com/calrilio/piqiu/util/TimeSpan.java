/*
 * Holds a duration split into calendar-like units, filled by TimeUtils.
 */
package com.calrilio.piqiu.util;

/**
 * 根据长度单位构建的一个时间段
 *
 */
public class TimeSpan {
	public int years;
	public int months;
	public int days;
	public int hours;
	public int minutes;
	public int seconds;
}
