package com.bravorio.meta.plugin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.bravorio.meta.databinding.PluginWeatherBinding;
import com.bravorio.meta.event.WeatherEvent;
import com.bravorio.meta.http.weather.WeatherIconTemp;
import com.bravorio.meta.http.weather.WeatherRes;
import com.bravorio.meta.plugin.weather.BaseWeatherView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PluginWeatherView extends BaseWeatherView {

    public PluginWeatherView(Context context) {
        super(context);
        init(context);
    }

    public PluginWeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PluginWeatherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PluginWeatherView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private PluginWeatherBinding mBinding;
    private Disposable mRetryDisposable;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (mRetryDisposable == null) {
            startRetryTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        if (mRetryDisposable != null && !mRetryDisposable.isDisposed()) {
            mRetryDisposable.dispose();
            mRetryDisposable = null;
        }
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeatherEvent event) {
        if (event.flag == WeatherEvent.flag_changeCity) {
            getWeather();
        }
    }

    @Override
    public void init(Context context) {
        EventBus.getDefault().register(this);
        mBinding = PluginWeatherBinding.inflate(LayoutInflater.from(context), this, true);

        mBinding.btnReqper.setOnClickListener(view -> {
            checkPermissons();
        });
        mBinding.btnReqper1.setOnClickListener(view -> {
            showPicker();
        });
        mBinding.tvWendu.setOnClickListener(view -> {
            getWeather();
        });
        mBinding.tvCity.setOnClickListener(view -> {
            showPicker();
        });
        getWeather();
        startRetryTimer();
    }

    private void startRetryTimer() {
        mRetryDisposable = Observable.interval(1, 10, TimeUnit.SECONDS)
                .take(60)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    if (mBinding.tvWendu.getText().toString().equals("点击重试")) {
                        getWeather();
                    }
                });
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
    public void onWeatherAllSuccess(WeatherRes.ForecastsBean.CastsBean weather) {
        mBinding.tvWdjd.setText(weather.getNighttemp() + "℃ - " + weather.getDaytemp() + "℃ ");
    }

    @Override
    public void onWeatherBaseSuccess(WeatherRes.CityWeather cityWeather) {
        mBinding.tvCity.setText(cityWeather.getCity());
        mBinding.tvTq.setText(cityWeather.getWeather());
        mBinding.tvWendu.setText("" + cityWeather.getTemperature());
        mBinding.tvYj.setText(cityWeather.getWinddirection() + "风  " + cityWeather.getWindpower() + "级");
        mBinding.tvKq.setText("空气" + cityWeather.getHumidity());
        mBinding.ivIcon.setImageResource(WeatherIconTemp.getWeatherResId(cityWeather.getWeather()));
    }
}
