/*
 * Receives each kind of change to the current track: cover, title and artist, position, lyric,
 * play state and like state.
 */
package com.bravorio.music.engine.controller.base;

import android.graphics.Bitmap;

public interface OnMusicUpdateListener {
    void onMusicCoverUpdated(String coverUri,Bitmap bitmap);

    void onMusicTitleAndSingerUpdated(String title, String singer, String subtitle);

    void onMusicPositionUpdated(int position, int duration);

    void onMusicLyricUpdated(String lyric);

    void onMusicPlayStateUpdated(boolean play);

    void onMusicLikeStateUpdated(boolean isLike);
}
