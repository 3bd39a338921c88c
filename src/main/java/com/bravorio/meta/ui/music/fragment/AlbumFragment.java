/*
 * Shows every album from the shared SongLoader in a three-column staggered grid and lets a
 * swipe-down reload it. The base fragment obtains the binding first. Then initView builds the
 * grid, attaches the adapter and runs the first load. getData replaces the adapter's items and
 * redraws the whole list, synchronously on the calling thread.
 */
package com.bravorio.meta.ui.music.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.bravorio.meta.base.BaseFragment;
import com.bravorio.meta.databinding.FragmentAlbumBinding;
import com.bravorio.meta.ui.music.AlbumAdapter;
import com.bravorio.music.engine.player.bean.Album;
import com.bravorio.music.engine.player.data.SongLoader;

import java.util.List;

public class AlbumFragment extends BaseFragment {

    private FragmentAlbumBinding mBinding;
    private List<Album> mAllAlbums;
    private AlbumAdapter mAlbumAdapter;

    @Override
    public ViewBinding obtainViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Kept in a field because initView and getData reach the views through it. It is inflated
        // without a parent.
        mBinding = FragmentAlbumBinding.inflate(inflater);
        return mBinding;
    }


    public static AlbumFragment newInstance() {
        AlbumFragment fragment = new AlbumFragment();
        // An empty Bundle is attached so getArguments returns a bundle, though nothing here reads
        // from it.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public AlbumFragment() {
        // Required empty public constructor
    }

    @Override
    public void initView(View view) {
        mBinding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mAlbumAdapter = new AlbumAdapter();
        mBinding.recyclerView.setAdapter(mAlbumAdapter);
        // The first load runs only after the adapter is created and attached, since getData writes
        // into mAlbumAdapter.
        getData();
        mBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
                // getData is synchronous, so the spinner is cleared only after the new list is
                // already shown.
                mBinding.swipeRefresh.setRefreshing(false);
            }
        });
    }

    private void getData() {
        mAllAlbums = SongLoader.INSTANCE.getAllAlbums();
        mAlbumAdapter.setItems(mAllAlbums);
        mAlbumAdapter.notifyDataSetChanged();
    }
}
