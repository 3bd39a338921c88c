package com.bravorio.meta.app;

import static com.bravorio.meta.TestWaits.pause;
import static com.bravorio.meta.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bravorio.meta.R;
import com.bravorio.meta.download.DownloadTask;
import com.bravorio.meta.event.DownloadEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateUtilsTest {

    private final List<String> progress = new ArrayList<>();

    @Subscribe
    public void onDownload(DownloadEvent event) {
        DownloadTask task = event.task;
        synchronized (progress) {
            progress.add(task.state + ":" + task.getCurrentSize() + "/" + task.getTotalSize());
        }
    }

    @Before
    public void setUp() {
        StandInServer.start();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void thePromptDownloadsTheServedApkWithProgressThenInstallsIt() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppUpdateUtils.showAppUpdateTips(activity);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本：2.1.0", ((TextView) dialog.findViewById(R.id.tv_find_update)).getText().toString());

        TextView button = dialog.findViewById(R.id.tv_update);
        List<String> shown = new ArrayList<>();
        button.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) { shown.add(s.toString()); }
        });
        button.performClick();
        // the dialog handles the events only once the download is done, each as it was posted
        for (int i = 0; i < 1500 && !downloaded(); i++) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.endsWith("M")));
        waitFor(() -> "立即安装".equals(button.getText().toString()));

        long size = Files.size(Paths.get("stubs/standin/data/files/app.updates.example_8562/apk/meta-2.1.0.apk"));
        synchronized (progress) {
            assertEquals("1:0/0", progress.get(0));
            assertTrue(progress.toString(), progress.stream().anyMatch(p -> p.startsWith("2:")));
            assertEquals("4:" + size + "/" + size, progress.get(progress.size() - 1));
        }
        // another download's end leaves the prompt as it is
        DownloadTask other = new DownloadTask("http://app.updates.example:8562/apk/other.apk");
        other.setLocalPath(new File(activity.getCacheDir(), "other.apk").getPath());
        other.state = 5;
        EventBus.getDefault().post(new DownloadEvent(other));
        assertEquals("立即安装", button.getText().toString());
        button.performClick();
        Intent install = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().startsWith("content://com.bravorio.meta.fileprovider/"));
    }

    private boolean downloaded() {
        synchronized (progress) {
            return progress.stream().anyMatch(p -> p.startsWith("4:"));
        }
    }

    @Test
    public void theServerIsAskedOnceADay() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppUpdateUtils.showAppUpdateTips(activity);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog first = ShadowDialog.getLatestDialog();

        AppUpdateUtils.showAppUpdateTips(activity);
        pause(500);
        assertSame(first, ShadowDialog.getLatestDialog());
        first.findViewById(R.id.iv_close).performClick();
        assertFalse(first.isShowing());
    }
}
