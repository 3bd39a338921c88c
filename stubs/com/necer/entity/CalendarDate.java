// Stand-in for the NCalendar library (com.necer.ncalendar 5.x, not served by any registry here):
// the date details this project reads.
package com.necer.entity;

public class CalendarDate {
    public Lunar lunar;
}
