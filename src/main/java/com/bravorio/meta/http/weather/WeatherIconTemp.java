package com.bravorio.meta.http.weather;

import com.bravorio.meta.R;

/**
 * Icon for an AMap weather word (晴, 多云, 阴, 小雨, 雷阵雨, 雨夹雪, 中雪, 雾, 霾, 扬沙, 有风 ...).
 */
public class WeatherIconTemp {

    public static int getWeatherResId(String weatherText) {
        if (weatherText == null) {
            return R.drawable.weather_unknown;
        }
        if (weatherText.contains("雪")) {
            return R.drawable.weather_snow;
        }
        if (weatherText.contains("雨")) {
            return R.drawable.weather_rain;
        }
        if (weatherText.contains("霾") || weatherText.contains("沙") || weatherText.contains("尘")) {
            return R.drawable.weather_haze;
        }
        if (weatherText.contains("雾")) {
            return R.drawable.weather_fog;
        }
        if (weatherText.contains("阴")) {
            return R.drawable.weather_overcast;
        }
        if (weatherText.contains("云")) {
            return R.drawable.weather_cloudy;
        }
        if (weatherText.contains("晴")) {
            return R.drawable.weather_sunny;
        }
        if (weatherText.contains("风") || weatherText.contains("平静")) {
            return R.drawable.weather_wind;
        }
        return R.drawable.weather_unknown;
    }
}
