/*
 * Supplies the icon, display name and package of an external player whose control and state
 * handling are inherited from CommonNotifyPlayManager.
 */
package com.bravorio.music.engine.controller.play;

import com.bravorio.music.engine.R;

public class KuwoPlayManager extends CommonNotifyPlayManager {

    public static final String PACKAGE_NAME = "cn.kuwo.kwmusiccar";

    @Override
    public int getAppIcon() {
        return R.mipmap.logo_kuwo;
    }

    @Override
    public String getAppName() {
        return "酷我音乐";
    }

    @Override
    public String getAppPackageName() {
        return PACKAGE_NAME;
    }
}
