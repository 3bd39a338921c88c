package com.bravorio.meta.plugin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravorio.meta.R;
import com.bravorio.meta.dialog.WeatherDialog;
import com.bravorio.meta.http.weather.AMapWebService;
import com.bravorio.meta.plugin.weather.WeatherWidgetView;
import com.bravorio.meta.self.MetaSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PluginWeatherViewTest {

    private Activity activity;

    @Before
    public void setUp() {
        StandInServer.start();
        System.setProperty(AMapWebService.KEY_PROPERTY, "test-key");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the answer from the stand-in has been shown. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void cardAndWidgetShowTheSavedCitysWeather() throws InterruptedException {
        MetaSet.saveWeatherCode("110101");
        PluginWeatherView card = new PluginWeatherView(activity);
        WeatherWidgetView widget = new WeatherWidgetView(activity);
        RecyclerView days = widget.findViewById(R.id.rv);
        WeatherDialog dialog = new WeatherDialog(activity);
        dialog.show();
        View shown = dialog.getWindow().getDecorView();
        until(() -> text(card, R.id.tv_wdjd).contains("℃") && text(card, R.id.tv_city).equals("东城区")
                && !text(widget, R.id.tv_wendu).isEmpty() && days.getAdapter().getItemCount() == 4
                && text(shown, R.id.tv_area).equals("东城区"));
        assertEquals("晴  西北风≤3级  空气21", text(shown, R.id.tv_tianqi));

        assertEquals("东城区", text(card, R.id.tv_city));
        assertEquals("晴", text(card, R.id.tv_tq));
        assertEquals("3", text(card, R.id.tv_wendu));
        assertEquals("西北风  ≤3级", text(card, R.id.tv_yj));
        assertEquals("空气21", text(card, R.id.tv_kq));
        assertEquals("-6℃ - 4℃ ", text(card, R.id.tv_wdjd));
        assertEquals(View.VISIBLE, card.findViewById(R.id.weather_h_con).getVisibility());

        assertEquals("东城区", text(widget, R.id.tv_area));
        assertEquals("3", text(widget, R.id.tv_wendu));
        assertEquals("晴  西北风≤3级  空气21", text(widget, R.id.tv_tianqi));
        days.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        days.layout(0, 0, 800, 400);
        View first = days.getChildAt(0);
        assertEquals(WeatherWidgetView.getWeekString(String.valueOf(java.time.LocalDate.now().getDayOfWeek().getValue())),
                text(first, R.id.tv_date));
        assertEquals("4° / -6°", text(first, R.id.tv_wendu));
    }

    @Test
    public void unknownCityLeavesTheRetryText() throws InterruptedException {
        MetaSet.saveWeatherCode("999999");
        PluginWeatherView card = new PluginWeatherView(activity);
        until(() -> card.findViewById(R.id.weather_h_con).getVisibility() == View.VISIBLE);
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();

        assertEquals(View.GONE, card.findViewById(R.id.loading_h).getVisibility());
        assertEquals("点击重试", text(card, R.id.tv_wendu));
    }

    @Test
    public void withoutCodeOrLocationPermissionTheCardAsksForIt() {
        PluginWeatherView card = new PluginWeatherView(activity);
        WeatherWidgetView widget = new WeatherWidgetView(activity);

        assertEquals(View.VISIBLE, card.findViewById(R.id.btn_reqper).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.weather_h_con).getVisibility());
        assertEquals(View.VISIBLE, widget.findViewById(R.id.btn_reqper).getVisibility());
        assertEquals("", text(widget, R.id.tv_wendu));
    }
}
