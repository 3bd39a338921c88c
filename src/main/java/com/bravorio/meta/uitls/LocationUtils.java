package com.bravorio.meta.uitls;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bravorio.meta.app.LauncherApplication;

/**
 * One AMap location fix with address (adcode), then the client stops. Unlike
 * {@link com.bravorio.meta.app.LocationManager} nothing keeps running.
 */
public class LocationUtils {

    public static void startOneLocation(AMapLocationListener listener) {
        AMapLocationClient client;
        try {
            client = new AMapLocationClient(LauncherApplication.getApplication());
        } catch (Exception e) {
            // The client refuses to start (no privacy consent): answer as a failed fix.
            AMapLocation failed = new AMapLocation("");
            failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_INIT);
            failed.setErrorInfo(e.toString());
            listener.onLocationChanged(failed);
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(location -> {
            client.stopLocation();
            client.onDestroy();
            listener.onLocationChanged(location);
        });
        client.startLocation();
    }
}
