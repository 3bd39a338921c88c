/*
 * Connects one phone-side player, selected by PACKAGE_NAME, to the shared notification-reading
 * controls by giving its display name, package name and icon.
 */
package com.bravorio.music.engine.controller.play;

import com.bravorio.music.engine.R;

public class CloudPhonePlayManager extends CommonNotifyPlayManager {

    public static final String PACKAGE_NAME = "com.netease.cloudmusic";

    @Override
    public String getAppName() {
        return "网易云移动端";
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
