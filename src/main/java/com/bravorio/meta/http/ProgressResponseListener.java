/*
 * OkHttp Callback that also receives body progress: bytes read, total length, done.
 */
package com.bravorio.meta.http;

import okhttp3.Callback;

public interface ProgressResponseListener extends Callback {
    void onResponseProgress(long bytesRead, long contentLength, boolean done);
}
