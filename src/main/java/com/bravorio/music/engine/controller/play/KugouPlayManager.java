/*
 * Controls a player through an AIDL interface instead of notifications. init binds the player's
 * remote service and starts a 100 ms polling loop; the binder becomes usable only after an
 * APP_CHECK call succeeds in onServiceConnected. Each poll runs on the UI thread and fetches the
 * playing track, play flag and position, then compares them with the locally kept mMusic. It
 * reports title, artist, duration or cover only when they change, but reports position and play
 * state every time. Commands and polls go through kgAutoInterface and swallow every Throwable, so
 * they do nothing while it is null.
 */
package com.bravorio.music.engine.controller.play;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.zaltatro.auto.proxy.IKgAutoInterface;
import com.zaltatro.auto.proxy.KgMusic;
import com.zaltatro.auto.proxy.result.BooleanResult;
import com.zaltatro.auto.proxy.result.KgMusicResult;
import com.zaltatro.auto.proxy.result.LongResult;
import com.bravorio.lyric.LyricSearcher;
import com.bravorio.music.engine.MetaMusic;
import com.bravorio.music.engine.R;
import com.bravorio.music.engine.controller.base.BasePlayerManager;
import com.bravorio.music.engine.player.bean.Music;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class KugouPlayManager extends BasePlayerManager {

    public static final String PACKAGE_NAME = "com.zaltatro.android.auto";
    private final ServiceConnection connection;
    private ScheduledExecutorService executor;
    /**
     * Assigned only after APP_CHECK succeeds and cleared on disconnect or unbind; null means the
     * service is not usable.
     */
    private IKgAutoInterface kgAutoInterface;

    /**
     * Local snapshot used to detect changes between polls; togglePlay reads its play flag instead
     * of the base class's music.
     */
    public Music mMusic = new Music();

    public KugouPlayManager() {
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                try {
                    // Kept in a local until the check passes and only then published to the field,
                    // so commands never go to an unchecked service.
                    IKgAutoInterface kgAutoInterface = IKgAutoInterface.Stub.asInterface(service);
                    Bundle args = new Bundle();
                    args.putString("APP_ID", "YOUR_APP_ID");
                    args.putString("APP_KEY", "YOUR_APP_KEY");
                    // The same version code 30 is also put on the bind intent in init.
                    args.putInt("android.intent.action.KgAutoSdk.VersionCode", 30);
                    Bundle executeActionResp = kgAutoInterface.executeAction("APP_CHECK", args);
                    // A failed check logs the error message and leaves the field null, so every
                    // command and poll stays a no-op.
                    if (!executeActionResp.getBoolean("EXECUTE_SUCCESS")) {
                        LogUtils.d("KuGouTool app check error" + executeActionResp.getString("EXECUTE_ERROR_MSG"));
                        return;
                    }
                    KugouPlayManager.this.kgAutoInterface = kgAutoInterface;
                } catch (Throwable e) {
                    LogUtils.d("KuGouTool app check error", e);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                LogUtils.d("KuGouTool disconnected" + name);
                kgAutoInterface = null;
            }
        };
    }

    @Override
    public void init() {
        super.init();
        Intent intent = new Intent();
        // An action limited to one package through setPackage, because bindService requires an
        // explicit intent.
        intent.setAction("android.intent.action.AutoSdkAIDLRemoteService");
        intent.setPackage("com.zaltatro.android.auto");
        intent.putExtra("android.intent.action.KgAutoSdk.VersionCode", 30);
        bindService(intent, connection);
        startChecker();
    }


    private void startChecker() {
        // Shuts down any previous poller so repeated init calls do not leave two loops running.
        if (executor != null) {
            executor.shutdown();
        }
        executor = Executors.newSingleThreadScheduledExecutor();
        // Fixed rate every 100 ms with no initial delay; the work is posted to the UI thread, so
        // the binder calls in getCurrentMusic run on the main thread.
        executor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getCurrentMusic();
                    }
                });
            }
        }, 0, 100, TimeUnit.MILLISECONDS);
    }

    private void unbindConnection() {
        // unbindService throws IllegalArgumentException when not bound; that is ignored and the
        // interface is cleared either way.
        try {
            MetaMusic.getApp().unbindService(connection);
        } catch (IllegalArgumentException e) {
            // Not bound yet.
        }
        kgAutoInterface = null;
    }

    public static void bindService(Intent intent, ServiceConnection serviceConnection) {
        MetaMusic.getApp().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void destroy() {
        // Stops scheduling new polls, then drops the binding.
        if (executor != null) {
            executor.shutdown();
        }
        unbindConnection();
    }

    @Override
    public void play() {
        try {
            // Passes null arguments and ignores the returned Bundle; any failure, including a null
            // interface, is swallowed.
            kgAutoInterface.executeAction("PLAYER_PLAY", null);
        } catch (Throwable e) {
        }
    }

    @Override
    public void like() {

    }

    @Override
    public void unlike() {

    }

    @Override
    public void togglePlay() {
        // Decides from mMusic's play flag, which each poll refreshes from PLAYER_CHECK_PLAYING.
        if (mMusic.isPlay()) {
            pause();
        } else {
            play();
        }
    }

    @Override
    public void toggleLikeSong() {

    }

    @Override
    public void pause() {
        try {
            kgAutoInterface.executeAction("PLAYER_PAUSE", null);
        } catch (Throwable e) {

        }
    }

    @Override
    public void next() {
        try {
            kgAutoInterface.executeAction("PLAYER_NEXT", null);
        } catch (Throwable e) {

        }
    }

    @Override
    public void prev() {
        try {
            kgAutoInterface.executeAction("PLAYER_PREVIOUS", null);
        } catch (Throwable e) {

        }
    }

    @Override
    public int getAppIcon() {
        return R.mipmap.logo_kugou;
    }

    public void getCurrentMusic() {
        try {
            // Three separate remote calls; setClassLoader is needed before getParcelable so the
            // proxy library's result classes can be unmarshalled with this app's class loader.
            Bundle bundle3 = kgAutoInterface.executeAction("PLAYER_GET_PLAYING_MUSIC", null);
            bundle3.setClassLoader(getClass().getClassLoader());
            KgMusic kgMusic = ((KgMusicResult) bundle3.getParcelable("EXECUTE_ACTION_RESULT")).getData();

            Bundle bundle4 = kgAutoInterface.executeAction("PLAYER_CHECK_PLAYING", null);
            bundle4.setClassLoader(getClass().getClassLoader());
            boolean playState = ((BooleanResult) bundle4.getParcelable("EXECUTE_ACTION_RESULT")).getData();

            Bundle bundle5 = kgAutoInterface.executeAction("PLAYER_GET_PLAY_POSITION", null);
            bundle5.setClassLoader(getClass().getClassLoader());
            LongResult longResult = (LongResult) bundle5.getParcelable("EXECUTE_ACTION_RESULT");

            String musicName = kgMusic.musicName;
            // The long duration is narrowed to int.
            int musicTime = (int) kgMusic.duration;
            String singerName = kgMusic.singerName;

            // Any difference in title, artist or duration counts as a new track: a same-named song
            // by another singer triggers one title update and a fresh lyric search, while the same
            // track polled again triggers neither.
            boolean titleChange = (!mMusic.getTitle().equals(musicName)
                    || !mMusic.getArtist().equals(singerName)
                    || mMusic.getDuration() != musicTime);

            if (titleChange) {
                mMusic.setTitle(musicName);
                mMusic.setArtist(singerName);
                mMusic.setDuration(musicTime);

                onMusicTitleAndSingerUpdated(musicName, singerName, "");
                // The callback stores the lyric in mMusic as well as reporting it.
                LyricSearcher.INSTANCE.getLyricAuto("", mMusic.getTitle(), mMusic.getAlbum(), mMusic.getArtist(), mMusic.getDuration(), new LyricSearcher.LyricListener() {
                    @Override
                    public void onSuccess(String lyricStr) {
                        mMusic.setLyric(lyricStr);
                        onMusicLyricUpdated(lyricStr);
                    }
                });
            }
            // A null cover path becomes an empty string so the equals check below never sees null;
            // a track without a cover is then reported once with an empty URI.
            String coverUri = kgMusic.albumImagePath == null ? "" : kgMusic.albumImagePath;
            boolean coverChange = !mMusic.getCoverUri().equals(coverUri);


            if (coverChange) {
                mMusic.setCoverUri(coverUri);
                onMusicCoverUpdated(coverUri, null);
            }

            // Position and play state are pushed on every poll, changed or not; an exception
            // anywhere earlier, such as a missing result, skips all updates for that poll.
            mMusic.setPosition((int) longResult.getData());
            onMusicPositionUpdated((int) mMusic.getPosition(), (int) mMusic.getDuration());

            mMusic.setPlay(playState);
            onMusicPlayStateUpdated(mMusic.isPlay());
        } catch (Throwable e) {

        }
    }

    @Override
    public String getAppName() {
        return "酷狗音乐";
    }

    @Override
    public String getAppPackageName() {
        return PACKAGE_NAME;
    }
}
