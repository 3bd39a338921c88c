/*
 * Binds each wallpaper category to a list row. The row shows the category's cover image, loaded
 * with Glide, and its name in the wallpaper_item_category layout.
 */
package com.bravorio.meta.wallpaper.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.bravorio.meta.R;
import com.bravorio.meta.wallpaper.bean.WallpaperCategoryBean;

public class WallpaperCategoryAdapter extends BaseQuickAdapter<WallpaperCategoryBean, QuickViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder quickViewHolder, int i, WallpaperCategoryBean categoryBean) {
        ImageView iv = quickViewHolder.getView(R.id.iv);
        TextView tvType = quickViewHolder.getView(R.id.tv_type);

        Glide.with(getContext()).load(categoryBean.getCover()).into(iv);
        tvType.setText(categoryBean.getCategoryName());

    }

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int i) {
        // One layout for every row; the view type argument is not used.
        return new QuickViewHolder(R.layout.wallpaper_item_category, viewGroup);
    }
}
