// Stand-in for the NCalendar library (com.necer.ncalendar 5.x, not served by any registry here):
// the multiple-check listener.
package com.necer.listener;

import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.DateChangeBehavior;

import org.joda.time.LocalDate;

import java.util.List;

public interface OnCalendarMultipleChangedListener {
    void onCalendarChange(BaseCalendar baseCalendar, int year, int month, List<LocalDate> currentSelectList, List<LocalDate> allSelectList, DateChangeBehavior dateChangeBehavior);
}
