package com.bravorio.meta.self;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;

import com.bravorio.meta.R;
import com.bravorio.meta.receiver.AmapBroadcastReceiver;
import com.bravorio.meta.wallpaper.WallpaperActivity;
import com.bravorio.music.engine.utils.SPUtils;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import skin.support.SkinCompatManager;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MetaStyleTest {

    private static void themeMode(String mode) {
        AppSet appSet = MetaSet.getAppSet();
        appSet.setThemeMode(mode);
        MetaSet.saveAppSet(appSet);
    }

    @Test
    public void systemModeFollowsTheSystemNightSetting() {
        themeMode("1");
        RuntimeEnvironment.setQualifiers("notnight");
        assertTrue(MetaStyle.self().isDayMode());
        RuntimeEnvironment.setQualifiers("night");
        assertFalse(MetaStyle.self().isDayMode());
    }

    @Test
    public void fixedModesSwitchTheSkinAndTellTheListeners() {
        List<Boolean> told = new ArrayList<>();
        MetaStyle.self().addOnDayNightChangedListeners(told::add);
        themeMode("2");
        MetaStyle.self().onConfigurationChanged();
        told.clear();

        themeMode("3");
        MetaStyle.self().onConfigurationChanged();
        assertEquals("night", SkinCompatManager.getInstance().getCurSkinName());
        themeMode("2");
        MetaStyle.self().onConfigurationChanged();
        assertEquals("", SkinCompatManager.getInstance().getCurSkinName());
        assertEquals(List.of(false, true), told);
    }

    @Test
    public void aClosedScreenIsNoLongerTold() {
        StandInServer.start();
        themeMode("2");
        MetaStyle.self().onConfigurationChanged();
        ActivityController<WallpaperActivity> screen = Robolectric.buildActivity(WallpaperActivity.class).setup();
        SlidingTabLayout tabs = screen.get().findViewById(R.id.tl_8);
        screen.destroy();

        themeMode("3");
        MetaStyle.self().onConfigurationChanged();
        assertEquals(Color.BLACK, tabs.getTextUnselectColor());
    }

    @Test
    public void mapModeFollowsTheMapBroadcast() {
        themeMode("4");
        Intent night = new Intent("AUTONAVI_STANDARD_BROADCAST_SEND").putExtra("KEY_TYPE", 10019).putExtra("EXTRA_STATE", 38);
        new AmapBroadcastReceiver().onReceive(RuntimeEnvironment.getApplication(), night);
        assertFalse(MetaStyle.self().isDayMode());
        Intent day = new Intent("AUTONAVI_STANDARD_BROADCAST_SEND").putExtra("KEY_TYPE", 10019).putExtra("EXTRA_STATE", 37);
        new AmapBroadcastReceiver().onReceive(RuntimeEnvironment.getApplication(), day);
        assertTrue(MetaStyle.self().isDayMode());
    }

    @Test
    public void customModeIsDayBetweenTheLightAndNightTimes() {
        themeMode("5");
        boolean morning = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 12;
        SPUtils.putAnyCommit("ligthTimeCustom", morning ? "00:00:00" : "12:00:00");
        SPUtils.putAnyCommit("nightTimeCustom", morning ? "11:59:59" : "23:59:59");
        assertTrue(MetaStyle.self().isDayMode());
        SPUtils.putAnyCommit("ligthTimeCustom", morning ? "12:00:00" : "00:00:00");
        SPUtils.putAnyCommit("nightTimeCustom", morning ? "23:59:59" : "11:59:59");
        assertFalse(MetaStyle.self().isDayMode());
    }
}
