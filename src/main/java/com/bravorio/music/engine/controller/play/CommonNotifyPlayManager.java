/*
 * Shared base for players controlled through ReadNotifyMusicService. When notification-listener
 * permission is granted, init starts that service (as a foreground service from Android O on) and
 * binds to it. On connection, the binder is initialised with the subclass's package name and a
 * listener that forwards every update to this manager's own callbacks. Playback commands go
 * through the binder and do nothing while it is absent. Subclasses in this package supply only
 * getAppName, getAppPackageName and getAppIcon.
 */
package com.bravorio.music.engine.controller.play;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.IBinder;

import com.bravorio.music.engine.MetaMusic;
import com.bravorio.music.engine.controller.base.BasePlayerManager;
import com.bravorio.music.engine.controller.base.OnMusicUpdateListener;

/**
 * 通用音乐应用控制类
 */
public abstract class CommonNotifyPlayManager extends BasePlayerManager {

    /**
     * Set in onServiceConnected and cleared on disconnect and in destroy; every command checks it
     * first.
     */
    private ReadNotifyMusicService.ReadNotifyMusicServiceBinder mBinder;
    /**
     * True from bindService until the connection callback fires, so a second init in between does
     * not bind twice.
     */
    private boolean isBinding;

    /**
     * Assigned to this in init before binding, so the forwarding listener always has a target when
     * the service calls back.
     */
    BasePlayerManager mBasePlayerManager;

    /**
     * 连接服务
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // Cleared first, so if the cast or init below throws, mBinder stays unusable but a
                // later init can try binding again.
                CommonNotifyPlayManager.this.isBinding = false;
                mBinder = (ReadNotifyMusicService.ReadNotifyMusicServiceBinder) service;
                // Registers for updates about the subclass's package; each listener callback is
                // passed unchanged to mBasePlayerManager, which is this manager.
                mBinder.init(getAppPackageName(), "", new OnMusicUpdateListener() {
                    @Override
                    public void onMusicCoverUpdated(String url, Bitmap bitmap) {
                        mBasePlayerManager.onMusicCoverUpdated(url, bitmap);
                    }

                    @Override
                    public void onMusicTitleAndSingerUpdated(String title, String singer, String album) {
                        mBasePlayerManager.onMusicTitleAndSingerUpdated(title, singer, album);
                    }

                    @Override
                    public void onMusicPositionUpdated(int position, int duration) {
                        mBasePlayerManager.onMusicPositionUpdated(position, duration);
                    }

                    @Override
                    public void onMusicLyricUpdated(String lyric) {
                        mBasePlayerManager.onMusicLyricUpdated(lyric);
                    }

                    @Override
                    public void onMusicPlayStateUpdated(boolean isPlaying) {
                        mBasePlayerManager.onMusicPlayStateUpdated(isPlaying);
                    }

                    @Override
                    public void onMusicLikeStateUpdated(boolean isLike) {
                        mBasePlayerManager.onMusicLikeStateUpdated(isLike);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Dropping the binder and the flag lets the next init start a fresh bind.
            mBinder = null;
            isBinding = false;
        }
    };

    private OnMusicUpdateListener mOnMusicUpdateListener = new OnMusicUpdateListener() {
        @Override
        public void onMusicCoverUpdated(String url, Bitmap bitmap) {
            mBasePlayerManager.onMusicCoverUpdated(url, bitmap);
        }

        @Override
        public void onMusicTitleAndSingerUpdated(String title, String singer, String album) {
            mBasePlayerManager.onMusicTitleAndSingerUpdated(title, singer, album);
        }

        @Override
        public void onMusicPositionUpdated(int position, int duration) {
            mBasePlayerManager.onMusicPositionUpdated(position, duration);
        }

        @Override
        public void onMusicLyricUpdated(String lyric) {
            mBasePlayerManager.onMusicLyricUpdated(lyric);
        }

        @Override
        public void onMusicPlayStateUpdated(boolean isPlaying) {
            mBasePlayerManager.onMusicPlayStateUpdated(isPlaying);
        }

        @Override
        public void onMusicLikeStateUpdated(boolean isLike) {
            mBasePlayerManager.onMusicLikeStateUpdated(isLike);
        }
    };

    /**
     * 初始化，注册服务
     */
    @Override
    public void init() {
        super.init();
        mBasePlayerManager = this;
        // Without notification-listener permission nothing is started or bound, so every command
        // stays a no-op until init runs again after permission is granted.
        if (!MetaMusic.hasNotificationListenerPermission()) {
            return;
        }
        Intent intent = new Intent(MetaMusic.getApp(), ReadNotifyMusicService.class);
        // From Android O, starting a service while in the background is restricted, so
        // startForegroundService is used; being started as well as bound keeps the service alive
        // after unbindService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            MetaMusic.getApp().startForegroundService(intent);
        } else {
            MetaMusic.getApp().startService(intent);
        }
        // Binds only when there is neither a live binder nor a bind in flight.
        if (mBinder == null && !isBinding) {
            Intent intent1 = new Intent(MetaMusic.getApp(), ReadNotifyMusicService.class);
            MetaMusic.getApp().bindService(intent1, connection, Context.BIND_AUTO_CREATE);
            isBinding = true;
        }
    }

    @Override
    public void destroy() {
        // Calls the binder's unbind while it is still usable, before the connection itself is
        // released.
        if (mBinder != null) {
            mBinder.unbind();
        }
        // unbindService throws IllegalArgumentException when nothing was bound, for example when
        // init returned early for missing permission; that is swallowed.
        try {
            MetaMusic.getApp().unbindService(connection);
        } catch (Exception e) {

        }
        mBinder = null;
        isBinding = false;
    }

    @Override
    public void play() {
        if (mBinder == null) return;
        mBinder.playSong();
    }

    @Override
    public void like() {

    }

    @Override
    public void unlike() {

    }

    @Override
    public void toggleLikeSong() {

    }

    /**
     * Chooses pause or play from the cached state in getMusic() rather than asking the service.
     */
    @Override
    public void togglePlay() {
        if (getMusic().isPlay()) {
            pause();
        } else {
            play();
        }
    }

    @Override
    public void pause() {
        if (mBinder == null) return;
        mBinder.pauseSong();
    }

    @Override
    public void next() {
        if (mBinder == null) return;
        mBinder.nextSong();
    }

    @Override
    public void prev() {
        if (mBinder == null) return;
        mBinder.prevSong();
    }

    /**
     * @return 是否依赖于系统的通知获取
     */
    @Override
    public boolean isNeedReadNotify() {
        return true;
    }

}
