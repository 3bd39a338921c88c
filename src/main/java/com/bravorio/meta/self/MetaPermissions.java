/*
 * Groups runtime permission names and checks or requests them through the blankj PermissionUtils
 * library.
 */
package com.bravorio.meta.self;

import com.blankj.utilcode.util.PermissionUtils;

public class MetaPermissions {

    static String[] sdcard={"android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE"};

    static String[] sdcard2={"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_MEDIA_AUDIO",
            "android.permission.READ_MEDIA_IMAGES",
            "android.permission.READ_PHONE_STATE",
            "android.permission.READ_MEDIA_VIDEO",
    };

    static String[] location={
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS",
            "android.permission.ACCESS_FINE_LOCATION"};

    /**
     * True only when every location permission in the array is granted.
     */
    public static boolean isGrantLocation(){
        return PermissionUtils.isGranted(location);
    }

    public static boolean isGrantSDcard(){
        return PermissionUtils.isGranted(sdcard);
    }

    /**
     * Requests the two storage permissions and reports the result to the callback; the call
     * returns before the user answers.
     */
    public static void requestSDcard(PermissionUtils.FullCallback callback){
        PermissionUtils.permission(sdcard).callback(callback).request();
    }

}
