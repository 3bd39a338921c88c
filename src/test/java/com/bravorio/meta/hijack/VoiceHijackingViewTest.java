package com.bravorio.meta.hijack;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.bravorio.meta.self.AppSet;
import com.bravorio.meta.self.MetaSet;
import com.bravorio.meta.service.FloatWindowService;
import com.bravorio.meta.weight.BottomMenuViewTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class VoiceHijackingViewTest {

    @Test
    public void withHijackOnThePhrasesAreInAWindowAndATapRunsItsAction() {
        BottomMenuViewTest.installLauncherApp("com.autonavi.amapautolite");
        Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        AppSet set = MetaSet.getAppSet();
        set.setHijack(true);
        MetaSet.saveAppSet(set);
        Robolectric.buildService(FloatWindowService.class).create();

        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        VoiceHijackingView phrases = null;
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (view instanceof VoiceHijackingView) {
                phrases = (VoiceHijackingView) view;
            }
        }
        assertEquals(57, phrases.getChildCount());
        for (int i = 0; i < phrases.getChildCount(); i++) {
            Button button = (Button) phrases.getChildAt(i);
            if (button.getText().toString().equals("导航回家")) {
                button.performClick();
            }
        }

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.autonavi.amapautolite", intent.getComponent().getPackageName());
        assertEquals("androidauto://navi2SpecialDest?dest=home", intent.getDataString());
    }
}
