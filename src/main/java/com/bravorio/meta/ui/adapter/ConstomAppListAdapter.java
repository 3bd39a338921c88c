/*
 * Binds AppEntity items to RecyclerView rows showing a name, an icon and a visibility marker, with
 * the text color taken from MetaStyle's day or night mode. Tapping a row flips the entity's hide
 * flag and rebinds every row, so the marker follows the flag. The drag-and-swipe callbacks hand
 * moves and removals straight to BaseQuickAdapter's move and removeAt.
 */
package com.bravorio.meta.ui.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.dragswipe.listener.DragAndSwipeDataCallback;
import com.bravorio.meta.app.LauncherApplication;
import com.bravorio.meta.databinding.RecycleItemAppCoustomBinding;
import com.bravorio.meta.entity.AppEntity;
import com.bravorio.meta.self.MetaStyle;
import com.bravorio.meta.self.MetaTips;

public class ConstomAppListAdapter extends BaseQuickAdapter<AppEntity, ConstomAppListAdapter.AppListViewHolder> implements DragAndSwipeDataCallback {


    @Override
    protected void onBindViewHolder(AppListViewHolder holder, int position, AppEntity t) {
        MetaStyle self = MetaStyle.self();
        boolean dayMode = self.isDayMode();
        if (dayMode) {
            holder.binding.tvName.setTextColor(Color.parseColor("#000000"));
        } else {
            holder.binding.tvName.setTextColor(Color.parseColor("#f0f0f0"));
        }
        holder.binding.tvName.setText(t.getName());
        int type = t.getType();

        // Type 101 loads an installed app's icon by package name; types 102 and 103 look up a
        // mipmap by the entity's icon name; any other type sets no icon here.
        if (type == 101) {
            Drawable appIcon = AppUtils.getAppIcon(t.getPackageName());
            holder.binding.ivLogo.setImageDrawable(appIcon);
        } else if (type == 102 || type == 103) {

            int mipmapIdByName = ResourceUtils.getMipmapIdByName(t.getIcon());
            holder.binding.ivLogo.setImageResource(mipmapIdByName);
        }

        // The marker is shown for entries that are not hidden, e.g. isHide() false gives VISIBLE.
        holder.binding.ivShow.setVisibility(t.isHide() ? View.GONE : View.VISIBLE);
        // The flag changes only on the AppEntity object held in the list, and nothing is saved
        // here. notifyDataSetChanged rebinds every row, which is what redraws the marker and sets
        // a fresh listener on each row.
        holder.binding.getRoot().setOnClickListener(v -> {
            MetaTips.showShort(t.getName());
            t.setHide(!t.isHide());
            notifyDataSetChanged();
        });

    }

    /**
     * Static helpers that read the icon and label through the application's PackageManager; the
     * binding code here does not call them.
     */
    public static Drawable getAppIcon(final PackageInfo packageInfo) {
        return packageInfo.applicationInfo.loadIcon(LauncherApplication.getApplication().getPackageManager());
    }

    public static String getAppName(final PackageInfo packageInfo) {
        return (String) LauncherApplication.getApplication().getPackageManager().getApplicationLabel(packageInfo.applicationInfo);
    }


    @Override
    protected AppListViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new AppListViewHolder(parent);
    }

    @Override
    public void dataMove(int fromPosition, int toPosition) {
        // Called by the drag helper; moves the item in the adapter's data so the new order, hide
        // flags included, is kept in the list.
        move(fromPosition, toPosition);
    }

    @Override
    public void dataRemoveAt(int position) {
        removeAt(position);
    }

    class AppListViewHolder extends RecyclerView.ViewHolder {

        private RecycleItemAppCoustomBinding binding;

        public AppListViewHolder(ViewGroup parent) {
            // Inflated with attachToParent false because RecyclerView attaches the row itself.
            this(RecycleItemAppCoustomBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public AppListViewHolder(RecycleItemAppCoustomBinding inflate) {
            super(inflate.getRoot());
            this.binding = inflate;
        }


    }
}
