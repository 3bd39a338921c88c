/*
 * Serves as the app's static settings store on top of SpUtils, with each value under its own
 * preference key. Structured values are kept as Gson JSON strings, and flags and plain strings are
 * stored directly. Each storage getter reads anew and returns a fresh object, so callers change a
 * setting by getting it, editing it and saving it back. Missing values give defaults, and JSON
 * that fails to parse is replaced by a default rather than thrown.
 */
package com.bravorio.meta.self;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bravorio.meta.entity.AppEntity;
import com.bravorio.meta.entity.StartAppEntity;
import com.bravorio.meta.uitls.SpUtils;
import com.bravorio.meta.http.HttpConfigs;

import java.util.ArrayList;
import java.util.Date;

public class MetaSet {

    /**
     * The version suffixes are part of the keys. Changing one makes values saved under the old key
     * unreachable, so readers see defaults again.
     */
    private static String Key_AppConfig="Key_AppConfig_v6";
    private static String Key_AppStart="Key_AppStart_v2.3";
    private static String Key_DeepalClubLogin="Key_DeepalClubLogin";
    private static String Key_Menu="Key_Menu_v1";


    private static String Key_start="Key_start";



    public static String WECHAT_GROUP = HttpConfigs.url("http://203.0.113.10/%E5%BE%AE%E4%BF%A1%E7%BE%A4.jpg");

    public static String getWechatGroup() {
        // Appends the current time in milliseconds as a query parameter, so calls made at
        // different times produce different URLs.
        return WECHAT_GROUP+"?time="+new Date().getTime();
    }


    public static ArrayList<StartAppEntity> getAppStart(){
        String substance = SpUtils.getString(Key_AppStart,"");
        if(substance.isEmpty()){
            return new ArrayList<>();
        }else{
            try {
                Gson gson = new Gson();
                // The TypeToken keeps the element type, so the JSON becomes a list of
                // StartAppEntity rather than of generic maps.
                return gson.fromJson(substance, new TypeToken<ArrayList<StartAppEntity>>(){}.getType());
            }catch (Exception ex){
                return new ArrayList<>();
            }
        }
    }

    public static void saveAppStart(ArrayList<StartAppEntity> listdata){

        try {
            //创建GSon对象
            Gson gson = new Gson();
            //将列表转化为Json字符串
            String gsonData = gson.toJson(listdata);

            SpUtils.putString(Key_AppStart, gsonData);

        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    public static void saveAppSet(AppSet appSet){
        Gson gson = new Gson();
        String json = gson.toJson(appSet);
        SpUtils.putString(Key_AppConfig, json);
    }

    /**
     * An empty or malformed stored value gives an AppSet holding its field defaults.
     */
    public static AppSet getAppSet(){
        String appInfos = SpUtils.getString(Key_AppConfig, "");
        if(appInfos.isEmpty())
        {
            return new AppSet();
        }else{
            try{
                Gson gson = new Gson();
                AppSet appSet = gson.fromJson(appInfos, AppSet.class);
                return appSet;
            }catch (Exception ex){
                return new AppSet();
            }
        }
    }



    public static ArrayList<AppEntity> getMenus(){
        String savedMenusJson = SpUtils.getString(Key_Menu, "");
        if(savedMenusJson.isEmpty())
        {
            // When nothing has been saved yet, and below on a parse failure, the default menu list
            // from MetaUtils is used.
            return MetaUtils.getNormalMenus();
        }else{
            try{
                Gson gson = new Gson();
                ArrayList<AppEntity> savedMenus = gson.fromJson(savedMenusJson, new TypeToken<ArrayList<AppEntity>>(){}.getType());
                return savedMenus;
            }catch (Exception ex){
                ex.printStackTrace();
                return MetaUtils.getNormalMenus();
            }
        }
    }

    public static void saveMenus(ArrayList<AppEntity> mSortAppInfos) {
        Gson gson = new Gson();
        String json = gson.toJson(mSortAppInfos);
        SpUtils.putString(Key_Menu, json);
    }


    public static boolean isDeepalClubLogin(){
        return SpUtils.getBoolean(Key_DeepalClubLogin, false);
    }

    public static void setDeepalClubLogin(boolean isLogin){
        SpUtils.putBoolean(Key_DeepalClubLogin, isLogin);
    }

    private static final String weatherCode_key = "weatherCode";
    public static String getWeatherCode() {
        return SpUtils.getString(weatherCode_key, "");
    }
    public static void saveWeatherCode(String weatherCode) {
        SpUtils.putString(weatherCode_key, weatherCode);
    }


    private static final String lngLat_key = "lngLat_key";
    public static String getLatLng() {
        return SpUtils.getString(lngLat_key, "");
    }
    public static void saveLatLng(String lngLat) {
        SpUtils.putString(lngLat_key, lngLat);
    }


    public static boolean isFirst(){
        // Defaults to true, so the app counts as being on its first start until setFirst(false) is
        // saved.
        return SpUtils.getBoolean(Key_start, true);
    }

    public static void setFirst(boolean isFirst){
        SpUtils.putBoolean(Key_start, isFirst);
    }


    public static String getMapVersion() {
        // "7.1" is returned until another value has been saved.
        return SpUtils.getString("mapVersion", "7.1");
    }
    public static void setMapVersion(String mapVersion) {
        SpUtils.putString("mapVersion", mapVersion);
    }

}
