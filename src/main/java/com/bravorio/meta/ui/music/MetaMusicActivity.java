/*
 * Runs the music home screen: a side panel with counts of local, favorite and recently played
 * songs plus the user's playlists, and a content area where tapping any entry swaps in a
 * PlayListFragmet for that source. Nothing is loaded until storage permission is granted, and a
 * denial closes the screen. Once granted, the four lists load through LocalMusicLoader callbacks
 * and the local list is shown. The activity listens on EventBus from initView until onDestroy, and
 * a MyPlaylistEvent, such as the one posted after creating a playlist, reloads the playlist panel.
 */
package com.bravorio.meta.ui.music;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravorio.meta.R;
import com.bravorio.meta.base.BaseActivity;
import com.bravorio.meta.databinding.ActivityMetaMusicBinding;
import com.bravorio.meta.self.MetaPermissions;
import com.bravorio.meta.self.MetaSet;
import com.bravorio.meta.ui.music.playlist.PlayListFragmet;
import com.bravorio.meta.ui.music.playlist.PlaylistAdapter;
import com.bravorio.meta.ui.music.playlist.PlaylistManagerActivity;
import com.bravorio.music.engine.PlayerFactory;
import com.bravorio.music.engine.player.PlaylistManagerUtils;
import com.bravorio.music.engine.player.bean.Music;
import com.bravorio.music.engine.player.bean.Playlist;
import com.bravorio.music.engine.player.data.SongLoader;
import com.bravorio.music.engine.player.event.MyPlaylistEvent;
import com.bravorio.music.engine.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MetaMusicActivity extends BaseActivity {

    private ActivityMetaMusicBinding mBinding;
    private PlaylistAdapter mPlaylistAdapter;

    /**
     * These lists start empty, and the loader callbacks replace them wholesale rather than filling
     * them in place.
     */
    private List<Playlist> mAllPlaylist = new ArrayList<>();
    private List<Music> mAllLocalSongs = new ArrayList<>();
    private List<Music> mPlayHistory = new ArrayList<>();
    private List<Music> mFavoriteSong = new ArrayList<>();

    @Override
    public ViewBinding obtainViewBinding(LayoutInflater inflater) {
        mBinding = ActivityMetaMusicBinding.inflate(inflater);
        return mBinding;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registration here is paired with unregistering in onDestroy, so playlist events reach
        // the screen for its whole life.
        EventBus.getDefault().register(this);
        LogUtils.e("cccccc", Environment.getExternalStorageState());
        mBinding.playlistRcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mPlaylistAdapter = new PlaylistAdapter();
        // The adapter starts with the empty list and shows playlists only once getPlayList's
        // callback sets the loaded one.
        mPlaylistAdapter.setItems(mAllPlaylist);
        mBinding.playlistRcv.setAdapter(mPlaylistAdapter);

        mPlaylistAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<Playlist>() {
            @Override
            public void onClick(BaseQuickAdapter<Playlist, ?> adapter, View view, int position) {
                Playlist item = adapter.getItem(position);

                // Each entry replaces whatever fragment is in fl_content, so only one list is
                // shown at a time.
                FragmentUtils.replace(getSupportFragmentManager(), PlayListFragmet.startPlayList(item.getName(), item.getPid()), R.id.fl_content);
            }
        });
        mBinding.llLocal.setOnClickListener(v -> FragmentUtils.replace(getSupportFragmentManager(), PlayListFragmet.startAll(), R.id.fl_content));
        mBinding.llLove.setOnClickListener(v -> FragmentUtils.replace(getSupportFragmentManager(), PlayListFragmet.startCollect(), R.id.fl_content));
        mBinding.llHis.setOnClickListener(v -> FragmentUtils.replace(getSupportFragmentManager(), PlayListFragmet.startHistory(), R.id.fl_content));
        mBinding.playlistAddIv.setOnClickListener(v -> addPlayList());

        mBinding.playlistManagerIv.setOnClickListener(v -> {
            startActivity(new Intent(this, PlaylistManagerActivity.class));
        });

        mBinding.back.setOnClickListener(v -> {
            finish();
        });

        //扫描本地音乐
        SongLoader.INSTANCE.scanFileAsync(this);

        //设置当前播放器
        PlayerFactory.setLastPlayManager();

    }

    private void addPlayList() {
        // Asks for a name and creates a playlist of type local. On success it posts a
        // MyPlaylistEvent, which this activity receives itself to reload the panel. The callback's
        // interface has a return type, so the lambda returns null.
        MaterialDialogUtils.INSTANCE.createPlaylistDialog(this, s ->
            PlaylistManagerUtils.INSTANCE.createPlaylist(s, "local", from -> {
                ToastUtils.show(getString(R.string.create_playlist_success));
                EventBus.getDefault().post(new MyPlaylistEvent(0, from));
                return null;
            }));
    }

    @Override
    public void initData() {

        MetaPermissions.requestSDcard(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> granted) {

                getData();
                // Shows the full local list as the default content once the loads have been
                // started.
                FragmentUtils.replace(getSupportFragmentManager(), PlayListFragmet.startAll(), R.id.fl_content);
            }

            @Override
            public void onDenied(List<String> deniedForever, List<String> denied) {
                finish();
            }
        });
    }

    private void getData() {
        getAllMusic();
        getPlayList();
        getPlayHistory();
        getFavoriteSong();
    }

    private void getPlayHistory() {
        LocalMusicLoader.getPlayHistory(mPlayHistory -> {
            // The lambda parameter shadows the field, so the field has to be assigned through
            // this.
            this.mPlayHistory = mPlayHistory;
            mBinding.tvDesc1.setText(mPlayHistory.size() + "首");
        });
    }

    private void getFavoriteSong() {
        LocalMusicLoader.getFavoriteSong(mFavoriteSong -> {
            this.mFavoriteSong = mFavoriteSong;
            mBinding.tvDesc2.setText(mFavoriteSong.size() + "首");
        });
    }

    private void getPlayList() {
        LocalMusicLoader.getPlayList(mAllPlaylist -> {
            this.mAllPlaylist = mAllPlaylist;

            mPlaylistAdapter.setItems(mAllPlaylist);
            // Refreshes all rows after the new list is set, whatever changed.
            mPlaylistAdapter.notifyDataSetChanged();
        });
    }

    private void getAllMusic() {
        LocalMusicLoader.getAllMusic(false, songs -> {
            this.mAllLocalSongs = songs;
            mBinding.tvDesc.setText(mAllLocalSongs.size() + "首");
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; each event triggers a full reload of the playlists from the
     * loader.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyPlaylistEvent(MyPlaylistEvent event) {
        getPlayList();
    }

    @Override
    public Resources getResources() {
        // Density is rescaled only on the main thread and only when isResetResources is true;
        // every other case returns the resources unchanged.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (isResetResources()) {
                Resources resources = super.getResources();
                // The app config is fetched once and cached in mAppConfig for later calls.
                if (mAppConfig == null) {
                    mAppConfig = MetaSet.getAppSet();
                }
                // Division happens before multiplication: a screen size of 10 gives 1200 / 10 *
                // 100 = 12000 as the design width passed to AutoSize.
                AutoSizeCompat.autoConvertDensityBaseOnWidth(resources, 1200 / mAppConfig.getScreenSize() * 100);
                return resources;
            } else {
                return super.getResources();
            }
        } else {
            return super.getResources();
        }
    }

    @Override
    public boolean isResetResources() {
        // Returning false keeps this activity on the unscaled branch of getResources.
        return false;
    }
}
