/*
 * Formats Unix seconds, counts whole units between two formatted times, and checks whether today
 * matches a special date by weekday, by day of month, or by month and day.
 */
package com.calrenor.score.utils;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Date;

import com.calrenor.score.model.ScorceSpecialcontrol;

/**
 * 积分时间计算工具。
 */
public class DateUtils {

	/** getBetween 的单位：0 年 1 月 2 日 3 时 */
	private static final ChronoUnit[] UNITS = { ChronoUnit.YEARS, ChronoUnit.MONTHS, ChronoUnit.DAYS,
			ChronoUnit.HOURS };

	/** Unix 秒文本按 pattern 格式化 */
	public static String TimeStamp2Date(String seconds, String pattern) {
		// Text that is not a number throws NumberFormatException. Seconds are multiplied by 1000
		// because Date takes milliseconds.
		return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(seconds) * 1000));
	}

	/** begin 到 end 之间经过的整单位数 */
	public static long getBetween(String begin, String end, String pattern, int unit) {
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern(pattern);
		// A unit outside 0 to 3 throws ArrayIndexOutOfBoundsException. Partial units are dropped:
		// from 10:00 to 12:59 with unit 3 the result is 2. The pattern must hold time fields for
		// LocalDateTime.parse to succeed.
		return UNITS[unit].between(LocalDateTime.parse(begin, formatter), LocalDateTime.parse(end, formatter));
	}

	/**
	 * 今天是否落在特殊日期上：type 0 同星期几，1 同一月中的日，2 同月同日，其它类型从不。
	 * date 按 ScorceSpecialcontrol.FORMAT_DATE 书写。
	 */
	public static boolean getDayInfor(Integer type, String date) {
		// The date is parsed before type is read, so an unreadable date throws
		// DateTimeParseException even for type 3. A null type throws NullPointerException when it
		// is unboxed for the switch.
		LocalDate day = LocalDate.parse(date, DateTimeFormatter.ofPattern(ScorceSpecialcontrol.FORMAT_DATE));
		// Today is taken in the system default time zone.
		LocalDate today = LocalDate.now();
		switch (type) {
		case 0:
			return day.getDayOfWeek() == today.getDayOfWeek();
		case 1:
			return day.getDayOfMonth() == today.getDayOfMonth();
		case 2:
			return day.getMonth() == today.getMonth() && day.getDayOfMonth() == today.getDayOfMonth();
		default:
			return false;
		}
	}
}
