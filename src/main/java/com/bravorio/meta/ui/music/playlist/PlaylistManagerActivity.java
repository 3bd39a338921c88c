/*
 * Screen for deleting playlists. It lists every stored playlist with checkboxes through
 * PlaylistEditAdapter and, after a confirmation dialog, deletes each checked one. getData reloads
 * the full list synchronously and redraws it. It runs at start, on swipe-down and from each
 * deletion callback, which also posts a MyPlaylistEvent on the default EventBus for other
 * subscribers.
 */
package com.bravorio.meta.ui.music.playlist;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.bravorio.meta.base.BaseActivity;
import com.bravorio.meta.databinding.ActivityPlaylistManagerBinding;
import com.bravorio.meta.ui.music.UIUtils;
import com.bravorio.music.engine.player.PlaylistManagerUtils;
import com.bravorio.music.engine.player.bean.Playlist;
import com.bravorio.music.engine.player.data.PlaylistLoader;
import com.bravorio.music.engine.player.event.MyPlaylistEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PlaylistManagerActivity extends BaseActivity {

    private ActivityPlaylistManagerBinding mBinding;
    private PlaylistEditAdapter mPlaylistEditAdapter;
    private List<Playlist> mAllPlaylist;

    @Override
    public ViewBinding obtainViewBinding(LayoutInflater inflater) {
        mBinding = ActivityPlaylistManagerBinding.inflate(inflater);
        return mBinding;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPlaylistEditAdapter = new PlaylistEditAdapter();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(PlaylistManagerActivity.this, LinearLayoutManager.VERTICAL,false));
        mBinding.recyclerView.setAdapter(mPlaylistEditAdapter);

        getData();
        mBinding.swipeRefresh.setOnRefreshListener(() -> {
            getData();
            mBinding.swipeRefresh.setRefreshing(false);
        });

        mBinding.deleteFl.setOnClickListener(view -> {
            delete();
        });

        mBinding.back.setOnClickListener(view->{
            finish();
        });
    }

    private void delete() {
        UIUtils.INSTANCE.showTipsDialog(this, "是否删除歌单？", () -> {
            // Iterates the keys and looks up each Playlist in the same map, so the map must not
            // change until the loop ends.
            for (String pid: mPlaylistEditAdapter.getCheckedMap().keySet()){
                // The callback runs once per deleted playlist: the list is reloaded and the event
                // posted each time. The null return satisfies the callback's return type.
                PlaylistManagerUtils.INSTANCE.deletePlaylist(mPlaylistEditAdapter.getCheckedMap().get(pid), result -> {
                    getData();
                    EventBus.getDefault().post(new MyPlaylistEvent(0, null));
                    return null;
                });
            }
            // The selection is emptied once every deletion has been requested, so later taps start
            // from an empty selection. The dialog callback likewise returns null.
            mPlaylistEditAdapter.getCheckedMap().clear();
            return null;
        });
    }

    private void getData() {
        mAllPlaylist = PlaylistLoader.INSTANCE.getAllPlaylist();
        mPlaylistEditAdapter.setItems(mAllPlaylist);
        mPlaylistEditAdapter.notifyDataSetChanged();
    }
}
