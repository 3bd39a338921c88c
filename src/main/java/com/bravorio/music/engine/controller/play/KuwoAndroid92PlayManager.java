/*
 * Connects the player selected by PACKAGE_NAME to the common notification-reading controls, with
 * its own display name, package name and icon as the only additions.
 */
package com.bravorio.music.engine.controller.play;

import com.bravorio.music.engine.R;

/**
 * 酷我学习版
 */
public class KuwoAndroid92PlayManager extends CommonNotifyPlayManager {

    public static final String PACKAGE_NAME = "cn.kuwo.kwmusiccarclone";

    @Override
    public String getAppName() {
        return "酷我学习版";
    }

    @Override
    public String getAppPackageName() {
        return PACKAGE_NAME;
    }

    @Override
    public int getAppIcon() {
        return R.mipmap.logo_kuwo;
    }

}
