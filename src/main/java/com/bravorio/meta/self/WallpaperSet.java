/*
 * Holds the wallpaper preferences (day and night media lists, rotation positions and interval,
 * mask alpha, video playback options) and persists the whole object as one Gson JSON string in
 * SpUtils. Callers load with get(), change fields through the setters, then call save(). Nothing
 * is written until save runs. The getters return the stored lists themselves, so edits made to
 * those lists also wait for save.
 */
package com.bravorio.meta.self;

import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.bravorio.meta.uitls.SpUtils;

import java.util.ArrayList;

public class WallpaperSet {
    /**
     * Preference key for the JSON. Gson skips static fields, so the key is never written into the
     * JSON itself. Renaming it makes get() fall back to defaults.
     */
    private static String Key_WallpaperSettings = "WallpaperSettings_v1";

    private ArrayList<LocalMedia> dayWallpapers = new ArrayList<>();
    private ArrayList<LocalMedia> nightWallpapers = new ArrayList<>();
    private String wallpaperMode = "1";
    private int wallpaperDarkMaskAlpha = 0;
    private int dayLoopPosition = 0;//上一次记录的白天壁纸的下标
    private int nightLoopPosition = 0;//上一次记录的晚上壁纸的下标
    private String wallpaperUrl;//网络视频壁纸的网络地址
    private int loopSecond = 60;//轮播时间间隔,单位：秒
    private String videoPlayermanager = "2";
    private String videoXr = "SUFRACE";
    private String videoJs = "1";
    private boolean loop = true;
    private boolean ddj = false;

    public WallpaperSet() {
    }

    public static void save(WallpaperSet set) {
        // Gson omits null fields by default, so a null list or URL is left out of the JSON. On the
        // next get() the no-arg constructor's defaults fill those gaps, so a null nightWallpapers
        // comes back as an empty list.
        String jsonString = new Gson().toJson(set);
        SpUtils.putString(Key_WallpaperSettings, jsonString);
    }

    public static WallpaperSet get() {
        String jsonString = SpUtils.getString(Key_WallpaperSettings, "");

        // No stored value yet, as on first run or after preferences are cleared, yields a fresh
        // default object.
        if (jsonString.isEmpty()) {
            return new WallpaperSet();
        }

        try {
            // Gson builds the object with the no-arg constructor and then overwrites only the
            // fields present in the JSON. Fields missing from the stored JSON keep their
            // initializer values, such as loopSecond 60.
            return new Gson().fromJson(jsonString, WallpaperSet.class);
        } catch (Exception e) {
            return new WallpaperSet();
        }
    }

    public void setVideoXr(String videoXr) {
        this.videoXr = videoXr;
    }

    public String getVideoXr() {
        return videoXr;
    }

    public void setVideoJs(String videoJs) {
        this.videoJs = videoJs;
    }

    public String getVideoJs() {
        return videoJs;
    }

    public boolean isLoop() {
        return loop;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public boolean isDdj() {
        return ddj;
    }

    public void setDdj(boolean ddj) {
        this.ddj = ddj;
    }

    public int getDayLoopPosition() {
        return dayLoopPosition;
    }

    public void setDayLoopPosition(int dayLoopPosition) {
        this.dayLoopPosition = dayLoopPosition;
    }

    public int getNightLoopPosition() {
        return nightLoopPosition;
    }

    public void setNightLoopPosition(int nightLoopPosition) {
        this.nightLoopPosition = nightLoopPosition;
    }

    public ArrayList<LocalMedia> getDayWallpapers() {
        return dayWallpapers;
    }

    public void setDayWallpapers(ArrayList<LocalMedia> dayWallpapers) {
        this.dayWallpapers = dayWallpapers;
    }

    public ArrayList<LocalMedia> getNightWallpapers() {
        return nightWallpapers;
    }

    public void setNightWallpapers(ArrayList<LocalMedia> nightWallpapers) {
        this.nightWallpapers = nightWallpapers;
    }

    public String getWallpaperMode() {
        return wallpaperMode;
    }

    public void setWallpaperMode(String wallpaperMode) {
        this.wallpaperMode = wallpaperMode;
    }

    public int getWallpaperDarkMaskAlpha() {
        return wallpaperDarkMaskAlpha;
    }

    public void setWallpaperDarkMaskAlpha(int wallpaperDarkMaskAlpha) {
        this.wallpaperDarkMaskAlpha = wallpaperDarkMaskAlpha;
    }

    public int getLoopSecond() {
        return loopSecond;
    }

    public void setLoopSecond(int loopSecond) {
        this.loopSecond = loopSecond;
    }

    public String getWallpaperUrl() {
        return wallpaperUrl;
    }

    public void setWallpaperUrl(String wallpaperUrl) {
        this.wallpaperUrl = wallpaperUrl;
    }

    public String getVideoPlayermanager() {
        return videoPlayermanager;
    }

    public void setVideoPlayermanager(String videoPlayermanager) {
        this.videoPlayermanager = videoPlayermanager;
    }
}
