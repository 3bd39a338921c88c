/*
 * Links one player, identified by PACKAGE_NAME, to the common notification-based controls,
 * providing nothing beyond its display name, package name and icon.
 */
package com.bravorio.music.engine.controller.play;

import com.bravorio.music.engine.R;

public class CloudPlayManager extends CommonNotifyPlayManager {

    public static final String PACKAGE_NAME = "com.netease.cloudmusic.iot";

    @Override
    public String getAppName() {
        return "网易云";
    }

    @Override
    public String getAppPackageName() {
        return PACKAGE_NAME;
    }

    @Override
    public int getAppIcon() {
        return R.mipmap.logo_wangyiyun;
    }

}
