// Stand-in for the NCalendar library (com.necer.ncalendar 5.x, not served by any registry here):
// what draws one day cell of the calendar grid.
package com.necer.painter;

import android.graphics.Canvas;
import android.graphics.RectF;

import org.joda.time.LocalDate;

public interface CalendarPainter {
    /**
     * Draws {@code date} into {@code rect}; {@code currentPage} is false for the days of the
     * neighbouring months that fill the first and last week of a month page.
     */
    void onDrawDay(Canvas canvas, RectF rect, LocalDate date, boolean currentPage, boolean today, boolean checked);
}
