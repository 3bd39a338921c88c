package com.bravorio.meta.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.text.format.DateFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TextClockTest {

    @Test
    public void showsTheTimeOnceAttachedAndKeepsTicking() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextClock clock = new TextClock(activity);
        activity.setContentView(clock);
        ShadowLooper.idleMainLooper();
        assertEquals(DateFormat.format("HH:mm", System.currentTimeMillis()).toString(), clock.getText().toString());

        clock.setText("");
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals(DateFormat.format("HH:mm", System.currentTimeMillis()).toString(), clock.getText().toString());
    }
}
