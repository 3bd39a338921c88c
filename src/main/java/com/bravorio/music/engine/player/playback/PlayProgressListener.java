package com.bravorio.music.engine.player.playback;

/**
 * Position ticks of the local player while it plays, in milliseconds.
 */
public interface PlayProgressListener {

    void onProgressUpdate(long currentPosition, long totalDuration);
}
