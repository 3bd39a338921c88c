/*
 * Renders scheduled start tasks, with each row showing a name, a delay line and an icon, and picks
 * text colours from MetaStyle's day or night mode at bind time.
 */
package com.bravorio.meta.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.bravorio.meta.R;
import com.bravorio.meta.entity.StartAppEntity;
import com.bravorio.meta.self.MetaStyle;

public class TaskAdapter extends BaseQuickAdapter<StartAppEntity, QuickViewHolder> {

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.recycle_item_task, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable StartAppEntity item) {
        holder.setText(R.id.tv_name, item.getName());
        // The delay is joined to a fixed suffix, so a delay of 5 shows as 5 followed by that text.
        holder.setText(R.id.tv_time, item.getDelay()+"秒后开启");

        // Colours are set on every bind, so rows rebound after a mode change pick up the new
        // scheme: dark #202020 text by day and light #f0f0f0 otherwise.
        if (MetaStyle.self().isDayMode()) {
            holder.setTextColor(R.id.tv_name, Color.parseColor("#202020"));
            holder.setTextColor(R.id.tv_time, Color.parseColor("#202020"));
        } else {
            holder.setTextColor(R.id.tv_name, Color.parseColor("#f0f0f0"));
            holder.setTextColor(R.id.tv_time, Color.parseColor("#f0f0f0"));
        }

        ImageView ivLogo = (ImageView) holder.getView(R.id.iv_logo);
        // Only type 4 entries use the installed app's icon, looked up by package name; every other
        // type falls back to the auto mipmap.
        if ( item.getType() == 4) {//程序
            Drawable appIcon = AppUtils.getAppIcon(item.getPackageName());
            ivLogo.setImageDrawable(appIcon);
        } else {
            ivLogo.setImageResource(R.mipmap.auto);
        }
    }
}
