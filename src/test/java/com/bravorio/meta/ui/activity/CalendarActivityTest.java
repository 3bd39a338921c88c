package com.bravorio.meta.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.bravorio.meta.R;
import com.necer.entity.Lunar;
import com.necer.utils.CalendarUtil;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CalendarActivityTest {

    @Test
    public void showsTodayAndItsLunarDate() {
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        LocalDate today = new LocalDate();
        Lunar lunar = CalendarUtil.getCalendarDate(today).lunar;
        assertEquals(today.toString("yyyy年MM月dd日"), ((TextView) activity.findViewById(R.id.tv_data)).getText().toString());
        assertEquals(lunar.chineseEra + lunar.animals + "年" + lunar.lunarMonthStr + lunar.lunarDayStr,
                ((TextView) activity.findViewById(R.id.tv_desc)).getText().toString());
    }
}
