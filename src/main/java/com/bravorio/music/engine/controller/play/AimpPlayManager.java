/*
 * Binds one external player, picked out by PACKAGE_NAME, to the shared notification-reading
 * controls, supplying only its display name, package name and icon.
 */
package com.bravorio.music.engine.controller.play;

import com.bravorio.music.engine.R;

public class AimpPlayManager extends CommonNotifyPlayManager {

    public static final String PACKAGE_NAME = "com.aimp.player";

    @Override
    public String getAppName() {
        return "AIMP";
    }

    @Override
    public String getAppPackageName() {
        return PACKAGE_NAME;
    }

    @Override
    public int getAppIcon() {
        return R.mipmap.logo_aimp;
    }

}
