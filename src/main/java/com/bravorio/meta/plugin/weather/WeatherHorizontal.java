/*
 * Horizontal weather strip showing city, conditions, temperature, wind, humidity and the day's
 * temperature range, built on BaseWeatherView's fetch flow. Four views make up its states:
 * spinner, content panel, permission button and choose-city button, and each show method leaves
 * exactly one of them visible. It also listens on EventBus for city changes and runs a retry timer
 * while the temperature still shows the retry label; both are set up during construction, torn
 * down on detach and restored on reattach.
 */
package com.bravorio.meta.plugin.weather;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravorio.meta.databinding.WeatherHorizontalBinding;
import com.bravorio.meta.event.WeatherEvent;
import com.bravorio.meta.http.weather.WeatherIconTemp;
import com.bravorio.meta.http.weather.WeatherRes;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeatherHorizontal extends BaseWeatherView {
    private WeatherHorizontalBinding mBinding;
    private Disposable mRetryDisposable;

    public WeatherHorizontal(@NonNull Context context) {
        super(context);
        init(context);
    }

    public WeatherHorizontal(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WeatherHorizontal(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public WeatherHorizontal(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Delivered on the main thread; only the city-change flag triggers a refetch, and any other
     * flag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeatherEvent event) {
        if (event.flag == WeatherEvent.flag_changeCity) {
            getWeather();
        }
    }

    /**
     * Called from every constructor: registers on EventBus, inflates the layout into this view,
     * wires the permission and picker buttons and the tap-to-refresh temperature, then fetches and
     * starts the retry timer.
     */
    @Override
    public void init(Context context) {
        EventBus.getDefault().register(this);
        mBinding = WeatherHorizontalBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.btnReqper.setOnClickListener(view -> checkPermissons());
        mBinding.btnReqper1.setOnClickListener(view -> showPicker());
        mBinding.tvWendu.setOnClickListener(view -> getWeather());
        mBinding.tvCity.setOnClickListener(view -> showPicker());
        getWeather();
        startRetryTimer();
    }

    // retry every 10 seconds (60 times) while the retry text is shown
    private void startRetryTimer() {
        // First tick after 1 s, then every 10 s, stopping after 60 ticks, so the last check falls
        // at 1 + 59 × 10 = 591 s. Ticks are observed on the main thread because the check reads a
        // view and the fetch changes views.
        mRetryDisposable = Observable.interval(1, 10, TimeUnit.SECONDS)
                .take(60)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // A refetch happens only while the temperature field holds exactly this retry
                    // label; once onWeatherBaseSuccess writes a temperature, later ticks do
                    // nothing.
                    if (mBinding.tvWendu.getText().toString().equals("点击重试")) {
                        getWeather();
                    }
                });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration and the timer already happen in init, so these guards stop the first attach
        // from repeating them and bring them back after a detach.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (mRetryDisposable == null) {
            startRetryTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Nulling the handle after disposing lets the next attach start a fresh 60-tick run.
        EventBus.getDefault().unregister(this);
        if (mRetryDisposable != null && !mRetryDisposable.isDisposed()) {
            mRetryDisposable.dispose();
            mRetryDisposable = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void showChooseCityButton() {
        mBinding.loadingH.setVisibility(GONE);
        mBinding.weatherHCon.setVisibility(GONE);
        mBinding.btnReqper.setVisibility(GONE);
        mBinding.btnReqper1.setVisibility(VISIBLE);
    }

    @Override
    public void showPermissionButton() {
        mBinding.loadingH.setVisibility(GONE);
        mBinding.weatherHCon.setVisibility(GONE);
        mBinding.btnReqper.setVisibility(VISIBLE);
        mBinding.btnReqper1.setVisibility(GONE);
    }

    @Override
    public void showLoading() {
        mBinding.loadingH.setVisibility(VISIBLE);
        mBinding.weatherHCon.setVisibility(GONE);
        mBinding.btnReqper.setVisibility(GONE);
        mBinding.btnReqper1.setVisibility(GONE);

    }

    /**
     * Hides only the spinner and leaves the other three views as they are.
     */
    @Override
    public void hideLoading() {
        mBinding.loadingH.setVisibility(GONE);
    }

    @Override
    public void showSuccess() {
        mBinding.loadingH.setVisibility(GONE);
        mBinding.weatherHCon.setVisibility(VISIBLE);
        mBinding.btnReqper.setVisibility(GONE);
        mBinding.btnReqper1.setVisibility(GONE);
    }

    @Override
    public void onWeatherAllSuccess(WeatherRes.ForecastsBean.CastsBean castsBean) {
        // Night temperature comes first, then day: night 12 and day 20 give "12℃ - 20℃ ".
        mBinding.tvWdjd.setText(castsBean.getNighttemp() + "℃ - " + castsBean.getDaytemp() + "℃ ");
    }

    @Override
    public void onWeatherBaseSuccess(WeatherRes.CityWeather cityWeather) {
        mBinding.tvCity.setText(cityWeather.getCity());
        mBinding.tvTq.setText(cityWeather.getWeather());
        mBinding.tvWendu.setText(cityWeather.getTemperature() + "");
        mBinding.tvYj.setText(cityWeather.getWinddirection() + "风  " + cityWeather.getWindpower() + "级");
        mBinding.tvKq.setText("空气" + cityWeather.getHumidity());
        // The icon is chosen from the same weather text shown in tvTq.
        mBinding.ivIcon.setImageResource(WeatherIconTemp.getWeatherResId(cityWeather.getWeather()));
    }

}
