package com.bravorio.meta.event;

/**
 * desc   : 切换功能按钮的坐标
 */
public class FunctionClickEvent {

    //地图
    public final static int FUNCTION_MAP = 101;

    //音乐
    public final static int FUNCTION_MUSIC = 102;

    //应用
    public final static int APP_FUNCTION = 103;

    //插件，用于开启插件形式界面
    public final static int APP_PLUGIN = 104;
}
