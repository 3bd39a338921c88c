/*
 * Shows each StartAppEntity as a row with its name and the launcher icon of the installed app it
 * names by package.
 */
package com.bravorio.meta.ui.adapter;

import android.content.Context;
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

public class StartAppsAdapter extends BaseQuickAdapter<StartAppEntity, QuickViewHolder> {
    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.recycle_item_app, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable StartAppEntity item) {
        holder.setText(R.id.tv_name, item.getName());
        // The icon is fetched from the package manager through AppUtils on every bind, then set as
        // a drawable, which needs a cast because getView returns a plain View.
        Drawable appIcon = AppUtils.getAppIcon(item.getPackageName());
        ImageView ivLogo = (ImageView) holder.getView(R.id.iv_logo);
        ivLogo.setImageDrawable(appIcon);
    }
}
