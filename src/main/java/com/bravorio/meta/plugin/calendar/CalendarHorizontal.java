/*
 * Shows today's date inside an inflated layout. Each constructor calls init. init reads the
 * current time in the fixed GMT+8 zone and writes a weekday label and a month-day label. The
 * labels are set once at construction, and nothing here refreshes them later.
 */
package com.bravorio.meta.plugin.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bravorio.meta.databinding.CalendarHorizontalBinding;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarHorizontal extends FrameLayout {
    private CalendarHorizontalBinding mBinding;

    public CalendarHorizontal(Context context) {
        super(context);
        init(context);
    }

    public CalendarHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CalendarHorizontal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CalendarHorizontal(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Passing true attaches the inflated layout to this FrameLayout as its child, so the
        // binding's views are this view's content.
        mBinding = CalendarHorizontalBinding.inflate(LayoutInflater.from(context), this, true);
        //获取日历
        Calendar c = Calendar.getInstance();
        // The zone is fixed, so the shown date follows GMT+8 whatever the device zone is. It is
        // set before any field is read, so every get below sees GMT+8 values.
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // MONTH is zero-based: March reads 2 and is shown as "3", giving a label such as "3月15日".
        String mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);
        String mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and the chain maps it to a Chinese
        // weekday character. For example, Wednesday reads 4, becomes "三", and the label shows
        // "周三".
        String dayOfWeek = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
        if ("1".equals(dayOfWeek)) {
            dayOfWeek = "日";
        } else if ("2".equals(dayOfWeek)) {
            dayOfWeek = "一";
        } else if ("3".equals(dayOfWeek)) {
            dayOfWeek = "二";
        } else if ("4".equals(dayOfWeek)) {
            dayOfWeek = "三";
        } else if ("5".equals(dayOfWeek)) {
            dayOfWeek = "四";
        } else if ("6".equals(dayOfWeek)) {
            dayOfWeek = "五";
        } else if ("7".equals(dayOfWeek)) {
            dayOfWeek = "六";
        }
        mBinding.tvMonthWeek.setText("周" + dayOfWeek);
        mBinding.tvYear.setText(mMonth + "月" + mDay + "日");
    }

}
