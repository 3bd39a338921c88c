package com.bravorio.meta.plugin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.bravorio.meta.R;
import com.bravorio.meta.plugin.calendar.CalendarVertical;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;

@RunWith(RobolectricTestRunner.class)
public class PluginCalendarViewTest {

    private static final String WEEK = "一二三四五六日";

    @Test
    public void calendarCardsShowTodayInChinaTime() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ZonedDateTime today = ZonedDateTime.now(ZoneOffset.ofHours(8));
        String week = "周" + WEEK.charAt(today.getDayOfWeek().getValue() - 1);

        // The desktop card, as the menu adapter inflates it (type 204).
        PluginCalendarView card = (PluginCalendarView) LayoutInflater.from(activity)
                .inflate(R.layout.plugin_item_calendar, null);
        assertEquals(week, ((TextView) card.findViewById(R.id.tv_month_week)).getText().toString());
        assertEquals(today.getMonthValue() + "月" + today.getDayOfMonth() + "日",
                ((TextView) card.findViewById(R.id.tv_year)).getText().toString());

        CalendarVertical vertical = new CalendarVertical(activity);
        assertEquals(week, ((TextView) vertical.findViewById(R.id.tv_month_week1)).getText().toString());
    }
}
