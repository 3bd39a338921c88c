/*
 * Holds display settings for the music view: transparency, font and cover sizes, corner radius and
 * day/night text colours. All of them are saved as one JSON string under a single preference key.
 * save serializes the whole object with Gson, and get reads it back, falling back to a fresh
 * object with the field defaults when nothing is stored or parsing fails. get returns a new
 * instance each time, so changes made through the setters persist only after save is called.
 */
package com.bravorio.meta.self;

import com.google.gson.Gson;
import com.bravorio.meta.uitls.SpUtils;

public class MusicSet {
    /**
     * The version suffix is part of the key. Changing it makes get ignore settings stored under
     * the old key and return defaults.
     */
    private static   String  Key_MusicSettings ="MusicSettings_v2";
    /**
     * Gson builds objects through the no-argument constructor and then overwrites only the fields
     * present in the JSON. These initializers therefore also fill fields missing from older stored
     * data.
     */
    int alpha=50;
    int fontSize=20;
    int coverSize=150;
    int coverSize_yx=150;
    int coverSize_xf=150;
    /**
     * The colour strings hold six or eight hex digits after '#'. In the eight-digit form the first
     * two digits are alpha.
     */
    String daySelectTextColor="#309F83" ;
    String dayUnSelectTextColor="#514f57" ;
    String nightSelectTextColor="#309F83" ;
    String nightUnSelectTextColor="#FFc8c8c8" ;
    String dayNameTextColor="#FF000000" ;
    String nightNameTextColor="#FFFFFF";
    String dayAuthorTextColor="#88282828";
    String nightAuthorTextColor="#FFF8F7FF";
    int  radiusSize=15;

    /**
     * Has no initializer, so it is 0 until set or loaded.
     */
    int imageSize;

    /**
     * Gson writes every instance field and skips the static key, so the stored JSON holds only the
     * settings values.
     */
    public static void save(MusicSet musicSettings){

        Gson gson = new Gson();
        String jsonString = gson.toJson(musicSettings);
        SpUtils.putString(Key_MusicSettings,jsonString);
    }

    /**
     * A missing key or an empty stored string gives defaults, and malformed JSON is caught and
     * also gives defaults.
     */
    public static  MusicSet get(){
        String jsonString = SpUtils.getString(Key_MusicSettings,"");
        if(jsonString.isEmpty()){
            return new MusicSet();
        }else{
            try{
                Gson gson = new Gson();
                return  gson.fromJson(jsonString,MusicSet.class);
            }catch(Exception e){
                return new MusicSet();

            }
        }


    }

    /**
     * The setters store values as given, with no range check.
     */
    public int getCoverSize() {
        return coverSize;
    }

    public void setCoverSize(int coverSize) {
        this.coverSize = coverSize;
    }

    public int getCoverSize_yx() {
        return coverSize_yx;
    }

    public void setCoverSize_yx(int coverSize_yx) {
        this.coverSize_yx = coverSize_yx;
    }

    public int getCoverSize_xf() {
        return coverSize_xf;
    }

    public void setCoverSize_xf(int coverSize_xf) {
        this.coverSize_xf = coverSize_xf;
    }

    public String getDayNameTextColor() {
        return dayNameTextColor;
    }

    public void setDayNameTextColor(String dayNameTextColor) {
        this.dayNameTextColor = dayNameTextColor;
    }

    public String getNightNameTextColor() {
        return nightNameTextColor;
    }

    public void setNightNameTextColor(String nightNameTextColor) {
        this.nightNameTextColor = nightNameTextColor;
    }

    public String getDayAuthorTextColor() {
        return dayAuthorTextColor;
    }

    public void setDayAuthorTextColor(String dayAuthorTextColor) {
        this.dayAuthorTextColor = dayAuthorTextColor;
    }

    public String getNightAuthorTextColor() {
        return nightAuthorTextColor;
    }

    public void setNightAuthorTextColor(String nightAuthorTextColor) {
        this.nightAuthorTextColor = nightAuthorTextColor;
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

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public String getDaySelectTextColor() {
        return daySelectTextColor;
    }

    public void setDaySelectTextColor(String daySelectTextColor) {
        this.daySelectTextColor = daySelectTextColor;
    }

    public String getDayUnSelectTextColor() {
        return dayUnSelectTextColor;
    }

    public void setDayUnSelectTextColor(String dayUnSelectTextColor) {
        this.dayUnSelectTextColor = dayUnSelectTextColor;
    }

    public String getNightSelectTextColor() {
        return nightSelectTextColor;
    }

    public void setNightSelectTextColor(String nightSelectTextColor) {
        this.nightSelectTextColor = nightSelectTextColor;
    }

    public String getNightUnSelectTextColor() {
        return nightUnSelectTextColor;
    }

    public void setNightUnSelectTextColor(String nightUnSelectTextColor) {
        this.nightUnSelectTextColor = nightUnSelectTextColor;
    }

    public int getImageSize() {
        return imageSize;
    }

    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
    }
}
