/*
 * Lists network wallpaper records. Each row shows a preview, the uploader's avatar, name, use
 * count, size and uploader, a video badge and a downloaded badge. The downloaded badge comes from
 * the same local path that WallpaperDialog checks. A tap opens WallpaperDialog for the record.
 */
package com.bravorio.meta.wallpaper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravorio.meta.databinding.WallpaperItemNetBinding;
import com.bravorio.meta.wallpaper.WallpaperDialog;
import com.bravorio.meta.wallpaper.WallpaperUtils;
import com.bravorio.meta.wallpaper.bean.WallpaperNetBean;

public class WallpaperNetAdapter extends BaseQuickAdapter<WallpaperNetBean.RecordsBean, WallpaperNetAdapter.DataBindingViewHolder> {
    @Override
    protected void onBindViewHolder(@NonNull DataBindingViewHolder dataBindingViewHolder, int position, WallpaperNetBean.RecordsBean netBean) {

        ImageView iv = dataBindingViewHolder.binding.iv;
        TextView tvType = dataBindingViewHolder.binding.tvType;


        Glide.with(getContext()).load(netBean.getPreviewImgUrl()).into(iv);

        Glide.with(getContext()).load(netBean.getUploaderAvatar()).into(dataBindingViewHolder.binding.ivCover);

        // Checked on every bind, so the badge changes only after a download finishes and the row
        // is bound again.
        String localPath = WallpaperUtils.getNetSaveFilePath(netBean);
        boolean isDownload = FileUtils.isFileExists(localPath);

        // The concatenation turns a null name into the text "null".
        tvType.setText("" + netBean.getWallpaperName());

        if (isDownload) {
            dataBindingViewHolder.binding.tvDownload.setVisibility(View.VISIBLE);
        } else {
            dataBindingViewHolder.binding.tvDownload.setVisibility(View.GONE);
        }


        dataBindingViewHolder.binding.tvUse.setText(netBean.getDownloadCnt() + "人使用");

        // Type 1 means an image, so only other types get the video badge.
        if (netBean.getWallpaperType() == 1) {//图片
            dataBindingViewHolder.binding.tvDt.setVisibility(View.GONE);
        } else {
            dataBindingViewHolder.binding.tvDt.setVisibility(View.VISIBLE);
        }

        // The size shows as width x height, for example 1920x1080.
        dataBindingViewHolder.binding.tvSize.setText(netBean.getWidth() + "x" + netBean.getHeight());
        dataBindingViewHolder.binding.tvUpload.setText(netBean.getCreateByNickname());

        dataBindingViewHolder.itemView.setOnClickListener(v -> {
            WallpaperDialog wallpaperDialog = new WallpaperDialog();
            wallpaperDialog.setWallpaper(netBean);
            // The adapter's context must be a FragmentActivity for this cast.
            wallpaperDialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "");
        });

    }

    @Override
    protected DataBindingViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int i) {
        return new DataBindingViewHolder(viewGroup);
    }

    /**
     * Holds the inflated item binding for the bind step.
     */
    static class DataBindingViewHolder extends RecyclerView.ViewHolder {

        private WallpaperItemNetBinding binding;

        public DataBindingViewHolder(ViewGroup parent) {
            this(WallpaperItemNetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public DataBindingViewHolder(WallpaperItemNetBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
