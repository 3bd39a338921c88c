/*
 * Runs simple HTTP GET and POST requests on a three-thread pool and delivers the response body,
 * decoded as UTF-8, to a callback on the Android main thread. The callback fires only for status
 * 200. Any other status, and any exception, ends the task silently with no callback; this includes
 * a null body from toByteArray. Both request methods share toByteArray, which reads the whole
 * stream.
 */
package com.bravorio.music.engine.controller.lyric;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 原生 http轻量封装
 */
public class HttpUtil {
    /**
     * Results are posted to the main looper, so callbacks may touch UI state directly.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * At most three requests run at once; further submissions wait in the queue.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(3);

    public static void get(String url, Callback callback) {
        executor.submit(() -> {
            try {
                URL url1 = new URL(url);
                HttpURLConnection urlConnection = (HttpURLConnection) url1.openConnection();
                // Bounds the connect phase to 5000 ms.
                urlConnection.setConnectTimeout(5000);
                urlConnection.setRequestMethod("GET");
                urlConnection.setInstanceFollowRedirects(true);
                // This call sends the request. HttpURLConnection caches the code, so the later
                // calls do not send it again.
                urlConnection.getResponseCode();
                Log.d("TAG", urlConnection.getResponseCode() + "");
                if (urlConnection.getResponseCode() == 200) {
                    InputStream inputStream = urlConnection.getInputStream();
                    String s = new String(toByteArray(inputStream), StandardCharsets.UTF_8);
                    handler.post(() -> callback.onResponse(s));
                }
            } catch (Throwable ignored) {

            }
        });
    }

    public static void post(String url, String json, Callback callback) {
        executor.submit(() -> {
            try {
                URL url1 = new URL(url);
                HttpURLConnection urlConnection = (HttpURLConnection) url1.openConnection();
                urlConnection.setConnectTimeout(5000);
                urlConnection.setRequestMethod("POST");
                // The body string is sent as given, encoded as UTF-8, under a form content type.
                urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                urlConnection.setDoOutput(true);
                // try-with-resources closes the output stream before the response is read.
                try (OutputStream os = urlConnection.getOutputStream()) {
                    byte[] input = json.getBytes("utf-8");
                    os.write(input, 0, input.length);
                }
                // 处理响应
                Log.d("TAG", urlConnection.getResponseCode()+"");
                if (urlConnection.getResponseCode() == 200) {
                    InputStream inputStream = urlConnection.getInputStream();
                    // 调用回调
                    String s = new String(toByteArray(inputStream), StandardCharsets.UTF_8);
                    handler.post(() -> callback.onResponse(s));
                }
            } catch (Throwable ignored) {

            }
        });
    }


    /**
     * Copies the stream in 4096-byte chunks until read returns -1. On IOException it returns null,
     * which makes the callers' String constructor throw into their catch.
     */
    public static byte[] toByteArray(final InputStream inputStream) {
        try {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            int n;
            while ((n = inputStream.read(b)) != -1) {
                os.write(b, 0, n);
            }
            return os.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    public interface Callback {
        void onResponse(String res);
    }
}
