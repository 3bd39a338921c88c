package com.bravorio.meta.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.widget.TextView;

import com.bravorio.meta.R;
import com.bravorio.meta.dialog.AppUpdateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateUtilsTest {

    private static void await(BooleanSupplier done) {
        long end = SystemClock.uptimeMillis() + 10_000;
        while (!done.getAsBoolean() && SystemClock.uptimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Test
    public void aNewerVersionIsOfferedOnceADayAndItsApkDownloads() {
        StandInServer.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        AppUpdateUtils.showAppUpdateTips(activity);
        await(() -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AppUpdateDialog);
        assertEquals("发现新版本：2.1.0", ((TextView) dialog.findViewById(R.id.tv_find_update)).getText().toString());

        AppUpdateUtils.showAppUpdateTips(activity);
        ShadowLooper.idleMainLooper();
        assertSame(dialog, ShadowDialog.getLatestDialog());

        TextView update = dialog.findViewById(R.id.tv_update);
        update.performClick();
        await(() -> update.getText().toString().equals("已下载"));
        assertEquals("已下载", update.getText().toString());
    }
}
