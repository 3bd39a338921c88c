package com.bravorio.meta.ui.music;

import com.bravorio.music.engine.MetaMusic;
import com.bravorio.music.engine.player.bean.Music;
import com.bravorio.music.engine.player.bean.Playlist;
import com.bravorio.music.engine.player.data.PlayHistoryLoader;
import com.bravorio.music.engine.player.data.PlaylistLoader;
import com.bravorio.music.engine.player.data.SongLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The music home's lists, read from the engine's loaders on an io thread and handed back on the
 * main thread.
 */
public class LocalMusicLoader {

    public interface SongsCallback {
        void onLoaded(List<Music> songs);
    }

    public interface PlaylistCallback {
        void onLoaded(List<Playlist> playlists);
    }

    public static void getAllMusic(boolean refresh, SongsCallback callback) {
        load(() -> SongLoader.INSTANCE.getLocalMusic(MetaMusic.getApp(), refresh), callback::onLoaded);
    }

    public static void getPlayList(PlaylistCallback callback) {
        load(PlaylistLoader.INSTANCE::getAllPlaylist, callback::onLoaded);
    }

    public static void getPlayHistory(SongsCallback callback) {
        load(PlayHistoryLoader.INSTANCE::getPlayHistory, callback::onLoaded);
    }

    public static void getFavoriteSong(SongsCallback callback) {
        load(SongLoader.INSTANCE::getFavoriteSong, callback::onLoaded);
    }

    private static <T> void load(Callable<List<T>> loader, io.reactivex.rxjava3.functions.Consumer<List<T>> callback) {
        Observable.fromCallable(loader)
                .subscribeOn(Schedulers.io())
                .doOnError(Throwable::printStackTrace)
                .onErrorReturnItem(new ArrayList<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback, Throwable::printStackTrace);
    }
}
