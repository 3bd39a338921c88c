package com.bravorio.music.engine.utils;

import android.content.SharedPreferences;

import com.bravorio.music.engine.MetaMusic;

/**
 * The music engine's own string settings, kept in its SharedPreferences (MetaMusic.getSp()).
 */
public class SPUtils {

    public static String getAnyByKey(String key, String defValue) {
        return MetaMusic.getSp().getString(key, defValue);
    }

    /**
     * Written at once (commit), so a read right after sees the value.
     */
    public static void putAnyCommit(String key, Object value) {
        SharedPreferences.Editor editor = MetaMusic.getSp().edit();
        editor.putString(key, String.valueOf(value)).commit();
    }
}
