/*
 * Shows today's weekday inside an inflated layout. Each constructor calls init, which reads the
 * current time in the fixed GMT+8 zone and writes "周" plus the weekday character into one label.
 * The label is set once at construction, and nothing here refreshes it.
 */
package com.bravorio.meta.plugin.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bravorio.meta.databinding.CalendarVerticalBinding;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarVertical extends FrameLayout {
    private CalendarVerticalBinding mBinding;

    public CalendarVertical(Context context) {
        super(context);
        init(context);
    }

    public CalendarVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CalendarVertical(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CalendarVertical(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Passing true attaches the inflated layout to this FrameLayout as its child, so the
        // binding's views become this view's content.
        mBinding = CalendarVerticalBinding.inflate(LayoutInflater.from(context), this, true);
        //获取日历
        Calendar c = Calendar.getInstance();
        // The zone is fixed before any field is read, so the weekday follows GMT+8 whatever the
        // device zone is. Near midnight it can differ from the device's local day.
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String mYear = String.valueOf(c.get(Calendar.YEAR));
        String mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);
        String mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and the chain below maps it to a
        // Chinese character. For example, Saturday reads 7 and becomes "六".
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
        // With the prefix, Saturday is shown as "周六" and Sunday as "周日".
        mBinding.tvMonthWeek1.setText("周" + dayOfWeek);
    }

}
