package com.bravorio.meta.http.weather;

import android.os.Handler;
import android.os.Looper;

import com.bravorio.meta.http.HttpConfigs;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * AMap web service weather by adcode: current weather (extensions=base) and forecasts
 * (extensions=all). The Web-service key comes from the system property {@value #KEY_PROPERTY};
 * callbacks run on the main thread.
 */
public class AMapWebService {

    public static final String KEY_PROPERTY = "amap.web.key";

    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void getNow(String adcode, WeatherCallback callback) {
        request(adcode, "base", callback, res -> callback.onNowSuccess(res.getLives().get(0)));
    }

    public static void getForecasts(String adcode, WeatherCallback callback) {
        request(adcode, "all", callback, res -> {
            List<WeatherRes.ForecastsBean.CastsBean> casts = res.getForecasts().get(0).getCasts();
            callback.onForecastsSuccessAll(casts);
            callback.onForecastsSuccess(casts.get(0));
        });
    }

    private static void request(String adcode, String extensions, WeatherCallback callback, Success success) {
        HttpUrl url = HttpUrl.get(HttpConfigs.url("https://restapi.amap.com/v3/weather/weatherInfo")).newBuilder()
                .addQueryParameter("key", System.getProperty(KEY_PROPERTY, ""))
                .addQueryParameter("city", adcode)
                .addQueryParameter("extensions", extensions)
                .build();
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(callback::onError);
            }

            @Override
            public void onResponse(Call call, Response response) {
                WeatherRes res = null;
                try {
                    res = new Gson().fromJson(response.body().string(), WeatherRes.class);
                } catch (Exception ignored) {
                } finally {
                    response.close();
                }
                WeatherRes answer = res;
                handler.post(() -> {
                    if (answer != null && "1".equals(answer.getStatus()) && hasData(answer, extensions)) {
                        success.on(answer);
                    } else {
                        callback.onError();
                    }
                });
            }
        });
    }

    private static boolean hasData(WeatherRes res, String extensions) {
        if ("base".equals(extensions)) {
            return res.getLives() != null && !res.getLives().isEmpty();
        }
        return res.getForecasts() != null && !res.getForecasts().isEmpty()
                && res.getForecasts().get(0).getCasts() != null && !res.getForecasts().get(0).getCasts().isEmpty();
    }

    private interface Success {
        void on(WeatherRes res);
    }

    /**
     * Callers override what they need: lives[0], casts[0], all casts, or the error.
     */
    public static abstract class WeatherCallback {
        public void onError() {
        }

        public void onNowSuccess(WeatherRes.CityWeather cityWeather) {
        }

        public void onForecastsSuccess(WeatherRes.ForecastsBean.CastsBean castsBean) {
        }

        public void onForecastsSuccessAll(List<WeatherRes.ForecastsBean.CastsBean> castsBeans) {
        }
    }
}
