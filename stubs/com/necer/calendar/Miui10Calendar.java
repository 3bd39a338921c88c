// Stand-in for the NCalendar library (com.necer.ncalendar 5.x, not served by any registry here):
// the MIUI-style calendar: the grid on top, the layout's own children below it.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.necer.enumeration.CheckModel;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarMultipleChangedListener;
import com.necer.painter.CalendarPainter;

public class Miui10Calendar extends LinearLayout {

    private final BaseCalendar calendar;

    public Miui10Calendar(Context context) {
        this(context, null);
    }

    public Miui10Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        calendar = new BaseCalendar(context);
        addView(calendar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** SINGLE_DEFAULT_CHECKED, the only mode here, is how the grid always checks. */
    public void setCheckMode(CheckModel checkModel) {
    }

    public CalendarPainter getCalendarPainter() {
        return calendar.getCalendarPainter();
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        calendar.setOnCalendarChangedListener(listener);
    }

    public void setOnCalendarMultipleChangedListener(OnCalendarMultipleChangedListener listener) {
        calendar.setOnCalendarMultipleChangedListener(listener);
    }

    /** Folds the month to the week of the checked date. */
    public void toWeek() {
        calendar.toWeek();
    }
}
