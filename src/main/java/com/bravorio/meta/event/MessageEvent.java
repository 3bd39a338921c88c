/*
 * Carries an int tag that identifies which message was sent; the tag can be replaced after
 * construction.
 */
package com.bravorio.meta.event;

public class MessageEvent {

    public final static int Event_Tag_Refresh_Desktop = 0x1; //需要刷新分类界面

    private int eventTag;

    public MessageEvent(int eventTag) {
        this.eventTag = eventTag;
    }

    public int getEventTag() {
        return eventTag;
    }

    public void setEventTag(int eventTag) {
        this.eventTag = eventTag;
    }
}
