/*
 * Carries an int type, which defaults to 1 when the no-argument constructor is used.
 */
package com.bravorio.meta.event;

/**
 * desc   : 第三方音乐
 */
public class MusicEvent {
    public int type = 1;

    public MusicEvent() {
    }

    public MusicEvent(int type) {
        this.type = type;
    }
}
