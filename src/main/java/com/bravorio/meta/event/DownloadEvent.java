/*
 * Wraps a single DownloadTask in a public field so it can be passed as an event.
 */
package com.bravorio.meta.event;

import com.bravorio.meta.download.DownloadTask;

/**
 * desc   : 下载事件
 */
public class DownloadEvent {
    public DownloadTask task;

    public DownloadEvent(DownloadTask task) {
        this.task = task;
    }
}
