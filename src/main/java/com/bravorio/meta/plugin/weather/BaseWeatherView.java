/*
 * Drives a weather panel through loading, permission-request, choose-city and data states, and
 * leaves how each state looks to subclasses. getWeather picks the city: the saved code first, else
 * a one-shot location fix when location permission is granted, else the permission button.
 * getWeatherByAmap saves the code and fires the current-weather and forecast requests side by
 * side, each answering through the abstract hooks. Subclasses must inflate their views in init and
 * call it from their own constructors, because the constructors here do not.
 */
package com.bravorio.meta.plugin.weather;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.PermissionUtils;
import com.bravorio.meta.http.weather.AMapWebService;
import com.bravorio.meta.http.weather.WeatherRes;
import com.bravorio.meta.self.MetaPermissions;
import com.bravorio.meta.self.MetaSet;
import com.bravorio.meta.uitls.LocationUtils;

import java.util.List;

public abstract class BaseWeatherView extends FrameLayout {
    public BaseWeatherView(@NonNull Context context) {
        super(context);
    }

    public BaseWeatherView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseWeatherView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseWeatherView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Empty hook; subclasses inflate their layout and wire their listeners here.
     */
    public void init(Context context) {
    }

    public abstract void showPermissionButton();

    public abstract void showChooseCityButton();

    public abstract void showLoading();

    public abstract void hideLoading();

    /**
     * 隐藏所有显示 显示显示页面
     */
    public abstract void showSuccess();

    /**
     * Receives current conditions just after showSuccess has revealed the content panel.
     */
    public abstract void onWeatherBaseSuccess(WeatherRes.CityWeather cityWeather);

    public abstract void onWeatherAllSuccess(WeatherRes.ForecastsBean.CastsBean castsBean);

    public void showPicker() {
    }

    public void getWeather() {
            String cityCode = MetaSet.getWeatherCode();
        Log.i("weather_dev","weather:"+cityCode);
        if (!cityCode.isEmpty()) {
            showLoading();
            getWeatherByAmap(cityCode);
        } else if (MetaPermissions.isGrantLocation()) {
            showLoading();
                // Error code 0 means a fix, whose area code becomes the city code;
                // getWeatherByAmap saves it, so later calls take the saved-code branch and skip
                // locating. Any other code asks the user to pick a city.
                LocationUtils.startOneLocation(amapLocation -> {
                    Log.i("TAG", "weather1:  "+amapLocation.toString());
                    if (amapLocation.getErrorCode() == 0) {
                        getWeatherByAmap(amapLocation.getAdCode());
                    } else {
                        showChooseCityButton();
                    }
                });
        } else {
            showPermissionButton();
        }
    }


    /**
     * Asks for the three location permissions and runs getWeather again once they are granted; on
     * denial nothing changes, so the permission button stays shown.
     */
    public void checkPermissons() {
        PermissionUtils.permissionGroup("android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS", "android.permission.ACCESS_FINE_LOCATION")
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        getWeather();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                    }
                }).request();
    }

    /**
     * Refreshes from the saved code without showing the spinner, and does nothing when no code is
     * saved.
     */
    public void getWeatherByAmap() {
        String cityCode = MetaSet.getWeatherCode();
        if (cityCode != null && !cityCode.isEmpty()) {
            getWeatherByAmap(cityCode);
        }
    }

    public void getWeatherByAmap(String cityCode) {
        MetaSet.saveWeatherCode(cityCode);
        // The two requests are independent and may answer in either order; every reply, error
        // included, switches to the content panel, so a failed call shows the panel with whatever
        // text it already held.
        AMapWebService.getNow(cityCode, new AMapWebService.WeatherCallback() {
            @Override
            public void onError() {
                showSuccess();
            }

            @Override
            public void onNowSuccess(WeatherRes.CityWeather cityWeather) {
                showSuccess();
                onWeatherBaseSuccess(cityWeather);
            }
        });
        AMapWebService.getForecasts(cityCode, new AMapWebService.WeatherCallback() {
            @Override
            public void onError() {
                showSuccess();
            }

            @Override
            public void onForecastsSuccess(WeatherRes.ForecastsBean.CastsBean castsBean) {
                showSuccess();
                onWeatherAllSuccess(castsBean);
            }
        });
    }
}
