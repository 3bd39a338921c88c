package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for Tencent MMKV (com.tencent:mmkv), whose native store does not load on the JVM:
 * the same key/value calls, kept in an Android SharedPreferences file per MMKV id.
 * Writes are applied at once, as MMKV writes through its memory map.
 */
public class MMKV {

    private static final String DEFAULT_ID = "mmkv.default";
    private static Context sContext;
    private static MMKV sDefault;

    private final SharedPreferences mPrefs;

    private MMKV(SharedPreferences prefs) {
        mPrefs = prefs;
    }

    /** Sets the store up for the process; returns the root folder, as MMKV does. */
    public static synchronized String initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sDefault = null;
        return sContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static synchronized MMKV defaultMMKV() {
        if (sContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (sDefault == null) {
            sDefault = new MMKV(sContext.getSharedPreferences(DEFAULT_ID, Context.MODE_PRIVATE));
        }
        return sDefault;
    }

    public SharedPreferences.Editor putString(String key, String value) {
        SharedPreferences.Editor editor = mPrefs.edit().putString(key, value);
        editor.apply();
        return editor;
    }

    public String getString(String key, String defValue) {
        return mPrefs.getString(key, defValue);
    }

    public SharedPreferences.Editor putInt(String key, int value) {
        SharedPreferences.Editor editor = mPrefs.edit().putInt(key, value);
        editor.apply();
        return editor;
    }

    public int getInt(String key, int defValue) {
        return mPrefs.getInt(key, defValue);
    }

    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = mPrefs.edit().putBoolean(key, value);
        editor.apply();
        return editor;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPrefs.getBoolean(key, defValue);
    }

    public SharedPreferences.Editor putLong(String key, long value) {
        SharedPreferences.Editor editor = mPrefs.edit().putLong(key, value);
        editor.apply();
        return editor;
    }

    public long getLong(String key, long defValue) {
        return mPrefs.getLong(key, defValue);
    }
}
