/*
 * Shows the device's local songs in a vertical list, with a header that displays the count and
 * starts playback at a random song. getData fills mLocalMusic from SongLoader and pushes it to
 * both the header text and the adapter. The random-play click reads that same field, so it picks
 * from whichever list was loaded last.
 */
package com.bravorio.meta.ui.music.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.bravorio.meta.base.BaseFragment;
import com.bravorio.meta.databinding.FragmentSongsBinding;
import com.bravorio.meta.ui.music.SongAdapter;
import com.bravorio.music.engine.MetaMusic;
import com.bravorio.music.engine.player.PlayManager;
import com.bravorio.music.engine.player.bean.Music;
import com.bravorio.music.engine.player.data.SongLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SongsFragment extends BaseFragment {


    private FragmentSongsBinding mBinding;
    /**
     * Starts empty, so a random-play click before the first load sees size zero instead of null.
     */
    private List<Music> mLocalMusic = new ArrayList<>();
    private SongAdapter mSongAdapter;

    public static Fragment newInstance() {
        return new SongsFragment();
    }

    @Override
    public ViewBinding obtainViewBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentSongsBinding.inflate(inflater);
        return mBinding;
    }

    @Override
    public void initView(View view) {
        mSongAdapter = new SongAdapter();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mBinding.recyclerView.setAdapter(mSongAdapter);

        mBinding.randomPlayView.setOnClickListener(v -> {
            // Random.nextInt throws on a bound of zero, hence the guard. With 12 songs, the start
            // index is 0 to 11 and the whole list is handed to PlayManager.
            if (mLocalMusic.size() > 0){
                PlayManager.play(new Random().nextInt(mLocalMusic.size()), mLocalMusic, "local");
            }
        });

        getData();
        mBinding.swipeRefresh.setOnRefreshListener(() -> {
            getData();
            mBinding.swipeRefresh.setRefreshing(false);
        });
    }

    private void getData() {
        // Runs on the main thread. The result replaces mLocalMusic, which the random-play click
        // then reads.
        mLocalMusic = SongLoader.INSTANCE.getLocalMusic(MetaMusic.getApp(), false);
        // The header shows the fixed label, then the current count, then a fixed unit.
        mBinding.songNumTv.setText("随机播放" + mLocalMusic.size() + "首");
        mSongAdapter.setItems(mLocalMusic);
        mSongAdapter.notifyDataSetChanged();
    }
}
