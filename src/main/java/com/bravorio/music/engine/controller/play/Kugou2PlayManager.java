/*
 * Ties the player matched by PACKAGE_NAME to the shared notification-reading controls; beyond the
 * inherited behaviour it defines only display name, package and icon.
 */
package com.bravorio.music.engine.controller.play;

import com.bravorio.music.engine.R;

/**
 * 酷狗2
 */
public class Kugou2PlayManager extends CommonNotifyPlayManager {

    public static final String PACKAGE_NAME = "com.zaltatro.android.auto";

    @Override
    public String getAppName() {
        return "酷狗2";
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
