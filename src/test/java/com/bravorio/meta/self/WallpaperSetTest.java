package com.bravorio.meta.self;

import static org.junit.Assert.assertEquals;

import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class WallpaperSetTest {

    @Test
    public void wallpapersSurviveSaveAndRead() {
        WallpaperSet set = WallpaperSet.get();
        ArrayList<LocalMedia> day = new ArrayList<>();
        day.add(LocalMedia.generateLocalMedia("/sdcard/Pictures/day.jpg", "image/jpeg"));
        set.setDayWallpapers(day);
        set.setLoop(false);
        WallpaperSet.save(set);

        WallpaperSet read = WallpaperSet.get();
        assertEquals(1, read.getDayWallpapers().size());
        assertEquals("/sdcard/Pictures/day.jpg", read.getDayWallpapers().get(0).getPath());
        assertEquals(false, read.isLoop());
    }
}
