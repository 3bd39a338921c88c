/*
 * Describes one wallpaper menu item with the same shape as the launcher menu item: a final type
 * code plus a settable ability name, resource id and app info.
 */
package com.bravorio.meta.entity;

import com.blankj.utilcode.util.AppUtils;

public class WallpaperMenuEntity {

    /**
     * These two codes have the same values, 4 and 6, as the launcher menu constants with the same
     * names.
     */
    public final static int ITEM_APP_ABILITY_IOS = 0x4;

    public final static int ITEM_MUSIC_V = 0x6;



    private String abilityName;

    private int abilityRes;

    private final int type;

    public String getAbilityName() {
        return abilityName;
    }

    public void setAbilityName(String abilityName) {
        this.abilityName = abilityName;
    }

    public int getAbilityRes() {
        return abilityRes;
    }

    public void setAbilityRes(int abilityRes) {
        this.abilityRes = abilityRes;
    }

    public int getItemType() {
        return type;
    }

    private AppUtils.AppInfo mAppInfo;

    public WallpaperMenuEntity(int type) {
        this.type = type;
    }


    public AppUtils.AppInfo getAppInfo() {
        return mAppInfo;
    }

    public void setAppInfo(AppUtils.AppInfo appInfo) {
        mAppInfo = appInfo;
    }

}
