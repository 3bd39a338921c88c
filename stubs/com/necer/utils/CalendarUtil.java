// Stand-in for the NCalendar library (com.necer.ncalendar 5.x, not served by any registry here):
// the lunar date of a day. It takes the Chinese calendar from android.icu (API 24+).
package com.necer.utils;

import android.icu.util.Calendar;
import android.icu.util.ChineseCalendar;

import com.necer.entity.CalendarDate;
import com.necer.entity.Lunar;

import org.joda.time.LocalDate;

public class CalendarUtil {

    private static final String[] STEMS = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    private static final String[] BRANCHES = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    private static final String[] ANIMALS = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    public static CalendarDate getCalendarDate(LocalDate localDate) {
        ChineseCalendar chinese = new ChineseCalendar(localDate.toDate());
        // YEAR is the year within the 60-year cycle, 1 being 甲子.
        int cycleYear = chinese.get(Calendar.YEAR) - 1;
        int month = chinese.get(Calendar.MONTH);
        int day = chinese.get(Calendar.DAY_OF_MONTH);
        Lunar lunar = new Lunar();
        lunar.chineseEra = STEMS[cycleYear % 10] + BRANCHES[cycleYear % 12];
        lunar.animals = ANIMALS[cycleYear % 12];
        lunar.lunarMonthStr = (chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "") + MONTHS[month] + "月";
        if (day <= 10) {
            lunar.lunarDayStr = "初" + DIGITS[day - 1];
        } else if (day < 20) {
            lunar.lunarDayStr = "十" + DIGITS[day - 11];
        } else if (day == 20) {
            lunar.lunarDayStr = "二十";
        } else if (day < 30) {
            lunar.lunarDayStr = "廿" + DIGITS[day - 21];
        } else {
            lunar.lunarDayStr = "三十";
        }
        CalendarDate calendarDate = new CalendarDate();
        calendarDate.lunar = lunar;
        return calendarDate;
    }
}
