/*
 * Contract for a per-app playback controller: transport and like commands, details of the
 * controlled app, access to the current Music record and registration of listeners for its
 * updates.
 */
package com.bravorio.music.engine.controller.base;

import com.bravorio.music.engine.player.bean.Music;

public interface IPlayerManager {
    void init();

    void play();

    void pause();

    void next();

    void prev();

    void like();

    void unlike();

    int getAppIcon();

    String getAppName();

    String getAppPackageName();

    void toggleLikeSong();

    void togglePlay();

    /**
     * 注销本次连接
     */
    void destroy();

    Music getMusic();

    void addMusicUpdateListener(OnMusicUpdateListener listener);
}
