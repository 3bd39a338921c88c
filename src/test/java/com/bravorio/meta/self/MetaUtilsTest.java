package com.bravorio.meta.self;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.bravorio.meta.ui.activity.CalendarActivity;
import com.bravorio.meta.ui.activity.LoginActivity;
import com.bravorio.meta.ui.music.MetaMusicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MetaUtilsTest {

    private static String launched(Activity activity, String action) {
        MetaUtils.launchInsideApp(activity, action);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void insideActionsOpenTheirScreens() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(CalendarActivity.class.getName(), launched(activity, "com.bravorio.meta.action.calendar"));
        assertEquals(MetaMusicActivity.class.getName(), launched(activity, "com.bravorio.meta.action.music"));
    }

    @Test
    public void settingsWithoutALoginOpenTheLoginScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), launched(activity, "com.bravorio.meta.action.set"));
    }

    @Test
    public void anUnknownActionOnlyToasts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MetaUtils.launchInsideApp(activity, "com.bravorio.meta.action.weather");
        ShadowLooper.idleMainLooper();
        // MetaTips toasts through blankj's ToastUtils, which puts the text into its own view.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("正在开发中嗷~~", text.getText().toString());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
