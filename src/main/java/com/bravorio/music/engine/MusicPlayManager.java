/*
 * Lazy singleton that forwards every IPlayerManager call to one BasePlayerManager chosen by
 * PlayerFactory. The wrapped manager can be swapped through init, which destroys the old one and
 * carries its music-update listeners over to the new one. Play-manager listeners live on this
 * singleton and survive swaps, and PlayerFactory calls onMusicPlayManagerUpdated after each swap
 * so they can react.
 */
package com.bravorio.music.engine;

import com.bravorio.music.engine.controller.base.BasePlayerManager;
import com.bravorio.music.engine.controller.base.IPlayerManager;
import com.bravorio.music.engine.controller.base.OnMusicPlayListener;
import com.bravorio.music.engine.controller.base.OnMusicUpdateListener;
import com.bravorio.music.engine.player.bean.Music;

import java.util.ArrayList;

public class MusicPlayManager implements IPlayerManager, OnMusicPlayListener {

    /**
     * Replaced on every init, so any reference taken from it goes stale when the player changes.
     */
    BasePlayerManager mIPlayerManager;
    private ArrayList<OnMusicPlayListener> mOnMusicPlayListeners = new ArrayList<>();

    /**
     * Runs the first init when the holder loads. When PlayerFactory.setPlayManager triggers that
     * load, a manager is built here and then rebuilt at once by its own init call.
     */
    private MusicPlayManager() {
        init();
    }

    public void addOnMusicPlayListener(OnMusicPlayListener onMusicPlayListener) {
        mOnMusicPlayListeners.add(onMusicPlayListener);
    }

    public void removeOnMusicPlayListener(OnMusicPlayListener onMusicPlayListener) {
        mOnMusicPlayListeners.remove(onMusicPlayListener);
    }

    @Override
    public void onMusicPlayManagerUpdated() {
        for (OnMusicPlayListener listener : mOnMusicPlayListeners) {
            listener.onMusicPlayManagerUpdated();
        }
    }

    public static MusicPlayManager getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void init() {
        // Listeners are copied out before the old manager is dropped and then re-added one by one,
        // so subscribers keep receiving updates from whichever player is active.
        ArrayList<OnMusicUpdateListener> mOnMusicUpdateListeners = new ArrayList<>();
        if (mIPlayerManager != null) {
            mIPlayerManager.destroy();
            mOnMusicUpdateListeners.addAll(mIPlayerManager.mOnMusicUpdateListeners);
            mIPlayerManager = null;
        }
        // Relies on the factory returning an instance; the class stored there decides which app is
        // controlled.
        mIPlayerManager = getPlayManager();
        mIPlayerManager.init();
        for (OnMusicUpdateListener listener : mOnMusicUpdateListeners) {
            mIPlayerManager.addMusicUpdateListener(listener);
        }
    }

    protected BasePlayerManager getPlayManager() {
        return PlayerFactory.getPlayManager();
    }

    @Override
    public void destroy() {
        mIPlayerManager.destroy();
    }

    @Override
    public void play() {
        mIPlayerManager.play();
    }

    @Override
    public void toggleLikeSong() {
        mIPlayerManager.toggleLikeSong();
    }

    @Override
    public void togglePlay() {
        mIPlayerManager.togglePlay();
    }

    @Override
    public Music getMusic() {
        return mIPlayerManager.getMusic();
    }

    @Override
    public void addMusicUpdateListener(OnMusicUpdateListener onMusicUpdateListener) {
        mIPlayerManager.addMusicUpdateListener(onMusicUpdateListener);
    }

    public void removeMusicUpdateListener(OnMusicUpdateListener onMusicUpdateListener) {
        // Removes straight from the wrapped manager's list, which is the list init copies from, so
        // a listener removed here is not carried into the next manager.
        mIPlayerManager.mOnMusicUpdateListeners.remove(onMusicUpdateListener);
    }

    @Override
    public void pause() {
        mIPlayerManager.pause();
    }

    @Override
    public void next() {
        mIPlayerManager.next();
    }

    @Override
    public void prev() {
        mIPlayerManager.prev();
    }

    @Override
    public void like() {
        mIPlayerManager.like();
    }

    @Override
    public void unlike() {
        mIPlayerManager.unlike();
    }

    @Override
    public String getAppName() {
        return mIPlayerManager.getAppName();
    }

    @Override
    public String getAppPackageName() {
        return mIPlayerManager.getAppPackageName();
    }

    @Override
    public int getAppIcon() {
        return mIPlayerManager.getAppIcon();
    }


    /**
     * The holder class is loaded on the first getInstance call, so the instance is created once
     * and lazily, without explicit locking.
     */
    private static class SingletonHolder {
        private static MusicPlayManager instance = new MusicPlayManager();
    }
}
