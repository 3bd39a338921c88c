// Stand-in for the NCalendar library (com.necer.ncalendar 5.x, not served by any registry here):
// the single-check listener.
package com.necer.listener;

import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.DateChangeBehavior;

import org.joda.time.LocalDate;

public interface OnCalendarChangedListener {
    /** {@code year}/{@code month} (1-12) of the page shown, {@code localDate} the checked date. */
    void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior);
}
