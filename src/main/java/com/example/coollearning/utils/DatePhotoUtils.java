/*
 * Both date getters go through format, which moves the current time by whole days on a Calendar
 * before printing it; getTime parses and isPhone matches a fixed pattern on their own.
 */
package com.example.coollearning.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 日期与手机号工具：相对今天的日期、日期转毫秒、手机号校验
 */
public class DatePhotoUtils {
    /**
     * A 1, a digit 3 to 9, then nine digits, eleven in all: 13812345678 matches and 12812345678
     * does not.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 11 位大陆手机号
     */
    public static boolean isPhone(String phone) {
        // Trimmed first, so surrounding spaces do not fail the match.
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    /**
     * 今天加 day 天的日期 yyyy-MM-dd（day 为负即往前）
     */
    public static String getOldDate(int day) {
        return format("yyyy-MM-dd", day);
    }

    /**
     * 今天加 day 天所在的年份 yyyy
     */
    public static String getOldDate1(int day) {
        return format("yyyy", day);
    }

    /**
     * yyyy-MM-dd 转毫秒，无法解析时为 0
     */
    public static Long getTime(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    private static String format(String pattern, int day) {
        Calendar calendar = Calendar.getInstance();
        // Calendar carries the shift across month and year ends, so one day ahead on a year's last
        // day makes getOldDate1 give the next year.
        calendar.add(Calendar.DAY_OF_MONTH, day);
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }
}
