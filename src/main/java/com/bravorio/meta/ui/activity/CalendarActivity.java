/*
 * Shows a calendar with the status bar hidden and reports the selection as text. The calendar uses
 * single-selection mode. Each change of selected date shows the year, month and date, writes the
 * Gregorian date and its lunar-calendar label, and collapses the calendar to week view; a cleared
 * selection empties both lines. A second listener writes how many dates are selected on the
 * current page and in total.
 */
package com.bravorio.meta.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.necer.calendar.BaseCalendar;
import com.necer.entity.Lunar;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarMultipleChangedListener;
import com.necer.painter.InnerPainter;
import com.necer.utils.CalendarUtil;
import com.bravorio.meta.base.BaseActivity;
import com.bravorio.meta.databinding.ActivityCalendarBinding;
import com.bravorio.meta.self.MetaUtils;
import com.bravorio.meta.weight.SpaceItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

public class CalendarActivity extends BaseActivity {
    private ActivityCalendarBinding mBinding;

    @Override
    public ViewBinding obtainViewBinding(LayoutInflater layoutInflater) {
        mBinding = ActivityCalendarBinding.inflate(layoutInflater);
        return mBinding;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).init();
        ImmersionBar.hideStatusBar(getWindow());
        // Back goes through the normal back handling, with no confirmation.
        mBinding.back.setOnClickListener(view -> onBackPressed());
        {
            mBinding.miui10Calendar.setCheckMode(CheckModel.SINGLE_DEFAULT_CHECKED);
            mBinding.rvTrack.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            mBinding.rvTrack.addItemDecoration(new SpaceItemDecoration(MetaUtils.dp2px(10)));
            // The cast expects the calendar's painter to be an InnerPainter. The two maps are
            // empty when installed, so no lunar text or colour replacement is configured here.
            InnerPainter calendarPainter = (InnerPainter) mBinding.miui10Calendar.getCalendarPainter();
            Map<String, String> replaceLunarStrMap = new HashMap<>();
            Map<String, Integer> replaceLunarColorMap = new HashMap<>();
            calendarPainter.setReplaceLunarStrMap(replaceLunarStrMap);
            calendarPainter.setReplaceLunarColorMap(replaceLunarColorMap);

            mBinding.miui10Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
                @Override
                public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
                    mBinding.tvResult.setText(year + "年" + month + "月" + "   当前页面选中 " + localDate);
                    if (localDate != null) {
                        // The lunar label is built from the converted date: era and zodiac animal
                        // followed by 年, then the lunar month and day strings.
                        Lunar lunar = CalendarUtil.getCalendarDate(localDate).lunar;
                        // The Gregorian line uses the pattern yyyy年MM月dd日, with zero-padded month
                        // and day.
                        mBinding.tvData.setText(localDate.toString("yyyy年MM月dd日"));
                        mBinding.tvDesc.setText(lunar.chineseEra + lunar.animals + "年" + lunar.lunarMonthStr + lunar.lunarDayStr);
                        // Every non-null selection switches the calendar to week view, so picking
                        // a date collapses the month grid.
                        mBinding.miui10Calendar.toWeek();
                    } else {
                        // A null date clears both labels, while tvResult above still shows the
                        // year and month.
                        mBinding.tvData.setText("");
                        mBinding.tvDesc.setText("");
                    }

                }
            });

            mBinding.miui10Calendar.setOnCalendarMultipleChangedListener(new OnCalendarMultipleChangedListener() {
                @Override
                public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, List<LocalDate> currentPageDateList, List<LocalDate> allSelectDateList, DateChangeBehavior dateChangeBehavior) {
                    // With 3 dates selected on the current page and 7 overall, the text ends "3个
                    // 总共选中7个".
                    mBinding.tvResult.setText(year + "年" + month + "月 当前页面选中 " + currentPageDateList.size() + "个  总共选中" + allSelectDateList.size() + "个");
                }
            });

        }

    }

    /**
     * Left empty: all setup happens in initView.
     */
    @Override
    public void initData() {

    }

}
