package com.bravorio.music.engine.player.playback;

import com.bravorio.music.engine.player.bean.Music;

/**
 * Song and play-state changes of the local player (MusicPlayerService).
 */
public interface PlayListener {

    void onMusicChange(Music music);

    void onMusicPlayStateUpdated(boolean isPlay);

    void onMusicPositionUpdated(int currentPosition, int totalDuration);
}
