/*
 * Shows a grid of chosen wallpaper media in which a null item stands for an add tile rather than a
 * picture. Real items load their path through Glide, flag video files and show the file name.
 * getNoOneNullData returns the items without that leading add slot.
 */
package com.bravorio.meta.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.bravorio.meta.databinding.RecycleItemWallpaperBinding;
import com.bravorio.meta.uitls.MediaFile;

import java.util.ArrayList;

public class WallpaperAdapter extends BaseQuickAdapter<LocalMedia, WallpaperAdapter.DataBindingViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position, @Nullable LocalMedia item) {
        // A null item turns the add layout on and the content frame off; both views are set in
        // each branch so recycled holders switch correctly.
        if (item == null) {
            holder.binding.llAdd.setVisibility(View.VISIBLE);
            holder.binding.flContent.setVisibility(View.GONE);
        } else {
            holder.binding.llAdd.setVisibility(View.GONE);
            holder.binding.flContent.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(item.getRealPath()).into(holder.binding.iv);
            // tvDt appears only when MediaFile classifies the real path as a video.
            if (MediaFile.isVideoFileType(item.getRealPath()))
                holder.binding.tvDt.setVisibility(View.VISIBLE);
            else
                holder.binding.tvDt.setVisibility(View.GONE);
            holder.binding.tvType.setText(item.getFileName());
        }
    }

    @NonNull
    @Override
    protected DataBindingViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new DataBindingViewHolder(parent);
    }

    static class DataBindingViewHolder extends RecyclerView.ViewHolder {
        private RecycleItemWallpaperBinding binding;

        public DataBindingViewHolder(ViewGroup parent) {
            this(RecycleItemWallpaperBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public DataBindingViewHolder(@NonNull RecycleItemWallpaperBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Copies the items and drops index 0 only when it is null, so [null, a, b] gives [a, b] while
     * [a, null] is returned unchanged; the adapter's own list is left as it was.
     */
    public ArrayList<LocalMedia> getNoOneNullData(){
        ArrayList<LocalMedia>noNullData=new ArrayList<>();
        noNullData.addAll(getItems());
        if(noNullData.size()>0&&noNullData.get(0)==null)
            noNullData.remove(0);
        return noNullData;
    }

}
