/*
 * Keeps one current Music record in sync with player callbacks and fans each change out to
 * registered listeners. init loads the record from MetaMusic storage; until it runs, getMusic is
 * null and every update callback returns without effect. Each update handler follows the same
 * path: skip when the record is missing or unchanged, write the new values into the record,
 * forward the original arguments to every listener in registration order, then persist the record
 * through saveMusic.
 */
package com.bravorio.music.engine.controller.base;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.LogUtils;
import com.bravorio.music.engine.MetaMusic;
import com.bravorio.music.engine.player.bean.Music;

import java.util.ArrayList;

/**
 * 所有的播放器的父类，所有歌词音乐更新的回调都要在这里调用
 */
public abstract class BasePlayerManager implements IPlayerManager, OnMusicUpdateListener {
    public static final String KEY_LAST_MUSIC = "KEY_LAST_MUSIC";
    /**
     * Public and mutable, so addMusicUpdateListener recreates the list if it was set to null.
     * Duplicates are not filtered, so a listener added twice receives every update twice.
     */
    public ArrayList<OnMusicUpdateListener> mOnMusicUpdateListeners = new ArrayList<>();
    private Music mCurrentMusic;

    public void init() {
        mCurrentMusic = MetaMusic.getMusic();
    }

    @Override
    public void addMusicUpdateListener(OnMusicUpdateListener listener) {
        if (mOnMusicUpdateListeners == null) {
            mOnMusicUpdateListeners = new ArrayList<>();
        }
        this.mOnMusicUpdateListeners.add(listener);
    }

    @Override
    public void onMusicCoverUpdated(String coverUri, Bitmap albumCover) {
        // A null uri becomes empty so that the equality check and setCoverUri below never see
        // null.
        if (coverUri == null) {
            coverUri = "";
        }

        if (getMusic() == null) {
            return;
        }

        // A new bitmap is always forwarded even when the uri is unchanged; only a repeated uri
        // with no bitmap is dropped.
        if (albumCover == null && getMusic().getCoverUri().equals(coverUri)) {
            return;
        }

        getMusic().setCoverUri(coverUri);
        for (OnMusicUpdateListener updateListener : mOnMusicUpdateListeners) {
            updateListener.onMusicCoverUpdated(coverUri, albumCover);
        }
        saveMusic();
    }

    @Override
    public void onMusicTitleAndSingerUpdated(String title, String singer, String subtitle) {
        if (getMusic() == null) {
            return;
        }
        // Only title and artist are compared, so a change to the subtitle alone is ignored.
        // Listeners get the raw arguments, which may be null, while the stored record gets empty
        // strings in their place.
        if (getMusic().getTitle().equals(title) && getMusic().getArtist().equals(singer)) {
            return;
        }
        getMusic().setTitle(title == null ? "" : title);
        getMusic().setArtist(singer == null ? "" : singer);
        getMusic().setAlbum(subtitle == null ? "" : subtitle);
        for (OnMusicUpdateListener updateListener : mOnMusicUpdateListeners) {
            updateListener.onMusicTitleAndSingerUpdated(title, singer, subtitle);
        }
        saveMusic();
    }

    @Override
    public void onMusicPositionUpdated(int current, int total) {
        if (getMusic() == null) {
            return;
        }
        // Position has no change check, so every tick is forwarded and persisted.
        getMusic().setPosition(current);
        getMusic().setDuration(total);
        for (OnMusicUpdateListener updateListener : mOnMusicUpdateListeners) {
            updateListener.onMusicPositionUpdated(current, total);
        }
        saveMusic();
    }

    @Override
    public void onMusicLyricUpdated(String lyric) {
        if (getMusic() == null) {
            return;
        }
        // A null stored lyric always counts as a change.
        if (getMusic().getLyric() != null && getMusic().getLyric().equals(lyric)) {
            return;
        }
        getMusic().setLyric(lyric);
        for (OnMusicUpdateListener updateListener : mOnMusicUpdateListeners) {
            updateListener.onMusicLyricUpdated(lyric);
        }
        saveMusic();
    }

    @Override
    public void onMusicPlayStateUpdated(boolean isPlay) {
        if (getMusic() == null) {
            return;
        }
        if (getMusic().isPlay() == isPlay) {
            return;
        }
        LogUtils.e("asda", isPlay, getMusic().isPlay());
        getMusic().setPlay(isPlay);
        for (OnMusicUpdateListener updateListener : mOnMusicUpdateListeners) {
            updateListener.onMusicPlayStateUpdated(isPlay);
        }
        saveMusic();
    }

    @Override
    public void onMusicLikeStateUpdated(boolean isLike) {
        if (getMusic() == null) {
            return;
        }
        if (getMusic().isLove() == isLike) {
            return;
        }
        getMusic().setLove(isLike);
        for (OnMusicUpdateListener updateListener : mOnMusicUpdateListeners) {
            updateListener.onMusicLikeStateUpdated(isLike);
        }
        saveMusic();
    }

    @Override
    public Music getMusic() {
        return mCurrentMusic;
    }

    //保存音乐到本地，init 时会重新读取
    public void saveMusic() {
        // Runs after every accepted update of any kind, so storage holds the latest state,
        // including the playback position.
        MetaMusic.saveMusic(getMusic());
    }

    public boolean isNeedReadNotify() {
        return false;
    }
}
