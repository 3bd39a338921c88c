/*
 * Compact vertical weather tile showing only the condition text, the current temperature and an
 * icon, built on BaseWeatherView's fetch flow. Its states are a spinner, a content panel and two
 * buttons, one to request permission and one to choose a city; each show method leaves exactly one
 * of them visible. Unlike the horizontal strip it neither listens on EventBus nor retries on a
 * timer, so a refresh needs a tap on the temperature text or a call to regetWeather2.
 */
package com.bravorio.meta.plugin.weather;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravorio.meta.databinding.WeatherVerticalBinding;
import com.bravorio.meta.http.weather.WeatherIconTemp;
import com.bravorio.meta.http.weather.WeatherRes;

public class WeatherVertical extends BaseWeatherView {
    public WeatherVerticalBinding mBinding;

    public WeatherVertical(@NonNull Context context) {
        super(context);
        init(context);
    }

    public WeatherVertical(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WeatherVertical(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public WeatherVertical(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    @Override
    public void init(Context context) {
        // The fetch starts before the listeners are attached, but no tap can arrive until init
        // returns, so the buttons are wired in time.
        mBinding = WeatherVerticalBinding.inflate(LayoutInflater.from(context), this, true);
        getWeather();
        mBinding.btnReqperx.setOnClickListener(view -> checkPermissons());
        mBinding.btnReqperx1.setOnClickListener(view -> showPicker());
        mBinding.tvWd1.setOnClickListener(view -> getWeather());
    }

    @Override
    public void showChooseCityButton() {
        mBinding.loadingxV.setVisibility(GONE);
        mBinding.weatherVCon.setVisibility(GONE);
        mBinding.btnReqperx.setVisibility(GONE);
        mBinding.btnReqperx1.setVisibility(VISIBLE);
    }

    @Override
    public void showPermissionButton() {
        mBinding.loadingxV.setVisibility(GONE);
        mBinding.weatherVCon.setVisibility(GONE);
        mBinding.btnReqperx.setVisibility(VISIBLE);
        mBinding.btnReqperx1.setVisibility(GONE);
    }

    @Override
    public void showLoading() {
        mBinding.loadingxV.setVisibility(VISIBLE);
        mBinding.weatherVCon.setVisibility(GONE);
        mBinding.btnReqperx.setVisibility(GONE);
        mBinding.btnReqperx1.setVisibility(GONE);

    }

    @Override
    public void hideLoading() {
        mBinding.loadingxV.setVisibility(GONE);
    }

    @Override
    public void showSuccess() {
        mBinding.loadingxV.setVisibility(GONE);
        mBinding.weatherVCon.setVisibility(VISIBLE);
        mBinding.btnReqperx.setVisibility(GONE);
        mBinding.btnReqperx1.setVisibility(GONE);
    }

    /**
     * Forecast replies are dropped here, although getWeatherByAmap still makes the forecast
     * request.
     */
    @Override
    public void onWeatherAllSuccess(WeatherRes.ForecastsBean.CastsBean castsBean) {
    }

    /**
     * Refetches with the saved city code without showing the spinner; does nothing when no code is
     * saved.
     */
    public void regetWeather2() {
        getWeatherByAmap();
    }


    @Override
    public void onWeatherBaseSuccess(WeatherRes.CityWeather cityWeather) {
        // Condition and temperature share one line, e.g. "Rain" and 18 give "Rain 18℃".
        mBinding.tvWd1.setText(cityWeather.getWeather() + " " + cityWeather.getTemperature() + "℃");
        mBinding.ivIcon1.setImageResource(WeatherIconTemp.getWeatherResId(cityWeather.getWeather()));
    }
}
