/*
 * Carries a public int event tag, which is zero when the no-argument constructor is used.
 */
package com.bravorio.meta.event;

/**
 * desc   : 壁纸
 */
public class WallpaperEvent {

    /**
     * Static but not final, so any assignment to it changes the value for all users.
     */
    public static int eventWebBack = 101;

    public int eventTag;

    public WallpaperEvent(int eventTag) {
        this.eventTag = eventTag;
    }


    public WallpaperEvent() {

    }

    public int getEventTag() {
        return eventTag;
    }

    public void setEventTag(int eventTag) {
        this.eventTag = eventTag;
    }
}
