package com.bravorio.music.engine.player.event;

import com.bravorio.music.engine.player.bean.Playlist;

/**
 * Posted on EventBus when the user's playlists change; the playlist may be null.
 */
public class MyPlaylistEvent {

    private final int operate;
    private final Playlist playlist;

    public MyPlaylistEvent(int operate, Playlist playlist) {
        this.operate = operate;
        this.playlist = playlist;
    }

    public int getOperate() {
        return operate;
    }

    public Playlist getPlaylist() {
        return playlist;
    }
}
