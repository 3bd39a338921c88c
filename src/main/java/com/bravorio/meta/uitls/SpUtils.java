/*
 * Static wrappers over MMKV's default instance for string, int, boolean and long values, plus the
 * key names callers share. Each call fetches MMKV.defaultMMKV() anew, so MMKV must be initialized
 * before the first call. getString(key) falls back to an empty string, while the other getters
 * take their fallback from the caller.
 */
package com.bravorio.meta.uitls;

import com.tencent.mmkv.MMKV;

public class SpUtils {

    public static String SP_APP1 = "SP_APP1";
    public static String SP_APP2 = "SP_APP2";
    public static String SP_APP3 = "SP_APP3";
    public static String SP_APP2_PACING = "SP_APP2_PACING";
    public static String SP_APP3_PACING = "SP_APP3_PACING";
    public static String SP_APP2_WIDTH = "SP_APP2_WIDTH";
    public static String SP_APP3_WIDTH = "SP_APP3_WIDTH";
    public static String SP_MODLE = "SP_MODLE";
    public static String IS_VIP = "IS_VIP";
    public static String IS_SVIP = "IS_SVIP";
    public static String WX_QRCODE = "WX_QRCODE";
    public static String WX_QRCODE_TIME = "WX_QRCODE_TIME";
    public static String UPLOAD_FILE_TYPE = "UPLOAD_FILE_TYPE";


    /**
     * This group's values carry a common prefix, while the SP_ group uses each name as its own
     * value. All of them share one store, so every value must stay unique across both groups.
     */
    public static String loginVerifyDate = "yxhc_login_data";
    public static String gonggaoShow = "yxhc_gonggao_show";
    public static String gonggaoContent = "yxhc_gonggao_content";
    public static String login_token = "yxhc_login_token";
    public static String kamiKey = "yxhc_kami_key";
    public static String kamiKeyDate = "yxhc_kami_key_date";
    public static String kamiDeviceIMEI  = "yxhc_kami_device_imei";

    public static void putString(String key, String value) {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.putString(key, value);
    }

    /**
     * A missing key reads as an empty string, the same as getString(key, "").
     */
    public static String getString(String key) {
        MMKV mmkv = MMKV.defaultMMKV();
        return mmkv.getString(key, "");
    }

    public static String getString(String key, String value) {
        MMKV mmkv = MMKV.defaultMMKV();
        return mmkv.getString(key, value);
    }

    public static void putInt(String key, int value) {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.putInt(key, value);
    }

    public static int getInt(String key, int defaultValue) {
        MMKV mmkv = MMKV.defaultMMKV();
        return mmkv.getInt(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.putBoolean(key, value);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        MMKV mmkv = MMKV.defaultMMKV();
        return mmkv.getBoolean(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.putLong(key, value);
    }

    /**
     * The second parameter is the fallback returned when the key is missing.
     */
    public static long getLong(String key, long value) {
        MMKV mmkv = MMKV.defaultMMKV();
        return mmkv.getLong(key, value);
    }
}
