package com.bravorio.meta.ui.fragment.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravorio.meta.R;
import com.bravorio.meta.TestWaits;
import com.bravorio.meta.self.MetaStyle;
import com.bravorio.meta.self.WallpaperSet;
import com.bravorio.meta.ui.activity.WallpaperSetActivity;
import com.bravorio.meta.ui.fragment.EngineFragment;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class WallpaperSettingFragmentTest {

    @Test
    public void settingsSavedAndTheDesktopWallpaperFollows() {
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media("/sdcard/Pictures/Meta/clouds.mp4"));
        list.add(media("/sdcard/Pictures/Meta/sea.png"));
        WallpaperSet set = WallpaperSet.get();
        set.setDayWallpapers(list);
        set.setNightWallpapers(list);
        WallpaperSet.save(set);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment desktop = new EngineFragment();
        Fragment settings = WallpaperSettingFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, desktop).add(android.R.id.content, settings).commitNow();
        View video = desktop.getView().findViewById(R.id.wallpaper_video);
        assertEquals(View.VISIBLE, video.getVisibility());

        // 5 s between wallpapers; 2 s is refused
        EditText seconds = settings.getView().findViewById(R.id.et_saveimageauto);
        seconds.setText("2");
        settings.getView().findViewById(R.id.btn_saveimageauto).performClick();
        assertEquals("最短3秒", TestWaits.toast());
        seconds.setText("99999999999");
        settings.getView().findViewById(R.id.btn_saveimageauto).performClick();
        assertEquals("请输入间隔时间，单位：秒", TestWaits.toast());
        seconds.setText("5");
        settings.getView().findViewById(R.id.btn_saveimageauto).performClick();
        assertEquals(5, WallpaperSet.get().getLoopSecond());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, video.getVisibility());
        WallpaperSet turned = WallpaperSet.get();
        assertEquals(1, MetaStyle.self().isDayMode() ? turned.getDayLoopPosition() : turned.getNightLoopPosition());

        // the dark mask, saved, over the desktop too
        ((SeekBar) settings.getView().findViewById(R.id.seekBar_tmd)).setProgress(40);
        settings.getView().findViewById(R.id.btn_savetmd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(40, WallpaperSet.get().getWallpaperDarkMaskAlpha());
        assertEquals(0.4f, desktop.getView().findViewById(R.id.view_mask).getAlpha(), 0.001f);

        // no more turning; then all wallpapers cleared
        settings.getView().findViewById(R.id.switch_looptime).performClick();
        assertFalse(WallpaperSet.get().isLoop());
        settings.getView().findViewById(R.id.btn_clearall).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, WallpaperSet.get().getDayWallpapers().size());
        assertEquals(0, WallpaperSet.get().getDayLoopPosition());
    }

    @Test
    public void wallpapersPickedFromThePageStayThroughItsSettings() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment settings = WallpaperSettingFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, settings).commitNow();
        // the page opens the picker; a day wallpaper is picked there, then back to the page
        settings.getView().findViewById(R.id.btn_set).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        ActivityController<?> picker = Robolectric.buildActivity(WallpaperSetActivity.class, started).setup();
        RecyclerView dayGrid = picker.get().findViewById(R.id.rv_image_day);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dayGrid.layout(0, 0, 800, 600);
        dayGrid.getLayoutManager().findViewByPosition(0).performClick();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media("/sdcard/DCIM/day.png"));
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        shadowOf(Looper.getMainLooper()).idle();
        picker.pause().stop().destroy();

        settings.getView().findViewById(R.id.switch_looptime).performClick();
        assertEquals(1, WallpaperSet.get().getDayWallpapers().size());
    }

    private static LocalMedia media(String path) {
        LocalMedia media = new LocalMedia();
        media.setRealPath(path);
        return media;
    }
}
