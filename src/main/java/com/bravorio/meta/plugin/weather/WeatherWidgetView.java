/*
 * Larger weather widget showing current conditions above a four-column grid of forecast days, with
 * its own copy of the fetch flow instead of extending BaseWeatherView. getWeather picks the saved
 * city code, else a one-shot location fix, else the permission button; getWeatherByAmap then fires
 * the forecast and current-weather requests, whose replies refill the grid and the header. An
 * EventBus subscription reacts to city and size changes, and a retry timer refetches while no
 * temperature has been shown. setScale sizes and anchors the whole widget from the app's settings.
 */
package com.bravorio.meta.plugin.weather;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.bravorio.meta.databinding.LayoutWeatherWidgetBinding;
import com.bravorio.meta.databinding.RecycleItemWeatherBinding;
import com.bravorio.meta.event.WeatherEvent;
import com.bravorio.meta.http.weather.AMapWebService;
import com.bravorio.meta.http.weather.WeatherIconTemp;
import com.bravorio.meta.http.weather.WeatherRes;
import com.bravorio.meta.self.MetaPermissions;
import com.bravorio.meta.self.MetaSet;
import com.bravorio.meta.self.MetaUtils;
import com.bravorio.meta.uitls.LocationUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeatherWidgetView extends FrameLayout {

    private LayoutWeatherWidgetBinding mBinding;
    /**
     * Backing list for the grid; the forecast callback clears and refills this same list instead
     * of replacing it, then notifies the adapter.
     */
    private ArrayList<WeatherRes.ForecastsBean.CastsBean> mCastsBeans;
    private WeatherAdapter mWeatherAdapter;
    private Disposable mRetryDisposable;

    public WeatherWidgetView(@NonNull Context context) {
        super(context);
        initView(context);
    }


    public WeatherWidgetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WeatherWidgetView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public WeatherWidgetView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Runs from every constructor. The timer starts before the first fetch, and the scale is
     * applied last so the saved size shows from the start.
     */
    private void initView(Context context) {
        EventBus.getDefault().register(this);

        mBinding = LayoutWeatherWidgetBinding.inflate(LayoutInflater.from(context), this, true);
        mCastsBeans = new ArrayList<>();
        mWeatherAdapter = new WeatherAdapter();
        mWeatherAdapter.setItems(mCastsBeans);
        mBinding.rv.setLayoutManager(new GridLayoutManager(context, 4));
        mBinding.rv.addItemDecoration(new GridSpacingItemDecoration(4, MetaUtils.dp2px(10), false));
        mBinding.rv.setAdapter(mWeatherAdapter);
        startRetryTimer();
        getWeather();
        setScale();
    }

    // retry every 10 seconds (60 times) while no temperature is shown
    private void startRetryTimer() {
        // Same cadence as the horizontal strip: first tick after 1 s, then every 10 s for 60
        // ticks, about 591 s in all, observed on the main thread.
        mRetryDisposable = Observable.interval(1, 10, TimeUnit.SECONDS)
                .take(60)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // An empty temperature means showSucess has not run yet, as it is the only
                    // method here that fills this field; a failed request leaves it empty, so the
                    // next tick tries again.
                    if (mBinding.tvWendu.getText().toString().isEmpty()) {
                        getWeather();
                    }
                });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration and the timer already start in initView, so these checks only restore them
        // after a detach and keep the first attach from repeating them.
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
        // Nulling the handle lets a later attach start a fresh 60-tick run.
        if (mRetryDisposable != null && !mRetryDisposable.isDisposed()) {
            mRetryDisposable.dispose();
            mRetryDisposable = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Applies the user's size as an instant, lasting scale: duration 0 with fill-after keeps the
     * scaled result. The setting is a percentage and is cast to float before dividing, so 80
     * becomes 0.8 rather than 0.
     */
    public void setScale() {
        float showScale = (float) MetaSet.getAppSet().getShowWeatherScale() / 100;
        String position = MetaSet.getAppSet().getWeatherLocationMode();
        // The mode sets the horizontal pivot ("1" left edge, "2" center, "3" right edge) while the
        // vertical pivot stays at the top, so the widget shrinks toward that top point. Any other
        // mode starts no animation.
        if (position.equals("1")) {
            ScaleAnimation scale = new ScaleAnimation(1f, showScale, 1f, showScale, Animation.RELATIVE_TO_SELF, 0f,  Animation.RELATIVE_TO_SELF,0);
            scale.setDuration(0);
            scale.setFillAfter(true);
            scale.setFillEnabled(true);
            this.startAnimation(scale);
        } else if (position.equals("2")) {
            ScaleAnimation scale = new ScaleAnimation(1f, showScale, 1f, showScale, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0);
            scale.setDuration(0);
            scale.setFillAfter(true);
            scale.setFillEnabled(true);
            this.startAnimation(scale);
        }else if (position.equals("3")) {
            ScaleAnimation scale = new ScaleAnimation(1f, showScale, 1f, showScale, Animation.RELATIVE_TO_SELF, 1f,  Animation.RELATIVE_TO_SELF,0);
            scale.setDuration(0);
            scale.setFillAfter(true);
            scale.setFillEnabled(true);
            this.startAnimation(scale);
        }


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeatherEvent event) {
        if (event.flag == WeatherEvent.flag_changeCity) {
            getWeather();
        } else if (event.flag == WeatherEvent.flag_changeSize) {
            setScale();
        }
    }


    /**
     * Same decision order as BaseWeatherView.getWeather: saved code, then location if permitted,
     * then the permission button; a location error code other than 0 shows the choose-city button.
     */
    private void getWeather() {
        String cityCode = MetaSet.getWeatherCode();
        if (!cityCode.isEmpty()) {
            showLoading();
            getWeatherByAmap(cityCode);
        } else if (MetaPermissions.isGrantLocation()) {
            showLoading();
            LocationUtils.startOneLocation(amapLocation -> {
                Log.i("TAG", "weather2:  "+amapLocation.toString());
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
     * These state methods toggle only the two buttons and the spinner; the weather content itself
     * stays visible in every state.
     */
    private void showPermissionButton() {
        mBinding.btnReqper.setVisibility(VISIBLE);
        mBinding.btnReqper1.setVisibility(GONE);
        mBinding.loadingH.setVisibility(GONE);
    }

    private void showChooseCityButton() {
        mBinding.btnReqper.setVisibility(GONE);
        mBinding.btnReqper1.setVisibility(VISIBLE);
        mBinding.loadingH.setVisibility(GONE);
    }

    private void showLoading() {
        mBinding.btnReqper.setVisibility(GONE);
        mBinding.btnReqper1.setVisibility(GONE);
        mBinding.loadingH.setVisibility(VISIBLE);

    }

    private void getWeatherByAmap(String cityCode) {
        MetaSet.saveWeatherCode(cityCode);
        // The full forecast list refills the grid and hides the spinner. The single-day and error
        // callbacks are empty, so after a failure the spinner stays until a retry succeeds.
        AMapWebService.getForecasts(cityCode, new AMapWebService.WeatherCallback() {
            @Override
            public void onForecastsSuccessAll(List<WeatherRes.ForecastsBean.CastsBean> castsBeans) {
                mCastsBeans.clear();
                mCastsBeans.addAll(castsBeans);
                mWeatherAdapter.notifyDataSetChanged();
                hideLoading();
            }

            @Override
            public void onForecastsSuccess(WeatherRes.ForecastsBean.CastsBean castsBean) {

            }

            @Override
            public void onError() {

            }
        });
        // Only success is handled for current weather; whichever of the two replies arrives first
        // hides the spinner.
        AMapWebService.getNow(cityCode, new AMapWebService.WeatherCallback() {
            @Override
            public void onNowSuccess(WeatherRes.CityWeather cityWeather) {
                showSucess(cityWeather);
                hideLoading();
            }
        });
    }

    private void hideLoading() {
        mBinding.loadingH.setVisibility(GONE);

    }

    private void showSucess(WeatherRes.CityWeather cityWeather) {

        // Writing the temperature here is what makes the retry timer's later ticks skip the
        // refetch.
        mBinding.tvWendu.setText(cityWeather.getTemperature() + "");
        mBinding.tvArea.setText(cityWeather.getCity());
        String fengli = cityWeather.getWinddirection() + "风" + cityWeather.getWindpower() + "级";
        String kongqi = "空气" + cityWeather.getHumidity();
        mBinding.tvTianqi.setText(cityWeather.getWeather() + "  " + fengli + "  " + kongqi);
        mBinding.ivCover.setImageResource(WeatherIconTemp.getWeatherResId(cityWeather.getWeather()));
    }

    public static class WeatherAdapter extends BaseQuickAdapter<WeatherRes.ForecastsBean.CastsBean, WeatherAdapter.DataBindingViewHolder> {
        @Override
        protected DataBindingViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
            return new DataBindingViewHolder(parent);

        }

        @Override
        protected void onBindViewHolder(DataBindingViewHolder holder, int position, WeatherRes.ForecastsBean.CastsBean item) {
            // Day temperature first, then night, e.g. 20 and 12 give "20° / 12°"; the icon follows
            // the daytime weather.
            holder.binding.tvDate.setText(getWeekString(item.getWeek()));
            holder.binding.tvWendu.setText(item.getDaytemp() + "°" + " / " + item.getNighttemp() + "°");
            holder.binding.ivTianqi.setImageResource(WeatherIconTemp.getWeatherResId(item.getDayweather()));
        }

        static class DataBindingViewHolder extends RecyclerView.ViewHolder {
            private RecycleItemWeatherBinding binding;

            public DataBindingViewHolder(ViewGroup parent) {
                // Inflated without attaching to the parent, because RecyclerView adds each item
                // view itself.
                this(RecycleItemWeatherBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            public DataBindingViewHolder(RecycleItemWeatherBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    /**
     * Maps week numbers "1" to "7" to a weekday character after a fixed prefix, "7" giving
     * Sunday's; any other value yields the prefix alone. The argument must be non-null, since a
     * switch on a null String throws NullPointerException.
     */
    public static String getWeekString(String week) {
        String re = "";
        switch (week) {
            case "1":
                re = "一";
                break;
            case "2":
                re = "二";
                break;
            case "3":
                re = "三";
                break;
            case "4":
                re = "四";
                break;
            case "5":
                re = "五";
                break;
            case "6":
                re = "六";
                break;
            case "7":
                re = "日";
                break;
        }
        return "周" + re;
    }
}
