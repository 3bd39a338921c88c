/*
 * Holds the action strings the app hands to its launch path. Each constant is the shared prefix
 * plus a suffix, and they fall into four groups: page openers, map navigation commands, in-map
 * page switches and music controls. HijackUtils pairs the navigation, QQ music and music-control
 * constants with spoken phrases, and clicks pass the chosen string to MetaUtils.launchInsideApp.
 * Every field is a static final String built only from constants, so each value is a compile-time
 * constant that Java copies into the classes using it; after changing a value, rebuild those
 * classes too.
 */
package com.bravorio.meta.hijack;

/**
 * action_oepn_amap and action_app_map_go_amap hold the same string,
 * "com.bravorio.meta.action.action_app_map_go_amap", so whatever receives it cannot tell which
 * constant was used. Most suffixes repeat the word action after the "action." segment. The page
 * openers and the two appinsidefunction constants use short dotted suffixes instead:
 * action_app_inside_function_home, for example, becomes
 * "com.bravorio.meta.action.appinsidefunction.home".
 */
public class Action {

    /**
     * Every action begins with this prefix, so action_oepn_center is
     * "com.bravorio.meta.action.center". Changing the prefix changes every action string sent.
     */
    private static final String packageNmae = "com.bravorio.meta.";

    // 车辆至个人中心
    public static final String action_oepn_center = packageNmae + "action.center";
    // 车辆至系统设置
    public static final String action_oepn_appset = packageNmae + "action.set";
    // 车辆至系统音乐
    public static final String action_oepn_music=packageNmae+"action.music";
    // 车辆至QQ音乐
    public static final String action_oepn_qqmusic=packageNmae+"action.openmusic";
    // 车辆至日历
    public static final String action_oepn_calendar=packageNmae+"action.calendar";
    // 车辆至天气
    public static final String action_oepn_weather=packageNmae+"action.weather";
    // 车辆至轨迹
    public static final String action_oepn_track=packageNmae+"action.track";
    // 车辆至桌面卡片编辑
    public static final String action_oepn_cardesktop=packageNmae+"action.cardesktop";
    // 车辆至壁纸
    public static final String action_oepn_wallpaper=packageNmae+"action.wallpaper";
    // 车辆至应用管理
    public static final String action_oepn_appmanage=packageNmae+"action.appmanage";
    // 车辆压栈指定应用
    public static final String action_open_app=packageNmae+"action.open_app";
    // 车辆至调用高德地图
    public static final String action_oepn_amap=packageNmae+"action.action_app_map_go_amap";

    //导航类
    // 打开高德地图地图
    public static final String action_app_map_go_amap=packageNmae+"action.action_app_map_go_amap";
    // 导航回公司
    public static final String action_app_map_go_company=packageNmae+"action.action_app_map_go_company";
    // 导航去停车场
    public static final String action_app_map_go_park=packageNmae+"action.action_app_map_go_park";
    // 导航回家
    public static final String action_app_map_go_home=packageNmae+"action.action_app_map_go_home";
    // 导航去充点
    public static final String action_app_map_go_charging=packageNmae+"action.action_app_map_go_charging";
    // 导航全览
    public static final String action_app_map_go_lookthrough=packageNmae+"action.action_app_map_go_lookthrough";
    // 导航退出全览
    public static final String action_app_map_go_lookthrough_close=packageNmae+"action.action_app_map_go_lookthrough_close";
    // 导航退出
    public static final String action_app_map_go_navigation_close=packageNmae+"action.action_app_map_go_navigation_close";

    // 导航地图至首页
    public static final String action_app_inside_function_home=packageNmae+"action.appinsidefunction.home";
    // 导航地图进入 xfmap 页
    public static final String action_app_inside_function_xfmap=packageNmae+"action.appinsidefunction.xfmap";

    // 音乐下一首
    public static final String action_app_music_next=packageNmae+"action.action_app_music_next";
    // 音乐上一首
    public static final String action_app_music_pre=packageNmae+"action.action_app_music_pre";
    // 音乐播放
    public static final String action_app_music_play=packageNmae+"action.action_app_music_play";
    // 音乐暂停
    public static final String action_app_music_pause=packageNmae+"action.action_app_music_pause";
    // 音乐喜欢
    public static final String action_app_music_love=packageNmae+"action.action_app_music_love";
    // 音乐取消喜欢
    public static final String action_app_music_love_cancel=packageNmae+"action.action_app_music_love_cancel";


}
