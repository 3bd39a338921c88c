package com.bravorio.meta.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bravorio.meta.R;
import com.bravorio.meta.ui.fragment.set.AutoTaskFragment;
import com.bravorio.meta.ui.fragment.set.DesktopSettingsFragment;
import com.bravorio.meta.ui.fragment.set.GestureFragment;
import com.bravorio.meta.ui.fragment.set.HijackFragment;
import com.bravorio.meta.ui.fragment.set.ImmersionSettingsFragment;
import com.bravorio.meta.ui.fragment.set.LabsFragment;
import com.bravorio.meta.ui.fragment.set.MusicSetFragment;
import com.bravorio.meta.ui.fragment.set.PermissionsFragment;
import com.bravorio.meta.ui.fragment.set.PluginSettingFragment;
import com.bravorio.meta.ui.fragment.set.QuickPassFragment;
import com.bravorio.meta.ui.fragment.set.UpdateLogFragment;
import com.bravorio.meta.ui.fragment.set.WallpaperSettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void eachMenuEntryShowsItsPage() {
        StandInServer.start();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Class<?>[] pages = {DesktopSettingsFragment.class, QuickPassFragment.class, WallpaperSettingFragment.class,
                MusicSetFragment.class, LabsFragment.class, ImmersionSettingsFragment.class, GestureFragment.class,
                HijackFragment.class, PermissionsFragment.class, AutoTaskFragment.class, PluginSettingFragment.class,
                UpdateLogFragment.class};
        ViewGroup rows = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.vertical_menu)).getChildAt(0);
        assertEquals(pages.length, rows.getChildCount());
        for (int i = pages.length - 1; i >= 0; i--) {
            rows.getChildAt(i).performClick();
            ShadowLooper.idleMainLooper();
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.settings);
            assertEquals(pages[i], shown.getClass());
            assertTrue(shown.isResumed() && shown.getView() != null);
        }
    }
}
