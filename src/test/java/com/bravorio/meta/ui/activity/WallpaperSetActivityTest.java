package com.bravorio.meta.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravorio.meta.R;
import com.bravorio.meta.self.WallpaperSet;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class WallpaperSetActivityTest {

    @Test
    public void dayAndNightPickedPreviewedSetAndDeleted() throws Exception {
        File day = file("day.png");
        File night = file("night.mp4");
        WallpaperSetActivity activity = Robolectric.buildActivity(WallpaperSetActivity.class).setup().get();
        RecyclerView dayGrid = activity.findViewById(R.id.rv_image_day);
        RecyclerView nightGrid = activity.findViewById(R.id.rv_image_night);

        // the add tiles open PictureSelector; the user picks an image by day, a video by night
        pick(dayGrid, day, "image/png");
        pick(nightGrid, night, "video/mp4");
        assertEquals(day.getPath(), WallpaperSet.get().getDayWallpapers().get(0).getRealPath());
        assertEquals(night.getPath(), WallpaperSet.get().getNightWallpapers().get(0).getRealPath());
        assertEquals(View.VISIBLE, item(nightGrid, 1).findViewById(R.id.tv_dt).getVisibility());

        // delete the day image from the day list
        item(dayGrid, 1).findViewById(R.id.iv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, WallpaperSet.get().getDayWallpapers().size());

        // preview of the night video, then set it for the day too
        item(nightGrid, 1).performClick();
        idle();
        View preview = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(View.VISIBLE, preview.findViewById(R.id.video_view).getVisibility());
        preview.findViewById(R.id.tv_set_wallpaper).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buDay).performClick();
        idle();
        ArrayList<LocalMedia> days = WallpaperSet.get().getDayWallpapers();
        assertEquals(1, days.size());
        assertEquals(night.getPath(), days.get(0).getRealPath());
    }

    private static void pick(RecyclerView grid, File file, String mime) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        item(grid, 0).performClick();
        // as on Android 10+: a content URI as the path, the file as the real path
        LocalMedia media = LocalMedia.generateLocalMedia("content://media/external/file/" + file.getName(), mime);
        media.setRealPath(file.getPath());
        media.setFileName(file.getName());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        idle();
    }

    private static View item(RecyclerView grid, int position) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 800, 2000);
        return grid.getLayoutManager().findViewByPosition(position);
    }

    private static File file(String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        return file;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
