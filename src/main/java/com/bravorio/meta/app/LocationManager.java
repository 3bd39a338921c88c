/*
 * Wraps one AMap location client that starts locating as soon as the object is built, asking for
 * high-accuracy fixes with address data at a fixed interval. Each successful fix is handled in
 * three steps. First, its district name goes to the single registered DoLocationCallback. Next,
 * its position is saved through MetaSet. Last, a WeatherEvent is posted on the default EventBus.
 * getInstance builds the object on first use, so locating begins at that first call.
 */
package com.bravorio.meta.app;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bravorio.meta.event.WeatherEvent;
import com.bravorio.meta.interfaces.DoLocationCallback;
import com.bravorio.meta.self.MetaSet;

import org.greenrobot.eventbus.EventBus;

public class LocationManager implements AMapLocationListener {
    private DoLocationCallback callback;

    /**
     * The JVM initializes the holder class on the first call, so the client starts here and not
     * when LocationManager is loaded. A failure in the constructor shows up here as
     * ExceptionInInitializerError.
     */
    public static LocationManager getInstance() {
        return LocationManager.SingletonHolder.instance;
    }

    public void setListener(DoLocationCallback cback){
        callback = cback;
    }

    // Clears the callback only while it is still the one given, so a newer listener stays.
    public void removeListener(DoLocationCallback cback){
        if (callback == cback) {
            callback = district -> { };
        }
    }

    private static class SingletonHolder {
        private static LocationManager instance = new LocationManager();
    }

    private LocationManager() {

        try {
            //地图定位
            //初始化定位
            mLocationClient = new AMapLocationClient(LauncherApplication.getApplication());
            //设置定位回调监听
            mLocationClient.setLocationListener(this);
            //初始化AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();

            //高精度定位模式，不使用缓存，允许模拟定位，获取最近精度最高的一次定位结果
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setLocationCacheEnable(false);
            mLocationOption.setMockEnable(true);//设置模拟定位
            mLocationOption.setOnceLocationLatest(true);

            //设置是否只定位一次
            mLocationOption.setOnceLocation(false);

            //设置是否返回地址信息
            mLocationOption.setNeedAddress(true);

            //设置定位间隔,单位毫秒,此处设置为10分钟
            mLocationOption.setInterval(600000);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.stopLocation();
            //启动定位
            mLocationClient.startLocation();
        }catch (Exception e){
            throw  new RuntimeException(e);
        }

    }

    /**
     * Field initializers run before the constructor body, so these null defaults do not overwrite
     * the client and option assigned above.
     */
    private AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    private AMapLocationClientOption mLocationOption = null;

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location == null || location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            return;
        }
        // setListener must have been called before the first successful fix arrives, since the
        // callback is used here without a null check.
        callback.done(location.getDistrict());
        Log.i("vijoz","打印2Location："+location.toString());
        // Longitude comes first, so a longitude of 120.5 and a latitude of 30.25 are saved as
        // "120.5,30.25".
        MetaSet.saveLatLng(location.getLongitude()+","+location.getLatitude());
        EventBus.getDefault().post(new WeatherEvent(WeatherEvent.flag_changeCity));

    }
}
