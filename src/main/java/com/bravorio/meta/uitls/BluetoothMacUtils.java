/*
 * Returns the Bluetooth adapter's address, or the string "0" when the device has no Bluetooth
 * adapter.
 */
package com.bravorio.meta.uitls;

import android.bluetooth.BluetoothAdapter;

/**
 * 蓝牙的工具类
 */
public class BluetoothMacUtils {
    
    public static String getMacAddress() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return "0";
        } else {
            return adapter.getAddress();
        }
    }

}
