package com.bravorio.music.engine.controller.bean;

/**
 * One lyric line and the time it starts at, in milliseconds.
 */
public class LyricBean implements Comparable<LyricBean> {

    private final int startMs;
    private final String text;

    public LyricBean(int startMs, String text) {
        this.startMs = startMs;
        this.text = text;
    }

    public int getStartMs() {
        return startMs;
    }

    public String getText() {
        return text;
    }

    @Override
    public int compareTo(LyricBean other) {
        return Integer.compare(startMs, other.startMs);
    }
}
