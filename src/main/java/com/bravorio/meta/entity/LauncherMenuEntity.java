/*
 * Describes one launcher menu item: an int type code fixed at construction, plus an ability name,
 * ability resource id and app info that are set afterward through setters.
 */
package com.bravorio.meta.entity;

import com.blankj.utilcode.util.AppUtils;

public class LauncherMenuEntity {

    /**
     * Item type codes for the constructor and getItemType, numbered 1 to 8 with no gaps.
     */
    public final static int ITEM_APP = 1;

    public final static int ITEM_APP_IOS = 0x2;

    public final static int ITEM_APP_ABILITY = 0x3;

    public final static int ITEM_APP_ABILITY_IOS = 0x4;

    public final static int ITEM_MUSIC_H = 0x5;

    public final static int ITEM_MUSIC_V = 0x6;

    public final static int ITEM_WEATHER = 0x7;

    public final static int ITEM_CALENDAR = 0x8;



    private String abilityName;

    private int abilityRes;

    /**
     * Final, so an item's type cannot change after construction, while the other fields stay null
     * or zero until set.
     */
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

    public LauncherMenuEntity(int type) {
        this.type = type;
    }


    public AppUtils.AppInfo getAppInfo() {
        return mAppInfo;
    }

    public void setAppInfo(AppUtils.AppInfo appInfo) {
        mAppInfo = appInfo;
    }

}
