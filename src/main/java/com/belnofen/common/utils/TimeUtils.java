/*
 * Turns two date-time strings into one short service time range.
 */
package com.belnofen.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtils {

    /**
     * 服务时段："2026-05-01 09:00:00"、"2026-05-01 11:00:00" 得 "05-01 09:00-11:00"；跨天时两端都带日期。
     * 无法解析时原样拼接。
     */
    public static String getServiceItemStarEndTime(String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            // The pattern stops at minutes. Parsing ignores trailing seconds, and formatting
            // yields 16 characters in the form yyyy-MM-dd HH:mm, so offsets 5 and 11 cut off the
            // year and the date.
            String startText = format.format(format.parse(start));
            String endText = format.format(format.parse(end));
            // 同一天时结束时间只留时分
            return startText.substring(5) + "-" + endText.substring(startText.regionMatches(0, endText, 0, 10) ? 11 : 5);
        } catch (ParseException e) {
            return start + "-" + end;
        }
    }
}
