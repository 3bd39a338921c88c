/*
 * Lists local wallpaper files in a grid of inflated item bindings. A null item stands for an add
 * tile that opens AddWallpaperDialog. A real file shows a thumbnail, its name and a video badge,
 * has a delete button behind a confirmation, and opens WallpaperDialog on tap. Both dialogs are
 * shown through the adapter's context, which must be a FragmentActivity.
 */
package com.bravorio.meta.wallpaper.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravorio.meta.R;
import com.bravorio.meta.databinding.WallpaperItemLocalBinding;
import com.bravorio.meta.self.MetaTips;
import com.bravorio.meta.uitls.MediaFile;
import com.bravorio.meta.wallpaper.AddWallpaperDialog;
import com.bravorio.meta.wallpaper.WallpaperDialog;

import java.io.File;

public class WallpaperLocalAdapter extends BaseQuickAdapter<File, WallpaperLocalAdapter.DataBindingViewHolder> {
    @Override
    protected void onBindViewHolder(@NonNull DataBindingViewHolder dataBindingViewHolder, int position, File file) {

        // A null entry is the add tile, and its click replaces any listener a reused file row left
        // behind.
        if (file == null) {
            dataBindingViewHolder.binding.llAdd.setVisibility(View.VISIBLE);
            dataBindingViewHolder.binding.flContent.setVisibility(View.GONE);

            dataBindingViewHolder.itemView.setOnClickListener(v -> {
                AddWallpaperDialog addWallpaperDialog = new AddWallpaperDialog();
                addWallpaperDialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "");
            });

            return;
        }

        // 复用的条目可能之前显示的是添加按钮
        dataBindingViewHolder.binding.llAdd.setVisibility(View.GONE);
        dataBindingViewHolder.binding.flContent.setVisibility(View.VISIBLE);

        // Video files are passed to Glide as a file Uri and others as a path string. The badge is
        // shown only for video files.
        if (MediaFile.isVideoFileType(file.getPath())) {
            Glide.with(getContext()).load(Uri.fromFile(file)).into(dataBindingViewHolder.binding.iv);
            dataBindingViewHolder.binding.tvDt.setVisibility(View.VISIBLE);
        } else {
            Glide.with(getContext()).load(file.getPath()).into(dataBindingViewHolder.binding.iv);
            dataBindingViewHolder.binding.tvDt.setVisibility(View.GONE);
        }

        dataBindingViewHolder.binding.tvType.setText(file.getName());

        dataBindingViewHolder.binding.ivDelete.setOnClickListener(v -> {
            new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.MyDialog))
                    .setTitle("温馨提示")
                    .setMessage("确定要删除吗？删除本地文件哦！")
                    .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // The row is removed only if the file was really deleted from disk, so
                            // a failed delete leaves the list unchanged and shows no message.
                            if (FileUtils.delete(file)) {
                                remove(file);
                                // Redraws every row, not just the one removed.
                                notifyDataSetChanged();
                                MetaTips.showShort("删除成功");
                            }
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .create()
                    .show();
        });


        // Replaces the listener a reused add tile set on itemView.
        dataBindingViewHolder.itemView.setOnClickListener(v -> {
            WallpaperDialog wallpaperDialog = new WallpaperDialog();
            wallpaperDialog.setWallpaper(file);
            wallpaperDialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "");
        });
    }

    @Override
    protected DataBindingViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int i) {
        return new DataBindingViewHolder(viewGroup);
    }

    /**
     * Holds the inflated item binding so onBindViewHolder can reach its views without lookups.
     */
    static class DataBindingViewHolder extends RecyclerView.ViewHolder {

        private WallpaperItemLocalBinding binding;

        public DataBindingViewHolder(ViewGroup parent) {
            // Inflated against the parent but not attached, as RecyclerView requires.
            this(WallpaperItemLocalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public DataBindingViewHolder(WallpaperItemLocalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
