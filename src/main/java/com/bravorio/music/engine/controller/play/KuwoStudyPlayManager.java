/*
 * Supplies the icon, display name and package of a second external player package, inheriting
 * every control and state path from CommonNotifyPlayManager.
 */
package com.bravorio.music.engine.controller.play;

import com.bravorio.music.engine.R;

public class KuwoStudyPlayManager extends CommonNotifyPlayManager {

    public static final String PACKAGE_NAME = "cn.kuwo.kwmusiccarclone";

    @Override
    public int getAppIcon() {
        return R.mipmap.logo_kuwo;
    }

    @Override
    public String getAppName() {
        return "酷我学习版";
    }

    @Override
    public String getAppPackageName() {
        return PACKAGE_NAME;
    }

}
