package com.bravorio.music.engine.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The music engine's own string settings, kept in the engine's SharedPreferences file
 * ("MetaMusic", the same file as MetaMusic.getSp()).
 */
public class SPUtils {

    private static SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences("MetaMusic", Context.MODE_PRIVATE);
    }

    public static String getAnyByKey(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    /**
     * Written at once (commit), so a read right after sees the value.
     */
    public static void putAnyCommit(String key, Object value) {
        sp().edit().putString(key, String.valueOf(value)).commit();
    }
}
