package com.calrenor.base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间工具：模型中的时间均为 Unix 秒。
 */
public class DateUtils {

	public static final String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm:ss";

	/** 秒转为 yyyy-MM-dd HH:mm:ss 文本，null 返回 null */
	public static String format(Long seconds) {
		Date date = longToDate(seconds);
		return date == null ? null : new SimpleDateFormat(FORMAT_DATE_TIME).format(date);
	}

	/** 秒转为 Date，null 返回 null */
	public static Date longToDate(Long seconds) {
		return seconds == null ? null : new Date(seconds * 1000);
	}
}
