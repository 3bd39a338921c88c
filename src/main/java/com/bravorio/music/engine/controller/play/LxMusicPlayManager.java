/*
 * Supplies the icon, display name and package name, while playback control and state tracking all
 * come from CommonNotifyPlayManager.
 */
package com.bravorio.music.engine.controller.play;

import com.bravorio.music.engine.R;

/**
 * 洛雪音乐处理类
 */
public class LxMusicPlayManager extends CommonNotifyPlayManager {

    public static final String PACKAGE_NAME = "cn.toside.music.mobile";

    @Override
    public int getAppIcon() {
        return R.mipmap.logo_luoxue;
    }

    @Override
    public String getAppName() {
        return "洛雪音乐";
    }

    @Override
    public String getAppPackageName() {
        return PACKAGE_NAME;
    }
}
