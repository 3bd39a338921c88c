package com.bravorio.meta.download;

/**
 * One file to fetch. state: 0 idle, 1 waiting, 2 running, 3 paused, 4 done, 5 failed, 6 cancelled.
 */
public class DownloadTask {

    public volatile int state;
    private final String url;
    private String localPath;
    private volatile long currentSize;
    private volatile long totalSize;

    public DownloadTask(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }
}
