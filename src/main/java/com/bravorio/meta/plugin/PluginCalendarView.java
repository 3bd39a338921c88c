package com.bravorio.meta.plugin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bravorio.meta.databinding.PluginCalendarBinding;

import java.util.Calendar;
import java.util.TimeZone;

public class PluginCalendarView extends FrameLayout {

    public PluginCalendarView(Context context) {
        super(context);
        init(context);
    }

    public PluginCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public PluginCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    public PluginCalendarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);

    }

    private PluginCalendarBinding mBinding;

    private void init(Context context) {
        mBinding = PluginCalendarBinding.inflate(LayoutInflater.from(context), this, true);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        String year = String.valueOf(calendar.get(Calendar.YEAR));
        String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        String week = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
        if ("1".equals(week)) {
            week = "日";
        } else if ("2".equals(week)) {
            week = "一";
        } else if ("3".equals(week)) {
            week = "二";
        } else if ("4".equals(week)) {
            week = "三";
        } else if ("5".equals(week)) {
            week = "四";
        } else if ("6".equals(week)) {
            week = "五";
        } else if ("7".equals(week)) {
            week = "六";
        }
        mBinding.tvMonthWeek.setText("周" + week);
        mBinding.tvYear.setText(month + "月" + day + "日");
    }

}
