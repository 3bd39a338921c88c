package com.bravorio.music.engine.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.bravorio.music.engine.MetaMusic;

public class ToastUtils {

    /**
     * A short toast, shown on the main thread whatever thread calls.
     */
    public static void show(String text) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(MetaMusic.getApp(), text, Toast.LENGTH_SHORT).show());
    }
}
