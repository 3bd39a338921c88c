/*
 * Carries one int flag, for example flag_changeCity (101) or flag_changeSize (102).
 */
package com.bravorio.meta.event;

/**
 * desc   : 天气事件
 */
public class WeatherEvent {

    public static int flag_changeCity = 101;
    public static int flag_changeSize = 102;

    public int flag;

    public WeatherEvent(int flag) {
        this.flag = flag;
    }
}
