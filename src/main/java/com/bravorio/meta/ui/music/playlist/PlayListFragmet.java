/*
 * Fragment form of the type-driven song list. The factory methods store the type, title and id in
 * the arguments. initData reads them back, sets up the title, list and refresh gesture, then runs
 * the first load. getData picks the loader for mType on an RxJava I/O thread and delivers the list
 * on the main thread, where it replaces mSongs and redraws the adapter. It reuses the activity's
 * layout binding, and its refreshing flag reaches only the local-music loader.
 */
package com.bravorio.meta.ui.music.playlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.bravorio.meta.base.BaseFragment;
import com.bravorio.meta.databinding.ActivityPlayListBinding;
import com.bravorio.meta.ui.music.SongAdapter;
import com.bravorio.music.engine.player.PlayManager;
import com.bravorio.music.engine.player.bean.Music;
import com.bravorio.music.engine.player.data.PlayHistoryLoader;
import com.bravorio.music.engine.player.data.PlaylistLoader;
import com.bravorio.music.engine.player.data.SongLoader;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PlayListFragmet extends BaseFragment {
    /**
     * Same codes and keys as PlayListActivity, so a bundle built for one can be read by the other.
     */
    public final static int TYPE_ALL = 0;
    public final static int TYPE_ALBUM = 1;
    public final static int TYPE_ARTIST = 2;
    public final static int TYPE_HISTROY = 3;
    public final static int TYPE_PLAYERLIST = 4;
    public final static int TYPE_PLAYERING = 5;
    public final static int TYPE_COLLECT = 6;
    public final static String SONG_LIST_TYPE = "song_list_type";
    public final static String SONG_LIST_ID = "song_list_id";
    public final static String SONG_LIST_TITLE = "song_list_title";
    private ActivityPlayListBinding mBinding;
    private String mId;
    private String mTitle;
    private int mType;
    private List<Music> mSongs;
    private SongAdapter mSongAdapter;
    @Override
    public ViewBinding obtainViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates the activity layout, so the title, list and refresh views match
        // PlayListActivity.
        mBinding = ActivityPlayListBinding.inflate(inflater);
        return mBinding;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // getArguments is null unless the fragment was created through newInstance or given a
        // bundle. Absent keys fall back to an empty string and TYPE_ALL.
        mId = getArguments().getString(SONG_LIST_ID, "");
        mTitle = getArguments().getString(SONG_LIST_TITLE, "");
        mType = getArguments().getInt(SONG_LIST_TYPE, TYPE_ALL);
        mBinding.tvTitle.setText(mTitle);
        mSongs = new ArrayList<>();
        mSongAdapter = new SongAdapter();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mBinding.recyclerView.setAdapter(mSongAdapter);

        mBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // True marks a user refresh and is passed on only for TYPE_ALL. The spinner is
                // hidden before the data arrives.
                getData(true);
                mBinding.swipeRefresh.setRefreshing(false);
            }
        });

        // Runs last, so the adapter and title already exist; false marks the initial load.
        getData(false);
    }

    private void getData(boolean refreshing) {
        Observable.create(new ObservableOnSubscribe<List<Music>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Music>> emitter) throws Throwable {
                // Shadows the field. When mType matches none of the cases, this empty list is what
                // gets emitted.
                List<Music> mSongs = new ArrayList<>();
                switch (mType) {
                    case TYPE_ALL:
                        // getContext is read on the I/O thread when the load runs, not at the
                        // moment getData is called.
                        mSongs = SongLoader.INSTANCE.getLocalMusic(getContext(),refreshing);
                        break;
                    case TYPE_ALBUM:
                        mSongs = SongLoader.INSTANCE.getSongsForAlbum(mTitle);
                        break;
                    case TYPE_ARTIST:
                        mSongs = SongLoader.INSTANCE.getSongsForArtist(mTitle);

                        break;
                    case TYPE_HISTROY:
                        mSongs = PlayHistoryLoader.INSTANCE.getPlayHistory();

                        break;
                    case TYPE_PLAYERLIST:
                        mSongs = PlaylistLoader.INSTANCE.getMusicForPlaylist(mId, null);
                        break;
                    case TYPE_PLAYERING:
                        mSongs = PlayManager.getPlayList();
                        break;
                    case TYPE_COLLECT:
                        mSongs = SongLoader.INSTANCE.getFavoriteSong();
                        break;
                }
                emitter.onNext(mSongs);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Music>>() {
                    @Override
                    public void accept(List<Music> mSongs) {
                        // observeOn keeps this on the main thread, the only place where mSongs and
                        // the adapter change.
                        PlayListFragmet.this.mSongs = mSongs;
                        mSongAdapter.setItems(PlayListFragmet.this.mSongs);
                        mSongAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 根据type 启动此页面
     */
    public static PlayListFragmet newInstance(int type, String title, String id) {
        // Arguments are set before the fragment is returned, so initData can read them.
        PlayListFragmet fragmet = new PlayListFragmet();
        Bundle bundle = new Bundle();
        bundle.putInt(SONG_LIST_TYPE, type);
        bundle.putString(SONG_LIST_ID, id);
        bundle.putString(SONG_LIST_TITLE, title);
        fragmet.setArguments(bundle);
        return fragmet;
    }

    public static PlayListFragmet startAll() {
        // The fixed-title shortcuts pass an empty id because their types never read mId.
        return newInstance(TYPE_ALL, "本地音乐", "");
    }

    public static PlayListFragmet startAlbum(String title, String id) {
        return newInstance(TYPE_ALBUM, title, id);
    }

    public static PlayListFragmet startArtist(String title, String id) {
        return newInstance(TYPE_ARTIST, title, id);
    }

    public static PlayListFragmet startHistory() {
        return newInstance(TYPE_HISTROY, "播放历史", "");
    }

    public static PlayListFragmet startPlayList(String title, String id) {

        // Only this type looks songs up by id; the title is shown but not used for the lookup.
        return newInstance(TYPE_PLAYERLIST, title, id);
    }

    public static PlayListFragmet startPlayIng(String title, String id) {
        // The current-play type stores a title and id, but its load reads neither of them.
        return newInstance(TYPE_PLAYERING, title, id);
    }

    public static PlayListFragmet startCollect() {

        return newInstance(TYPE_COLLECT, "我的收藏", "");
    }

}
