package com.bravorio.meta.uitls;

import android.content.Context;
import android.provider.Settings;

import java.net.NetworkInterface;
import java.util.Collections;

public class DeviceMacUtils {

    /**
     * The id that binds a login or card key to this unit: the Wi-Fi MAC address ("physical
     * address"), or the ANDROID_ID where the system hides the MAC. Never null.
     */
    public static String getDeviceId(Context context) {
        String mac = getWifiMac();
        if (mac != null) {
            return mac;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    private static String getWifiMac() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }
                byte[] bytes = nif.getHardwareAddress();
                if (bytes == null || bytes.length == 0) {
                    return null;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : bytes) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    sb.append(String.format("%02X", b));
                }
                String mac = sb.toString();
                // Android 6+ answers this placeholder to apps instead of the real address.
                return "02:00:00:00:00:00".equals(mac) ? null : mac;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
