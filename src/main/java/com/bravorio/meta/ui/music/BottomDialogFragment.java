package com.bravorio.meta.ui.music;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.bravorio.meta.base.BaseBottomSheetFragmentOne;
import com.bravorio.meta.databinding.DialogMusicHandleBinding;
import com.bravorio.music.engine.player.PlaylistManagerUtils;
import com.bravorio.music.engine.player.bean.Music;
import com.bravorio.music.engine.player.data.SongLoader;
import com.bravorio.music.engine.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.google.gson.Gson;

import java.util.Arrays;

/**
 * A song's actions sheet: favourite on/off and add to a playlist. Callers reach it the Kotlin way,
 * through Companion.newInstance.
 */
public class BottomDialogFragment extends BaseBottomSheetFragmentOne {

    public static final Companion Companion = new Companion();
    private static final String KEY_MUSIC = "music";

    private DialogMusicHandleBinding mBinding;
    private Music mMusic;

    public static class Companion {
        public BottomDialogFragment newInstance(Music music, String type) {
            BottomDialogFragment fragment = new BottomDialogFragment();
            Bundle args = new Bundle();
            args.putString(KEY_MUSIC, new Gson().toJson(music));
            args.putString("type", type);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public void initParam(Bundle paramBundle) {
        mMusic = new Gson().fromJson(paramBundle.getString(KEY_MUSIC), Music.class);
    }

    @Override
    public ViewBinding obtainViewBinding(LayoutInflater layoutInflater, ViewGroup container) {
        mBinding = DialogMusicHandleBinding.inflate(layoutInflater);
        return mBinding;
    }

    @Override
    public void initView(View view) {
        mBinding.titleTv.setText(ConvertUtils.getTitle(mMusic.getTitle()));
        mBinding.subTitleTv.setText(ConvertUtils.getArtistAndAlbum(mMusic.getArtist(), mMusic.getAlbum()));
        BaseQuickAdapter<String, QuickViewHolder> adapter = new BaseQuickAdapter<String, QuickViewHolder>(
                Arrays.asList(mMusic.isLove() ? "取消收藏" : "收藏", "添加到歌单")) {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(android.R.layout.simple_list_item_1, parent);
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder holder, int position, String item) {
                ((TextView) holder.itemView).setText(item);
            }
        };
        adapter.setOnItemClickListener((a, v, position) -> {
            if (position == 0) {
                SongLoader.INSTANCE.updateFavoriteSong(mMusic);
                ToastUtils.show(mMusic.isLove() ? "已收藏" : "已取消收藏");
            } else {
                PlaylistManagerUtils.INSTANCE.addToLocalPlaylist(requireActivity(), mMusic);
            }
            dismiss();
        });
        mBinding.bottomSheetRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.bottomSheetRv.setAdapter(adapter);
    }
}
