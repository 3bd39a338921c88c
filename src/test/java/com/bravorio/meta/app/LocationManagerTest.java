package com.bravorio.meta.app;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.amap.api.location.AMapLocation;
import com.bravorio.meta.R;
import com.bravorio.meta.http.weather.AMapWebService;
import com.bravorio.meta.plugin.PluginWeatherView;
import com.bravorio.meta.self.MetaSet;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LocationManagerTest {

    @Test
    public void aFixReachesTheListenerIsSavedAndRefetchesTheWeather() throws InterruptedException {
        // The AMap client starts for real; its own cloud calls go to a closed local port.
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", "9");
        }
        StandInServer.start();
        System.setProperty(AMapWebService.KEY_PROPERTY, "test-key");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Without a code or permission the card asks for location.
        PluginWeatherView card = new PluginWeatherView(activity);
        assertEquals(View.VISIBLE, card.findViewById(R.id.btn_reqper).getVisibility());

        String[] district = new String[1];
        LocationManager.getInstance().setListener(msg -> district[0] = msg);
        MetaSet.saveWeatherCode("310115");
        AMapLocation fix = new AMapLocation("gps");
        fix.setLongitude(121.5);
        fix.setLatitude(31.2);
        fix.setDistrict("浦东新区");
        LocationManager.getInstance().onLocationChanged(fix);

        assertEquals("浦东新区", district[0]);
        assertEquals("121.5,31.2", MetaSet.getLatLng());
        // a failed fix keeps the saved place
        AMapLocation failed = new AMapLocation("");
        failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
        LocationManager.getInstance().onLocationChanged(failed);
        assertEquals("121.5,31.2", MetaSet.getLatLng());
        for (int i = 0; i < 200 && !((TextView) card.findViewById(R.id.tv_city)).getText().toString().equals("浦东新区"); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("小雨", ((TextView) card.findViewById(R.id.tv_tq)).getText().toString());
    }
}
