/*
 * Adds only identity to the behaviour inherited from CommonNotifyPlayManager: the icon, display
 * name and package name of one player app.
 */
package com.bravorio.music.engine.controller.play;

import com.bravorio.music.engine.R;

public class QishuiPlayManager extends CommonNotifyPlayManager {
    public static final String PACKAGE_NAME = "com.luna.music";

    @Override
    public int getAppIcon() {
        return R.mipmap.logo_qishui;
    }

    @Override
    public String getAppName() {
        return "汽水音乐";
    }

    @Override
    public String getAppPackageName() {
        return PACKAGE_NAME;
    }
}
