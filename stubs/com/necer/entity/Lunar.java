// Stand-in for the NCalendar library (com.necer.ncalendar 5.x, not served by any registry here):
// the lunar date fields this project reads.
package com.necer.entity;

public class Lunar {
    /** Stem and branch of the lunar year, e.g. "甲辰". */
    public String chineseEra;
    /** Zodiac animal of the lunar year, e.g. "龙". */
    public String animals;
    /** e.g. "正月", "闰二月", "腊月". */
    public String lunarMonthStr;
    /** e.g. "初一", "十五", "廿九". */
    public String lunarDayStr;
}
