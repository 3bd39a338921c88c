/*
 * Routes one external player, matched by PACKAGE_NAME, through the common notification-based
 * controls, overriding only the display name, package name and icon.
 */
package com.bravorio.music.engine.controller.play;

import com.bravorio.music.engine.R;

/**
 * 椒盐音乐
 */
public class JiaoyanPlayManager extends CommonNotifyPlayManager {

    public static final String PACKAGE_NAME = "com.salt.music";

    @Override
    public String getAppName() {
        return "椒盐音乐";
    }

    @Override
    public String getAppPackageName() {
        return PACKAGE_NAME;
    }

    @Override
    public int getAppIcon() {
        return R.mipmap.logo_jiaoyan;
    }
}
