package com.bravorio.meta.download;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bravorio.meta.event.DownloadEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads several files at once, each to its local path (through a ".tmp" file, renamed when
 * complete). Every change of a task (waiting, progress, done, failed) goes to liveTask and, as a
 * DownloadEvent, to EventBus.
 */
public class MultiTaskDownloader {

    public static final LiveData<DownloadTask> liveTask = new MutableLiveData<>();

    private static final ExecutorService executor = Executors.newFixedThreadPool(3);
    private static final OkHttpClient client = new OkHttpClient();
    private static final long PROGRESS_INTERVAL_MS = 200;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void download(DownloadTask task) {
        task.state = 1;
        publish(task);
        executor.execute(() -> run(task));
    }

    private static void run(DownloadTask task) {
        File target = new File(task.getLocalPath());
        File tmp = new File(task.getLocalPath() + ".tmp");
        try (Response response = client.newCall(new Request.Builder().url(task.getUrl()).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new java.io.IOException("HTTP " + response.code());
            }
            File dir = target.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new java.io.IOException("Cannot create " + dir);
            }
            task.setTotalSize(response.body().contentLength());
            task.setCurrentSize(0);
            task.state = 2;
            publish(task);
            long lastPublish = System.currentTimeMillis();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[64 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    task.setCurrentSize(task.getCurrentSize() + read);
                    if (System.currentTimeMillis() - lastPublish >= PROGRESS_INTERVAL_MS) {
                        lastPublish = System.currentTimeMillis();
                        publish(task);
                    }
                }
            }
            if (task.getTotalSize() <= 0) {
                task.setTotalSize(task.getCurrentSize());
            }
            if ((target.exists() && !target.delete()) || !tmp.renameTo(target)) {
                throw new java.io.IOException("Cannot move to " + target);
            }
            task.state = 4;
        } catch (Exception e) {
            e.printStackTrace();
            tmp.delete();
            task.state = 5;
        }
        publish(task);
    }

    private static void publish(DownloadTask task) {
        mainHandler.post(() -> ((MutableLiveData<DownloadTask>) liveTask).setValue(task));
        DownloadTask posted = new DownloadTask(task.getUrl());
        posted.setLocalPath(task.getLocalPath());
        posted.state = task.state;
        posted.setCurrentSize(task.getCurrentSize());
        posted.setTotalSize(task.getTotalSize());
        EventBus.getDefault().post(new DownloadEvent(posted));
    }
}
