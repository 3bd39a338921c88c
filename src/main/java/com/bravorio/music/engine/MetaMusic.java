/*
 * Holds the process-wide Application and a private preferences file named "MetaMusic", where the
 * last track (as Gson JSON) and the last chosen player package are stored and restored. init must
 * run first, because every other method reaches the Application through getApp. init ends by
 * asking PlayerFactory to rebuild the player for the stored package.
 */
package com.bravorio.music.engine;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;

import com.google.gson.Gson;
import com.bravorio.music.engine.player.bean.Music;

import org.litepal.LitePal;

public class MetaMusic {

    public static final String KEY_LAST_MUSIC = "KEY_LAST_MUSIC";
    public static final String KEY_LAST_PLAYER = "KEY_LAST_PLAYER";
    private static Application sApp;

    private MetaMusic() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void init(Application app) {
        if (app == null) {
            Log.e("MetaMusic", "MetaMusic is null.");
            return;
        }
        // Only the first non-null Application is kept, but later calls still reinitialise LitePal
        // and the player.
        if (sApp == null) {
            sApp = app;
        }
        LitePal.initialize(app);
        PlayerFactory.setLastPlayManager();
    }

    public static Context getApp() {
        return sApp;
    }

    public static SharedPreferences getSp() {
        return getApp().getSharedPreferences("MetaMusic", Context.MODE_PRIVATE);
    }

    public static boolean hasNotificationListenerPermission() {
        try {
            // If the setting is absent, contains throws on null, and the catch turns that into
            // false.
            String enableListeners = Settings.Secure.getString(getApp().getContentResolver(), "enabled_notification_listeners");
            return enableListeners.contains(getApp().getPackageName());
        } catch (Exception e) {
            return false;
        }
    }


    public static void saveMusic(Music music) {
        SharedPreferences sp = getSp();
        sp.edit().putString(KEY_LAST_MUSIC, new Gson().toJson(music)).apply();
    }

    public static Music getMusic() {
        SharedPreferences sp = getSp();
        // A missing key and an empty stored string both give the empty default, so both yield a
        // fresh Music rather than null.
        String music = sp.getString(KEY_LAST_MUSIC, "");
        if (music.isEmpty()) {
            return new Music();
        } else {
            return new Gson().fromJson(music, Music.class);
        }
    }

    public static void saveCurrentPlayer(String current) {
        SharedPreferences sp = getSp();
        sp.edit().putString(KEY_LAST_PLAYER, current).apply();
    }

    public static String getCurrentPlayer() {
        SharedPreferences sp = getSp();
        // The default value is one of the packages PlayerFactory.setPlayManagerAppName matches, so
        // a first launch gets QQPlayManager.
        return sp.getString(KEY_LAST_PLAYER, "com.tencent.qqmusiccar");
    }
}
