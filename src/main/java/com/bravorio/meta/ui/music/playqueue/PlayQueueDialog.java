/*
 * Bottom sheet listing the play queue. It fills a PlayQueueAdapter with PlayManager's current
 * list, scrolls to the playing entry, and shows the play mode and song count.
 */
package com.bravorio.meta.ui.music.playqueue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bravorio.meta.base.BaseBottomSheetFragmentOne;
import com.bravorio.meta.databinding.DialogPlayqueueBinding;
import com.bravorio.meta.ui.music.UIUtils;
import com.bravorio.music.engine.player.PlayManager;
import com.bravorio.music.engine.player.bean.Music;
import com.bravorio.music.engine.player.playqueue.PlayQueueManager;

import java.util.List;

public class PlayQueueDialog extends BaseBottomSheetFragmentOne {

    private DialogPlayqueueBinding mBinding;

    @Override
    public ViewBinding obtainViewBinding(LayoutInflater layoutInflater, ViewGroup container) {
        // Kept in a field because initView reads mBinding, so this must run before it.
        mBinding = DialogPlayqueueBinding.inflate(layoutInflater);
        return mBinding;
    }

    @Override
    public void initView(View view) {
        List<Music> playlist = PlayManager.getPlayList();
        PlayQueueAdapter adapter = new PlayQueueAdapter();
        adapter.setItems(playlist);
        mBinding.rcvSongs.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mBinding.rcvSongs.setAdapter(adapter);
        // Brings the playing entry into view, using the same index the adapter uses for its
        // highlight.
        mBinding.rcvSongs.scrollToPosition(PlayManager.position());
        UIUtils.INSTANCE.updatePlayMode(mBinding.ivPlayMode, false);
        mBinding.tvPlayMode.setText(PlayQueueManager.INSTANCE.getPlayMode());
        // Shown in brackets, so twelve songs read "(12)". It is read once here and is not
        // refreshed when the adapter removes songs.
        mBinding.tvSongSum.setText("(" + playlist.size() + ")");
        mBinding.ivClearAll.setOnClickListener(v -> {
        });
    }

}
