package com.necer.utils;

import static org.junit.Assert.assertEquals;

import com.necer.entity.Lunar;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalendarUtilTest {

    private static String lunar(int year, int month, int day) {
        Lunar lunar = CalendarUtil.getCalendarDate(new LocalDate(year, month, day)).lunar;
        return lunar.chineseEra + lunar.animals + "年" + lunar.lunarMonthStr + lunar.lunarDayStr;
    }

    @Test
    public void givesTheLunarDateOfKnownDays() {
        assertEquals("甲辰龙年正月初一", lunar(2024, 2, 10));
        assertEquals("癸卯兔年闰二月初一", lunar(2023, 3, 22));
    }
}
