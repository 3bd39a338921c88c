/*
 * Maps a player app's package name to a BasePlayerManager subclass and stores that class
 * statically. It then makes the MusicPlayManager singleton rebuild its wrapped manager from that
 * class. MetaMusic.init restores the choice through setLastPlayManager, which reads the stored
 * package, and setPlayManagerAppName writes the package back after switching. getAllManager builds
 * a fresh instance of each supported manager, and the local and Kuwo entries depend on the SDK
 * level.
 */
package com.bravorio.music.engine;

import android.os.Build;

import com.bravorio.music.engine.controller.base.BasePlayerManager;
import com.bravorio.music.engine.controller.play.AimpPlayManager;
import com.bravorio.music.engine.controller.play.AiqutingPlayManager;
import com.bravorio.music.engine.controller.play.CloudPhonePlayManager;
import com.bravorio.music.engine.controller.play.CloudPlayManager;
import com.bravorio.music.engine.controller.play.DeepalSystemPlayManager;
import com.bravorio.music.engine.controller.play.JiaoyanPlayManager;
import com.bravorio.music.engine.controller.play.KugouPlayManager;
import com.bravorio.music.engine.controller.play.KuwoAndroid9PlayManager;
import com.bravorio.music.engine.controller.play.KuwoPlayManager;
import com.bravorio.music.engine.controller.play.KuwoStudyPlayManager;
import com.bravorio.music.engine.controller.play.LocalPlayManager;
import com.bravorio.music.engine.controller.play.LxMusicPlayManager;
import com.bravorio.music.engine.controller.play.PowerAmpPlayManager;
import com.bravorio.music.engine.controller.play.QQPlayManager;
import com.bravorio.music.engine.controller.play.QishuiPlayManager;

import java.util.ArrayList;

public class PlayerFactory {
    /**
     * Only the class is kept, and getPlayManager makes a new instance on each call, so each init
     * gets a fresh manager.
     */
    private static Class<? extends BasePlayerManager> sPlayerManager;

    public static void setPlayManager(Class<? extends BasePlayerManager> playerManager) {
        PlayerFactory.sPlayerManager = playerManager;
        // Order matters here. The class must be stored before init, which calls back into
        // getPlayManager, and listeners are told only after the new manager is running.
        MusicPlayManager.getInstance().init();
        MusicPlayManager.getInstance().onMusicPlayManagerUpdated();
    }

    public static void setPlayManagerAppName(String appName) {
        // A null name returns before anything changes, so neither the player nor the stored
        // package is touched.
        if (appName == null) return;
        switch (appName) {
            // 爱趣听
            case "com.tencent.wecarflow":
                setPlayManager(AiqutingPlayManager.class);
                break;
            // 自己
            case "com.bravorio.music":
                setPlayManager(LocalPlayManager.class);
                break;
            // QQ 音乐
            case "com.tencent.qqmusiccar":
                setPlayManager(QQPlayManager.class);
                break;
            // AIMP
            case "com.aimp.player":
                setPlayManager(AimpPlayManager.class);
                break;
            // 酷狗
            case "com.zaltatro.android.auto":
                setPlayManager(KugouPlayManager.class);
                break;
            case "com.salt.music":
                setPlayManager(JiaoyanPlayManager.class);
                break;
            // 酷我
            case "cn.kuwo.kwmusiccar":
                // The Kuwo package picks its manager by SDK level. On API 28 isAndroid10OrAbove is
                // false and KuwoAndroid9PlayManager is used; on API 29 KuwoPlayManager is used.
                setPlayManager(isAndroid10OrAbove() ? KuwoPlayManager.class : KuwoAndroid9PlayManager.class);
                break;
            // 网易云车机
            case "com.netease.cloudmusic.iot":
                setPlayManager(CloudPlayManager.class);
                break;
            // PowerAmp
            case "com.maxmpz.audioplayer":
                setPlayManager(PowerAmpPlayManager.class);
                break;
            case "cn.kuwo.kwmusiccarclone":
                setPlayManager(KuwoStudyPlayManager.class);
                break;
            // 网易云
            case "com.netease.cloudmusic":
                setPlayManager(CloudPhonePlayManager.class);
                break;
            case "com.mega.media":
                setPlayManager(DeepalSystemPlayManager.class);
                break;
            case "com.luna.music":
                setPlayManager(QishuiPlayManager.class);
                break;
            case "cn.toside.music.mobile":
                setPlayManager(LxMusicPlayManager.class);
                break;
            default:
                // Unknown packages fall back to QQPlayManager, yet the unknown name is still saved
                // below, so the next start maps it to the same fallback again.
                setPlayManager(QQPlayManager.class);
        }
        MetaMusic.saveCurrentPlayer(appName);
    }

    public static ArrayList<BasePlayerManager> getAllManager() {
        ArrayList<BasePlayerManager> arrayList = new ArrayList<>();
        // LocalPlayManager is offered only from API 23 up; on lower levels the list starts with
        // QQPlayManager.
        if (isAndroid6OrAbove()) {
            arrayList.add(new LocalPlayManager());
        }
        arrayList.add(new QQPlayManager());
        arrayList.add(new CloudPlayManager());
        arrayList.add(new QishuiPlayManager());
        arrayList.add(new LxMusicPlayManager());
        arrayList.add(new AiqutingPlayManager());
        arrayList.add(new KugouPlayManager());
        arrayList.add(new PowerAmpPlayManager());
        arrayList.add(new JiaoyanPlayManager());
        arrayList.add(new CloudPhonePlayManager());
        arrayList.add(new DeepalSystemPlayManager());
        arrayList.add(new KuwoStudyPlayManager());
        // Exactly one of the two Kuwo managers is listed, matching the choice
        // setPlayManagerAppName makes for the same package.
        if (isAndroid10OrAbove()) {
            arrayList.add(new KuwoPlayManager());
        } else {
            arrayList.add(new KuwoAndroid9PlayManager());
        }
        arrayList.add(new AimpPlayManager());
        return arrayList;
    }

    public static boolean isAndroid10OrAbove() {
        // Greater than P (API 28) means API 29 or higher.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.P;
    }

    public static boolean isAndroid6OrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static void setLastPlayManager() {
        setPlayManagerAppName(MetaMusic.getCurrentPlayer());
    }

    public static BasePlayerManager getPlayManager() {
        // Without an earlier setPlayManager call the local player is the default, and that default
        // is stored for later calls.
        if (sPlayerManager == null) {
            sPlayerManager = LocalPlayManager.class;
        }
        try {
            // newInstance needs an accessible no-argument constructor. If creation fails, the
            // stack trace is printed and null is returned to the caller.
            return sPlayerManager.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }
}
