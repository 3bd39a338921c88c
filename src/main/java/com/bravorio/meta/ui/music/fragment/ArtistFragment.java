/*
 * Lists every artist from the shared SongLoader in a three-column vertical staggered grid that can
 * be refreshed by swiping. initView sets up the grid and adapter, loads the artists, and wires the
 * refresh gesture to the same getData. getData swaps the adapter's items and redraws everything.
 */
package com.bravorio.meta.ui.music.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.bravorio.meta.base.BaseFragment;
import com.bravorio.meta.databinding.FragmentArtistBinding;
import com.bravorio.meta.ui.music.ArtistAdapter;
import com.bravorio.music.engine.player.bean.Artist;
import com.bravorio.music.engine.player.data.SongLoader;

import java.util.List;

public class ArtistFragment extends BaseFragment {

    private FragmentArtistBinding mBinding;
    private ArtistAdapter mArtistAdapter;
    private List<Artist> mAllArtists;

    @Override
    public ViewBinding obtainViewBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentArtistBinding.inflate(inflater);
        return mBinding;
    }

    public static ArtistFragment newInstance() {
        ArtistFragment fragment = new ArtistFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public ArtistFragment() {
        // Required empty public constructor
    }

    @Override
    public void initView(View view) {
        // Three spans scrolling vertically; in a staggered grid, items in each column may have
        // different heights.
        mBinding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mArtistAdapter = new ArtistAdapter();
        mBinding.recyclerView.setAdapter(mArtistAdapter);
        // getData needs mArtistAdapter, so it runs only after the adapter is created and attached.
        getData();
        getData();
        mBinding.swipeRefresh.setOnRefreshListener(() -> {
            getData();
            // The reload has already finished by this point, because getData runs on the same
            // thread.
            mBinding.swipeRefresh.setRefreshing(false);
        });
    }

    private void getData() {
        mAllArtists = SongLoader.INSTANCE.getAllArtists();
        mArtistAdapter.setItems(mAllArtists);
        mArtistAdapter.notifyDataSetChanged();
    }
}
