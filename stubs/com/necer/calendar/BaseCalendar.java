// Stand-in for the NCalendar library (com.necer.ncalendar 5.x, not served by any registry here):
// the calendar grid. It shows the month of the checked date (or, folded, its week) from Sunday
// on, one date checked at a time: a tap checks a date, a sideways fling pages to the next or last
// month (week), a fling up folds the month to its week and a fling down unfolds it. Each change
// of the checked date goes to the OnCalendarChangedListener.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarMultipleChangedListener;
import com.necer.painter.CalendarPainter;
import com.necer.painter.InnerPainter;

import org.joda.time.LocalDate;

public class BaseCalendar extends View {

    private final CalendarPainter painter;
    private final GestureDetector gestures;
    private final RectF cell = new RectF();
    private final int rowHeight;
    private OnCalendarChangedListener changedListener;
    // Called only in the library's multiple-check mode, which this stand-in leaves out.
    private OnCalendarMultipleChangedListener multipleChangedListener;
    private LocalDate checked = new LocalDate();
    private boolean weekMode;
    private boolean initialized;

    BaseCalendar(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        painter = new InnerPainter(context);
        rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics());
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                LocalDate date = dateAt(e.getX(), e.getY());
                if (date != null && !date.equals(checked)) {
                    check(date, DateChangeBehavior.CLICK);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    page(velocityX < 0 ? 1 : -1);
                } else if (weekMode != velocityY < 0) {
                    weekMode = velocityY < 0;
                    requestLayout();
                    invalidate();
                }
                return true;
            }
        });
    }

    CalendarPainter getCalendarPainter() {
        return painter;
    }

    void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        changedListener = listener;
    }

    void setOnCalendarMultipleChangedListener(OnCalendarMultipleChangedListener listener) {
        multipleChangedListener = listener;
    }

    void toWeek() {
        if (!weekMode) {
            weekMode = true;
            requestLayout();
            invalidate();
        }
    }

    /** A month page checks today if it is on it, else the 1st; a week page moves by 7 days. */
    private void page(int step) {
        if (weekMode) {
            check(checked.plusWeeks(step), DateChangeBehavior.PAGE);
            return;
        }
        LocalDate month = checked.withDayOfMonth(1).plusMonths(step);
        LocalDate today = new LocalDate();
        boolean todayOnPage = today.getYear() == month.getYear() && today.getMonthOfYear() == month.getMonthOfYear();
        check(todayOnPage ? today : month, DateChangeBehavior.PAGE);
    }

    private void check(LocalDate date, DateChangeBehavior behavior) {
        checked = date;
        requestLayout();
        invalidate();
        if (changedListener != null) {
            changedListener.onCalendarChange(this, date.getYear(), date.getMonthOfYear(), date, behavior);
        }
    }

    private LocalDate firstShown() {
        LocalDate start = weekMode ? checked : checked.withDayOfMonth(1);
        return start.minusDays(start.getDayOfWeek() % 7);
    }

    private int rows() {
        if (weekMode) {
            return 1;
        }
        LocalDate first = checked.withDayOfMonth(1);
        return (first.getDayOfWeek() % 7 + first.dayOfMonth().getMaximumValue() + 6) / 7;
    }

    private LocalDate dateAt(float x, float y) {
        int column = (int) (x * 7 / getWidth());
        int row = (int) (y / rowHeight);
        if (x < 0 || column > 6 || y < 0 || row >= rows()) {
            return null;
        }
        return firstShown().plusDays(row * 7 + column);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!initialized) {
            initialized = true;
            post(() -> check(checked, DateChangeBehavior.INITIALIZE));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(rows() * rowHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        LocalDate first = firstShown();
        LocalDate today = new LocalDate();
        float cellWidth = getWidth() / 7f;
        int rows = rows();
        for (int i = 0; i < rows * 7; i++) {
            LocalDate date = first.plusDays(i);
            cell.set(i % 7 * cellWidth, i / 7 * rowHeight, (i % 7 + 1) * cellWidth, (i / 7 + 1) * rowHeight);
            boolean currentPage = weekMode || date.getMonthOfYear() == checked.getMonthOfYear();
            painter.onDrawDay(canvas, cell, date, currentPage, date.equals(today), date.equals(checked));
        }
    }
}
