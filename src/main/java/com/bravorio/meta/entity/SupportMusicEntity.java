/*
 * Describes a supported third-party music player, holding either a player manager or a name,
 * package name and resource id, each readable and replaceable through getters and setters.
 */
package com.bravorio.meta.entity;

import com.bravorio.music.engine.controller.base.IPlayerManager;

/**
 * desc   : 支持的第三方音乐播放器
 */
public class SupportMusicEntity {

    String name;
    String packageName;
    int res;
    /**
     * Stays null when the name-based constructor is used, until setPlayerManager is called.
     */
    IPlayerManager playerManager = null;

    public IPlayerManager getPlayerManager() {
        return playerManager;
    }

    public void setPlayerManager(IPlayerManager playerManager) {
        this.playerManager = playerManager;
    }

    /**
     * Leaves name and packageName null and res at zero.
     */
    public SupportMusicEntity(IPlayerManager playerManager) {
        this.playerManager = playerManager;
    }

    /**
     * Leaves playerManager null.
     */
    public SupportMusicEntity(String name, String packageName, int res) {
        this.name = name;
        this.packageName = packageName;
        this.res = res;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }
}
