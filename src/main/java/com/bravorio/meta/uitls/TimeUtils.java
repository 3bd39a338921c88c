/*
 * Static date and time helpers: conversion between millisecond timestamps and strings through a
 * caller-supplied SimpleDateFormat, whole-day differences, and two decisions built on them.
 * performTaskIfNeeded keeps the last run date in the "MyPrefs" SharedPreferences and runs a
 * callback when that date is missing or far enough in the past. isDayForCustomTime reduces the
 * current time and two HH:mm:ss bounds to times on one shared day, so it can compare them
 * directly.
 */
package com.bravorio.meta.uitls;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.bravorio.meta.interfaces.DoCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /**
     * Shared formats that use the default locale. s_format keeps only the calendar date and
     * t_format keeps only the time of day.
     */
    public static final SimpleDateFormat s_format = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat t_format = new SimpleDateFormat("HH:mm:ss");


    /**
     * 按给定格式把时间字符串转成long型时间戳，解析失败返回0
     *
     * @param timeStr 时间字符串
     * @param format  时间格式
     */
    public static long timeStr2Long(String timeStr, SimpleDateFormat format) {
        try {
            return format.parse(timeStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A failed parse yields 0, which is the same value as the epoch itself, so callers cannot
        // tell the two apart.
        return 0;
    }

    public static String longTime2Str(long miao, SimpleDateFormat format) {
        Date date = new Date(miao);
        return format.format(date);
    }

    public static int getBetweenDays(long startTime, long endTime) {
        Date startDate = new Date(startTime);
        Date endDate = new Date(endTime);
        return nDaysBetweenTwoDate(startDate, endDate);
    }

    /**
     * 两个日期之间相差多少天
     *
     * @param fDate 开始日期
     * @param oDate 结束日期
     */
    public static int nDaysBetweenTwoDate(Date fDate, Date oDate) {
        long retVal = 0 ;
        long diff = oDate.getTime() - fDate.getTime();
        // Integer division truncates toward zero. Dates 36 hours apart give 1, and an end 36 hours
        // before the start gives -1.
        retVal = diff / (1000 * 60 * 60 * 24);

        return (int) retVal;
    }

    public static String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return sdf.format(new Date());
    }

    private static boolean isMoreThanOneDay(String oldDate, String currentDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date date1 = sdf.parse(oldDate);
            Date date2 = sdf.parse(currentDate);
            long diff = (date2.getTime() - date1.getTime()) / (1000 * 60 * 60 * 24);
            // Both dates parse to local midnight, so diff counts whole days and must be at least
            // 2. Yesterday to today gives 1 and returns false, while two days ago gives 2 and
            // returns true.
            return diff > 1;
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparseable date counts as not more than one day, so it does not trigger a run.
            return false;
        }
    }

    public static void performTaskIfNeeded(Context context, DoCallback callback) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        String lastSavedDate = sharedPreferences.getString("last_saved_date", "");
        String currentDate = getCurrentDate();

        // 首次调用（尚无保存日期），或上次保存日期和当前日期相距超过一天
        if (lastSavedDate.isEmpty() || isMoreThanOneDay(lastSavedDate, currentDate)) {
            // 则执行待办任务
            callback.run();
            // 更新保存日期
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The callback runs before the date is stored. If it throws, the saved date stays
            // unchanged and the next call tries again. apply writes to disk asynchronously.
            editor.putString("last_saved_date", currentDate);
            editor.apply();
        }
    }

    public static boolean isDayForCustomTime(String st1, String st2) {
        long light_time = TimeUtils.timeStr2Long(st1, TimeUtils.t_format);
        long night_time = TimeUtils.timeStr2Long(st2, TimeUtils.t_format);
        long now = System.currentTimeMillis();
        String now_hour = TimeUtils.longTime2Str(now, TimeUtils.t_format);
        // Formatting now with t_format and parsing it back drops the date, so now lands on the
        // same day as the parsed bounds and only the time of day is compared.
        long now_hour_time = TimeUtils.timeStr2Long(now_hour, TimeUtils.t_format);
        Log.i("vijoz", "now_hour_time:" + now_hour_time + "-light_time:" + light_time + "-night_time:" + night_time);
        // Both bounds are inclusive, and st1 must not be later than st2. With 08:00:00 and
        // 20:00:00, 20:00:00 itself counts as day; with 20:00:00 and 06:00:00, no time satisfies
        // both tests.
        return now_hour_time >= light_time && now_hour_time <= night_time;
    }

}
