/*
 * Callback for a change of the active playback manager.
 */
package com.bravorio.music.engine.controller.base;

public interface OnMusicPlayListener {
    void onMusicPlayManagerUpdated();
}
