/*
 * Lists music player managers as selectable rows, each showing the manager's app name and icon,
 * and marks the manager whose package matches the player that MetaMusic reports as current.
 */
package com.bravorio.meta.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.bravorio.meta.R;
import com.bravorio.music.engine.MetaMusic;
import com.bravorio.music.engine.controller.base.BasePlayerManager;

public class MusicChooseAdapter extends BaseQuickAdapter<BasePlayerManager, QuickViewHolder> {
    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable BasePlayerManager item) {
        // The icon is a resource id supplied by the manager, so it is set with setImageResource
        // rather than as a drawable.
        int appIcon = item.getAppIcon();
        String appName = item.getAppName();
        String appPackageName = item.getAppPackageName();
        holder.setText(R.id.tv_name, appName)
                .setImageResource(R.id.iv_logo, appIcon);
        // Both branches set iv_select explicitly so a recycled holder never keeps the mark from
        // another row; setGone(false) shows it and setGone(true) removes it.
        if (MetaMusic.getCurrentPlayer().equals(appPackageName)) {
            holder.setGone(R.id.iv_select, false);
        } else {
            holder.setGone(R.id.iv_select, true);
        }
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.recycle_item_chosse_music, parent);
    }
}
