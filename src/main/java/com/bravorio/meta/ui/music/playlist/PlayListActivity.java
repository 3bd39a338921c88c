/*
 * Full-screen song list whose source is chosen by an integer type passed in the launch Intent,
 * together with a title and an id. Callers use the public start helpers, which pack these three
 * extras and start the activity. initView reads them back, sets the title and attaches an empty
 * adapter, and initData triggers the first load. getData runs the type-specific loader on an
 * RxJava I/O thread and hands the result to the main thread, where it replaces mSongs and redraws
 * the adapter. A swipe-down repeats the same load.
 */
package com.bravorio.meta.ui.music.playlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.bravorio.meta.base.BaseActivity;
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

public class PlayListActivity extends BaseActivity {

    /**
     * Type codes are stored under SONG_LIST_TYPE; PlayListFragmet declares the same values and
     * keys.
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
    public ViewBinding obtainViewBinding(LayoutInflater inflater) {
        mBinding = ActivityPlayListBinding.inflate(inflater);
        return mBinding;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // getExtras is null when the Intent carries no extras, so the activity must be launched
        // through start or with an Intent that has a bundle. Missing keys fall back to an empty
        // string and TYPE_ALL.
        mId = getIntent().getExtras().getString(SONG_LIST_ID, "");
        mTitle = getIntent().getExtras().getString(SONG_LIST_TITLE, "");
        mType = getIntent().getExtras().getInt(SONG_LIST_TYPE, TYPE_ALL);
        mBinding.tvTitle.setText(mTitle);
        mSongs = new ArrayList<>();
        mSongAdapter = new SongAdapter();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(PlayListActivity.this, LinearLayoutManager.VERTICAL, false));
        mBinding.recyclerView.setAdapter(mSongAdapter);

        mBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
                // The spinner is hidden right away. The list itself updates later, when the
                // background load delivers.
                mBinding.swipeRefresh.setRefreshing(false);
            }
        });
    }

    private void getData() {
        Observable.create(new ObservableOnSubscribe<List<Music>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Music>> emitter) throws Throwable {
                // This local list shadows the field, so the field is written only on the main
                // thread, in accept.
                List<Music> mSongs = new ArrayList<>();
                switch (mType) {
                    case TYPE_ALL:
                        mSongs = SongLoader.INSTANCE.getLocalMusic(PlayListActivity.this, false);
                        break;
                    case TYPE_ALBUM:
                        // Album and artist lookups key on the title, not on mId; only the playlist
                        // case uses mId.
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
                    // Types without a case emit the empty list.
                    default:
                        break;
                }
                emitter.onNext(mSongs);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Music>>() {
                    @Override
                    public void accept(List<Music> mSongs) {
                        // observeOn guarantees this runs on the main thread, so the adapter is
                        // only touched there.
                        PlayListActivity.this.mSongs = mSongs;
                        mSongAdapter.setItems(PlayListActivity.this.mSongs);
                        mSongAdapter.notifyDataSetChanged();
                    }
                });

    }

    @Override
    public void initData() {
        // getData writes to mSongAdapter, so initView must already have created it.
        getData();
    }

    /**
     * 根据type 启动此页面
     */
    private static void start(Context context, int type, String title, String id) {
        // The type, id and title go into the bundle unchanged, including empty strings, and
        // initView reads them back under the same keys.
        Bundle bundle = new Bundle();
        bundle.putInt(SONG_LIST_TYPE, type);
        bundle.putString(SONG_LIST_ID, id);
        bundle.putString(SONG_LIST_TITLE, title);
        Intent intent = new Intent(context, PlayListActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startAll(Context context, String title, String id) {
        // Each public wrapper differs only in the type constant it passes to start.
        start(context, TYPE_ALL, title, id);
    }

    public static void startAlbum(Context context, String title, String id) {
        start(context, TYPE_ALBUM, title, id);
    }

    public static void startArtist(Context context, String title, String id) {
        start(context, TYPE_ARTIST, title, id);
    }

    public static void startHistory(Context context, String title, String id) {
        start(context, TYPE_HISTROY, title, id);
    }

    public static void startPlayList(Context context, String title, String id) {

        start(context, TYPE_PLAYERLIST, title, id);
    }

    public static void startPlayIng(Context context, String title, String id) {
        start(context, TYPE_PLAYERING, title, id);
    }

    public static void startCollect(Context context, String title, String id) {

        start(context, TYPE_COLLECT, title, id);
    }

}
