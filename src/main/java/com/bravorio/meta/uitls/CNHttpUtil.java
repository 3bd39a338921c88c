package com.bravorio.meta.uitls;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CNHttpUtil {

    /**
     * True when the active network is connected over mobile data or Wi-Fi.
     */
    public static boolean isGprsOrWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return false;
        }
        int type = info.getType();
        return type == ConnectivityManager.TYPE_MOBILE || type == ConnectivityManager.TYPE_WIFI;
    }
}
