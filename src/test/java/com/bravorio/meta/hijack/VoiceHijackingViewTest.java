package com.bravorio.meta.hijack;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.bravorio.meta.weight.BottomMenuViewTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VoiceHijackingViewTest {

    @Test
    public void aPhrasesButtonRunsItsAction() {
        BottomMenuViewTest.installLauncherApp("com.autonavi.amapautolite");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VoiceHijackingView view = new VoiceHijackingView(activity);
        assertEquals(57, view.getChildCount());

        Button home = null;
        for (int i = 0; i < view.getChildCount(); i++) {
            Button button = (Button) view.getChildAt(i);
            if (button.getText().toString().equals("导航回家")) {
                home = button;
            }
        }
        home.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.autonavi.amapautolite", intent.getComponent().getPackageName());
        assertEquals("androidauto://navi2SpecialDest?dest=home", intent.getDataString());
    }
}
