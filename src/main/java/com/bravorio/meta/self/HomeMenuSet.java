/*
 * Holds the home menu's day and night background colours, corner radius and alpha. It saves itself
 * as one JSON string in preferences and loads itself back through static save and get methods.
 */
package com.bravorio.meta.self;

import com.google.gson.Gson;
import com.bravorio.meta.uitls.SpUtils;

public class HomeMenuSet {

    private static String Key_HomeMenuSettings="HomeMenuSettings_v1";

    public static void save(HomeMenuSet entity){
        Gson gson = new Gson();
        String json = gson.toJson(entity);
        SpUtils.putString(Key_HomeMenuSettings, json);
    }

    public static HomeMenuSet get(){
        String savedMenusJson = SpUtils.getString(Key_HomeMenuSettings, "");
        // No stored value and JSON that fails to parse both return a new instance with the field
        // defaults below.
        if(savedMenusJson.isEmpty())
        {
            return new HomeMenuSet();
        }else{
            try{
                Gson gson = new Gson();
                HomeMenuSet entity = gson.fromJson(savedMenusJson, HomeMenuSet.class);
                return entity;
            }catch (Exception ex){
                return new HomeMenuSet();
            }
        }
    }

    /**
     * These initializers also fill any field missing from stored JSON, since Gson creates the
     * object through the no-argument constructor. Colours are kept as strings: the day one
     * includes an alpha byte and the night one does not.
     */
    String dayBgColor="#FFc8c8c8";
    String nightBgColor="#309F83";
    int radiusSize=15;
    int alpha=50;

    public String getDayBgColor() {
        return dayBgColor;
    }

    public void setDayBgColor(String dayBgColor) {
        this.dayBgColor = dayBgColor;
    }

    public String getNightBgColor() {
        return nightBgColor;
    }

    public void setNightBgColor(String nightBgColor) {
        this.nightBgColor = nightBgColor;
    }

    public int getRadiusSize() {
        return radiusSize;
    }

    public void setRadiusSize(int radiusSize) {
        this.radiusSize = radiusSize;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }
}
